package login;

import android.content.Context;

import org.json.JSONObject;

/**
 * Sends the logout; the server answers LOGOUT when it has ended the session.
 */
public class LogoutHandler extends ServerHandler {
    private static LogoutHandler instance;

    private LogoutHandler(Context context) {
        super(context);
    }

    /**
     * There is one instance per process; later contexts only reach the same shared queue.
     */
    public static synchronized LogoutHandler getInstance(Context context) {
        if (instance == null) {
            instance = new LogoutHandler(context);
        }
        return instance;
    }

    @Override
    protected void handle(String statusCode, String status, JSONObject reply) {
        // Every status code passes through, LOGOUT or not, and the caller decides what it means.
        callback.onResponse(statusCode, status);
    }
}
