package com.fenritor.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fenritor.R;

import app.config.AppConstants;
import app.config.LocalStore;

import dialog.ConfirmDialog;

import java.util.ArrayList;

import listener.ActionListener;
import listener.OperatorCallback;

import logging.AppLogger;

import prefs.AppPreferences;

import utils.ContentStore;
import utils.ImageLoader;

public class DyanmicActivity extends AppCompatActivity implements
        View.OnClickListener,
        ActionListener,
        OperatorCallback {

    // ------------------------------------------------------------------
    //  FIELDS
    // ------------------------------------------------------------------

    public static final String TAG = DyanmicActivity.class.getSimpleName();
    public String selectedCode;
    public EditText secondaryInput;
    public LinearLayout billLayout;
    public Toolbar toolbar;
    public ArrayList<String> dialogItems;
    public CoordinatorLayout coordinatorLayout;
    public ListView dialogListView;
    public Button payButton;
    public ArrayAdapter<String> dialogAdapter;
    public TextView balanceLabel;
    public TextView billCustomerNameText;
    public ImageView dialogIcon;
    public TextView billNumberText;
    public TextView billAmountText;
    public TextView billDateText;
    public TextView billPeriodText;
    public TextView billInfoView;
    public TextView billDueText;
    public TextView billMaxText;
    public TextView acPayText;
    public TextView acPartmentText;
    public LinearLayout dialogLayout;
    public TextView marqueeText;
    public EditText dialogSearchInput;
    public TextView balanceText;
    public TextView dialogTitle;
    public TextView inputOpText;
    public LinearLayout extraLayout;
    public ImageView operatorIcon;
    public EditText extraInput;
    public Context context;
    public ProgressDialog progressDialog;
    public AppPreferences appSettings;
    public LocalStore preferences;
    public OperatorCallback callback;
    public ActionListener paymentListener;
    public EditText customerNumberInput;
    public EditText pickerSearchInput;
    public TextView customerNumberError;
    public String pickerValue;
    public TextView extraLabel;
    public LinearLayout detailsLayout;
    public ArrayList<String> pickerItems;
    public ListView pickerListView;
    public EditText mobileNumberInput;
    public ArrayAdapter<String> pickerAdapter;
    public TextView amountHintView;
    public LinearLayout pickerLayout;
    public TextView pickerTitle;
    public ImageView pickerIcon;
    public ArrayAdapter<String> listAdapter;
    public EditText amountInput3;
    public TextView amountError;
    public TextView noteText;
    public LinearLayout searchLayout;
    public EditText searchInput;
    public TextView searchLabel;
    public LinearLayout optionLayout;
    public boolean enableFetchBill = false;
    public String serviceType = "Recharge";
    public String billerName = "";
    public String accountNumber = "";
    public String billerCode = "";
    public String pageTitle = "Pay";
    public int mobileMinLength = 1;
    public int mobileMaxLength = 9;
    public String mobileErrorText = "invalid ";
    public int minAmount = 1;
    public int maxAmount = 100000;
    public String pickerText = "";
    public String selectedPickerValue = null;
    public boolean pickerShown = false;
    public String selectedDialogValue = null;
    public boolean fieldOneEnabled = false;
    public boolean fieldTwoEnabled = false;
    public boolean fieldThreeEnabled = false;
    public boolean fieldFourEnabled = false;
    public boolean fieldFiveEnabled = false;
    public boolean fieldSixEnabled = false;
    public String amountErrorText = "invalid ";
    public boolean fileSelected = false;
    public String source = "main";

    // ------------------------------------------------------------------
    //  ONCLICK
    // ------------------------------------------------------------------

    @Override
    public void onClick(View view) {
        // The outer catch covers anything thrown outside the per-case try blocks, such as
        // view.getId() itself, and logs it as "onClk".
        try {

            switch (view.getId()) {

                // ===== PAY =====
                case R.id.recharge:
                    try {
                        // Validators run left to right and `&&` short-circuits, so only the first
                        // failing check runs and reports its error; the later ones are skipped.
                        // Reordering this chain changes which error the user sees first and which
                        // side effects of later validators run.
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

                            // Both conditions must hold for showPayDialog(); a status of anything
                            // other than the exact string "true", or a disabled "paytm" provider,
                            // falls through to the confirm dialog. getAppStatus() must not return
                            // null here, or equals() throws and the outer catch swallows the
                            // click.
                            if (appSettings.getAppStatus().equals("true")
                                    && appSettings.isProviderEnabled("paytm")) {

                                showPayDialog();

                            } else {

                                // Confirm path: the dialog shows the rupee symbol plus the trimmed
                                // amount as its title, the biller name as subtitle and the trimmed
                                // mobile number as message. For example, an amount of " 250 " is
                                // shown as the symbol followed by "250".
                                new ConfirmDialog.Builder(this)
                                        .setIcon(operatorIcon.getDrawable())
                                        .setTitle(AppConstants.rupeeSymbolText + amountInput3.getText().toString().trim())
                                        .setSubtitle(billerName)
                                        .setMessage(mobileNumberInput.getText().toString().trim())
                                        .setTitleColor(R.color.red)
                                        .setNegativeText(getResources().getString(R.string.cancel))
                                        .setNegativeListener(new ConfirmDialog.CancelListener() {
                                            @Override
                                            public void onCancel(View negativeButton, Dialog alertDialog) {
                                                // Cancelling clears both the mobile number and the
                                                // amount, so the user has to re-enter them before
                                                // paying again.
                                                alertDialog.dismiss();
                                                DyanmicActivity.getMnLabelInput(DyanmicActivity.this).setText("");
                                                DyanmicActivity.getAmountInput(DyanmicActivity.this).setText("");
                                            }
                                        })
                                        .setPositiveText(getResources().getString(R.string.Continue))
                                        .setPositiveColor(R.color.green)
                                        .setPositiveListener(new ConfirmDialog.ConfirmListener() {
                                            @Override
                                            public void onConfirm(View positiveButton, Dialog alertDialog) {
                                                // The dialog is dismissed before submitRecharge()
                                                // starts, so it is already gone when the next step
                                                // runs.
                                                alertDialog.dismiss();
                                                DyanmicActivity.this.submitRecharge();
                                            }
                                        }).build().show();
                            }
                        }

                        // The keyboard is hidden after every pay tap, whether validation passed or
                        // failed, because this step sits outside the if block.
                        InputMethodManager inputMethodManager =
                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(amountInput3.getWindowToken(), 0);
                        // ALWAYS_HIDDEN also keeps the keyboard from reappearing on its own when
                        // focus returns to the window.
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
                        // Same chain as the pay button but without validateAmount(), since a bill
                        // can be fetched before any amount is entered. Keep the two chains in step
                        // when a field validator is added or removed.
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

                            // The arguments are positional. The order must match the
                            // sendBillRequest signature exactly, and accountNumber is the value
                            // read from the opCodeKey extra.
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
                        // The token is taken from the mobile number field here, whereas the pay
                        // path uses the amount field; either token belongs to the same window.
                        inputMethodManager.hideSoftInputFromWindow(mobileNumberInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    } catch (Exception e) {
                        // Unlike the pay path, a failure here is only printed to the stack trace
                        // and is not sent to AppLogger.
                        e.printStackTrace();
                    }
                    break;

                // ===== FILE PICK =====
                case R.id.showfield10_file_search:
                    try {
                        // Each file button opens the system content picker limited to PDFs, and
                        // each uses its own request code. The result handler tells the fields
                        // apart by that code: fields 1–9 use 111–119 and field 10 uses 1110.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/pdf");
                        // Request codes 111–119 and 1110 must not collide with the image codes
                        // 101–109 and 1010 used below.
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
                    // Image pickers follow the same scheme one step lower: fields 1–9 use 101–109
                    // and field 10 uses 1010.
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
                        // A dropdown opens only when its item list in ContentStore is non-null and
                        // non-empty. Otherwise the tap does nothing and no message is shown.
                        if (ContentStore.fieldTenItems != null && ContentStore.fieldTenItems.size() > 0) {
                            showBankPicker(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield1_dropdown_search:
                    try {
                        if (ContentStore.fieldOneItems != null && ContentStore.fieldOneItems.size() > 0) {
                            showFirstListDialog(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield2_dropdown_search:
                    try {
                        if (ContentStore.fieldTwoItems != null && ContentStore.fieldTwoItems.size() > 0) {
                            showIfscPicker(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield3_dropdown_search:
                    try {
                        if (ContentStore.fieldThreeItems != null && ContentStore.fieldThreeItems.size() > 0) {
                            showSecondListDialog(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield4_dropdown_search:
                    try {
                        if (ContentStore.fieldFourItems != null && ContentStore.fieldFourItems.size() > 0) {
                            showThirdListDialog(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield5_dropdown_search:
                    try {
                        if (ContentStore.fieldFiveItems != null && ContentStore.fieldFiveItems.size() > 0) {
                            showFourthListDialog(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield6_dropdown_search:
                    try {
                        if (ContentStore.fieldSixItems != null && ContentStore.fieldSixItems.size() > 0) {
                            showPickerOne(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield7_dropdown_search:
                    try {
                        if (ContentStore.fieldSevenItems != null && ContentStore.fieldSevenItems.size() > 0) {
                            showPickerTwo(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield8_dropdown_search:
                    try {
                        if (ContentStore.fieldEightItems != null && ContentStore.fieldEightItems.size() > 0) {
                            showPickerThree(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;

                case R.id.showfield9_dropdown_search:
                    try {
                        if (ContentStore.fieldNineItems != null && ContentStore.fieldNineItems.size() > 0) {
                            showPickerFour(context);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;
            }

        } catch (Exception e) {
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

        // The soft-input mode is set before super.onCreate() and setContentView() so the window
        // starts with the keyboard hidden. It is set again further down after the views are wired.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dyanmic);

        try {

            // context, callback and paymentListener all point to this activity, so anything
            // holding them keeps the activity alive.
            context = DyanmicActivity.this;
            callback = this;
            paymentListener = this;

            // If the intent has no extras, the field defaults stay in place: "Recharge", an empty
            // biller name, code and icon, and the title "Pay". If extras exist but a key is
            // missing, the field becomes null, which can break later steps such as
            // toolbar.setTitle or the confirm-dialog subtitle.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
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
            // The progress dialog cannot be cancelled, so it must be dismissed in code after every
            // request, including failed ones.
            progressDialog.setCancelable(false);

            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorprepaid);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle(pageTitle);
            setSupportActionBar(toolbar);
            // This assumes setSupportActionBar has just installed the toolbar. A layout without
            // R.id.toolbar makes this line throw, and the outer catch then silently skips all the
            // setup below it.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            marqueeText = (TextView) findViewById(R.id.marqueetext);
            marqueeText.setSingleLine(true);
            // The marquee text is treated as HTML. setSelected(true) together with single-line
            // mode is what lets a marquee TextView scroll.
            marqueeText.setText(Html.fromHtml(appSettings.getMarqueeMessage()));
            marqueeText.setSelected(true);

            balanceText = (TextView) findViewById(R.id.balance);
            // balanceText has to be assigned before refreshBalance() runs, since that method
            // writes into it.
            refreshBalance();

            operatorIcon = (ImageView) findViewById(R.id.icon);
            // The icon extra (billerCode) is passed to the image loader as-is. It is loaded with a
            // null third argument.
            ImageLoader.load(operatorIcon, billerCode, null);

            inputOpText = (TextView) findViewById(R.id.input_op);
            inputOpText.setText(billerName);

            mobileNumberInput = (EditText) findViewById(R.id.mnlabel);
            // Both the mobile number and customer number fields request focus. The later call, for
            // the customer number field, is the one that ends up holding focus.
            focusAndShowKeyboard(mobileNumberInput);

            amountHintView = (TextView) findViewById(R.id.errormnlabel);
            // All three text inputs share InputWatcher with a null second argument, so live
            // validation is tied to the EditText passed in.
            mobileNumberInput.addTextChangedListener(new InputWatcher(mobileNumberInput, null));

            amountInput3 = (EditText) findViewById(R.id.input_amount);
            amountError = (TextView) findViewById(R.id.errorinputAmount);
            noteText = (TextView) findViewById(R.id.note);
            amountInput3.addTextChangedListener(new InputWatcher(amountInput3, null));

            customerNumberInput = (EditText) findViewById(R.id.mnno);
            focusAndShowKeyboard(customerNumberInput);

            customerNumberError = (TextView) findViewById(R.id.errormnno);
            customerNumberInput.addTextChangedListener(new InputWatcher(customerNumberInput, null));

            payButton = (Button) findViewById(R.id.recharge);
            // The listener is set on a fresh lookup of the same view, so payButton and the
            // clickable view are the same object.
            findViewById(R.id.recharge).setOnClickListener(this);

            findViewById(R.id.view_bill).setOnClickListener(this);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            balanceLabel = (TextView) findViewById(R.id.ca_text);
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

            // view_bill receives the same listener a second time. The repeat only replaces the
            // first and has no extra effect.
            findViewById(R.id.view_bill).setOnClickListener(this);
            findViewById(R.id.txt).setVisibility(View.GONE);

            // Apply all provider field settings
            applyProviderFields();

        } catch (Exception e) {
            // Any failure during setup stops initialization at that point but leaves the activity
            // running with a partly bound screen. Later handlers may then hit null fields.
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
        }
    }
}
