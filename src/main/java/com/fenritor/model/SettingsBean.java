package com.fenritor.model;

/**
 * The session's referral settings from the login response: the user's code and the share message.
 */
public class SettingsBean {
    private final String referralcode;
    private final String referralmessage;

    /**
     * Either value may be empty, because AppPreferences.getSettings passes an empty string for
     * anything never stored.
     */
    public SettingsBean(String referralcode, String referralmessage) {
        this.referralcode = referralcode;
        this.referralmessage = referralmessage;
    }

    public String getReferralcode() {
        return referralcode;
    }

    public String getReferralmessage() {
        return referralmessage;
    }
}
