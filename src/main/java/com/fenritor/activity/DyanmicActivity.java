package com.fenritor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.config.AppConstants;
import app.config.LocalStore;
import app.config.NetworkUtil;
import app.login.GetRequester;
import app.login.PostRequester;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.fenritor.R;
import com.fenritor.model.FieldEightContent;
import com.fenritor.model.FieldFiveContent;
import com.fenritor.model.FieldFourContent;
import com.fenritor.model.FieldNineContent;
import com.fenritor.model.FieldOneContent;
import com.fenritor.model.FieldSevenContent;
import com.fenritor.model.FieldSixContent;
import com.fenritor.model.FieldTenContent;
import com.fenritor.model.FieldThreeContent;
import com.fenritor.model.FieldTwoContent;
import com.fenritor.model.RechargeBean;
import content.ContentStore;
import content.ImageLoader;
import dialogs.ConfirmDialog;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import listener.ActionListener;
import listener.OperatorCallback;
import logging.AppLogger;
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
import requests.BillRequest;

/**
 * Screen for one service whose input layout is configured at runtime: a number and an amount, up
 * to ten optional extra fields, and an optional PIN. It implements click, action and operator
 * callbacks itself, so it can be passed directly as each listener.
 * <p>
 * This activity builds its form from per-field visibility flags. Each of fields 6 to 9 can be a
 * textbox, multiline box, dropdown or file, and the dropdowns are filled from the lists in
 * ContentStore.
 */
public class DyanmicActivity extends AppCompatActivity implements View.OnClickListener, ActionListener, OperatorCallback {
    // ------------------------------------------------------------------
    //  FIELDS
    // ------------------------------------------------------------------
    public static final String TAG = DyanmicActivity.class.getSimpleName();
    /**
     * Views for the ten configurable fields are assigned only inside applyProviderFields, and only
     * when an enabled provider with the current operator code is found. Until then, or when no
     * provider matches, each of them stays null, so any code that reaches them earlier must expect
     * that.
     */
    public LinearLayout field3MultilineLayout;
    /**
     * Field 5 dropdown box: an EditText that holds the name of the picked entry, written by
     * showFieldFiveDialog and cleared by applyProviderFields. validateFieldGroupSix tests this
     * text for emptiness, while the value actually sent is field5SelectedValue.
     */
    public EditText field5Dropdown;
    /**
     * List view inside the field 7 picker. showPickerTwo assigns a fresh one each time it inflates
     * the dialog, and every search keystroke gives it a new adapter over the filtered names.
     */
    public ListView pickerListTwo;
    /**
     * Preview for an image picked for field 9. onActivityResult sets its image from the returned
     * URI and then reads the drawable back as a BitmapDrawable to produce literalValueC; if the
     * cast fails, the exception is caught and logged and the payload keeps its earlier value.
     */
    public ImageView field9FileImage;
    public LinearLayout field1TextboxLayout;
    public EditText field3Multiline;
    /**
     * Value of the picked field 5 dropdown entry, which can differ from the name shown in
     * field5Dropdown. getFourthSelectedValue returns it while field 5 is a dropdown, and it stays
     * null until an entry is picked.
     */
    public String field5SelectedValue;
    public ArrayAdapter<String> pickerAdapterTwo;
    /**
     * Field 1 free-text box. When field 1 is a textbox, getSelectedId sends its trimmed text, and
     * validateFieldGroupOne rejects an empty value only when field1Mandatory is set.
     */
    public EditText field1Textbox;
    public TextView field3MultilineError;
    public LinearLayout field7FileLayout;
    /**
     * Toolbar titled with pageTitle from the launching extras; onCreate installs it as the support
     * action bar with the up arrow enabled.
     */
    public Toolbar toolbar;
    public TextView field1TextboxError;
    public LinearLayout field3DropdownLayout;
    /**
     * Names of the field 5 dropdown entries for the current operator. loadFieldFiveNames swaps in
     * a new list on each call, and a non-empty search in showFieldFiveDialog swaps in the filtered
     * subset, so picker row positions always index whatever list this member holds at that moment.
     */
    public ArrayList<String> dataList;
    /**
     * Label showing the display name of the file or image picked for field 7; before any pick it
     * shows the provider's field 7 label as its hint.
     */
    public TextView field7File;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout field1MultilineLayout;
    public EditText field3Dropdown;
    public ListView fieldFiveListView;
    public ImageView field7FileImage;
    /**
     * Pay button bound to R.id.recharge. InputWatcher rewrites its label with the typed amount and
     * onResponse with the bill amount. Fetch-bill providers hide it until a bill with an amount
     * arrives.
     */
    public Button payButton;
    public EditText field1Multiline;
    public String field3SelectedValue;
    /**
     * Adapter created each time the field 5 picker opens, over the dataList list held at that
     * moment. Search keystrokes attach new adapters to the list view rather than changing this
     * one.
     */
    public ArrayAdapter<String> field5Adapter;
    public TextView field1MultilineError;
    public LinearLayout field5FileLayout;
    public TextView detailText1;
    public LinearLayout field1DropdownLayout;
    /**
     * Names of the field 3 dropdown entries for the current operator. loadFieldThreeNames rebuilds
     * it, and a search typed in showFieldThreeDialog replaces it with the filtered subset.
     */
    public ArrayList<String> fieldThreeNames;
    public TextView field5File;
    public TextView detailText2;
    public EditText field1Dropdown;
    public ListView fieldThreeListView;
    public ImageView field5FileImage;
    public TextView detailText3;
    /**
     * Value of the picked field 1 dropdown entry. The row click in showBankPicker sets it, and
     * getSelectedId returns it when field 1 is a dropdown; it stays null until a pick.
     */
    public String field1SelectedValue;
    public ArrayAdapter<String> fieldThreeAdapter;
    public LinearLayout field10TextboxLayout;
    public TextView detailText4;
    public LinearLayout field3FileLayout;
    /**
     * Field 10 free-text box; getDynamicValue returns its trimmed text when field 10 is a textbox.
     */
    public EditText field10Textbox;
    public TextView detailText5;
    /**
     * Names of the field 1 dropdown entries for the current operator. loadFieldOneNames builds it
     * from ContentStore.fieldOneContents, and the search in showBankPicker replaces it with the
     * matching subset.
     */
    public ArrayList<String> bankNames;
    public TextView field3File;
    public TextView field10TextboxError;
    public TextView detailText6;
    /**
     * List view of the field 1 picker dialog, taken from the inflated abc_unit layout each time
     * showBankPicker runs.
     */
    public ListView bankListView;
    public ImageView field3FileImage;
    public LinearLayout field10MultilineLayout;
    public TextView detailText7;
    public ArrayAdapter<String> bankAdapter;
    public LinearLayout field8TextboxLayout;
    public EditText field10Multiline;
    public TextView detailText8;
    public LinearLayout field1FileLayout;
    public EditText field8Textbox;
    public TextView field10MultilineError;
    public TextView detailText9;
    /**
     * Shows the picked file name for field 1, as returned by getFileName. applyProviderFields
     * clears its text and sets the provider's label as its hint.
     */
    public TextView field1File;
    public TextView field8TextboxError;
    public LinearLayout field10DropdownLayout;
    public TextView detailText10;
    /**
     * Preview of an image picked for field 1 under request code 101. applyProviderFields hides it
     * when field 1 is a file field, and onActivityResult reads it back as a bitmap to fill
     * group1Value.
     */
    public ImageView field1FileImage;
    public LinearLayout field8MultilineLayout;
    public EditText field10Dropdown;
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
    /**
     * Names of the field 10 dropdown entries for the current operator; loadFieldTenNames fills it
     * and the search in showIfscPicker filters it.
     */
    public ArrayList<String> fieldTenNames;
    public TextView detailText14;
    public LinearLayout field6MultilineLayout;
    public EditText field8Dropdown;
    /**
     * List view of the field 10 picker, reassigned each time showIfscPicker inflates its dialog.
     */
    public ListView ifscListView;
    /**
     * Operator logo, loaded in onCreate from billerCode through ImageLoader. Its drawable is
     * reused as the icon of both confirmation dialogs shown before a payment.
     */
    public ImageView operatorIcon;
    public LinearLayout field4TextboxLayout;
    public EditText field6Multiline;
    public String field8SelectedValue;
    /**
     * Adapter built when the field 10 picker opens, over the fieldTenNames list of that moment.
     */
    public ArrayAdapter<String> ifscAdapter;
    /**
     * Set to this activity in onCreate. Dialogs, network checks and the request singletons all
     * receive it, so every path that uses it needs onCreate to have run first.
     */
    public Context context;
    public EditText field4Textbox;
    public TextView field6MultilineError;
    public LinearLayout field10FileLayout;
    /**
     * Progress dialog created in onCreate with cancel turned off, so the user cannot close it.
     * showProgress and dismissProgress check isShowing first, so a second show or a second dismiss
     * does nothing.
     */
    public ProgressDialog progressDialog;
    public TextView field4TextboxError;
    public LinearLayout field6DropdownLayout;
    /**
     * Names of the field 8 dropdown entries for the current operator. loadFieldEightNames builds
     * it, and a search in showPickerThree swaps it for the filtered subset.
     */
    public ArrayList<String> fieldEightNames;
    public TextView field10File;
    /**
     * Preference wrapper created in onCreate. It supplies the API token, stored balance, marquee
     * text, app status, payment modes and customer-number setting, and takes the new balance after
     * a recharge result.
     */
    public AppPreferences appSettings;
    public LinearLayout field4MultilineLayout;
    public EditText field6Dropdown;
    public ListView pickerListThree;
    public ImageView field10FileImage;
    public LocalStore preferences;
    public LinearLayout field2TextboxLayout;
    public EditText field4Multiline;
    /**
     * Value of the picked field 6 dropdown entry. setField6SelectedValue writes it, and
     * getMobileError returns it when field 6 is a dropdown.
     */
    public String selectedValueOne;
    public ArrayAdapter<String> pickerAdapterThree;
    /**
     * Assigned this activity in onCreate. verifyStatus gives it to GetRequester and
     * sendBillRequest gives it to BillRequest, so this activity is the listener handed to both
     * requests.
     */
    public OperatorCallback callback;
    public EditText field2Textbox;
    public TextView field4MultilineError;
    public LinearLayout field8FileLayout;
    /**
     * Assigned this activity in onCreate and passed to PostRequester by performRecharge as the
     * listener for the recharge request.
     */
    public ActionListener paymentListener;
    public TextView field2TextboxError;
    public LinearLayout field4DropdownLayout;
    /**
     * Names of the field 6 dropdown entries for the current operator; loadFieldSixNames builds it
     * and the search in showPickerOne filters it.
     */
    public ArrayList<String> fieldSixNames;
    public TextView field8File;
    public EditText pinInput;
    public LinearLayout field2MultilineLayout;
    public EditText field4Dropdown;
    public ListView pickerListOne;
    public ImageView field8FileImage;
    public TextView pinError;
    public EditText field2Multiline;
    public String field4SelectedValue;
    public ArrayAdapter<String> pickerAdapterOne;
    public TextView field2MultilineError;
    public LinearLayout field6FileLayout;
    public LinearLayout field2DropdownLayout;
    /**
     * Names of the field 4 dropdown entries for the current operator; loadFieldFourNames builds it
     * and the search in showFieldFourDialog filters it.
     */
    public ArrayList<String> field4Options;
    public TextView field6File;
    public EditText field2Dropdown;
    public ListView fieldFourListView;
    public ImageView field6FileImage;
    /**
     * Number input bound to R.id.mnlabel. applyProviderFields sets its hint from the provider's
     * number label and picks its input type, and validateMobileNumber checks its trimmed length
     * against minNumberLength and maxDigits.
     */
    public EditText mobileNumberInput;
    public String field2SelectedValue;
    public ArrayAdapter<String> field4Adapter;
    /**
     * Error line under the number input (R.id.errormnlabel). validateMobileNumber writes
     * invalidPrefix into it and shows or hides it, and InputWatcher hides it when the box is
     * emptied.
     */
    public TextView amountHintView;
    public LinearLayout field4FileLayout;
    /**
     * Names of the field 2 dropdown entries for the current operator; loadFieldTwoNames builds it
     * and the search in showFieldTwoDialog filters it.
     */
    public ArrayList<String> fieldTwoNames;
    public TextView field4File;
    public ListView fieldTwoListView;
    public ImageView field4FileImage;
    public ArrayAdapter<String> fieldTwoAdapter;
    public LinearLayout field9TextboxLayout;
    /**
     * Amount input bound to R.id.input_amount. Fixed-price providers fill and lock it, a fetched
     * bill writes the bill amount into it, and validateAmount checks it against minAmount2 and
     * maxAmount on every keystroke and before payment.
     */
    public EditText amountInput3;
    public LinearLayout field2FileLayout;
    public EditText field9Textbox;
    /**
     * Error line under the amount input (R.id.errorinputAmount). validateAmount fills it with
     * amountError2, and InputWatcher hides it when the amount is erased.
     */
    public TextView amountError;
    public TextView field2File;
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
    /**
     * Builder for the most recently opened picker dialog. Every picker method overwrites it, so it
     * only ever describes the last picker opened.
     */
    public AlertDialog.Builder dialogBuilder;
    public LinearLayout field7MultilineLayout;
    public EditText field9Dropdown;
    public EditText secondaryInput;
    public LinearLayout field5TextboxLayout;
    public EditText field7Multiline;
    public String field9SelectedValue;
    public TextView secondaryError;
    public EditText field5Textbox;
    public TextView field7MultilineError;
    public TextView field5TextboxError;
    public LinearLayout field7DropdownLayout;
    /**
     * Names of the field 9 dropdown entries for the current operator; loadFieldNineNames builds it
     * and the search in showPickerFour filters it.
     */
    public ArrayList<String> fieldNineNames;
    public LinearLayout field5MultilineLayout;
    public EditText field7Dropdown;
    public ListView pickerListFourBase;
    public LinearLayout field3TextboxLayout;
    public EditText field5Multiline;
    public String field7SelectedValue;
    public ArrayAdapter<String> pickerAdapterFourBase;
    public EditText field3Textbox;
    public TextView field5MultilineError;
    public LinearLayout field9FileLayout;
    public TextView field3TextboxError;
    public LinearLayout field5DropdownLayout;
    /**
     * Names of the field 7 dropdown entries for the current operator; loadFieldSevenNames builds
     * it and the search in showPickerTwo filters it.
     */
    public ArrayList<String> fieldSevenNames;
    public TextView field9File;
    public boolean inProgress = false;
    /**
     * Service kind from the launching extras, defaulting to "Recharge". In this class only
     * "Electricity" matters: together with the customer-number setting it shows the customer
     * number row and turns on its check.
     */
    public String serviceType = "Recharge";
    /**
     * Operator code from the launching extras. It selects the provider record in
     * applyProviderFields, filters every dropdown list in ContentStore by entry id, is sent as the
     * operator parameter, and must be non-empty for validateOperator to pass.
     */
    public String accountNumber = "";
    /**
     * Operator display name from the extras. It is shown under the icon and appears as a line of
     * text in both confirmation dialogs.
     */
    public String billerName = "";
    /**
     * Passed to ImageLoader.load in onCreate as the source for the operator icon.
     */
    public String billerCode = "";
    /**
     * Toolbar title from the extras, defaulting to "Pay".
     */
    public String pageTitle = "Pay";
    /**
     * Shortest accepted number length, inclusive. The default 1 applies until a matching provider
     * supplies its own minimum.
     */
    public int minNumberLength = 1;
    /**
     * Longest accepted number length, inclusive. It defaults to 9 until a provider overrides it,
     * so with no provider an entry of 10 characters fails.
     */
    public int maxDigits = 9;
    /**
     * Message for an invalid number. It is "invalid " alone until applyProviderFields appends the
     * provider's number label.
     */
    public String invalidPrefix = "invalid ";
    /**
     * Lowest accepted amount, inclusive, default 1. It is compared as a double, so "0.5" is
     * rejected and "1.00" accepted.
     */
    public int minAmount2 = 1;
    /**
     * Highest accepted amount, inclusive, default 100000; a value above it such as 100000.01 is
     * rejected.
     */
    public int maxAmount = 100000;
    /**
     * Message for an invalid amount, rebuilt by applyProviderFields as "invalid " plus the
     * provider's amount label.
     */
    public String amountError2 = "invalid ";
    /**
     * field1Visible is set when field 1 is shown in any kind, and the four flags that follow
     * record which kind. Validation and value reading test them in the order textbox, multiline,
     * dropdown, file, and act on the first one that is set.
     */
    public boolean field1Visible = false;
    public boolean field1TextboxVisible = false;
    public boolean field1MultilineVisible = false;
    public boolean field1DropdownVisible = false;
    public boolean field1FileVisible = false;
    /**
     * Copied from the provider. validateFieldGroupOne demands a value only when both this flag and
     * field1Visible are true.
     */
    public boolean field1Mandatory = false;
    /**
     * Error shown when a mandatory field 1 is empty. It becomes "invalid " plus the provider's
     * field 1 label; a label "Account Type" gives "invalid Account Type".
     */
    public String defaultLabel = "invalid ";
    /**
     * Provider label for field 1. It is stored only in the dropdown case and used as the search
     * hint in showBankPicker.
     */
    public String field1Label = "";
    /**
     * Base64 payload for field 1 when it is a file field: the JPEG-encoded image from request code
     * 101, or the raw file content from 111. It is null until something is picked.
     */
    public String group1Value = null;
    /**
     * Field 2 flags follow the field 1 pattern; validateFieldGroupThree and getFirstSelectedValue
     * read them.
     */
    public boolean field2Visible= false;
    public boolean field2TextboxVisible = false;
    public boolean field2MultilineVisible= false;
    public boolean field2DropdownVisible= false;
    public boolean field2FileVisible= false;
    public boolean field2Mandatory = false;
    /**
     * Error shown by validateFieldGroupThree when a mandatory field 2 is empty.
     */
    public String field2Error = "invalid ";
    /**
     * Field 2 label, kept only in the dropdown case for the search hint of showFieldTwoDialog.
     */
    public String field2Label = "";
    /**
     * Base64 payload for field 2 as a file field, from request code 102 (image) or 112 (file);
     * null until picked.
     */
    public String firstOtherValue = null;
    /**
     * Field 3 flags, read by validateFieldGroupFour and getPayLabel.
     */
    public boolean field3Visible = false;
    public boolean field3TextboxVisible = false;
    public boolean field3MultilineVisible = false;
    public boolean field3DropdownVisible = false;
    public boolean field3FileVisible = false;
    public boolean field3Mandatory = false;
    /**
     * Error shown by validateFieldGroupFour when a mandatory field 3 is empty.
     */
    public String defaultLabelTwo = "invalid ";
    public String field3Label = "";
    /**
     * Base64 payload for field 3 as a file field, from request code 103 or 113; null until picked.
     */
    public String group4Value = null;
    /**
     * Field 4 flags, read by validateFieldGroupFive and getMinDigits.
     */
    public boolean field4Visible = false;
    public boolean field4TextboxVisible = false;
    public boolean field4MultilineVisible = false;
    public boolean field4DropdownVisible= false;
    public boolean field4FileVisible= false;
    public boolean field4Mandatory = false;
    /**
     * Error shown by validateFieldGroupFive for an empty mandatory field 4.
     */
    public String field4Error = "invalid ";
    public String field4Label = "";
    /**
     * Base64 payload for field 4 as a file field, from request code 104 or 114.
     */
    public String group5Value = null;
    /**
     * Field 5 flags, read by validateFieldGroupSix and getFourthSelectedValue.
     */
    public boolean field5Visible = false;
    public boolean field5TextboxVisible = false;
    public boolean field5MultilineVisible = false;
    public boolean field5DropdownVisible = false;
    public boolean field5FileVisible = false;
    public boolean field5Mandatory = false;
    /**
     * Error shown by validateFieldGroupSix for an empty mandatory field 5.
     */
    public String defaultLabelOne = "invalid ";
    public String field5Label = "";
    /**
     * Base64 payload for field 5 as a file field, from request code 105 or 115.
     */
    public String fourthOtherValue = null;
    /**
     * Field 6 flags, read by validateFieldGroupSeven and getMobileError.
     */
    public boolean field6Visible = false;
    public boolean field6TextboxVisible = false;
    public boolean field6MultilineVisible = false;
    public boolean field6DropdownVisible = false;
    public boolean field6FileVisible = false;
    public boolean field6Mandatory = false;
    /**
     * Error shown by validateFieldGroupSeven for an empty mandatory field 6.
     */
    public String field6Error = "invalid ";
    public String field6Label = "";
    /**
     * Base64 payload for field 6 as a file field, from request code 106 or 116.
     */
    public String defaultValueOne = null;
    /**
     * Field 7 flags, read by validateVdoGroupOne and getMinAmount.
     */
    public boolean field7Visible = false;
    public boolean field7TextboxVisible = false;
    public boolean field7MultilineVisible = false;
    public boolean field7DropdownVisible = false;
    public boolean field7FileVisible = false;
    public boolean field7Mandatory = false;
    /**
     * Error shown by validateVdoGroupOne for an empty mandatory field 7.
     */
    public String errorPrefixB = "invalid ";
    public String field7Label = "";
    /**
     * Base64 payload for field 7 as a file field, from request code 107 or 117.
     */
    public String defaultValueTwo = null;
    /**
     * Field 8 flags, read by validateVdoGroupTwo and getMaxAmount.
     */
    public boolean field8Visible = false;
    public boolean field8TextboxVisible = false;
    public boolean field8MultilineVisible = false;
    public boolean field8DropdownVisible = false;
    public boolean field8FileVisible = false;
    public boolean field8Mandatory = false;
    /**
     * Error shown by validateVdoGroupTwo for an empty mandatory field 8.
     */
    public String errorPrefixC = "invalid ";
    public String field8Label = "";
    /**
     * Base64 payload for field 8 as a file field, from request code 108 or 118.
     */
    public String defaultValueThree = null;
    /**
     * Field 9 flags, read by validateVdoGroupThree and getAmountError.
     */
    public boolean field9Visible = false;
    public boolean field9TextboxVisible = false;
    public boolean field9MultilineVisible = false;
    public boolean field9DropdownVisible = false;
    public boolean field9FileVisible = false;
    public boolean field9Mandatory = false;
    /**
     * Error shown by validateVdoGroupThree for an empty mandatory field 9.
     */
    public String errorPrefixD = "invalid ";
    public String field9Label = "";
    /**
     * Base64 payload for field 9 as a file field, from request code 109 or 119.
     */
    public String literalValueC = null;
    /**
     * Field 10 flags, read by validateFieldGroupTwo and getDynamicValue.
     */
    public boolean field10Visible= false;
    public boolean field10TextboxVisible = false;
    public boolean field10MultilineVisible= false;
    public boolean field10DropdownVisible= false;
    public boolean field10FileVisible= false;
    public boolean field10Mandatory = false;
    /**
     * Error shown by validateFieldGroupTwo for an empty mandatory field 10.
     */
    public String field10Error = "invalid ";
    /**
     * Field 10 label, kept for the search hint of showIfscPicker.
     */
    public String field10Label = "";
    /**
     * Base64 payload for field 10 as a file field, from request code 1010 (image) or 1110 (file).
     */
    public String fallbackText = null;
    public boolean pinEnabled = false;
    /**
     * Wallet balance as a number, parsed from the stored balance by refreshBalance. showPayDialog
     * compares it with the amount to choose between wallet and UPI.
     */
    public double balanceAmount = 0.0;
    /**
     * Starts as "main". Together with paymentMode it selects which balance applies.
     * Set back to "main" by refreshBalance.
     */
    public String currentScreen = "main";
    /**
     * amountValue starts as "0" and is overwritten by handlePaymentResponse with the order id of a
     * UPI payment, which onActivityResult then passes to verifyStatus. paymentMethod is "Wallet"
     * or "UPI", set by showPayDialog and by its two rows.
     */
    public String amountValue = "0", paymentMethod = "Wallet";
    public String mainBalance = "0";
    public String secondaryBalance = "0";
    public ListView fileListView;
    public TextView noteText;
    /**
     * Copied from the provider. When true, the form starts in fetch-bill mode, with the bill
     * button shown and the amount row and pay button hidden.
     */
    public boolean enableFetchBill = false;
    public String billStatus;
    public LinearLayout containerLayout;
    public LinearLayout listLayout;
    public LinearLayout mainLayout;
    public ArrayAdapter<String> fieldAdapter;
    public TextView headerText;
    public ImageView iconImage;
    public TextView infoText;
    public EditText customerNumberInput;
    public TextView balanceText;
    public TextView customerNumberError;
    public LinearLayout field1Layout;
    public TextView errorView;
    public LinearLayout bankLayout;
    public TextView pickerTitle;
    public ImageView iconView;
    public TextView field4More;
    public LinearLayout dueLayout;
    public EditText amountInput4;
    /**
     * Search box of whichever picker dialog was opened last; each picker reassigns it and attaches
     * its own watcher.
     */
    public EditText searchField;
    /**
     * Value line inside the last opened picker dialog. Every picker's row click writes the picked
     * entry's value into it through getValueView.
     */
    public TextView ifscSelectText;
    public String group6Value = null;
    public LinearLayout layoutOne;
    public TextView textViewOne;
    public LinearLayout layoutTwo;
    public EditText editTextOne;
    public TextView textViewTwo;
    public LinearLayout layoutThree;
    public EditText editTextTwo;
    public LinearLayout layoutFour;
    public ImageView imageView;
    public TextView textViewThree;
    public LinearLayout layoutFive;
    public TextView textViewFour;
    public TextView textViewFive;
    public LinearLayout layoutSix;
    public EditText editTextThree;
    public TextView textViewSix;
    public LinearLayout layoutSeven;
    public TextView textViewSeven;
    public String defaultValue = "";
    public boolean optionFlag = false;
    public TextView field1Label2;
    public LinearLayout verifyBillLayout;
    public ImageView clearIconFour;
    public LinearLayout amountLayout;
    public EditText descriptionInput;
    public LinearLayout confirmLayout;
    public TextView billCustomerNameText;
    public TextView billNumberText;
    public TextView billDueText;
    public TextView billAmountText;
    public TextView billDateText;
    public TextView labelStatus;
    public TextView balanceLabel;
    public TextView billPeriodText;
    public ArrayAdapter<String> adapter;
    public String selectedCode;
    public LinearLayout billLayout;
    public ArrayList<String> dialogItems;
    public ListView dialogListView;
    public ArrayAdapter<String> dialogAdapter;
    public ImageView dialogIcon;
    public TextView billInfoView;
    public TextView billMaxText;
    public TextView acPayText;
    public TextView acPartmentText;
    public LinearLayout dialogLayout;
    /**
     * Single-line scrolling banner; onCreate fills it from stored HTML and selects it so the
     * marquee runs.
     */
    public TextView marqueeText;
    public EditText dialogSearchInput;
    public TextView dialogTitle;
    public TextView inputOpText;
    public LinearLayout extraLayout;
    public EditText extraInput;
    public EditText pickerSearchInput;
    public String pickerValue;
    public TextView extraLabel;
    public LinearLayout detailsLayout;
    public ArrayList<String> pickerItems;
    public ListView pickerListView;
    public ArrayAdapter<String> pickerAdapter;
    public LinearLayout pickerLayout;
    public ImageView pickerIcon;
    public ArrayAdapter<String> listAdapter;
    public LinearLayout searchLayout;
    public EditText searchInput;
    public TextView searchLabel;
    public LinearLayout optionLayout;
    public String pickerText = "";
    public String selectedPickerValue = null;
    public boolean pickerShown = false;
    public String selectedDialogValue = null;
    public boolean fileSelected = false;
    public LinearLayout field2Layout;
    public TextView chooseRadioLabel;
    public TextView payToText;
    public LinearLayout amountLayoutBox;
    public boolean verifFlag = false;
    public String fieldError = "invalid ";

    // Static accessors for the activity's state.
    public static TextView getSecondaryError(DyanmicActivity activity) {
        return activity.secondaryError;
    }

    public static EditText getField8DropdownInput(DyanmicActivity activity) {
        // Used by the field 8 picker's row click to show the picked entry's name.
        return activity.field8Dropdown;
    }

    /**
     * Static forwarders like this one let other code reload the per-field dropdown names
     * without an instance method call on the activity.
     */
    public static void resetBankList(DyanmicActivity activity) {
        // Swaps in a freshly built bankNames list; an adapter built over the previous list keeps
        // that earlier list.
        activity.loadFieldOneNames();
    }

    public static EditText getPinInput(DyanmicActivity activity) {
        return activity.pinInput;
    }

    public static EditText getAmountInput(DyanmicActivity activity) {
        return activity.amountInput3;
    }

    public static String setField8SelectedValue(DyanmicActivity activity, String value) {
        // Setters in this group return the value they store, so a call can be used like an
        // assignment expression.
        activity.field8SelectedValue = value;
        return value;
    }

    public static ArrayList getFieldTwoNames(DyanmicActivity activity) {
        return activity.fieldTwoNames;
    }

    public static void resetPickerThree(DyanmicActivity activity) {
        activity.loadFieldEightNames();
    }

    public static ArrayList setFieldTwoNames(DyanmicActivity activity, ArrayList options) {
        // Replaces the list reference rather than copying into it; the field 2 search passes its
        // filtered list here so row positions match what is shown.
        activity.fieldTwoNames = options;
        return options;
    }

    public static ArrayList getPickerItemsFour(DyanmicActivity activity) {
        // Field 9 names are held in fieldNineNames; this accessor and its setter serve
        // showPickerFour.
        return activity.fieldNineNames;
    }

    public static ListView getFieldTwoListView(DyanmicActivity activity) {
        return activity.fieldTwoListView;
    }

    public static ArrayList setPickerItemsFour(DyanmicActivity activity, ArrayList options) {
        activity.fieldNineNames = options;
        return options;
    }

    public static ArrayAdapter getFieldTwoAdapter(DyanmicActivity activity) {
        return activity.fieldTwoAdapter;
    }

    public static ListView getPickerListFour(DyanmicActivity activity) {
        // Returns the field 9 picker's list view, which showPickerFour assigns when it inflates
        // its dialog.
        return activity.pickerListFourBase;
    }

    public static EditText getField2DropdownInput(DyanmicActivity activity) {
        return activity.field2Dropdown;
    }

    public static ArrayAdapter getPickerAdapterFour(DyanmicActivity activity) {
        return activity.pickerAdapterFourBase;
    }

    public static String setField2SelectedValue(DyanmicActivity activity, String value) {
        activity.field2SelectedValue = value;
        return value;
    }

    public static EditText getField9DropdownInput(DyanmicActivity activity) {
        return activity.field9Dropdown;
    }

    public static void reloadFieldTwoNames(DyanmicActivity activity) {
        activity.loadFieldTwoNames();
    }

    public static String setField9SelectedValue(DyanmicActivity activity, String value) {
        activity.field9SelectedValue = value;
        return value;
    }

    public static ArrayList getFieldThreeNames(DyanmicActivity activity) {
        return activity.fieldThreeNames;
    }

    public static void resetPickerFour(DyanmicActivity activity) {
        // Rebuilds fieldNineNames from ContentStore for the current operator code.
        activity.loadFieldNineNames();
    }

    public static ArrayList setFieldThreeNames(DyanmicActivity activity, ArrayList list) {
        activity.fieldThreeNames = list;
        return list;
    }

    public static ArrayList getIfscNames(DyanmicActivity activity) {
        // Field 10 names are held in fieldTenNames.
        return activity.fieldTenNames;
    }

    public static ListView getFieldThreeListView(DyanmicActivity activity) {
        return activity.fieldThreeListView;
    }

    public static ArrayList setIfscNames(DyanmicActivity activity, ArrayList list) {
        activity.fieldTenNames = list;
        return list;
    }

    public static ArrayAdapter getFieldThreeAdapter(DyanmicActivity activity) {
        return activity.fieldThreeAdapter;
    }

    public static ListView getIfscListView(DyanmicActivity activity) {
        return activity.ifscListView;
    }

    public static EditText getField3DropdownInput(DyanmicActivity activity) {
        return activity.field3Dropdown;
    }

    /**
     * Runs the amount check against minAmount2 and maxAmount and reports the result.
     */
    public static boolean handleAmountInput(DyanmicActivity activity) {
        return activity.validateAmount();
    }

    /**
     * Runs the customer number check and reports the result.
     */
    public static boolean handleMobileInput(DyanmicActivity activity) {
        return activity.validateCustomerNumber();
    }

    public static ArrayAdapter getIfscAdapter(DyanmicActivity activity) {
        return activity.ifscAdapter;
    }

    public static String setField3SelectedValue(DyanmicActivity activity, String value) {
        activity.field3SelectedValue = value;
        return value;
    }

    public static EditText getField10DropdownInput(DyanmicActivity activity) {
        return activity.field10Dropdown;
    }

    public static void reloadFieldThreeNames(DyanmicActivity activity) {
        activity.loadFieldThreeNames();
    }

    public static String setField10SelectedValue(DyanmicActivity activity, String value) {
        activity.field10SelectedValue = value;
        return value;
    }

    public static ArrayList getFieldFourNames(DyanmicActivity activity) {
        // Field 4 names are held in field4Options.
        return activity.field4Options;
    }

    public static String getPaymentMethod(DyanmicActivity activity) {
        // Read by the pay button of showPayDialog to choose the wallet or UPI path.
        return activity.paymentMethod;
    }

    public static ArrayList setFieldFourNames(DyanmicActivity activity, ArrayList options) {
        activity.field4Options = options;
        return options;
    }

    public static String setPaymentMethod(DyanmicActivity activity, String mode) {
        // Written by the wallet and UPI rows of showPayDialog; only the values "Wallet" and "UPI"
        // are acted on.
        activity.paymentMethod = mode;
        return mode;
    }

    public static ListView getFieldFourListView(DyanmicActivity activity) {
        return activity.fieldFourListView;
    }

    public static AppPreferences getAppSettings(DyanmicActivity activity) {
        // Lets the UPI confirm listener hand the preferences to submitPayment.
        return activity.appSettings;
    }

    public static ArrayAdapter getFieldFourAdapter(DyanmicActivity activity) {
        return activity.field4Adapter;
    }

    public static String getWalletType(DyanmicActivity activity) {
        // Returns currentScreen.
        return activity.currentScreen;
    }

    public static EditText getField4DropdownInput(DyanmicActivity activity) {
        return activity.field4Dropdown;
    }

    public static String getOperatorCode(DyanmicActivity activity) {
        // Returns accountNumber; showPayDialog sends it as the type parameter of the UPI request.
        return activity.accountNumber;
    }

    public static String setField4SelectedValue(DyanmicActivity activity, String value) {
        activity.field4SelectedValue = value;
        return value;
    }

    public static ImageView getOperatorImage(DyanmicActivity activity) {
        // Its drawable becomes the icon of the UPI confirm dialog.
        return activity.operatorIcon;
    }

    public static void reloadFieldFourNames(DyanmicActivity activity) {
        activity.loadFieldFourNames();
    }

    public static void dismissProgressDialogNow(DyanmicActivity activity) {
        // Forwarder used from the OkHttp callbacks in submitPayment and from the posted runnable
        // in handlePaymentResponse.
        activity.dismissProgress();
    }

    public static ArrayList getFieldFiveNames(DyanmicActivity activity) {
        // Field 5 names are held in dataList.
        return activity.dataList;
    }

    public static String setWalletBalance(DyanmicActivity activity, String balance) {
        // Stores into amountValue; handlePaymentResponse uses it to keep the UPI order id for the
        // later status check.
        activity.amountValue = balance;
        return balance;
    }

    public static ArrayList setFieldFiveNames(DyanmicActivity activity, ArrayList list) {
        activity.dataList = list;
        return list;
    }

    public static TextView getPinError(DyanmicActivity activity) {
        return activity.pinError;
    }

    public static ListView getFieldFiveListView(DyanmicActivity activity) {
        return activity.fieldFiveListView;
    }

    /**
     * Runs the length check against minNumberLength and maxDigits.
     */
    public static boolean handleMnlabelInput(DyanmicActivity activity) {
        return activity.validateMobileNumber();
    }

    public static TextView getMnlabelHint(DyanmicActivity activity) {
        // Returns the error line under the number input.
        return activity.amountHintView;
    }

    public static ArrayAdapter getFieldFiveAdapter(DyanmicActivity activity) {
        return activity.field5Adapter;
    }

    public static EditText getField5DropdownInput(DyanmicActivity activity) {
        return activity.field5Dropdown;
    }

    public static String setField5SelectedValue(DyanmicActivity activity, String value) {
        activity.field5SelectedValue = value;
        return value;
    }

    public static void reloadFieldFiveNames(DyanmicActivity activity) {
        activity.loadFieldFiveNames();
    }

    public static ArrayList getPickerItemsOne(DyanmicActivity activity) {
        // Field 6 names are held in fieldSixNames.
        return activity.fieldSixNames;
    }

    public static ArrayList setPickerItemsOne(DyanmicActivity activity, ArrayList options) {
        activity.fieldSixNames = options;
        return options;
    }

    public static ListView getPickerListOne(DyanmicActivity activity) {
        return activity.pickerListOne;
    }

    public static ArrayAdapter getPickerAdapterOne(DyanmicActivity activity) {
        return activity.pickerAdapterOne;
    }

    public static EditText getField6DropdownInput(DyanmicActivity activity) {
        return activity.field6Dropdown;
    }

    public static String setField6SelectedValue(DyanmicActivity activity, String value) {
        // Writes selectedValueOne, the field 6 dropdown value.
        activity.selectedValueOne = value;
        return value;
    }

    public static void resetPickerOne(DyanmicActivity activity) {
        activity.loadFieldSixNames();
    }

    public static String getLogPrefix() {
        // Log tag used by the inner InputWatcher.
        return TAG;
    }

    public static ArrayList getPickerItemsTwo(DyanmicActivity activity) {
        // Field 7 names are held in fieldSevenNames.
        return activity.fieldSevenNames;
    }

    public static EditText getMnlabelInput(DyanmicActivity activity) {
        // Returns the number input bound to R.id.mnlabel.
        return activity.mobileNumberInput;
    }

    public static ArrayList setPickerItemsTwo(DyanmicActivity activity, ArrayList options) {
        activity.fieldSevenNames = options;
        return options;
    }

    public static Button getPayButton(DyanmicActivity activity) {
        return activity.payButton;
    }

    public static ListView getPickerListTwo(DyanmicActivity activity) {
        return activity.pickerListTwo;
    }

    public static TextView getAmountHint(DyanmicActivity activity) {
        // Returns the error line under the amount input.
        return activity.amountError;
    }

    public static ArrayAdapter getPickerAdapterTwo(DyanmicActivity activity) {
        return activity.pickerAdapterTwo;
    }

    public static void resetIfscList(DyanmicActivity activity) {
        activity.loadFieldTenNames();
    }

    public static EditText getField7DropdownInput(DyanmicActivity activity) {
        return activity.field7Dropdown;
    }

    public static ArrayList getBankNames(DyanmicActivity activity) {
        return activity.bankNames;
    }

    public static String setField7SelectedValue(DyanmicActivity activity, String value) {
        activity.field7SelectedValue = value;
        return value;
    }

    public static ArrayList setBankNames(DyanmicActivity activity, ArrayList list) {
        activity.bankNames = list;
        return list;
    }

    public static void resetPickerTwo(DyanmicActivity activity) {
        activity.loadFieldSevenNames();
    }

    public static ListView getBankListView(DyanmicActivity activity) {
        return activity.bankListView;
    }

    public static ArrayList getPickerItemsThree(DyanmicActivity activity) {
        // Field 8 names are held in fieldEightNames.
        return activity.fieldEightNames;
    }

    // Reads the whole file and returns it Base64-encoded without line wraps; empty string on error.
    public static String encodeFileToBase64(String path) {
        String encoded;
        try {
            File file = new File(path);
            // The buffer is the file length plus 100 bytes, and only the count returned by the
            // single read call is encoded; for a 2000-byte file the buffer has 2100 bytes and a
            // full read encodes 2000 of them.
            byte[] buffer = new byte[(int) file.length() + 100];
            try (FileInputStream input = new FileInputStream(file)) {
                // try-with-resources closes the stream whether or not encoding succeeds.
                encoded = Base64.encodeToString(buffer, 0, input.read(buffer), 2);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable path yields an empty string, which the validators treat like no file
            // for a mandatory file field.
            encoded = "";
        }
        return encoded;
    }

    public static ArrayAdapter getBankAdapter(DyanmicActivity activity) {
        return activity.bankAdapter;
    }

    public static ArrayList setPickerItemsThree(DyanmicActivity activity, ArrayList list) {
        activity.fieldEightNames = list;
        return list;
    }

    public static EditText getField1DropdownInput(DyanmicActivity activity) {
        return activity.field1Dropdown;
    }

    public static ListView getPickerListThree(DyanmicActivity activity) {
        return activity.pickerListThree;
    }

    public static String setField1SelectedValue(DyanmicActivity activity, String value) {
        activity.field1SelectedValue = value;
        return value;
    }

    public static ArrayAdapter getPickerAdapterThree(DyanmicActivity activity) {
        return activity.pickerAdapterThree;
    }

    /**
     * Needs progressDialog, which onCreate creates; the isShowing guard makes a second dismiss do
     * nothing.
     */
    public final void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static EditText getMobileInput(DyanmicActivity activity) {
        // Returns the customer number input bound to R.id.mnno.
        return activity.customerNumberInput;
    }

    public static TextView getMobileHint(DyanmicActivity activity) {
        // Returns the error line under the customer number input.
        return activity.customerNumberError;
    }

    public static TextView getValueView(DyanmicActivity activity) {
        // Returns ifscSelectText, the value line of the most recently opened picker.
        return activity.ifscSelectText;
    }

    public static String getDescription(DyanmicActivity activity) {
        // Returns billerName; the UPI confirm dialog shows it as its message.
        return activity.billerName;
    }

    // Configures the number, amount and the ten dynamic field inputs from the selected provider's settings.
    public final void applyProviderFields() {
        try {
            // Runs first so every reconfiguration, including the one after a recharge result,
            // shows the balance saved by then.
            refreshBalance();
            // With no operator list nothing is configured: the number and amount limits keep their
            // defaults and all ten field views stay unassigned.
            if (ContentStore.operatorList != null && ContentStore.operatorList.size() > 0) {
                // The loop has no break, so when two enabled entries share the operator code the
                // later entry's settings overwrite the earlier ones.
                for (int x = 0; x < ContentStore.operatorList.size(); x++) {
                    // Only an entry whose provider code equals accountNumber and whose isenabled
                    // text is exactly "true" is applied.
                    if (ContentStore.operatorList.get(x).getProvidercode().equals(accountNumber) && ContentStore.operatorList.get(x).getIsenabled().equals("true")) {

                        // The provider's number label becomes the hint. The same label is reused
                        // below to build invalidPrefix, so the hint and the validation message stay
                        // in step.
                        mobileNumberInput.setHint(ContentStore.operatorList.get(x).getMnlabel());
                        // Length limits, inclusive; validateMobileNumber compares the trimmed text
                        // length with them.
                        minNumberLength = ContentStore.operatorList.get(x).getMnlengthmin();
                        maxDigits = ContentStore.operatorList.get(x).getMnlengthmax();
                        // The input type changes only for ALPHANUMERIC or NUMERIC; any other
                        // datatype leaves the number input's type as it was.
                        if (ContentStore.operatorList.get(x).getMndatatype().equals("ALPHANUMERIC"))
                            mobileNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        else if (ContentStore.operatorList.get(x).getMndatatype().equals("NUMERIC"))
                            mobileNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);


                        // Amount hint and bounds come from the same record, and validateAmount
                        // reads the bounds on every check.
                        amountInput3.setHint(ContentStore.operatorList.get(x).getAmtlabel());
                        minAmount2 = ContentStore.operatorList.get(x).getMinamt();
                        maxAmount = ContentStore.operatorList.get(x).getMaxamt();
                        // A fixed-price provider writes its price into the amount box and turns
                        // the box into plain text: focus, cursor and key input are switched off
                        // and the background is made transparent.
                        if (ContentStore.operatorList.get(x).getIsfixedprice().equals("true")) {
                            amountInput3.setText(ContentStore.operatorList.get(x).getPrice());
                            amountInput3.setFocusable(false);
                            amountInput3.setEnabled(false);
                            amountInput3.setCursorVisible(false);
                            // Removing the key listener stops typed input even if the view regains
                            // focus.
                            amountInput3.setKeyListener(null);
                            amountInput3.setBackgroundColor(Color.TRANSPARENT);
                        }
                        // The provider's note becomes the hint of the note line.
                        noteText.setHint(ContentStore.operatorList.get(x).getNote());


                        // Field 1 views are looked up on every call and their texts cleared, so
                        // reapplying after a recharge empties earlier input. The stored file
                        // payload and dropdown value are not reset here.
                        field1TextboxLayout = findViewById(R.id.showfield1_1_textbox);
                        field1Textbox = findViewById(R.id.showfield1_textbox);
                        field1Textbox.setText("");
                        field1TextboxError = findViewById(R.id.error_showfield1_textbox);
                        field1MultilineLayout = findViewById(R.id.showfield1_1_textboxmultiline);
                        field1Multiline = findViewById(R.id.showfield1_textboxmultiline);
                        field1Multiline.setText("");
                        field1MultilineError = findViewById(R.id.error_showfield1_textboxmultiline);
                        field1DropdownLayout = findViewById(R.id.showfield1_1_dropdown);
                        field1Dropdown = findViewById(R.id.showfield1_dropdown);
                        field1Dropdown.setText("");
                        // The dropdown, image and file buttons are wired to onClick whatever kind
                        // the field turns out to be; onClick tells them apart by view id.
                        findViewById(R.id.showfield1_dropdown_search).setOnClickListener(this);
                        field1FileLayout = findViewById(R.id.showfield1_1_file);
                        field1File = findViewById(R.id.showfield1_file);
                        field1File.setText("");
                        findViewById(R.id.showfield1_image_search).setOnClickListener(this);
                        findViewById(R.id.showfield1_file_search).setOnClickListener(this);
                        field1FileImage = findViewById(R.id.field1_file);

                        // Each branch needs showfield1 to be "true" and one kind name to match
                        // exactly. In a matched branch only that kind's layout is made visible and
                        // only its flag is set; the other kind flags keep their earlier values.
                        if (ContentStore.operatorList.get(x).getShowfield1().equals("true") && ContentStore.operatorList.get(x).getField1type().equals("textbox")) {
                            field1Visible = true;
                            field1TextboxVisible = true;
                            field1TextboxLayout.setVisibility(View.VISIBLE);
                            field1Textbox.setHint(ContentStore.operatorList.get(x).getField1label());
                            // Input type for the textbox: ALPHANUMERIC and any unknown datatype
                            // give plain text, NUMERIC gives a number keypad.
                            if (ContentStore.operatorList.get(x).getField1datatype().equals("ALPHANUMERIC"))
                                field1Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (ContentStore.operatorList.get(x).getField1datatype().equals("NUMERIC"))
                                field1Textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                            else
                                field1Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            // Mandatory is read only in branches that show the field. Validation
                            // also requires field1Visible, so a hidden field is never checked.
                            field1Mandatory = ContentStore.operatorList.get(x).isField1ismandatory();

                        } else if (ContentStore.operatorList.get(x).getShowfield1().equals("true") && ContentStore.operatorList.get(x).getField1type().equals("textboxmultiline")) {
                            // A multiline field gets only a hint and the mandatory flag; its input
                            // type is left as the layout defines it.
                            field1Visible = true;
                            field1MultilineVisible = true;
                            field1MultilineLayout.setVisibility(View.VISIBLE);
                            field1Multiline.setHint(ContentStore.operatorList.get(x).getField1label());
                            field1Mandatory = ContentStore.operatorList.get(x).isField1ismandatory();
                        }
                        else if (ContentStore.operatorList.get(x).getShowfield1().equals("true") && ContentStore.operatorList.get(x).getField1type().equals("dropdown")) {
                            field1Visible = true;
                            field1DropdownVisible = true;
                            field1DropdownLayout.setVisibility(View.VISIBLE);
                            // The label is kept for the picker's search hint, and the names list
                            // is loaded now so it exists before the picker opens.
                            field1Label = ContentStore.operatorList.get(x).getField1label();
                            field1Dropdown.setHint(field1Label);
                            loadFieldOneNames();
                            field1Mandatory = ContentStore.operatorList.get(x).isField1ismandatory();
                        }
                        else if (ContentStore.operatorList.get(x).getShowfield1().equals("true") && ContentStore.operatorList.get(x).getField1type().equals("file")) {
                            field1Visible = true;
                            field1FileVisible = true;
                            field1FileLayout.setVisibility(View.VISIBLE);
                            field1File.setHint(ContentStore.operatorList.get(x).getField1label());
                            // The image preview is set GONE here; onActivityResult later sets its
                            // image without changing this visibility.
                            field1FileImage.setVisibility(View.GONE);
                            field1Mandatory = ContentStore.operatorList.get(x).isField1ismandatory();
                        }
                        else{
                            // No shown kind matched, so all four layouts are hidden and every flag
                            // is cleared. validateFieldGroupOne then passes and getSelectedId
                            // returns an empty string.
                            field1Visible = false;
                            field1TextboxVisible = false;
                            field1TextboxLayout.setVisibility(View.GONE);
                            field1MultilineVisible = false;
                            field1MultilineLayout.setVisibility(View.GONE);
                            field1DropdownVisible = false;
                            field1DropdownLayout.setVisibility(View.GONE);
                            field1FileVisible = false;
                            field1FileLayout.setVisibility(View.GONE);
                        }


                        // Field 2 goes through the same steps. Its picker is showFieldTwoDialog,
                        // its file payload is firstOtherValue, and its request codes are 102 and
                        // 112.
                        field2TextboxLayout = findViewById(R.id.showfield2_2_textbox);
                        field2Textbox = findViewById(R.id.showfield2_textbox);
                        field2Textbox.setText("");
                        field2TextboxError = findViewById(R.id.error_showfield2_textbox);
                        field2MultilineLayout = findViewById(R.id.showfield2_2_textboxmultiline);
                        field2Multiline = findViewById(R.id.showfield2_textboxmultiline);
                        field2Multiline.setText("");
                        field2MultilineError = findViewById(R.id.error_showfield2_textboxmultiline);
                        field2DropdownLayout = findViewById(R.id.showfield2_2_dropdown);
                        field2Dropdown = findViewById(R.id.showfield2_dropdown);
                        field2Dropdown.setText("");
                        findViewById(R.id.showfield2_dropdown_search).setOnClickListener(this);
                        field2FileLayout = findViewById(R.id.showfield2_2_file);
                        field2File = findViewById(R.id.showfield2_file);
                        field2File.setText("");
                        findViewById(R.id.showfield2_image_search).setOnClickListener(this);
                        findViewById(R.id.showfield2_file_search).setOnClickListener(this);
                        field2FileImage = findViewById(R.id.field2_file);

                        // Branch choice for field 2 works as for field 1, reading the showfield2,
                        // field2type and field2datatype values.
                        if (ContentStore.operatorList.get(x).getShowfield2().equals("true") && ContentStore.operatorList.get(x).getField2type().equals("textbox")) {
                            field2Visible = true;
                            field2TextboxVisible = true;
                            field2TextboxLayout.setVisibility(View.VISIBLE);
                            field2Textbox.setHint(ContentStore.operatorList.get(x).getField2label());
                            if (ContentStore.operatorList.get(x).getField2datatype().equals("ALPHANUMERIC"))
                                field2Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (ContentStore.operatorList.get(x).getField2datatype().equals("NUMERIC"))
                                field2Textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                            else
                                field2Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            field2Mandatory = ContentStore.operatorList.get(x).isField2ismandatory();

                        } else if (ContentStore.operatorList.get(x).getShowfield2().equals("true") && ContentStore.operatorList.get(x).getField2type().equals("textboxmultiline")) {
                            field2Visible = true;
                            field2MultilineVisible = true;
                            field2MultilineLayout.setVisibility(View.VISIBLE);
                            field2Multiline.setHint(ContentStore.operatorList.get(x).getField2label());
                            field2Mandatory = ContentStore.operatorList.get(x).isField2ismandatory();
                        }
                        else if (ContentStore.operatorList.get(x).getShowfield2().equals("true") && ContentStore.operatorList.get(x).getField2type().equals("dropdown")) {
                            field2Visible = true;
                            field2DropdownVisible = true;
                            field2DropdownLayout.setVisibility(View.VISIBLE);
                            field2Label = ContentStore.operatorList.get(x).getField2label();
                            field2Dropdown.setHint(field2Label);
                            // Loads fieldTwoNames for this operator before the picker can be
                            // opened.
                            loadFieldTwoNames();
                            field2Mandatory = ContentStore.operatorList.get(x).isField2ismandatory();
                        }
                        else if (ContentStore.operatorList.get(x).getShowfield2().equals("true") && ContentStore.operatorList.get(x).getField2type().equals("file")) {
                            field2Visible = true;
                            field2FileVisible = true;
                            field2FileLayout.setVisibility(View.VISIBLE);
                            field2File.setHint(ContentStore.operatorList.get(x).getField2label());
                            field2FileImage.setVisibility(View.GONE);
                            field2Mandatory = ContentStore.operatorList.get(x).isField2ismandatory();
                        }
                        else{
                            // Hidden field 2: validateFieldGroupThree passes and
                            // getFirstSelectedValue returns an empty string.
                            field2Visible = false;
                            field2TextboxVisible = false;
                            field2TextboxLayout.setVisibility(View.GONE);
                            field2MultilineVisible = false;
                            field2MultilineLayout.setVisibility(View.GONE);
                            field2DropdownVisible = false;
                            field2DropdownLayout.setVisibility(View.GONE);
                            field2FileVisible = false;
                            field2FileLayout.setVisibility(View.GONE);
                        }


                        // Field 3: picker showFieldThreeDialog, file payload group4Value, request
                        // codes 103 and 113.
                        field3TextboxLayout = findViewById(R.id.showfield3_3_textbox);
                        field3Textbox = findViewById(R.id.showfield3_textbox);
                        field3Textbox.setText("");
                        field3TextboxError = findViewById(R.id.error_showfield3_textbox);
                        field3MultilineLayout = findViewById(R.id.showfield3_3_textboxmultiline);
                        field3Multiline = findViewById(R.id.showfield3_textboxmultiline);
                        field3Multiline.setText("");
                        field3MultilineError = findViewById(R.id.error_showfield3_textboxmultiline);
                        field3DropdownLayout = findViewById(R.id.showfield3_3_dropdown);
                        field3Dropdown = findViewById(R.id.showfield3_dropdown);
                        field3Dropdown.setText("");
                        findViewById(R.id.showfield3_dropdown_search).setOnClickListener(this);
                        field3FileLayout = findViewById(R.id.showfield3_3_file);
                        field3File = findViewById(R.id.showfield3_file);
                        field3File.setText("");
                        findViewById(R.id.showfield3_image_search).setOnClickListener(this);
                        findViewById(R.id.showfield3_file_search).setOnClickListener(this);
                        field3FileImage = findViewById(R.id.field3_file);

                        if (ContentStore.operatorList.get(x).getShowfield3().equals("true") && ContentStore.operatorList.get(x).getField3type().equals("textbox")) {
                            field3Visible = true;
                            field3TextboxVisible = true;
                            field3TextboxLayout.setVisibility(View.VISIBLE);
                            field3Textbox.setHint(ContentStore.operatorList.get(x).getField3label());
                            if (ContentStore.operatorList.get(x).getField3datatype().equals("ALPHANUMERIC"))
                                field3Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (ContentStore.operatorList.get(x).getField3datatype().equals("NUMERIC"))
                                field3Textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                            else
                                field3Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            field3Mandatory = ContentStore.operatorList.get(x).isField3ismandatory();

                        } else if (ContentStore.operatorList.get(x).getShowfield3().equals("true") && ContentStore.operatorList.get(x).getField3type().equals("textboxmultiline")) {
                            field3Visible = true;
                            field3MultilineVisible = true;
                            field3MultilineLayout.setVisibility(View.VISIBLE);
                            field3Multiline.setHint(ContentStore.operatorList.get(x).getField3label());
                            field3Mandatory = ContentStore.operatorList.get(x).isField3ismandatory();
                        }
                        else if (ContentStore.operatorList.get(x).getShowfield3().equals("true") && ContentStore.operatorList.get(x).getField3type().equals("dropdown")) {
                            field3Visible = true;
                            field3DropdownVisible = true;
                            field3DropdownLayout.setVisibility(View.VISIBLE);
                            field3Label = ContentStore.operatorList.get(x).getField3label();
                            field3Dropdown.setHint(field3Label);
                            // Loads fieldThreeNames for this operator.
                            loadFieldThreeNames();
                            field3Mandatory = ContentStore.operatorList.get(x).isField3ismandatory();
                        }
                        else if (ContentStore.operatorList.get(x).getShowfield3().equals("true") && ContentStore.operatorList.get(x).getField3type().equals("file")) {
                            field3Visible = true;
                            field3FileVisible = true;
                            field3FileLayout.setVisibility(View.VISIBLE);
                            field3File.setHint(ContentStore.operatorList.get(x).getField3label());
                            field3FileImage.setVisibility(View.GONE);
                            field3Mandatory = ContentStore.operatorList.get(x).isField3ismandatory();
                        }
                        else{
                            // Hidden field 3: validateFieldGroupFour passes and getPayLabel
                            // returns an empty string.
                            field3Visible = false;
                            field3TextboxVisible = false;
                            field3TextboxLayout.setVisibility(View.GONE);
                            field3MultilineVisible = false;
                            field3MultilineLayout.setVisibility(View.GONE);
                            field3DropdownVisible = false;
                            field3DropdownLayout.setVisibility(View.GONE);
                            field3FileVisible = false;
                            field3FileLayout.setVisibility(View.GONE);
                        }


                        // Field 4: picker showFieldFourDialog, file payload group5Value, request
                        // codes 104 and 114.
                        field4TextboxLayout = findViewById(R.id.showfield4_4_textbox);
                        field4Textbox = findViewById(R.id.showfield4_textbox);
                        field4Textbox.setText("");
                        field4TextboxError = findViewById(R.id.error_showfield4_textbox);
                        field4MultilineLayout = findViewById(R.id.showfield4_4_textboxmultiline);
                        field4Multiline = findViewById(R.id.showfield4_textboxmultiline);
                        field4Multiline.setText("");
                        field4MultilineError = findViewById(R.id.error_showfield4_textboxmultiline);
                        field4DropdownLayout = findViewById(R.id.showfield4_4_dropdown);
                        field4Dropdown = findViewById(R.id.showfield4_dropdown);
                        field4Dropdown.setText("");
                        findViewById(R.id.showfield4_dropdown_search).setOnClickListener(this);
                        field4FileLayout = findViewById(R.id.showfield4_4_file);
                        field4File = findViewById(R.id.showfield4_file);
                        field4File.setText("");
                        findViewById(R.id.showfield4_image_search).setOnClickListener(this);
                        findViewById(R.id.showfield4_file_search).setOnClickListener(this);
                        field4FileImage = findViewById(R.id.field4_file);

                        if (ContentStore.operatorList.get(x).getShowfield4().equals("true") && ContentStore.operatorList.get(x).getField4type().equals("textbox")) {
                            field4Visible = true;
                            field4TextboxVisible = true;
                            field4TextboxLayout.setVisibility(View.VISIBLE);
                            field4Textbox.setHint(ContentStore.operatorList.get(x).getField4label());
                            if (ContentStore.operatorList.get(x).getField4datatype().equals("ALPHANUMERIC"))
                                field4Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (ContentStore.operatorList.get(x).getField4datatype().equals("NUMERIC"))
                                field4Textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                            else
                                field4Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            field4Mandatory = ContentStore.operatorList.get(x).isField4ismandatory();

                        } else if (ContentStore.operatorList.get(x).getShowfield4().equals("true") && ContentStore.operatorList.get(x).getField4type().equals("textboxmultiline")) {
                            field4Visible = true;
                            field4MultilineVisible = true;
                            field4MultilineLayout.setVisibility(View.VISIBLE);
                            field4Multiline.setHint(ContentStore.operatorList.get(x).getField4label());
                            field4Mandatory = ContentStore.operatorList.get(x).isField4ismandatory();
                        }

                        else if (ContentStore.operatorList.get(x).getShowfield4().equals("true") && ContentStore.operatorList.get(x).getField4type().equals("dropdown")) {
                            field4Visible = true;
                            field4DropdownVisible = true;
                            field4DropdownLayout.setVisibility(View.VISIBLE);
                            field4Label = ContentStore.operatorList.get(x).getField4label();
                            field4Dropdown.setHint(field4Label);
                            // Loads field4Options for this operator.
                            loadFieldFourNames();
                            field4Mandatory = ContentStore.operatorList.get(x).isField4ismandatory();

                        }
                        else if (ContentStore.operatorList.get(x).getShowfield4().equals("true") && ContentStore.operatorList.get(x).getField4type().equals("file")) {
                            field4Visible = true;
                            field4FileVisible = true;
                            field4FileLayout.setVisibility(View.VISIBLE);
                            field4File.setHint(ContentStore.operatorList.get(x).getField4label());
                            field4FileImage.setVisibility(View.GONE);
                            field4Mandatory = ContentStore.operatorList.get(x).isField4ismandatory();
                        }
                        else{
                            // Hidden field 4: validateFieldGroupFive passes and getMinDigits
                            // returns an empty string.
                            field4Visible = false;
                            field4TextboxVisible = false;
                            field4TextboxLayout.setVisibility(View.GONE);
                            field4MultilineVisible = false;
                            field4MultilineLayout.setVisibility(View.GONE);
                            field4DropdownVisible = false;
                            field4DropdownLayout.setVisibility(View.GONE);
                            field4FileVisible = false;
                            field4FileLayout.setVisibility(View.GONE);
                        }


                        // Field 5: picker showFieldFiveDialog, file payload fourthOtherValue,
                        // request codes 105 and 115.
                        field5TextboxLayout = findViewById(R.id.showfield5_5_textbox);
                        field5Textbox = findViewById(R.id.showfield5_textbox);
                        field5Textbox.setText("");
                        field5TextboxError = findViewById(R.id.error_showfield5_textbox);
                        field5MultilineLayout = findViewById(R.id.showfield5_5_textboxmultiline);
                        field5Multiline = findViewById(R.id.showfield5_textboxmultiline);
                        field5Multiline.setText("");
                        field5MultilineError = findViewById(R.id.error_showfield5_textboxmultiline);
                        field5DropdownLayout = findViewById(R.id.showfield5_5_dropdown);
                        field5Dropdown = findViewById(R.id.showfield5_dropdown);
                        field5Dropdown.setText("");
                        findViewById(R.id.showfield5_dropdown_search).setOnClickListener(this);
                        field5FileLayout = findViewById(R.id.showfield5_5_file);
                        field5File = findViewById(R.id.showfield5_file);
                        field5File.setText("");
                        findViewById(R.id.showfield5_image_search).setOnClickListener(this);
                        findViewById(R.id.showfield5_file_search).setOnClickListener(this);
                        field5FileImage = findViewById(R.id.field5_file);

                        if (ContentStore.operatorList.get(x).getShowfield5().equals("true") && ContentStore.operatorList.get(x).getField5type().equals("textbox")) {
                            field5Visible = true;
                            field5TextboxVisible = true;
                            field5TextboxLayout.setVisibility(View.VISIBLE);
                            field5Textbox.setHint(ContentStore.operatorList.get(x).getField5label());
                            if (ContentStore.operatorList.get(x).getField5datatype().equals("ALPHANUMERIC"))
                                field5Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (ContentStore.operatorList.get(x).getField5datatype().equals("NUMERIC"))
                                field5Textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                            else
                                field5Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            field5Mandatory = ContentStore.operatorList.get(x).isField5ismandatory();

                        } else if (ContentStore.operatorList.get(x).getShowfield5().equals("true") && ContentStore.operatorList.get(x).getField5type().equals("textboxmultiline")) {
                            field5Visible = true;
                            field5MultilineVisible = true;
                            field5MultilineLayout.setVisibility(View.VISIBLE);
                            field5Multiline.setHint(ContentStore.operatorList.get(x).getField5label());
                            field5Mandatory = ContentStore.operatorList.get(x).isField5ismandatory();
                        }
                        else if (ContentStore.operatorList.get(x).getShowfield5().equals("true") && ContentStore.operatorList.get(x).getField5type().equals("dropdown")) {
                            field5Visible = true;
                            field5DropdownVisible = true;
                            field5DropdownLayout.setVisibility(View.VISIBLE);
                            field5Label = ContentStore.operatorList.get(x).getField5label();
                            field5Dropdown.setHint(field5Label);
                            // Loads dataList for this operator.
                            loadFieldFiveNames();
                            field5Mandatory = ContentStore.operatorList.get(x).isField5ismandatory();
                        }
                        else if (ContentStore.operatorList.get(x).getShowfield5().equals("true") && ContentStore.operatorList.get(x).getField5type().equals("file")) {

                            field5Visible = true;
                            field5FileVisible = true;
                            field5FileLayout.setVisibility(View.VISIBLE);
                            field5File.setHint(ContentStore.operatorList.get(x).getField5label());
                            field5FileImage.setVisibility(View.GONE);
                            field5Mandatory = ContentStore.operatorList.get(x).isField5ismandatory();
                        }
                        else{
                            // Hidden field 5: validateFieldGroupSix passes and
                            // getFourthSelectedValue returns an empty string.
                            field5Visible = false;
                            field5TextboxVisible = false;
                            field5TextboxLayout.setVisibility(View.GONE);
                            field5MultilineVisible = false;
                            field5MultilineLayout.setVisibility(View.GONE);
                            field5DropdownVisible = false;
                            field5DropdownLayout.setVisibility(View.GONE);
                            field5FileVisible = false;
                            field5FileLayout.setVisibility(View.GONE);
                        }


                        // Field 6: picker showPickerOne, file payload defaultValueOne, request
                        // codes 106 and 116.
                        field6TextboxLayout = findViewById(R.id.showfield6_6_textbox);
                        field6Textbox = findViewById(R.id.showfield6_textbox);
                        field6Textbox.setText("");
                        field6TextboxError = findViewById(R.id.error_showfield6_textbox);
                        field6MultilineLayout = findViewById(R.id.showfield6_6_textboxmultiline);
                        field6Multiline = findViewById(R.id.showfield6_textboxmultiline);
                        field6Multiline.setText("");
                        field6MultilineError = findViewById(R.id.error_showfield6_textboxmultiline);
                        field6DropdownLayout = findViewById(R.id.showfield6_6_dropdown);
                        field6Dropdown = findViewById(R.id.showfield6_dropdown);
                        field6Dropdown.setText("");
                        findViewById(R.id.showfield6_dropdown_search).setOnClickListener(this);
                        field6FileLayout = findViewById(R.id.showfield6_6_file);
                        field6File = findViewById(R.id.showfield6_file);
                        field6File.setText("");
                        findViewById(R.id.showfield6_image_search).setOnClickListener(this);
                        findViewById(R.id.showfield6_file_search).setOnClickListener(this);
                        field6FileImage = findViewById(R.id.field6_file);

                        if (ContentStore.operatorList.get(x).getShowfield6().equals("true") && ContentStore.operatorList.get(x).getField6type().equals("textbox")) {
                            field6Visible = true;
                            field6TextboxVisible = true;
                            field6TextboxLayout.setVisibility(View.VISIBLE);
                            field6Textbox.setHint(ContentStore.operatorList.get(x).getField6label());
                            if (ContentStore.operatorList.get(x).getField6datatype().equals("ALPHANUMERIC"))
                                field6Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (ContentStore.operatorList.get(x).getField6datatype().equals("NUMERIC"))
                                field6Textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                            else
                                field6Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            field6Mandatory = ContentStore.operatorList.get(x).isField6ismandatory();

                        } else if (ContentStore.operatorList.get(x).getShowfield6().equals("true") && ContentStore.operatorList.get(x).getField6type().equals("textboxmultiline")) {
                            field6Visible = true;
                            field6MultilineVisible = true;
                            field6MultilineLayout.setVisibility(View.VISIBLE);
                            field6Multiline.setHint(ContentStore.operatorList.get(x).getField6label());
                            field6Mandatory = ContentStore.operatorList.get(x).isField6ismandatory();
                        }
                        else if (ContentStore.operatorList.get(x).getShowfield6().equals("true") && ContentStore.operatorList.get(x).getField6type().equals("dropdown")) {
                            field6Visible = true;
                            field6DropdownVisible = true;
                            field6DropdownLayout.setVisibility(View.VISIBLE);
                            field6Label = ContentStore.operatorList.get(x).getField6label();
                            field6Dropdown.setHint(field6Label);
                            // Loads fieldSixNames for this operator.
                            loadFieldSixNames();
                            field6Mandatory = ContentStore.operatorList.get(x).isField6ismandatory();
                        }
                        else if (ContentStore.operatorList.get(x).getShowfield6().equals("true") && ContentStore.operatorList.get(x).getField6type().equals("file")) {

                            field6Visible = true;
                            field6FileVisible = true;
                            field6FileLayout.setVisibility(View.VISIBLE);
                            field6File.setHint(ContentStore.operatorList.get(x).getField6label());
                            field6FileImage.setVisibility(View.GONE);
                            field6Mandatory = ContentStore.operatorList.get(x).isField6ismandatory();
                        }
                        else{
                            // Hidden field 6: validateFieldGroupSeven passes and getMobileError
                            // returns an empty string.
                            field6Visible = false;
                            field6TextboxVisible = false;
                            field6TextboxLayout.setVisibility(View.GONE);
                            field6MultilineVisible = false;
                            field6MultilineLayout.setVisibility(View.GONE);
                            field6DropdownVisible = false;
                            field6DropdownLayout.setVisibility(View.GONE);
                            field6FileVisible = false;
                            field6FileLayout.setVisibility(View.GONE);
                        }


                        // Field 7: picker showPickerTwo, file payload defaultValueTwo, request
                        // codes 107 and 117.
                        field7TextboxLayout = findViewById(R.id.showfield7_7_textbox);
                        field7Textbox = findViewById(R.id.showfield7_textbox);
                        field7Textbox.setText("");
                        field7TextboxError = findViewById(R.id.error_showfield7_textbox);
                        field7MultilineLayout = findViewById(R.id.showfield7_7_textboxmultiline);
                        field7Multiline = findViewById(R.id.showfield7_textboxmultiline);
                        field7Multiline.setText("");
                        field7MultilineError = findViewById(R.id.error_showfield7_textboxmultiline);
                        field7DropdownLayout = findViewById(R.id.showfield7_7_dropdown);
                        field7Dropdown = findViewById(R.id.showfield7_dropdown);
                        field7Dropdown.setText("");
                        findViewById(R.id.showfield7_dropdown_search).setOnClickListener(this);
                        field7FileLayout = findViewById(R.id.showfield7_7_file);
                        field7File = findViewById(R.id.showfield7_file);
                        field7File.setText("");
                        findViewById(R.id.showfield7_image_search).setOnClickListener(this);
                        findViewById(R.id.showfield7_file_search).setOnClickListener(this);
                        field7FileImage = findViewById(R.id.field7_file);

                        if (ContentStore.operatorList.get(x).getShowfield7().equals("true") && ContentStore.operatorList.get(x).getField7type().equals("textbox")) {
                            field7Visible = true;
                            field7TextboxVisible = true;
                            field7TextboxLayout.setVisibility(View.VISIBLE);
                            field7Textbox.setHint(ContentStore.operatorList.get(x).getField7label());
                            if (ContentStore.operatorList.get(x).getField7datatype().equals("ALPHANUMERIC"))
                                field7Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (ContentStore.operatorList.get(x).getField7datatype().equals("NUMERIC"))
                                field7Textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                            else
                                field7Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            field7Mandatory = ContentStore.operatorList.get(x).isField7ismandatory();

                        } else if (ContentStore.operatorList.get(x).getShowfield7().equals("true") && ContentStore.operatorList.get(x).getField7type().equals("textboxmultiline")) {
                            field7Visible = true;
                            field7MultilineVisible = true;
                            field7MultilineLayout.setVisibility(View.VISIBLE);
                            field7Multiline.setHint(ContentStore.operatorList.get(x).getField7label());
                            field7Mandatory = ContentStore.operatorList.get(x).isField7ismandatory();
                        }

                        else if (ContentStore.operatorList.get(x).getShowfield7().equals("true") && ContentStore.operatorList.get(x).getField7type().equals("dropdown")) {
                            field7Visible = true;
                            field7DropdownVisible = true;
                            field7DropdownLayout.setVisibility(View.VISIBLE);
                            field7Label = ContentStore.operatorList.get(x).getField7label();
                            field7Dropdown.setHint(field7Label);
                            // Loads fieldSevenNames for this operator.
                            loadFieldSevenNames();
                            field7Mandatory = ContentStore.operatorList.get(x).isField7ismandatory();
                        }

                        else if (ContentStore.operatorList.get(x).getShowfield7().equals("true") && ContentStore.operatorList.get(x).getField7type().equals("file")) {

                            field7Visible = true;
                            field7FileVisible = true;
                            field7FileLayout.setVisibility(View.VISIBLE);
                            field7File.setHint(ContentStore.operatorList.get(x).getField7label());
                            field7FileImage.setVisibility(View.GONE);
                            field7Mandatory = ContentStore.operatorList.get(x).isField7ismandatory();
                        }
                        else{
                            // Hidden field 7: validateVdoGroupOne passes and getMinAmount returns
                            // an empty string.
                            field7Visible = false;
                            field7TextboxVisible = false;
                            field7TextboxLayout.setVisibility(View.GONE);
                            field7MultilineVisible = false;
                            field7MultilineLayout.setVisibility(View.GONE);
                            field7DropdownVisible = false;
                            field7DropdownLayout.setVisibility(View.GONE);
                            field7FileVisible = false;
                            field7FileLayout.setVisibility(View.GONE);
                        }


                        // Field 8: picker showPickerThree, file payload defaultValueThree, request
                        // codes 108 and 118.
                        field8TextboxLayout = findViewById(R.id.showfield8_8_textbox);
                        field8Textbox = findViewById(R.id.showfield8_textbox);
                        field8Textbox.setText("");
                        field8TextboxError = findViewById(R.id.error_showfield8_textbox);
                        field8MultilineLayout = findViewById(R.id.showfield8_8_textboxmultiline);
                        field8Multiline = findViewById(R.id.showfield8_textboxmultiline);
                        field8Multiline.setText("");
                        field8MultilineError = findViewById(R.id.error_showfield8_textboxmultiline);
                        field8DropdownLayout = findViewById(R.id.showfield8_8_dropdown);
                        field8Dropdown = findViewById(R.id.showfield8_dropdown);
                        field8Dropdown.setText("");
                        findViewById(R.id.showfield8_dropdown_search).setOnClickListener(this);
                        field8FileLayout = findViewById(R.id.showfield8_8_file);
                        field8File = findViewById(R.id.showfield8_file);
                        field8File.setText("");
                        findViewById(R.id.showfield8_image_search).setOnClickListener(this);
                        findViewById(R.id.showfield8_file_search).setOnClickListener(this);
                        field8FileImage = findViewById(R.id.field8_file);

                        if (ContentStore.operatorList.get(x).getShowfield8().equals("true") && ContentStore.operatorList.get(x).getField8type().equals("textbox")) {
                            field8Visible = true;
                            field8TextboxVisible = true;
                            field8TextboxLayout.setVisibility(View.VISIBLE);
                            field8Textbox.setHint(ContentStore.operatorList.get(x).getField8label());
                            if (ContentStore.operatorList.get(x).getField8datatype().equals("ALPHANUMERIC"))
                                field8Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (ContentStore.operatorList.get(x).getField8datatype().equals("NUMERIC"))
                                field8Textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                            else
                                field8Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            field8Mandatory = ContentStore.operatorList.get(x).isField8ismandatory();

                        } else if (ContentStore.operatorList.get(x).getShowfield8().equals("true") && ContentStore.operatorList.get(x).getField8type().equals("textboxmultiline")) {
                            field8Visible = true;
                            field8MultilineVisible = true;
                            field8MultilineLayout.setVisibility(View.VISIBLE);
                            field8Multiline.setHint(ContentStore.operatorList.get(x).getField8label());
                            field8Mandatory = ContentStore.operatorList.get(x).isField8ismandatory();
                        }
                        else if (ContentStore.operatorList.get(x).getShowfield8().equals("true") && ContentStore.operatorList.get(x).getField8type().equals("dropdown")) {
                            field8Visible = true;
                            field8DropdownVisible = true;
                            field8DropdownLayout.setVisibility(View.VISIBLE);
                            field8Label = ContentStore.operatorList.get(x).getField8label();
                            field8Dropdown.setHint(field8Label);
                            // Loads fieldEightNames for this operator.
                            loadFieldEightNames();
                            field8Mandatory = ContentStore.operatorList.get(x).isField8ismandatory();
                        }
                        else if (ContentStore.operatorList.get(x).getShowfield8().equals("true") && ContentStore.operatorList.get(x).getField8type().equals("file")) {

                            field8Visible = true;
                            field8FileVisible = true;
                            field8FileLayout.setVisibility(View.VISIBLE);
                            field8File.setHint(ContentStore.operatorList.get(x).getField8label());
                            field8FileImage.setVisibility(View.GONE);
                            field8Mandatory = ContentStore.operatorList.get(x).isField8ismandatory();
                        }
                        else{
                            // Hidden field 8: validateVdoGroupTwo passes and getMaxAmount returns
                            // an empty string.
                            field8Visible = false;
                            field8TextboxVisible = false;
                            field8TextboxLayout.setVisibility(View.GONE);
                            field8MultilineVisible = false;
                            field8MultilineLayout.setVisibility(View.GONE);
                            field8DropdownVisible = false;
                            field8DropdownLayout.setVisibility(View.GONE);
                            field8FileVisible = false;
                            field8FileLayout.setVisibility(View.GONE);
                        }

                        // Field 9: picker showPickerFour, file payload literalValueC, request
                        // codes 109 and 119.
                        field9TextboxLayout = findViewById(R.id.showfield9_9_textbox);
                        field9Textbox = findViewById(R.id.showfield9_textbox);
                        field9Textbox.setText("");
                        field9TextboxError = findViewById(R.id.error_showfield9_textbox);
                        field9MultilineLayout = findViewById(R.id.showfield9_9_textboxmultiline);
                        field9Multiline = findViewById(R.id.showfield9_textboxmultiline);
                        field9Multiline.setText("");
                        field9MultilineError = findViewById(R.id.error_showfield9_textboxmultiline);
                        field9DropdownLayout = findViewById(R.id.showfield9_9_dropdown);
                        field9Dropdown = findViewById(R.id.showfield9_dropdown);
                        field9Dropdown.setText("");
                        findViewById(R.id.showfield9_dropdown_search).setOnClickListener(this);
                        field9FileLayout = findViewById(R.id.showfield9_9_file);
                        field9File = findViewById(R.id.showfield9_file);
                        field9File.setText("");
                        findViewById(R.id.showfield9_image_search).setOnClickListener(this);
                        findViewById(R.id.showfield9_file_search).setOnClickListener(this);
                        field9FileImage = findViewById(R.id.field9_file);

                        if (ContentStore.operatorList.get(x).getShowfield9().equals("true") && ContentStore.operatorList.get(x).getField9type().equals("textbox")) {
                            field9Visible = true;
                            field9TextboxVisible = true;
                            field9TextboxLayout.setVisibility(View.VISIBLE);
                            field9Textbox.setHint(ContentStore.operatorList.get(x).getField9label());
                            if (ContentStore.operatorList.get(x).getField9datatype().equals("ALPHANUMERIC"))
                                field9Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (ContentStore.operatorList.get(x).getField9datatype().equals("NUMERIC"))
                                field9Textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                            else
                                field9Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            field9Mandatory = ContentStore.operatorList.get(x).isField9ismandatory();

                        } else if (ContentStore.operatorList.get(x).getShowfield9().equals("true") && ContentStore.operatorList.get(x).getField9type().equals("textboxmultiline")) {
                            field9Visible = true;
                            field9MultilineVisible = true;
                            field9MultilineLayout.setVisibility(View.VISIBLE);
                            field9Multiline.setHint(ContentStore.operatorList.get(x).getField9label());
                            field9Mandatory = ContentStore.operatorList.get(x).isField9ismandatory();
                        }

                        else if (ContentStore.operatorList.get(x).getShowfield9().equals("true") && ContentStore.operatorList.get(x).getField9type().equals("dropdown")) {
                            field9Visible = true;
                            field9DropdownVisible = true;
                            field9DropdownLayout.setVisibility(View.VISIBLE);
                            field9Label = ContentStore.operatorList.get(x).getField9label();
                            field9Dropdown.setHint(field9Label);
                            // Loads fieldNineNames for this operator.
                            loadFieldNineNames();
                            field9Mandatory = ContentStore.operatorList.get(x).isField9ismandatory();
                        }

                        else if (ContentStore.operatorList.get(x).getShowfield9().equals("true") && ContentStore.operatorList.get(x).getField9type().equals("file")) {

                            field9Visible = true;
                            field9FileVisible = true;
                            field9FileLayout.setVisibility(View.VISIBLE);
                            field9File.setHint(ContentStore.operatorList.get(x).getField9label());
                            field9FileImage.setVisibility(View.GONE);
                            field9Mandatory = ContentStore.operatorList.get(x).isField9ismandatory();
                        }
                        else{
                            // Hidden field 9: validateVdoGroupThree passes and getAmountError
                            // returns an empty string.
                            field9Visible = false;
                            field9TextboxVisible = false;
                            field9TextboxLayout.setVisibility(View.GONE);
                            field9MultilineVisible = false;
                            field9MultilineLayout.setVisibility(View.GONE);
                            field9DropdownVisible = false;
                            field9DropdownLayout.setVisibility(View.GONE);
                            field9FileVisible = false;
                            field9FileLayout.setVisibility(View.GONE);
                        }

                        // Field 10: picker showIfscPicker, file payload fallbackText, request
                        // codes 1010 and 1110.
                        field10TextboxLayout = findViewById(R.id.showfield10_10_textbox);
                        field10Textbox = findViewById(R.id.showfield10_textbox);
                        field10Textbox.setText("");
                        field10TextboxError = findViewById(R.id.error_showfield10_textbox);
                        field10MultilineLayout = findViewById(R.id.showfield10_10_textboxmultiline);
                        field10Multiline = findViewById(R.id.showfield10_textboxmultiline);
                        field10Multiline.setText("");
                        field10MultilineError = findViewById(R.id.error_showfield10_textboxmultiline);
                        field10DropdownLayout = findViewById(R.id.showfield10_10_dropdown);
                        field10Dropdown = findViewById(R.id.showfield10_dropdown);
                        field10Dropdown.setText("");
                        findViewById(R.id.showfield10_dropdown_search).setOnClickListener(this);
                        field10FileLayout = findViewById(R.id.showfield10_10_file);
                        field10File = findViewById(R.id.showfield10_file);
                        field10File.setText("");
                        findViewById(R.id.showfield10_image_search).setOnClickListener(this);
                        findViewById(R.id.showfield10_file_search).setOnClickListener(this);
                        field10FileImage = findViewById(R.id.field10_file);

                        if (ContentStore.operatorList.get(x).getShowfield10().equals("true") && ContentStore.operatorList.get(x).getField10type().equals("textbox")) {
                            field10Visible = true;
                            field10TextboxVisible = true;
                            field10TextboxLayout.setVisibility(View.VISIBLE);
                            field10Textbox.setHint(ContentStore.operatorList.get(x).getField10label());
                            if (ContentStore.operatorList.get(x).getField10datatype().equals("ALPHANUMERIC"))
                                field10Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (ContentStore.operatorList.get(x).getField10datatype().equals("NUMERIC"))
                                field10Textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                            else
                                field10Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            field10Mandatory = ContentStore.operatorList.get(x).isField10ismandatory();

                        } else if (ContentStore.operatorList.get(x).getShowfield10().equals("true") && ContentStore.operatorList.get(x).getField10type().equals("textboxmultiline")) {
                            field10Visible = true;
                            field10MultilineVisible = true;
                            field10MultilineLayout.setVisibility(View.VISIBLE);
                            field10Multiline.setHint(ContentStore.operatorList.get(x).getField10label());
                            field10Mandatory = ContentStore.operatorList.get(x).isField10ismandatory();
                        }

                        else if (ContentStore.operatorList.get(x).getShowfield10().equals("true") && ContentStore.operatorList.get(x).getField10type().equals("dropdown")) {
                            field10Visible = true;
                            field10DropdownVisible = true;
                            field10DropdownLayout.setVisibility(View.VISIBLE);
                            field10Label = ContentStore.operatorList.get(x).getField10label();
                            field10Dropdown.setHint(field10Label);
                            // Loads fieldTenNames for this operator.
                            loadFieldTenNames();
                            field10Mandatory = ContentStore.operatorList.get(x).isField10ismandatory();
                        }

                        else if (ContentStore.operatorList.get(x).getShowfield10().equals("true") && ContentStore.operatorList.get(x).getField10type().equals("file")) {

                            field10Visible = true;
                            field10FileVisible = true;
                            field10FileLayout.setVisibility(View.VISIBLE);
                            field10File.setHint(ContentStore.operatorList.get(x).getField10label());
                            field10FileImage.setVisibility(View.GONE);
                            field10Mandatory = ContentStore.operatorList.get(x).isField10ismandatory();
                        }
                        else{
                            // Hidden field 10: validateFieldGroupTwo passes and getDynamicValue
                            // returns an empty string.
                            field10Visible = false;
                            field10TextboxVisible = false;
                            field10TextboxLayout.setVisibility(View.GONE);
                            field10MultilineVisible = false;
                            field10MultilineLayout.setVisibility(View.GONE);
                            field10DropdownVisible = false;
                            field10DropdownLayout.setVisibility(View.GONE);
                            field10FileVisible = false;
                            field10FileLayout.setVisibility(View.GONE);
                        }


                        // Every message is "invalid " plus the provider's label, built even for
                        // hidden fields; a number label "Mobile Number" gives "invalid Mobile
                        // Number". These replace the bare "invalid " defaults only once a provider
                        // matches.
                        invalidPrefix = "invalid " + ContentStore.operatorList.get(x).getMnlabel();
                        amountError2 = "invalid " + ContentStore.operatorList.get(x).getAmtlabel();
                        defaultLabel = "invalid " + ContentStore.operatorList.get(x).getField1label();
                        field2Error = "invalid " + ContentStore.operatorList.get(x).getField2label();
                        defaultLabelTwo = "invalid " + ContentStore.operatorList.get(x).getField3label();
                        field4Error = "invalid " + ContentStore.operatorList.get(x).getField4label();
                        defaultLabelOne = "invalid " + ContentStore.operatorList.get(x).getField5label();
                        field6Error = "invalid " + ContentStore.operatorList.get(x).getField6label();
                        errorPrefixB = "invalid " + ContentStore.operatorList.get(x).getField7label();
                        errorPrefixC = "invalid " + ContentStore.operatorList.get(x).getField8label();
                        errorPrefixD = "invalid " + ContentStore.operatorList.get(x).getField9label();
                        field10Error = "invalid " + ContentStore.operatorList.get(x).getField10label();
                        // The fetch-bill switch decides which of the two buttons the user starts
                        // with.
                        enableFetchBill = ContentStore.operatorList.get(x).isEnablefetchbill();

                        // In fetch-bill mode the amount row, its error and the pay button are
                        // hidden. onResponse shows the pay button again once a bill with an amount
                        // arrives.
                        if (enableFetchBill) {
                            findViewById(R.id.view_bill).setVisibility(View.VISIBLE);
                            findViewById(R.id.Amt).setVisibility(View.GONE);
                            findViewById(R.id.errorinputAmount).setVisibility(View.GONE);
                            findViewById(R.id.recharge).setVisibility(View.GONE);
                        } else {
                            // Without fetch-bill the amount row and pay button are shown directly;
                            // the amount error keeps its current visibility.
                            findViewById(R.id.view_bill).setVisibility(View.GONE);
                            findViewById(R.id.Amt).setVisibility(View.VISIBLE);
                            findViewById(R.id.recharge).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // Runs whether or not a provider matched. The customer number row appears only when
            // the setting is "true" and serviceType is "Electricity", the same test
            // validateCustomerNumber uses, so the row and its check always agree.
            if (appSettings.getCustomerNumberEnabled().equals("true") && serviceType.equals("Electricity"))
                findViewById(R.id.show_cust_no).setVisibility(View.VISIBLE);
            else
                findViewById(R.id.show_cust_no).setVisibility(View.GONE);

        } catch (Exception ex) {
            // A failure, for example a null value in the provider record, stops configuration at
            // that point and is only logged; fields after the failing step keep their previous
            // state.
            ex.printStackTrace();
            AppLogger.getInstance().log(TAG + "UI");
            AppLogger.getInstance().logException(ex);
        }
    }

    /**
     * Parameter names do not match their content. submitRecharge passes, in order, the number, the
     * amount, the operator code and then the values of fields 1 to 10. So fieldOne holds the
     * number, fieldNine the amount, fieldFive the operator code, and fieldTwo through
     * locFieldThree hold fields 1 to 10.
     */
    public final void performRecharge(String fieldOne, String fieldNine, String fieldFive, String fieldTwo,
                                 String fieldFour, String fieldSix, String fieldEight, String fieldSeven,
                                 String fieldTen, String rechAmount, String locFieldOne, String locFieldTwo,
                                 String locFieldThree) {
        try {
            // Offline, no progress dialog is shown and only a dialog reports the missing
            // connection.
            if (NetworkUtil.NetworkHelper.isConnected(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();

                // All values go as strings. A hidden field contributes an empty string; a dropdown
                // or file field that was never filled contributes null.
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenKey, appSettings.getApiToken());
                // The number goes under mobileParam, the amount under amountParam and the operator
                // code under operatorParam.
                params.put(AppConstants.mobileParam, fieldOne);
                params.put(AppConstants.operatorParam, fieldFive);
                params.put(AppConstants.amountParam, fieldNine);
                // The customer number is read directly from its input; validateCustomerNumber has
                // emptied it when that row is not in use.
                params.put(AppConstants.customerMobileParam, customerNumberInput.getText().toString().trim());
                // Fields 1 to 10 go under field1Key to field10Key in order, taken from fieldTwo
                // through locFieldThree.
                params.put(AppConstants.field1Key, fieldTwo);
                params.put(AppConstants.field2Key, fieldFour);
                params.put(AppConstants.field3Key, fieldSix);
                params.put(AppConstants.field4Key, fieldEight);
                params.put(AppConstants.field5Key, fieldSeven);
                params.put(AppConstants.field6Key, fieldTen);
                params.put(AppConstants.field7Key, rechAmount);
                params.put(AppConstants.field8Key, locFieldOne);
                params.put(AppConstants.field9Key, locFieldTwo);
                params.put(AppConstants.field10Key, locFieldThree);
                params.put(AppConstants.formatParam, AppConstants.jsonKey);
                // The request is given paymentListener, this activity, as its listener;
                // onRechargeResult is where the progress dialog is closed.
                PostRequester.getInstance(context).sendRequest(paymentListener, AppConstants.RECHARGE_URL, params);

            } else {

                // Offline, the request is not queued; the user must tap pay again.
                new SweetAlertDialog(context, 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            // Failures while building the request are only logged.
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + "  oRC");
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Starts image selection through the builder chain on this activity, handing requestCode to
     * its last call. onClick passes 101 to 109 and 1010, the codes onActivityResult treats as
     * image results.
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
            // A failure to start the picker is logged and nothing else happens.
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Called from onCreate and at the start of every applyProviderFields run.
     */
    public void refreshBalance() {
        try {
            // currentScreen goes back to "main" before the balance is read.
            currentScreen="main";
            // Both lines parse the stored balance text. "250" gives balanceAmount 250.0 and a
            // balance text of rupeeSymbolText followed by "250.0". Non-numeric or missing text
            // throws before the text is set.
            balanceAmount = Double.parseDouble(appSettings.getBalance());
            balanceText.setText(AppConstants.rupeeSymbolText+Double.valueOf(appSettings.getBalance()));
        } catch (Exception e) {
            // Parse failures are only printed, so balanceAmount and the balance text keep their
            // earlier values (0.0 on a first failure).
            e.printStackTrace();
        }
    }

    // Utility method to show keyboard
    public final void focusAndShowKeyboard(View view) {
        // The soft-input mode changes only if the view takes focus. Once set it stays in effect
        // for the window until another call changes it, as onClick does after validation.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public final void showProgress() {
        // Skips the call when the dialog is already up, so nested paths can call it freely.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Handles the body of the UPI intent request from submitPayment. It is called on OkHttp's
     * callback thread, so all work is posted to the main looper before any view is touched.
     */
    public void handlePaymentResponse(String response) {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The progress dialog is closed first so it goes away whatever the
                        // outcome.
                        dismissProgressDialogNow(DyanmicActivity.this);
                        if(AppConstants.isEnabled){
                            // Raw responses are logged only when AppConstants.isEnabled is set.
                            Log.e("R",response.toString());
                        }
                        JSONObject serverResp = new JSONObject(response);
                        // A missing statuscode becomes an empty string, which leads to the failure
                        // dialog below.
                        String statusCode = serverResp.has("statuscode") ? serverResp.getString("statuscode") : "";
                        // The status text becomes the failure message, falling back to "0" when
                        // the key is absent.
                        String message = serverResp.has("status") ? serverResp.getString("status") : "0";

                        // Only the exact text SUCCESS opens the payment; any other code, including
                        // lower case "success", shows the failure dialog.
                        if (statusCode.equals("SUCCESS")) {
                            // A SUCCESS reply without paytmintent_response shows nothing further.
                            if (serverResp.has("paytmintent_response")) {
                                // The intent data is nested as JSON strings three levels deep:
                                // paytmintent_response holds body, and body holds deepLinkInfo,
                                // each parsed from its string. A missing body or deepLinkInfo
                                // throws and is logged by the catch below.
                                JSONObject paytmResp = new JSONObject(serverResp.getString("paytmintent_response"));

                                JSONObject bodyResp = new JSONObject(paytmResp.getString("body"));

                                JSONObject deepLinkInfoObject = new JSONObject(bodyResp.getString("deepLinkInfo"));
                                String deepLink = deepLinkInfoObject.has("deepLink") ? deepLinkInfoObject.getString("deepLink") : "upi://pay";
                                String orderID = deepLinkInfoObject.has("orderId") ? deepLinkInfoObject.getString("orderId") : "0";

                                String invoiceNo = orderID;

                                // The order id is kept in amountValue so the 4400 branch of
                                // onActivityResult can send it to verifyStatus.
                                setWalletBalance(DyanmicActivity.this, invoiceNo);

                                // Because of the fallback, the link is empty only when the server
                                // sends an empty deepLink.
                                if (!deepLink.isEmpty()) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(deepLink));
                                    // Wrapping the view intent in a chooser lets the user pick
                                    // which installed app opens the link.
                                    Intent chooser = Intent.createChooser(intent, "Pay with...");
                                    // 4400: request code for the UPI payment result
                                    startActivityForResult(chooser, 4400, null);
                                }
                            }

                        } else {
                            // Failure dialog titled with the status code and showing the status
                            // message.
                            new SweetAlertDialog(context, 3)
                                    .setTitleText(statusCode)
                                    .setContentText(message)
                                    .show();
                        }
                    } catch (Exception e) {
                        // JSON errors are logged; the progress dialog was already closed at the
                        // top.
                        e.printStackTrace();
                        AppLogger.getInstance().logException(e);
                    }
                }
            });
        } catch (Exception e) {
            // Only a failure to post the runnable lands here.
            e.printStackTrace();
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Checks the trimmed amount text against minAmount2 and maxAmount, both inclusive. With bounds
     * 10 and 5000, "5" fails the lower check, "5000" passes, "5000.5" fails the upper check and an
     * empty box fails outright. On failure the error line shows amountError2 and the amount box
     * takes focus with the keyboard.
     */
    public final boolean validateAmount() {
        try {
            if (amountInput3.getText().toString().trim().length() > 0) {
                // The int bound becomes a double through its decimal text, so the comparison is
                // purely numeric: "10.0" equals a bound of 10.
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
                    // A valid amount hides any earlier error.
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
            // Text that is not a number, such as "12a", makes parseDouble throw. The error is
            // shown without moving focus, and the method falls through to return false.
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + "  validateAmount");
            AppLogger.getInstance().logException(e);
            amountError.setText(amountError2);
            amountError.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * Applies only when the customer-number setting is "true" and serviceType is "Electricity".
     * The trimmed number must then have at least 10 characters: "" fails with one message,
     * "123456789" (9 characters) fails with another, and "1234567890" passes.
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
                // When the row is not in use the input is emptied and the check passes, so the
                // requests send an empty customer number.
                customerNumberInput.setText("");
                return true;
            }
        } catch (Exception e) {
            // An exception is logged and the check fails.
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + " VN");
            AppLogger.getInstance().logException(e);
        }
        return false;
    }

    /**
     * Checks only the trimmed length of the mobile number, from minNumberLength to maxDigits inclusive;
     * with the defaults, 1 to 9 characters pass and an empty field fails. Digits are not checked.
     */
    public final boolean validateMobileNumber() {
        try {
            if (mobileNumberInput.getText().toString().trim().length() < minNumberLength) {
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
                // Focus goes back to the number box even when it is valid, so checks run while
                // typing keep the cursor there.
                focusAndShowKeyboard(mobileNumberInput);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + "  validateNumber");
            AppLogger.getInstance().logException(e);
        }
        // Unlike the other checks, an exception here lets validation pass.
        return true;
    }

    /**
     * Fails when accountNumber is null or empty, which is the state when the launching intent
     * carried no operator code; the dialog shows the select_op_again message.
     */
    public final boolean validateOperator() {
        try {
            if (accountNumber == null || accountNumber.equals("")) {
                new SweetAlertDialog(context, 3)
                        .setTitleText(context.getResources().getString(R.string.oops))
                        .setContentText(context.getResources().getString(R.string.select_op_again)).show();
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            // An exception is logged and the check fails.
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + "  validateOP");
            AppLogger.getInstance().logException(e);
        }
        return false;
    }

    /**
     * Checks field 1 only when it is both visible and mandatory. The first kind flag that is set
     * decides what is tested: the textbox or multiline text, the dropdown box's shown name, or the
     * length of group1Value for a file. An empty value shows defaultLabel in a dialog and fails.
     */
    public final boolean validateFieldGroupOne() {
        try {
            if(field1Visible && field1Mandatory){
                if(field1TextboxVisible){
                    if (field1Textbox.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(defaultLabel).show();
                        return false;
                    }
                }
                else if(field1MultilineVisible){
                    if (field1Multiline.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(defaultLabel).show();
                        return false;
                    }
                }
                else if(field1DropdownVisible){
                    // For a dropdown the shown name is tested, not field1SelectedValue.
                    // applyProviderFields clears this text, so the user must pick again after each
                    // reconfiguration.
                    if (field1Dropdown.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(defaultLabel).show();
                        return false;
                    }
                }
                else if(field1FileVisible){
                    // For a file field the stored Base64 payload is tested; encodeFileToBase64
                    // returns an empty string on a read error, which fails here.
                    if (group1Value.length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(defaultLabel).show();
                        return false;
                    }
                }
            }
            // Field not visible, not mandatory, or filled: the check passes.
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG+" VDO");
            AppLogger.getInstance().logException(e);
        }
        // Reached only through the catch, so an exception fails validation.
        return false;
    }

    /**
     * Checks field 10, reporting field10Error. onClick runs it last among the field checks, just
     * before the amount.
     */
    public final boolean validateFieldGroupTwo() {
        try {
            if(field10Visible && field10Mandatory){
                if(field10TextboxVisible){
                    if (field10Textbox.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(field10Error).show();
                        return false;
                    }
                }
                else if(field10MultilineVisible){
                    if (field10Multiline.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(field10Error).show();
                        return false;
                    }
                }
                else if(field10DropdownVisible){
                    // The dropdown case tests the name written by showIfscPicker.
                    if (field10Dropdown.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(field10Error).show();
                        return false;
                    }
                }
                else if(field10FileVisible){
                    // The file case tests fallbackText, the field 10 payload from request code
                    // 1010 or 1110.
                    if (fallbackText.length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(field10Error).show();
                        return false;
                    }
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG+" VDO");
            AppLogger.getInstance().logException(e);
        }
        return false;
    }

    /**
     * Checks field 2, reporting field2Error; onClick runs it right after the field 1 check.
     */
    public final boolean validateFieldGroupThree() {
        try {
            if(field2Visible && field2Mandatory){
                if(field2TextboxVisible){
                    if (field2Textbox.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(field2Error).show();
                        return false;
                    }
                }
                else if(field2MultilineVisible){
                    if (field2Multiline.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(field2Error).show();
                        return false;
                    }
                }
                else if(field2DropdownVisible){
                    // The dropdown case tests the name written by showFieldTwoDialog.
                    if (field2Dropdown.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(field2Error).show();
                        return false;
                    }
                }
                else if(field2FileVisible){
                    // The file case tests firstOtherValue, from request code 102 or 112.
                    if (firstOtherValue.length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(field2Error).show();
                        return false;
                    }
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG+" VDO");
            AppLogger.getInstance().logException(e);
        }
        return false;
    }

    /**
     * Checks field 3, reporting defaultLabelTwo.
     */
    public final boolean validateFieldGroupFour() {
        try {
            if(field3Visible && field3Mandatory){
                if(field3TextboxVisible){
                    if (field3Textbox.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(defaultLabelTwo).show();
                        return false;
                    }
                }
                else if(field3MultilineVisible){
                    if (field3Multiline.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(defaultLabelTwo).show();
                        return false;
                    }
                }
                else if(field3DropdownVisible){
                    // The dropdown case tests the name written by showFieldThreeDialog.
                    if (field3Dropdown.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(defaultLabelTwo).show();
                        return false;
                    }
                }
                else if(field3FileVisible){
                    // The file case tests group4Value, from request code 103 or 113.
                    if (group4Value.length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(defaultLabelTwo).show();
                        return false;
                    }
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG+" VDO");
            AppLogger.getInstance().logException(e);
        }
        return false;
    }

    /**
     * Checks field 4, reporting field4Error.
     */
    public final boolean validateFieldGroupFive() {
        try {
            if(field4Visible && field4Mandatory){
                if(field4TextboxVisible){
                    if (field4Textbox.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(field4Error).show();
                        return false;
                    }
                }
                else if(field4MultilineVisible){
                    if (field4Multiline.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(field4Error).show();
                        return false;
                    }
                }
                else if(field4DropdownVisible){
                    // The dropdown case tests the name written by showFieldFourDialog.
                    if (field4Dropdown.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(field4Error).show();
                        return false;
                    }
                }
                else if(field4FileVisible){
                    // The file case tests group5Value, from request code 104 or 114.
                    if (group5Value.length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(field4Error).show();
                        return false;
                    }
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG+" VDO");
            AppLogger.getInstance().logException(e);
        }
        return false;
    }

    /**
     * Checks field 5, reporting defaultLabelOne.
     */
    public final boolean validateFieldGroupSix() {
        try {
            if(field5Visible && field5Mandatory){
                if(field5TextboxVisible){
                    if (field5Textbox.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(defaultLabelOne).show();
                        return false;
                    }
                }
                else if(field5MultilineVisible){
                    if (field5Multiline.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(defaultLabelOne).show();
                        return false;
                    }
                }
                else if(field5DropdownVisible){
                    // The dropdown case tests the name written by showFieldFiveDialog.
                    if (field5Dropdown.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(defaultLabelOne).show();
                        return false;
                    }
                }
                else if(field5FileVisible){
                    // The file case tests fourthOtherValue, from request code 105 or 115.
                    if (fourthOtherValue.length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(defaultLabelOne).show();
                        return false;
                    }
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG+" VDO");
            AppLogger.getInstance().logException(e);
        }
        return false;
    }

    /**
     * Checks field 6, reporting field6Error.
     */
    public final boolean validateFieldGroupSeven() {
        try {
            if(field6Visible && field6Mandatory){
                if(field6TextboxVisible){
                    if (field6Textbox.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(field6Error).show();
                        return false;
                    }
                }
                else if(field6MultilineVisible){
                    if (field6Multiline.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(field6Error).show();
                        return false;
                    }
                }
                else if(field6DropdownVisible){
                    // The dropdown case tests the name written by showPickerOne.
                    if (field6Dropdown.getText().toString().trim().length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(field6Error).show();
                        return false;
                    }
                }
                else if(field6FileVisible){
                    // The file case tests defaultValueOne, from request code 106 or 116.
                    if (defaultValueOne.length() < 1) {
                        new SweetAlertDialog(context, 3)
                                .setTitleText(context.getResources().getString(R.string.oops))
                                .setContentText(field6Error).show();
                        return false;
                    }
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG+" VDO");
            AppLogger.getInstance().logException(e);
        }
        return false;
    }

    // Checks that a mandatory field of group 7 has a value, showing an error dialog otherwise.
    public final boolean validateVdoGroupOne() {
        try {
            if (field7Visible && field7Mandatory) {
                if (field7TextboxVisible) {
                    // Text kinds are trimmed first, so a value of only spaces counts as empty.
                    String value = field7Textbox.getText().toString().trim();
                    if (value.length() < 1) {
                        new SweetAlertDialog(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(errorPrefixB).show();
                        return false;
                    }
                } else if (field7MultilineVisible) {
                    String content2 = field7Multiline.getText().toString().trim();
                    if (content2.length() < 1) {
                        new SweetAlertDialog(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(errorPrefixB).show();
                        return false;
                    }
                } else if (field7DropdownVisible) {
                    // The dropdown case tests the name written by showPickerTwo, not
                    // field7SelectedValue.
                    String validationText = field7Dropdown.getText().toString().trim();
                    if (validationText.length() < 1) {
                        new SweetAlertDialog(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(errorPrefixB).show();
                        return false;
                    }
                } else if (field7FileVisible) {
                    // The file case tests defaultValueTwo, from request code 107 or 117.
                    if (defaultValueTwo.length() < 1) {
                        new SweetAlertDialog(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(errorPrefixB).show();
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + " VDO");
            AppLogger.getInstance().logException(e);
        }
        return false;
    }

    // Checks that a mandatory field of group 8 has a value, showing an error dialog otherwise.
    public final boolean validateVdoGroupTwo() {
        try {
            if (field8Visible && field8Mandatory) {
                if (field8TextboxVisible) {
                    String value = field8Textbox.getText().toString().trim();
                    if (value.length() < 1) {
                        new SweetAlertDialog(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(errorPrefixC).show();
                        return false;
                    }
                } else if (field8MultilineVisible) {
                    String content2 = field8Multiline.getText().toString().trim();
                    if (content2.length() < 1) {
                        new SweetAlertDialog(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(errorPrefixC).show();
                        return false;
                    }
                } else if (field8DropdownVisible) {
                    // The dropdown case tests the name written by showPickerThree.
                    String validationTextC = field8Dropdown.getText().toString().trim();
                    if (validationTextC.length() < 1) {
                        new SweetAlertDialog(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(errorPrefixC).show();
                        return false;
                    }
                } else if (field8FileVisible) {
                    // The file case tests defaultValueThree, from request code 108 or 118.
                    if (defaultValueThree.length() < 1) {
                        new SweetAlertDialog(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(errorPrefixC).show();
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + " VDO");
            AppLogger.getInstance().logException(e);
        }
        return false;
    }

    // Checks that a mandatory field of group 9 has a value, showing an error dialog otherwise.
    public final boolean validateVdoGroupThree() {
        try {
            if (field9Visible && field9Mandatory) {
                if (field9TextboxVisible) {
                    String value = field9Textbox.getText().toString().trim();
                    if (value.length() < 1) {
                        new SweetAlertDialog(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(errorPrefixD).show();
                        return false;
                    }
                } else if (field9MultilineVisible) {
                    String content2 = field9Multiline.getText().toString().trim();
                    if (content2.length() < 1) {
                        new SweetAlertDialog(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(errorPrefixD).show();
                        return false;
                    }
                } else if (field9DropdownVisible) {
                    // The dropdown case tests the name written by showPickerFour.
                    String validationTextC = field9Dropdown.getText().toString().trim();
                    if (validationTextC.length() < 1) {
                        new SweetAlertDialog(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(errorPrefixD).show();
                        return false;
                    }
                } else if (field9FileVisible) {
                    // The file case tests literalValueC, from request code 109 or 119.
                    if (literalValueC.length() < 1) {
                        new SweetAlertDialog(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(errorPrefixD).show();
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + " VDO");
            AppLogger.getInstance().logException(e);
        }
        return false;
    }

    /**
     * Posts the UPI intent request. showPayDialog calls it with the operator code as searchKey,
     * "upi" as name and the trimmed amount as value. The amount travels as the TXN_AMOUNT
     * multipart field and the other values travel in the query string.
     */
    public void submitPayment(AppPreferences prefs, String searchKey, String name, String value) {
        final String url;
        try {
            // The progress dialog stays up until one of the callbacks below closes it.
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            showProgress();
            // A new client is built for each call.
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();
            MediaType mediaType = MediaType.parse("text/plain");
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("TXN_AMOUNT", value)
                    .build();
            // Query string: the token under apiTokenKey, then format=json, type and mode. With
            // operator code "XYZ" the URL ends in "&format=json&type=XYZ&mode=upi".
            url = AppConstants.paytmUpiIntentUrl
                    + AppConstants.apiTokenKey + "=" + prefs.getApiToken()
                    + "&format=json&type=" + searchKey + "&mode=" + name;
            // The debug log replaces the token with asterisks; the real URL is the one built
            // above.
            if (AppConstants.isEnabled)
                Log.e("U", AppConstants.paytmUpiIntentUrl
                        + AppConstants.apiTokenKey + "=***"
                        + "&format=json&type=" + searchKey + "&mode=" + name);
            Request request = new Request.Builder()
                    .url(url)
                    .method("POST", body)
                    .build();
            // enqueue returns at once and OkHttp runs the callbacks on a background thread, which
            // is why dialogs are posted to the main looper.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure closes the progress dialog and prints the trace; an error
                    // message is shown and handlePaymentResponse is not called.
                    dismissProgressDialogNow(DyanmicActivity.this);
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
                        // The progress dialog is closed before the status is checked, so it closes
                        // on every reply.
                        dismissProgressDialogNow(DyanmicActivity.this);
                        if (AppConstants.isEnabled)
                            Log.e("R", "code=" + response.code());
                        ResponseBody responseBody = response.body();

                        // A status outside the success range becomes an IOException; the catch
                        // below routes it to onFailure, which shows the server error dialog.
                        if (!response.isSuccessful()) {
                            throw new IOException("Unexpected code " + response);
                        }

                        // A successful reply with no body ends the flow without any message.
                        if (responseBody != null) {
                            // The body is read here on the callback thread; handlePaymentResponse
                            // moves parsing and UI work to the main thread.
                            handlePaymentResponse(responseBody.string());
                        }
                    } catch (Exception e) {
                        // Any failure while handling the reply, including a body read error,
                        // follows the same failure path.
                        onFailure(call, new IOException(e));
                    }

                }
            });
        } catch (Exception e) {
            // Setup failures close the progress dialog again and are logged.
            dismissProgress();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Opens the searchable picker for field 1. onClick opens it only when
     * ContentStore.fieldOneContents is non-empty, and it inflates the abc_unit layout shared by
     * all ten pickers.
     */
    public void showBankPicker(Context context) {
        try {
            View customView = View.inflate(context, R.layout.abc_unit, null);
            // Names are rebuilt before the adapter is created so the list matches the current
            // operator code.
            loadFieldOneNames();
            // ifscSelectText is rebound to this dialog's value line, where row clicks write the
            // picked value.
            ifscSelectText = customView.findViewById(R.id.ifsc_select);

            bankListView = customView.findViewById(R.id.banklist);

            bankAdapter = new ArrayAdapter<>(context,
                    android.R.layout.simple_list_item_1, bankNames);

            searchField = customView.findViewById(R.id.search_field);
            // The search hint is the provider's field 1 label.
            searchField.setHint(field1Label);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty query restores the full list for this operator.
                    if (s.length() == 0) {
                        DyanmicActivity.resetBankList(DyanmicActivity.this);
                        DyanmicActivity.getBankListView(DyanmicActivity.this).setAdapter(new ArrayAdapter<>(DyanmicActivity.this.context,
                                android.R.layout.simple_list_item_1, DyanmicActivity.getBankNames(DyanmicActivity.this)));
                    } else {
                        // Each keystroke starts from a freshly loaded list and keeps names
                        // containing the query, ignoring case: typing "st" over "State Bank" and
                        // "Axis" leaves "State Bank". The filtered list then becomes bankNames, so
                        // row positions index it.
                        DyanmicActivity.resetBankList(DyanmicActivity.this);
                        ArrayList filteredValues = new ArrayList(DyanmicActivity.getBankNames(DyanmicActivity.this).size());
                        for (int z = 0; z < DyanmicActivity.getBankNames(DyanmicActivity.this).size(); z++) {
                            String bankName = (String) DyanmicActivity.getBankNames(DyanmicActivity.this).get(z);
                            if (bankName.toLowerCase().contains(s.toString().toLowerCase())) {
                                filteredValues.add(bankName);
                            }
                        }
                        DyanmicActivity.getBankNames(DyanmicActivity.this).clear();
                        DyanmicActivity.setBankNames(DyanmicActivity.this, filteredValues);
                        DyanmicActivity.getBankListView(DyanmicActivity.this).setAdapter(new ArrayAdapter<>(DyanmicActivity.this.context,
                                android.R.layout.simple_list_item_1, DyanmicActivity.getBankNames(DyanmicActivity.this)));
                    }
                    // notifyDataSetChanged runs on the adapter created when the dialog opened,
                    // while the list view shows the new adapter set just above.
                    DyanmicActivity.getBankAdapter(DyanmicActivity.this).notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            bankListView.setAdapter(bankAdapter);
            // A tapped row is matched back to its content entry by name among entries whose id
            // equals accountNumber; when names repeat, the first matching entry wins.
            bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Nothing happens when the content list is empty or missing.
                    if (ContentStore.fieldOneContents == null || ContentStore.fieldOneContents.size() <= 0) {
                        return;
                    }
                    for (int x = 0; x < ContentStore.fieldOneContents.size(); x++) {
                        if (!ContentStore.fieldOneContents.get(x).getId().equals(accountNumber)) continue;
                        if (((FieldOneContent) ContentStore.fieldOneContents.get(x)).getName().equals(DyanmicActivity.getBankNames(DyanmicActivity.this).get(position))) {
                            // The box shows the entry's name, field1SelectedValue keeps its value
                            // for submission, and the dialog's value line shows that value too.
                            DyanmicActivity.getField1DropdownInput(DyanmicActivity.this).setText(((FieldOneContent) ContentStore.fieldOneContents.get(x)).getName());
                            DyanmicActivity.setField1SelectedValue(DyanmicActivity.this, ((FieldOneContent) ContentStore.fieldOneContents.get(x)).getValue());
                            DyanmicActivity.getValueView(DyanmicActivity.this).setText(((FieldOneContent) ContentStore.fieldOneContents.get(x)).getValue());
                            return;
                        }
                    }
                }
            });
            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(customView)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    // Returns the current value of the group 10 input, depending on which input type is shown.
    public final String getDynamicValue() {
        try {
            if (field10Visible) {
                if (field10TextboxVisible) {
                    return field10Textbox.getText().toString().trim();
                } else if (field10MultilineVisible) {
                    return field10Multiline.getText().toString().trim();
                } else if (field10DropdownVisible) {
                    // The dropdown case returns the picked value, or null if nothing was picked.
                    return field10SelectedValue;
                } else if (field10FileVisible) {
                    // The file case returns the Base64 payload, null until a file or image is
                    // picked.
                    return fallbackText;
                } else {
                    return "";
                }
            } else {
                // A hidden field 10 sends an empty string.
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + " VDO");
            AppLogger.getInstance().logException(e);
        }
        return "";
    }

    /**
     * Searchable picker for field 10, built the same way as the field 1 picker but over
     * fieldTenNames and ContentStore.fieldTenContents.
     */
    public void showIfscPicker(Context context) {

        try {
            View customView = View.inflate(context, R.layout.abc_unit, null);
            // Rebuilds fieldTenNames for the current operator before the adapter wraps it.
            loadFieldTenNames();
            ifscSelectText = customView.findViewById(R.id.ifsc_select);
            ifscListView = customView.findViewById(R.id.banklist);

            ifscAdapter = new ArrayAdapter<>(context,
                    android.R.layout.simple_list_item_1, fieldTenNames);

            searchField = customView.findViewById(R.id.search_field);
            // The search hint is the provider's field 10 label.
            searchField.setHint(field10Label);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        DyanmicActivity.resetIfscList(DyanmicActivity.this);
                        DyanmicActivity.getIfscListView(DyanmicActivity.this).setAdapter(new ArrayAdapter<>(DyanmicActivity.this.context,
                                android.R.layout.simple_list_item_1, DyanmicActivity.getIfscNames(DyanmicActivity.this)));
                    } else {
                        // Filtering starts from a fresh list on each keystroke; typing "01" over
                        // "ABC0001" and "XYZ9" keeps only the first. The result becomes
                        // fieldTenNames so row positions match it.
                        DyanmicActivity.resetIfscList(DyanmicActivity.this);
                        ArrayList filteredValues = new ArrayList(DyanmicActivity.getIfscNames(DyanmicActivity.this).size());
                        for (int z = 0; z < DyanmicActivity.getIfscNames(DyanmicActivity.this).size(); z++) {
                            String ifscEntry = (String) DyanmicActivity.getIfscNames(DyanmicActivity.this).get(z);
                            if (ifscEntry.toLowerCase().contains(s.toString().toLowerCase())) {
                                filteredValues.add(ifscEntry);
                            }
                        }
                        DyanmicActivity.getIfscNames(DyanmicActivity.this).clear();
                        DyanmicActivity.setIfscNames(DyanmicActivity.this, filteredValues);
                        DyanmicActivity.getIfscListView(DyanmicActivity.this).setAdapter(new ArrayAdapter<>(DyanmicActivity.this.context,
                                android.R.layout.simple_list_item_1, DyanmicActivity.getIfscNames(DyanmicActivity.this)));
                    }
                    DyanmicActivity.getIfscAdapter(DyanmicActivity.this).notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            ifscListView.setAdapter(ifscAdapter);
            ifscListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // An empty or missing content list makes the tap do nothing.
                    if (ContentStore.fieldTenContents == null || ContentStore.fieldTenContents.size() <= 0) {
                        return;
                    }
                    for (int x = 0; x < ContentStore.fieldTenContents.size(); x++) {
                        // Entries for other operators are skipped; the first with the tapped name
                        // supplies both name and value.
                        if (!ContentStore.fieldTenContents.get(x).getId().equals(accountNumber)) continue;
                        if (((FieldTenContent) ContentStore.fieldTenContents.get(x)).getName().equals(DyanmicActivity.getIfscNames(DyanmicActivity.this).get(position))) {
                            DyanmicActivity.getField10DropdownInput(DyanmicActivity.this).setText(((FieldTenContent) ContentStore.fieldTenContents.get(x)).getName());
                            // field10SelectedValue is what getDynamicValue sends when field 10 is
                            // a dropdown.
                            DyanmicActivity.setField10SelectedValue(DyanmicActivity.this, ((FieldTenContent) ContentStore.fieldTenContents.get(x)).getValue());
                            DyanmicActivity.getValueView(DyanmicActivity.this).setText(((FieldTenContent) ContentStore.fieldTenContents.get(x)).getValue());
                            return;
                        }
                    }
                }
            });
            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(customView)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    // Returns the current value of the group 1 input, depending on which input type is shown.
    public final String getSelectedId() {
        try {
            if (field1Visible) {
                if (field1TextboxVisible) {
                    return field1Textbox.getText().toString().trim();
                } else if (field1MultilineVisible) {
                    return field1Multiline.getText().toString().trim();
                } else if (field1DropdownVisible) {
                    // The dropdown case returns the picked value, not the name shown in the box.
                    return field1SelectedValue;
                } else if (field1FileVisible) {
                    // The file case returns group1Value, null until a pick.
                    return group1Value;
                } else {
                    return "";
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + " VDO");
            AppLogger.getInstance().logException(e);
        }
        return "";
    }

    /**
     * Shows a searchable list dialog with the names of the second field's options.
     */
    public void showFieldTwoDialog(Context context) {
        try {
            View promptView = View.inflate(context, R.layout.abc_unit, null);
            // Names must exist before the adapter below wraps fieldTwoNames.
            loadFieldTwoNames();
            // Rebinds the shared value line to this dialog.
            ifscSelectText = promptView.findViewById(R.id.ifsc_select);
            fieldTwoListView = promptView.findViewById(R.id.banklist);
            fieldTwoAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, fieldTwoNames);
            searchField = promptView.findViewById(R.id.search_field);
            searchField.setHint(field2Label);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {}

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ListView listView;
                    ArrayAdapter listAdapter;
                    // An empty query reloads the full list and shows it through a new adapter.
                    if (s.length() == 0) {
                        reloadFieldTwoNames(DyanmicActivity.this);
                        listView = getFieldTwoListView(DyanmicActivity.this);
                        listAdapter = new ArrayAdapter<>(DyanmicActivity.this.context,
                                android.R.layout.simple_list_item_1, getFieldTwoNames(DyanmicActivity.this));
                    } else {
                        // A non-empty query reloads, filters case-insensitively and installs the
                        // result as fieldTwoNames; typing "PLAN" over "Monthly" and "Yearly Plan"
                        // leaves "Yearly Plan".
                        reloadFieldTwoNames(DyanmicActivity.this);
                        // keep only the names containing the typed text
                        String query = s.toString().toLowerCase();
                        ArrayList fArray = new ArrayList<>(getFieldTwoNames(DyanmicActivity.this).size());
                        for (int i = 0; i < getFieldTwoNames(DyanmicActivity.this).size(); i++) {
                            String item = (String) getFieldTwoNames(DyanmicActivity.this).get(i);
                            if (item.toLowerCase().contains(query)) {
                                fArray.add(item);
                            }
                        }
                        getFieldTwoNames(DyanmicActivity.this).clear();
                        setFieldTwoNames(DyanmicActivity.this, fArray);
                        listView = getFieldTwoListView(DyanmicActivity.this);
                        listAdapter = new ArrayAdapter<>(DyanmicActivity.this.context,
                                android.R.layout.simple_list_item_1, getFieldTwoNames(DyanmicActivity.this));
                    }
                    // Both branches end by giving the list view its new adapter.
                    listView.setAdapter(listAdapter);
                    getFieldTwoAdapter(DyanmicActivity.this).notifyDataSetChanged();
                }
            });
            fieldTwoListView.setAdapter(fieldTwoAdapter);
            fieldTwoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tap is matched by name against entries for the current operator, and the
                    // first matching entry is used.
                    List<FieldTwoContent> contents = ContentStore.fieldTwoContents;
                    if (contents != null && contents.size() > 0) {
                        for (int i = 0; i < ContentStore.fieldTwoContents.size(); i++) {
                            if (!ContentStore.fieldTwoContents.get(i).getId().equals(accountNumber)) continue;
                            if (ContentStore.fieldTwoContents.get(i).getName().equals(getFieldTwoNames(DyanmicActivity.this).get(position))) {
                                getField2DropdownInput(DyanmicActivity.this).setText(ContentStore.fieldTwoContents.get(i).getName());
                                // The dropdown value is the entry's value, not its shown name.
                                // getFirstSelectedValue returns this value when the field is a
                                // dropdown.
                                setField2SelectedValue(DyanmicActivity.this, ContentStore.fieldTwoContents.get(i).getValue());
                                getValueView(DyanmicActivity.this).setText(ContentStore.fieldTwoContents.get(i).getValue());
                                return;
                            }
                        }
                        // With no matching entry the field stays as it was.
                        return;
                    }
                }
            });
            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(promptView)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            // Select and Cancel just close the dialog.
            dialogBuilder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Returns the second field's value according to its input type.
     */
    public final String getFirstSelectedValue() {
        // The field 2 value as sent: trimmed text for the text kinds, the picked value for a
        // dropdown, the Base64 payload for a file, and an empty string when field 2 is hidden.
        String value = "";
        try {
            if (field2Visible) {
                if (field2TextboxVisible) {
                    return field2Textbox.getText().toString().trim();
                }
                if (field2MultilineVisible) {
                    return field2Multiline.getText().toString().trim();
                }
                if (field2DropdownVisible) {
                    return field2SelectedValue;
                }
                if (field2FileVisible) {
                    // firstOtherValue starts as null, so this can return null.
                    value = firstOtherValue;
                }
            }
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + " VDO");
            AppLogger.getInstance().logException(e);
            // An exception gives an empty string.
            return "";
        }
    }

    /**
     * Shows a searchable list dialog with the names of the third field's options.
     */
    public void showFieldThreeDialog(Context context) {
        try {
            View promptView = View.inflate(context, R.layout.abc_unit, null);
            // Loads fieldThreeNames for the current operator before the adapter wraps it.
            loadFieldThreeNames();
            ifscSelectText = promptView.findViewById(R.id.ifsc_select);
            fieldThreeListView = promptView.findViewById(R.id.banklist);
            fieldThreeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, fieldThreeNames);
            searchField = promptView.findViewById(R.id.search_field);
            searchField.setHint(field3Label);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {}

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ListView listView;
                    ArrayAdapter listAdapter;
                    if (s.length() == 0) {
                        reloadFieldThreeNames(DyanmicActivity.this);
                        listView = getFieldThreeListView(DyanmicActivity.this);
                        listAdapter = new ArrayAdapter<>(DyanmicActivity.this.context,
                                android.R.layout.simple_list_item_1, getFieldThreeNames(DyanmicActivity.this));
                    } else {
                        // Filters a fresh list case-insensitively and installs the result as
                        // fieldThreeNames so row positions match it.
                        reloadFieldThreeNames(DyanmicActivity.this);
                        // keep only the names containing the typed text
                        String query = s.toString().toLowerCase();
                        ArrayList fArray = new ArrayList<>(getFieldThreeNames(DyanmicActivity.this).size());
                        for (int i = 0; i < getFieldThreeNames(DyanmicActivity.this).size(); i++) {
                            String item = (String) getFieldThreeNames(DyanmicActivity.this).get(i);
                            if (item.toLowerCase().contains(query)) {
                                fArray.add(item);
                            }
                        }
                        getFieldThreeNames(DyanmicActivity.this).clear();
                        setFieldThreeNames(DyanmicActivity.this, fArray);
                        listView = getFieldThreeListView(DyanmicActivity.this);
                        listAdapter = new ArrayAdapter<>(DyanmicActivity.this.context,
                                android.R.layout.simple_list_item_1, getFieldThreeNames(DyanmicActivity.this));
                    }
                    listView.setAdapter(listAdapter);
                    getFieldThreeAdapter(DyanmicActivity.this).notifyDataSetChanged();
                }
            });
            fieldThreeListView.setAdapter(fieldThreeAdapter);
            fieldThreeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Matches the tapped name among entries with the current operator's id; the
                    // first match supplies both the shown name and the value.
                    List<FieldThreeContent> contents = ContentStore.fieldThreeContents;
                    if (contents != null && contents.size() > 0) {
                        for (int i = 0; i < ContentStore.fieldThreeContents.size(); i++) {
                            if (!ContentStore.fieldThreeContents.get(i).getId().equals(accountNumber)) continue;
                            if (ContentStore.fieldThreeContents.get(i).getName().equals(getFieldThreeNames(DyanmicActivity.this).get(position))) {
                                getField3DropdownInput(DyanmicActivity.this).setText(ContentStore.fieldThreeContents.get(i).getName());
                                // field3SelectedValue is what getPayLabel returns when field 3 is
                                // a dropdown.
                                setField3SelectedValue(DyanmicActivity.this, ContentStore.fieldThreeContents.get(i).getValue());
                                getValueView(DyanmicActivity.this).setText(ContentStore.fieldThreeContents.get(i).getValue());
                                return;
                            }
                        }
                        return;
                    }
                }
            });
            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(promptView)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            dialogBuilder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Returns the third field's value according to its input type.
     */
    public final String getPayLabel() {
        // The field 3 value as sent: trimmed text for the text kinds, the picked value for a
        // dropdown, group4Value for a file, or an empty string when hidden.
        String value = "";
        try {
            if (field3Visible) {
                if (field3TextboxVisible) {
                    return field3Textbox.getText().toString().trim();
                }
                if (field3MultilineVisible) {
                    return field3Multiline.getText().toString().trim();
                }
                if (field3DropdownVisible) {
                    return field3SelectedValue;
                }
                if (field3FileVisible) {
                    value = group4Value;
                }
            }
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + " VDO");
            AppLogger.getInstance().logException(e);
            return "";
        }
    }

    /**
     * Shows a searchable list dialog with the names of the fourth field's options.
     */
    public void showFieldFourDialog(Context context) {
        try {
            View promptView = View.inflate(context, R.layout.abc_unit, null);
            // Names must be loaded before the adapter below is built over field4Options.
            loadFieldFourNames();
            ifscSelectText = promptView.findViewById(R.id.ifsc_select);
            fieldFourListView = promptView.findViewById(R.id.banklist);
            field4Adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, field4Options);
            searchField = promptView.findViewById(R.id.search_field);
            searchField.setHint(field4Label);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {}

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ListView listView;
                    ArrayAdapter listAdapter;
                    if (s.length() == 0) {
                        reloadFieldFourNames(DyanmicActivity.this);
                        listView = getFieldFourListView(DyanmicActivity.this);
                        listAdapter = new ArrayAdapter<>(DyanmicActivity.this.context,
                                android.R.layout.simple_list_item_1, getFieldFourNames(DyanmicActivity.this));
                    } else {
                        // Filters a fresh list case-insensitively and installs the result as
                        // field4Options.
                        reloadFieldFourNames(DyanmicActivity.this);
                        // keep only the names containing the typed text
                        String query = s.toString().toLowerCase();
                        ArrayList fArray = new ArrayList<>(getFieldFourNames(DyanmicActivity.this).size());
                        for (int i = 0; i < getFieldFourNames(DyanmicActivity.this).size(); i++) {
                            String item = (String) getFieldFourNames(DyanmicActivity.this).get(i);
                            if (item.toLowerCase().contains(query)) {
                                fArray.add(item);
                            }
                        }
                        getFieldFourNames(DyanmicActivity.this).clear();
                        setFieldFourNames(DyanmicActivity.this, fArray);
                        listView = getFieldFourListView(DyanmicActivity.this);
                        listAdapter = new ArrayAdapter<>(DyanmicActivity.this.context,
                                android.R.layout.simple_list_item_1, getFieldFourNames(DyanmicActivity.this));
                    }
                    listView.setAdapter(listAdapter);
                    getFieldFourAdapter(DyanmicActivity.this).notifyDataSetChanged();
                }
            });
            fieldFourListView.setAdapter(field4Adapter);
            fieldFourListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<FieldFourContent> contents = ContentStore.fieldFourContents;
                    if (contents != null && contents.size() > 0) {
                        for (int i = 0; i < ContentStore.fieldFourContents.size(); i++) {
                            if (!ContentStore.fieldFourContents.get(i).getId().equals(accountNumber)) continue;
                            if (ContentStore.fieldFourContents.get(i).getName().equals(getFieldFourNames(DyanmicActivity.this).get(position))) {
                                getField4DropdownInput(DyanmicActivity.this).setText(ContentStore.fieldFourContents.get(i).getName());
                                // field4SelectedValue is what getMinDigits returns when field 4 is
                                // a dropdown.
                                setField4SelectedValue(DyanmicActivity.this, ContentStore.fieldFourContents.get(i).getValue());
                                getValueView(DyanmicActivity.this).setText(ContentStore.fieldFourContents.get(i).getValue());
                                return;
                            }
                        }
                        return;
                    }
                }
            });
            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(promptView)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            dialogBuilder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Returns the fourth field's value according to its input type.
     */
    public final String getMinDigits() {
        // The field 4 value as sent: trimmed text for the text kinds, the picked value for a
        // dropdown, group5Value for a file, or an empty string when hidden.
        String value = "";
        try {
            if (field4Visible) {
                if (field4TextboxVisible) {
                    return field4Textbox.getText().toString().trim();
                }
                if (field4MultilineVisible) {
                    return field4Multiline.getText().toString().trim();
                }
                if (field4DropdownVisible) {
                    return field4SelectedValue;
                }
                if (field4FileVisible) {
                    value = group5Value;
                }
            }
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + " VDO");
            AppLogger.getInstance().logException(e);
            return "";
        }
    }

    /**
     * Shows a searchable list dialog with the names of the fifth field's options.
     */
    public void showFieldFiveDialog(Context context) {
        try {
            View promptView = View.inflate(context, R.layout.abc_unit, null);
            // Names must be loaded before the adapter below is built over dataList.
            loadFieldFiveNames();
            ifscSelectText = promptView.findViewById(R.id.ifsc_select);
            fieldFiveListView = promptView.findViewById(R.id.banklist);
            field5Adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, dataList);
            searchField = promptView.findViewById(R.id.search_field);
            searchField.setHint(field5Label);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {}

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ListView listView;
                    ArrayAdapter listAdapter;
                    if (s.length() == 0) {
                        reloadFieldFiveNames(DyanmicActivity.this);
                        listView = getFieldFiveListView(DyanmicActivity.this);
                        listAdapter = new ArrayAdapter<>(DyanmicActivity.this.context,
                                android.R.layout.simple_list_item_1, getFieldFiveNames(DyanmicActivity.this));
                    } else {
                        // Filters a fresh list case-insensitively and installs the result as
                        // dataList.
                        reloadFieldFiveNames(DyanmicActivity.this);
                        // keep only the names containing the typed text
                        String query = s.toString().toLowerCase();
                        ArrayList fArray = new ArrayList<>(getFieldFiveNames(DyanmicActivity.this).size());
                        for (int i = 0; i < getFieldFiveNames(DyanmicActivity.this).size(); i++) {
                            String item = (String) getFieldFiveNames(DyanmicActivity.this).get(i);
                            if (item.toLowerCase().contains(query)) {
                                fArray.add(item);
                            }
                        }
                        getFieldFiveNames(DyanmicActivity.this).clear();
                        setFieldFiveNames(DyanmicActivity.this, fArray);
                        listView = getFieldFiveListView(DyanmicActivity.this);
                        listAdapter = new ArrayAdapter<>(DyanmicActivity.this.context,
                                android.R.layout.simple_list_item_1, getFieldFiveNames(DyanmicActivity.this));
                    }
                    listView.setAdapter(listAdapter);
                    getFieldFiveAdapter(DyanmicActivity.this).notifyDataSetChanged();
                }
            });
            fieldFiveListView.setAdapter(field5Adapter);
            fieldFiveListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<FieldFiveContent> contents = ContentStore.fieldFiveContents;
                    if (contents != null && contents.size() > 0) {
                        for (int i = 0; i < ContentStore.fieldFiveContents.size(); i++) {
                            if (!ContentStore.fieldFiveContents.get(i).getId().equals(accountNumber)) continue;
                            if (ContentStore.fieldFiveContents.get(i).getName().equals(getFieldFiveNames(DyanmicActivity.this).get(position))) {
                                getField5DropdownInput(DyanmicActivity.this).setText(ContentStore.fieldFiveContents.get(i).getName());
                                // field5SelectedValue is what getFourthSelectedValue returns when
                                // field 5 is a dropdown.
                                setField5SelectedValue(DyanmicActivity.this, ContentStore.fieldFiveContents.get(i).getValue());
                                getValueView(DyanmicActivity.this).setText(ContentStore.fieldFiveContents.get(i).getValue());
                                return;
                            }
                        }
                        return;
                    }
                }
            });
            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(promptView)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            dialogBuilder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Returns the fifth field's value according to its input type.
     */
    public final String getFourthSelectedValue() {
        // The field 5 value as sent: trimmed text for the text kinds, the picked value for a
        // dropdown, fourthOtherValue for a file, or an empty string when hidden.
        String value = "";
        try {
            if (field5Visible) {
                if (field5TextboxVisible) {
                    return field5Textbox.getText().toString().trim();
                }
                if (field5MultilineVisible) {
                    return field5Multiline.getText().toString().trim();
                }
                if (field5DropdownVisible) {
                    return field5SelectedValue;
                }
                if (field5FileVisible) {
                    value = fourthOtherValue;
                }
            }
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + " VDO");
            AppLogger.getInstance().logException(e);
            return "";
        }
    }

    /**
     * Searchable picker for field 6 over fieldSixNames and ContentStore.fieldSixContents; onClick
     * opens it only when that content list is non-empty.
     */
    public void showPickerOne(Context context) {
        try {
            View customTitle = View.inflate(context, com.fenritor.R.layout.abc_unit, null);

            // Loads fieldSixNames for the current operator before the adapter wraps it.
            loadFieldSixNames();

            ifscSelectText = customTitle.findViewById(com.fenritor.R.id.ifsc_select);
            pickerListOne = customTitle.findViewById(com.fenritor.R.id.banklist);
            pickerAdapterOne = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, fieldSixNames);
            searchField = customTitle.findViewById(com.fenritor.R.id.search_field);
            searchField.setHint(field6Label);

            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        DyanmicActivity.resetPickerOne(DyanmicActivity.this);
                        DyanmicActivity.getPickerListOne(DyanmicActivity.this).setAdapter(new ArrayAdapter<>(DyanmicActivity.this.context, android.R.layout.simple_list_item_1, DyanmicActivity.getPickerItemsOne(DyanmicActivity.this)));
                    } else {
                        // Filters a fresh list case-insensitively and installs the result as
                        // fieldSixNames; typing "gold" over "Gold Pack" and "Silver" keeps "Gold
                        // Pack".
                        DyanmicActivity.resetPickerOne(DyanmicActivity.this);

                        // Keep only the names containing the typed text
                        String query = s.toString().toLowerCase();
                        ArrayList<String> filteredList = new ArrayList<>(DyanmicActivity.getPickerItemsOne(DyanmicActivity.this).size());
                        for (int i = 0; i < DyanmicActivity.getPickerItemsOne(DyanmicActivity.this).size(); i++) {
                            String item = (String) DyanmicActivity.getPickerItemsOne(DyanmicActivity.this).get(i);
                            if (item.toLowerCase().contains(query)) {
                                filteredList.add(item);
                            }
                        }
                        DyanmicActivity.getPickerItemsOne(DyanmicActivity.this).clear();

                        DyanmicActivity.setPickerItemsOne(DyanmicActivity.this, filteredList);
                        DyanmicActivity.getPickerListOne(DyanmicActivity.this).setAdapter(new ArrayAdapter<>(DyanmicActivity.this.context, android.R.layout.simple_list_item_1, DyanmicActivity.getPickerItemsOne(DyanmicActivity.this)));
                    }
                    DyanmicActivity.getPickerAdapterOne(DyanmicActivity.this).notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });

            pickerListOne.setAdapter(pickerAdapterOne);
            pickerListOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Handle item click
                    List<FieldSixContent> items = ContentStore.fieldSixContents;
                    // The tapped name is matched among entries with the current operator's id.
                    if(items != null && items.size() > 0){
                        for(int i = 0; i < ContentStore.fieldSixContents.size(); i++){
                            if (!ContentStore.fieldSixContents.get(i).getId().equals(accountNumber)) continue;
                            if((ContentStore.fieldSixContents.get(i).getName()).equals(DyanmicActivity.getPickerItemsOne(DyanmicActivity.this).get(position))){
                                DyanmicActivity.getField6DropdownInput(DyanmicActivity.this).setText(ContentStore.fieldSixContents.get(i).getName());
                                // selectedValueOne is what getMobileError returns when field 6 is
                                // a dropdown.
                                DyanmicActivity.setField6SelectedValue(DyanmicActivity.this, ContentStore.fieldSixContents.get(i).getValue());
                                DyanmicActivity.getValueView(DyanmicActivity.this).setText(ContentStore.fieldSixContents.get(i).getValue());
                                // break ends the search at the first matching entry, as the return
                                // does in the other pickers.
                                break;
                            }
                        }
                    }

                }
            });

            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(customTitle)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            dialogBuilder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * The field 6 value as sent: trimmed text for the text kinds, selectedValueOne for a dropdown,
     * defaultValueOne for a file. A hidden field or a failure gives an empty string.
     */
    public final String getMobileError() {


        String f1 = "";
        try {
            if (field6Visible) {
                if (field6TextboxVisible) {
                    return field6Textbox.getText().toString().trim();
                } else if (field6MultilineVisible) {
                        return field6Multiline.getText().toString().trim();
                } else if (field6DropdownVisible) {
                    // null when nothing has been picked.
                    return selectedValueOne;
                } else if (field6FileVisible) {
                    return  defaultValueOne;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + " VDO");
            AppLogger.getInstance().logException(e);
        }
        return f1;
    }

    /**
     * Searchable picker for field 7 over fieldSevenNames and ContentStore.fieldSevenContents.
     */
    public void showPickerTwo(Context context) {
        try {
            View customTitle = View.inflate(context, com.fenritor.R.layout.abc_unit, null);

            loadFieldSevenNames();

            ifscSelectText = customTitle.findViewById(com.fenritor.R.id.ifsc_select);
            pickerListTwo = customTitle.findViewById(com.fenritor.R.id.banklist);
            pickerAdapterTwo = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, fieldSevenNames);
            searchField = customTitle.findViewById(com.fenritor.R.id.search_field);
            searchField.setHint(field7Label);

            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        DyanmicActivity.resetPickerTwo(DyanmicActivity.this);
                        DyanmicActivity.getPickerListTwo(DyanmicActivity.this).setAdapter(new ArrayAdapter<>(DyanmicActivity.this.context, android.R.layout.simple_list_item_1, DyanmicActivity.getPickerItemsTwo(DyanmicActivity.this)));
                    } else {
                        // Filters a fresh list case-insensitively and installs the result as
                        // fieldSevenNames.
                        DyanmicActivity.resetPickerTwo(DyanmicActivity.this);

                        // Keep only the names containing the typed text
                        String query = s.toString().toLowerCase();
                        ArrayList<String> filteredList = new ArrayList<>(DyanmicActivity.getPickerItemsTwo(DyanmicActivity.this).size());
                        for (int i = 0; i < DyanmicActivity.getPickerItemsTwo(DyanmicActivity.this).size(); i++) {
                            String item = (String) DyanmicActivity.getPickerItemsTwo(DyanmicActivity.this).get(i);
                            if (item.toLowerCase().contains(query)) {
                                filteredList.add(item);
                            }
                        }
                        DyanmicActivity.getPickerItemsTwo(DyanmicActivity.this).clear();

                        DyanmicActivity.setPickerItemsTwo(DyanmicActivity.this, filteredList);
                        DyanmicActivity.getPickerListTwo(DyanmicActivity.this).setAdapter(new ArrayAdapter<>(DyanmicActivity.this.context, android.R.layout.simple_list_item_1, DyanmicActivity.getPickerItemsTwo(DyanmicActivity.this)));
                    }
                    DyanmicActivity.getPickerAdapterTwo(DyanmicActivity.this).notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });

            pickerListTwo.setAdapter(pickerAdapterTwo);
            pickerListTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Handle item click
                    List<FieldSevenContent> items = ContentStore.fieldSevenContents;
                    if(items != null && items.size() > 0){
                        for(int i = 0; i < ContentStore.fieldSevenContents.size(); i++){
                            if (!ContentStore.fieldSevenContents.get(i).getId().equals(accountNumber)) continue;
                            if((ContentStore.fieldSevenContents.get(i).getName()).equals(DyanmicActivity.getPickerItemsTwo(DyanmicActivity.this).get(position))){
                                DyanmicActivity.getField7DropdownInput(DyanmicActivity.this).setText(ContentStore.fieldSevenContents.get(i).getName());
                                // field7SelectedValue is what getMinAmount returns when field 7 is
                                // a dropdown.
                                DyanmicActivity.setField7SelectedValue(DyanmicActivity.this, ContentStore.fieldSevenContents.get(i).getValue());
                                DyanmicActivity.getValueView(DyanmicActivity.this).setText(ContentStore.fieldSevenContents.get(i).getValue());
                                break;
                            }
                        }
                    }

                }
            });

            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(customTitle)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            dialogBuilder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * The field 7 value as sent: trimmed text for the text kinds, field7SelectedValue for a
     * dropdown, defaultValueTwo for a file, otherwise an empty string.
     */
    public final String getMinAmount() {
        String f2 = "";

        try {
            if (field7Visible) {
                if (field7TextboxVisible) {
                    return field7Textbox.getText().toString().trim();
                } else if (field7MultilineVisible) {
                    return field7Multiline.getText().toString().trim();
                } else if (field7DropdownVisible) {
                    return field7SelectedValue;
                } else if (field7FileVisible) {
                    return  defaultValueTwo;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + " VDO");
            AppLogger.getInstance().logException(e);
        }
        return f2;
    }

    /**
     * Searchable picker for field 8 over fieldEightNames and ContentStore.fieldEightContents.
     */
    public void showPickerThree(Context context) {
        try {
            View customTitle = View.inflate(context, com.fenritor.R.layout.abc_unit, null);

            loadFieldEightNames();

            ifscSelectText = customTitle.findViewById(com.fenritor.R.id.ifsc_select);
            pickerListThree = customTitle.findViewById(com.fenritor.R.id.banklist);
            pickerAdapterThree = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, fieldEightNames);
            searchField = customTitle.findViewById(com.fenritor.R.id.search_field);
            searchField.setHint(field8Label);

            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        DyanmicActivity.resetPickerThree(DyanmicActivity.this);
                        DyanmicActivity.getPickerListThree(DyanmicActivity.this).setAdapter(new ArrayAdapter<>(DyanmicActivity.this.context, android.R.layout.simple_list_item_1, DyanmicActivity.getPickerItemsThree(DyanmicActivity.this)));
                    } else {
                        // Filters a fresh list case-insensitively and installs the result as
                        // fieldEightNames.
                        DyanmicActivity.resetPickerThree(DyanmicActivity.this);

                        // Keep only the names containing the typed text
                        String query = s.toString().toLowerCase();
                        ArrayList<String> filteredList = new ArrayList<>(DyanmicActivity.getPickerItemsThree(DyanmicActivity.this).size());
                        for (int i = 0; i < DyanmicActivity.getPickerItemsThree(DyanmicActivity.this).size(); i++) {
                            String item = (String) DyanmicActivity.getPickerItemsThree(DyanmicActivity.this).get(i);
                            if (item.toLowerCase().contains(query)) {
                                filteredList.add(item);
                            }
                        }
                        DyanmicActivity.getPickerItemsThree(DyanmicActivity.this).clear();

                        DyanmicActivity.setPickerItemsThree(DyanmicActivity.this, filteredList);
                        DyanmicActivity.getPickerListThree(DyanmicActivity.this).setAdapter(new ArrayAdapter<>(DyanmicActivity.this.context, android.R.layout.simple_list_item_1, DyanmicActivity.getPickerItemsThree(DyanmicActivity.this)));
                    }
                    DyanmicActivity.getPickerAdapterThree(DyanmicActivity.this).notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });

            pickerListThree.setAdapter(pickerAdapterThree);
            pickerListThree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Handle item click
                    List<FieldEightContent> items = ContentStore.fieldEightContents;
                    if(items != null && items.size() > 0){
                        for(int i = 0; i < ContentStore.fieldEightContents.size(); i++){
                            if (!ContentStore.fieldEightContents.get(i).getId().equals(accountNumber)) continue;
                            if((ContentStore.fieldEightContents.get(i).getName()).equals(DyanmicActivity.getPickerItemsThree(DyanmicActivity.this).get(position))){
                                DyanmicActivity.getField8DropdownInput(DyanmicActivity.this).setText(ContentStore.fieldEightContents.get(i).getName());
                                // field8SelectedValue is what getMaxAmount returns when field 8 is
                                // a dropdown.
                                DyanmicActivity.setField8SelectedValue(DyanmicActivity.this, ContentStore.fieldEightContents.get(i).getValue());
                                DyanmicActivity.getValueView(DyanmicActivity.this).setText(ContentStore.fieldEightContents.get(i).getValue());
                                break;
                            }
                        }
                    }

                }
            });

            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(customTitle)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            dialogBuilder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * The field 8 value as sent: trimmed text for the text kinds, field8SelectedValue for a
     * dropdown, defaultValueThree for a file, otherwise an empty string.
     */
    public final String getMaxAmount() {
        String ff = "";
        try {
            if (field8Visible) {
                if (field8TextboxVisible) {
                    return field8Textbox.getText().toString().trim();
                } else if (field8MultilineVisible) {
                    return field8Multiline.getText().toString().trim();
                } else if (field8DropdownVisible) {
                    return field8SelectedValue;
                } else if (field8FileVisible) {
                    return  defaultValueThree;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + " VDO");
            AppLogger.getInstance().logException(e);
        }
        return ff;
    }

    /**
     * Searchable picker for field 9 over fieldNineNames and ContentStore.fieldNineContents.
     */
    public void showPickerFour(Context context) {
        try {
            View customTitle = View.inflate(context, com.fenritor.R.layout.abc_unit, null);

            loadFieldNineNames();

            ifscSelectText = customTitle.findViewById(com.fenritor.R.id.ifsc_select);
            pickerListFourBase = customTitle.findViewById(com.fenritor.R.id.banklist);
            pickerAdapterFourBase = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, fieldNineNames);
            searchField = customTitle.findViewById(com.fenritor.R.id.search_field);
            searchField.setHint(field9Label);

            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        DyanmicActivity.resetPickerFour(DyanmicActivity.this);
                        DyanmicActivity.getPickerListFour(DyanmicActivity.this).setAdapter(new ArrayAdapter<>(DyanmicActivity.this.context, android.R.layout.simple_list_item_1, DyanmicActivity.getPickerItemsFour(DyanmicActivity.this)));
                    } else {
                        // Filters a fresh list case-insensitively and installs the result as
                        // fieldNineNames.
                        DyanmicActivity.resetPickerFour(DyanmicActivity.this);

                        // Keep only the names containing the typed text
                        String query = s.toString().toLowerCase();
                        ArrayList<String> filteredList = new ArrayList<>(DyanmicActivity.getPickerItemsFour(DyanmicActivity.this).size());
                        for (int i = 0; i < DyanmicActivity.getPickerItemsFour(DyanmicActivity.this).size(); i++) {
                            String item = (String) DyanmicActivity.getPickerItemsFour(DyanmicActivity.this).get(i);
                            if (item.toLowerCase().contains(query)) {
                                filteredList.add(item);
                            }
                        }
                        DyanmicActivity.getPickerItemsFour(DyanmicActivity.this).clear();

                        DyanmicActivity.setPickerItemsFour(DyanmicActivity.this, filteredList);
                        DyanmicActivity.getPickerListFour(DyanmicActivity.this).setAdapter(new ArrayAdapter<>(DyanmicActivity.this.context, android.R.layout.simple_list_item_1, DyanmicActivity.getPickerItemsFour(DyanmicActivity.this)));
                    }
                    DyanmicActivity.getPickerAdapterFour(DyanmicActivity.this).notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });

            pickerListFourBase.setAdapter(pickerAdapterFourBase);
            pickerListFourBase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Handle item click
                    List<FieldNineContent> items = ContentStore.fieldNineContents;
                    if(items != null && items.size() > 0){
                        for(int i = 0; i < ContentStore.fieldNineContents.size(); i++){
                            if (!ContentStore.fieldNineContents.get(i).getId().equals(accountNumber)) continue;
                            if((ContentStore.fieldNineContents.get(i).getName()).equals(DyanmicActivity.getPickerItemsFour(DyanmicActivity.this).get(position))){
                                DyanmicActivity.getField9DropdownInput(DyanmicActivity.this).setText(ContentStore.fieldNineContents.get(i).getName());
                                // field9SelectedValue is what getAmountError returns when field 9
                                // is a dropdown.
                                DyanmicActivity.setField9SelectedValue(DyanmicActivity.this, ContentStore.fieldNineContents.get(i).getValue());
                                DyanmicActivity.getValueView(DyanmicActivity.this).setText(ContentStore.fieldNineContents.get(i).getValue());
                                break;
                            }
                        }
                    }

                }
            });

            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(customTitle)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            dialogBuilder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * The field 9 value as sent: trimmed text for the text kinds, field9SelectedValue for a
     * dropdown, literalValueC for a file. A hidden field or a failure gives an empty string.
     */
    public final String getAmountError() {
        try {
            if (field9Visible) {
                if (field9TextboxVisible)
                    return field9Textbox.getText().toString().trim();
                else if (field9MultilineVisible)
                    return field9Multiline.getText().toString().trim();
                else if (field9DropdownVisible)
                    return field9SelectedValue;
                else if (field9FileVisible)
                    return literalValueC;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG + " VDO");
            AppLogger.getInstance().logException(e);
        }
        return "";
    }

    /**
     * Rebuilds bankNames from ContentStore.fieldOneContents, keeping the names of entries whose id
     * equals accountNumber in stored order. A new list is created on every call, so an adapter
     * built earlier keeps the old list; a null or empty store gives an empty list.
     */
    public final void loadFieldOneNames() {
        bankNames = new ArrayList<>();
        int i, j = 0;
        if (ContentStore.fieldOneContents != null && ContentStore.fieldOneContents.size() > 0) {
            for (i = 0; i < ContentStore.fieldOneContents.size(); i++) {
                {
                    if (ContentStore.fieldOneContents.get(i).getId().equals(accountNumber)) {
                        // j always equals the list size, so add(j, ...) appends. Entries with ids
                        // "A", "B", "A" and names "x", "y", "z" give ["x", "z"] for operator "A".
                        bankNames.add(j, ContentStore.fieldOneContents.get(i).getName());
                        j++;
                    }
                }
            }
        }
    }

    /**
     * Lets the user choose wallet or UPI for the typed amount. The pay button reaches it only when
     * the app status is "true" and the paytm payment mode is present.
     */
    @SuppressLint("SetTextI18n")
    public final void showPayDialog() {
        try {
            final Dialog payDialog = new Dialog(context);
            payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            payDialog.setCancelable(true);
            // The window background is made transparent so only the pay_alert layout's own drawing
            // shows.
            Objects.requireNonNull(payDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            payDialog.setContentView(R.layout.pay_alert);
            TextView walletBalanceText = payDialog.findViewById(R.id.wallet_balance);
            // The wallet row shows the balance text as currently displayed.
            walletBalanceText.setText(balanceText.getText().toString().trim());
            // Wallet is offered only when the balance covers the amount: balance 50.0 with amount
            // "120" forces UPI, while 120.0 with "120" keeps Wallet. A non-numeric amount throws
            // here and the dialog is not shown.
            if (balanceAmount < Double.parseDouble(amountInput3.getText().toString().trim())) {
                payDialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                payDialog.findViewById(R.id.low_balance).setVisibility(View.VISIBLE);
                // With too little balance the wallet row gets no click listener, so the choice
                // stays UPI.
                paymentMethod = "UPI";
                payDialog.findViewById(R.id.upi_select).setVisibility(View.VISIBLE);
            } else {
                payDialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                payDialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
                paymentMethod = "Wallet";
                payDialog.findViewById(R.id.upi_select).setVisibility(View.INVISIBLE);
                // Tapping the wallet row marks it and sets the method to Wallet.
                payDialog.findViewById(R.id.wallet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payDialog.findViewById(R.id.upi_select).setVisibility(View.INVISIBLE);
                        payDialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                        setPaymentMethod(DyanmicActivity.this, "Wallet");
                    }
                });
            }
            TextView upiBalanceText = payDialog.findViewById(R.id.upi_balance);
            // The UPI row shows the amount to pay.
            upiBalanceText.setText("\u20b9 " + amountInput3.getText().toString().trim());
            // Tapping UPI marks it and sets the method to UPI; the row works in both cases.
            payDialog.findViewById(R.id.upi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payDialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                    payDialog.findViewById(R.id.upi_select).setVisibility(View.VISIBLE);
                    setPaymentMethod(DyanmicActivity.this, "UPI");
                }
            });
            payDialog.findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes before either payment path starts.
                    payDialog.dismiss();
                    // Wallet goes straight to the recharge request with no further confirmation.
                    if (getPaymentMethod(DyanmicActivity.this).equals("Wallet"))
                        submitRecharge();
                    else if (getPaymentMethod(DyanmicActivity.this).equals("UPI")) {
                        // UPI asks for confirmation first, showing the amount as title, the
                        // operator name as message and the number as subtitle.
                        new ConfirmDialog.Builder(DyanmicActivity.this)
                                .setIcon(getOperatorImage(DyanmicActivity.this).getDrawable())
                                .setTitle(AppConstants.rupeeSymbolText + getAmountInput(DyanmicActivity.this).getText().toString().trim())
                                .setMessage(getDescription(DyanmicActivity.this))
                                .setSubtitle(getMnlabelInput(DyanmicActivity.this).getText().toString().trim())
                                .setCancelColor(R.color.red)
                                .setCancelText(getResources().getString(R.string.cancel))
                                .setNegativeListener(new ConfirmDialog.CancelListener() {
                                    @Override
                                    public void onCancel(View v, Dialog dialog) {
                                        dialog.dismiss();
                                        // Cancelling empties the number and amount inputs.
                                        getMnlabelInput(DyanmicActivity.this).setText("");
                                        getAmountInput(DyanmicActivity.this).setText("");
                                    }
                                })
                                .setConfirmText(getResources().getString(R.string.Continue))
                                .setConfirmColor(R.color.green)
                                .setPositiveListener(new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm(View v, Dialog dialog) {
                                        dialog.dismiss();
                                        // Confirming starts the UPI request with the operator code
                                        // as type and "upi" as mode.
                                        submitPayment(getAppSettings(DyanmicActivity.this), getOperatorCode(DyanmicActivity.this), "upi", getAmountInput(DyanmicActivity.this).getText().toString().trim());
                                    }
                                }).build().show();
                    }
                }
            });
            payDialog.show();
        } catch (Exception e) {
            // Failures are logged and no dialog appears.
            AppLogger.getInstance().logMessage(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Same rebuild as loadFieldOneNames for field 10: fieldTenNames gets the names of
     * ContentStore.fieldTenContents entries whose id equals accountNumber, in stored order.
     */
    public final void loadFieldTenNames() {
        fieldTenNames = new ArrayList<>();
        int i, j = 0;
        if (ContentStore.fieldTenContents != null && ContentStore.fieldTenContents.size() > 0) {
            for (i = 0; i < ContentStore.fieldTenContents.size(); i++) {
                {
                    if (ContentStore.fieldTenContents.get(i).getId().equals(accountNumber)) {
                        fieldTenNames.add(j, ContentStore.fieldTenContents.get(i).getName());
                        j++;
                    }
                }
            }
        }
    }

    /**
     * Asks the server for the status of a UPI order after the payment app returns.
     * onActivityResult calls it with the order id kept in amountValue and the result intent's data
     * string.
     */
    public final void verifyStatus(String orderId, String response) {
        try {
            if (NetworkUtil.NetworkHelper.isConnected(context)) {
                progressDialog.setMessage(getString(R.string.msg_verifying_status));
                showProgress();
                // A missing response is sent as the text "null", so the URL still carries the
                // parameter.
                if (response == null)
                    response = "null";
                HashMap<String, String> params = new HashMap<>();
                // Only the response is URL-encoded: "Status=SUCCESS&id=1" becomes
                // "Status%3DSUCCESS%26id%3D1", so its = and & stay inside the one parameter.
                String url = AppConstants.paytmCallbackUrl + orderId + AppConstants.paytmResponseParam + URLEncoder.encode(response, "UTF-8");
                // A GET with no extra parameters, with callback (this activity) as its listener.
                GetRequester.getInstance(context).request(callback, url, params);
            } else {
                // Offline, no status check is made and only a dialog is shown.
                new SweetAlertDialog(context, 3).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            AppLogger.getInstance().logMessage(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Same rebuild for field 2: fieldTwoNames gets the names of entries whose id equals
     * accountNumber, in stored order.
     */
    public final void loadFieldTwoNames() {
        fieldTwoNames = new ArrayList<>();
        int i, j = 0;
        if (ContentStore.fieldTwoContents != null && ContentStore.fieldTwoContents.size() > 0) {
            for (i = 0; i < ContentStore.fieldTwoContents.size(); i++) {
                {
                    if (ContentStore.fieldTwoContents.get(i).getId().equals(accountNumber)) {
                        fieldTwoNames.add(j, ContentStore.fieldTwoContents.get(i).getName());
                        j++;
                    }
                }
            }
        }
    }

    // Codes 101..1010 carry a picked image, 111..1110 a picked file, 4400 the UPI payment result.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled pick, or a UPI app that returns another
        // code, does nothing, and no status check runs for it.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            super.onActivityResult(requestCode, resultCode, data);
            // Image codes set the preview first, then read its drawable back as a bitmap and store
            // it as Base64 JPEG, so the payload is the decoded image rather than the original file
            // bytes.
            if (requestCode == 101) {
                try {
                    String file = getFileName(uri);
                    field1File.setText(file);
                    field1FileImage.setImageURI(uri);
                    group1Value = encodeBitmap(((BitmapDrawable) field1FileImage.getDrawable()).getBitmap());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, such as a drawable that is not a BitmapDrawable, is logged and
                    // leaves the previous payload in place.
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 111) {
                if (resultCode != Activity.RESULT_OK) {
                    Toast.makeText(DyanmicActivity.this, getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                } else {
                    try {
                        // File codes read the file at uri.getPath() and store its bytes as Base64;
                        // the toast echoes the file name.
                        String file = getFileName(uri);
                        field1File.setText(file);
                        group1Value = encodeFileToBase64(uri.getPath());
                        Toast.makeText(DyanmicActivity.this, field1File.getText().toString().trim(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().logException(e);
                    }
                }
            } else if (requestCode == 102) {
                // Code 102: image for field 2, stored in firstOtherValue.
                try {
                    String file = getFileName(uri);
                    field2File.setText(file);
                    field2FileImage.setImageURI(uri);
                    firstOtherValue = encodeBitmap(((BitmapDrawable) field2FileImage.getDrawable()).getBitmap());
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 112) {
                // Code 112: file for field 2, stored in firstOtherValue.
                try {
                    String file = getFileName(uri);
                    field2File.setText(file);
                    firstOtherValue = encodeFileToBase64(uri.getPath());
                    Toast.makeText(DyanmicActivity.this, field2File.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 103) {
                // Code 103: image for field 3, stored in group4Value.
                try {
                    String file = getFileName(uri);
                    field3File.setText(file);
                    field3FileImage.setImageURI(uri);
                    group4Value = encodeBitmap(((BitmapDrawable) field3FileImage.getDrawable()).getBitmap());
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 113) {
                // Code 113: file for field 3, stored in group4Value.
                try {
                    String file = getFileName(uri);
                    field3File.setText(file);
                    group4Value = encodeFileToBase64(uri.getPath());
                    Toast.makeText(DyanmicActivity.this, field3File.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 104) {
                // Code 104: image for field 4, stored in group5Value.
                try {
                    String file = getFileName(uri);
                    field4File.setText(file);
                    field4FileImage.setImageURI(uri);
                    group5Value = encodeBitmap(((BitmapDrawable) field4FileImage.getDrawable()).getBitmap());
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 114) {
                // Code 114: file for field 4, stored in group5Value.
                try {
                    String file = getFileName(uri);
                    field4File.setText(file);
                    group5Value = encodeFileToBase64(uri.getPath());
                    Toast.makeText(DyanmicActivity.this, field4File.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 105) {
                // Code 105: image for field 5, stored in fourthOtherValue.
                try {
                    String file = getFileName(uri);
                    field5File.setText(file);
                    field5FileImage.setImageURI(uri);
                    fourthOtherValue = encodeBitmap(((BitmapDrawable) field5FileImage.getDrawable()).getBitmap());
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 115) {
                // Code 115: file for field 5, stored in fourthOtherValue.
                try {
                    String file = getFileName(uri);
                    field5File.setText(file);
                    fourthOtherValue = encodeFileToBase64(uri.getPath());
                    Toast.makeText(DyanmicActivity.this, field5File.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 106) {
                // Code 106: image for field 6, stored in defaultValueOne.
                try {
                    String file = getFileName(uri);
                    field6File.setText(file);
                    field6FileImage.setImageURI(uri);
                    defaultValueOne = encodeBitmap(((BitmapDrawable) field6FileImage.getDrawable()).getBitmap());
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 116) {
                // Code 116: file for field 6, stored in defaultValueOne.
                try {
                    String file = getFileName(uri);
                    field6File.setText(file);
                    defaultValueOne = encodeFileToBase64(uri.getPath());
                    Toast.makeText(DyanmicActivity.this, field6File.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 107) {
                // Code 107: image for field 7, stored in defaultValueTwo.
                try {
                    String file = getFileName(uri);
                    field7File.setText(file);
                    field7FileImage.setImageURI(uri);
                    defaultValueTwo = encodeBitmap(((BitmapDrawable) field7FileImage.getDrawable()).getBitmap());
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 117) {
                // Code 117: file for field 7, stored in defaultValueTwo.
                try {
                    String file = getFileName(uri);
                    field7File.setText(file);
                    defaultValueTwo = encodeFileToBase64(uri.getPath());
                    Toast.makeText(DyanmicActivity.this, field7File.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 108) {
                // Code 108: image for field 8, stored in defaultValueThree.
                try {
                    String file = getFileName(uri);
                    field8File.setText(file);
                    field8FileImage.setImageURI(uri);
                    defaultValueThree = encodeBitmap(((BitmapDrawable) field8FileImage.getDrawable()).getBitmap());
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 118) {
                // Code 118: file for field 8, stored in defaultValueThree.
                try {
                    String file = getFileName(uri);
                    field8File.setText(file);
                    defaultValueThree = encodeFileToBase64(uri.getPath());
                    Toast.makeText(DyanmicActivity.this, field8File.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 109) {
                // Code 109: image for field 9, stored in literalValueC.
                try {
                    String file = getFileName(uri);
                    field9File.setText(file);
                    field9FileImage.setImageURI(uri);
                    literalValueC = encodeBitmap(((BitmapDrawable) field9FileImage.getDrawable()).getBitmap());
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 119) {
                // Code 119: file for field 9, stored in literalValueC.
                try {
                    String file = getFileName(uri);
                    field9File.setText(file);
                    literalValueC = encodeFileToBase64(uri.getPath());
                    Toast.makeText(DyanmicActivity.this, field9File.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 1010) {

                // Code 1010: image for field 10, stored in fallbackText.
                try {
                    String file = getFileName(uri);
                    field10File.setText(file);
                    field10FileImage.setImageURI(uri);
                    fallbackText = encodeBitmap(((BitmapDrawable) field10FileImage.getDrawable()).getBitmap());

                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 1110) {

                // Code 1110: file for field 10, stored in fallbackText.
                try {
                    String file = getFileName(uri);
                    field10File.setText(file);
                    fallbackText = encodeFileToBase64(uri.getPath());
                    Toast.makeText(DyanmicActivity.this, field10File.getText().toString().trim(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 4400) {

                // The order id sent for verification is amountValue, set from the payment response, so
                // whatever is stored there when the UPI flow starts is what the callback URL
                // receives.
                verifyStatus(amountValue, data.getDataString());

            }
        }
    }

    // ------------------------------------------------------------------
    //  ONCLICK
    // ------------------------------------------------------------------

    @Override
    public void onClick(View view) {
        try {

            // Every button wired in onCreate and applyProviderFields lands here and is told apart
            // by its view id.
            switch (view.getId()) {

                // ===== PAY =====
                case R.id.recharge:
                    try {
                        // Checks run in a fixed order and stop at the first failure, so only one
                        // error shows: operator, number, customer number, field 1, field 2
                        // (validateFieldGroupThree), fields 3 to 6, fields 7 to 9 (the Vdo
                        // checks), field 10 (validateFieldGroupTwo) and finally the amount.
                        if (validateOperator()
                                && validateMobileNumber()
                                && validateCustomerNumber()
                                && validateFieldGroupOne()
                                && validateFieldGroupThree()
                                && validateFieldGroupFour()
                                && validateFieldGroupFive()
                                && validateFieldGroupSix()
                                && validateFieldGroupSeven()
                                && validateVdoGroupOne()
                                && validateVdoGroupTwo()
                                && validateVdoGroupThree()
                                && validateFieldGroupTwo()
                                && validateAmount()) {

                            // The wallet-or-UPI dialog is used only when the app status is "true"
                            // and the paytm payment mode is set; otherwise a plain confirmation
                            // leads to the recharge request.
                            if (appSettings.getAppStatus().equals("true")
                                    && appSettings.hasPaymentMode("paytm")) {

                                showPayDialog();

                            } else {

                                // This confirmation shows the amount as title, the operator name
                                // as subtitle and the number as message.
                                new ConfirmDialog.Builder(this)
                                        .setIcon(operatorIcon.getDrawable())
                                        .setTitle(AppConstants.rupeeSymbolText + amountInput3.getText().toString().trim())
                                        .setSubtitle(billerName)
                                        .setMessage(mobileNumberInput.getText().toString().trim())
                                        .setCancelColor(R.color.red)
                                        .setCancelText(getResources().getString(R.string.cancel))
                                        .setNegativeListener(new ConfirmDialog.CancelListener() {
                                            @Override
                                            public void onCancel(View negativeButton, Dialog alertDialog) {
                                                // Cancelling closes the dialog and empties the
                                                // number and amount.
                                                alertDialog.dismiss();
                                                DyanmicActivity.getMnlabelInput(DyanmicActivity.this).setText("");
                                                DyanmicActivity.getAmountInput(DyanmicActivity.this).setText("");
                                            }
                                        })
                                        .setConfirmText(getResources().getString(R.string.Continue))
                                        .setConfirmColor(R.color.green)
                                        .setPositiveListener(new ConfirmDialog.ConfirmListener() {
                                            @Override
                                            public void onConfirm(View positiveButton, Dialog alertDialog) {
                                                alertDialog.dismiss();
                                                // Confirming sends the recharge request with all
                                                // current field values.
                                                DyanmicActivity.this.submitRecharge();
                                            }
                                        }).build().show();
                            }
                        }

                        // The keyboard is hidden after every tap, whether or not validation
                        // passed.
                        InputMethodManager inputMethodManager =
                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(amountInput3.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().log(TAG + "  rechclk()");
                        AppLogger.getInstance().logException(e);
                    }
                    break;

                // ===== FETCH BILL =====
                case R.id.view_bill:
                    try {
                        // Fetching a bill runs the same checks minus the amount, which the bill
                        // supplies.
                        if (validateOperator()
                                && validateMobileNumber()
                                && validateCustomerNumber()
                                && validateFieldGroupOne()
                                && validateFieldGroupThree()
                                && validateFieldGroupFour()
                                && validateFieldGroupFive()
                                && validateFieldGroupSix()
                                && validateFieldGroupSeven()
                                && validateVdoGroupOne()
                                && validateVdoGroupTwo()
                                && validateVdoGroupThree()
                                && validateFieldGroupTwo()) {

                            // Number, operator code and the ten field values, in the order
                            // sendBillRequest's parameters expect; onResponse handles the BILL
                            // reply.
                            sendBillRequest(
                                    mobileNumberInput.getText().toString().trim(),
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
                        }

                        InputMethodManager inputMethodManager =
                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(mobileNumberInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    } catch (Exception e) {
                        // Failures here are only printed.
                        e.printStackTrace();
                    }
                    break;

                // ===== FILE PICK =====
                case R.id.showfield10_file_search:
                    try {
                        // File buttons ask for a PDF through ACTION_GET_CONTENT. Each field has
                        // its own request code, 111 to 119 for fields 1 to 9 and 1110 for field
                        // 10, which onActivityResult maps back to the field.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/pdf");
                        startActivityForResult(intent, 1110);
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield1_file_search:
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/pdf");
                        startActivityForResult(intent, 111);
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield2_file_search:
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/pdf");
                        startActivityForResult(intent, 112);
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield3_file_search:
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/pdf");
                        startActivityForResult(intent, 113);
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield4_file_search:
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/pdf");
                        startActivityForResult(intent, 114);
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield5_file_search:
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/pdf");
                        startActivityForResult(intent, 115);
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield6_file_search:
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/pdf");
                        startActivityForResult(intent, 116);
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield7_file_search:
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/pdf");
                        startActivityForResult(intent, 117);
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield8_file_search:
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/pdf");
                        startActivityForResult(intent, 118);
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield9_file_search:
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/pdf");
                        startActivityForResult(intent, 119);
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                // ===== IMAGE PICK =====
                case R.id.showfield10_image_search:
                    // Image buttons use codes 101 to 109 for fields 1 to 9 and 1010 for field 10.
                    try { openImagePicker(1010); } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield1_image_search:
                    try { openImagePicker(101); } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield2_image_search:
                    try { openImagePicker(102); } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield3_image_search:
                    try { openImagePicker(103); } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield4_image_search:
                    try { openImagePicker(104); } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield5_image_search:
                    try { openImagePicker(105); } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield6_image_search:
                    try { openImagePicker(106); } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield7_image_search:
                    try { openImagePicker(107); } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield8_image_search:
                    try { openImagePicker(108); } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield9_image_search:
                    try { openImagePicker(109); } catch (Exception e) { e.printStackTrace(); }
                    break;

                // ===== DROPDOWN PICKERS =====
                case R.id.showfield10_dropdown_search:
                    try {
                        // Each dropdown picker opens only when its content list exists and is
                        // non-empty; otherwise the tap does nothing.
                        if (ContentStore.fieldTenContents != null && ContentStore.fieldTenContents.size() > 0) {
                            showIfscPicker(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield1_dropdown_search:
                    try {
                        if (ContentStore.fieldOneContents != null && ContentStore.fieldOneContents.size() > 0) {
                            // Field 1 uses showBankPicker and field 10 showIfscPicker; fields 2 to
                            // 5 use the showField dialogs and fields 6 to 9 use showPickerOne to
                            // showPickerFour.
                            showBankPicker(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield2_dropdown_search:
                    try {
                        if (ContentStore.fieldTwoContents != null && ContentStore.fieldTwoContents.size() > 0) {
                            showFieldTwoDialog(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield3_dropdown_search:
                    try {
                        if (ContentStore.fieldThreeContents != null && ContentStore.fieldThreeContents.size() > 0) {
                            showFieldThreeDialog(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield4_dropdown_search:
                    try {
                        if (ContentStore.fieldFourContents != null && ContentStore.fieldFourContents.size() > 0) {
                            showFieldFourDialog(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield5_dropdown_search:
                    try {
                        if (ContentStore.fieldFiveContents != null && ContentStore.fieldFiveContents.size() > 0) {
                            showFieldFiveDialog(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield6_dropdown_search:
                    try {
                        if (ContentStore.fieldSixContents != null && ContentStore.fieldSixContents.size() > 0) {
                            showPickerOne(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield7_dropdown_search:
                    try {
                        if (ContentStore.fieldSevenContents != null && ContentStore.fieldSevenContents.size() > 0) {
                            showPickerTwo(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield8_dropdown_search:
                    try {
                        if (ContentStore.fieldEightContents != null && ContentStore.fieldEightContents.size() > 0) {
                            showPickerThree(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield9_dropdown_search:
                    try {
                        if (ContentStore.fieldNineContents != null && ContentStore.fieldNineContents.size() > 0) {
                            showPickerFour(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;
            }

        } catch (Exception e) {
            // Anything a case did not catch is logged with the onClk tag.
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + "  onClk");
            AppLogger.getInstance().logException(e);
        }
    }

    // ------------------------------------------------------------------
    //  ON CREATE
    // ------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The keyboard is kept hidden from the start; this is set before super.onCreate and again
        // after the buttons are wired.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below.
        setContentView(R.layout.activity_dyanmic);

        try {

            // context and both listener members point at this activity before anything uses them.
            context = DyanmicActivity.this;
            callback = this;
            paymentListener = this;

            // Without extras the defaults stay: serviceType "Recharge", an empty operator code (so
            // validateOperator fails), empty name and icon code, and title "Pay".
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Each extra is cast to String; a missing key gives null, which replaces the
                // default.
                serviceType = (String) extras.get(AppConstants.typeParamKey);
                accountNumber = (String) extras.get(AppConstants.opCodeKey);
                billerCode = (String) extras.get(AppConstants.opIconKey);
                billerName = (String) extras.get(AppConstants.opNameKey);
                pageTitle = (String) extras.get(AppConstants.titleKey);
            }

            // ------------------------------------------------------------------
            //  INITIALIZE
            // ------------------------------------------------------------------

            appSettings = new AppPreferences(context);
            preferences = new LocalStore(context);

            progressDialog = new ProgressDialog(this);
            // The user cannot cancel the progress dialog; replies and failures close it.
            progressDialog.setCancelable(false);

            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorprepaid);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle(pageTitle);
            setSupportActionBar(toolbar);
            // Shows the up arrow in the toolbar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            marqueeText = (TextView) findViewById(R.id.marqueetext);
            marqueeText.setSingleLine(true);
            // The marquee text is stored as HTML and rendered with Html.fromHtml.
            marqueeText.setText(Html.fromHtml(appSettings.getMarqueeText()));
            marqueeText.setSelected(true);

            balanceText = (TextView) findViewById(R.id.balance);
            // balanceText must be bound before refreshBalance writes to it.
            refreshBalance();

            operatorIcon = (ImageView) findViewById(R.id.icon);
            // billerCode is handed to ImageLoader as the image source.
            ImageLoader.load(operatorIcon, billerCode, null);

            inputOpText = (TextView) findViewById(R.id.input_op);
            inputOpText.setText(billerName);

            mobileNumberInput = (EditText) findViewById(R.id.mnlabel);
            // Focus goes to the number box first; the customer number box requests focus a few
            // lines later.
            focusAndShowKeyboard(mobileNumberInput);

            amountHintView = (TextView) findViewById(R.id.errormnlabel);
            // All three text inputs share InputWatcher, so live
            // validation is tied to the EditText passed in.
            mobileNumberInput.addTextChangedListener(new InputWatcher(mobileNumberInput));

            // The amount box, its error line and the note line are bound before
            // applyProviderFields configures them.
            amountInput3 = (EditText) findViewById(R.id.input_amount);
            amountError = (TextView) findViewById(R.id.errorinputAmount);
            noteText = (TextView) findViewById(R.id.note);
            // The amount watcher validates on each keystroke and rewrites the pay button label.
            amountInput3.addTextChangedListener(new InputWatcher(amountInput3));

            customerNumberInput = (EditText) findViewById(R.id.mnno);
            // Requests focus for the customer number box; it takes focus only if the view can
            // accept it at this point.
            focusAndShowKeyboard(customerNumberInput);

            customerNumberError = (TextView) findViewById(R.id.errormnno);
            // Watches the customer number so its error updates while typing.
            customerNumberInput.addTextChangedListener(new InputWatcher(customerNumberInput));

            payButton = (Button) findViewById(R.id.recharge);
            // The pay button and the bill button both route to onClick.
            findViewById(R.id.recharge).setOnClickListener(this);

            findViewById(R.id.view_bill).setOnClickListener(this);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            balanceLabel = (TextView) findViewById(R.id.ca_text);
            // Bill detail views that onResponse fills when a bill arrives.
            billCustomerNameText = (TextView) findViewById(R.id.bill_cust_name);
            billNumberText = (TextView) findViewById(R.id.bill_number);
            billAmountText = (TextView) findViewById(R.id.b_amt);
            billDateText = (TextView) findViewById(R.id.billdate);
            billPeriodText = (TextView) findViewById(R.id.billperiod);
            billInfoView = (TextView) findViewById(R.id.b_status);
            billDueText = (TextView) findViewById(R.id.b_due);
            billMaxText = (TextView) findViewById(R.id.b_max);
            acPayText = (TextView) findViewById(R.id.ac_pay);
            acPartmentText = (TextView) findViewById(R.id.ac_part_ment);

            findViewById(R.id.view_bill).setOnClickListener(this);
            // The bill details block stays hidden until onResponse shows it for a fetched bill.
            findViewById(R.id.txt).setVisibility(View.GONE);

            // Apply all provider field settings
            applyProviderFields();

        } catch (Exception e) {
            // Failures during setup are logged; the screen may then be only partly configured.
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Handles the outcome of the recharge request: action "RECHARGE" with a bean shows the result,
     * "ERROR" shows msg, and anything else shows a generic server message.
     */
    @Override
    public void onRechargeResult(String action, String msg, RechargeBean rechargeBean) {
        try {
            // The progress dialog shown by performRecharge is closed first.
            dismissProgress();
            if (action.equals("RECHARGE") && rechargeBean != null) {
                Dialog alert;
                // SUCCESS, PENDING and FAILED all store the balance carried in the bean; any other
                // status shows the bean's status and remark without touching the balance.
                if (rechargeBean.getStatus().equals("SUCCESS")) {
                    appSettings.setBalance(rechargeBean.getBalance());
                    alert = new SweetAlertDialog(context, 2)
                            .setTitleText(rechargeBean.getStatus())
                            .setContentText(rechargeBean.getRemark());
                } else if (rechargeBean.getStatus().equals("PENDING")) {
                    appSettings.setBalance(rechargeBean.getBalance());
                    alert = new SweetAlertDialog(context, 2)
                            .setTitleText(getString(R.string.pending))
                            .setContentText(rechargeBean.getRemark());
                } else if (rechargeBean.getStatus().equals("FAILED")) {
                    appSettings.setBalance(rechargeBean.getBalance());
                    alert = new SweetAlertDialog(context, 1)
                            .setTitleText(rechargeBean.getStatus())
                            .setContentText(rechargeBean.getRemark());
                } else {
                    alert = new SweetAlertDialog(context, 1)
                            .setTitleText(rechargeBean.getStatus())
                            .setContentText(rechargeBean.getRemark());
                }
                alert.show();
                // Clearing and rebuilding follow every RECHARGE result, whatever its status.
                mobileNumberInput.setText("");
                amountInput3.setText("");
                // refreshBalance at the start of applyProviderFields shows the balance stored
                // above, and the dynamic field texts are cleared again.
                applyProviderFields();
            } else if (action.equals("ERROR")) {
                new SweetAlertDialog(context, 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(msg)
                        .show();
            } else {
                new SweetAlertDialog(context, 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.server))
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + "  oR");
            // Failures, such as a bean with no status, are recorded and no dialog appears.
            AppLogger.getInstance().recordException(e);
        }
    }

    @SuppressLint("SetTextI18n")
    public void submitRecharge() {
        try {
            // Collects the current values and sends them. The order matters because
            // performRecharge's parameter names differ from their content: number, amount,
            // operator code, then fields 1 to 10 from getSelectedId through getDynamicValue.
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
     * Same rebuild for field 3 into fieldThreeNames; position tracks the list size, so each
     * matching name is appended in stored order.
     */
    public final void loadFieldThreeNames() {
        fieldThreeNames = new ArrayList<>();
        int position = 0;
        if (ContentStore.fieldThreeContents != null && ContentStore.fieldThreeContents.size() > 0) {
            for (int i = 0; i < ContentStore.fieldThreeContents.size(); i++) {
                if (ContentStore.fieldThreeContents.get(i).getId().equals(accountNumber)) {
                    fieldThreeNames.add(position, ContentStore.fieldThreeContents.get(i).getName());
                    position++;
                }
            }
        }
    }

    /**
     * Same rebuild for field 4 into field4Options.
     */
    public final void loadFieldFourNames() {
        field4Options = new ArrayList<>();
        int position = 0;
        if (ContentStore.fieldFourContents != null && ContentStore.fieldFourContents.size() > 0) {
            for (int i = 0; i < ContentStore.fieldFourContents.size(); i++) {
                if (ContentStore.fieldFourContents.get(i).getId().equals(accountNumber)) {
                    field4Options.add(position, ContentStore.fieldFourContents.get(i).getName());
                    position++;
                }
            }
        }
    }

    /**
     * Same rebuild for field 5 into dataList.
     */
    public final void loadFieldFiveNames() {
        dataList = new ArrayList<>();
        int position = 0;
        if (ContentStore.fieldFiveContents != null && ContentStore.fieldFiveContents.size() > 0) {
            for (int i = 0; i < ContentStore.fieldFiveContents.size(); i++) {
                if (ContentStore.fieldFiveContents.get(i).getId().equals(accountNumber)) {
                    dataList.add(position, ContentStore.fieldFiveContents.get(i).getName());
                    position++;
                }
            }
        }
    }

    /**
     * Same rebuild for field 6 into fieldSixNames.
     */
    public final void loadFieldSixNames() {
        fieldSixNames = new ArrayList<>();
        int position = 0;
        if (ContentStore.fieldSixContents != null && ContentStore.fieldSixContents.size() > 0) {
            for (int i = 0; i < ContentStore.fieldSixContents.size(); i++) {
                if (ContentStore.fieldSixContents.get(i).getId().equals(accountNumber)) {
                    fieldSixNames.add(position, ContentStore.fieldSixContents.get(i).getName());
                    position++;
                }
            }
        }
    }

    @Override
    public void onResponse(String action, String message) {
        try {
            // Closes the progress dialog opened by sendBillRequest or verifyStatus before acting.
            dismissProgress();
            // BILL carries a fetch-bill result: "true" means bills were loaded into
            // ContentStore.viewBillList and only its first entry is shown; "false" shows that
            // entry's status message.
            if (action.equals("BILL")) {
                try {
                    if (message.equals("true")) {
                        if (ContentStore.viewBillList != null && ContentStore.viewBillList.size() > 0) {
                            // The bill details block becomes visible.
                            findViewById(R.id.txt).setVisibility(View.VISIBLE);
                            // Each text falls back to "N/A" when its value is null or empty.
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
                            // A bill amount fills the amount box, moves the cursor to its end,
                            // focuses it and shows the pay button. Without one the box is emptied
                            // and the pay button hidden, so nothing can be paid.
                            if (ContentStore.viewBillList.get(0).getBillAmount() != null && ContentStore.viewBillList.get(0).getBillAmount().length() > 0) {
                                billAmountText.setText("\u20b9 " + ContentStore.viewBillList.get(0).getBillAmount());
                                // Setting the text also runs InputWatcher, which checks the amount
                                // and updates the pay button label.
                                amountInput3.setText(ContentStore.viewBillList.get(0).getBillAmount());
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
                            // The due date line shows only for a value that is non-null, not "NA"
                            // and not empty.
                            if(ContentStore.viewBillList.get(0).getDueDate()!=null && !ContentStore.viewBillList.get(0).getDueDate().equals("NA") && ContentStore.viewBillList.get(0).getDueDate().length() > 0){
                                ContentStore.viewBillList.get(0).getDueDate();
                                billDueText.setText("Bill Due Date : " + ContentStore.viewBillList.get(0).getDueDate());
                                billDueText.setVisibility(View.VISIBLE);
                            } else {
                                billDueText.setText("");
                                billDueText.setVisibility(View.GONE);
                            }
                            ContentStore.viewBillList.get(0).getMaxBillAmount();
                            // The max bill amount line shows only when a value is present.
                            if (ContentStore.viewBillList.get(0).getMaxBillAmount() != null && ContentStore.viewBillList.get(0).getMaxBillAmount().length() > 0) {
                                billMaxText.setText("Max Bill Amt : " + ContentStore.viewBillList.get(0).getMaxBillAmount());
                                billMaxText.setVisibility(View.VISIBLE);
                            } else {
                                billMaxText.setText("");
                                billMaxText.setVisibility(View.GONE);
                            }
                            // The two part-payment lines are hidden for every bill.
                            acPayText.setVisibility(View.GONE);
                            acPartmentText.setVisibility(View.GONE);
                            // When the acceptance flag is present, "true" shows the amount row so
                            // the user can change the amount and any other value hides it; both
                            // set the pay label with the current amount. A missing flag leaves the
                            // amount row as it was.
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
                        // A "false" reply shows the first bill entry's status message.
                        new SweetAlertDialog(context, 3)
                                .setTitleText(getString(R.string.oops))
                                .setContentText(ContentStore.viewBillList.get(0).getStatusMessage())
                                .show();
                    } else {
                        // Any other message value gives a generic error.
                        new SweetAlertDialog(context, 3)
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
                // ORDERID goes straight on to the recharge request with the current values.
                submitRecharge();
            } else if (action.equals("ERROR")) {
                // ERROR and unknown actions both show the message text.
                new SweetAlertDialog(context, 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(message)
                        .show();
            } else {
                new SweetAlertDialog(context, 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(message)
                        .show();
            }
        } catch (Exception e) {
            // Failures are recorded with the ONST tag.
            e.printStackTrace();
            AppLogger.getInstance().log(TAG + " ONST");
            AppLogger.getInstance().recordException(e);
        }
    }

    /**
     * Same rebuild for field 7 into fieldSevenNames.
     */
    public final void loadFieldSevenNames() {
        fieldSevenNames = new ArrayList<>();
        int position = 0;
        if (ContentStore.fieldSevenContents != null && ContentStore.fieldSevenContents.size() > 0) {
            for (int i = 0; i < ContentStore.fieldSevenContents.size(); i++) {
                if (ContentStore.fieldSevenContents.get(i).getId().equals(accountNumber)) {
                    fieldSevenNames.add(position, ContentStore.fieldSevenContents.get(i).getName());
                    position++;
                }
            }
        }
    }

    /**
     * Same rebuild for field 8 into fieldEightNames.
     */
    public final void loadFieldEightNames() {
        fieldEightNames = new ArrayList<>();
        int position = 0;
        if (ContentStore.fieldEightContents != null && ContentStore.fieldEightContents.size() > 0) {
            for (int i = 0; i < ContentStore.fieldEightContents.size(); i++) {
                if (ContentStore.fieldEightContents.get(i).getId().equals(accountNumber)) {
                    fieldEightNames.add(position, ContentStore.fieldEightContents.get(i).getName());
                    position++;
                }
            }
        }
    }

    /**
     * Same rebuild for field 9 into fieldNineNames.
     */
    public final void loadFieldNineNames() {
        fieldNineNames = new ArrayList<>();
        int position = 0;
        if (ContentStore.fieldNineContents != null && ContentStore.fieldNineContents.size() > 0) {
            for (int i = 0; i < ContentStore.fieldNineContents.size(); i++) {
                if (ContentStore.fieldNineContents.get(i).getId().equals(accountNumber)) {
                    fieldNineNames.add(position, ContentStore.fieldNineContents.get(i).getName());
                    position++;
                }
            }
        }
    }

    @SuppressLint("Range")
    public String getFileName(Uri uri) {
        try {
            String str = "";
            String uriString = uri.toString();
            // The File is built from the whole URI text only to take its last segment.
            File file = new File(uriString);
            if (uriString.startsWith("content://")) {
                Cursor cursor = null;
                try {
                    // The cursor is closed in finally whether or not a row was read.
                    cursor = getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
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
     * Compresses the bitmap to JPEG at quality 80 and Base64-encodes the bytes with no line
     * breaks; a null bitmap or a failure gives an empty string. The result is the decoded preview
     * re-encoded, not the original file.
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
     * Requests the bill for the entered number and field values. The bill button calls it after
     * validation; the parameters use the same keys as the recharge request, without an amount.
     */
    public final void sendBillRequest(String mobile, String operator,
                                 String field1, String field2, String field3, String field4, String field5, String field6, String field7,
                                 String field8, String field9, String field10) {
        try {
            // Offline, no request is made and a dialog reports the missing connection.
            if (NetworkUtil.NetworkHelper.isConnected(context)) {
                progressDialog.setMessage("Please wait...");
                showProgress();
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenKey, appSettings.getApiToken());
                params.put(AppConstants.mobileParam, mobile);
                params.put(AppConstants.operatorParam, operator);
                // The customer number is read from its input, which validateCustomerNumber has
                // emptied when that row is not in use.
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
                // BillRequest is given callback (this activity); onResponse handles the BILL
                // action.
                BillRequest.getInstance(context).serverRequest(callback, AppConstants.viewBillUrl, params);
            } else {
                new SweetAlertDialog(context, 3)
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

        /**
         * The input this watcher is attached to; its id picks the check in onTextChanged.
         */
        public View view;

        public InputWatcher(View view) {
            this.view = view;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Ids other than the three handled ones are ignored.
            switch (view.getId()) {
                case R.id.mnno:
                    try {
                        // A non-empty customer number is checked at once; erasing it hides the
                        // error line instead of showing one.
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
                        // The number is length-checked as it is typed; an empty box hides the
                        // error.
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
                    // The amount is range-checked on every change.
                    if (!getAmountInput(DyanmicActivity.this).getText().toString().trim().isEmpty()) {
                        handleAmountInput(DyanmicActivity.this);
                        // A lone "0" is erased. That change runs this watcher again with empty
                        // text, which hides the error and resets the pay label.
                        if(getAmountInput(DyanmicActivity.this).getText().toString().trim().equals("0")){
                            getAmountInput(DyanmicActivity.this).setText("");
                            return;
                        }else{
                            // The pay label becomes the rech_pay string, two spaces,
                            // rupeeSymbolText and the amount; typing "150" ends the label with
                            // "150".
                            getPayButton(DyanmicActivity.this).setText(getString(R.string.rech_pay) + "  " + AppConstants.rupeeSymbolText + getAmountInput(DyanmicActivity.this).getText().toString().trim());
                        }
                    } else {
                        // An empty amount hides its error and restores the plain pay label.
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
