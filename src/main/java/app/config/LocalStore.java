package app.config;

import android.content.Context;

/**
 * The screens' local store; they only open it.
 */
public class LocalStore {
    /**
     * Keeps no reference to the context, so creating one from an activity holds nothing.
     */
    public LocalStore(Context context) {
    }
}
