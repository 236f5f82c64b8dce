package login;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.util.Map;

import app.config.AppConstants;
import listener.OperatorCallback;
import logging.AppLogger;
import network.ApiStringRequest;
import network.RequestQueueBuilder;

/**
 * Posts a form to the server (or, for a GET, asks for the URL) and hands the reply's statuscode and status to the callback;
 * subclasses read what else the reply holds.
 */
public abstract class ServerHandler implements Response.Listener<String>, Response.ErrorListener {
    private final RequestQueue requestQueue;
    /**
     * Each send sets this, and the reply reads it. A shared instance that sends twice before the
     * first reply delivers both replies to the second callback.
     */
    protected OperatorCallback callback;

    protected ServerHandler(Context context) {
        requestQueue = RequestQueueBuilder.getInstance(context).getRequestQueue();
    }

    public void sendRequest(OperatorCallback callback, String url, Map<String, String> params) {
        this.callback = callback;
        requestQueue.add(new ApiStringRequest(url, params, this, this));
    }

    /** The same post, under the name the bill and referral screens call. */
    public void serverRequest(OperatorCallback callback, String url, Map<String, String> params) {
        sendRequest(callback, url, params);
    }

    public void sendGet(OperatorCallback callback, String url) {
        this.callback = callback;
        // GET replies go through the same onResponse, so they must be JSON with statuscode and
        // status unless a subclass overrides it.
        requestQueue.add(new StringRequest(Request.Method.GET, url, this, this));
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            // getString throws when statuscode or status is missing, so that reply is reported as
            // ERROR, as is any exception thrown by handle.
            handle(reply.getString("statuscode"), reply.getString("status"), reply);
        } catch (Exception e) {
            AppLogger.getInstance().logException(e);
            callback.onResponse("ERROR", AppConstants.ERROR_INTERNAL_SERVER);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppLogger.getInstance().logException(error);
        // Network failures and HTTP error statuses report the same ERROR as an unreadable reply,
        // so callers cannot tell them apart.
        callback.onResponse("ERROR", AppConstants.ERROR_INTERNAL_SERVER);
    }

    protected abstract void handle(String statusCode, String status, JSONObject reply) throws Exception;
}
