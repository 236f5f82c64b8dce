package listener;

import com.fenritor.model.RechargeBean;

import prefs.AppPreferences;

/**
 * A screen that is told when the stored session changes (refresh) or the user asks to log out.
 */
public interface PrefsStore {
    /**
     * actionType tells a refresh apart from a logout request, and preferences is the session to
     * read.
     */
    void onRechargeResult(AppPreferences preferences, RechargeBean rechargeBean, String actionType, String response);
}
