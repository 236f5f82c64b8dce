/*
 * Holds the app's shared configuration as public static fields: server endpoint URLs, request and
 * storage key names, display labels, colours, numeric defaults, and slots for shared cached
 * objects. The class has no methods, so its behaviour lies wholly in static initialisation, which
 * runs top to bottom once when the class is first used. SITE_URL is read from the "site.url"
 * system property at that moment, with a fallback host. The main API, payment-callback, invoice
 * and referral URLs are concatenated from it then, while the DTH, DMR, DMT, KYC and other provider
 * groups hard-code their own host and ignore the property. Nearly every field is non-final, and
 * the cached* slots start null, so any code may assign them and every other reader sees the
 * change.
 */
package app.config;

import android.content.Context;

import callback.AmountCallback;
import gc.RequestPayload;
import ub.ApiClient;
import listener.PrefsStore;
import ub.SettingsStore;

/**
 * Application-wide constants, endpoint URLs, request keys, UI labels
 * and shared cached state.
 */
public class AppConstants {

    // ========== UI Color Values (hex strings) ==========
    public static String COLOR_GREY = "#FFA9A7A8";

    // ========== API Base URLs ==========
    public static String PLAY_STORE_URL = "http://play.google.com/store/apps/details?id=";
    /**
     * Like PLAY_STORE_URL just above, this ends in "id=", so appending an application package name
     * completes the link; this form uses the market: scheme instead of HTTP.
     */
    public static String MARKET_URL = "market://details?id=";
    /**
     * The phone parameter holds the literal word TEXT, and the text parameter is last with an
     * empty value, so anything appended becomes the message; an unencoded & or space in that
     * message would split or break the query string.
     */
    public static String whatsappShareUrl = "https://api.whatsapp.com/send?phone=TEXT&text=";
    /**
     * Evaluated once during class initialisation: System.getProperty returns the "site.url"
     * property if it is set, otherwise the fallback host. Fields built from SITE_URL copy its
     * value then, so assigning SITE_URL later changes none of them; to redirect them the property
     * must be set before AppConstants is first touched.
     */
    public static String SITE_URL = System.getProperty("site.url", "https://www.mobiletopup.example");

    // ========== Content & Media ==========
    public static String EXTENSION_PNG = ".png";
    /**
     * Both extension constants include the leading dot, so they append directly to a bare file
     * name: "photo" + EXTENSION_JPG gives "photo.jpg".
     */
    public static String EXTENSION_JPG = ".jpg";

    /**
     * Must stay below SITE_URL, because a static initialiser that reads a later-declared field by
     * its simple name is an illegal forward reference and will not compile. It has no trailing
     * slash, so every derived endpoint supplies its own leading "/"; loginUrl, for example,
     * becomes the site URL followed by "/ws/mobile/v5/login".
     */
    public static String API_BASE_URL = SITE_URL + "/ws/mobile/v5";
    /**
     * Built from SITE_URL directly, not from API_BASE_URL, so this path lies outside /ws/mobile/v5
     * while still following the site.url property.
     */
    public static String viewBillUrl = SITE_URL + "/ws/viewbill";

    /**
     * With no initialiser it starts false, Java's default for a static boolean, and changes only
     * when other code assigns it.
     */
    public static boolean IS_READY;

    // ========== Application Info ==========
    public static String appVersion = "3.3";
    /**
     * This is the key name "version", separate from the value held in appVersion just above;
     * appVersion is a fixed string written here, not read from the installed package.
     */
    public static String versionKey = "version";

    // ========== Date Formats ==========
    public static String DATE_FORMAT = "dd-MM-yyyy";
    /**
     * Java date pattern letters, where MM is month and mm would be minutes. DATE_FORMAT puts the
     * two-digit day first; DATE_FORMAT_YMD puts the four-digit year first, and only that order
     * sorts chronologically as plain text.
     */
    public static String DATE_FORMAT_YMD = "yyyy-MM-dd";

    /**
     * This is an HTML tag, not a newline character, so it breaks a line only where text is
     * rendered as HTML; ERROR_MAINTENANCE embeds the same tag.
     */
    public static String LINE_BREAK = "<br/>";

    // ========== Cached State Objects ==========
    public static Context cachedContext;
    /**
     * These slots, with cachedContext above them, have no initialiser and so are null until other
     * code stores an object. Any read before that point returns null, and because the fields are
     * public and static, whatever instance is assigned last is the one every reader gets.
     */
    public static PrefsStore secondarySessionStore;
    public static PrefsStore cachedPrivatePrefsStore;
    public static PrefsStore cacheStore;
    /**
     * A single client reference shared by all readers; it is null until assigned.
     */
    public static ApiClient cachedApiClient;

    // ========== Error Messages ==========
    public static String ERROR_NOT_FOUND = "The requested resource could not be found but may be available in the future.";
    /**
     * The error texts in this group are fixed English sentences with no placeholders, so callers
     * show them as they are.
     */
    public static String ERROR_GENERIC = "A generic error message, given when an unexpected condition was encountered and no more specific message is suitable";
    public static String ERROR_MAINTENANCE = "We\u2019ll be back soon!<br/>Sorry for the inconvenience as we\u2019re performing some maintenance at the moment. We\u2019ll be back online shortly!<br/>\u2014 Dev Team<br/>";
    public static String ERROR_GATEWAY_TIMEOUT = "The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.";
    public static String ERROR_INTERNAL_SERVER = "Internal Server Error";
    public static String ERROR_UPLOAD_DIRECTORY = "Oops! Failed create  Android File Upload directory";

    // ========== UI Message Labels ==========
    public static String logoutAction = "logout";
    /**
     * Two zero characters as text, not the number 0; an equals comparison matches only "00", so
     * "0" or "0.00" would not match.
     */
    public static String zeroAmount = "00";
    public static String pleaseWaitMessage = "please wait...";
    /**
     * The trailing space lets a version follow directly: LABEL_VERSION + appVersion gives "Version
     * 3.3".
     */
    public static String LABEL_VERSION = "Version ";

    /**
     * Eight-digit colours use #AARRGGBB, so the leading ff here and in COLOR_GREY means fully
     * opaque. COLOR_WHITE and COLOR_WARNING give only six digits (#RRGGBB); Android's
     * Color.parseColor accepts both forms and treats the six-digit form as opaque.
     */
    public static String COLOR_SUCCESS = "#ff43ba02";
    public static String COLOR_INFO = "#ff33b5e5";
    public static String COLOR_ERROR = "#ffff4444";
    public static String COLOR_WHITE = "#FFFFFF";
    public static String COLOR_WARNING = "#f4b400";

    // ========== Derived API Endpoint URLs ==========
    public static String loginUrl = API_BASE_URL + "/login";
    /**
     * Each endpoint in this block is API_BASE_URL plus a path with a leading slash, fixed at class
     * initialisation. Reassigning SITE_URL or API_BASE_URL afterwards leaves every one of these
     * strings as it was.
     */
    public static String LOGIN_OTP_URL = API_BASE_URL + "/loginOTP";
    public static String FORGOT_PASSWORD_URL = API_BASE_URL + "/forgot";
    public static String REGISTER_URL = API_BASE_URL + "/register";
    public static String OPERATORS_URL = API_BASE_URL + "/operators";
    public static String GET_OPERATOR_URL = API_BASE_URL + "/getoperator";
    public static String TRANSACTIONS_URL = API_BASE_URL + "/transactions";
    /**
     * Several endpoints come in pairs whose paths differ only by a trailing "dmr" (transactions,
     * todaysreport, and the fund transfer and fund received statements). Each one is a separate
     * field, so editing one of a pair does not change the other.
     */
    public static String TRANSACTIONS_DMR_URL = API_BASE_URL + "/transactionsdmr";
    public static String RECHARGE_URL = API_BASE_URL + "/recharge";
    public static String TRAN_SEARCH_URL = API_BASE_URL + "/tranSearch";
    public static String COMPLAINT_URL = API_BASE_URL + "/complaint";
    public static String CHANGE_PASSWORD_URL = API_BASE_URL + "/change";
    public static String COMMISSION_URL = API_BASE_URL + "/commission";
    public static String BANKS_URL = API_BASE_URL + "/banks";
    public static String SETTINGS_URL = API_BASE_URL + "/getsettings";
    public static String FEEDBACK_URL = API_BASE_URL + "/feedback";
    public static String LAST_10_TRANSACTIONS_URL = API_BASE_URL + "/getlasttentxns";
    public static String CREATE_USER_URL = API_BASE_URL + "/createuser";
    public static String PACKAGES_URL = API_BASE_URL + "/packages";
    public static String PAYMENT_MODES_URL = API_BASE_URL + "/paymentmodes";
    public static String ADD_BALANCE_URL = API_BASE_URL + "/addbalance";
    public static String REVERSE_BALANCE_URL = API_BASE_URL + "/reversebalance";
    public static String USERS_URL = API_BASE_URL + "/users";
    public static String SEARCH_USER_URL = API_BASE_URL + "/searchuser";
    public static String PAYMENT_REQUEST_URL = API_BASE_URL + "/paymentrequest";
    public static String MY_PAYMENT_REQUESTS_URL = API_BASE_URL + "/mypaymentrequests";
    /**
     * The path reads "paymentrequestdelete", with the verb at the end, unlike the "createuser" or
     * "updateprofile" style; the string must match the server path exactly.
     */
    public static String DELETE_PAYMENT_REQUEST_URL = API_BASE_URL + "/paymentrequestdelete";
    public static String PAYMENT_REQUESTS_URL = API_BASE_URL + "/paymentrequests";
    public static String UPDATE_PAYMENT_REQUEST_STATUS_URL = API_BASE_URL + "/updatepaymentrequeststatus";
    public static String MY_STATEMENT_URL = API_BASE_URL + "/mystatement";
    /**
     * The statement endpoints mystatement, mystatementnew and mystatementnewdmr are three distinct
     * paths with no shared base beyond API_BASE_URL.
     */
    public static String MY_STATEMENT_NEW_URL = API_BASE_URL + "/mystatementnew";
    public static String UPDATE_PROFILE_URL = API_BASE_URL + "/updateprofile";
    public static String GET_DOWNLINE_USERS_URL = API_BASE_URL + "/getdownlineusers";
    public static String GET_DOWNLINE_TRANSACTIONS_URL = API_BASE_URL + "/getdownlinetransactions";
    public static String MY_STATEMENT_NEW_DMR_URL = API_BASE_URL + "/mystatementnewdmr";
    public static String NOTIFICATIONS_URL = API_BASE_URL + "/notifications";
    public static String CLEAR_NOTIFICATIONS_URL = API_BASE_URL + "/clearnotifications";
    public static String TODAYS_REPORT_URL = API_BASE_URL + "/todaysreport";
    public static String TODAYS_REPORT_DMR_URL = API_BASE_URL + "/todaysreportdmr";
    public static String FUND_TRANSFER_STATEMENT_URL = API_BASE_URL + "/fundtransferstatement";
    public static String FUND_TRANSFER_STATEMENT_DMR_URL = API_BASE_URL + "/fundtransferstatementdmr";
    public static String FUND_RECEIVED_STATEMENT_URL = API_BASE_URL + "/fundreceivedstatement";
    public static String FUND_RECEIVED_STATEMENT_DMR_URL = API_BASE_URL + "/fundreceivedstatementdmr";
    public static String UPDATE_KYC_URL = API_BASE_URL + "/updatekyc";
    public static String sliderImagesUrl = API_BASE_URL + "/getsliderimages";
    public static String GET_NAME_BY_USERNAME_URL = API_BASE_URL + "/getnamebyusername";
    public static String ADD_BALANCE_QR_URL = API_BASE_URL + "/addbalanceqrcode";
    public static String CALL_ME_URL = API_BASE_URL + "/callme";
    /**
     * logoutAction above holds the same word "logout" on its own; this field adds the base URL, so
     * the two are not interchangeable.
     */
    public static String logoutUrl = API_BASE_URL + "/logout";
    public static String INITIATE_EKO_AEPS_URL = API_BASE_URL + "/initiateekoaeps";
    public static String GENERATE_QR_RAZORPAY_URL = API_BASE_URL + "/generatemyqr_razorpay";
    /**
     * The three generatororderupinative endpoints (_v5 here, _v3 and _mg below) differ only in
     * their suffix, and each names a separate server path.
     */
    public static String GENERATOR_ORDER_UPI_NATIVE_V5_URL = API_BASE_URL + "/generatororderupinative_v5";
    public static String GENERATE_QR_ICICI_URL = API_BASE_URL + "/generatemyqr_icici";
    public static String GENERATOR_ORDER_UPI_NATIVE_V3_URL = API_BASE_URL + "/generatororderupinative_v3";
    public static String GENERATOR_ORDER_UPI_NATIVE_MG_URL = API_BASE_URL + "/generatororderupinative_mg";

    // ========== DTH URLs ==========
    public static String DTH_BASE_URL = "https://www.mobiletopup.example/ws/dthcon";
    /**
     * DTH_BASE_URL hard-codes its host instead of using SITE_URL, as do the DMR, RBL, IPAY, DMR6,
     * Eko DMR, DMT and KYC groups further down. Setting site.url therefore does not move any of
     * these endpoints; each base must be edited here on its own.
     */
    public static String GET_DTH_PLANS_URL = DTH_BASE_URL + "/getplans";

    // ========== DMR URLs ==========
    public static String DMR_BASE_URL = "https://www.mobiletopup.example/ws/dmrSPaisa";
    /**
     * DMR_BASE_URL has no trailing slash, so each path in this group begins with "/"; the method
     * names keep their mixed case, such as "getBalance" and "validateCustomer".
     */
    public static String DMR_GET_BALANCE_URL = DMR_BASE_URL + "/getBalance";
    public static String DMR_VALIDATE_CUSTOMER_URL = DMR_BASE_URL + "/validateCustomer";
    public static String DMR_REGISTER_CUSTOMER_URL = DMR_BASE_URL + "/registerCustomer";
    public static String DMR_ADD_BENEFICIARY_URL = DMR_BASE_URL + "/addBeneficiary";
    /**
     * The OTC add and resend endpoints are separate paths from DMR_ADD_BENEFICIARY_URL above, and
     * the resend path is the add path with "Resend" appended.
     */
    public static String ADD_BENEFICIARY_OTC_URL = DMR_BASE_URL + "/addBeneficiaryOTC";
    public static String RESEND_ADD_BENEFICIARY_OTC_URL = DMR_BASE_URL + "/addBeneficiaryOTCResend";
    public static String DMR_GET_BENEFICIARIES_URL = DMR_BASE_URL + "/getBeneficiaries";
    public static String DMR_REMIT_URL = DMR_BASE_URL + "/remit";
    public static String DMR_DELETE_BENEFICIARY_URL = DMR_BASE_URL + "/deleteBeneficiary";
    public static String DMR_REINITIALIZE_URL = DMR_BASE_URL + "/reInitialize";
    public static String DMR_BANKS_URL = DMR_BASE_URL + "/getbanks";
    public static String DMR_TRANSACTION_HISTORY_URL = DMR_BASE_URL + "/getTransactionHistory";
    public static String DMR_VALIDATE_BENEFICIARY_URL = DMR_BASE_URL + "/validateBeneficiary";

    // ========== PayU URLs ==========
    public static String WS_BASE_URL = SITE_URL + "/ws";
    /**
     * The success and fail callback pages sit at the site root, not under WS_BASE_URL just above,
     * yet both still follow site.url because they are built from SITE_URL.
     */
    public static String PAYU_SUCCESS_URL = SITE_URL + "/callbackPayUSuccess.ashx";
    public static String PAYU_FAIL_URL = SITE_URL + "/callbackPayUFail.ashx";
    /**
     * This is legal only because WS_BASE_URL is declared earlier in the class; placing this line
     * above it would be an illegal forward reference.
     */
    public static String PAYU_DATA_URL = WS_BASE_URL + "/getPayUData";

    // ========== Service Tab Labels ==========
    public static String prepaidLabel = "Prepaid";
    /**
     * These tab labels are plain display strings. Any code that identifies a tab by comparing its
     * title with equals will stop matching if the wording or capitalisation here changes.
     */
    public static String postpaidLabel = "Postpaid";
    public static String dataCardLabel = "Data Card";
    public static String dthLabel = "DTH";
    public static String broadbandLabel = "Broadband";
    public static String electricityLabel = "Electricity";
    public static String gasLabel = "Gas";
    public static String dthConnectionLabel = "DTH CONNECTION";
    public static String waterBillLabel = "Water Bill";
    public static String insurancePaymentLabel = "Insurance Payment API";
    public static String landlineLabel = "Landline";
    /**
     * This label and LABEL_ROFFER are named in upper case, unlike the camel-case labels around
     * them, but they belong to the same set of service labels.
     */
    public static String LABEL_TOLLFREE = "Tollfree Numbers";
    public static String LABEL_ROFFER = "R-Offer";
    public static String fastagTitle = "FASTag";
    public static String walletsLabel = "Wallets";
    public static String utilitiesLabel = "Utilities";
    public static String loanLabel = "Loan";

    // ========== Aeps Tab Labels ==========
    public static String LABEL_FASTAG_AEPS = "FASTag";
    /**
     * The embedded \n splits a label across two lines in a multi-line text view, so
     * "PAN\nApplication" shows PAN above Application. LABEL_FASTAG_AEPS and LABEL_PSA have no \n
     * and stay on one line.
     */
    public static String LABEL_PAN_APPLICATION = "PAN\nApplication";
    public static String LABEL_PSA = "PAN Service Agent (PSA)";
    public static String LABEL_PREMIUM_PAYMENTS = "Premium\nPayments";
    public static String LABEL_BUS_TICKET = "Bus\nTicket";
    public static String LABEL_JIO_PHONE_BOOKING = "Jio Phone\nBooking";
    public static String LABEL_CASH_WITHDRAWAL = "Cash\nWithdrawal";
    public static String LABEL_SHOPPING_MALL = "Shopping\nMall";
    public static String LABEL_NEW_DTH_CONNECTION = "New DTH\nConnection";

    // ========== Intent Extras ==========
    public static String titleKey = "title";
    /**
     * Wherever one of these strings keys a value passed between screens, the sender and the
     * receiver must use the same constant, because a lookup under a different string finds
     * nothing.
     */
    public static String EXTRA_MESSAGE = "message";
    public static String jsonKey = "json";

    // ========== Session & Preference Keys ==========
    public static String uidKey = "uid";
    /**
     * When used as stored-preference keys, renaming one of these values leaves data saved under
     * the old name unreachable, since lookups by the new string find nothing.
     */
    public static String pwdKey = "pwd";
    public static String ipKey = "ip";
    public static String LOCATION_KEY = "location";

    // ========== Registration & Auth Keys ==========
    public static String regIdKey = "regid";
    public static String OTP_KEY = "otp";
    public static String MOBILE_KEY = "mobile";
    public static String EMAIL_KEY = "email";
    public static String NAME_KEY = "name";

    // ========== AEPS Registration Keys ==========
    public static String FIRST_NAME_KEY = "fname";
    /**
     * These values must match the server's parameter names letter for letter. "fname" and "lname"
     * here are separate constants from FIRST_NAME_FIELD_KEY and LAST_NAME_FIELD_KEY, which hold
     * "firstname" and "lastname".
     */
    public static String LAST_NAME_KEY = "lname";
    public static String DOB_KEY = "dob";
    public static String AADHAAR_NUMBER_KEY = "aadhaarnumber";
    public static String PAN_CARD_KEY = "pancard";
    public static String GSTIN_KEY = "gstin";
    public static String AADHAAR_COPY_KEY = "aadhaarcopy";
    public static String PAN_COPY_KEY = "pancopy";
    public static String OUTLET_NAME_KEY = "outletname";
    public static String TALUK_KEY = "taluk";
    public static String DISTRICT_KEY = "district";

    // ========== Recharge & Transaction Keys ==========
    public static String apiTokenKey = "apiToken";
    /**
     * These are parameter names only; the paging size paired with them is held separately in
     * DEFAULT_ROWS and COMPLAINT_ROWS.
     */
    public static String OFFSET_KEY = "offset";
    public static String ROWS_KEY = "rows";
    public static String DT1_KEY = "dt1";
    public static String DT2_KEY = "dt2";

    // ========== Default & Numeric Constants ==========
    public static String DEFAULT_ROWS = "50";
    /**
     * The row counts and the error code are stored as text, so they drop straight into string
     * parameter maps. Integer.parseInt(DEFAULT_ROWS) yields 50 when a number is needed.
     */
    public static String DEFAULT_ERROR_CODE = "0";
    public static int DEFAULT_COUNT = 0;
    public static String COMPLAINT_ROWS = "10";
    public static boolean DEFAULT_SHOW_OLD_REQUEST = true;
    public static boolean DEFAULT_SHOW_OLD_COMPLAINT = false;
    /**
     * A bare int; its declaration carries no unit, so the value means whatever unit the code
     * reading it applies.
     */
    public static int DEFAULT_AWAIT_DELAY = 20;
    public static int DEFAULT_INDEX = 0;

    // ========== Settings Keys ==========
    public static String mobileParam = "mn";
    /**
     * These are short request parameter names. amountParam and AMT_KEY_COMMON further down both
     * hold "amt", so either one produces the same parameter.
     */
    public static String formatParam = "format";
    public static String operatorParam = "op";
    public static String amountParam = "amt";
    public static String customerMobileParam = "custmn";
    /**
     * Ten numbered generic keys that differ only by their trailing number, so building "field" + i
     * for i from 1 to 10 yields exactly these ten values, field1 through field10.
     */
    public static String field1Key = "field1";
    public static String field2Key = "field2";
    public static String field3Key = "field3";
    public static String field4Key = "field4";
    public static String field5Key = "field5";
    public static String field6Key = "field6";
    public static String field7Key = "field7";
    public static String field8Key = "field8";
    public static String field9Key = "field9";
    public static String field10Key = "field10";
    public static String REQUEST_ID_KEY = "reqid";
    public static String REASON_KEY = "reason";
    /**
     * The old and new password keys are distinct names, so a change-password request sends the two
     * values separately under them.
     */
    public static String OLD_PASSWORD_KEY = "oldpassword";
    public static String NEW_PASSWORD_KEY = "newpassword";

    // ========== Network Constants ==========
    public static int TIMEOUT_MS = 5000;
    /**
     * TIMEOUT_MS, just above, is 5000 milliseconds, which is 5 seconds; DEFAULT_CREDIT_LIMIT is
     * the text "0", not a number.
     */
    public static String DEFAULT_CREDIT_LIMIT = "0";
    public static boolean SUCCESS_FLAG = true;
    /**
     * This is the word ONE in capitals, not the digit 1, so equals("1") is false.
     */
    public static String VALUE_ONE = "ONE";
    public static String COLON = ":";

    // ========== Dashboard Menu Titles ==========
    public static String MENU_REPORTS = "Reports";
    /**
     * "DashBoard" has a capital B, and menu titles compared with equals are case-sensitive.
     */
    public static String MENU_DASHBOARD = "DashBoard";
    public static String MENU_RECHARGE_HISTORY = "Recharge History";
    public static String MENU_DMR_HISTORY = "DMR History";
    public static String MENU_DOWNLINE_TRANSACTION_HISTORY = "DownLine Transaction History";
    public static String MENU_TRANSACTION_SEARCH = "Transaction Search";
    /**
     * The trailing space is part of the value, so comparing it with equals against "Recharge
     * Commission" without that space returns false.
     */
    public static String MENU_RECHARGE_COMMISSION = "Recharge Commission ";
    public static String MENU_BANK_DETAILS = "Bank Details";
    public static String MENU_PAYMENT_REQUEST = "Payment Request";
    public static String MENU_ACCOUNT_FILLS = "Account Fills";
    public static String MENU_DMR_ACCOUNT_FILLS = "DMR Account Fills";
    public static String MENU_USER_PAYMENT_REQUEST = "User Payment Request";
    public static String MENU_VIEW_BILL = "View Bill";
    public static String MENU_KYC_UPDATE = "KYC Update";
    public static String MENU_PROFILE = "Profile";
    public static String MENU_CHANGE_PASSWORD = "Change Password";
    public static String MENU_NOTIFICATIONS = "Notifications";
    public static String MENU_CONTACT_US = "Contact Us";
    public static String MENU_ABOUT_US = "About Us";
    public static String MENU_SHARE_FEEDBACK = "Share Your Feedback";
    public static String MENU_LOGOUT = "Logout";
    /**
     * This is a single space, not an empty string, so isEmpty() on it is false, while trim()
     * leaves it empty.
     */
    public static String MENU_LABEL = " ";
    public static String MENU_FUND_TRANSFER_STATEMENT = "Fund Transfer Statement";
    public static String MENU_DMR_FUND_TRANSFER_STATEMENT = "DMR Fund Transfer Statement";
    public static String MENU_FUND_RECEIVED_STATEMENT = "Fund Received Statement";
    public static String MENU_DMR_FUND_RECEIVED_STATEMENT = "DMR Fund Received Statement";

    // ========== User Role Labels ==========
    public static String ROLE_LABEL_RETAILER_PANEL = "Retailer Panel";
    /**
     * The ROLE_LABEL_* and ROLE_TITLE_* pairs hold identical text, but they are separate fields,
     * so editing one leaves its twin unchanged.
     */
    public static String ROLE_LABEL_DISTRIBUTOR_PANEL = "Distributor Panel";
    public static String ROLE_LABEL_MASTER_DISTRIBUTOR_PANEL = "Master Distributor Panel";
    public static String ROLE_LABEL_SUPER_DISTRIBUTOR_PANEL = "Super Distributor Panel";
    public static String ROLE_TITLE_RETAILER_PANEL = "Retailer Panel";
    public static String ROLE_TITLE_DISTRIBUTOR_PANEL = "Distributor Panel";
    public static String ROLE_TITLE_MASTER_DISTRIBUTOR_PANEL = "Master Distributor Panel";
    public static String ROLE_TITLE_SUPER_DISTRIBUTOR_PANEL = "Super Distributor Panel";

    // ========== Logging Tags ==========
    public static String LOG_TAG_ON_CREATE = "oncreate()";
    /**
     * The parentheses are part of each tag's text, so log filters must include them to match.
     */
    public static String LOG_TAG_ANIMATION_LOGIN = "setAnimationLogin()";
    public static String LOG_TAG_ANIMATION_LOGIN2 = "animationLogin2()";
    public static String LOG_TAG_ANIMATION_LOGIN3 = "animationLogin3()";

    // ========== UI Labels & Messages ==========
    public static String LABEL_ACCOUNT_BALANCE = "Account Balance is \n \u20b9 ";
    public static String LABEL_BALANCE = "Balance : \u20b9 ";
    public static String rupeeSymbolText = "\u20b9 ";
    /**
     * The trailing space lets a word follow directly, so MAIN_LABEL + "Balance" gives "Main
     * Balance".
     */
    public static String MAIN_LABEL = "Main ";
    public static String DMR_LABEL = "DMR ";
    /**
     * The leading space lets the suffix follow an amount directly: "250" + CR_SUFFIX gives "250
     * CR".
     */
    public static String CR_SUFFIX = " CR";
    public static String DR_SUFFIX = " DR";
    public static String LABEL_CARD_BALANCE = "\uf0d6 Card Balance \u20b9 ";
    public static String LABEL_TRANSFER_LIMIT = "\uf283 Transfer Limit Available \u20b9 ";
    /**
     * This quotes a deduction of 5 and a credit of 1 rupee. WS_VALIDATE_BENEFICIARY_NOTICE repeats
     * it word for word, while VALIDATE_BENEFICIARY_NOTICE_SHORT quotes 3 instead of 5, so the
     * caller decides which figure the user sees.
     */
    public static String VALIDATE_BENEFICIARY_NOTICE = "This will deduct \u20b9 5 from your wallet and \u20b9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    /**
     * This differs from LABEL_ACCOUNT_BALANCE only by the leading "Your ", and it uses the same
     * newline-and-rupee-sign ending.
     */
    public static String ACCOUNT_BALANCE_NOTICE = "Your Account Balance is \n \u20b9 ";

    // ========== DMR Request Keys & Values ==========
    public static String SESSION_KEY = "session";
    /**
     * These are case-sensitive request names. "benIFSC" here and "beneifsc" in BENE_IFSC_KEY are
     * different parameters, as are "benNick" and "benName".
     */
    public static String NUMBER_KEY = "number";
    public static String PIN_KEY = "pin";
    public static String FIRST_NAME_FIELD_KEY = "firstname";
    public static String LAST_NAME_FIELD_KEY = "lastname";
    public static String MOTHERS_MAIDEN_NAME_KEY = "mothersMaidenName";
    public static String STATE_CODE_KEY = "statecode";
    public static String BIRTHDAY_KEY = "birthday";
    public static String GENDER_KEY = "gender";
    public static String ADDRESS_KEY = "address";
    public static String BENEFICIARY_ACCOUNT_KEY = "benAccountNumber";
    public static String BENEFICIARY_NICK_KEY = "benNick";
    public static String BENEFICIARY_IFSC_KEY = "benIFSC";
    public static String BENEFICIARY_NAME_KEY = "benName";
    public static String BENEFICIARY_MOBILE_KEY = "benMobile";
    public static String OTC_KEY = "otc";
    public static String OTC_REFCODE_KEY = "otcrefcode";
    public static String BENE_CODE_KEY = "benecode";
    public static String BENE_IFSC_KEY = "beneifsc";
    public static String AMOUNT_KEY = "amount";
    public static String TRANS_REF_ID_KEY = "transRefId";
    public static String IMPS_TYPE_KEY = "impstype";
    public static boolean DEFAULT_IMPS_TYPE = true;
    /**
     * The mode tokens are upper-case strings, so a lower-case "otc" would not equal OTC_MODE.
     */
    public static String OTC_MODE = "OTC";
    public static String CUST_MODE = "CUST";
    public static String IFSC_MODE = "IFSC";
    public static String ROLE_KEY = "role";
    public static String PACKAGE_ID_KEY = "packageid";
    public static String USERNAME_KEY = "username";
    public static String ADDRESS_LABEL = "Address";
    /**
     * The user-type values differ in case: "user" is lower case while "Vendor", "Dealer",
     * "MDealer" and "SDealer" are capitalised. An equals check must use the exact form, or
     * equalsIgnoreCase must be used instead.
     */
    public static String USER_TYPE_USER = "user";
    public static String USER_TYPE_VENDOR = "Vendor";
    public static String USER_TYPE_DEALER = "Dealer";
    public static String USER_TYPE_M_DEALER = "MDealer";
    public static String USER_TYPE_S_DEALER = "SDealer";
    public static boolean DEFAULT_AUTO_REFRESH = true;
    public static boolean DEFAULT_NOTIFY = true;
    /**
     * This is a public, non-final flag starting at false, so any code can flip it for every
     * reader.
     */
    public static boolean isEnabled = false;

    // ========== Payment & Request Keys ==========
    public static String PAYMENT_MODE_ID_KEY = "paymentmodeid";
    /**
     * typeParamKey holds "type", the same value as PLAN_TYPE_KEY and WS_TRANSFER_TYPE_KEY; any of
     * them produces the same parameter name.
     */
    public static String PAYMENT_INFO_KEY = "paymentinfo";
    public static String BANK_ID_KEY = "bankid";
    public static String INPUT_KEY = "input";
    public static String typeParamKey = "type";
    public static String PAYMENT_REQUEST_ID_KEY = "prid";
    public static String STATUS_KEY = "status";
    public static String FROM_KEY = "from";
    public static String TO_KEY = "to";
    public static String ID_KEY = "id";

    /**
     * The explicit = null gives the same starting value a static reference gets without an
     * initialiser; these slots stay null until other code assigns them.
     */
    public static PrefsStore cachedTokenStore = null;
    public static PrefsStore cachedUserStore = null;
    public static RequestPayload cachedRequestPayload = null;

    /**
     * This text is identical to VALIDATE_BENEFICIARY_NOTICE, but it is a separate field, so
     * editing one does not update the other.
     */
    public static String WS_VALIDATE_BENEFICIARY_NOTICE = "This will deduct \u20b9 5 from your wallet and \u20b9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    // ========== Eko / IPAY Additional Keys ==========
    public static String WS_BENE_CODE_KEY = "bencode";
    /**
     * WS_BENE_CODE_KEY holds "bencode", while BENE_CODE_KEY above holds "benecode". They differ by
     * one letter and name different parameters.
     */
    public static String WS_ORG_ACK_NO_KEY = "orgackno";
    public static String WS_ACC_HOLDERS_NAME_KEY = "acname";
    public static String WS_BANK_KEY = "bank";
    public static String WS_IFSC_KEY = "ifsc";
    public static String WS_ACC_NO_KEY = "acno";
    public static String WS_TRANSFER_TYPE_KEY = "type";
    public static String WS_TRANSFER_AMOUNT_KEY = "amount";
    public static String WS_TRANSFER_TRAN_ID_KEY = "tranid";

    // ========== Derived RBL DMR URLs ==========
    public static int RBL_COUNTER = 0;
    /**
     * The base ends with "/" and each path constant ends with "/" but has no leading slash, so
     * RBL_LOGIN_URL joins into the host followed by "/ws/rbldmr/Login" with no doubled or missing
     * separator.
     */
    public static String RBL_BASE_URL = "https://www.mobiletopup.example/";
    public static String RBL_API_V5_PATH = "ws/mobile/v5/";
    public static String RBL_DMR_PATH = "ws/rbldmr/";
    /**
     * These fields are static final, but they are built from non-final fields, so they are not
     * compile-time constants. They are computed once at class initialisation and cannot be
     * reassigned, unlike most fields in this class.
     */
    public static final String RBL_LOGIN_URL = RBL_BASE_URL + RBL_DMR_PATH + "Login";
    public static final String RBL_KEEP_ALIVE_URL = RBL_BASE_URL + RBL_DMR_PATH + "KeepAlive";
    public static final String RBL_QUERY_REGISTRATION_URL = RBL_BASE_URL + RBL_DMR_PATH + "QueryRegistration";
    public static final String RBL_SENDER_REGISTRATION_URL = RBL_BASE_URL + RBL_DMR_PATH + "SenderRegistration";
    public static final String RBL_QUERY_BENEFICIARY_LIST_URL = RBL_BASE_URL + RBL_DMR_PATH + "QueryBeneficiaryList";
    public static final String RBL_BENEFICIARY_REGISTRATION_URL = RBL_BASE_URL + RBL_DMR_PATH + "BeneficiaryRegistration";
    public static final String RBL_RESEND_BENEFICIARY_OTP_URL = RBL_BASE_URL + RBL_DMR_PATH + "ReSendBeneficiaryRegistrationOTP";
    public static final String RBL_VALIDATE_BENEFICIARY_REGISTRATION_URL = RBL_BASE_URL + RBL_DMR_PATH + "ValidateBeneficiaryRegistration";
    public static final String RBL_DEACTIVATE_BENEFICIARY_URL = RBL_BASE_URL + RBL_DMR_PATH + "DeactivateBeneficiary";
    public static final String RBL_VALIDATE_DEACTIVATE_URL = RBL_BASE_URL + RBL_DMR_PATH + "ValidateDeactivateBeneficiary";
    public static final String RBL_HISTORY_URL = RBL_BASE_URL + RBL_DMR_PATH + "gethistory";
    public static final String RBL_VALIDATE_REFUND_AC_VERIFY_URL = RBL_BASE_URL + RBL_DMR_PATH + "ValidateRefundTransactionAcVerify";
    public static final String RBL_REFUND_URL = RBL_BASE_URL + RBL_DMR_PATH + "RefundTransaction";
    public static final String RBL_VALIDATE_REFUND_URL = RBL_BASE_URL + RBL_DMR_PATH + "ValidateRefundTransaction";
    /**
     * The two recharge URLs use RBL_API_V5_PATH rather than RBL_DMR_PATH, so they resolve under
     * ws/mobile/v5/, and they differ from each other only in "Rechargerbl" versus "Recharge".
     */
    public static final String RBL_RECHARGE_URL = RBL_BASE_URL + RBL_API_V5_PATH + "Rechargerbl";
    public static final String RBL_RECHARGE_DIRECT_URL = RBL_BASE_URL + RBL_API_V5_PATH + "Recharge";

    // ========== DMR Bank Details Labels ==========
    public static String LABEL_BANK_NAME = "Bank Name : ";
    /**
     * Each label ends in " : " so a value can follow directly: LABEL_AMOUNT + "500" gives "Amount
     * : 500".
     */
    public static String LABEL_BANK_ACCOUNT_NUMBER = "Bank Account Number : ";
    public static String LABEL_BANK_IFSC = "Bank IFSC Code : ";
    public static String LABEL_TRANSFER_TYPE = "Transfer Type : ";
    public static String LABEL_STATUS = "Status : ";
    public static String LABEL_AMOUNT = "Amount : ";
    public static String LABEL_TRANS_ID = "Trans ID : ";
    public static String LABEL_TIMESTAMP = "Timestamp : ";

    /**
     * Like the other cached store slots, this is null until other code assigns it.
     */
    public static PrefsStore cachedAccountStore = null;

    // ========== IPAY DMR Additional Labels ==========
    public static String LABEL_TRANSFER_LIMIT_AVAILABLE_SHORT = "\uf283 Transfer Limit Available";
    public static String VALIDATE_BENEFICIARY_NOTICE_SHORT = "This will deduct \u20b9 3 from your wallet and \u20b9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    // ========== Eko DMR URLs ==========
    public static String EKO_DMR_BASE_URL = "https://www.mobiletopup.example/ws/ekodmr";
    public static String EKO_GET_CUSTOMERS_URL = EKO_DMR_BASE_URL + "/GetCustomers";
    public static String EKO_CREATE_CUSTOMER_URL = EKO_DMR_BASE_URL + "/CreateCustomer";
    public static String EKO_VERIFICATION_URL = EKO_DMR_BASE_URL + "/Verification";
    public static String EKO_ADD_RECIPIENT_URL = EKO_DMR_BASE_URL + "/AddReceipent";
    public static String EKO_GET_RECIPIENT_URL = EKO_DMR_BASE_URL + "/GetReceipent";
    public static String EKO_GET_ALL_RECIPIENTS_URL = EKO_DMR_BASE_URL + "/GetAllReceipents";
    public static String EKO_DELETE_RECIPIENT_URL = EKO_DMR_BASE_URL + "/DeleteReceipent";
    public static String EKO_HISTORY_URL = EKO_DMR_BASE_URL + "/gethistory";
    public static String EKO_SEND_MONEY_URL = EKO_DMR_BASE_URL + "/SendMoney";
    public static String EKO_RESEND_REFUND_OTP_URL = EKO_DMR_BASE_URL + "/ResendRefundOtp";
    public static String EKO_REFUND_URL = EKO_DMR_BASE_URL + "/Refund";
    /**
     * This is the one Eko entry built from API_BASE_URL instead of EKO_DMR_BASE_URL, so it follows
     * site.url while its neighbours do not.
     */
    public static String EKO_RECHARGE_URL = API_BASE_URL + "/rechargeeko";
    public static String EKO_BANK_LIST_URL = EKO_DMR_BASE_URL + "/GetBankList";
    public static String EKO_BANK_URL = EKO_DMR_BASE_URL + "/GetBank";

    // ========== Eko DMR Keys ==========
    public static String EKO_CUST_ID_KEY = "cust_id";
    /**
     * The Eko keys use snake_case names. Several share values with keys elsewhere, such as
     * "bencode", "acname", "acno" and "ifsc", and EKO_ID_KEY_EKO equals ID_KEY.
     */
    public static String EKO_RECIPIENT_NAME_KEY = "recipient_name";
    public static String EKO_RECIPIENT_MOBILE_KEY = "recipient_mobile";
    public static String EKO_RECIPIENT_ID_KEY = "recipient_id";
    public static String EKO_BANK_ID_KEY = "bank_id";
    public static String EKO_CLIENT_REF_ID_KEY = "client_ref_id";
    public static String EKO_HOLD_TIMEOUT_KEY = "hold_timeout";
    public static String EKO_STATE_KEY = "state";
    public static String EKO_AUTH_TYPE_KEY = "auth_type";
    public static String EKO_AUTH_KEY = "auth";
    public static String EKO_CHANNEL_KEY = "channel";
    public static String EKO_T_ID_KEY = "t_id";
    public static String EKO_BID_KEY = "bid";
    public static String EKO_ID_KEY_EKO = "id";
    public static String EKO_BENEFICIARY_CODE_KEY = "bencode";
    public static String EKO_BAN_KEY = "bank";
    public static String EKO_ACC_HOLDERS_NAME_KEY = "acname";
    public static String EKO_ACC_NO_KEY = "acno";
    public static String EKO_IFSC_KEY = "ifsc";
    public static String EKO_IS_IMPS_SCHEDULED_KEY = "is_imps_scheduled";
    public static String EKO_MOB_KEY = "mob";

    // ========== Common / Shared Constants ==========
    public static String EMPTY_STRING = "";
    public static String AGENT_KEY = "agent";
    public static String AMT_KEY_COMMON = "amt";
    public static String TID_KEY = "tid";
    public static String TXN_KEY = "txn";

    /**
     * These provider-specific cached slots start null and are filled by other code; nothing in
     * this class assigns them.
     */
    public static PrefsStore cachedIpayStore = null;
    public static PrefsStore cachedIpaySecondStore = null;
    public static RequestPayload cachedIpayRequestPayload = null;
    public static SettingsStore cachedSettingsStore = null;

    // ========== IPAY DMR Provider ==========
    public static String ipayProvider = "IPAY";
    public static String IPAY_BASE_URL = "https://www.mobiletopup.example/";
    public static String IPAY_API_V5_PATH = "ws/mobile/v5/";
    public static String IPAY_DMR_PATH = "ws/ipaydmrv2/";
    /**
     * The IPAY URLs are joined like the RBL ones: a base with a trailing slash, then
     * "ws/ipaydmrv2/", then the method name.
     */
    public static final String IPAY_REMITTER_DETAILS_URL = IPAY_BASE_URL + IPAY_DMR_PATH + "remitter_details";
    public static final String IPAY_REMITTER_URL = IPAY_BASE_URL + IPAY_DMR_PATH + "remitter";
    public static final String IPAY_REMITTER_VALIDATE_URL = IPAY_BASE_URL + IPAY_DMR_PATH + "remitter_validate";
    public static final String IPAY_IFSC_URL = IPAY_BASE_URL + IPAY_DMR_PATH + "getifsc";
    public static final String IPAY_BANK_DETAILS_URL = IPAY_BASE_URL + IPAY_DMR_PATH + "bank_details";
    public static final String IPAY_HISTORY_URL = IPAY_BASE_URL + IPAY_DMR_PATH + "gethistoryipaydmr";
    public static final String IPAY_BENEFICIARY_REGISTER_URL = IPAY_BASE_URL + IPAY_DMR_PATH + "beneficiary_register";
    public static final String IPAY_BENEFICIARY_RESEND_OTP_URL = IPAY_BASE_URL + IPAY_DMR_PATH + "beneficiary_resend_otp";
    public static final String IPAY_BENEFICIARY_REGISTER_VALIDATE_URL = IPAY_BASE_URL + IPAY_DMR_PATH + "beneficiary_register_validate";
    public static final String IPAY_RECHARGE_URL = IPAY_BASE_URL + IPAY_API_V5_PATH + "Recharge";
    public static final String IPAY_BENEFICIARY_REMOVE_URL = IPAY_BASE_URL + IPAY_DMR_PATH + "beneficiary_remove";
    public static final String IPAY_BENEFICIARY_REMOVE_VALIDATE_URL = IPAY_BASE_URL + IPAY_DMR_PATH + "beneficiary_remove_validate";
    public static final String IPAY_SEND_REFUND_OTP_URL = IPAY_BASE_URL + IPAY_DMR_PATH + "sendrefundotp";
    public static final String IPAY_VERIFY_REFUND_OTP_URL = IPAY_BASE_URL + IPAY_DMR_PATH + "verifyrefundotp";
    public static final String IPAY_TRANSFER_LIMIT_URL = IPAY_BASE_URL + IPAY_DMR_PATH + "/getremitterrransferlimit";
    public static final String IPAY_RECHARGE_IPAY_URL = IPAY_BASE_URL + IPAY_API_V5_PATH + "rechargeipay";
    /**
     * These two KYC URLs are not final, unlike the IPAY URLs around them, so they can be
     * reassigned at runtime.
     */
    public static String IPAY_KYC_REMITTER_URL = IPAY_BASE_URL + IPAY_DMR_PATH + "kyc_remitter";
    public static String IPAY_KYC_REMITTER_VALIDATE_URL = IPAY_BASE_URL + IPAY_DMR_PATH + "kyc_remitter_validate";
    public static String IPAY_UPLOAD_KYC_MESSAGE = "Upload KYC to increase limit";
    public static String IPAY_KYC_PENDING_MESSAGE = "Your KYC details Pending For Approval.....";
    public static final String IPAY_BANKS_URL = IPAY_BASE_URL + IPAY_DMR_PATH + "getbanks";
    public static String IPAY_ACC_HOLDERS_NAME_KEY = "acname";
    public static String IPAY_BANK_KEY = "bank";
    public static String IPAY_IFSC_KEY = "ifsc";
    public static String IPAY_ACC_NO_KEY = "acno";

    // ========== DMR Register Specific ==========
    public static String DMR_COUNTRY_CODE_PREFIX = "+91 ";
    public static String DMR_OTP_VERIFICATION_LABEL = "Otp verification...";
    /**
     * Each limit label puts its word on one line and the rupee sign on the next, ready for an
     * amount to be appended.
     */
    public static String DMR_TOTAL_LIMIT_LABEL = "Total Limit\n\u20b9 ";
    public static String DMR_CONSUMED_LIMIT_LABEL = "Consumed\n\u20b9 ";
    public static String DMR_REMAINING_LIMIT_LABEL = "Remaining\n\u20b9 ";
    public static String DMR_MOBILE_NUMBER_KEY = "mobile_number";
    public static String DMR_AADHAAR_NUMBER_KEY = "aadhaar_number";
    public static String DMR_AADHAAR_CARD_KEY = "aadhaar_card";
    public static String DMR_ACCOUNT_KEY = "account";
    public static String DMR_FILENAME_KEY = "filename";
    public static String DMR_OUTLET_ID_KEY = "outletid";

    // ========== DMR6 Provider URLs & Keys ==========
    public static String DMR6_PROVIDER = "DMR6";
    public static String DMR6_BASE_URL = "https://www.mobiletopup.example/";
    public static String DMR6_API_PATH = "ws/dmr6/";
    public static final String DMR6_REMITTER_DETAILS_URL = DMR6_BASE_URL + DMR6_API_PATH + "remitter_details";
    public static final String DMR6_REMITTER_URL = DMR6_BASE_URL + DMR6_API_PATH + "remitter";
    public static final String DMR6_REMITTER_VALIDATE_URL = DMR6_BASE_URL + DMR6_API_PATH + "remitter_validate";
    public static final String DMR6_BANK_DETAILS_URL = DMR6_BASE_URL + DMR6_API_PATH + "bank_details";
    public static final String DMR6_IFSC_URL = DMR6_BASE_URL + DMR6_API_PATH + "getifsc";
    public static final String DMR6_HISTORY_URL = DMR6_BASE_URL + DMR6_API_PATH + "gethistoryipaydmr";
    public static final String DMR6_BENEFICIARY_REGISTER_URL = DMR6_BASE_URL + DMR6_API_PATH + "beneficiary_register";
    public static final String DMR6_BENEFICIARY_RESEND_OTP_URL = DMR6_BASE_URL + DMR6_API_PATH + "beneficiary_resend_otp";
    public static final String DMR6_BENEFICIARY_REGISTER_VALIDATE_URL = DMR6_BASE_URL + DMR6_API_PATH + "beneficiary_register_validate";
    public static final String DMR6_BENEFICIARY_REMOVE_URL = DMR6_BASE_URL + DMR6_API_PATH + "beneficiary_remove";
    public static final String DMR6_BENEFICIARY_REMOVE_VALIDATE_URL = DMR6_BASE_URL + DMR6_API_PATH + "beneficiary_remove_validate";
    public static final String DMR6_SEND_REFUND_OTP_URL = DMR6_BASE_URL + DMR6_API_PATH + "sendrefundotp";
    public static final String DMR6_VERIFY_REFUND_OTP_URL = DMR6_BASE_URL + DMR6_API_PATH + "verifyrefundotp";
    public static final String DMR6_TRANSFER_LIMIT_URL = DMR6_BASE_URL + DMR6_API_PATH + "/getremitterrransferlimit";
    /**
     * These two are built from IPAY_API_V5_PATH, not from a DMR6 path, so editing IPAY_API_V5_PATH
     * changes them as well. While DMR6_BASE_URL equals IPAY_BASE_URL, they produce the same
     * strings as IPAY_RECHARGE_URL and IPAY_RECHARGE_IPAY_URL.
     */
    public static final String DMR6_RECHARGE_URL = DMR6_BASE_URL + IPAY_API_V5_PATH + "Recharge";
    public static final String DMR6_RECHARGE_IPAY_URL = DMR6_BASE_URL + IPAY_API_V5_PATH + "rechargeipay";
    /**
     * This is built from API_BASE_URL, so unlike the DMR6 URLs above it follows the site.url
     * property.
     */
    public static String CALCULATE_DISCOUNT_URL = API_BASE_URL + "/calculatediscount";

    // ========== Recharge Request Keys ==========
    public static String BANK_CODE_KEY = "bank_code";
    public static String TXN_ID_KEY = "txnid";
    public static String TRAN_ID_KEY = "tranid";
    public static String UNIQUE_REF_ID_KEY = "uniqueRefId";
    public static String AUTH_TOKEN_KEY = "authtoken";
    public static String KEY_PARAM = "key";

    /**
     * This copies SITE_URL's value at class initialisation; later assignments to either field do
     * not affect the other.
     */
    public static String rechargesSiteUrl = SITE_URL;

    // ==================== MPlan Settings Keys & Constants ====================

    // Default Plans Settings Keys
    public static String MPLAN_URL = "MPLAN_URL";
    public static String MPLAN_CIRCLE = "MPLAN_CIRCLE";
    public static String MPLAN_DTH_OP = "MPLAN_DTH_OP";
    public static String MPLAN_OP = "MPLAN_OP";

    // Cached Activity States
    public static AmountCallback cachedPlanDetailStore = null;
    public static AmountCallback cachedPlanStore = null;

    // Plan Type Settings Keys
    public static String inputNumberKey = "INPUTNUMBER";
    public static String mobileTypeKey = "MOBILE";
    public static String dthTypeKey = "DTH";

    // Plan Item Settings Keys
    public static String mplanTokenKey = "MPLAN_TOKEN";
    public static String MPLAN_CIRCLE_PARAM = "MPLAN_CIRCLE";
    public static String mplanOperatorParamKey = "MPLAN_OP";
    public static String mplanNumberKey = "MPLAN_NO";

    /**
     * SIMPLE_ROFFER, SIMPLE and ROFFER are distinct tokens, and the combined one is not built from
     * the other two.
     */
    public static String simpleROfferKey = "SIMPLE_ROFFER";
    public static String simpleTypeKey = "SIMPLE";
    public static String rOfferTypeKey = "ROFFER";
    public static String PLAN_TYPE_KEY = "type";
    public static String opCodeKey = "OPCODE";
    public static String opIconKey = "OPICON";
    public static String opNameKey = "OPNAME";
    /**
     * This is declared long, so 3600L * 1000 gives 3,600,000 milliseconds in long arithmetic and
     * larger multiples do not overflow int.
     */
    public static long HOUR_IN_SECONDS = 3600L;

    // ========== KYC Keys ==========
    public static String KYC_AADHAAR_NUMBER_KEY = "aadhaarnumber";
    public static String KYC_AADHAAR_FRONT_KEY = "aadhaarcopyfront";
    public static String KYC_AADHAAR_BACK_KEY = "aadhaarcopyback";
    public static String KYC_PROFILE_IMAGE_KEY = "profileimage";
    public static String KYC_SHOP_IMAGE_KEY = "shopimage";
    public static String KYC_PAN_CARD_KEY = "pancard";
    public static PrefsStore cachedKycStore = null;
    public static SettingsStore cachedConfigStore = null;

    // ========== DMT URLs & Keys ==========
    public static String DMT_BASE_URL = "https://www.mobiletopup.example/ws/dmt";
    public static String DMT_GET_BENEFICIARIES_URL = DMT_BASE_URL + "/getbeneficiaries";
    public static String DMT_ADD_BENEFICIARY_URL = DMT_BASE_URL + "/addbeneficiary";
    public static String DMT_VERIFY_BANK_ACCOUNT_URL = DMT_BASE_URL + "/verifybankaccount";
    public static String DMT_VERIFY_UPI_URL = DMT_BASE_URL + "/verifyupi";
    public static String DMT_GET_BALANCE_URL = DMT_BASE_URL + "/getBalance";
    public static String DMT_TRANSACTIONS_URL = DMT_BASE_URL + "/gettransactions";
    public static String DMT_DELETE_BENEFICIARY_URL = DMT_BASE_URL + "/deletebeneficiary";
    public static String DMT_INITIATE_IMPS_URL = DMT_BASE_URL + "/initiateimps";
    public static String DMT_TRANSFERER_KEY = "transferer";
    public static String DMT_BID_KEY = "bid";
    public static String DMT_BENE_MOBILE_KEY = "benemobile";
    public static String DMT_ACC_NAME_KEY = "acname";
    public static String DMT_ACC_NO_KEY = "acno";
    public static String DMT_IFSC_KEY = "ifsc";
    public static String DMT_UPI_HANDLE_KEY = "upihandle";
    /**
     * Latitude and longitude travel under a single parameter name, so both must be packed into one
     * string.
     */
    public static String LAT_LONG_KEY = "latlong";
    public static String ID_PROOF_TYPE_KEY = "idprooftype";
    public static String ID_PROOF_NUMBER_KEY = "idproofnumber";
    public static boolean DMT_DEFAULT_FLAG = true;
    public static String ACCOUNT_NO_KEY = "accountno";
    public static String BENE_ID_KEY = "beneid";

    // ========== Settlement ==========
    public static String MENU_SETTLEMENT = "Settlement";
    public static String ADD_SETTLEMENT_ACCOUNT_URL = API_BASE_URL + "/addsettlementaccount";
    public static String GET_SETTLEMENT_ACCOUNTS_URL = API_BASE_URL + "/getsettlementaccounts";
    public static String DO_SETTLEMENT_URL = API_BASE_URL + "/dosettlement";
    public static String DELETE_SETTLEMENT_ACCOUNT_URL = API_BASE_URL + "/deletesettlementaccount";
    public static PrefsStore cachedSettlementStore = null;

    // ========== Paytm & Payment Modes ==========
    public static String MENU_PAYTM_ADD_WALLET = "Paytm Add Wallet";
    public static String PAYTM_PG_CHARGES_URL = API_BASE_URL + "/getpaytmpgcharges";
    /**
     * The URL ends with "ORDERID=", and paytmResponseParam begins with "&", so paytmCallbackUrl +
     * "A1" + paytmResponseParam + "X" gives "...callbackpgapp.ashx?ORDERID=A1&RESPONSE=X".
     */
    public static String paytmCallbackUrl = SITE_URL + "/integrations/PayTM/callbackpgapp.ashx?ORDERID=";
    public static String paytmResponseParam = "&RESPONSE=";
    public static String LABEL_CHARGES = "Charges : ";
    /**
     * Payment-mode tokens are lower-case strings, and equals comparisons against them are
     * case-sensitive.
     */
    public static String PAY_MODE_UPI = "upi";
    public static String PAY_MODE_DC_UPI = "dcupi";
    public static String PAY_MODE_CC_WALLET = "ccwallet";
    public static String PAY_MODE_NET_BANKING = "netbanking";
    public static String PAY_MODE_GATEWAY = "gateway";
    public static String MENU_GATEWAY_FUND_RECEIVED_STATEMENT = "Main Gateway Fund Received Statement";
    public static String MENU_DMR_GATEWAY_FUND_RECEIVED_STATEMENT = "DMR Gateway Fund Received Statement";
    /**
     * The trailing "?" means a query string appended to it must not begin with another "?".
     */
    public static String paytmUpiIntentUrl = API_BASE_URL + "/paytmchecksumupiintent?";

    // ========== KYC Verification ==========
    public static String KYC_INITIATE_URL = "https://www.kycportal.example/ws/ipaykycv2/initiate";
    public static String KYC_VALIDATE_URL = "https://www.kycportal.example/ws/ipaykycv2/validate";
    public static String OTP_REFERENCE_ID_KEY = "otpReferenceID";
    public static String HASH_KEY = "hash";
    public static String BANK_ACCOUNT_NO_KEY = "bankAccountNo";
    public static String BANK_IFSC_KEY = "bankIfsc";

    // ========== Invoices & Referrals ==========
    public static String PDF_TYPE_QUERY = "?type=pdf";
    public static String AEPS_INVOICE_URL = SITE_URL + "/Public/InvoiceAEPS/";
    public static String INVOICE_URL = SITE_URL + "/Public/Invoice/";
    public static String REFERRAL_CODE_KEY = "referralcode";
    /**
     * The trailing slash means a referral code appends directly as the final path segment:
     * REFERRAL_URL + code.
     */
    public static String REFERRAL_URL = SITE_URL + "/refer/";
    public static String REFERRAL_INSIGHTS_URL = API_BASE_URL + "/referralinsights";
    public static String REFERRAL_INSIGHTS_CLICKS_URL = API_BASE_URL + "/referralinsightsclicks";
    public static String REFERRAL_INSIGHTS_USERS_URL = API_BASE_URL + "/referralinsightsusers";
}
