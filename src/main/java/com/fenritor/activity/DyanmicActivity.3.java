package com.fenritor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenritor.R;

import app.config.AppConstants;
import app.config.NetworkUtil;
import app.login.PostRequester;
import preferences.AppPreferences;

import j8.g_2;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import listener.ActionListener;
import listener.OperatorCallback;
import tf.c_2;

public class DyanmicActivity extends AppCompatActivity implements View.OnClickListener, ActionListener, OperatorCallback {

    public static final String TAG = DyanmicActivity.class.getSimpleName();
    public Context context;
    public AppPreferences appSettings;
    public String accountNumber = "";
    public ProgressDialog progressDialog;
    public String serviceType = "Recharge";

    public LinearLayout containerLayout;
    public LinearLayout listLayout;
    public LinearLayout mainLayout;

    public ListView fileListView;
    public ArrayList<String> dataList;
    public ArrayAdapter<String> fieldAdapter;

    public TextView headerText;
    public ImageView iconImage;
    public TextView infoText;

    public EditText mobileNumberInput, customerNumberInput;
    public EditText amountInput3;
    public TextView balanceText;
    public TextView amountHintView;
    public TextView customerNumberError;
    public TextView amountError;

    /**
     * Used as the smallest allowed mobile number length, not as an amount.
     */
    public int minAmount = 1;
    public int maxDigits = 9;
    public String invalidPrefix = "invalid ";

    /**
     * Lowest accepted amount, inclusive, used with maxAmount in validateAmount.
     */
    public int minAmount2 = 1;
    public int maxAmount = (int) 100000;
    public String amountError2 = "invalid ";

    public boolean field1Visible= false;
    public boolean field1TextboxVisible = false;
    public EditText field1Input;

    public boolean field1MultilineVisible= false;
    public EditText field1Multiline;

    public boolean field1DropdownVisible= false;
    public EditText field1Dropdown;

    public boolean field1FileVisible= false;

    public String defaultLabel = "invalid ";
    /**
     * The file value for field group 1; the mandatory check calls length() on it, so null makes
     * that check fail through the exception path.
     */
    public String group1Value = null;
    public boolean field1Mandatory = false;

    public boolean field2Visible= false;
    public boolean field2TextboxVisible = false;
    public EditText field2Textbox;
    public boolean field2MultilineVisible= false;
    public EditText field2Multiline;
    public boolean field2DropdownVisible= false;
    public EditText field2Dropdown;
    public boolean field2FileVisible= false;
    public String field2Error = "invalid ";

    public String firstOtherValue = null;
    public boolean field2Mandatory = false;

    public boolean field3Visible= false;
    public boolean field3TextboxVisible = false;
    public EditText field3Textbox;
    public boolean field3MultilineVisible= false;
    public EditText field3Multiline;
    public boolean field3DropdownVisible= false;
    public EditText field3Dropdown;
    public boolean field3FileVisible= false;

    public String defaultLabelTwo = "invalid ";
    public String group4Value = null;
    public boolean field3Mandatory = false;

    public boolean field4Visible= false;
    public boolean field4TextboxVisible = false;
    public EditText field4Textbox;
    public boolean field4MultilineVisible= false;
    public EditText field4Multiline;
    public boolean field4DropdownVisible= false;
    public EditText field4Dropdown;
    public boolean field4FileVisible= false;
    public String field4Error = "invalid ";
    public String field4Label = "";

    public String group5Value = null;
    public boolean field4Mandatory = false;

    public boolean field5Visible= false;
    public boolean field5TextboxVisible = false;
    public EditText field5Textbox;
    public boolean field5MultilineVisible= false;
    public EditText field5Multiline;
    public boolean field5DropdownVisible= false;
    public EditText field5Dropdown;
    public boolean field5FileVisible= false;
    public String defaultLabelOne = "invalid ";
    public String field5Label = "";
    public String fourthOtherValue = null;
    public boolean field5Mandatory = false;

    public boolean field6Visible= false;
    public boolean field6TextboxVisible = false;
    public EditText field6Textbox;
    public boolean field6MultilineVisible= false;
    public EditText field6Multiline;
    public boolean field6DropdownVisible= false;
    public EditText field6Dropdown;
    public boolean field6FileVisible= false;
    public String field6Error = "invalid ";

    public String defaultValueOne = null;
    public boolean field6Mandatory = false;

    public boolean field10Visible= false;
    public boolean field10TextboxVisible = false;
    public EditText field10Textbox;
    public boolean field10MultilineVisible= false;
    public EditText field10Multiline;
    public boolean field10DropdownVisible= false;
    public EditText field10Dropdown;
    public boolean field10FileVisible= false;

    public String field10Error = "invalid ";

    public String fallbackText = null;
    public boolean field10Mandatory = false;

    /**
     * paymentListener receives the recharge result from PostRequester; it must be set before
     * performRecharge runs.
     */
    public ActionListener paymentListener;

    public double balanceAmount = 0.0;

    /**
     * Set back to "main" by refreshBalance.
     */
    public String currentScreen = "main";

    /**
     * Sends the recharge request only when the device is online. The customer number is read from
     * the input here rather than passed in, so validateCustomerNumber must run first: it clears
     * the field when the number is not required. The response goes to paymentListener, not to this
     * activity.
     */
    public final void performRecharge(String fieldOne, String fieldNine, String fieldFive, String fieldTwo,
                                 String fieldFour, String fieldSix, String fieldEight, String fieldSeven,
                                 String fieldTen, String rechAmount, String locFieldOne, String locFieldTwo,
                                 String locFieldThree) {
        try {
            if (NetworkUtil.NetworkHelper.isConnected(context)) {
                progressDialog.setMessage(AppConstants.LOADING_MESSAGE);
                // The dialog is shown before the request is sent; handlePaymentResponse dismisses
                // it.
                showProgress();

                Map<String, String> params = new HashMap<>();
                // Every call sends the auth token from preferences along with the form values.
                params.put(AppConstants.KEY_AUTH_TOKEN, appSettings.getAuthToken());
                params.put(AppConstants.KEY_FIELD_ONE, fieldOne);
                params.put(AppConstants.KEY_FIELD_FIVE, fieldFive);
                params.put(AppConstants.KEY_FIELD_NINE, fieldNine);
                params.put(AppConstants.KEY_CUSTOMER_NUMBER, customerNumberInput.getText().toString().trim());
                params.put(AppConstants.KEY_FIELD_TWO, fieldTwo);
                params.put(AppConstants.KEY_FIELD_FOUR, fieldFour);
                params.put(AppConstants.KEY_FIELD_SIX, fieldSix);
                params.put(AppConstants.KEY_FIELD_EIGHT, fieldEight);
                params.put(AppConstants.KEY_FIELD_SEVEN, fieldSeven);
                params.put(AppConstants.KEY_FIELD_TEN, fieldTen);
                params.put(AppConstants.KEY_AMOUNT, rechAmount);
                params.put(AppConstants.KEY_LOC_FIELD_ONE, locFieldOne);
                params.put(AppConstants.KEY_LOC_FIELD_TWO, locFieldTwo);
                params.put(AppConstants.KEY_LOC_FIELD_THREE, locFieldThree);
                params.put(AppConstants.KEY_FORMAT, AppConstants.FORMAT_VALUE);
                PostRequester.getInstance(context).sendRequest(paymentListener, AppConstants.RECHARGE_URL, params);

            } else {

                new c_2(context, 3)
                        .p(getString(R.string.oops))
                        .n(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            g_2.a().c(TAG + "  oRC");
            g_2.a().d(e);
        }
    }

    /**
     * Opens the image picker with the given request code so the result can be matched to the field
     * that asked for it. The directories listed are the app's own external, cache and files
     * locations.
     */
    public void openImagePicker(int requestCode) {
        try {

            ba.a_2.b(this)
                    .g()
                    .e()
                    .f(1024)
                    .k(1080, 1080)
                    .l(getExternalFilesDir(null))
                    .l(getExternalFilesDir(Environment.DIRECTORY_DCIM))
                    .l(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
                    .l(getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                    .l(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ImagePicker"))
                    .l(getExternalFilesDir("ImagePicker"))
                    .l(new File(getExternalCacheDir(), "ImagePicker"))
                    .l(new File(getCacheDir(), "ImagePicker"))
                    .l(new File(getFilesDir(), "ImagePicker"))
                    .n(requestCode);

        } catch (Exception e) {
            e.printStackTrace();
            g_2.a().c(TAG);
            g_2.a().d(e);
        }
    }

    /**
     * Resets the screen to "main" and shows the stored balance. A balance that does not parse
     * leaves the old balanceAmount and text in place, because the exception is only printed.
     */
    public void refreshBalance() {
        try {
            currentScreen="main";
            balanceAmount = Double.parseDouble(appSettings.getBalance());
            balanceText.setText(AppConstants.CURRENCY_PREFIX+Double.valueOf(appSettings.getBalance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Utility method to show keyboard
    public final void focusAndShowKeyboard(View view) {
        // The keyboard is forced visible only when the view actually takes focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * This check keeps show() from being called on a dialog that is already showing.
     */
    public final void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * The response may come in on a background thread, so all parsing and UI work is posted to the
     * main looper.
     */
    public void handlePaymentResponse(String response) {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The progress dialog is dismissed before parsing, so it closes even when
                        // the response is malformed.
                        dismissProgressDialogNow(DyanmicActivity.this);
                        if(AppConstants.DEBUG){
                            Log.e("R",response.toString());
                        }
                        JSONObject serverResp = new JSONObject(response);
                        // A missing statuscode becomes an empty string, which never equals
                        // "SUCCESS", so the error dialog is shown.
                        String statusCode = serverResp.has("statuscode") ? serverResp.getString("statuscode") : "";
                        String message = serverResp.has("status") ? serverResp.getString("status") : "0";

                        if (statusCode.equals("SUCCESS")) {
                            // A SUCCESS response without paytmintent_response does nothing after
                            // the dialog closes.
                            if (serverResp.has("paytmintent_response")) {
                                // The nested objects arrive as JSON strings, so each level is
                                // parsed again; a missing key throws and is logged by the catch
                                // below.
                                JSONObject paytmResp = new JSONObject(serverResp.getString("paytmintent_response"));

                                JSONObject bodyResp = new JSONObject(paytmResp.getString("body"));

                                JSONObject deepLinkInfoObject = new JSONObject(bodyResp.getString("deepLinkInfo"));
                                String deepLink = deepLinkInfoObject.has("deepLink") ? deepLinkInfoObject.getString("deepLink") : "upi://pay";
                                String orderID = deepLinkInfoObject.has("orderId") ? deepLinkInfoObject.getString("orderId") : "0";

                                String invoiceNo = orderID;

                                // The order id is passed on before the payment app is opened.
                                inputCvvZ(DyanmicActivity.this, invoiceNo);

                                // An empty deep link skips opening the payment chooser.
                                if (!deepLink.isEmpty()) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(deepLink));
                                    Intent chooser = Intent.createChooser(intent, "Pay with...");
                                    // 4400: request code for the UPI payment result
                                    startActivityForResult(chooser, 4400, null);
                                }
                            }

                        } else {
                            new c_2(context, 3)
                                    .p(statusCode)
                                    .n(message)
                                    .show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        g_2.a().d(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            g_2.a().d(e);
        }
    }


    /**
     * Checks the amount against minAmount2 and maxAmount inclusive; with the defaults, 1 and
     * 100000 pass while 0.5 and 100000.01 fail. A non-numeric amount makes parseDouble throw, and
     * the catch then returns true, so such input is not rejected here.
     */
    public final boolean validateAmount() {
        try {
            // An empty amount is rejected the same way as an out-of-range one, with the same error
            // text.
            if (amountInput3.getText().toString().trim().length() > 0) {
                // The bound is turned into text and back to a double before comparing, so
                // minAmount2 = 1 is compared as 1.0.
                if (Double.parseDouble(amountInput3.getText().toString().trim()) < Double.parseDouble(Integer.toString(minAmount2))) {
                    amountError.setText(amountError2);
                    amountError.setVisibility(View.VISIBLE);
                    focusAndShowKeyboard(amountInput3);
                    return false;
                } else if (Double.parseDouble(amountInput3.getText().toString().trim()) > Double.parseDouble(Integer.toString(maxAmount))) {
                    amountError.setText(amountError2);
                    amountError.setVisibility(View.VISIBLE);
                    focusAndShowKeyboard(amountInput3);
                    return false;
                } else {
                    amountError.setVisibility(View.GONE);
                    return true;
                }
            } else {
                amountError.setText(amountError2);
                amountError.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(amountInput3);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            g_2.a().c(TAG + "  validateAmount");
            g_2.a().d(e);
        }
        return true;
    }
    /**
     * The customer number is checked only when the preference returns exactly "true" and
     * serviceType is "Electricity". Otherwise the field is cleared and the check passes, so
     * performRecharge then sends an empty customer number.
     */
    public final boolean validateCustomerNumber() {
        try {
            if (appSettings.getCustomerNumberEnabled().equals("true") && serviceType.equals("Electricity")) {
                if (customerNumberInput.getText().toString().trim().length() < 1) {
                    customerNumberError.setText(getString(R.string.err_msg_cust_number));
                    customerNumberError.setVisibility(View.VISIBLE);
                    focusAndShowKeyboard(customerNumberInput);
                    return false;
                } else if (customerNumberInput.getText().toString().trim().length() <= 9) {
                    customerNumberError.setText(getString(R.string.err_msg_cust_numberp));
                    customerNumberError.setVisibility(View.VISIBLE);
                    focusAndShowKeyboard(customerNumberInput);
                    return false;
                } else {
                    customerNumberError.setVisibility(View.GONE);
                    return true;
                }
            } else {
                customerNumberInput.setText("");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            g_2.a().c(TAG + " VN");
            g_2.a().d(e);
        }
        // Unlike validateAmount and validateMobileNumber, an exception here counts as a failure.
        return false;
    }
    /**
     * Checks only the trimmed length of the mobile number, from minAmount to maxDigits inclusive;
     * with the defaults, 1 to 9 characters pass and an empty field fails. Digits are not checked.
     */
    public final boolean validateMobileNumber() {
        try {
            // minAmount is used here as the shortest allowed mobile number length, not as a money
            // amount.
            if (mobileNumberInput.getText().toString().trim().length() < minAmount) {
                amountHintView.setText(invalidPrefix);
                amountHintView.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(mobileNumberInput);
                return false;
            } else if (mobileNumberInput.getText().toString().trim().length() > maxDigits) {
                amountHintView.setText(invalidPrefix);
                amountHintView.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(mobileNumberInput);
                return false;
            } else {
                amountHintView.setVisibility(View.GONE);
                // Focus and the keyboard stay on the mobile field even when the number is valid.
                focusAndShowKeyboard(mobileNumberInput);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            g_2.a().c(TAG + "  validateNumber");
            g_2.a().d(e);
        }
        // If an exception is thrown, the number counts as valid.
        return true;
    }

    /**
     * An operator counts as selected only when accountNumber is neither null nor empty.
     */
    public final boolean validateOperator() {
        try {
            if (accountNumber == null || accountNumber.equals("")) {
                new c_2(context, 3)
                        .p(context.getResources().getString(R.string.oops))
                        .n(context.getResources().getString(R.string.select_op_again)).show();
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            g_2.a().c(TAG + "  validateOP");
            g_2.a().d(e);
        }
        return false;
    }

    /**
     * Each field group follows the same rule: it is checked only when it is both visible and
     * mandatory, and only the first visible input kind is checked, in the order textbox,
     * multiline, dropdown, file. For the file kind the stored value is checked instead of an
     * EditText. A null stored value makes length() throw, the catch logs it, and the method
     * returns false.
     */
    public final boolean validateFieldGroupOne() {
        try {
            if(field1Visible && field1Mandatory){
                if(field1TextboxVisible){
                    if (field1Input.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(defaultLabel).show();
                        return false;
                    }
                }
                else if(field1MultilineVisible){
                    if (field1Multiline.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(defaultLabel).show();
                        return false;
                    }
                }
                else if(field1DropdownVisible){
                    if (field1Dropdown.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(defaultLabel).show();
                        return false;
                    }
                }
                else if(field1FileVisible){
                    // group1Value holds the file choice for this group; it stays null until
                    // something assigns it.
                    if (group1Value.length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(defaultLabel).show();
                        return false;
                    }
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            g_2.a().c(TAG+" VDO");
            g_2.a().d(e);
        }
        // Any exception, including a null file value, makes the group invalid.
        return false;
    }

    /**
     * This method checks the field10 inputs and shows field10Error when a required one is empty.
     */
    public final boolean validateFieldGroupTwo() {
        try {
            if(field10Visible && field10Mandatory){
                if(field10TextboxVisible){
                    if (field10Textbox.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(field10Error).show();
                        return false;
                    }
                }
                else if(field10MultilineVisible){
                    if (field10Multiline.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(field10Error).show();
                        return false;
                    }
                }
                else if(field10DropdownVisible){
                    if (field10Dropdown.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(field10Error).show();
                        return false;
                    }
                }
                else if(field10FileVisible){
                    if (fallbackText.length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(field10Error).show();
                        return false;
                    }
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            g_2.a().c(TAG+" VDO");
            g_2.a().d(e);
        }
        return false;
    }
    /**
     * This method checks the field2 inputs, using firstOtherValue for the file kind.
     */
    public final boolean validateFieldGroupThree() {
        try {
            if(field2Visible && field2Mandatory){
                if(field2TextboxVisible){
                    if (field2Textbox.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(field2Error).show();
                        return false;
                    }
                }
                else if(field2MultilineVisible){
                    if (field2Multiline.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(field2Error).show();
                        return false;
                    }
                }
                else if(field2DropdownVisible){
                    if (field2Dropdown.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(field2Error).show();
                        return false;
                    }
                }
                else if(field2FileVisible){
                    if (firstOtherValue.length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(field2Error).show();
                        return false;
                    }
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            g_2.a().c(TAG+" VDO");
            g_2.a().d(e);
        }
        return false;
    }
    /**
     * This method checks the field3 inputs, using group4Value for the file kind and
     * defaultLabelTwo as the message.
     */
    public final boolean validateFieldGroupFour() {
        try {
            if(field3Visible && field3Mandatory){
                if(field3TextboxVisible){
                    if (field3Textbox.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(defaultLabelTwo).show();
                        return false;
                    }
                }
                else if(field3MultilineVisible){
                    if (field3Multiline.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(defaultLabelTwo).show();
                        return false;
                    }
                }
                else if(field3DropdownVisible){
                    if (field3Dropdown.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(defaultLabelTwo).show();
                        return false;
                    }
                }
                else if(field3FileVisible){
                    if (group4Value.length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(defaultLabelTwo).show();
                        return false;
                    }
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            g_2.a().c(TAG+" VDO");
            g_2.a().d(e);
        }
        return false;
    }
    /**
     * This method checks the field4 inputs, using group5Value for the file kind.
     */
    public final boolean validateFieldGroupFive() {
        try {
            if(field4Visible && field4Mandatory){
                if(field4TextboxVisible){
                    if (field4Textbox.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(field4Error).show();
                        return false;
                    }
                }
                else if(field4MultilineVisible){
                    if (field4Multiline.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(field4Error).show();
                        return false;
                    }
                }
                else if(field4DropdownVisible){
                    if (field4Dropdown.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(field4Error).show();
                        return false;
                    }
                }
                else if(field4FileVisible){
                    if (group5Value.length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(field4Error).show();
                        return false;
                    }
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            g_2.a().c(TAG+" VDO");
            g_2.a().d(e);
        }
        return false;
    }
    /**
     * This method checks the field5 inputs, using fourthOtherValue for the file kind and
     * defaultLabelOne as the message.
     */
    public final boolean validateFieldGroupSix() {
        try {
            if(field5Visible && field5Mandatory){
                if(field5TextboxVisible){
                    if (field5Textbox.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(defaultLabelOne).show();
                        return false;
                    }
                }
                else if(field5MultilineVisible){
                    if (field5Multiline.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(defaultLabelOne).show();
                        return false;
                    }
                }
                else if(field5DropdownVisible){
                    if (field5Dropdown.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(defaultLabelOne).show();
                        return false;
                    }
                }
                else if(field5FileVisible){
                    if (fourthOtherValue.length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(defaultLabelOne).show();
                        return false;
                    }
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            g_2.a().c(TAG+" VDO");
            g_2.a().d(e);
        }
        return false;
    }
    /**
     * This method checks the field6 inputs, using defaultValueOne for the file kind.
     */
    public final boolean validateFieldGroupSeven() {
        try {
            if(field6Visible && field6Mandatory){
                if(field6TextboxVisible){
                    if (field6Textbox.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(field6Error).show();
                        return false;
                    }
                }
                else if(field6MultilineVisible){
                    if (field6Multiline.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(field6Error).show();
                        return false;
                    }
                }
                else if(field6DropdownVisible){
                    if (field6Dropdown.getText().toString().trim().length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(field6Error).show();
                        return false;
                    }
                }
                else if(field6FileVisible){
                    if (defaultValueOne.length() < 1) {
                        new c_2(context, 3)
                                .p(context.getResources().getString(R.string.oops))
                                .n(field6Error).show();
                        return false;
                    }
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            g_2.a().c(TAG+" VDO");
            g_2.a().d(e);
        }
        return false;
    }

}
