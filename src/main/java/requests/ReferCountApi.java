package requests;

import android.content.Context;

/**
 * Fetches the users who signed up with the refer link, with their rewards, into
 * {@code ContentStore.referClickList}; the callback hears "REF_USERS" when they are there.
 */
public class ReferCountApi extends ReferClicksApi {
    /**
     * This is its own slot. The parent's static instance is a separate field, so both singletons
     * can exist side by side.
     */
    private static ReferCountApi instance;

    private ReferCountApi(Context context) {
        super(context, "users", "REF_USERS");
    }

    public static synchronized ReferCountApi getInstance(Context context) {
        if (instance == null) {
            instance = new ReferCountApi(context);
        }
        return instance;
    }
}
