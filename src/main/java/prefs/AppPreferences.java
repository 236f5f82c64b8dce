package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenritor.model.NoticeBean;

import java.util.List;

/**
 * The logged-in session, kept in SharedPreferences so that every screen reads it back.
 */
public class AppPreferences {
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

    public void saveLoginData(Context context, String... values) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < LOGIN_KEYS.length; i++) {
            editor.putString(LOGIN_KEYS[i], values[i]);
        }
        editor.apply();
    }

    private String get(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void setLoginResponse(String response) {
        put(LOGIN_RESPONSE, response);
    }

    public void setNotices(List<NoticeBean> notices) {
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

    public void setReferralCode(String code) {
        put("referalcode", code);
    }

    public void setReferralMessage(String message) {
        put("referralmessage", message);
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
        return get("apiToken", "0");
    }

    public String getBalance() {
        return get("balance", "0");
    }
}
