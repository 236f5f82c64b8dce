package dthinfo;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

import listener.OperatorCallback;
import login.ServerHandler;

/**
 * Asks for a DTH customer's details (the URL carries the query); the reply's JSON reaches the
 * callback as SUCCESS, a refusal as FAILED and a failed request as ERROR.
 */
public class InfoRequester extends ServerHandler {
    /**
     * This instance is separate from HeavyRequester's, because each class keeps its own static
     * field.
     */
    private static InfoRequester instance;
    private final String replyCode;

    protected InfoRequester(Context context, String replyCode) {
        super(context);
        this.replyCode = replyCode;
    }

    public static synchronized InfoRequester getInstance(Context context) {
        if (instance == null) {
            instance = new InfoRequester(context, "SUCCESS");
        }
        return instance;
    }

    /**
     * params are ignored; the query travels in the URL and is sent as a GET.
     */
    public void send(OperatorCallback callback, String url, Map<String, String> params) {
        sendGet(callback, url);
    }

    @Override
    public void onResponse(String response) {
        // A refusal carries the service's statuscode; the details themselves do not.
        if (response.trim().startsWith("{") && response.contains("\"statuscode\"")) {
            super.onResponse(response);
        } else {
            callback.onResponse(replyCode, response);
        }
    }

    @Override
    protected void handle(String statusCode, String status, JSONObject reply) {
        // This is reached only for a body with a readable statuscode, so every such reply counts
        // as a refusal, whatever its code says.
        callback.onResponse("FAILED", status);
    }
}
