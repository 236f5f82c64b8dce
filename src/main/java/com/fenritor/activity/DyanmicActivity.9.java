package com.fenritor.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fenritor.R;
import com.fenritor.model.RechargeBean;

import prefs.AppPreferences;

import logging.AppLogger;

import app.config.AppConstants;
import app.config.NetworkUtil;
import requests.BillRequest;

import data.ContentStore;

import dialogs.MessageDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import listeners.ActionListener;
import listeners.OperatorCallback;

public class DyanmicActivity extends AppCompatActivity implements View.OnClickListener, ActionListener, OperatorCallback {

    public static final String TAG = DyanmicActivity.class.getSimpleName();

    public EditText field3Multiline;
    public EditText amountInputC;
    public String billStatus;
    public EditText labelInput;
    public LinearLayout field2MultilineLayout;
    public ArrayList<String> dataList;
    public Button payButton;
    public ArrayAdapter<String> fieldAdapter;
    public LinearLayout containerLayout;
    public ArrayList<String> fieldThreeNames;
    public TextView billCustomerNameText;
    public TextView billNumberText;
    public TextView billAmountText;
    public TextView billDateText;
    public TextView billPeriodText;
    public TextView billInfoView;
    public TextView billDueText;
    public TextView billMaxText;
    public TextView mobileNumberHint;
    public TextView acPayText;
    public TextView billExtraText;
    public Context context;
    public ProgressDialog progressDialog;
    public ArrayList<String> fieldEightNames;
    public AppPreferences appSettings;
    public OperatorCallback callback;
    public TextView amountInputHint;
    public LinearLayout billLayout;
    public ArrayList<String> fieldSixNames;
    public EditText customerNumberInput;
    public LinearLayout confirmLayout;
    public TextView field4MultilineError;
    public ArrayList<String> dropdownOptions;
    public EditText mobileNumberInput;
    public TextView field5MultilineError;
    public LinearLayout dueLayout;
    public EditText amountInput3;
    public LinearLayout amountLayout;
    public ImageView field2FileImage;
    public AlertDialog.Builder dialogBuilder;
    public LinearLayout field5TextboxLayout;
    public EditText field5Textbox;
    public LinearLayout field2Layout;
    public EditText field5Multiline;
    public TextView field5TextboxError;
    public ArrayList<String> fieldNineNames;
    public EditText extraInput;
    public TextView chooseRadioLabel;
    public TextView payToText;
    public LinearLayout amountLayoutBox;
    public ArrayList<String> fieldSevenNames;
    public String accountType = "";
    public String accountNumber = "";
    public String billerCode = "";
    public String payText = "Pay";
    public int minLength = 1;
    public int maxLength = 9;
    public String lengthError = "invalid ";
    public int minAmountLimit = 1;
    public int maxAmountLimit = 100000;
    public String amountErrorText = "invalid ";
    public String field2Label = "";
    public boolean verifFlag = false;
    public boolean field3TextboxVisible = false;
    public String field4Label = "";
    public boolean field5MultilineVisible = false;
    public boolean field5DropdownVisible = false;
    public boolean field5FileVisible = false;
    public String fieldError = "invalid ";
    public String billerName = "";

    /**
     * Handles the result of a recharge. The balance is updated for SUCCESS, PENDING and FAILED,
     * but not for any other status, and after any recharge result the number and amount fields are
     * cleared and the provider fields are set up again.
     */
    @Override
    public void onRechargeResponse(String action, String msg, RechargeBean rechargeBean) {
        try {
            // The progress dialog is dismissed before the action is checked, so it closes even for
            // unexpected actions.
            dismissProgress();
            if (action.equals("RECHARGE") && rechargeBean != null) {
                Dialog alert;
                // The status is compared directly, so a bean whose status is null throws here; the
                // outer catch logs it and no dialog is shown.
                if (rechargeBean.getStatus().equals("SUCCESS")) {
                    appSettings.setBalance(rechargeBean.getBalance());
                    alert = new MessageDialog(context, 2)
                            .setTitleText(rechargeBean.getStatus())
                            .setContentText(rechargeBean.getRemark());
                } else if (rechargeBean.getStatus().equals("PENDING")) {
                    appSettings.setBalance(rechargeBean.getBalance());
                    // PENDING uses the same dialog type as SUCCESS but a localised title rather
                    // than the raw status.
                    alert = new MessageDialog(context, 2)
                            .setTitleText(getString(R.string.pending))
                            .setContentText(rechargeBean.getRemark());
                } else if (rechargeBean.getStatus().equals("FAILED")) {
                    appSettings.setBalance(rechargeBean.getBalance());
                    alert = new MessageDialog(context, 1)
                            .setTitleText(rechargeBean.getStatus())
                            .setContentText(rechargeBean.getRemark());
                } else {
                    alert = new MessageDialog(context, 1)
                            .setTitleText(rechargeBean.getStatus())
                            .setContentText(rechargeBean.getRemark());
                }
                alert.show();
                // Fields are cleared only after the dialog is shown, so if building the dialog
                // throws, the user's input is kept.
                mobileNumberInput.setText("");
                amountInput3.setText("");
                applyProviderFields();
            } else if (action.equals("ERROR")) {
                new MessageDialog(context, 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(msg)
                        .show();
            } else {
                new MessageDialog(context, 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.server))
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + "  oR");
            AppLogger.getInstance().recordException(e);
        }
    }

    /**
     * Gathers the current inputs and configured limits and passes them to performRecharge in a
     * fixed positional order; that order must match the parameter list, because several arguments
     * are plain strings and a swap would still compile.
     */
    @SuppressLint("SetTextI18n")
    public void submitRecharge() {
        try {
            performRecharge(
                    mobileNumberInput.getText().toString().trim(),
                    amountInput3.getText().toString().trim(),
                    accountNumber,
                    getSelectedId(),
                    getFirstSelectedValue(),
                    getPayLabel(),
                    getMinDigits(),
                    getFourthSelectedValue(),
                    getMobileError(),
                    getMinAmount(),
                    getMaxAmount(),
                    getAmountError(),
                    getDynamicValue()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the names whose id equals accountNumber, keeping their order in the shared list.
     * The list is replaced rather than appended, so repeated calls do not duplicate entries, and a
     * null or empty source leaves it empty. The other loadField…Names methods follow the same rule
     * for their own lists.
     */
    public final void loadFieldThreeNames() {
        fieldThreeNames = new ArrayList<>();
        int position = 0;
        if (ContentStore.fieldThreeList != null && ContentStore.fieldThreeList.size() > 0) {
            for (int i = 0; i < ContentStore.fieldThreeList.size(); i++) {
                if (ContentStore.fieldThreeList.get(i).getId().equals(accountNumber)) {
                    // position always equals the current size, so this insert behaves as an
                    // append.
                    fieldThreeNames.add(position, ContentStore.fieldThreeList.get(i).getName());
                    position++;
                }
            }
        }
    }

    public final void loadFieldFourNames() {
        dropdownOptions = new ArrayList<>();
        int position = 0;
        if (ContentStore.fieldFourList != null && ContentStore.fieldFourList.size() > 0) {
            for (int i = 0; i < ContentStore.fieldFourList.size(); i++) {
                if (ContentStore.fieldFourList.get(i).getId().equals(accountNumber)) {
                    dropdownOptions.add(position, ContentStore.fieldFourList.get(i).getName());
                    position++;
                }
            }
        }
    }

    public final void loadFieldFiveNames() {
        dataList = new ArrayList<>();
        int position = 0;
        if (ContentStore.fieldFiveList != null && ContentStore.fieldFiveList.size() > 0) {
            for (int i = 0; i < ContentStore.fieldFiveList.size(); i++) {
                if (ContentStore.fieldFiveList.get(i).getId().equals(accountNumber)) {
                    dataList.add(position, ContentStore.fieldFiveList.get(i).getName());
                    position++;
                }
            }
        }
    }

    public final void loadFieldSixNames() {
        fieldSixNames = new ArrayList<>();
        int position = 0;
        if (ContentStore.fieldSixList != null && ContentStore.fieldSixList.size() > 0) {
            for (int i = 0; i < ContentStore.fieldSixList.size(); i++) {
                if (ContentStore.fieldSixList.get(i).getId().equals(accountNumber)) {
                    fieldSixNames.add(position, ContentStore.fieldSixList.get(i).getName());
                    position++;
                }
            }
        }
    }


    @Override
    public void onResponse(String action, String message) {
        try {
            // The progress dialog is dismissed first for the same reason, before any branch can
            // throw.
            dismissProgress();
            if (action.equals("BILL")) {
                try {
                    // The bill callback passes its outcome as the strings "true" or "false" rather
                    // than a boolean; any other value falls through to the generic error dialog.
                    if (message.equals("true")) {
                        // Only the first entry of the shared bill list is shown, and nothing here
                        // changes if the list is null or empty, so the previous bill details stay
                        // on screen.
                        if (ContentStore.viewBillList != null && ContentStore.viewBillList.size() > 0) {
                            findViewById(R.id.txt).setVisibility(View.VISIBLE);
                            if (ContentStore.viewBillList.get(0).getCustomername() != null && ContentStore.viewBillList.get(0).getCustomername().length() > 0) {
                                billCustomerNameText.setText(ContentStore.viewBillList.get(0).getCustomername());
                            } else {
                                billCustomerNameText.setText("N/A");
                            }
                            if (ContentStore.viewBillList.get(0).getBillnumber() != null && ContentStore.viewBillList.get(0).getBillnumber().length() > 0) {
                                billNumberText.setText("Bill Number : " + ContentStore.viewBillList.get(0).getBillnumber());
                            } else {
                                billNumberText.setText("Bill Number : N/A");
                            }
                            // A non-empty bill amount is copied into the amount field and the
                            // recharge view is shown; without one the amount is cleared and the
                            // recharge view hidden, so a payment cannot start from a bill with no
                            // amount.
                            if (ContentStore.viewBillList.get(0).getBillAmount() != null && ContentStore.viewBillList.get(0).getBillAmount().length() > 0) {
                                billAmountText.setText("\u20b9 " + ContentStore.viewBillList.get(0).getBillAmount());
                                amountInput3.setText(ContentStore.viewBillList.get(0).getBillAmount());
                                // The cursor is placed after the prefilled amount, for example at
                                // index 6 for "450.00", so typing edits the end of the value.
                                amountInput3.setSelection(ContentStore.viewBillList.get(0).getBillAmount().length());
                                focusAndShowKeyboard(amountInput3);
                                findViewById(R.id.recharge).setVisibility(View.VISIBLE);
                            } else {
                                billAmountText.setText("N/A");
                                amountInput3.setText("");
                                findViewById(R.id.recharge).setVisibility(View.GONE);
                            }
                            if (ContentStore.viewBillList.get(0).getBilldate() != null && ContentStore.viewBillList.get(0).getBilldate().length() > 0) {
                                billDateText.setText("Bill Date : " + ContentStore.viewBillList.get(0).getBilldate());
                            } else {
                                billDateText.setText("Bill Date : N/A");
                            }

                            if (ContentStore.viewBillList.get(0).getBillperiod() != null && ContentStore.viewBillList.get(0).getBillperiod().length() > 0) {
                                billPeriodText.setText("Bill Period : " + ContentStore.viewBillList.get(0).getBillperiod());
                            } else {
                                billPeriodText.setText("Bill Period : N/A");
                            }
                            billInfoView.setVisibility(View.GONE);
                            // The literal "NA" counts as no due date, the same as null or empty,
                            // and the due-date view is hidden in that case.
                            if(ContentStore.viewBillList.get(0).getDueDate()!=null && !ContentStore.viewBillList.get(0).getDueDate().equals("NA") && ContentStore.viewBillList.get(0).getDueDate().length() > 0){
                                ContentStore.viewBillList.get(0).getDueDate();
                                billDueText.setText("Bill Due Date : " + ContentStore.viewBillList.get(0).getDueDate());
                            } else {
                                billDueText.setText("");
                                billDueText.setVisibility(View.GONE);
                            }
                            ContentStore.viewBillList.get(0).getMaxBillAmount();
                            if (ContentStore.viewBillList.get(0).getMaxBillAmount() != null && ContentStore.viewBillList.get(0).getMaxBillAmount().length() > 0) {
                                billMaxText.setText("Max Bill Amt : " + ContentStore.viewBillList.get(0).getMaxBillAmount());
                            } else {
                                billMaxText.setText("");
                                billMaxText.setVisibility(View.GONE);
                            }
                            acPayText.setVisibility(View.GONE);
                            billExtraText.setVisibility(View.GONE);
                            // The pay button is relabelled with the current amount either way, but
                            // the amount view is only shown when the bill accepts part payment;
                            // when the flag is null or empty neither happens.
                            if(ContentStore.viewBillList.get(0).getAcceptPartPay()!=null && ContentStore.viewBillList.get(0).getAcceptPartPay().length() > 0){
                                if(ContentStore.viewBillList.get(0).getAcceptPartPay().equals("true")){
                                    findViewById(R.id.Amt).setVisibility(View.VISIBLE);
                                    payButton.setText(getString(R.string.rech_pay) + "  " + AppConstants.rupeeSymbolText + amountInput3.getText().toString().trim());
                                }else{
                                    findViewById(R.id.Amt).setVisibility(View.GONE);
                                    payButton.setText(getString(R.string.rech_pay) + "  " + AppConstants.rupeeSymbolText + amountInput3.getText().toString().trim());
                                }
                            }
                        }
                    } else if (message.equals("false")) {
                        // A "false" result still reads the status message from the first bill
                        // entry, so this branch depends on the bill list holding at least one
                        // entry.
                        new MessageDialog(context, 3)
                                .setTitleText(getString(R.string.oops))
                                .setContentText(ContentStore.viewBillList.get(0).getStatusMessage())
                                .show();
                    } else {
                        new MessageDialog(context, 3)
                                .setTitleText(getString(R.string.oops))
                                .setContentText(getString(R.string.something))
                                .show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().log(TAG + " BILL ST");
                    AppLogger.getInstance().recordException(e);
                }
            } else if (action.equals("ORDERID")) {
                // An ORDERID response is the point at which the recharge is actually submitted,
                // using whatever is in the inputs at that moment.
                submitRecharge();
            } else if (action.equals("ERROR")) {
                new MessageDialog(context, 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(message)
                        .show();
            } else {
                new MessageDialog(context, 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(message)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + " ONST");
            AppLogger.getInstance().recordException(e);
        }
    }

    public final void loadFieldSevenNames() {
        fieldSevenNames = new ArrayList<>();
        int position = 0;
        if (ContentStore.fieldSevenList != null && ContentStore.fieldSevenList.size() > 0) {
            for (int i = 0; i < ContentStore.fieldSevenList.size(); i++) {
                if (ContentStore.fieldSevenList.get(i).getId().equals(accountNumber)) {
                    fieldSevenNames.add(position, ContentStore.fieldSevenList.get(i).getName());
                    position++;
                }
            }
        }
    }

    public final void loadFieldEightNames() {
        fieldEightNames = new ArrayList<>();
        int position = 0;
        if (ContentStore.fieldEightList != null && ContentStore.fieldEightList.size() > 0) {
            for (int i = 0; i < ContentStore.fieldEightList.size(); i++) {
                if (ContentStore.fieldEightList.get(i).getId().equals(accountNumber)) {
                    fieldEightNames.add(position, ContentStore.fieldEightList.get(i).getName());
                    position++;
                }
            }
        }
    }

    public final void loadFieldNineNames() {
        fieldNineNames = new ArrayList<>();
        int position = 0;
        if (ContentStore.fieldNineList != null && ContentStore.fieldNineList.size() > 0) {
            for (int i = 0; i < ContentStore.fieldNineList.size(); i++) {
                if (ContentStore.fieldNineList.get(i).getId().equals(accountNumber)) {
                    fieldNineNames.add(position, ContentStore.fieldNineList.get(i).getName());
                    position++;
                }
            }
        }
    }

    /**
     * Returns the display name for content URIs, or the URL-decoded last path segment for file
     * URIs. Any other scheme, a missing row or an exception gives an empty string, so callers must
     * treat "" as no name.
     */
    @SuppressLint("Range")
    public String getFileName(Uri uri) {
        try {
            String str = "";
            String uriString = uri.toString();
            // For file URIs the File is built from the whole URI string; only getName() is used,
            // and that is the last segment after the final slash.
            File file = new File(uriString);
            if (uriString.startsWith("content://")) {
                Cursor cursor = null;
                try {
                    cursor = getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // getColumnIndex returns -1 if the provider has no display-name column;
                        // getString then throws, which the outer catch turns into "".
                        str = cursor.getString(cursor.getColumnIndex("_display_name"));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (uriString.startsWith("file://")) {
                str = URLDecoder.decode(file.getName(), "UTF-8");
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().recordException(e);
            return "";
        }
    }

    /**
     * Returns a Base64 JPEG at quality 80, with no line breaks so it can be sent as one parameter.
     * A null bitmap or a failure gives an empty string rather than null.
     */
    public String encodeBitmap(Bitmap bitmap) {
        String uploadImage = "";
        if (bitmap != null) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                byte[] bytes = baos.toByteArray();
                uploadImage = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP).toString();
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.getInstance().log(TAG);
                AppLogger.getInstance().recordException(e);
            }
        }
        return uploadImage;
    }

    /**
     * Requests bill details for the current provider. The result comes back through onResponse
     * with action "BILL". The customer number is read from its input here rather than passed in.
     */
    public final void sendBillRequest(String mobile, String operator,
                                 String field1, String field2, String field3, String field4, String field5, String field6, String field7,
                                 String field8, String field9, String field10) {
        try {
            // With no connection, no request is made and no progress dialog is shown; only the
            // error dialog appears.
            if (NetworkUtil.NetworkHelper.isConnected(context)) {
                // The progress dialog is shown before the request starts, and each response path
                // calls dismissProgress first, so it is closed on every result.
                progressDialog.setMessage("Please wait...");
                showProgress();
                Map<String, String> params = new HashMap<>();
                // All ten field keys are always sent, even when a value is empty or null, so the
                // request has the same set of keys every time.
                params.put(AppConstants.apiTokenKey, appSettings.getApiToken());
                params.put(AppConstants.mobileParam, mobile);
                params.put(AppConstants.operatorParam, operator);
                params.put(AppConstants.customerMobileParam, customerNumberInput.getText().toString().trim());
                params.put(AppConstants.field1Key, field1);
                params.put(AppConstants.field2Key, field2);
                params.put(AppConstants.field3Key, field3);
                params.put(AppConstants.field4Key, field4);
                params.put(AppConstants.field5Key, field5);
                params.put(AppConstants.field6Key, field6);
                params.put(AppConstants.field7Key, field7);
                params.put(AppConstants.field8Key, field8);
                params.put(AppConstants.field9Key, field9);
                params.put(AppConstants.field10Key, field10);
                params.put(AppConstants.formatParam, AppConstants.jsonKey);
                // Responses go to the stored callback, not to this activity directly, so that
                // field must be set before any request is made.
                BillRequest.getInstance(context).serverRequest(callback, AppConstants.viewBillUrl, params);
            } else {
                new MessageDialog(context, 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + " GETALOP");
            AppLogger.getInstance().recordException(e);
        }
    }

    // Validates the amount, label and number inputs while the user types.
    public class InputWatcher implements TextWatcher {

        public View view;

        public InputWatcher(View view) {
            this.view = view;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            switch (view.getId()) {
                case R.id.mnno:
                    try {
                        // Empty input hides the hint instead of validating, so clearing the field
                        // never leaves a stale error message visible.
                        if (!getMobileInput(DyanmicActivity.this).getText().toString().trim().isEmpty()) {
                            handleMobileInput(DyanmicActivity.this);
                        } else {
                            getMobileHint(DyanmicActivity.this).setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().log(getLogPrefix() + "  input_pn");
                        AppLogger.getInstance().recordException(e);
                    }
                    break;
                case R.id.mnlabel:
                    try {
                        if (!getMnlabelInput(DyanmicActivity.this).getText().toString().trim().isEmpty()) {
                            handleMnlabelInput(DyanmicActivity.this);
                        } else {
                            getMnlabelHint(DyanmicActivity.this).setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().log(getLogPrefix() + "  input_pn");
                        AppLogger.getInstance().recordException(e);
                    }
                    break;
                case R.id.input_amount:
                    if (!getAmountInput(DyanmicActivity.this).getText().toString().trim().isEmpty()) {
                        handleAmountInput(DyanmicActivity.this);
                        // Setting the text to empty re-enters onTextChanged with an empty string,
                        // which hides the amount hint and resets the pay button to the plain
                        // label, so a lone "0" can never be submitted or shown as a price.
                        if(getAmountInput(DyanmicActivity.this).getText().toString().trim().equals("0")){
                            getAmountInput(DyanmicActivity.this).setText("");
                            // Return rather than break so the pay button is not relabelled with
                            // the "0" that was just cleared.
                            return;
                        }else{
                            getPayButton(DyanmicActivity.this).setText(getString(R.string.rech_pay) + "  " + AppConstants.rupeeSymbolText + getAmountInput(DyanmicActivity.this).getText().toString().trim());
                        }
                    } else {
                        getAmountHint(DyanmicActivity.this).setVisibility(View.GONE);
                        getPayButton(DyanmicActivity.this).setText(getString(R.string.rech_pay));
                    }
                    break;
            }
        }
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }
        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
