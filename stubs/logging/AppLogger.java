/*
 * Stand-in for the crash reporter, which is not served: it writes what the app reports to
 * Android's log instead of sending it anywhere.
 */
package logging;

import android.util.Log;

public class AppLogger {
    private static AppLogger instance;
    private String tag = "AppLogger";

    public static synchronized AppLogger getInstance() {
        if (instance == null) {
            instance = new AppLogger();
        }
        return instance;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.i(tag, message);
    }

    public void logMessage(String message) {
        log(message);
    }

    public void logException(Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }

    public void recordException(Throwable throwable) {
        logException(throwable);
    }
}
