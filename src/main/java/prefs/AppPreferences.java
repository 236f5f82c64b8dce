/*
 * Keeps the session in the private "session" SharedPreferences file. saveLoginData writes the
 * login values under fixed keys by position, and setLoginResponse keeps the raw login JSON, which
 * is parsed again on each read of server-only values such as payment modes, plan templates and
 * user flags. Flags come back as the text "true" or "false", not as booleans. Writes use apply, so
 * later reads see them at once while the disk write finishes in the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenritor.model.NoticeBean;
import com.fenritor.model.SettingsBean;
import com.fenritor.model.UserBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The logged-in session, kept in SharedPreferences so that every screen reads it back.
 */
public class AppPreferences {
    /**
     * Every instance opens this same named file, so all instances share one state.
     */
    private static final String PREFS_NAME = "session";
    private static final String LOGIN_RESPONSE = "loginresponse";
    private static final String MARQUEE = "marquee";

    /** The keys of {@link #saveLoginData}'s values, in the order LoginHandler passes them. */
    private static final String[] LOGIN_KEYS = {"action", "uid", "pwd", "balance", "lastlogin",
            "lastactivity", "email", "showad", "addunitid", "apiToken", "regid", "firstname", "lastname",
            "outletname", "enablemobile", "enablepostpaid", "enabledth", "enabledatacard",
            "enableelectricity", "enablegas", "enablebroadband", "enableinsurance",
            "enablemoneytransferimps", "enabledthconnection", "enablebusbooking", "enablelandline",
            "enablewaterbill", "dob", "role", "providername", "mn", "amt", "timestamp", "status",
            "allowaddbalance", "allowreversebalance", "allowrequestpayment",
            "allowupdatepaymentrequests", "showbackground", "backgroundimagepath", "enableclareimps",
            "separatedmrbalance", "dmrbalance", "iconpath", "enablemembers", "aadhaarnumber", "pancard",
            "gstin", "isaadharverified", "ispancardverified", "isgstinverified", "aadhaarfilepath",
            "pancardfilepath", "validateaadharandpan", "ip", "showcustomermobileinelectricity",
            "enabletranservedmr", "downlinemasterdistpackage", "downlinedistributorpackage",
            "downlineretailerpackage", "allowcreatevendor", "allowcreatedealer", "allowcreatemdealer",
            "allowcreatesdealer", "enableinstantpaydmr", "enableekoimps", "kycaadhaarnumber",
            "kycpancard", "kycaadhaarfilepath", "kycaadhaarfile2path", "kycpancardfilepath",
            "kycprofilepicturepath", "kycshoppicturepath", "enablekyc", "kycstatus", "kycremark",
            "enablemplan", "saletarget", "totalsales", "remainingtarget", "totalsuccess", "totalfailed",
            "totalpending", "totalrefund", "pgminamt", "pgmaxamt", "enablepg", "enableaeps",
            "enableaepssettlement", "enablepgmain", "enablepgdmr", "razorpay_key", "razorpay_key_dmr",
            "enableupinative", "enablescantopay", "showqrcode", "upinativeapi"};

    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Pairs values[i] with LOGIN_KEYS[i], so argument order decides each key, and context is
     * unused; fewer values than keys throws ArrayIndexOutOfBoundsException before anything is
     * applied, and extra values are ignored.
     */
    public void saveLoginData(Context context, String... values) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < LOGIN_KEYS.length; i++) {
            // For example, the second value goes under uid and the third under pwd, which getUid
            // and getPassword read back.
            editor.putString(LOGIN_KEYS[i], values[i]);
        }
        editor.apply();
    }

    /**
     * getString throws ClassCastException if a key holds a non-string, so every write in this
     * class stores strings.
     */
    private String get(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    private void put(String key, String value) {
        // Each put opens and applies its own editor; writes that span several keys use one editor
        // so they land together.
        prefs.edit().putString(key, value).apply();
    }

    /** The stored login response, where the values that only the server sets are read. */
    private JSONObject loginResponse() {
        // Parsed afresh on each call, so reads reflect the latest setLoginResponse; missing or
        // malformed JSON yields an empty object, and every derived getter then falls back to its
        // default.
        try {
            return new JSONObject(get(LOGIN_RESPONSE, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Ends the session: everything is forgotten but the given state and balances. */
    public void clearSession(String action, String balance, String dmrBalance) {
        // Android runs clear first within one editor wherever it sits in the chain, so the three
        // values survive; passing null for one of them removes that key.
        prefs.edit().clear().putString("action", action).putString("balance", balance)
                .putString("dmrbalance", dmrBalance).apply();
    }

    public void setLoginResponse(String response) {
        put(LOGIN_RESPONSE, response);
    }

    public void setNotices(List<NoticeBean> notices) {
        // Joins messages with four &nbsp; entities; for example, messages A and B become
        // A&nbsp;&nbsp;&nbsp;&nbsp;B, and an empty list stores an empty string.
        StringBuilder text = new StringBuilder();
        for (NoticeBean notice : notices) {
            if (text.length() > 0) {
                text.append("&nbsp;&nbsp;&nbsp;&nbsp;");
            }
            text.append(notice.getMessage());
        }
        put(MARQUEE, text.toString());
    }

    public void setReferralTitle(String title) {
        put("referraltitle", title);
    }

    public void setReferralSteps(String steps) {
        put("referralsteps", steps);
    }

    public void setReferralNotes(String notes) {
        put("referralnotes", notes);
    }

    /**
     * Stored under the key referalcode, which getReferralCode reads with the same spelling, so the
     * two must change together.
     */
    public void setReferralCode(String code) {
        put("referalcode", code);
    }

    public void setReferralMessage(String message) {
        put("referralmessage", message);
    }

    public String getReferralTitle() {
        return get("referraltitle", "");
    }

    public String getReferralSteps() {
        return get("referralsteps", "");
    }

    public String getReferralNotes() {
        return get("referralnotes", "");
    }

    public String getReferralCode() {
        return get("referalcode", "");
    }

    /** The referral code and message, as the share of the refer screen reads them. */
    public SettingsBean getSettings() {
        // The message has no public getter of its own and is read here under referralmessage.
        return new SettingsBean(getReferralCode(), get("referralmessage", ""));
    }

    /** The referral insights: clicks on the refer link, users who signed up with it, their rewards. */
    public void setReferralCounts(String clicks, String users, String rewards) {
        // The three counts go through one editor so they are applied together; each getter returns
        // "0" before the first write.
        prefs.edit().putString("referralclicks", clicks).putString("referralusers", users)
                .putString("referralrewards", rewards).apply();
    }

    public String getReferralClickCount() {
        return get("referralclicks", "0");
    }

    public String getReferralCreateCount() {
        return get("referralusers", "0");
    }

    public String getReferralRewards() {
        return get("referralrewards", "0");
    }

    public String getUid() {
        return get("uid", "");
    }

    public String getPassword() {
        return get("pwd", "");
    }

    public String getIp() {
        return get("ip", "");
    }

    public String getRegId() {
        return get("regid", "");
    }

    public String getApiToken() {
        // Defaults to "0", not an empty string, so a plan URL built without a token carries 0 in
        // the token's place.
        return get("apiToken", "0");
    }

    public String getBalance() {
        return get("balance", "0");
    }

    public void setBalance(String balance) {
        put("balance", balance);
    }

    public String getMarqueeText() {
        return get(MARQUEE, "");
    }

    public String getSaleTarget() {
        return get("saletarget", "0");
    }

    public String getTotalSales() {
        return get("totalsales", "0");
    }

    public String getRemainingTarget() {
        return get("remainingtarget", "0");
    }

    public String getRechargeProvider() {
        return get("providername", "");
    }

    public String getRechargeMobile() {
        return get("mn", "");
    }

    public String getRechargeAmount() {
        return get("amt", "0.0");
    }

    public String getRechargeTime() {
        // Defaults to the text "null", not to a null reference.
        return get("timestamp", "null");
    }

    public String getRechargeStatus() {
        return get("status", "");
    }

    /**
     * Returns the stored text, or "false" when the key is absent, without parsing it to a boolean.
     */
    public String isPrepaidEnabled() {
        return get("enablemobile", "false");
    }

    public String isDthEnabled() {
        return get("enabledth", "false");
    }

    public String isPostpaidEnabled() {
        return get("enablepostpaid", "false");
    }

    public String isBroadbandEnabled() {
        return get("enablebroadband", "false");
    }

    public String isLandlineEnabled() {
        return get("enablelandline", "false");
    }

    public String isDthConnEnabled() {
        return get("enabledthconnection", "false");
    }

    public String isElectricityEnabled() {
        return get("enableelectricity", "false");
    }

    public String isGasEnabled() {
        return get("enablegas", "false");
    }

    public String isWaterEnabled() {
        return get("enablewaterbill", "false");
    }

    public String isInsuranceEnabled() {
        return get("enableinsurance", "false");
    }

    public String isBusEnabled() {
        return get("enablebusbooking", "false");
    }

    /**
     * Backed by the enableinstantpaydmr key.
     */
    public String isDmrEnabled() {
        return get("enableinstantpaydmr", "false");
    }

    /**
     * Backed by enablepgmain, while isPaytmPgEnabled reads the separate key enablepg.
     */
    public String isAddMoneyEnabled() {
        return get("enablepgmain", "false");
    }

    public String isPaytmPgEnabled() {
        return get("enablepg", "false");
    }

    /** Whether the server lists the payment mode (such as "paytm" or "native") for this user. */
    public boolean hasPaymentMode(String mode) {
        // optJSONArray is null when paymentmodes is absent, and the loop checks for null first, so
        // that case returns false; for example, with modes ["paytm"], hasPaymentMode("native") is
        // false.
        JSONArray modes = loginResponse().optJSONArray("paymentmodes");
        for (int i = 0; modes != null && i < modes.length(); i++) {
            if (mode.equals(modes.optString(i))) {
                return true;
            }
        }
        return false;
    }

    public String getShareText() {
        return loginResponse().optString("sharetext");
    }

    public UserBean getUser() {
        JSONObject user = loginResponse().optJSONObject("user");
        // With no user object both flags are false, and a flag missing inside the object also
        // reads as false through optBoolean.
        return user == null ? new UserBean(false, false)
                : new UserBean(user.optBoolean("ipaydmrkycmandatory"), user.optBoolean("isipaykycapproved"));
    }

    public void setIpayProvider(String provider) {
        put("ipayprovider", provider);
    }

    public String getAppStatus() {
        // Read from the login JSON with "false" as default, unlike the enable flags, which come
        // from the saved login values.
        return loginResponse().optString("paytmstatus", "false");
    }

    /** The operators' plan data (JSON array text), as the login response gives it. */
    public String getOperatorsJson() {
        return loginResponse().optString("planoperators");
    }

    /** The plans URL template for a plan type (MOBILE, DTH) and, for mobile, a mode (SIMPLE, ROFFER). */
    public String getPlanTemplate(String type, String mode) {
        JSONObject templates = loginResponse().optJSONObject("plantemplates");
        // The key is the type alone when mode is null, and type_mode otherwise, so ("MOBILE",
        // "ROFFER") looks up MOBILE_ROFFER; a missing key or object gives "", and PlanActivity
        // then requests the site URL alone.
        return templates == null ? "" : templates.optString(mode == null ? type : type + "_" + mode);
    }

    public String getCustomerInfoTemplate() {
        return loginResponse().optString("custinfotemplate");
    }

    public String getHeavyTemplate() {
        return loginResponse().optString("heavytemplate");
    }

    public String getCustomerNumberEnabled() {
        // Read from the saved login values under showcustomermobileinelectricity, with "false" as
        // the default.
        return get("showcustomermobileinelectricity", "false");
    }
}
