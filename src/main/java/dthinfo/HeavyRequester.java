package dthinfo;

import android.content.Context;

/**
 * Asks for a DTH heavy refresh; its reply reaches the callback as DTHH.
 */
public class HeavyRequester extends InfoRequester {
    private static HeavyRequester instance;

    private HeavyRequester(Context context) {
        super(context, "DTHH");
    }

    /**
     * There is one instance per process, and later contexts are ignored. The context only serves
     * to reach the shared request queue.
     */
    public static synchronized HeavyRequester getInstance(Context context) {
        if (instance == null) {
            instance = new HeavyRequester(context);
        }
        return instance;
    }
}
