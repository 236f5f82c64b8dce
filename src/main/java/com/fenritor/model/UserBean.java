/*
 * Immutable pair of KYC flags fixed at construction; AppPreferences.getUser builds it, with both
 * false when the login response has no user object.
 */
package com.fenritor.model;

/**
 * The user's flags from the login response.
 */
public class UserBean {
    private final boolean ipaydmrkycmandatory;
    private final boolean isipaykycapproved;

    public UserBean(boolean ipaydmrkycmandatory, boolean isipaykycapproved) {
        this.ipaydmrkycmandatory = ipaydmrkycmandatory;
        this.isipaykycapproved = isipaykycapproved;
    }

    public boolean isIpaydmrkycmandatory() {
        return ipaydmrkycmandatory;
    }

    public boolean isIsipaykycapproved() {
        return isipaykycapproved;
    }
}
