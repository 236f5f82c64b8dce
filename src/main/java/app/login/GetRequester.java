package app.login;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

import listener.OperatorCallback;
import login.ServerHandler;

/**
 * Asks for a URL that carries its own query; the reply's statuscode and status reach the callback.
 */
public class GetRequester extends ServerHandler {
    private static GetRequester instance;

    private GetRequester(Context context) {
        super(context);
    }

    /**
     * There is one shared instance: the context of the first call is kept, and later contexts are
     * ignored.
     */
    public static synchronized GetRequester getInstance(Context context) {
        if (instance == null) {
            instance = new GetRequester(context);
        }
        return instance;
    }

    public void request(OperatorCallback callback, String url, Map<String, String> params) {
        sendGet(callback, url);
    }

    @Override
    protected void handle(String statusCode, String status, JSONObject reply) {
        // Only the status code and status reach the callback; the reply body goes no further.
        callback.onResponse(statusCode, status);
    }
}
