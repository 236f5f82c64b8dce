/*
 * Runs a prepaid recharge screen. onCreate reads the chosen operator from the launching intent. It
 * then configures the number, amount and up to two extra fields (each a textbox or a dropdown)
 * from the matching entry in ContentStore.operatorList, and shows the plan buttons when the stored
 * plan JSON has a match. A recharge tap runs the validators in order, then either confirms and
 * posts the recharge through PostRequester, or offers a wallet or UPI choice. The UPI path goes
 * through an OkHttp call, a deep-link chooser and a status request keyed by the stored order id.
 * Public mutable fields such as operatorCode, transactionId, paymentMode and the field flags carry
 * state between these steps, and replies return through this class's callback methods.
 */
package com.fenritor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import callback.AmountCallback;

import com.fenritor.R;
import com.fenritor.model.RechargeBean;
import com.fenritor.plan.activity.PlanActivity;

import app.config.AppConstants;
import app.config.LocalStore;
import app.config.NetworkUtil;

import dialogs.ConfirmDialog;

import content.ContentStore;
import content.ImageLoader;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import listener.ActionListener;
import listener.OperatorCallback;

import logging.AppLogger;

import app.login.GetRequester;
import app.login.PostRequester;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import plans.OperatorPlan;

import prefs.AppPreferences;

/**
 * The activity fills all four callback roles itself, so every network helper it calls reports back
 * to methods of this same instance rather than to separate listener objects.
 */
public class PrepaidActivity extends AppCompatActivity implements View.OnClickListener, ActionListener, AmountCallback, OperatorCallback {

    public static final String logTag = PrepaidActivity.class.getSimpleName();
    public Context context;
    public TextView numberErrorText, amountErrorText, balanceText, marqueeText, operatorNameText, operatorCircleText;
    public TextView fieldOneErrorText, fieldTwoErrorText;
    public EditText numberInput, amountInput, fieldOneInput, fieldTwoInput, dropFieldOne, dropFieldTwo;
    public Button rechargeButton;
    public AppPreferences session;
    public LocalStore preferences;
    public ProgressDialog progressDialog;
    /**
     * After onCreate, statusListener, rechargeListener and callbackListener all refer to this
     * activity. They are the objects handed to GetRequester and PostRequester, so replies land in
     * this class's onResponse and onRechargeResult.
     */
    public OperatorCallback statusListener;
    public ActionListener rechargeListener;
    public List<OperatorPlan> operatorPlans;
    public AmountCallback callbackListener;
    public ImageView operatorIcon;
    public LinearLayout field1Layout, field2Layout, dropFieldOneLayout, dropFieldTwoLayout;
    /**
     * operatorCode is the provider code used for the recharge and for filtering dropdown options.
     * It changes when selectOperator finds a new operator. planProviderCode, planCode,
     * browsePlanUrl and rofferValue come from the stored plan JSON and decide whether the
     * browse-plan and r-offer buttons show.
     */
    public String pageTitle = "Recharge", operatorName = "", operatorCode = "", operatorIconUrl = "", planProviderCode = "", planCode = "", browsePlanUrl = "", rofferValue = "";
    /**
     * These bounds apply until onCreate finds an enabled operator entry whose provider code
     * matches. The entry's min and max then replace them: with no match, a number of 1 to 9
     * characters and an amount of 1 to 100000 pass.
     */
    public int minNumberLength = 1, maxNumberLength = 9, minAmount = 1, maxAmount = 100000;
    /**
     * hasField1 says field one is shown at all, and field1IsDropdown or field1IsTextbox says how.
     * submitPayment and the four field validators branch on these flags, so any change to how a
     * field is shown must update them together.
     */
    public boolean fetchBillEnabled = false, hasField1 = false, field1IsDropdown = false, field1IsTextbox = false, hasField2 = false, field2IsDropdown = false;
    public boolean field2IsTextbox = false, field1Mandatory = false, field2Mandatory = false;
    public String field1Label = "", field2Label = "";
    public Toolbar toolbar;
    /**
     * Each message starts as "invalid " and onCreate appends the operator's label for that input;
     * the validators copy it into the matching error view.
     */
    public String numberError = "invalid ", field1Error = "invalid ", field2Error = "invalid ", amountError = "invalid ";
    /**
     * walletBalance is parsed from the saved balance by refreshBalance. showPaymentDialog compares
     * it with the typed amount to decide whether the wallet option can be offered.
     */
    public double walletBalance = 0.0;
    /**
     * transactionId carries the order id from handleRechargeResponse to the status check started
     * in onActivityResult. paymentMode is set by the payment dialog rows. initialOperatorCode
     * keeps the operator from the intent so the change-operator button can return to it.
     * currentTab is sent as the type parameter of the UPI request.
     */
    public String currentTab = "main", transactionId = "0", rechargeStatusCode = "0", responseStatus = "0", paymentMode = "Wallet", initialOperatorCode = "";
    public CoordinatorLayout coordinatorLayout;
    /**
     * activeDialog holds the last result dialog from onRechargeResult so the ten-second timer
     * there can dismiss it.
     */
    public SweetAlertDialog activeDialog;
    public ListView optionList;
    /**
     * Both lists are replaced as a whole, not edited in place, by loadFieldOneOptions,
     * loadFieldTwoOptions and the search filters. Code that keeps an older reference keeps the
     * older list.
     */
    public ArrayList<String> fieldOneOptions, fieldTwoOptions;
    public EditText searchField;
    public TextView listTitleText;
    public ArrayAdapter<String> optionAdapter;
    /**
     * Each holds the value part of the dropdown entry the user tapped; the visible name goes into
     * the drop field instead. Each stays null until a row is picked, and submitPayment sends it in
     * place of the displayed text.
     */
    public String fieldOneValue, fieldTwoValue;
    /**
     * pickerBuilder is replaced each time a dropdown picker opens, so it always belongs to the
     * most recent picker.
     */
    public AlertDialog.Builder pickerBuilder;

    /**
     * One click handler serves every button, keyed on the view id. Each case has its own try
     * block, so a failure in one action is logged and the screen keeps running; the outer catch
     * covers a failure of the switch itself.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        try {

            switch (view.getId()) {
                case R.id.search_two:
                    try {
                        // The picker opens only when option data exists. With no data, the tap
                        // does nothing.
                        if (ContentStore.fieldTwoContents != null && ContentStore.fieldTwoContents.size() > 0)

                            showFieldTwoDialog(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.search:

                    try {

                        if (ContentStore.fieldOneContents != null && ContentStore.fieldOneContents.size() > 0)
                            showFieldOneDialog(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.change_op:
                    try {
                        // Switching back restores the operator that opened the screen, with a
                        // blank circle. The change button and circle text are hidden because there
                        // is no longer a looked-up operator to revert from.
                        selectOperator(initialOperatorCode, "");
                        findViewById(R.id.change_op).setVisibility(View.GONE);
                        findViewById(R.id.input_op_circle).setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().log(logTag + "  mdi_clipboard_account");
                        AppLogger.getInstance().logException(e);
                    }
                    break;
                case R.id.mdi_clipboard_account:
                    try {
                        // Request code 1 is the one onActivityResult treats as a contact pick,
                        // reading the phone number from the returned row.
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                        startActivityForResult(intent, 1, null);
                        // Both inputs are cleared as the picker starts, so a cancelled pick also
                        // leaves them empty.
                        numberInput.setText("");
                        amountInput.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().log(logTag + "  mdi_clipboard_account");
                        AppLogger.getInstance().logException(e);
                    }
                    break;

                case R.id.recharge:
                    try {
                        // The validators run left to right and && stops at the first false. Each
                        // tap therefore shows at most one problem: operator, then number, then
                        // dropdown one, text field one, dropdown two, text field two, and finally
                        // the amount.
                        if (validateOperator() && validateNumber() && validateDropFieldOne() && validateFieldOne() && validateDropFieldTwo() && validateFieldTwo() && validateAmount()) {

                            // The wallet-or-UPI dialog appears only when the saved app status is
                            // the text "true" and the session lists a "paytm" payment mode.
                            // Otherwise the user gets a single confirmation that leads straight to
                            // submitPayment.
                            if (session.getAppStatus().equals("true") && session.hasPaymentMode("paytm")) {
                                showPaymentDialog();
                            } else {
                                // The confirmation shows the operator icon, the amount after the
                                // rupee symbol, the operator name and the number, so the user can
                                // check them before anything is sent.
                                new ConfirmDialog.Builder(this)
                                        .setIcon(operatorIcon.getDrawable())
                                        .setTitle(AppConstants.rupeeSymbolText + amountInput.getText().toString().trim())
                                        .setSubtitle(operatorName)
                                        .setNumber(numberInput.getText().toString().trim())
                                        .setCancelColor(R.color.red)
                                        .setCancelText(getResources().getString(R.string.cancel))
                                        .setNegativeListener(new ConfirmDialog.CancelListener() {
                                            @Override
                                            public void onCancel(View v, Dialog dialog) {
                                                // Cancelling clears both inputs, so the next attempt
                                                // starts from empty fields.
                                                dialog.dismiss();
                                                numberInput.setText("");
                                                amountInput.setText("");
                                            }
                                        })
                                        .setConfirmText(getResources().getString(R.string.Continue))
                                        .setConfirmColor(R.color.green)
                                        .setPositiveListener(new ConfirmDialog.ConfirmListener() {
                                            @Override
                                            public void onConfirm(View v, Dialog dialog) {
                                                dialog.dismiss();
                                                // Confirming sends the recharge with the current
                                                // inputs through submitPayment and PostRequester.
                                                submitPayment();

                                            }
                                        })
                                        .build()
                                        .show();

                            }

                        }

                        // The keyboard is hidden after the tap whether or not validation passed,
                        // since this code sits outside the if.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().log(logTag + "  rechclk()");
                        AppLogger.getInstance().logException(e);
                    }
                    break;

                case R.id.mdi_roffer:
                    try {
                        // Both plan screens need a number within the operator's length bounds.
                        // Otherwise validateNumber shows the error and nothing opens.
                        if (validateNumber()) {
                            // PlanActivity receives the number, planProviderCode under the op-code
                            // key and planCode under the op-name key. This r-offer launch differs
                            // from the browse-plan one only in the value stored under
                            // simpleROfferKey.
                            Intent intent = new Intent(context, PlanActivity.class);
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.mobileTypeKey);
                            intent.putExtra(AppConstants.simpleROfferKey, AppConstants.rOfferTypeKey);
                            intent.putExtra(AppConstants.opCodeKey, planProviderCode);
                            intent.putExtra(AppConstants.opNameKey, planCode);
                            intent.putExtra(AppConstants.inputNumberKey, numberInput.getText().toString().trim());
                            ((Activity) context).startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm2.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().log(logTag + "  mdi_clipboard_account");
                        AppLogger.getInstance().logException(e);
                    }
                    break;

                case R.id.mdi_browseplan:
                    try {
                        // Same launch as the r-offer case, except simpleTypeKey is sent under
                        // simpleROfferKey.
                        if (validateNumber()) {
                            Intent intent = new Intent(context, PlanActivity.class);
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.mobileTypeKey);
                            intent.putExtra(AppConstants.simpleROfferKey, AppConstants.simpleTypeKey);
                            intent.putExtra(AppConstants.opCodeKey, planProviderCode);
                            intent.putExtra(AppConstants.opNameKey, planCode);
                            intent.putExtra(AppConstants.inputNumberKey, numberInput.getText().toString().trim());
                            ((Activity) context).startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm1.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().log(logTag + "  mdi_clipboard_account");
                        AppLogger.getInstance().logException(e);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(logTag + "  onClk");
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Setup order matters. setContentView must run before loadOperatorPlans, because that method
     * looks up plan buttons by id. balanceText must be found before refreshBalance writes to it.
     * The operator-configuration loop needs every field view found first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The keyboard is set hidden before super.onCreate and again later, so the screen never
        // opens with it up.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid);
        context = PrepaidActivity.this;

        // Registers this activity in each callback role. The three listener fields all point at
        // this instance, which is also stored in the static AppConstants.cachedPlanStore.
        statusListener = this;
        rechargeListener = this;
        callbackListener = this;
        AppConstants.cachedPlanStore = this;

        session = new AppPreferences(context);
        preferences = new LocalStore(context);

        progressDialog = new ProgressDialog(PrepaidActivity.this);
        progressDialog.setCancelable(false);

        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // The launching intent supplies type, provider code, icon address and operator
                // name. Each is cast straight to String, so a non-String extra throws and lands in
                // the catch below.
                pageTitle = (String) bundle.get(AppConstants.typeParamKey);
                operatorCode = (String) bundle.get(AppConstants.opCodeKey);
                operatorIconUrl = (String) bundle.get(AppConstants.opIconKey);
                operatorName = (String) bundle.get(AppConstants.opNameKey);
                // The intent's operator is remembered before anything can change operatorCode, so
                // the change-operator button can always return to it.
                initialOperatorCode = operatorCode;
                loadOperatorPlans(operatorCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(logTag);
            AppLogger.getInstance().logException(e);
        }

        // The coordinator, toolbar and marquee lookups below need the layout inflated by
        // setContentView above.
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorprepaid);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.TITLE_MOBILE_HOME));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        marqueeText = findViewById(R.id.marqueetext);
        marqueeText.setSingleLine(true);
        // The marquee text is session HTML rendered with Html.fromHtml. A single line plus
        // setSelected(true) is what makes a TextView marquee scroll.
        marqueeText.setText(Html.fromHtml(session.getMarqueeText()));
        marqueeText.setSelected(true);

        balanceText = findViewById(R.id.balance);
        // refreshBalance fills both walletBalance and the visible balance; the payment dialog
        // later relies on walletBalance.
        refreshBalance();

        operatorIcon = findViewById(R.id.icon);
        ImageLoader.load(operatorIcon, operatorIconUrl, null);

        operatorNameText = findViewById(R.id.input_op);
        operatorNameText.setText(operatorName);

        operatorCircleText = findViewById(R.id.input_op_circle);

        numberInput = (EditText) findViewById(R.id.input_prepaidnumber);
        // focusInput may switch the keyboard mode to always visible. The call below resets it to
        // hidden, so the number field gets focus without the keyboard popping up.
        focusInput(numberInput);
        numberErrorText = (TextView) findViewById(R.id.errorprepaidNumber);
        amountInput = (EditText) findViewById(R.id.input_amount);
        amountErrorText = (TextView) findViewById(R.id.errorinputAmount);
        rechargeButton = findViewById(R.id.recharge);

        findViewById(R.id.recharge).setOnClickListener(this);
        findViewById(R.id.mdi_clipboard_account).setOnClickListener(this);
        findViewById(R.id.mdi_browseplan).setOnClickListener(this);
        findViewById(R.id.mdi_roffer).setOnClickListener(this);
        findViewById(R.id.change_op).setOnClickListener(this);

        findViewById(R.id.change_op).setVisibility(View.GONE);

        // The number and amount watchers are always attached. The two extra-field watchers are
        // attached only inside the operator match below, so without a matching entry those fields
        // get no live validation.
        numberInput.addTextChangedListener(new FieldTextWatcher(numberInput));
        amountInput.addTextChangedListener(new FieldTextWatcher(amountInput));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        try {

            dropFieldOneLayout = findViewById(R.id.show_drop_field_one);
            dropFieldOne = findViewById(R.id.drop_field_one);
            findViewById(R.id.search).setOnClickListener(this);
            field1Layout = findViewById(R.id.field1);
            fieldOneInput = findViewById(R.id.input_field1);
            fieldOneErrorText = findViewById(R.id.errorinputfield1);

            dropFieldTwoLayout = findViewById(R.id.show_drop_field_two);
            dropFieldTwo = findViewById(R.id.drop_field_two);
            findViewById(R.id.search_two).setOnClickListener(this);
            field2Layout = findViewById(R.id.field2);
            fieldTwoInput = findViewById(R.id.input_field2);
            fieldTwoErrorText = findViewById(R.id.errorinputfield2);

            // Walks every operator entry and applies the settings of each one whose provider code
            // equals operatorCode and whose isenabled is the text "true". If several match, later
            // ones overwrite earlier ones; if none match, the defaults and hidden states stay.
            if (ContentStore.operatorList != null && ContentStore.operatorList.size() > 0) {
                for (int i = 0; i < ContentStore.operatorList.size(); i++) {

                    if (ContentStore.operatorList.get(i).getProvidercode().equals(operatorCode) && ContentStore.operatorList.get(i).getIsenabled().equals("true")) {
                        numberInput.setHint(ContentStore.operatorList.get(i).getMnlabel());
                        minNumberLength = ContentStore.operatorList.get(i).getMnlengthmin();
                        maxNumberLength = ContentStore.operatorList.get(i).getMnlengthmax();
                        // Only "ALPHANUMERIC" and "NUMERIC" change the number's keyboard type. Any
                        // other data type leaves the layout's default.
                        if (ContentStore.operatorList.get(i).getMndatatype().equals("ALPHANUMERIC")) {
                            numberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        } else if (ContentStore.operatorList.get(i).getMndatatype().equals("NUMERIC")) {
                            numberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }
                        amountInput.setHint(ContentStore.operatorList.get(i).getAmtlabel());
                        // The entry's amount bounds replace the defaults and are what
                        // validateAmount checks against. For example, min 10 and max 500 reject
                        // "5" and "600".
                        minAmount = ContentStore.operatorList.get(i).getMinamt();
                        maxAmount = ContentStore.operatorList.get(i).getMaxamt();

                        // Field one shows as a textbox only when showfield1 is "true" and its type
                        // is "textbox". A "dropdown" type uses the separate picker layout. Any
                        // other combination hides both layouts and clears the flags.
                        if (ContentStore.operatorList.get(i).getShowfield1().equals("true") && ContentStore.operatorList.get(i).getField1type().equals("textbox")) {
                            hasField1 = true;
                            field1IsTextbox = true;
                            field1Layout.setVisibility(View.VISIBLE);
                            fieldOneInput.setHint(ContentStore.operatorList.get(i).getField1label());
                            // Here, unlike the number field, an unknown data type falls back to
                            // plain text input.
                            if (ContentStore.operatorList.get(i).getField1datatype().equals("ALPHANUMERIC")) {
                                fieldOneInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (ContentStore.operatorList.get(i).getField1datatype().equals("NUMERIC")) {
                                fieldOneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            } else {
                                fieldOneInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                            // For a textbox, the mandatory flag is what makes validateFieldOne
                            // require text.
                            field1Mandatory = ContentStore.operatorList.get(i).isField1ismandatory();

                        } else if (ContentStore.operatorList.get(i).getShowfield1().equals("true") && ContentStore.operatorList.get(i).getField1type().equals("dropdown")) {
                            hasField1 = true;
                            field1IsDropdown = true;
                            dropFieldOneLayout.setVisibility(View.VISIBLE);
                            field1Label = ContentStore.operatorList.get(i).getField1label();
                            dropFieldOne.setHint(field1Label);
                            // Options are filtered by operatorCode, which already holds the
                            // intent's provider code, so only this operator's entries are loaded.
                            loadFieldOneOptions();


                            field1Mandatory = ContentStore.operatorList.get(i).isField1ismandatory();
                        } else {
                            hasField1 = false;
                            field1IsTextbox = false;
                            field1Layout.setVisibility(View.GONE);
                            field1IsDropdown = false;
                            dropFieldOneLayout.setVisibility(View.GONE);
                        }


                        // Field two follows the same three-way choice as field one, using the
                        // showfield2, field2type and field2datatype values.
                        if (ContentStore.operatorList.get(i).getShowfield2().equals("true") && ContentStore.operatorList.get(i).getField2type().equals("textbox")) {
                            hasField2 = true;
                            field2IsTextbox = true;
                            field2Layout.setVisibility(View.VISIBLE);
                            fieldTwoInput.setHint(ContentStore.operatorList.get(i).getField2label());
                            if (ContentStore.operatorList.get(i).getField2datatype().equals("ALPHANUMERIC")) {
                                fieldTwoInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (ContentStore.operatorList.get(i).getField2datatype().equals("NUMERIC")) {
                                fieldTwoInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            } else {
                                fieldTwoInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                            field2Mandatory = ContentStore.operatorList.get(i).isField2ismandatory();

                        } else if (ContentStore.operatorList.get(i).getShowfield2().equals("true") && ContentStore.operatorList.get(i).getField2type().equals("dropdown")) {
                            hasField2 = true;
                            field2IsDropdown = true;
                            dropFieldTwoLayout.setVisibility(View.VISIBLE);
                            field2Label = ContentStore.operatorList.get(i).getField2label();
                            dropFieldTwo.setHint(field2Label);
                            // The dropdown options for field two are built the same way, from
                            // ContentStore.fieldTwoContents filtered by operatorCode.
                            loadFieldTwoOptions();

                            field2Mandatory = ContentStore.operatorList.get(i).isField2ismandatory();
                        } else {
                            // When field two isn't shown, both its layouts are hidden and its
                            // flags cleared, so validators and submitPayment skip it.
                            hasField2 = false;
                            field2IsTextbox = false;
                            dropFieldTwoLayout.setVisibility(View.GONE);
                            field2IsDropdown = false;
                            field2Layout.setVisibility(View.GONE);
                        }

                        fetchBillEnabled = ContentStore.operatorList.get(i).isEnablefetchbill();

                        // The labels become the error texts. For example, a number label of
                        // "Mobile Number" gives the message "invalid Mobile Number".
                        numberError = "invalid " + ContentStore.operatorList.get(i).getMnlabel();
                        field1Error = "invalid " + ContentStore.operatorList.get(i).getField1label();
                        field2Error = "invalid " + ContentStore.operatorList.get(i).getField2label();
                        amountError = "invalid " + ContentStore.operatorList.get(i).getAmtlabel();

                        // These watchers are added once per matching entry and validate the extra
                        // fields as the user types.
                        fieldOneInput.addTextChangedListener(new FieldTextWatcher(fieldOneInput));
                        fieldTwoInput.addTextChangedListener(new FieldTextWatcher(fieldTwoInput));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(logTag);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Builds and shows a searchable picker for field one. The list comes from this operator's
     * ContentStore entries, typing narrows it, and tapping a row records the selection at once;
     * the dialog buttons only close it.
     */
    public void showFieldOneDialog(Context context) {
        try {
            View v = View.inflate(context, R.layout.abc_unit, null);
            // The option list is rebuilt before the adapter is made, so the picker reflects the
            // current operatorCode even if it changed through selectOperator since the last
            // picker.
            loadFieldOneOptions();
            listTitleText = v.findViewById(R.id.ifsc_select);
            optionList = v.findViewById(R.id.banklist);
            optionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, fieldOneOptions);

            searchField = v.findViewById(R.id.search_field);
            searchField.setHint(field1Label);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty query reloads the full list and installs a fresh adapter, which
                    // undoes any earlier narrowing.
                    if (s.length() == 0) {
                        loadFieldOneOptions();
                        optionList.setAdapter(new ArrayAdapter<>(PrepaidActivity.this.context, android.R.layout.simple_list_item_1, fieldOneOptions));
                    } else {
                        // Each keystroke reloads the full list before filtering, so deleting
                        // characters widens the result. For example, going from "ab" back to "a"
                        // filters all options by "a", not just the "ab" matches.
                        loadFieldOneOptions();
                        ArrayList<String> searchOptions = new ArrayList<>(fieldOneOptions.size());

                        for (int i = 0; i < fieldOneOptions.size(); i++) {
                            String option = fieldOneOptions.get(i);
                            if (option.toLowerCase().contains(s)) {
                                searchOptions.add(option);

                            }
                        }

                        // The filtered list becomes fieldOneOptions, which keeps the row index the
                        // click handler receives aligned with the list that is on screen.
                        fieldOneOptions.clear();
                        fieldOneOptions = searchOptions;
                        optionList.setAdapter(new ArrayAdapter<>(PrepaidActivity.this.context, android.R.layout.simple_list_item_1, fieldOneOptions));
                    }
                    optionAdapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            optionList.setAdapter(optionAdapter);

            optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Maps the tapped name back to its ContentStore entry for the current
                    // operator. The first entry with the same id and name wins, so if two share a
                    // name, the first one's value is used.
                    if (ContentStore.fieldOneContents != null && ContentStore.fieldOneContents.size() > 0) {
                        for (int i = 0; i < ContentStore.fieldOneContents.size(); i++) {
                            if (!ContentStore.fieldOneContents.get(i).getId().equals(operatorCode)) continue;
                            if (ContentStore.fieldOneContents.get(i).getName().equals(fieldOneOptions.get(position))) {
                                dropFieldOne.setText(ContentStore.fieldOneContents.get(i).getName());
                                fieldOneValue = ContentStore.fieldOneContents.get(i).getValue();
                                listTitleText.setText(ContentStore.fieldOneContents.get(i).getValue());
                                break;

                            }
                        }
                    }
                }

            });
            // Both buttons have empty handlers. AlertDialog closes itself on a button press, so
            // each just dismisses the picker, and any selection already made by tapping a row
            // stays.
            pickerBuilder = new AlertDialog.Builder(context)
                    .setView(v)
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

            final AlertDialog dialog = pickerBuilder.create();
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(logTag);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Mirror of showFieldOneDialog for field two. It uses fieldTwoOptions,
     * ContentStore.fieldTwoContents, dropFieldTwo and fieldTwoValue, and shares the optionList,
     * searchField and listTitleText fields with the field-one picker.
     */
    public void showFieldTwoDialog(Context context) {
        try {
            View v = View.inflate(context, R.layout.abc_unit, null);
            loadFieldTwoOptions();
            listTitleText = v.findViewById(R.id.ifsc_select);
            optionList = v.findViewById(R.id.banklist);
            optionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, fieldTwoOptions);

            searchField = v.findViewById(R.id.search_field);
            searchField.setHint(field2Label);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        loadFieldTwoOptions();
                        optionList.setAdapter(new ArrayAdapter<>(PrepaidActivity.this.context, android.R.layout.simple_list_item_1, fieldTwoOptions));
                    } else {
                        loadFieldTwoOptions();
                        // As with field one, the full list is reloaded first so each query filters
                        // every option.
                        ArrayList<String> searchOptions = new ArrayList<>(fieldTwoOptions.size());

                        for (int i = 0; i < fieldTwoOptions.size(); i++) {
                            String option = fieldTwoOptions.get(i);
                            if (option.toLowerCase().contains(s)) {
                                searchOptions.add(option);

                            }
                        }

                        fieldTwoOptions.clear();
                        fieldTwoOptions = searchOptions;
                        optionList.setAdapter(new ArrayAdapter<>(PrepaidActivity.this.context, android.R.layout.simple_list_item_1, fieldTwoOptions));
                    }
                    optionAdapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            optionList.setAdapter(optionAdapter);

            // Looks up the tapped name among field-two entries whose id equals operatorCode and
            // stores that entry's value for submitPayment.
            optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (ContentStore.fieldTwoContents != null && ContentStore.fieldTwoContents.size() > 0) {
                        for (int i = 0; i < ContentStore.fieldTwoContents.size(); i++) {
                            if (!ContentStore.fieldTwoContents.get(i).getId().equals(operatorCode)) continue;
                            if (ContentStore.fieldTwoContents.get(i).getName().equals(fieldTwoOptions.get(position))) {
                                dropFieldTwo.setText(ContentStore.fieldTwoContents.get(i).getName());
                                fieldTwoValue = ContentStore.fieldTwoContents.get(i).getValue();
                                listTitleText.setText(ContentStore.fieldTwoContents.get(i).getValue());
                                break;

                            }
                        }
                    }
                }

            });

            pickerBuilder = new AlertDialog.Builder(context)
                    .setView(v)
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

            final AlertDialog dialog = pickerBuilder.create();
            dialog.show();


        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(logTag);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Rebuilds fieldOneOptions from scratch with the names of the entries whose id equals
     * operatorCode, in stored order. index always equals the list size, so each add appends. For
     * example, entries with ids A, B, A give two names for operator A. With no stored contents the
     * list is empty, not null.
     */
    public final void loadFieldOneOptions() {
        fieldOneOptions = new ArrayList<>();
        if (ContentStore.fieldOneContents != null && ContentStore.fieldOneContents.size() > 0) {
            int index = 0;
            for (int i = 0; i < ContentStore.fieldOneContents.size(); i++) {

                if (ContentStore.fieldOneContents.get(i).getId().equals(operatorCode)) {
                    fieldOneOptions.add(index, ContentStore.fieldOneContents.get(i).getName());
                    index++;
                }

            }

        }
    }

    /**
     * Same as loadFieldOneOptions, but builds fieldTwoOptions from ContentStore.fieldTwoContents.
     */
    public final void loadFieldTwoOptions() {
        fieldTwoOptions = new ArrayList<>();
        if (ContentStore.fieldTwoContents != null && ContentStore.fieldTwoContents.size() > 0) {
            int index = 0;
            for (int i = 0; i < ContentStore.fieldTwoContents.size(); i++) {

                if (ContentStore.fieldTwoContents.get(i).getId().equals(operatorCode)) {
                    fieldTwoOptions.add(index, ContentStore.fieldTwoContents.get(i).getName());
                    index++;
                }

            }

        }
    }

    /**
     * Dismisses only when showing, so the many callers can call it without tracking whether a
     * request opened the dialog.
     */
    public final void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Posts one recharge: API token, number, provider code, amount, both field values and the
     * format flag. The reply goes to rechargeListener, this activity, whose callback dismisses the
     * progress dialog opened here. fieldOneValue or fieldTwoValue may still be null when an
     * optional dropdown was never picked.
     */
    public final void submitRecharge(String number, String amount, String providercode, String field1, String field2) {
        try {
            if (NetworkUtil.NetworkHelper.isConnected(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> postParams = new HashMap<String, String>();

                postParams.put(AppConstants.apiTokenKey, session.getApiToken());
                postParams.put(AppConstants.mobileParam, number);
                postParams.put(AppConstants.operatorParam, providercode);
                postParams.put(AppConstants.amountParam, amount);

                postParams.put(AppConstants.field1Key, field1);
                postParams.put(AppConstants.field2Key, field2);
                postParams.put(AppConstants.formatParam, AppConstants.jsonKey);
                PostRequester.getInstance(context).sendRequest(rechargeListener, AppConstants.RECHARGE_URL, postParams);


            } else {
                // When offline, no progress dialog is opened and no request is made; the user only
                // sees the connection alert.
                new SweetAlertDialog(context, 3).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(logTag + "  oRC");
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Switches to another operator by provider code. Unlike onCreate's lookup, it also requires
     * the provider type "Prepaid", and it stops at the first match. The icon, name, circle text
     * and plan codes are updated. The field layout and length and amount bounds set in onCreate
     * stay as they are.
     */
    public final void selectOperator(String opCode, String circle) {
        try {
            if (ContentStore.operatorList != null && ContentStore.operatorList.size() > 0) {
                for (int i = 0; i < ContentStore.operatorList.size(); i++) {
                    if (ContentStore.operatorList.get(i).getProvidercode().equals(opCode) && ContentStore.operatorList.get(i).getProvidertype().equals("Prepaid") && ContentStore.operatorList.get(i).getIsenabled().equals("true")) {
                        operatorCode = ContentStore.operatorList.get(i).getProvidercode();
                        operatorName = ContentStore.operatorList.get(i).getProvidername();
                        operatorIconUrl = ContentStore.operatorList.get(i).getProvidericon();


                        ImageLoader.load(operatorIcon, operatorIconUrl, null);
                        operatorNameText.setText(ContentStore.operatorList.get(i).getProvidername());
                        // Prefixing with "" turns a null circle into the text "null" instead of
                        // throwing.
                        operatorCircleText.setText("" + circle);

                        // The plan codes are cleared before reloading, because loadOperatorPlans
                        // overwrites them only on a match. Without this, the previous operator's
                        // codes would survive for an operator that has no plan entry.
                        planProviderCode = "";
                        planCode = "";


                        loadOperatorPlans(operatorCode);

                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the saved balance into walletBalance and shows it after the rupee symbol.
     * Double.valueOf formats it, so a stored "150" shows as 150.0. A non-numeric balance throws
     * before either is updated, leaving both unchanged.
     */
    @SuppressLint("SetTextI18n")
    public void refreshBalance() {
        try {
            currentTab = "main";
            walletBalance = Double.parseDouble(session.getBalance());
            balanceText.setText(AppConstants.rupeeSymbolText + Double.valueOf(session.getBalance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void focusInput(View view) {
        // The keyboard mode changes only when the view actually takes focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

    }

    /**
     * Parses the saved operator-plan JSON array into operatorPlans on every call. It takes the
     * fields of the entry whose code equals providerCode, then shows each plan button only when
     * that entry supplies the matching value. A JSON error stops parsing and goes to the catch
     * with the list partly built.
     */
    public final void loadOperatorPlans(String providerCode) {
        try {

            operatorPlans = new ArrayList<>();

            // A saved text of zero or one character is skipped, which leaves operatorPlans empty.
            if (session.getOperatorsJson().length() > 1) {
                JSONArray opArray = new JSONArray(session.getOperatorsJson());

                for (int i = 0; i < opArray.length(); i++) {
                    JSONObject opObject = opArray.getJSONObject(i);

                    OperatorPlan operatorPlan = new OperatorPlan();
                    operatorPlan.setOperatorName(opObject.getString("operator"));
                    operatorPlan.setProviderCode(opObject.getString("code"));
                    operatorPlan.setSimple(opObject.getString("simple"));
                    operatorPlan.setRoffer(opObject.getString("roffer"));
                    operatorPlans.add(operatorPlan);
                }
            }


            if (operatorPlans.size() > 0 && operatorPlans != null) {
                for (int i = 0; i < operatorPlans.size(); i++) {
                    // The loop has no break, so if several entries share a code, the last one's
                    // values win.
                    if (operatorPlans.get(i).getProviderCode().equals(providerCode)) {
                        planCode = operatorPlans.get(i).getOperatorName();
                        planProviderCode = operatorPlans.get(i).getProviderCode();
                        browsePlanUrl = operatorPlans.get(i).getSimple();
                        rofferValue = operatorPlans.get(i).getRoffer();
                    }
                }

                // Both codes must be non-empty before either button can show. Then each button
                // shows only when its own value (browsePlanUrl or rofferValue) is non-empty.
                if (planProviderCode.length() > 0 && planCode.length() > 0) {
                    if (browsePlanUrl.length() > 0) {
                        findViewById(R.id.mdi_browseplan).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.mdi_browseplan).setVisibility(View.GONE);
                    }

                    if (rofferValue.length() > 0) {
                        findViewById(R.id.mdi_roffer).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.mdi_roffer).setVisibility(View.GONE);
                    }

                } else {
                    findViewById(R.id.mdi_browseplan).setVisibility(View.GONE);
                    findViewById(R.id.mdi_roffer).setVisibility(View.GONE);
                }

            } else {
                // With no parsed plans, only the codes are cleared; the buttons keep whatever
                // visibility they had.
                planProviderCode = "";
                planCode = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(logTag);
            AppLogger.getInstance().logException(e);
        }
    }

    public final void showProgress() {
        // Guarded so repeated calls don't stack a second show on an open dialog.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Handles the UPI-intent reply. It runs its body on the main looper because OkHttp calls it
     * from a background thread and the body dismisses dialogs, shows alerts and starts an
     * activity.
     */
    public void handleRechargeResponse(final String response) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    String ofx = "";
                    try {
                        dismissProgress();


                        if (AppConstants.isEnabled) {
                            Log.e("R", response.toString());
                        }

                        JSONObject jo = new JSONObject(response);

                        // A reply with no statuscode leaves ofx empty, which takes the failure
                        // branch with an empty alert title.
                        if (jo.has("statuscode")) {
                            ofx = jo.getString("statuscode");
                        }

                        String status = "0";

                        if (jo.has("status")) {
                            status = jo.getString("status");
                        }

                        if (ofx.equals("SUCCESS")) {
                            if (jo.has("paytmintent_response")) {
                                // Each level is read with getString and parsed again, which works
                                // whether the server sends nested objects or JSON held in strings.
                                // A missing level throws into the catch and nothing is launched.
                                JSONObject jo1 = new JSONObject(jo.getString("paytmintent_response"));
                                JSONObject jo2 = new JSONObject(jo1.getString("body"));
                                JSONObject jo3 = new JSONObject(jo2.getString("deepLinkInfo"));

                                String deeplink = "upi://pay";

                                if (jo3.has("deepLink")) {
                                    deeplink = jo3.getString("deepLink");
                                }

                                // transactionId is reset first, so a reply without orderId doesn't
                                // reuse an earlier order's id in the status check.
                                transactionId = "0";
                                if (jo3.has("orderId")) {
                                    transactionId = jo3.getString("orderId");
                                }

                                if (!deeplink.isEmpty()) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(deeplink));
                                    Intent chooser = Intent.createChooser(intent, "Pay with...");
                                    // The chooser lets the user pick a UPI app for the deep link.
                                    // Request code 4400 makes onActivityResult start the payment
                                    // status check when it returns.
                                    startActivityForResult(chooser, 4400, null);
                                }
                            }

                        } else {
                            // On any statuscode other than SUCCESS, the code is the alert title
                            // and the status text its body.
                            new SweetAlertDialog(context, 3).setTitleText(ofx).setContentText(status).show();


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().logException(e);
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.getInstance().logException(ex);
        }
    }

    /**
     * Starts a UPI payment. It posts the amount as multipart form data to the UPI-intent address,
     * with the token, type and mode in the query string, and hands a successful body to
     * handleRechargeResponse. The call is asynchronous, so this method returns while the progress
     * dialog is still showing.
     */
    public void startPayment(AppPreferences session, String tab, String mode, String amount) {
        try {

            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            showProgress();

            // A new OkHttpClient is built for every payment request.
            OkHttpClient client = new OkHttpClient().newBuilder().build();
            MediaType.parse("text/plain");
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("TXN_AMOUNT", amount)
                    .build();


            // The query string is built by concatenation, with tab and mode added as given, so
            // they must already be URL-safe.
            String track_url = AppConstants.paytmUpiIntentUrl + AppConstants.apiTokenKey + "=" + session.getApiToken()
                    + "&format=json&type=" + tab + "&mode=" + mode;
            if (AppConstants.isEnabled) {
                // the token is left out of the logged address
                Log.e("U", AppConstants.paytmUpiIntentUrl + "&format=json&type=" + tab + "&mode=" + mode);
            }

            Request request = new Request.Builder().url(track_url).method("POST", body).build();

            // enqueue runs the request off the main thread; both callbacks arrive on an OkHttp
            // worker thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, IOException e) {
                    // A network failure closes the progress dialog and shows the server error to the
                    // user.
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
                public void onResponse(Call call, final Response response) {
                    try {
                        dismissProgress();

                        if (AppConstants.isEnabled) {
                            Log.e("R", response.toString());
                        }

                        // The body is read with string() only once, since an OkHttp body can be
                        // consumed a single time.
                        ResponseBody responseBody = response.body();
                        // An HTTP error is thrown and then caught just below, which shows the server error after a trace is
                        // printed.
                        if (!response.isSuccessful()) {
                            throw new IOException("Unexpected code " + response);
                        } else {
                            // Success
                            if (responseBody != null) {
                                handleRechargeResponse(responseBody.string());
                            }

                        }
                    } catch (Exception ex) {
                        // Any failure while handling a response, including the thrown HTTP error,
                        // is sent through onFailure, so the user sees the same server-error alert.
                        onFailure(call, new IOException(ex));
                    }

                }
            });
        } catch (Exception e) {
            // A failure while building the request closes the progress dialog, so the screen isn't
            // left blocked.
            dismissProgress();
            AppLogger.getInstance().log(logTag);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Checks that the amount lies within minAmount and maxAmount, both ends allowed. With min 10
     * and max 500: "10" and "500" pass, "9.5" fails the lower test, and "500.5" fails the upper
     * test. Each failure shows amountError and focuses the field.
     */
    public final boolean validateAmount() {
        try {
            // A blank or non-numeric amount makes parseDouble throw, and the catch returns false,
            // so an unparseable amount is rejected here.
            if (Double.parseDouble(amountInput.getText().toString().trim()) < Double.parseDouble(Integer.toString(minAmount))) {
                amountErrorText.setText(amountError);
                amountErrorText.setVisibility(View.VISIBLE);
                focusInput(amountInput);
                return false;
            } else if (Double.parseDouble(amountInput.getText().toString().trim()) > Double.parseDouble(Integer.toString(maxAmount))) {
                amountErrorText.setText(amountError);
                amountErrorText.setVisibility(View.VISIBLE);
                focusInput(amountInput);
                return false;
            } else {
                amountErrorText.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(logTag + "  validateAmount");
            AppLogger.getInstance().logException(e);
            amountErrorText.setText(amountError);
            amountErrorText.setVisibility(View.VISIBLE);
            return false;
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showPaymentDialog() {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.pay_alert);

            TextView walletBalView = dialog.findViewById(R.id.wallet_balance);
            walletBalView.setText(balanceText.getText().toString().trim());

            // The typed amount is compared with walletBalance. For example, a balance of 50.0
            // against "100" hides the wallet tick, shows the low-balance note and preselects UPI.
            if (walletBalance < Double.parseDouble(amountInput.getText().toString().trim())) {
                dialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                dialog.findViewById(R.id.low_balance).setVisibility(View.VISIBLE);
                // In this branch no click listener is attached to the wallet row, so UPI is the
                // only choice the user can make.
                paymentMode = "UPI";
                dialog.findViewById(R.id.upi_select).setVisibility(View.VISIBLE);
            } else {
                dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
                // With enough balance, the wallet is preselected and its row can switch back from
                // UPI.
                paymentMode = "Wallet";
                dialog.findViewById(R.id.upi_select).setVisibility(View.INVISIBLE);

                dialog.findViewById(R.id.wallet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.findViewById(R.id.upi_select).setVisibility(View.INVISIBLE);
                        dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                        paymentMode = "Wallet";
                    }
                });

            }

            TextView upiBalView = dialog.findViewById(R.id.upi_balance);
            // The UPI row shows the typed amount after the rupee sign.
            upiBalView.setText("\u20b9 " + amountInput.getText().toString().trim());
            dialog.findViewById(R.id.upi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                    dialog.findViewById(R.id.upi_select).setVisibility(View.VISIBLE);
                    paymentMode = "UPI";
                }
            });

            dialog.findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    // Wallet posts the recharge at once. UPI first shows the same confirmation as
                    // the direct path, then calls startPayment with currentTab and the mode "upi".
                    if (paymentMode.equals("Wallet")) {
                        submitPayment();
                    } else if (paymentMode.equals("UPI")) {
                        new ConfirmDialog.Builder(PrepaidActivity.this)
                                .setIcon(operatorIcon.getDrawable())
                                .setTitle(AppConstants.rupeeSymbolText + amountInput.getText().toString().trim())
                                .setSubtitle(operatorName)
                                .setNumber(numberInput.getText().toString().trim())
                                .setCancelColor(R.color.red)
                                .setCancelText(getResources().getString(R.string.cancel))
                                .setNegativeListener(new ConfirmDialog.CancelListener() {
                                    @Override
                                    public void onCancel(View v, Dialog dialog) {
                                        dialog.dismiss();
                                        numberInput.setText("");
                                        amountInput.setText("");
                                    }
                                })
                                .setConfirmText(getResources().getString(R.string.Continue))
                                .setConfirmColor(R.color.green)
                                .setPositiveListener(new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm(View v, Dialog dialog) {
                                        dialog.dismiss();
                                        startPayment(session, currentTab, "upi", amountInput.getText().toString().trim());
                                    }
                                })
                                .build()
                                .show();
                    }
                }
            });

            dialog.show();

        } catch (Exception e) {
            AppLogger.getInstance().log(logTag);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Accepts a trimmed number whose length lies within minNumberLength and maxNumberLength, both
     * ends allowed. With both set to 10, "98765" fails the lower test and "98765432101" the upper
     * one. It also focuses the number field when the number passes, so each live check from the
     * watcher keeps focus there.
     */
    public final boolean validateNumber() {
        try {
            if (numberInput.getText().toString().trim().length() < minNumberLength) {
                numberErrorText.setText(numberError);
                numberErrorText.setVisibility(View.VISIBLE);
                focusInput(numberInput);
                return false;
            } else if (numberInput.getText().toString().trim().length() > maxNumberLength) {
                numberErrorText.setText(numberError);
                numberErrorText.setVisibility(View.VISIBLE);
                focusInput(numberInput);
                return false;
            } else {
                numberErrorText.setVisibility(View.GONE);
                focusInput(numberInput);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(logTag + "  validateNumber");
            AppLogger.getInstance().logException(e);
            return true;
        }
    }

    @Override
    public void onResponse(String type, String message) {
        try {
            dismissProgress();
            if (type.equals("OPCODE")) {
                try {
                    // The texts "null" and "[]" and an empty message are treated as no lookup
                    // result, and the operator is left alone.
                    if (!message.equals("null") && !message.equals("") && !message.equals("[]")) {
                        JSONObject jo = new JSONObject(message);
                        // code and provider must be present even though they are not used
                        jo.getString("code");
                        jo.getString("provider");
                        String stateName = jo.getString("state");
                        // opid is used as the provider code to select and state as the circle
                        // text. A missing key throws into the inner catch before anything changes.
                        String opId = jo.getString("opid");


                        // The change button and circle are shown before switching, so the user can
                        // go back to the intent's operator through the change_op case.
                        findViewById(R.id.change_op).setVisibility(View.VISIBLE);
                        findViewById(R.id.input_op_circle).setVisibility(View.VISIBLE);


                        selectOperator(opId, stateName);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type.equals("ORDERID")) {
                // An ORDERID reply goes straight to submitPayment, which posts the recharge with
                // whatever the inputs hold now.
                submitPayment();
            } else {
                new SweetAlertDialog(context, 3).setTitleText(type).setContentText(message).show();
            }
        } catch (Exception ios) {
            AppLogger.getInstance().log(logTag);
            AppLogger.getInstance().logException(ios);
            ios.printStackTrace();
        }
    }

    /**
     * Asks the server for the payment result through a GET request. The stored order id and the
     * UPI app's returned data are put in the address, and the reply goes to statusListener, this
     * activity. The progress dialog it opens stays until that reply is handled.
     */
    public final void verifyPaymentStatus(String orderid, String responseStr) {
        try {
            if (NetworkUtil.NetworkHelper.isConnected(context)) {
                progressDialog.setMessage(getString(R.string.msg_verifying_status));
                showProgress();
                Map<String, String> postParams = new HashMap<String, String>();
                if (responseStr == null)
                    responseStr = "null";

                // The response text is URL-encoded as UTF-8, so, for example, "a b&c" is sent as
                // "a+b%26c". The order id is appended without encoding.
                String trackUrl = AppConstants.paytmCallbackUrl + orderid + AppConstants.paytmResponseParam + URLEncoder.encode(responseStr, "UTF-8");

                // An empty parameter map is passed; all data travels in the address.
                GetRequester.getInstance(context).request(statusListener, trackUrl, postParams);
            } else {
                new SweetAlertDialog(context, 3).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            AppLogger.getInstance().log(logTag);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    public final boolean validateOperator() {
        try {
            if (operatorCode.equals("") && operatorCode.equals(null) && operatorCode == null) {

                new SweetAlertDialog(context, 3)
                        .setTitleText(context.getResources().getString(R.string.oops))
                        .setContentText(context.getResources().getString(R.string.select_op_again))
                        .show();
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            // A null operatorCode makes the first equals call throw, which lands here and blocks
            // the recharge.
            e.printStackTrace();
            AppLogger.getInstance().log(logTag + "  validateOP");
            AppLogger.getInstance().logException(e);
            return false;
        }
    }

    @SuppressLint("SetTextI18n")
    public void submitPayment() {
        try {
            // With both fields shown, the four branches cover each textbox and dropdown pairing.
            // For example, a dropdown field one with a textbox field two sends fieldOneValue and
            // field two's typed text.
            if (hasField1 && hasField2) {
                if (field1IsDropdown && field2IsDropdown) {
                    submitRecharge(numberInput.getText().toString().trim(), amountInput.getText().toString().trim(), operatorCode, fieldOneValue, fieldTwoValue);
                } else if (field1IsDropdown && field2IsTextbox) {
                    submitRecharge(numberInput.getText().toString().trim(), amountInput.getText().toString().trim(), operatorCode, fieldOneValue, fieldTwoInput.getText().toString().trim());
                } else if (field1IsTextbox && field2IsDropdown) {
                    submitRecharge(numberInput.getText().toString().trim(), amountInput.getText().toString().trim(), operatorCode, fieldOneInput.getText().toString().trim(), fieldTwoValue);
                } else if (field1IsTextbox && field2IsTextbox) {
                    submitRecharge(numberInput.getText().toString().trim(), amountInput.getText().toString().trim(), operatorCode, fieldOneInput.getText().toString().trim(), fieldTwoInput.getText().toString().trim());
                }
            } else if (hasField1) {
                if (field1IsTextbox) {
                    submitRecharge(numberInput.getText().toString().trim(), amountInput.getText().toString().trim(), operatorCode, fieldOneInput.getText().toString().trim(), "");
                } else if (field1IsDropdown) {
                    submitRecharge(numberInput.getText().toString().trim(), amountInput.getText().toString().trim(), operatorCode, fieldOneValue, "");
                } else {
                    // This branch sends blanks for a field one that is flagged as shown but set up
                    // as neither textbox nor dropdown.
                    submitRecharge(numberInput.getText().toString().trim(), amountInput.getText().toString().trim(), operatorCode, "", "");
                }
            } else if (hasField2) {
                if (field2IsTextbox) {
                    submitRecharge(numberInput.getText().toString().trim(), amountInput.getText().toString().trim(), operatorCode, "", fieldTwoInput.getText().toString().trim());
                } else if (field2IsDropdown) {
                    submitRecharge(numberInput.getText().toString().trim(), amountInput.getText().toString().trim(), operatorCode, "", fieldTwoValue);
                } else {
                    submitRecharge(numberInput.getText().toString().trim(), amountInput.getText().toString().trim(), operatorCode, "", "");
                }
            } else {
                // An operator with no extra fields sends empty strings for both.
                submitRecharge(numberInput.getText().toString().trim(), amountInput.getText().toString().trim(), operatorCode, "", "");
            }
        } catch (Exception e) {
            // Failures here are only printed; no alert appears and the progress dialog stays
            // closed.
            e.printStackTrace();
        }
    }

    public final boolean validateFieldOne() {
        // Only a textbox field one is checked here; validateDropFieldOne checks a dropdown one.
        try {
            if (field1Mandatory && field1IsTextbox) {
                if (fieldOneInput.getText().toString().trim().length() < 1) {
                    fieldOneErrorText.setText(field1Error);
                    fieldOneErrorText.setVisibility(View.VISIBLE);
                    focusInput(fieldOneInput);
                    return false;
                } else {
                    fieldOneErrorText.setVisibility(View.GONE);
                    return true;
                }
            } else {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.getInstance().log(logTag + " VTO");
            AppLogger.getInstance().logException(ex);
            return false;
        }
    }

    /**
     * Same rule as validateFieldOne, for field two: only a mandatory textbox needs non-blank text.
     */
    public final boolean validateFieldTwo() {
        try {
            if (field2Mandatory && field2IsTextbox) {
                if (fieldTwoInput.getText().toString().trim().length() < 1) {
                    fieldTwoErrorText.setText(field2Error);
                    fieldTwoErrorText.setVisibility(View.VISIBLE);
                    focusInput(fieldTwoInput);
                    return false;
                } else {
                    fieldTwoErrorText.setVisibility(View.GONE);
                    return true;
                }
            } else {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.getInstance().log(logTag + " VDT");
            AppLogger.getInstance().logException(ex);
            return false;
        }
    }

    /**
     * A mandatory dropdown passes once the drop field shows any text. The field's label is then
     * shown as the alert body when it is empty. The check reads the visible text, not
     * fieldOneValue.
     */
    public final boolean validateDropFieldOne() {
        try {
            if (field1Mandatory && field1IsDropdown) {
                if (dropFieldOne.getText().toString().trim().length() < 1) {
                    new SweetAlertDialog(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(field1Label).show();
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.getInstance().log(logTag + " VDO");
            AppLogger.getInstance().logException(ex);
            return false;
        }
    }

    /**
     * Same as validateDropFieldOne, for the field-two dropdown and its label.
     */
    public final boolean validateDropFieldTwo() {
        try {
            if (field2Mandatory && field2IsDropdown) {
                if (dropFieldTwo.getText().toString().trim().length() < 1) {
                    new SweetAlertDialog(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(field2Label).show();
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.getInstance().log(logTag + " VDT");
            AppLogger.getInstance().logException(ex);
            return false;
        }
    }


    /**
     * Handles the two results this screen asks for: request code 1 is the contact pick, and 4400
     * is the return from the UPI app chooser, which starts the payment status check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        try {
            super.onActivityResult(requestCode, resultCode, intent);
            if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    // Only the first row of the picked contact is read. The text "null" in nm
                    // marks that no row was found, and then the input is left unchanged.
                    Uri contactData = intent.getData();
                    Cursor c = context.getContentResolver().query(contactData, null, null, null, null);
                    String nm = "null";
                    String num = "";
                    if (c.moveToFirst()) {
                        num = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        nm = num;
                    }
                    c.close();
                    if (!nm.equals("null")) {
                        // Spaces and dashes are removed before checking the prefix. For example,
                        // "+91 12345-67890" becomes "+911234567890". That is longer than 8
                        // characters and doesn't start with "0" or "+910", so the "+91" branch
                        // leaves "1234567890".
                        num = num.replace(" ", "");
                        num = num.replace("-", "");
                        if (num.length() > 8) {
                            // A leading zero is dropped; for example, "01234567890" becomes
                            // "1234567890".
                            if (num.substring(0, 1).equals("0")) {
                                num = num.substring(1);
                                numberInput.setText(num);
                            } else if (num.substring(0, 4).equals("+910")) {
                                num = num.substring(4);
                                numberInput.setText(num);
                            } else if (num.substring(0, 3).equals("+91")) {
                                num = num.substring(3);
                                numberInput.setText(num);
                            } else {
                                numberInput.setText(num);
                            }
                        } else {
                            // A cleaned number of 8 characters or fewer isn't filled in; a toast
                            // shows it with the error text.
                            Toast.makeText(context, getString(R.string.err_msg_number_contact) + num, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else if (requestCode == 4400) {

                // When the UPI app returns no intent, the text "null" is sent as its response, so
                // the status check still runs with the stored order id.
                if (intent != null) {
                    verifyPaymentStatus(transactionId, intent.getDataString());
                } else {
                    verifyPaymentStatus(transactionId, "null");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(logTag + "  oAR");
            AppLogger.getInstance().logException(e);
        }
    }


    @Override
    public void onRechargeResult(String type, String message, RechargeBean rechargeBean) {
        try {
            dismissProgress();
            if (type.equals("RECHARGE") && rechargeBean != null) {

                if (rechargeBean.getStatus().equals("SUCCESS")) {
                    // Only the three known statuses update the saved balance; for any other status
                    // the balance is left as it was.
                    session.setBalance(rechargeBean.getBalance());
                    activeDialog = new SweetAlertDialog(context, 2);


                    activeDialog.setTitleText(rechargeBean.getStatus()).setContentText(rechargeBean.getRemark())
                            .setConfirmText(context.getResources().getString(R.string.ok))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .show();
                } else if (rechargeBean.getStatus().equals("PENDING")) {
                    session.setBalance(rechargeBean.getBalance());
                    activeDialog = new SweetAlertDialog(context, 2);
                    activeDialog.setTitleText(rechargeBean.getStatus()).setContentText(rechargeBean.getRemark())
                            .setConfirmText(context.getResources().getString(R.string.ok))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .show();
                } else if (rechargeBean.getStatus().equals("FAILED")) {
                    session.setBalance(rechargeBean.getBalance());
                    activeDialog = new SweetAlertDialog(context, 1);
                    activeDialog.setTitleText(rechargeBean.getStatus()).setContentText(rechargeBean.getRemark())
                            .setConfirmText(context.getResources().getString(R.string.ok))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .show();

                } else {
                    // An unknown status uses the same dialog type as FAILED, but skips the balance
                    // update.
                    activeDialog = new SweetAlertDialog(context, 1);
                    activeDialog.setTitleText(rechargeBean.getStatus()).setContentText(rechargeBean.getRemark())
                            .setConfirmText(context.getResources().getString(R.string.ok))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .show();

                }

                // Counts 10000 ms in 1000 ms ticks that do nothing. When it finishes, it dismisses
                // the result dialog and closes the screen even if the user never tapped OK.
                new CountDownTimer(10000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        activeDialog.dismiss();
                        finish();
                    }
                }.start();

                // Clears the inputs and reloads the balance that was just saved, so the screen
                // shows the new balance until it closes.
                numberInput.setText("");
                amountInput.setText("");
                refreshBalance();

            } else {

                // This local variable hides the activeDialog field, so the timer never sees these
                // error alerts. An ERROR reply shows its own message, and anything else shows the
                // generic server text.
                SweetAlertDialog activeDialog;

                if (type.equals("ERROR")) {
                    activeDialog = new SweetAlertDialog(context, 3)
                            .setTitleText(getString(R.string.oops)).setContentText(message);
                } else {
                    activeDialog = new SweetAlertDialog(context, 3)
                            .setTitleText(getString(R.string.oops)).setContentText(getString(R.string.server));
                }

                activeDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(logTag + "  oR");
            AppLogger.getInstance().logException(e);
        }
    }


    @Override
    public void setAmount(String amount, String balance, String refID) {
        try {
            if (amount != null) {
                if (amount.length() > 0) {
                    amountInput.setText(amount);
                    amountInput.setSelection(amountInput.length());
                    focusInput(amountInput);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(logTag);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * One watcher class serves four inputs. Each instance remembers its view, and onTextChanged
     * uses the view id to run the right validator, so a watcher attached to any other view does
     * nothing.
     */
    public class FieldTextWatcher implements TextWatcher {
        public View view;


        public FieldTextWatcher(View view) {
            this.view = view;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()) {
                case R.id.input_prepaidnumber:
                    try {
                        // Only non-empty text is validated. Emptying the field hides its error
                        // instead of showing one for a blank number.
                        if (!numberInput.getText().toString().trim().isEmpty()) {
                            validateNumber();
                            // the lower-cased length is computed but not used
                            numberInput.getText().toString().toLowerCase(Locale.getDefault()).length();
                        } else {
                            numberErrorText.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().log(logTag + "  input_pn");
                        AppLogger.getInstance().logException(e);
                    }
                    break;
                case R.id.input_field1:
                    try {
                        // validateFieldOne checks only mandatory textboxes, so typing in an
                        // optional field one never shows an error.
                        if (!fieldOneInput.getText().toString().trim().isEmpty()) {
                            validateFieldOne();
                        } else {
                            fieldOneErrorText.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().log(logTag + "  input_pn");
                        AppLogger.getInstance().logException(e);
                    }
                    break;
                case R.id.input_field2:
                    try {
                        if (!fieldTwoInput.getText().toString().trim().isEmpty()) {
                            validateFieldTwo();
                        } else {
                            fieldTwoErrorText.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().log(logTag + "  input_pn");
                        AppLogger.getInstance().logException(e);
                    }
                    break;

                case R.id.input_amount:
                    // Typing the single character "0" empties the field. That setText fires this
                    // watcher again with empty text, which hides the error. Any other amount is
                    // copied onto the recharge button after the rupee symbol, for example
                    // "Recharge text ₹250".
                    if (!amountInput.getText().toString().trim().isEmpty()) {
                        validateAmount();
                        if (amountInput.getText().toString().trim().equals("0")) {
                            amountInput.setText("");
                        } else {
                            rechargeButton.setText(getString(R.string.recharges) + "  " + AppConstants.rupeeSymbolText + amountInput.getText().toString().trim());
                        }
                    } else {
                        // Clearing the amount hides the error, but the button keeps the last
                        // amount it showed.
                        amountErrorText.setVisibility(View.GONE);
                    }
                    break;
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
