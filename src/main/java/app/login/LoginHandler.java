/*
 * Sends a login request through a shared Volley queue and turns the server's JSON reply into
 * stored session data and one status report to a caller-supplied callback. Callers get the shared
 * handler from getInstance and then call sendLoginRequest. That call keeps the callback, mobile,
 * pin and login mode in fields and queues a request whose success and error replies both come back
 * to this object. onResponse branches on the reply's statuscode, writes the profile, feature
 * flags, KYC details, notices and last recharge through the static preferences object, publishes
 * the notices to ContentStore and then reports to the callback. onErrorResponse maps HTTP failures
 * to message constants. Because the callback, credentials and requestInfo sit in fields of one
 * shared instance, a second sendLoginRequest before the first reply arrives replaces the values
 * that reply will use.
 */
package app.login;

import android.content.Context;
import android.util.Log;

import app.config.AppConstants;
import com.fenritor.model.NoticeBean;
import content.ContentStore;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import logging.AppLogger;
import listener.OperatorCallback;
import network.ApiStringRequest;
import network.RequestQueueBuilder;
import prefs.AppPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as both the success listener and the error listener for its own requests, so every queued
 * login request reports back to onResponse or onErrorResponse below.
 */
public class LoginHandler implements Response.Listener<String>, Response.ErrorListener {

    /**
     * Log tag for the debug output written when AppConstants.isEnabled is true.
     */
    public static final String TAG = "v";
    /**
     * Shared instance, created on the first getInstance call and returned on every later call; the
     * context given on later calls is ignored.
     */
    public static LoginHandler instance;
    /**
     * Receives exactly one onResponse(code, message) per handled reply in the paths that reach a
     * callback; it is set by sendLoginRequest, so it is null until that method has run.
     */
    public OperatorCallback callback;
    public RequestQueue requestQueue;
    public Context context;
    /**
     * action, mobile and pin are filled by sendLoginRequest and read back in onResponse when the
     * session is saved; action starts as "logout" and becomes "login" only when loggedIn is passed
     * as true.
     */
    public String action = "logout", mobile, pin;
    public boolean loggedIn = false;
    /**
     * Rebuilt as a new list at the start of every onResponse, so after a failed or empty reply it
     * holds no notices.
     */
    public List<NoticeBean> notices;
    /**
     * Text attached to exception logs; it stays "blank" until sendLoginRequest replaces it with
     * the URL and the masked request parameters.
     */
    public String requestInfo = "blank";
    /**
     * Static and assigned only inside getInstance, so a handler built directly with the
     * constructor has no preferences object unless getInstance has already run once.
     */
    public static AppPreferences sessionManager;

    /**
     * Takes the request queue from RequestQueueBuilder's shared instance, so login requests go
     * through the same queue that builder hands out elsewhere.
     */
    public LoginHandler(Context context) {
        this.context = context;
        requestQueue = RequestQueueBuilder.getInstance(context).getRequestQueue();
    }

    /**
     * Gets instance.
     *
     * @param context the context
     * @return the instance
     */
    public static LoginHandler getInstance(Context context) {
        // The first caller's context is used both for the handler and for the AppPreferences
        // object; later calls reuse both.
        if (instance == null) {
            instance = new LoginHandler(context);
            sessionManager = new AppPreferences(context);
        }
        return instance;
    }

    /**
     * Called by Volley when the request fails; it reports exactly one ERROR to the callback in the
     * normal paths and then always logs the failure together with requestInfo.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // A failure with no network response or no body, such as a timeout or no connection,
            // falls to the "Server not Responding!" message instead of the status-code mapping.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // Status codes 404, 500, 503 and 504 each get their own message constant, and any
                // other code, for example 401, gets ERROR_INTERNAL_SERVER.
                if (error.networkResponse.statusCode == 404) {
                    callback.onResponse("ERROR", AppConstants.ERROR_NOT_FOUND);
                } else if (error.networkResponse.statusCode == 500) {
                    callback.onResponse("ERROR", AppConstants.ERROR_GENERIC);
                } else if (error.networkResponse.statusCode == 503) {
                    callback.onResponse("ERROR", AppConstants.ERROR_MAINTENANCE);
                } else if (error.networkResponse.statusCode == 504) {
                    callback.onResponse("ERROR", AppConstants.ERROR_GATEWAY_TIMEOUT);
                } else {
                    callback.onResponse("ERROR", AppConstants.ERROR_INTERNAL_SERVER);
                }
                if (AppConstants.isEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                callback.onResponse("ERROR", "Server not Responding!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResponse("ERROR", AppConstants.ERROR_INTERNAL_SERVER);
        }
        // Runs after every path above, so each failed request reaches the exception logger once,
        // prefixed with the URL and masked parameters stored by sendLoginRequest.
        AppLogger.getInstance().logException(new Exception(requestInfo + " " + error.toString()));
    }

    /**
     * Called by Volley with the raw reply body, which is parsed as a JSON object. Every field read
     * with getString is required, so a missing key throws JSONException and the whole reply ends
     * in the catch block as ERROR, with nothing from later steps saved. Only the referral keys and
     * kyc are optional.
     */
    @Override
    public void onResponse(String response) {
        try {
            notices = new ArrayList<>();
            // The literal strings "null", "" and "[]" count as an empty reply and produce the
            // "ELSE" code; anything else must parse as a JSON object or the catch block reports
            // ERROR.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject jsonObject = new JSONObject(response);
                final String statusCode = jsonObject.getString("statuscode");
                final String status = jsonObject.getString("status");
                // SUCCESS means a full login. The session is stored with the caller's action and
                // the apiToken from the reply.
                if (statusCode.equals("SUCCESS")) {
                    String balance = jsonObject.getString("balance");
                    String dmrBalance = jsonObject.getString("dmrbalance");
                    String lastLogin = jsonObject.getString("lastlogin");
                    String lastActivity = jsonObject.getString("lastactivity");
                    String email = jsonObject.getString("email");
                    String showAd = jsonObject.getString("showad");
                    String addUnitId = jsonObject.getString("addunitid");
                    String enableMobile = jsonObject.getString("enablemobile");
                    String enableDth = jsonObject.getString("enabledth");
                    String enableDataCard = jsonObject.getString("enabledatacard");
                    String enablePostpaid = jsonObject.getString("enablepostpaid");
                    String enableElectricity = jsonObject.getString("enableelectricity");
                    String enableGas = jsonObject.getString("enablegas");
                    String enableBroadband = jsonObject.getString("enablebroadband");
                    String enableInsurance = jsonObject.getString("enableinsurance");
                    String enableMoneyTransferImps = jsonObject.getString("enablemoneytransferimps");
                    String enableDthConnection = jsonObject.getString("enabledthconnection");
                    String enableBusBooking = jsonObject.getString("enablebusbooking");
                    String enableLandline = jsonObject.getString("enablelandline");
                    String enableWaterBill = jsonObject.getString("enablewaterbill");
                    String firstName = jsonObject.getString("firstname");
                    String lastName = jsonObject.getString("lastname");
                    String outletName = jsonObject.getString("outletname");
                    String dob = jsonObject.getString("dob");
                    String role = jsonObject.getString("role");
                    String allowAddBalance = jsonObject.getString("allowaddbalance");
                    String allowReverseBalance = jsonObject.getString("allowreversebalance");
                    String allowRequestPayment = jsonObject.getString("allowrequestpayment");
                    String allowUpdatePaymentRequests = jsonObject.getString("allowupdatepaymentrequests");
                    String otpStatus = jsonObject.getString("otpstatus");
                    String token = jsonObject.getString("apiToken");
                    String showBackground = jsonObject.getString("showbackground");
                    String backgroundImage = jsonObject.getString("backgroundimagepath");
                    String enableClareImps = jsonObject.getString("enableclareimps");
                    String separateDmrBalance = jsonObject.getString("separatedmrbalance");
                    String profileImage = jsonObject.getString("iconpath");
                    String enableMembers = jsonObject.getString("enablemembers");
                    String aadhaarNumber = jsonObject.getString("aadhaarnumber");
                    String pancard = jsonObject.getString("pancard");
                    String gstin = jsonObject.getString("gstin");
                    String isAadharVerified = jsonObject.getString("isaadharverified");
                    String isPancardVerified = jsonObject.getString("ispancardverified");
                    String isGstinVerified = jsonObject.getString("isgstinverified");
                    String aadhaarFilePath = jsonObject.getString("aadhaarfilepath");
                    String pancardFilePath = jsonObject.getString("pancardfilepath");
                    String validateAadharAndPan = jsonObject.getString("validateaadharandpan");
                    String showCustomerMobileInElectricity = jsonObject.getString("showcustomermobileinelectricity");
                    String enableTranservedMr = jsonObject.getString("enabletranservedmr");
                    String downlineMasterDistPackage = jsonObject.getString("downlinemasterdistpackage");
                    String downlineDistributorPackage = jsonObject.getString("downlinedistributorpackage");
                    String downlineRetailerPackage = jsonObject.getString("downlineretailerpackage");
                    String enableEkoImps = jsonObject.getString("enableekoimps");
                    String allowCreateVendor = jsonObject.getString("allowcreatevendor");
                    String allowCreateDealer = jsonObject.getString("allowcreatedealer");
                    String allowCreateMDealer = jsonObject.getString("allowcreatemdealer");
                    String allowCreateSDealer = jsonObject.getString("allowcreatesdealer");
                    String saleTarget = jsonObject.getString("saletarget");
                    String totalSales = jsonObject.getString("totalsales");
                    String remainingTarget = jsonObject.getString("remainingtarget");
                    String totalSuccess = jsonObject.getString("totalsuccess");
                    String totalFailed = jsonObject.getString("totalfailed");
                    String totalPending = jsonObject.getString("totalpending");
                    String totalRefund = jsonObject.getString("totalrefund");
                    String enableInstantPayDmr = jsonObject.getString("enableinstantpaydmr");
                    String enableMPlan = jsonObject.getString("enablemplan");
                    String enablePg = jsonObject.getString("enablepg");
                    String pgMinAmt = jsonObject.getString("pgminamt");
                    String pgMaxAmt = jsonObject.getString("pgmaxamt");
                    String enablePgMain = jsonObject.getString("enablepgmain");
                    String enablePgDmr = jsonObject.getString("enablepgdmr");
                    String razorpayKey = jsonObject.getString("razorpay_key");
                    String razorpayKeyDmr = jsonObject.getString("razorpay_key_dmr");
                    String enableAeps = jsonObject.getString("enableaeps");
                    String enableAepsSettlement = jsonObject.getString("enableaepssettlement");
                    String enableUpiNative = jsonObject.getString("enableupinative");
                    String enableScanPayNative = jsonObject.getString("enablescantopay");
                    String showQrCode = jsonObject.getString("showqrcode");
                    String upiNativeApi = jsonObject.getString("upinativeapi");
                    // Referral fields are optional. When a key is absent, an empty string is
                    // stored, or "[]" for the steps, so later readers still find a value. Unlike
                    // the required fields, these setters run before the rest of the reply is
                    // checked, so they can be written even when a later required key is missing.
                    sessionManager.setReferralTitle(jsonObject.has("referraltitle") ? jsonObject.getString("referraltitle") : "");
                    sessionManager.setReferralSteps(jsonObject.has("referralsteps") ? jsonObject.getString("referralsteps") : "[]");
                    sessionManager.setReferralNotes(jsonObject.has("referralnotes") ? jsonObject.getString("referralnotes") : "");
                    // The key is read as "referalcode", spelled differently from the other
                    // referral keys, and the server reply has to match it exactly.
                    sessionManager.setReferralCode(jsonObject.has("referalcode") ? jsonObject.getString("referalcode") : "");
                    sessionManager.setReferralMessage(jsonObject.has("referralmessage") ? jsonObject.getString("referralmessage") : "");


                    String enableKyc = jsonObject.getString("enablekyc");
                    String kycStatus = jsonObject.getString("kycstatus");
                    String kycRemark = jsonObject.getString("kycremark");
                    String kycAadhaarNumber = "", kycPancard = "", aadhaarFilePath1 = "", aadhaarFilePath2 = "", panFilePath = "", pictureFilePath = "", shopFilePath = "";
                    // The kyc block is read only when the key exists and is not JSON null; a JSON
                    // null reads back as the string "null". Otherwise all seven KYC values stay as
                    // empty strings.
                    if (jsonObject.has("kyc") && !jsonObject.getString("kyc").equals("null")) {
                        JSONObject kycData = jsonObject.getJSONObject("kyc");
                        kycAadhaarNumber = kycData.getString("aadhaarnumber");
                        kycPancard = kycData.getString("pancard");
                        aadhaarFilePath1 = kycData.getString("aadhaarfilepath");
                        aadhaarFilePath2 = kycData.getString("aadhaarfile2path");
                        panFilePath = kycData.getString("pancardfilepath");
                        pictureFilePath = kycData.getString("profilepicturepath");
                        shopFilePath = kycData.getString("shoppicturepath");
                    }
                    // The notices key is required. An empty array leaves notices empty, and every
                    // element must carry both message and type or parsing stops with an exception.
                    JSONArray noticesArr = jsonObject.getJSONArray("notices");
                    NoticeBean noticeBean;
                    for (int i = 0; i < noticesArr.length(); i++) {
                        JSONObject obj = noticesArr.getJSONObject(i);
                        noticeBean = new NoticeBean();
                        noticeBean.setMessage(obj.getString("message"));
                        noticeBean.setType(obj.getString("type"));
                        notices.add(noticeBean);
                    }
                    String operatorName, canNumber, amount, date, dateStatus;
                    // lastrecharge must be present but may be JSON null. In that case the defaults
                    // are an empty provider, number and status, an amount of "0.0" and a date of
                    // the string "null".
                    if (!jsonObject.getString("lastrecharge").equals("null")) {
                        JSONObject lastRechargeObj = jsonObject.getJSONObject("lastrecharge");
                        operatorName = lastRechargeObj.getString("providername");
                        canNumber = lastRechargeObj.getString("mn");
                        amount = lastRechargeObj.getString("amt");
                        date = lastRechargeObj.getString("timestamp");
                        dateStatus = lastRechargeObj.getString("status");
                    } else {
                        operatorName = "";
                        canNumber = "";
                        amount = "0.0";
                        date = "null";
                        dateStatus = "";
                    }
                    // The session is saved and the callback fires only when otpstatus is exactly
                    // "false". Any other value ends the SUCCESS branch with nothing stored and no
                    // callback.
                    if (otpStatus.equals("false")) {
                        // Arguments are matched by position, so their order must follow
                        // saveLoginData's parameter list exactly. An inserted or swapped argument
                        // of the same String type compiles but stores values under the wrong
                        // settings. The literals "hi" and "" are passed as they stand.
                        sessionManager.saveLoginData(context, action, mobile, pin, balance, lastLogin, lastActivity, email, showAd, addUnitId, token, "hi", firstName, lastName, outletName, enableMobile, enablePostpaid, enableDth, enableDataCard, enableElectricity, enableGas, enableBroadband, enableInsurance, enableMoneyTransferImps, enableDthConnection, enableBusBooking, enableLandline, enableWaterBill, dob, role, operatorName, canNumber, amount, date, dateStatus, allowAddBalance, allowReverseBalance, allowRequestPayment, allowUpdatePaymentRequests, showBackground, backgroundImage, enableClareImps, separateDmrBalance, dmrBalance, profileImage, enableMembers, aadhaarNumber, pancard, gstin, isAadharVerified, isPancardVerified, isGstinVerified, aadhaarFilePath, pancardFilePath, validateAadharAndPan, "", showCustomerMobileInElectricity, enableTranservedMr, downlineMasterDistPackage, downlineDistributorPackage, downlineRetailerPackage, allowCreateVendor, allowCreateDealer, allowCreateMDealer, allowCreateSDealer, enableInstantPayDmr, enableEkoImps, kycAadhaarNumber, kycPancard, aadhaarFilePath1, aadhaarFilePath2, panFilePath, pictureFilePath, shopFilePath, enableKyc, kycStatus, kycRemark,
                                enableMPlan,saleTarget,totalSales,remainingTarget,totalSuccess,totalFailed,totalPending,totalRefund,pgMinAmt,pgMaxAmt,enablePg,enableAeps,enableAepsSettlement,enablePgMain,enablePgDmr,razorpayKey,razorpayKeyDmr, enableUpiNative, enableScanPayNative, showQrCode, upiNativeApi);

                        // The notices are published to the static ContentStore and to preferences,
                        // and the raw reply is kept, before the callback runs. Code reacting to
                        // the callback therefore already sees the new session data.
                        ContentStore.notices = notices;
                        sessionManager.setNotices(notices);
                        sessionManager.setLoginResponse(response);
                        callback.onResponse(statusCode, status);
                    }
                } else if (statusCode.equals("LOGINOTP")) {
                    String balance = jsonObject.getString("balance");
                    String dmrBalance = jsonObject.getString("dmrbalance");
                    String lastLogin = jsonObject.getString("lastlogin");
                    String lastActivity = jsonObject.getString("lastactivity");
                    String email = jsonObject.getString("email");
                    String showAd = jsonObject.getString("showad");
                    String addUnitId = jsonObject.getString("addunitid");
                    String enableMobile = jsonObject.getString("enablemobile");
                    String enableDth = jsonObject.getString("enabledth");
                    String enableDataCard = jsonObject.getString("enabledatacard");
                    String enablePostpaid = jsonObject.getString("enablepostpaid");
                    String enableElectricity = jsonObject.getString("enableelectricity");
                    String enableGas = jsonObject.getString("enablegas");
                    String enableBroadband = jsonObject.getString("enablebroadband");
                    String enableInsurance = jsonObject.getString("enableinsurance");
                    String enableMoneyTransferImps = jsonObject.getString("enablemoneytransferimps");
                    String enableDthConnection = jsonObject.getString("enabledthconnection");
                    String enableBusBooking = jsonObject.getString("enablebusbooking");
                    String enableLandline = jsonObject.getString("enablelandline");
                    String enableWaterBill = jsonObject.getString("enablewaterbill");
                    String firstName = jsonObject.getString("firstname");
                    String lastName = jsonObject.getString("lastname");
                    String outletName = jsonObject.getString("outletname");
                    String dob = jsonObject.getString("dob");
                    String role = jsonObject.getString("role");
                    String allowAddBalance = jsonObject.getString("allowaddbalance");
                    String allowReverseBalance = jsonObject.getString("allowreversebalance");
                    String allowRequestPayment = jsonObject.getString("allowrequestpayment");
                    String allowUpdatePaymentRequests = jsonObject.getString("allowupdatepaymentrequests");
                    String otpStatus = jsonObject.getString("otpstatus");
                    String showBackground = jsonObject.getString("showbackground");
                    String backgroundImage = jsonObject.getString("backgroundimagepath");
                    String enableClareImps = jsonObject.getString("enableclareimps");
                    String separateDmrBalance = jsonObject.getString("separatedmrbalance");
                    String profileImage = jsonObject.getString("iconpath");
                    String enableMembers = jsonObject.getString("enablemembers");
                    String aadhaarNumber = jsonObject.getString("aadhaarnumber");
                    String pancard = jsonObject.getString("pancard");
                    String gstin = jsonObject.getString("gstin");
                    String isAadharVerified = jsonObject.getString("isaadharverified");
                    String isPancardVerified = jsonObject.getString("ispancardverified");
                    String isGstinVerified = jsonObject.getString("isgstinverified");
                    String aadhaarFilePath = jsonObject.getString("aadhaarfilepath");
                    String pancardFilePath = jsonObject.getString("pancardfilepath");
                    String validateAadharAndPan = jsonObject.getString("validateaadharandpan");
                    String showCustomerMobileInElectricity = jsonObject.getString("showcustomermobileinelectricity");
                    String enableTranservedMr = jsonObject.getString("enabletranservedmr");
                    String downlineMasterDistPackage = jsonObject.getString("downlinemasterdistpackage");
                    String downlineDistributorPackage = jsonObject.getString("downlinedistributorpackage");
                    String downlineRetailerPackage = jsonObject.getString("downlineretailerpackage");
                    String enableEkoImps = jsonObject.getString("enableekoimps");
                    String allowCreateVendor = jsonObject.getString("allowcreatevendor");
                    String allowCreateDealer = jsonObject.getString("allowcreatedealer");
                    String allowCreateMDealer = jsonObject.getString("allowcreatemdealer");
                    String allowCreateSDealer = jsonObject.getString("allowcreatesdealer");
                    String saleTarget = jsonObject.getString("saletarget");
                    String totalSales = jsonObject.getString("totalsales");
                    String remainingTarget = jsonObject.getString("remainingtarget");
                    String totalSuccess = jsonObject.getString("totalsuccess");
                    String totalFailed = jsonObject.getString("totalfailed");
                    String totalPending = jsonObject.getString("totalpending");
                    String totalRefund = jsonObject.getString("totalrefund");
                    String enableInstantPayDmr = jsonObject.getString("enableinstantpaydmr");
                    String enableMPlan = jsonObject.getString("enablemplan");
                    String enablePg = jsonObject.getString("enablepg");
                    String pgMinAmt = jsonObject.getString("pgminamt");
                    String pgMaxAmt = jsonObject.getString("pgmaxamt");
                    String enablePgMain = jsonObject.getString("enablepgmain");
                    String enablePgDmr = jsonObject.getString("enablepgdmr");
                    String razorpayKey = jsonObject.getString("razorpay_key");
                    String razorpayKeyDmr = jsonObject.getString("razorpay_key_dmr");
                    String enableAeps = jsonObject.getString("enableaeps");
                    String enableAepsSettlement = jsonObject.getString("enableaepssettlement");
                    String enableUpiNative = jsonObject.getString("enableupinative");
                    String enableScanPayNative = jsonObject.getString("enablescantopay");
                    String showQrCode = jsonObject.getString("showqrcode");
                    String upiNativeApi = jsonObject.getString("upinativeapi");
                    sessionManager.setReferralTitle(jsonObject.has("referraltitle") ? jsonObject.getString("referraltitle") : "");
                    sessionManager.setReferralSteps(jsonObject.has("referralsteps") ? jsonObject.getString("referralsteps") : "[]");
                    sessionManager.setReferralNotes(jsonObject.has("referralnotes") ? jsonObject.getString("referralnotes") : "");
                    sessionManager.setReferralCode(jsonObject.has("referalcode") ? jsonObject.getString("referalcode") : "");
                    sessionManager.setReferralMessage(jsonObject.has("referralmessage") ? jsonObject.getString("referralmessage") : "");

                    String enableKyc = jsonObject.getString("enablekyc");
                    String kycStatus = jsonObject.getString("kycstatus");
                    String kycRemark = jsonObject.getString("kycremark");
                    // aadhaarNumber1 here plays the role that kycAadhaarNumber plays in the
                    // SUCCESS branch. It holds the number from the kyc block, while aadhaarNumber
                    // holds the top-level value.
                    String aadhaarNumber1 = "", kycPancard = "", aadhaarFilePath1 = "", aadhaarFilePath2 = "", panFilePath = "", pictureFilePath = "", shopFilePath = "";
                    if (jsonObject.has("kyc") && !jsonObject.getString("kyc").equals("null")) {
                        JSONObject kycData = jsonObject.getJSONObject("kyc");
                        aadhaarNumber1 = kycData.getString("aadhaarnumber");
                        kycPancard = kycData.getString("pancard");
                        aadhaarFilePath1 = kycData.getString("aadhaarfilepath");
                        aadhaarFilePath2 = kycData.getString("aadhaarfile2path");
                        panFilePath = kycData.getString("pancardfilepath");
                        pictureFilePath = kycData.getString("profilepicturepath");
                        shopFilePath = kycData.getString("shoppicturepath");
                    }
                    JSONArray noticesArr = jsonObject.getJSONArray("notices");
                    NoticeBean noticeBean;
                    for (int i = 0; i < noticesArr.length(); i++) {
                        JSONObject obj = noticesArr.getJSONObject(i);
                        noticeBean = new NoticeBean();
                        noticeBean.setMessage(obj.getString("message"));
                        noticeBean.setType(obj.getString("type"));
                        notices.add(noticeBean);
                    }
                    String operatorName, canNumber, amount, date, dateStatus;
                    if (!jsonObject.getString("lastrecharge").equals("null")) {
                        JSONObject lastRechargeObj = jsonObject.getJSONObject("lastrecharge");
                        operatorName = lastRechargeObj.getString("providername");
                        canNumber = lastRechargeObj.getString("mn");
                        amount = lastRechargeObj.getString("amt");
                        date = lastRechargeObj.getString("timestamp");
                        dateStatus = lastRechargeObj.getString("status");
                    } else {
                        operatorName = "";
                        canNumber = "";
                        amount = "0.0";
                        date = "null";
                        dateStatus = "";
                    }

                    // This branch saves and reports only when otpstatus is exactly "true", the
                    // reverse of the SUCCESS check. With any other value, nothing is stored and
                    // the callback is not called.
                    if (otpStatus.equals("true")) {
                        // The second argument is fixed at "logout" and the token at "0", whatever
                        // loggedIn was passed to sendLoginRequest. The remaining positions follow
                        // the same order as the SUCCESS call.
                        sessionManager.saveLoginData(context, "logout", mobile, pin, balance, lastLogin, lastActivity, email, showAd, addUnitId, "0", "hi", firstName, lastName, outletName, enableMobile, enablePostpaid, enableDth, enableDataCard, enableElectricity, enableGas, enableBroadband, enableInsurance, enableMoneyTransferImps, enableDthConnection, enableBusBooking, enableLandline, enableWaterBill, dob, role, operatorName, canNumber, amount, date, dateStatus, allowAddBalance, allowReverseBalance, allowRequestPayment, allowUpdatePaymentRequests, showBackground, backgroundImage, enableClareImps, separateDmrBalance, dmrBalance, profileImage, enableMembers, aadhaarNumber, pancard, gstin, isAadharVerified, isPancardVerified, isGstinVerified, aadhaarFilePath, pancardFilePath, validateAadharAndPan, "", showCustomerMobileInElectricity, enableTranservedMr, downlineMasterDistPackage, downlineDistributorPackage, downlineRetailerPackage, allowCreateVendor, allowCreateDealer, allowCreateMDealer, allowCreateSDealer, enableInstantPayDmr, enableEkoImps, aadhaarNumber1, kycPancard, aadhaarFilePath1, aadhaarFilePath2, panFilePath, pictureFilePath, shopFilePath, enableKyc, kycStatus, kycRemark, enableMPlan,saleTarget,totalSales,remainingTarget,totalSuccess,totalFailed,totalPending,totalRefund,pgMinAmt,pgMaxAmt,enablePg,enableAeps,enableAepsSettlement,enablePgMain,enablePgDmr,razorpayKey,razorpayKeyDmr, enableUpiNative, enableScanPayNative, showQrCode, upiNativeApi);
                        ContentStore.notices = notices;
                        sessionManager.setNotices(notices);
                        sessionManager.setLoginResponse(response);
                        callback.onResponse(statusCode, status);
                    }
                } else if (statusCode.equals("FAILED")) {
                    callback.onResponse(statusCode, status);
                } else
                    callback.onResponse("ERROR", status);
            } else {
                callback.onResponse("ELSE", "Server not Responding!");
            }
        } catch (Exception e) {
            callback.onResponse("ERROR", "Something wrong happening!!!");
            AppLogger.getInstance().logException(new Exception(requestInfo + " " + e.getMessage()));
            if (AppConstants.isEnabled)
                Log.e(TAG, e.toString());
        }

        // Runs after every path, including the catch block, so the raw reply is logged whenever
        // debug logging is enabled.
        if (AppConstants.isEnabled)
            Log.e(TAG, "Response  :: " + response);
    }

    /**
     * Sends the login request and keeps the given values for storing the session.
     *
     * @param callback    the callback
     * @param mobile      the mobile
     * @param pin         the pin
     * @param loggedIn    the logged in
     * @param url         the url
     * @param hashMapData the hash map data
     */
    public void sendLoginRequest(OperatorCallback callback, final String mobile, final String pin, boolean loggedIn, final String url, final Map<String, String> hashMapData) {
        // The app version is written into the caller's map itself, so the caller's map afterwards
        // contains the version key as well.
        hashMapData.put(AppConstants.versionKey, AppConstants.appVersion);
        // Stores the masked parameters early, so the text is in place before the request is built.
        requestInfo = describeRequest(hashMapData, pin);
        this.callback = callback;
        this.mobile = mobile;
        this.pin = pin;
        this.loggedIn = loggedIn;
        // loggedIn only picks the action string that a SUCCESS reply saves; a LOGINOTP reply
        // always saves "logout".
        if (loggedIn) {
            action = "login";
        } else {
            action = "logout";
        }
        // Volley's arguments are initial timeout in milliseconds, retry count and backoff
        // multiplier. Volley adds timeout × multiplier to the timeout on each retry, so the first
        // attempt waits 300000 ms (300 s) and the single retry waits 300000 + 300000 = 600000 ms.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(300000, 1, 1);
        // This handler is passed as both listeners, so each outcome reaches onResponse or
        // onErrorResponse on this shared instance and is reported to whichever callback is stored
        // when it arrives.
        Request<String> strReq = new ApiStringRequest(url, hashMapData, this, this);

        if (AppConstants.isEnabled)
            Log.e(TAG, url.toString() + describeRequest(hashMapData, pin));
        // Replaces the earlier value with the URL followed by the masked map, which is the prefix
        // onErrorResponse and the catch block in onResponse attach to logged exceptions.
        requestInfo = url.toString() + describeRequest(hashMapData, pin);
        strReq.setRetryPolicy(retryPolicy);
        // The request is added only after the retry policy is set, so the queue uses the policy
        // above instead of the request's own default.
        requestQueue.add(strReq);
    }

    /**
     * Builds a loggable text of the request parameters with the pin hidden. The copy keeps the
     * source map's iteration order, and changing its entries leaves the caller's map untouched.
     * Every entry whose value equals the pin becomes "****", whatever its key. For example, with
     * pin "1234", {mobile=9000000000, pin=1234, other=1234} becomes {mobile=9000000000, pin=****,
     * other=****}. A null or empty pin masks nothing.
     */
    private static String describeRequest(Map<String, String> data, String pin) {
        Map<String, String> copy = new LinkedHashMap<>(data);
        if (pin != null && !pin.isEmpty()) {
            for (Map.Entry<String, String> entry : copy.entrySet()) {
                if (pin.equals(entry.getValue())) {
                    entry.setValue("****");
                }
            }
        }
        // Uses the map's standard toString form, {key=value, key=value}, which is the text stored
        // in requestInfo and written to the debug log.
        return copy.toString();
    }
}
