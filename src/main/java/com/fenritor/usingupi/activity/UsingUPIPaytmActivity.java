/*
 * Lets the user enter an amount, asks a server for a UPI payment deep link, opens a UPI app with
 * it, and then asks the server to verify the outcome. A click on btn_add runs validateAmount, then
 * initiatePayment, which posts the amount with OkHttp. handleResponse then parses the reply on the
 * main thread, stores orderId and starts an app chooser. When the chosen app returns,
 * onActivityResult calls verifyTransactionStatus, which sends orderId and the returned data
 * through GetRequester; the reply arrives in onResponse. The orderId field links the start of a
 * payment to its verification, and selectedTab sets the account type sent with each payment
 * request.
 */
package com.fenritor.usingupi.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import listener.OperatorCallback;

import com.fenritor.R;

import androidx.appcompat.app.AppCompatDelegate;

import app.config.AppConstants;
import app.config.LocalStore;
import app.config.NetworkUtil;

import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import logging.AppLogger;

import app.login.GetRequester;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import prefs.AppPreferences;

@SuppressWarnings("deprecation")
public class UsingUPIPaytmActivity extends AppCompatActivity implements OnClickListener, OperatorCallback {

    public static final String TAG = UsingUPIPaytmActivity.class.getSimpleName();
    public Context context;
    public Toolbar toolbar;
    public EditText amountInput;
    public TextView errorText;
    public LocalStore database;
    public AppPreferences sessionManager;
    public ProgressDialog progressDialog;
    public LinearLayout dmrLayout;
    public Button mainTabButton, dmrTabButton;
    /**
     * Holds "main" or "dmr", set by the tab clicks and sent as the type query parameter by
     * initiatePayment; it starts as "main" to match the initial button styling in onCreate.
     */
    public String selectedTab = "main";
    /**
     * Stays "0" until handleResponse reads an orderId from the deep link info; onActivityResult
     * then passes it to verifyTransactionStatus, so it must be set before the UPI app returns.
     */
    public String orderId = "0";
    /**
     * Points at this activity, so status replies from GetRequester come back to onResponse below.
     */
    public OperatorCallback statusCallback;
    public String lastStatus = "0", lastAmount = "0";

    static {
        // Runs once per class load, before any activity instance inflates its layout, so that
        // AppCompat can load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /*
     * Life Cycle Method
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The keyboard stays hidden on entry; focusAmountInput switches this to always visible
        // when validation fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_paytmupi);
        context = UsingUPIPaytmActivity.this;
        statusCallback = this;

        sessionManager = new AppPreferences(getApplicationContext());
        database = new LocalStore(getApplicationContext());

        progressDialog = new ProgressDialog(context);
        // Not cancelable, so the user can't dismiss the dialog while a payment or status request
        // is in flight; only dismissProgress closes it.
        progressDialog.setCancelable(false);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.using_upi_paytm));
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        amountInput = findViewById(R.id.input_amount);
        errorText = findViewById(R.id.errorinputAmount);
        dmrLayout = findViewById(R.id.dmr_view);
        mainTabButton = findViewById(R.id.main);
        dmrTabButton = findViewById(R.id.dmr);

        mainTabButton.setTextColor(Color.WHITE);
        mainTabButton.setBackground(ContextCompat.getDrawable(context, R.drawable.abc_android_selector_iconcolor));
        dmrTabButton.setTextColor(Color.BLACK);
        dmrTabButton.setBackground(ContextCompat.getDrawable(context, R.drawable.abc_android_edittext_icon));

        // Only the exact string "true" shows the DMR tab; any other value, including "True", hides
        // it.
        if (sessionManager.isDmrEnabled().equals("true")) {
            dmrLayout.setVisibility(View.VISIBLE);
        } else {
            dmrLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.main).setOnClickListener(this);
        findViewById(R.id.dmr).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // The two tab cases only swap the selected and unselected styles and record
                // selectedTab; nothing is sent until btn_add is pressed.
                case R.id.main:
                    try {
                        selectedTab = "main";
                        mainTabButton.setTextColor(Color.WHITE);
                        findViewById(R.id.main).setBackground(ContextCompat.getDrawable(context, R.drawable.abc_android_selector_iconcolor));
                        dmrTabButton.setTextColor(Color.BLACK);
                        findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(context, R.drawable.abc_android_edittext_icon));

                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().recordException(e);
                    }
                    break;
                case R.id.dmr:
                    try {
                        selectedTab = "dmr";
                        mainTabButton.setTextColor(Color.BLACK);
                        findViewById(R.id.main).setBackground(ContextCompat.getDrawable(context, R.drawable.abc_android_edittext_icon));
                        dmrTabButton.setTextColor(Color.WHITE);
                        findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(context, R.drawable.abc_android_selector_iconcolor));
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().recordException(e);
                    }
                    break;

                case R.id.btn_add:
                    // The trimmed text is passed on as the amount, so " 100 " is sent as "100".
                    if (validateAmount()) {
                        initiatePayment(sessionManager, selectedTab, "upi", amountInput.getText().toString().trim());
                    }
                    break;
            }
        } catch (Exception e) {
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /**
     * Builds a multipart form whose single field is TXN_AMOUNT, and puts the token, type and mode
     * in the query string. With accountType "dmr" and otpType "upi", the query ends in
     * "&format=json&type=dmr&mode=upi". The call runs asynchronously, so this method returns
     * before the reply arrives, while the progress dialog is still showing.
     */
    public void initiatePayment(final AppPreferences sessionManager, String accountType, String otpType, String amount) {
        try {
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            showProgress();

            OkHttpClient client = new OkHttpClient().newBuilder().build();
            MediaType mediaType = MediaType.parse("text/plain");
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)

                    .addFormDataPart("TXN_AMOUNT", amount)
                    .build();

            String urlStr = AppConstants.paytmUpiIntentUrl +
                    AppConstants.apiTokenKey + "=" + sessionManager.getApiToken() +
                    "&format=json&type=" + accountType +
                    "&mode=" + otpType;

            // The full URL carries the API token, so only the base URL is logged
            if (AppConstants.isEnabled)
                Log.e("U", AppConstants.paytmUpiIntentUrl);

            Request request = new Request.Builder()
                    .url(urlStr)
                    .method("POST", body)
                    .build();
            // OkHttp calls these callbacks on a background thread, so every dialog and the chooser
            // launch are posted to the main looper.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    dismissProgress();
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            new SweetAlertDialog(context, 3).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.server)).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        dismissProgress();
                        if (AppConstants.isEnabled) Log.e("R", response.toString());
                        ResponseBody responseBody = response.body();

                        // A non-2xx reply is turned into an exception. It is shown as an error, and the
                        // progress dialog is already gone by then.
                        if (!response.isSuccessful())
                            throw new IOException("Unexpected code " + response);

                        // With a null body no dialog or chooser appears; the user is left on the
                        // screen with the progress dialog already dismissed.
                        if (responseBody != null)
                            handleResponse(responseBody.string());
                    } catch (Exception e) {
                        // Every failure path inside onResponse, from a bad status code to a read
                        // error, ends up in the same generic server error dialog as a network
                        // failure.
                        onFailure(call, new IOException(e));
                    }
                }
            });
        } catch (Exception e) {
            dismissProgress();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().recordException(e);
            e.printStackTrace();

        }
    }

    public final boolean validateAmount() {
        try {
            // Only emptiness is checked: whitespace alone fails, but any non-empty text, such as
            // "0", passes on to the request.
            if (amountInput.getText().toString().trim().length() < 1) {
                errorText.setText(getString(R.string.err_msg_rbl_amt));
                errorText.setVisibility(View.VISIBLE);
                focusAmountInput(amountInput);
                return false;
            } else {
                errorText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().recordException(e);
            return false;
        }

        return true;
    }

    /**
     * The soft input mode changes only when the view actually takes focus.
     */
    public final void focusAmountInput(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /*
     * Helper Methods
     */
    public final void showProgress() {
        // The isShowing guards make showProgress and dismissProgress safe to call twice, as
        // happens when the request callback and handleResponse both dismiss.
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public final void dismissProgress() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    @SuppressLint("HandlerLeak")
    public void handleResponse(final String response) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        dismissProgress();
                        JSONObject responseObject = null;
                        // These defaults apply when a key is missing. An absent statuscode stays
                        // "", which is not "SUCCESS", so the error dialog shows an empty title
                        // with status "0".
                        String statuscode = "", status = "0", paytmintent_response = "{}";

                        responseObject = new JSONObject(response);
                        if (responseObject.has("statuscode"))
                            statuscode = responseObject.getString("statuscode");
                        if (responseObject.has("status"))
                            status = responseObject.getString("status");
                        if (responseObject.has("paytmintent_response"))
                            paytmintent_response = responseObject.getString("paytmintent_response");

                        if (statuscode.equals("SUCCESS")) {

                            if (responseObject.has("paytmintent_response")) {

                                JSONObject rObj1 = new JSONObject(responseObject.getString("paytmintent_response"));
                                JSONObject genInfo = new JSONObject(rObj1.getString("body"));
                                JSONObject deepLinkInfo = new JSONObject(genInfo.getString("deepLinkInfo"));

                                // The default deep link is used when deepLinkInfo has no deepLink
                                // key; an empty deepLink value from the server skips the chooser
                                // altogether.
                                String deepLink = "upi://pay";
                                // The status variable is reused here to hold the orderId, which
                                // defaults to "0" when deepLinkInfo has none.
                                status = "0";

                                if (deepLinkInfo.has("deepLink"))
                                    deepLink = deepLinkInfo.getString("deepLink");
                                if (deepLinkInfo.has("orderId"))
                                    status = deepLinkInfo.getString("orderId");

                                orderId = status;

                                if (!deepLink.isEmpty()) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(deepLink));
                                    Intent chooser = Intent.createChooser(intent, "Pay with...");
                                    // The request code 4400 started here is the one
                                    // onActivityResult checks.
                                    startActivityForResult(chooser, 4400, null);
                                }

                            }
                        } else {
                            new SweetAlertDialog(context, 3).setTitleText(statuscode).setContentText(status).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().recordException(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().recordException(e);
        }
    }

    /**
     * Both branches and the null check do the same thing: the stored orderId is verified, with the
     * returned data URI as text, or the literal "null" when no data came back, for example after
     * the user backs out of the UPI app.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            if (AppConstants.isEnabled)
                Log.e("Payment", requestCode + " resultCode = " + resultCode + " data = " + data);

            if (requestCode == 4400) {
                if (data != null) {
                    verifyTransactionStatus(orderId, data.getDataString());

                } else {
                    verifyTransactionStatus(orderId, "null");
                }
            } else {
                if (data != null) {
                    verifyTransactionStatus(orderId, data.getDataString());

                } else {
                    verifyTransactionStatus(orderId,"null");
                }
            }
        } catch (Exception e) {
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public final void verifyTransactionStatus(String orderId, String response) {
        try {
            if (NetworkUtil.NetworkHelper.isConnected(context)) {
                progressDialog.setMessage(getString(R.string.msg_verifying_status));
                showProgress();

                // A null response becomes the text "null", because URLEncoder.encode throws on
                // null.
                if (response == null) response = "null";
                Map<String, String> params = new HashMap<String, String>();
                // The orderId is appended raw, while only the app's response is URL-encoded. For
                // orderId "0" and response "a b", the URL is paytmCallbackUrl + "0" +
                // paytmResponseParam + "a+b".
                String URI = AppConstants.paytmCallbackUrl + orderId + AppConstants.paytmResponseParam + URLEncoder.encode(response, "UTF-8");
                // The progress dialog stays up until GetRequester calls back into onResponse
                // through statusCallback.
                GetRequester.getInstance(context).request(statusCallback, URI, params);


            } else {
                // When offline no request is made and the progress dialog is never shown, so
                // nothing needs dismissing.
                new SweetAlertDialog(context, 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String status, String message) {
        try {
            dismissProgress();

            // Calling equals on status throws if it is null; the catch below then logs the error,
            // and no dialog appears.
            if (status.equals("ORDERID")) {
                new SweetAlertDialog(context, 2).setTitleText(status).setContentText(message).show();
                amountInput.setText("");
            } else if (!status.equals("PENDING")) {
                SweetAlertDialog dialog;

                if (status.equals("FAILED")) {
                    dialog = new SweetAlertDialog(context, 1).setTitleText(status).setContentText(message);
                } else {
                    dialog = new SweetAlertDialog(context, 1).setTitleText(status).setContentText(message);
                }
                dialog.show();
            } else {
                new SweetAlertDialog(context, 2).setTitleText(status).setContentText(message).show();
                amountInput.setText("");
            }
            amountInput.setText("");
        } catch (Exception e) {
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly instead of super.onBackPressed, so the toolbar navigation icon and
        // the back key both close this screen the same way.
        UsingUPIPaytmActivity.this.finish();
    }

}
