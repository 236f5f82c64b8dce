package listener;

/**
 * Receives a request's outcome: a status code and the server's message (or body).
 */
public interface OperatorCallback {
    /**
     * This is also called on failure, with ERROR and the internal-server message, so each request
     * ends here.
     */
    void onResponse(String response, String message);
}
