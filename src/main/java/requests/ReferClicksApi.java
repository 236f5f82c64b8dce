/*
 * Turns a successful reply's array of refer rows into ReferClick objects, stores them in
 * ContentStore.referClickList and then tells the callback. The array key and the reply code are
 * fields, so ReferCountApi reuses the same parsing for signed-up users.
 */
package requests;

import android.content.Context;

import com.fenritor.model.ReferClick;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import content.ContentStore;
import login.ServerHandler;

/**
 * Fetches the clicks on the refer link into {@link ContentStore#referClickList}; the callback hears
 * "REF_COUNT" when they are there, the server's statuscode and message otherwise.
 */
public class ReferClicksApi extends ServerHandler {
    private static ReferClicksApi instance;
    private final String listKey;
    private final String replyCode;

    /**
     * Protected so that a subclass can pass its own array key and reply code.
     */
    protected ReferClicksApi(Context context, String listKey, String replyCode) {
        super(context);
        this.listKey = listKey;
        this.replyCode = replyCode;
    }

    public static synchronized ReferClicksApi getInstance(Context context) {
        if (instance == null) {
            instance = new ReferClicksApi(context, "clicks", "REF_COUNT");
        }
        return instance;
    }

    @Override
    protected void handle(String statusCode, String status, JSONObject reply) throws Exception {
        if (!statusCode.equals("SUCCESS")) {
            callback.onResponse(statusCode, status);
            return;
        }
        // A missing array, or a row without location or clickedat, throws out of handle; a missing
        // reward falls back to an empty string.
        JSONArray rows = reply.getJSONArray(listKey);
        List<ReferClick> clicks = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            clicks.add(new ReferClick(row.getString("location"), row.getString("clickedat"), row.optString("reward")));
        }
        // The list is assigned only after every row has been parsed, so a failing row leaves the
        // previous list in place.
        ContentStore.referClickList = clicks;
        callback.onResponse(replyCode, status);
    }
}
