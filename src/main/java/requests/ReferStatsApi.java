package requests;

import android.content.Context;

import org.json.JSONObject;

import login.ServerHandler;
import prefs.AppPreferences;

/**
 * Fetches the referral insights into the session's counts; the callback hears "REF_CLICK" when
 * they are stored, the server's statuscode and message otherwise.
 */
public class ReferStatsApi extends ServerHandler {
    private final AppPreferences preferences;

    private ReferStatsApi(Context context) {
        super(context);
        preferences = new AppPreferences(context);
    }

    /** A requester that stores into the session of the given context. */
    public static ReferStatsApi getInstance(Context context) {
        // This is no singleton. Every call builds a new requester whose preferences are bound to
        // the given context.
        return new ReferStatsApi(context);
    }

    @Override
    protected void handle(String statusCode, String status, JSONObject reply) throws Exception {
        if (!statusCode.equals("SUCCESS")) {
            callback.onResponse(statusCode, status);
            return;
        }
        // All three counts are read before anything is stored, so a missing one throws and none of
        // them are stored.
        preferences.setReferralCounts(reply.getString("clicks"), reply.getString("users"), reply.getString("rewards"));
        callback.onResponse("REF_CLICK", status);
    }
}
