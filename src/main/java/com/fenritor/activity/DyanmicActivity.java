package com.fenritor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import fb.AppPreferences;
import app.config.LocalStore;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import ub.ActionListener;
import ub.OperatorCallback;

/**
 * Screen for one service whose input layout is configured at runtime: a number and an amount, up
 * to ten optional extra fields, and an optional PIN. It implements click, action and operator
 * callbacks itself, so it can be passed directly as each listener.
 */
public class DyanmicActivity extends AppCompatActivity implements View.OnClickListener, ActionListener, OperatorCallback {
    public static final String TAG = DyanmicActivity.class.getSimpleName();
    public LinearLayout field3MultilineLayout;
    public EditText field5DropdownInput;
    public ListView field7ListView;
    public ImageView field9FileImage;
    public LinearLayout field1TextboxLayout;
    public EditText field3Multiline;
    public String field5SelectedValue;
    public ArrayAdapter<String> field7Adapter;
    public EditText field1Textbox;
    public TextView field3MultilineError;
    public LinearLayout field7FileLayout;
    public Toolbar toolbar;
    public TextView field1TextboxError;
    public LinearLayout field3DropdownLayout;
    public ArrayList<String> field5Options;
    public TextView field7FileName;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout field1MultilineLayout;
    public EditText field3DropdownInput;
    public ListView field5ListView;
    public ImageView field7FileImage;
    public Button payButton;
    public EditText field1Multiline;
    public String field3SelectedValue;
    public ArrayAdapter<String> field5Adapter;
    public TextView field1MultilineError;
    public LinearLayout field5FileLayout;
    public TextView detailText1;
    public LinearLayout field1DropdownLayout;
    public ArrayList<String> field3Options;
    public TextView field5FileName;
    public TextView detailText2;
    public EditText field1DropdownInput;
    public ListView field3ListView;
    public ImageView field5FileImage;
    public TextView detailText3;
    public String field1SelectedValue;
    public ArrayAdapter<String> field3Adapter;
    public LinearLayout field10TextboxLayout;
    public TextView detailText4;
    public LinearLayout field3FileLayout;
    public EditText field10Textbox;
    public TextView detailText5;
    public ArrayList<String> field1Options;
    public TextView field3FileName;
    public TextView field10TextboxError;
    public TextView detailText6;
    public ListView field1ListView;
    public ImageView field3FileImage;
    public LinearLayout field10MultilineLayout;
    public TextView detailText7;
    public ArrayAdapter<String> field1Adapter;
    public LinearLayout field8TextboxLayout;
    public EditText field10Multiline;
    public TextView detailText8;
    public LinearLayout field1FileLayout;
    public EditText field8Textbox;
    public TextView field10MultilineError;
    public TextView detailText9;
    public TextView field1FileName;
    public TextView field8TextboxError;
    public LinearLayout field10DropdownLayout;
    public TextView detailText10;
    public ImageView field1FileImage;
    public LinearLayout field8MultilineLayout;
    public EditText field10DropdownInput;
    public TextView detailText11;
    public LinearLayout field6TextboxLayout;
    public EditText field8Multiline;
    public String field10SelectedValue;
    public TextView detailText12;
    public EditText field6Textbox;
    public TextView field8MultilineError;
    public TextView detailText13;
    public TextView field6TextboxError;
    public LinearLayout field8DropdownLayout;
    public ArrayList<String> field10Options;
    public TextView detailText14;
    public LinearLayout field6MultilineLayout;
    public EditText field8DropdownInput;
    public ListView field10ListView;
    public ImageView operatorImage;
    public LinearLayout field4TextboxLayout;
    public EditText field6Multiline;
    public String field8SelectedValue;
    public ArrayAdapter<String> field10Adapter;
    public Context context;
    public EditText field4Textbox;
    public TextView field6MultilineError;
    public LinearLayout field10FileLayout;
    public ProgressDialog progressDialog;
    public TextView field4TextboxError;
    public LinearLayout field6DropdownLayout;
    public ArrayList<String> field8Options;
    public TextView field10FileName;
    public AppPreferences appSettings;
    public LinearLayout field4MultilineLayout;
    public EditText field6DropdownInput;
    public ListView field8ListView;
    public ImageView field10FileImage;
    public LocalStore localStore;
    public LinearLayout field2TextboxLayout;
    public EditText field4Multiline;
    public String field6SelectedValue;
    public ArrayAdapter<String> field8Adapter;
    public OperatorCallback operatorCallback;
    public EditText field2Textbox;
    public TextView field4MultilineError;
    public LinearLayout field8FileLayout;
    public ActionListener actionListener;
    public TextView field2TextboxError;
    public LinearLayout field4DropdownLayout;
    public ArrayList<String> field6Options;
    public TextView field8FileName;
    public EditText pinInput;
    public LinearLayout field2MultilineLayout;
    public EditText field4DropdownInput;
    public ListView field6ListView;
    public ImageView field8FileImage;
    public TextView pinError;
    public EditText field2Multiline;
    public String field4SelectedValue;
    public ArrayAdapter<String> field6Adapter;
    public TextView field2MultilineError;
    public LinearLayout field6FileLayout;
    public LinearLayout field2DropdownLayout;
    public ArrayList<String> field4Options;
    public TextView field6FileName;
    public EditText field2DropdownInput;
    public ListView field4ListView;
    public ImageView field6FileImage;
    public EditText numberInput;
    public String field2SelectedValue;
    public ArrayAdapter<String> field4Adapter;
    public TextView numberError;
    public LinearLayout field4FileLayout;
    public ArrayList<String> field2Options;
    public TextView field4FileName;
    public ListView field2ListView;
    public ImageView field4FileImage;
    public ArrayAdapter<String> field2Adapter;
    public LinearLayout field9TextboxLayout;
    public EditText amountInput;
    public LinearLayout field2FileLayout;
    public EditText field9Textbox;
    public TextView amountError;
    public TextView field2FileName;
    public TextView field9TextboxError;
    public TextView amountInfo;
    public ImageView field2FileImage;
    public LinearLayout field9MultilineLayout;
    public LinearLayout field7TextboxLayout;
    public EditText field9Multiline;
    public EditText field7Textbox;
    public TextView field9MultilineError;
    public TextView field7TextboxError;
    public LinearLayout field9DropdownLayout;
    public AlertDialog.Builder alertBuilder;
    public LinearLayout field7MultilineLayout;
    public EditText field9DropdownInput;
    public EditText secondaryInput;
    public LinearLayout field5TextboxLayout;
    public EditText field7Multiline;
    public String field9SelectedValue;
    public TextView secondaryError;
    public EditText field5Textbox;
    public TextView field7MultilineError;
    public TextView field5TextboxError;
    public LinearLayout field7DropdownLayout;
    public ArrayList<String> field9Options;
    public LinearLayout field5MultilineLayout;
    public EditText field7DropdownInput;
    public ListView field9ListView;
    public LinearLayout field3TextboxLayout;
    public EditText field5Multiline;
    public String field7SelectedValue;
    public ArrayAdapter<String> field9Adapter;
    public EditText field3Textbox;
    public TextView field5MultilineError;
    public LinearLayout field9FileLayout;
    public TextView field3TextboxError;
    public LinearLayout field5DropdownLayout;
    public ArrayList<String> field7Options;
    public TextView field9FileName;
    /**
     * Starts false. Code that sets it should clear it on every exit path, or later actions that
     * check it stay blocked.
     */
    public boolean inProgress = false;
    public String serviceName = "Recharge";
    public String operatorCode = "";
    public String operatorName = "";
    public String serviceCode = "";
    public String payLabel = "Pay";
    /**
     * Number length bounds are inclusive character counts, for example 1..9 by default. Keep min
     * at or below max, or no input can pass.
     */
    public int numberMinLength = 1;
    public int numberMaxLength = 9;
    /**
     * Error texts default to the prefix "invalid ". The caller is expected to append or replace
     * the field label before showing them.
     */
    public String numberErrorMessage = "invalid ";
    /**
     * Amount bounds default to 1..100000, in whole units because both are ints.
     */
    public int minAmount = 1;
    public int maxAmount = 100000;
    public String amountErrorMessage = "invalid ";
    /**
     * Each extra field N follows the same pattern. Enabled switches the field on, and the
     * HasTextbox, HasMultiline, HasDropdown and HasFile flags choose which input views apply.
     * Field 1 has no Mandatory flag, unlike fields 2 to 10.
     */
    public boolean field1Enabled = false;
    public boolean field1HasTextbox = false;
    public boolean field1HasMultiline = false;
    public boolean field1HasDropdown = false;
    public boolean field1HasFile = false;
    public String field1ErrorMessage = "invalid ";
    /**
     * Starts empty, meaning nothing has been chosen from the dropdown yet.
     */
    public String field1DropdownText = "";
    /**
     * Null until a file is picked, so null means no file rather than an empty file. The same holds
     * for every fieldNFileContent.
     */
    public String field1FileContent = null;
    public boolean field2Enabled = false;
    public boolean field2HasTextbox = false;
    public boolean field2HasMultiline = false;
    public boolean field2HasDropdown = false;
    public boolean field2HasFile = false;
    public boolean field2Mandatory = false;
    public String field2ErrorMessage = "invalid ";
    public String field2DropdownText = "";
    public String field2FileContent = null;
    public boolean field3Enabled = false;
    public boolean field3HasTextbox = false;
    public boolean field3HasMultiline = false;
    public boolean field3HasDropdown = false;
    public boolean field3HasFile = false;
    public boolean field3Mandatory = false;
    public String field3ErrorMessage = "invalid ";
    public String field3DropdownText = "";
    public String field3FileContent = null;
    public boolean field4Enabled = false;
    public boolean field4HasTextbox = false;
    public boolean field4HasMultiline = false;
    public boolean field4HasDropdown = false;
    public boolean field4HasFile = false;
    public boolean field4Mandatory = false;
    public String field4ErrorMessage = "invalid ";
    public String field4DropdownText = "";
    public String field4FileContent = null;
    public boolean field5Enabled = false;
    public boolean field5HasTextbox = false;
    public boolean field5HasMultiline = false;
    public boolean field5HasDropdown = false;
    public boolean field5HasFile = false;
    public boolean field5Mandatory = false;
    public String field5ErrorMessage = "invalid ";
    public String field5DropdownText = "";
    public String field5FileContent = null;
    public boolean field6Enabled = false;
    public boolean field6HasTextbox = false;
    public boolean field6HasMultiline = false;
    public boolean field6HasDropdown = false;
    public boolean field6HasFile = false;
    public boolean field6Mandatory = false;
    public String field6ErrorMessage = "invalid ";
    public String field6DropdownText = "";
    public String field6FileContent = null;
    public boolean field7Enabled = false;
    public boolean field7HasTextbox = false;
    public boolean field7HasMultiline = false;
    public boolean field7HasDropdown = false;
    public boolean field7HasFile = false;
    public boolean field7Mandatory = false;
    public String field7ErrorMessage = "invalid ";
    public String field7DropdownText = "";
    public String field7FileContent = null;
    public boolean field8Enabled = false;
    public boolean field8HasTextbox = false;
    public boolean field8HasMultiline = false;
    public boolean field8HasDropdown = false;
    public boolean field8HasFile = false;
    public boolean field8Mandatory = false;
    public String field8ErrorMessage = "invalid ";
    public String field8DropdownText = "";
    public String field8FileContent = null;
    public boolean field9Enabled = false;
    public boolean field9HasTextbox = false;
    public boolean field9HasMultiline = false;
    public boolean field9HasDropdown = false;
    public boolean field9HasFile = false;
    public boolean field9Mandatory = false;
    public String field9ErrorMessage = "invalid ";
    public String field9DropdownText = "";
    public String field9FileContent = null;
    public boolean field10Enabled = false;
    public boolean field10HasTextbox = false;
    public boolean field10HasMultiline = false;
    public boolean field10HasDropdown = false;
    public boolean field10HasFile = false;
    public boolean field10Mandatory = false;
    public String field10ErrorMessage = "invalid ";
    public String field10DropdownText = "";
    public String field10FileContent = null;
    /**
     * The PIN views apply only when this is true. It starts false.
     */
    public boolean pinEnabled = false;
    /**
     * Numeric balance, kept alongside the String balances below, which hold display or wire
     * values. Updating one does not update the other.
     */
    public double balanceAmount = 0.0;
    /**
     * Starts as "main". Together with paymentMode it selects which balance applies.
     */
    public String walletType = "main";
    public String walletBalance = "0";
    public String mainBalance = "0";
    public String secondaryBalance = "0";
    /**
     * Starts as "Wallet". It can be replaced through setPaymentMode.
     */
    public String paymentMode = "Wallet";

    // Static accessors for the activity's state.
    public static TextView getSecondaryError(DyanmicActivity activity) {
        return activity.secondaryError;
    }

    public static EditText getField8DropdownInput(DyanmicActivity activity) {
        return activity.field8DropdownInput;
    }

    /**
     * Static forwarders like this one let other code trigger the per-field selection handler
     * without an instance method call on the activity.
     */
    public static void notifyField1Selected(DyanmicActivity activity) {
        activity.onField1Selected();
    }

    public static EditText getPinInput(DyanmicActivity activity) {
        return activity.pinInput;
    }

    public static EditText getAmountInput(DyanmicActivity activity) {
        return activity.amountInput;
    }

    /**
     * Setters here return the value they store, so a call can stand in an expression the way an
     * assignment does.
     */
    public static String setField8SelectedValue(DyanmicActivity activity, String value) {
        activity.field8SelectedValue = value;
        return value;
    }

    public static ArrayList getField2Options(DyanmicActivity activity) {
        return activity.field2Options;
    }

    public static void notifyField8Selected(DyanmicActivity activity) {
        activity.onField8Selected();
    }

    /**
     * Replaces the list reference itself. An adapter built over the old list keeps showing the old
     * items until it is rebuilt.
     */
    public static ArrayList setField2Options(DyanmicActivity activity, ArrayList options) {
        activity.field2Options = options;
        return options;
    }

    public static ArrayList getField9Options(DyanmicActivity activity) {
        return activity.field9Options;
    }

    public static ListView getField2ListView(DyanmicActivity activity) {
        return activity.field2ListView;
    }

    public static ArrayList setField9Options(DyanmicActivity activity, ArrayList options) {
        activity.field9Options = options;
        return options;
    }

    public static ArrayAdapter getField2Adapter(DyanmicActivity activity) {
        return activity.field2Adapter;
    }

    public static ListView getField9ListView(DyanmicActivity activity) {
        return activity.field9ListView;
    }

    public static EditText getField2DropdownInput(DyanmicActivity activity) {
        return activity.field2DropdownInput;
    }

    public static ArrayAdapter getField9Adapter(DyanmicActivity activity) {
        return activity.field9Adapter;
    }

    public static String setField2SelectedValue(DyanmicActivity activity, String value) {
        activity.field2SelectedValue = value;
        return value;
    }

    public static EditText getField9DropdownInput(DyanmicActivity activity) {
        return activity.field9DropdownInput;
    }

    public static void notifyField2Selected(DyanmicActivity activity) {
        activity.onField2Selected();
    }

    public static String setField9SelectedValue(DyanmicActivity activity, String value) {
        activity.field9SelectedValue = value;
        return value;
    }

    public static ArrayList getField3Options(DyanmicActivity activity) {
        return activity.field3Options;
    }

    public static void notifyField9Selected(DyanmicActivity activity) {
        activity.onField9Selected();
    }

    public static ArrayList setField3Options(DyanmicActivity activity, ArrayList list) {
        activity.field3Options = list;
        return list;
    }

    public static ArrayList getField10Options(DyanmicActivity activity) {
        return activity.field10Options;
    }

    public static ListView getField3ListView(DyanmicActivity activity) {
        return activity.field3ListView;
    }

    public static ArrayList setField10Options(DyanmicActivity activity, ArrayList list) {
        activity.field10Options = list;
        return list;
    }

    public static ArrayAdapter getField3Adapter(DyanmicActivity activity) {
        return activity.field3Adapter;
    }

    public static ListView getField10ListView(DyanmicActivity activity) {
        return activity.field10ListView;
    }

    public static EditText getField3DropdownInput(DyanmicActivity activity) {
        return activity.field3DropdownInput;
    }

    /**
     * Runs the amount check against minAmount and maxAmount and reports the result.
     */
    public static boolean isAmountValid(DyanmicActivity activity) {
        return activity.validateAmount();
    }

    /**
     * Runs validation for the extra fields and reports the result.
     */
    public static boolean areFieldsValid(DyanmicActivity activity) {
        return activity.validateFields();
    }

    public static ArrayAdapter getField10Adapter(DyanmicActivity activity) {
        return activity.field10Adapter;
    }

    public static String setField3SelectedValue(DyanmicActivity activity, String value) {
        activity.field3SelectedValue = value;
        return value;
    }

    public static EditText getField10DropdownInput(DyanmicActivity activity) {
        return activity.field10DropdownInput;
    }

    public static void notifyField3Selected(DyanmicActivity activity) {
        activity.onField3Selected();
    }

    public static String setField10SelectedValue(DyanmicActivity activity, String value) {
        activity.field10SelectedValue = value;
        return value;
    }

    public static ArrayList getField4Options(DyanmicActivity activity) {
        return activity.field4Options;
    }

    public static String getPaymentMode(DyanmicActivity activity) {
        return activity.paymentMode;
    }

    public static ArrayList setField4Options(DyanmicActivity activity, ArrayList options) {
        activity.field4Options = options;
        return options;
    }

    public static String setPaymentMode(DyanmicActivity activity, String mode) {
        activity.paymentMode = mode;
        return mode;
    }

    public static ListView getField4ListView(DyanmicActivity activity) {
        return activity.field4ListView;
    }

    public static AppPreferences getAppSettings(DyanmicActivity activity) {
        return activity.appSettings;
    }

    public static ArrayAdapter getField4Adapter(DyanmicActivity activity) {
        return activity.field4Adapter;
    }

    public static String getWalletType(DyanmicActivity activity) {
        return activity.walletType;
    }

    public static EditText getField4DropdownInput(DyanmicActivity activity) {
        return activity.field4DropdownInput;
    }

    public static String getOperatorCode(DyanmicActivity activity) {
        return activity.operatorCode;
    }

    public static String setField4SelectedValue(DyanmicActivity activity, String value) {
        activity.field4SelectedValue = value;
        return value;
    }

    public static ImageView getOperatorImage(DyanmicActivity activity) {
        return activity.operatorImage;
    }

    public static void notifyField4Selected(DyanmicActivity activity) {
        activity.onField4Selected();
    }

    /**
     * Dismisses the progress dialog only if it is currently showing; see dismissProgress.
     */
    public static void hideProgress(DyanmicActivity activity) {
        activity.dismissProgress();
    }

    public static ArrayList getField5Options(DyanmicActivity activity) {
        return activity.field5Options;
    }

    public static String setWalletBalance(DyanmicActivity activity, String balance) {
        activity.walletBalance = balance;
        return balance;
    }

    public static ArrayList setField5Options(DyanmicActivity activity, ArrayList list) {
        activity.field5Options = list;
        return list;
    }

    public static TextView getPinError(DyanmicActivity activity) {
        return activity.pinError;
    }

    public static ListView getField5ListView(DyanmicActivity activity) {
        return activity.field5ListView;
    }

    /**
     * Runs the length check against numberMinLength and numberMaxLength.
     */
    public static boolean isNumberValid(DyanmicActivity activity) {
        return activity.validateNumber();
    }

    public static TextView getNumberError(DyanmicActivity activity) {
        return activity.numberError;
    }

    public static ArrayAdapter getField5Adapter(DyanmicActivity activity) {
        return activity.field5Adapter;
    }

    public static EditText getField5DropdownInput(DyanmicActivity activity) {
        return activity.field5DropdownInput;
    }

    public static String setField5SelectedValue(DyanmicActivity activity, String value) {
        activity.field5SelectedValue = value;
        return value;
    }

    public static void notifyField5Selected(DyanmicActivity activity) {
        activity.onField5Selected();
    }

    public static ArrayList getField6Options(DyanmicActivity activity) {
        return activity.field6Options;
    }

    public static ArrayList setField6Options(DyanmicActivity activity, ArrayList options) {
        activity.field6Options = options;
        return options;
    }

    public static ListView getField6ListView(DyanmicActivity activity) {
        return activity.field6ListView;
    }

    public static ArrayAdapter getField6Adapter(DyanmicActivity activity) {
        return activity.field6Adapter;
    }

    public static EditText getField6DropdownInput(DyanmicActivity activity) {
        return activity.field6DropdownInput;
    }

    public static String setField6SelectedValue(DyanmicActivity activity, String value) {
        activity.field6SelectedValue = value;
        return value;
    }

    public static void notifyField6Selected(DyanmicActivity activity) {
        activity.onField6Selected();
    }

    /**
     * Returns the simple class name, used as the log tag.
     */
    public static String getTag() {
        return TAG;
    }

    public static ArrayList getField7Options(DyanmicActivity activity) {
        return activity.field7Options;
    }

    public static EditText getNumberInput(DyanmicActivity activity) {
        return activity.numberInput;
    }

    public static ArrayList setField7Options(DyanmicActivity activity, ArrayList options) {
        activity.field7Options = options;
        return options;
    }

    public static Button getPayButton(DyanmicActivity activity) {
        return activity.payButton;
    }

    public static ListView getField7ListView(DyanmicActivity activity) {
        return activity.field7ListView;
    }

    public static TextView getAmountError(DyanmicActivity activity) {
        return activity.amountError;
    }

    public static ArrayAdapter getField7Adapter(DyanmicActivity activity) {
        return activity.field7Adapter;
    }

    public static void notifyField10Selected(DyanmicActivity activity) {
        activity.onField10Selected();
    }

    public static EditText getField7DropdownInput(DyanmicActivity activity) {
        return activity.field7DropdownInput;
    }

    public static ArrayList getField1Options(DyanmicActivity activity) {
        return activity.field1Options;
    }

    public static String setField7SelectedValue(DyanmicActivity activity, String value) {
        activity.field7SelectedValue = value;
        return value;
    }

    public static ArrayList setField1Options(DyanmicActivity activity, ArrayList list) {
        activity.field1Options = list;
        return list;
    }

    public static void notifyField7Selected(DyanmicActivity activity) {
        activity.onField7Selected();
    }

    public static ListView getField1ListView(DyanmicActivity activity) {
        return activity.field1ListView;
    }

    public static ArrayList getField8Options(DyanmicActivity activity) {
        return activity.field8Options;
    }

    // Reads the whole file and returns it Base64-encoded without line wraps; empty string on error.
    public static String encodeFileToBase64(String path) {
        String encoded;
        try {
            File file = new File(path);
            // The buffer is sized to the file length at the time of the call plus 100 spare bytes.
            // The length is cast to int, so the file must fit in an int.
            byte[] buffer = new byte[(int) file.length() + 100];
            try (FileInputStream input = new FileInputStream(file)) {
                // Only the bytes actually returned by this single read are encoded, not the whole
                // buffer. Flag 2 is Base64.NO_WRAP, so the output has no line breaks and can go
                // into a single request field.
                encoded = Base64.encodeToString(buffer, 0, input.read(buffer), 2);
            }
        } catch (IOException e) {
            // An I/O failure is logged and turned into an empty string, so callers must treat ""
            // as "no file content" rather than expect an exception.
            e.printStackTrace();
            encoded = "";
        }
        return encoded;
    }

    public static ArrayAdapter getField1Adapter(DyanmicActivity activity) {
        return activity.field1Adapter;
    }

    public static ArrayList setField8Options(DyanmicActivity activity, ArrayList list) {
        activity.field8Options = list;
        return list;
    }

    public static EditText getField1DropdownInput(DyanmicActivity activity) {
        return activity.field1DropdownInput;
    }

    public static ListView getField8ListView(DyanmicActivity activity) {
        return activity.field8ListView;
    }

    public static String setField1SelectedValue(DyanmicActivity activity, String value) {
        activity.field1SelectedValue = value;
        return value;
    }

    public static ArrayAdapter getField8Adapter(DyanmicActivity activity) {
        return activity.field8Adapter;
    }

    /**
     * The isShowing check makes repeated calls harmless. progressDialog must already be assigned,
     * because a null dialog throws here.
     */
    public final void dismissProgress() {
        // Calling dismiss only while the dialog is showing avoids dismissing one that was never
        // shown or was already closed.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
