package app.config;

import android.content.Context;

/**
 * The screens' local store; they only open it.
 */
public class LocalStore {
    private final Context context;

    public LocalStore(Context context) {
        this.context = context;
    }
}
