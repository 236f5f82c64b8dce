/*
 * Runs a DTH recharge form for one operator: onCreate reads the operator from the launching intent
 * and shapes the number, amount and up to two extra fields (text box or pick list) from the
 * matching ContentStore entry. InputWatcher checks fields as they are typed, and the recharge
 * button checks them again in a fixed order before it either posts through submitRecharge or
 * offers wallet or UPI payment. For UPI, startUpiPayment leads to handlePaymentResponse, a UPI app
 * chooser, onActivityResult and verifyPaymentStatus, and an ORDERID reply to onResponse calls
 * submitPayment. The activity receives every request's reply itself, in onRechargeResult or
 * onResponse, and both of these hide the shared progress dialog.
 */
package com.fenritor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import dialogs.ConfirmDialog;

import callback.AmountCallback;

import app.config.AppConstants;
import app.config.LocalStore;
import app.config.NetworkUtil;

import app.login.GetRequester;
import app.login.PostRequester;

import operators.OperatorItem;

import com.fenritor.R;
import com.fenritor.model.RechargeBean;
import com.fenritor.plan.activity.PlanActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import dthinfo.HeavyRequester;
import dthinfo.InfoRequester;

import prefs.AppPreferences;

import logging.AppLogger;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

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

import content.ContentStore;
import content.ImageLoader;

import listener.ActionListener;
import listener.OperatorCallback;

/**
 * The activity is its own click listener, and it is also the target of every request it sends:
 * onCreate points pickCallback, rechargeCallback and self at this instance. Most state lives in
 * public fields that onCreate fills from the intent and from ContentStore. The validators,
 * submitPayment and the reply handlers read those fields later, so onCreate must finish before any
 * of them runs.
 */
public class DthActivity extends AppCompatActivity implements View.OnClickListener, ActionListener, OperatorCallback, AmountCallback {

    public static final String TAG = DthActivity.class.getSimpleName();
    /**
     * Replaced in onCreate by the typeParamKey extra when the intent carries extras. If that key
     * is missing, the value becomes null.
     */
    public String serviceType = "Recharge";
    /**
     * The operator's display name, taken from the opNameKey extra. It is shown in inputOp and used
     * as the subtitle of both confirm dialogs.
     */
    public String operatorCode = "";
    /**
     * The operator id, taken from the opCodeKey extra. It selects the ContentStore operator entry
     * and the pick-list entries, it is matched against the "code" of the session's operator JSON,
     * and submitPayment sends it as the operator parameter of the recharge.
     */
    public String operatorId = "";
    /**
     * Passed to ImageLoader in onCreate to fill the operator icon, which the confirm dialogs
     * reuse.
     */
    public String iconUrl = "";
    public String operatorLabel = "";
    /**
     * loadPlanDetails sets both values from the last operator JSON entry whose code equals the id.
     * onClick forwards them to PlanActivity as the operator-code and operator-name extras.
     */
    public String selectedOperator = "";
    public String selectedPlan = "";
    /**
     * loadOperatorDetails copies the same custinfo string into both fields. customerInfo is
     * substituted into the customer-info URL, and customerInfoValue is substituted into the
     * heavy-refresh URL.
     */
    public String customerInfo = "";
    public String customerInfoValue = "";
    /**
     * Bounds on the trimmed length of the number, both inclusive. onCreate replaces these defaults
     * with the matching operator's limits.
     */
    public int minNumberLength = 1;
    public int maxNumberLength = 16;
    /**
     * Amount bounds, applied by validateAmount: minAmount is allowed but maxAmount itself is
     * rejected. With the defaults, 1 and 99999.5 pass, while 0.5 and 100000 fail.
     */
    public int minAmount = 1;
    public int maxAmount = 100000;
    /**
     * Copied from the operator entry in onCreate.
     */
    public boolean enableFetchBill = false;
    /**
     * For each extra field, onCreate sets the enabled flag together with exactly one of dropdown
     * or textbox, taken from the operator entry. These flags decide which validators do any work
     * and which source submitPayment uses for each field.
     */
    public boolean field1Enabled = false;
    public boolean field1Dropdown = false;
    public boolean field1Textbox = false;
    public boolean field2Enabled = false;
    public boolean field2Dropdown = false;
    public boolean field2Textbox = false;
    public boolean field1Mandatory = false;
    public boolean field2Mandatory = false;
    /**
     * Set only when a field is a dropdown. The label is the hint of the pick list's search box,
     * and it is also the message shown when a mandatory pick is still empty.
     */
    public String field1Label = "";
    public String field2Label = "";
    /**
     * Each message is "invalid " followed by the operator's label for that input, built in
     * onCreate. The bare "invalid " remains when no operator entry matches.
     */
    public String numberErrorMsg = "invalid ";
    public String field1ErrorMsg = "invalid ";
    public String field2ErrorMsg = "invalid ";
    public String amountErrorMsg = "invalid ";
    /**
     * The wallet balance as a number. refreshBalance parses it from the session, and
     * showPaymentDialog compares it with the entered amount.
     */
    public double balance = 0;
    /**
     * Reset to "main" by every refreshBalance. The pay dialog's UPI path sends it as the type
     * query parameter of startUpiPayment.
     */
    public String activeScreen = "main";
    /**
     * Order id from the latest UPI deep-link reply. It stays "0" when the reply carries no
     * orderId, and onActivityResult passes it to verifyPaymentStatus.
     */
    public String pendingOrderId = "0";
    public String unusedCodeA = "0";
    public String unusedCodeB = "0";
    /**
     * Either "Wallet" or "UPI". showPaymentDialog sets it from the balance check and its row taps,
     * and the pay button reads it to choose the path.
     */
    public String paymentMode = "Wallet";
    /**
     * Names shown in the pick lists. loadFieldOneList and loadFieldTwoList rebuild them, and while
     * search text is present they hold only the filtered rows. Tapped positions index into
     * whatever list is current.
     */
    public ArrayList<String> fieldOneNames;
    public ArrayList<String> fieldTwoNames;
    public LinearLayout field1Layout, field2Layout;
    public EditText field1Input, field2Input;
    /**
     * These show the picked name for dropdown fields. validateDropFieldOne and
     * validateDropFieldTwo check them for emptiness.
     */
    public EditText dropFieldOne;
    public EditText dropFieldTwo;
    public ImageView icon;
    public TextView inputOp;
    public EditText searchField;
    /**
     * Rebound to the newest pick-list dialog's view. It shows the value of the entry that was
     * tapped.
     */
    public TextView ifscSelect;
    public TextView errorField1, errorField2;
    /**
     * Reassigned every time a pick-list dialog opens, so they always refer to the most recent
     * dialog.
     */
    public AlertDialog.Builder dialogBuilder;
    public ListView optionsListView;
    public ArrayAdapter<String> optionsAdapter;
    public LinearLayout showDropFieldOne, showDropFieldTwo;
    public Toolbar toolbar;
    public CoordinatorLayout coordinatorLayout;
    public AppPreferences session;
    public LocalStore localStore;
    /**
     * Created non-cancelable in onCreate and shared by every request. showProgress is called
     * before a request is sent, and the reply handlers call hideProgress.
     */
    public ProgressDialog progressDialog;
    public TextView marqueeText, balanceText;
    public TextView customerNameText, planStatusText, planNameText, planBalText, monthlyRechargeText, nextRechargeText;
    public Button rechargeButton;
    public EditText numberInput, amountInput;
    public TextView errorNumber, errorAmount;
    /**
     * The stored value of the picked entry, which is not its display name. submitPayment sends it
     * for dropdown fields. It stays null until a row is tapped.
     */
    public String field1Value, field2Value;
    /**
     * Set to this activity in onCreate. Dialogs, requesters and the network check all use it.
     */
    public Context context;
    /**
     * onCreate sets all three to this activity, so requests sent with pickCallback or
     * rechargeCallback report back to onRechargeResult or onResponse here.
     */
    public ActionListener pickCallback;
    public OperatorCallback rechargeCallback;
    public AmountCallback self;
    /**
     * Rebuilt from the session's operator JSON by every call to loadPlanDetails and
     * loadOperatorDetails.
     */
    public List<OperatorItem> operators;

    /**
     * Shows a dialog that searches and picks from the field-one entries of ContentStore for the
     * current operatorId. A tapped row writes its name into dropFieldOne and its value into
     * field1Value right away, so the buttons only close the dialog. Any exception is logged and no
     * dialog appears.
     */
    public void showFieldOneDialog(final Context context) {
        try {


            // The abc_unit layout supplies the search box, the list and the ifsc_select label that
            // the dialog uses.
            View view = View.inflate(context, R.layout.abc_unit, null);

            // The list is rebuilt before the adapter wraps it, so a filter left over from an
            // earlier dialog does not carry into this one.
            loadFieldOneList();
            ifscSelect = (TextView) view.findViewById(R.id.ifsc_select);

            optionsListView = (ListView) view.findViewById(R.id.banklist);


            // This adapter is set on the list first. Each keystroke then replaces it with a fresh
            // adapter over the new list.
            optionsAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, fieldOneNames);
            searchField = (EditText) view.findViewById(R.id.search_field);
            searchField.setHint(field1Label);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Clearing the search restores every name for the operator.
                    if (charSequence.length() == 0) {
                        loadFieldOneList();
                        optionsListView.setAdapter(new ArrayAdapter<>(DthActivity.this.context, android.R.layout.simple_list_item_1, fieldOneNames));

                    } else {
                        // The full list is reloaded before each filter, so deleting characters
                        // widens the result again. For example, with "Alpha" and "Beta", typing
                        // "a" keeps both because the match ignores case, "al" keeps only Alpha,
                        // and going back to "a" shows both again.
                        loadFieldOneList();
                        ArrayList<String> capturedOperators = new ArrayList<>(fieldOneNames.size());
                        for (int ix = 0; ix < fieldOneNames.size(); ix++) {
                            if (fieldOneNames.get(ix).toLowerCase().contains(charSequence.toString().toLowerCase()))
                                capturedOperators.add(fieldOneNames.get(ix));
                        }

                        // The field is pointed at the filtered list, so a row position passed to
                        // the item click matches the rows on screen.
                        fieldOneNames.clear();
                        fieldOneNames = capturedOperators;
                        optionsListView.setAdapter(new ArrayAdapter<>(DthActivity.this.context, android.R.layout.simple_list_item_1, fieldOneNames));
                    }
                    optionsAdapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            optionsListView.setAdapter(optionsAdapter);
            optionsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                    // The tapped row is matched back to ContentStore by display name, and the
                    // first matching entry wins. Two entries with the same name under different
                    // operators are told apart by the operator id.
                    if (ContentStore.fieldOneContents != null && ContentStore.fieldOneContents.size() > 0) {
                        for (int j = 0; j < ContentStore.fieldOneContents.size(); j++) {
                            if (!ContentStore.fieldOneContents.get(j).getId().equals(operatorId)) continue;
                            if (ContentStore.fieldOneContents.get(j).getName().equals(fieldOneNames.get(i))) {
                                // The name goes to the visible field, and the value goes to
                                // field1Value, which submitPayment sends.
                                dropFieldOne.setText(ContentStore.fieldOneContents.get(j).getName());
                                field1Value = ContentStore.fieldOneContents.get(j).getValue();
                                ifscSelect.setText(ContentStore.fieldOneContents.get(j).getValue());
                               break;
                            }
                        }
                    }


                }
            });
            // AlertDialog buttons dismiss the dialog by default, so both handlers are empty. The
            // pick has already been recorded when the row was tapped.
            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {


                        }
                    });
            AlertDialog alert = dialogBuilder.create();
            alert.show();

        } catch (Exception e) {
            // Failures are only logged, and the user gets no message.
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Works like showFieldOneDialog but for the second field. It reads fieldTwoContents and writes
     * dropFieldTwo, field2Value and fieldTwoNames.
     */
    public void showFieldTwoDialog(final Context context) {
        try {


            View view = View.inflate(context, R.layout.abc_unit, null);

            loadFieldTwoList();
            ifscSelect = (TextView) view.findViewById(R.id.ifsc_select);

            optionsListView = (ListView) view.findViewById(R.id.banklist);


            optionsAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, fieldTwoNames);
            searchField = (EditText) view.findViewById(R.id.search_field);
            searchField.setHint(field2Label);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length() == 0) {
                        loadFieldTwoList();
                        optionsListView.setAdapter(new ArrayAdapter<>(DthActivity.this.context, android.R.layout.simple_list_item_1, fieldTwoNames));

                    } else {
                        // As with field one, each keystroke filters the full reloaded list, so
                        // narrowing and widening both work.
                        loadFieldTwoList();
                        ArrayList<String> capturedOperators = new ArrayList<>(fieldTwoNames.size());
                        for (int ix = 0; ix < fieldTwoNames.size(); ix++) {
                            if (fieldTwoNames.get(ix).toLowerCase().contains(charSequence.toString().toLowerCase()))
                                capturedOperators.add(fieldTwoNames.get(ix));
                        }

                        fieldTwoNames.clear();
                        fieldTwoNames = capturedOperators;
                        optionsListView.setAdapter(new ArrayAdapter<>(DthActivity.this.context, android.R.layout.simple_list_item_1, fieldTwoNames));
                    }
                    optionsAdapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            optionsListView.setAdapter(optionsAdapter);
            optionsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                    // The first entry that has this operatorId and the tapped name wins, so
                    // entries with the same name under other operators are skipped.
                    if (ContentStore.fieldTwoContents != null && ContentStore.fieldTwoContents.size() > 0) {
                        for (int j = 0; j < ContentStore.fieldTwoContents.size(); j++) {
                            if (!ContentStore.fieldTwoContents.get(j).getId().equals(operatorId)) continue;
                            if (ContentStore.fieldTwoContents.get(j).getName().equals(fieldTwoNames.get(i))) {
                                dropFieldTwo.setText(ContentStore.fieldTwoContents.get(j).getName());
                                field2Value = ContentStore.fieldTwoContents.get(j).getValue();
                                ifscSelect.setText(ContentStore.fieldTwoContents.get(j).getValue());
                                break;
                            }
                        }
                    }


                }
            });
            dialogBuilder = new AlertDialog.Builder(context)
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {


                        }
                    });
            AlertDialog alert = dialogBuilder.create();
            alert.show();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Rebuilds fieldOneNames from the field-one entries whose id equals operatorId, keeping store
     * order.
     */
    public final void loadFieldOneList() {

        // A new list is built each time, so a filtered list held elsewhere is not changed. A null
        // or empty store leaves an empty list, never null.
        fieldOneNames = new ArrayList<>();
        if (ContentStore.fieldOneContents != null && ContentStore.fieldOneContents.size() > 0) {
            // j counts the names added so far, so add(j, ...) appends. For example, ids [X, Y, X]
            // with names [a, b, c] and operatorId X give [a, c].
            int j = 0;
            for (int i = 0; i < ContentStore.fieldOneContents.size(); i++) {
                if (ContentStore.fieldOneContents.get(i).getId().equals(operatorId)) {
                    fieldOneNames.add(j, ContentStore.fieldOneContents.get(i).getName());
                    j++;
                }
            }
        }

    }

    /**
     * Same as loadFieldOneList, for fieldTwoContents and fieldTwoNames.
     */
    public final void loadFieldTwoList() {

        fieldTwoNames = new ArrayList<>();
        if (ContentStore.fieldTwoContents != null && ContentStore.fieldTwoContents.size() > 0) {
            int j = 0;
            for (int i = 0; i < ContentStore.fieldTwoContents.size(); i++) {
                if (ContentStore.fieldTwoContents.get(i).getId().equals(operatorId)) {
                    fieldTwoNames.add(j, ContentStore.fieldTwoContents.get(i).getName());
                    j++;
                }
            }
        }

    }

    /**
     * Dismisses only when the dialog is showing, so several handlers can call this for one
     * request.
     */
    public final void hideProgress() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Posts the recharge to RECHARGE_URL with the API token, number, operator code, amount and
     * both field values. The reply goes to pickCallback, which is this activity.
     */
    public final void submitRecharge(String number, String amount, String code, String field1, String field2) {
        try {
            if (NetworkUtil.NetworkHelper.isConnected(context)) {
                // The progress dialog stays up until a reply handler calls hideProgress.
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenKey, session.getApiToken());
                params.put(AppConstants.mobileParam, number);
                params.put(AppConstants.operatorParam, code);
                params.put(AppConstants.amountParam, amount);
                params.put(AppConstants.field1Key, field1);
                params.put(AppConstants.field2Key, field2);
                params.put(AppConstants.formatParam, AppConstants.jsonKey);
                PostRequester.getInstance(context).sendRequest(pickCallback, AppConstants.RECHARGE_URL, params);
            } else {
                new SweetAlertDialog(context, 3).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG + "  oRC");
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Re-reads the session balance into balance and balanceText, and resets activeScreen to
     * "main".
     */
    public void refreshBalance() {
        try {
            activeScreen = "main";
            // If the stored balance does not parse, for example when it is empty, both balance and
            // the text keep their earlier values.
            balance = Double.parseDouble(session.getBalance());
            balanceText.setText(AppConstants.rupeeSymbolText + Double.valueOf(session.getBalance()));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Forces the soft keyboard visible, but only when the view actually takes focus.
     */
    public final void focusView(View current) {
        if (current.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Parses the operator JSON from the session, finds the custinfo for providerCode, and shows or
     * hides the customer-info and heavy-refresh buttons. It returns customerInfo, or "" when the
     * list is empty or the parse fails.
     */
    public final String loadOperatorDetails(String providerCode) {
        try {
            operators = new ArrayList<>();
            // A string of length 0 or 1 is not parsed. Any entry missing operator, code, custinfo
            // or plan throws, the exception is logged, and "" is returned.
            if (session.getOperatorsJson().length() > 1) {
                JSONArray array = new JSONArray(session.getOperatorsJson());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    OperatorItem item = new OperatorItem();
                    item.setOperatorName(object.getString("operator"));
                    item.setCode(object.getString("code"));
                    item.setCustomerInfo(object.getString("custinfo"));
                    item.setPlan(object.getString("plan"));
                    operators.add(item);
                }
            }

            if (operators.size() > 0 && operators != null) {
                for (int i = 0; i < operators.size(); i++) {
                    // The loop has no break, so the last matching entry with a non-empty custinfo
                    // wins. customerInfo is not cleared first, so when nothing matches it keeps
                    // its earlier value, which is "" on the first call.
                    if (operators.get(i).getCode().equals(providerCode) && operators.get(i).getCustomerInfo().length() > 0) {
                        customerInfo = operators.get(i).getCustomerInfo();
                        customerInfoValue = operators.get(i).getCustomerInfo();
                    }

                }
                // INVISIBLE keeps the customer-info button's space in the layout, while GONE
                // removes the heavy-refresh button completely.
                if (customerInfo.length() > 0) {
                    findViewById(R.id.mdi_customerinfo).setVisibility(View.VISIBLE);
                    findViewById(R.id.mdi_dthheavy).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.mdi_customerinfo).setVisibility(View.INVISIBLE);
                    findViewById(R.id.mdi_dthheavy).setVisibility(View.GONE);
                }
                return customerInfo;
            } else {
                // With no operators parsed, the buttons keep their layout visibility and only
                // customerInfo is cleared.
                customerInfo = "";
                return "";
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG);
            AppLogger.getInstance().logException(e);
        }
        return "";
    }

    /**
     * Parses the same session operator JSON and records the plan and code for providerCode. It
     * shows the plan button only when both are non-empty.
     */
    public final void loadPlanDetails(String providerCode) {
        try {
            operators = new ArrayList<>();
            if (session.getOperatorsJson().length() > 1) {
                JSONArray array = new JSONArray(session.getOperatorsJson());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    OperatorItem item = new OperatorItem();
                    item.setOperatorName(object.getString("operator"));
                    item.setCode(object.getString("code"));
                    item.setCustomerInfo(object.getString("custinfo"));
                    item.setPlan(object.getString("plan"));
                    operators.add(item);
                }
            }

            if (operators.size() > 0 && operators != null) {
                for (int i = 0; i < operators.size(); i++) {
                    // The last entry whose code matches wins, even if its plan is empty. A match
                    // can therefore clear selectedPlan and hide the plan button.
                    if (operators.get(i).getCode().equals(providerCode)) {
                        selectedPlan = operators.get(i).getPlan();
                        selectedOperator = operators.get(i).getCode();
                    }

                }

                // For example, code "X1" with plan "" sets selectedOperator to "X1" and
                // selectedPlan to "", so the plan button is made INVISIBLE.
                if (selectedOperator.length() > 0 && selectedPlan.length() > 0) {
                    findViewById(R.id.mdi_dthplan).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.mdi_dthplan).setVisibility(View.INVISIBLE);
                }
            } else {
                selectedOperator = "";
                selectedPlan = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Shows the progress dialog only if it is not already up, so a second request does not stack
     * another.
     */
    public final void showProgress() {
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    /**
     * Sends a GET-style info request to a fully built URL with no extra parameters. The reply goes
     * to rechargeCallback, which is this activity.
     */
    public final void fetchCustomerInfo(String url) {
        try {
            if (NetworkUtil.NetworkHelper.isConnected(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                HashMap<String, String> params = new HashMap<>();
                // The parameter map is empty because onClick has already placed the token, number
                // and operator into the URL.
                InfoRequester.getInstance(context).send(rechargeCallback, url, params);
            } else {
                new SweetAlertDialog(context, 3).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG + "  oRC");
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Same flow as fetchCustomerInfo, but through HeavyRequester, for the heavy-refresh URL built
     * in onClick.
     */
    public final void fetchDthHeavy(String url) {
        try {
            if (NetworkUtil.NetworkHelper.isConnected(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                HashMap<String, String> params = new HashMap<>();
                HeavyRequester.getInstance(context).send(rechargeCallback, url, params);
            } else {
                new SweetAlertDialog(context, 3).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG + "  oRC");
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Asks the server for a UPI payment link. It posts the amount as a multipart form field to a
     * URL that carries the token, format, type and mode, and enqueues the call on OkHttp's own
     * thread.
     */
    public void startUpiPayment(AppPreferences session, String type, String mode, String amount) {
        try {
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            showProgress();
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();
            MediaType mediaType = MediaType.parse("text/plain");
            // The amount goes in the form body, while type and mode travel as query parameters on
            // the URL.
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("TXN_AMOUNT", amount)
                    .build();
            // The token and type are joined into the URL as they are, without encoding.
            String loadUrl =
                    AppConstants.paytmUpiIntentUrl
                            + AppConstants.apiTokenKey + "=" + session.getApiToken() + "&format=json&type=" + type +
                            "&mode=" + mode;

            if (AppConstants.isEnabled) Log.e("U", loadUrl.toString());
            Request request = new Request.Builder()
                    .url(loadUrl)
                    .method("POST", body)
                    .build();
            // OkHttp runs these callbacks off the main thread, so any dialog is posted to the main
            // looper before it is shown.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The progress dialog is hidden first, so the user is not left waiting after a
                    // network error.
                    hideProgress();
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            new SweetAlertDialog(context, 3).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.server)).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response)  {
                    try {
                        hideProgress();
                        if (AppConstants.isEnabled) Log.e("R", response.toString());

                        ResponseBody responseBody = response.body();
                        // A non-2xx reply is turned into an exception and caught just below. The
                        // user sees the server error dialog.
                        if (!response.isSuccessful()) {
                            throw new IOException("Unexpected code " + response);
                        }
                        String body;
                        // A successful reply with no body hides the progress dialog and shows
                        // nothing else.
                        if (responseBody != null) {
                            body = responseBody.string();
                            handlePaymentResponse(body);
                        }

                    } catch (Exception e) {
                        // Parse and I/O errors are wrapped and sent to onFailure, so every failure
                        // in this handler ends in the same server-error dialog.
                        onFailure(call, new IOException(e));
                    }

                }
            });

        } catch (Exception e) {
            hideProgress();
            AppLogger.getInstance().logMessage(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Moves to the main thread, because startUpiPayment calls this from OkHttp's thread. There it
     * parses the reply and opens a UPI app chooser.
     */
    public void handlePaymentResponse(final String response) {
        try {
            // Exceptions inside the posted runnable are logged there. The outer catch only covers
            // posting the runnable.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        hideProgress();
                        if (AppConstants.isEnabled) Log.e("R", response.toString());

                        // statuscode must be exactly "SUCCESS" to continue. If it is missing,
                        // statusStr stays "" and the else branch shows the error dialog, with "0"
                        // as the text when status is also missing.
                        JSONObject jsObj = new JSONObject(response);
                        String statusStr = "";
                        if (jsObj.has("statuscode")) statusStr = jsObj.getString("statuscode");
                        String statusMsg = "0";
                        if (jsObj.has("status")) statusMsg = jsObj.getString("status");
                        if (statusStr.equals("SUCCESS")) {
                            if (jsObj.has("paytmintent_response")) {
                                // Three levels are JSON held as strings: the response field, its
                                // body, and deepLinkInfo. Each is parsed again with new
                                // JSONObject.
                                JSONObject upiResponse = new JSONObject(jsObj.getString("paytmintent_response"));
                                JSONObject body = new JSONObject(upiResponse.getString("body"));
                                JSONObject info = new JSONObject(body.getString("deepLinkInfo"));
                                String deepLink = "upi://pay";
                                if (info.has("deepLink")) deepLink = info.getString("deepLink");
                                // The order id is stored before the chooser opens, because
                                // onActivityResult needs it once the UPI app returns.
                                pendingOrderId = info.has("orderId") ? info.getString("orderId") : "0";

                                // An empty deepLink from the server skips the chooser, so nothing
                                // more happens.
                                if (!deepLink.isEmpty()) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(deepLink));
                                    Intent chooser = Intent.createChooser(intent, "Pay with...");
                                    // A chooser is used so the user can pick a UPI app. The result
                                    // comes back to onActivityResult under the same request code.
                                    startActivityForResult(chooser, 4400, null);

                                }
                            }
                        } else {
                            // A SUCCESS reply without the intent-response key shows no dialog at
                            // all. Only a status other than SUCCESS reaches this dialog.
                            new SweetAlertDialog(context, 3).setTitleText(statusStr).setContentText(statusMsg).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().logException(e);

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logException(e);

        }
    }

    /**
     * Shows a custom dialog to choose between wallet and UPI, based on whether the wallet balance
     * covers the entered amount. Its pay button then runs the chosen path.
     */
    @SuppressLint("SetTextI18n")
    public final void showPaymentDialog() {
        try {

            final Dialog payDialog = new Dialog(context);
            payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            payDialog.setCancelable(true);
            Objects.requireNonNull(payDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            payDialog.setContentView(R.layout.pay_alert);
            ((TextView) payDialog.findViewById(R.id.wallet_balance)).setText(balanceText.getText().toString().trim());
           // For example, with balance 50 and amount 100, the wallet row is marked off and UPI is
           // preselected, and no wallet listener is added, so UPI cannot be changed back. With
           // balance 200 and amount 100, wallet is preselected and both rows can be tapped. A
           // non-numeric amount throws, and the dialog is not shown.
           if (balance < Double.parseDouble(amountInput.getText().toString().trim())) {
                payDialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                payDialog.findViewById(R.id.low_balance).setVisibility(View.VISIBLE);
                paymentMode = "UPI";
                payDialog.findViewById(R.id.upi_select).setVisibility(View.VISIBLE);
            } else {
                payDialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                payDialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
                paymentMode = "Wallet";
               payDialog.findViewById(R.id.upi_select).setVisibility(View.INVISIBLE);
                payDialog.findViewById(R.id.wallet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payDialog.findViewById(R.id.upi_select).setVisibility(View.INVISIBLE);
                        payDialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                        paymentMode = "Wallet";
                    }
                });

            }
            ((TextView) payDialog.findViewById(R.id.upi_balance)).setText("₹ " + amountInput.getText().toString().trim());
            // The UPI row is always tappable and switches the mode to UPI.
            payDialog.findViewById(R.id.upi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payDialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                    payDialog.findViewById(R.id.upi_select).setVisibility(View.VISIBLE);
                    paymentMode = "UPI";

                }
            });
            // The dialog closes first. Wallet then submits directly, because the pay dialog itself
            // served as confirmation, while UPI asks once more with a confirm dialog.
            payDialog.findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payDialog.dismiss();
                    if (paymentMode.equals("Wallet")) submitPayment();
                    else if (paymentMode.equals("UPI")) {
                        // Cancelling this confirm dialog also clears the number and amount, as the
                        // main confirm dialog does.
                        new ConfirmDialog.Builder(DthActivity.this)
                                .setIcon(icon.getDrawable())
                                .setTitle(AppConstants.rupeeSymbolText + amountInput.getText().toString().trim())
                                .setSubtitle(operatorCode)
                                .setNumber(numberInput.getText().toString().trim())
                                .setCancelColor(R.color.red)
                                .setCancelText(getResources().getString(R.string.cancel))
                                .setNegativeListener(new ConfirmDialog.CancelListener() {
                                    @Override
                                    public void onCancel(View buttonView, Dialog dialog) {
                                        dialog.dismiss();
                                        numberInput.setText("");
                                        amountInput.setText("");
                                    }

                                }).setConfirmText(getResources().getString(R.string.Continue)).setConfirmColor(R.color.green).setPositiveListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(View buttonView, Dialog dialog) {
                                dialog.dismiss();
                                // activeScreen is sent as the type and "upi" as the mode. The
                                // amount is read again when Continue is tapped.
                                startUpiPayment(session, activeScreen, "upi", amountInput.getText().toString().trim());

                            }
                        }).build().show();

                    }
                }
            });
            payDialog.show();
        } catch (Exception e) {
            AppLogger.getInstance().logMessage(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Checks the trimmed amount against minAmount (allowed) and maxAmount (rejected). It shows
     * errorAmount and focuses the field when the check fails.
     */
    public final boolean validateAmount() {
        try {

            // For example, with minAmount 10 and maxAmount 5000, "9" fails, "10" passes and "5000"
            // fails.
            if (Double.parseDouble(amountInput.getText().toString().trim()) < Double.parseDouble(Integer.toString(minAmount))) {
                errorAmount.setText(amountErrorMsg);
                errorAmount.setVisibility(View.VISIBLE);
                focusView(amountInput);
                return false;
            } else if (Double.parseDouble(amountInput.getText().toString().trim()) >= Double.parseDouble(Integer.toString(maxAmount))) {
                errorAmount.setText(amountErrorMsg);
                errorAmount.setVisibility(View.VISIBLE);
                focusView(amountInput);
                return false;
            } else
                errorAmount.setVisibility(View.GONE);
        } catch (Exception e) {
            // Empty or non-numeric text throws NumberFormatException. It lands here, shows the
            // error message and returns false.
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG + "  validateAmount");
            AppLogger.getInstance().logException(e);
            errorAmount.setText(amountErrorMsg);
            errorAmount.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    /**
     * Asks the server to confirm a UPI payment. It sends a request carrying the order id and the
     * UPI app's returned data, and the reply goes to rechargeCallback.
     */
    public final void verifyPaymentStatus(String orderId, String response) {
        try {
            if (NetworkUtil.NetworkHelper.isConnected(context)) {
                progressDialog.setMessage(getString(R.string.msg_verifying_status));
                showProgress();
                String orderResponse = response;
                // A null response becomes the text "null", so the URL always has a value to
                // encode.
                if (orderResponse == null) orderResponse = "null";
                HashMap<String, String> params = new HashMap<>();
                // Only the UPI app's response is URL-encoded, in UTF-8. The order id is appended
                // as it is.
                String url = AppConstants.paytmCallbackUrl + orderId + AppConstants.paytmResponseParam + URLEncoder.encode(orderResponse, "UTF-8");
                GetRequester.getInstance(context).request(rechargeCallback, url, params);
            } else {
                new SweetAlertDialog(context, 3).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();

            }
        } catch (Exception e) {
            AppLogger.getInstance().logMessage(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Checks the trimmed number length against minNumberLength and maxNumberLength, both
     * inclusive. For example, with both set to 10, nine characters fail and ten pass.
     */
    public final boolean validateNumber() {
        try {
            // On failure, errorNumber shows numberErrorMsg, the field takes focus, and false is
            // returned.
            if (numberInput.getText().toString().trim().length() < minNumberLength) {
                errorNumber.setText(numberErrorMsg);
                errorNumber.setVisibility(View.VISIBLE);
                focusView(numberInput);

                return false;
            } else if (numberInput.getText().toString().trim().length() > maxNumberLength) {
                errorNumber.setText(numberErrorMsg);
                errorNumber.setVisibility(View.VISIBLE);
                focusView(numberInput);

                return false;
            } else {
                // A valid number hides the error and still takes focus.
                errorNumber.setVisibility(View.GONE);
                focusView(numberInput);

            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG + "  validateNumber");
            AppLogger.getInstance().logException(e);
        }

        return true;
    }

    /**
     * Collects the form values and calls submitRecharge once. A dropdown field sends its stored
     * value, a textbox field sends its trimmed text, and a disabled field sends "".
     */
    @SuppressLint("SetTextI18n")
    public void submitPayment() {
        try {

            String serviceNumber, serviceAmount, serviceCode, srF1key, srF2key;
            // For example, with field one a dropdown whose picked value is "v1" and field two
            // disabled, the field1Enabled branch sends field1 "v1" and field2 "".
            if (field1Enabled && field2Enabled) {
                if (field1Dropdown && field2Dropdown) {
                    serviceNumber = numberInput.getText().toString().trim();
                    serviceAmount = amountInput.getText().toString().trim();
                    serviceCode = operatorId;
                    srF1key = field1Value;
                    srF2key = field2Value;
                    submitRecharge(serviceNumber, serviceAmount, serviceCode, srF1key, srF2key);

                } else if (field1Dropdown && field2Textbox) {
                    serviceNumber = numberInput.getText().toString().trim();
                    serviceAmount = amountInput.getText().toString().trim();
                    serviceCode = operatorId;
                    srF1key = field1Value;
                    srF2key = field2Input.getText().toString().trim();
                    submitRecharge(serviceNumber, serviceAmount, serviceCode, srF1key, srF2key);

                } else if (field1Textbox && field2Dropdown) {
                    serviceNumber = numberInput.getText().toString().trim();
                    serviceAmount = amountInput.getText().toString().trim();
                    serviceCode = operatorId;
                    srF1key = field1Input.getText().toString().trim();
                    srF2key = field2Value;
                    submitRecharge(serviceNumber, serviceAmount, serviceCode, srF1key, srF2key);

                } else if (field1Textbox && field2Textbox) {
                    serviceNumber = numberInput.getText().toString().trim();
                    serviceAmount = amountInput.getText().toString().trim();
                    serviceCode = operatorId;
                    srF1key = field1Input.getText().toString().trim();
                    srF2key = field2Input.getText().toString().trim();
                    submitRecharge(serviceNumber, serviceAmount, serviceCode, srF1key, srF2key);

                }
            } else if (field1Enabled) {
                // When field one is enabled on its own, field two is sent as "". The final else
                // also sends both fields empty if neither type flag is set.
                if (field1Textbox) {
                    serviceNumber = numberInput.getText().toString().trim();
                    serviceAmount = amountInput.getText().toString().trim();
                    serviceCode = operatorId;
                    srF1key = field1Input.getText().toString().trim();
                    srF2key = "";
                    submitRecharge(serviceNumber, serviceAmount, serviceCode, srF1key, srF2key);
                } else if (field1Dropdown) {
                    serviceNumber = numberInput.getText().toString().trim();
                    serviceAmount = amountInput.getText().toString().trim();
                    serviceCode = operatorId;
                    srF1key = field1Value;
                    srF2key = "";
                    submitRecharge(serviceNumber, serviceAmount, serviceCode, srF1key, srF2key);
                } else {
                    serviceNumber = numberInput.getText().toString().trim();
                    serviceAmount = amountInput.getText().toString().trim();
                    serviceCode = operatorId;
                    srF1key = "";
                    srF2key = "";
                    submitRecharge(serviceNumber, serviceAmount, serviceCode, srF1key, srF2key);
                }
            } else if (field2Enabled) {
                if (field2Textbox) {
                    serviceNumber = numberInput.getText().toString().trim();
                    serviceAmount = amountInput.getText().toString().trim();
                    serviceCode = operatorId;
                    srF1key = "";
                    srF2key = field2Input.getText().toString().trim();
                    submitRecharge(serviceNumber, serviceAmount, serviceCode, srF1key, srF2key);
                } else if (field2Dropdown) {
                    serviceNumber = numberInput.getText().toString().trim();
                    serviceAmount = amountInput.getText().toString().trim();
                    serviceCode = operatorId;
                    srF1key = "";
                    srF2key = field2Value;
                    submitRecharge(serviceNumber, serviceAmount, serviceCode, srF1key, srF2key);

                } else {
                    serviceNumber = numberInput.getText().toString().trim();
                    serviceAmount = amountInput.getText().toString().trim();
                    serviceCode = operatorId;
                    srF1key = "";
                    srF2key = "";
                    submitRecharge(serviceNumber, serviceAmount, serviceCode, srF1key, srF2key);
                }
            } else {
                // With neither field enabled, only the number, amount and operatorId carry data.
                serviceNumber = numberInput.getText().toString().trim();
                serviceAmount = amountInput.getText().toString().trim();
                serviceCode = operatorId;
                srF1key = "";
                srF2key = "";
                submitRecharge(serviceNumber, serviceAmount, serviceCode, srF1key, srF2key);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fails with an alert when operatorId is null, which happens when the intent lacks the
     * opCodeKey extra, or when it is empty.
     */
    public final boolean validateOperator() {
        try {
            // The null check comes first, so equals is never called on null.
            if (operatorId == null || operatorId.equals("")) {


                new SweetAlertDialog(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(context.getResources().getString(R.string.select_op_again)).show();

                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG + "  validateOP");
            AppLogger.getInstance().logException(e);
            return false;
        }
        return true;
    }

    /**
     * Applies only to textbox fields. A field that is not mandatory passes even when empty.
     */
    public final boolean validateField1() {
        if (!field1Textbox) return true;
        try {
            // A mandatory field needs at least one character left after trimming, so an input of
            // only spaces fails.
            if (field1Mandatory) {
                if (field1Input.getText().toString().trim().length() < 1) {
                    errorField1.setText(field1ErrorMsg);
                    errorField1.setVisibility(View.VISIBLE);
                    focusView(field1Input);
                    return false;
                } else {
                    errorField1.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG + " VTO");
            AppLogger.getInstance().logException(e);
            return false;
        }
        return true;
    }

    /**
     * Same rule as validateField1, for the second text box.
     */
    public final boolean validateField2() {
        if (!field2Textbox) return true;
        try {
            if (field2Mandatory) {
                if (field2Input.getText().toString().trim().length() < 1) {
                    errorField2.setText(field2ErrorMsg);
                    errorField2.setVisibility(View.VISIBLE);
                    focusView(field2Input);
                    return false;
                } else {
                    errorField2.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG + " VDT");
            AppLogger.getInstance().logException(e);
            return false;
        }
        return true;
    }

    /**
     * Fills the amount from another screen's callback and moves the cursor to the end. setText
     * triggers InputWatcher, which validates the amount and relabels the button. A null or empty
     * displayValue changes nothing.
     */
    @Override
    public void setAmount(String displayValue, String returnValue, String extraMessage) {
        try {
            if (displayValue != null && displayValue.length() > 0) {
                amountInput.setText(displayValue);
                amountInput.setSelection(amountInput.length());
                focusView(amountInput);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Applies only to mandatory dropdown fields. It checks the visible picked name in
     * dropFieldOne, not field1Value, and uses field1Label as the alert text.
     */
    public final boolean validateDropFieldOne() {
        if (!field1Dropdown) return true;
        try {
            if (field1Mandatory) {
                if (dropFieldOne.getText().toString().trim().length() < 1) {
                    new SweetAlertDialog(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(field1Label).show();
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG + " VDO");
            AppLogger.getInstance().logException(e);
            return false;
        }
        return true;
    }

    /**
     * Same rule as validateDropFieldOne, for dropFieldTwo and field2Label.
     */
    public final boolean validateDropFieldTwo() {
        if (!field2Dropdown) return true;
        try {
            if (field2Mandatory) {
                if (dropFieldTwo.getText().toString().trim().length() < 1) {
                    new SweetAlertDialog(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(field2Label).show();
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG + " VDT");
            AppLogger.getInstance().logException(e);
            return false;
        }
        return true;
    }

    /**
     * After the UPI app returns, starts status verification for pendingOrderId whatever the
     * resultCode is, including when the user cancelled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // 4400 is the request code of the UPI app chooser
            if (requestCode == 4400) {
                // The intent's data string carries the UPI app's response. When no intent comes
                // back, the text "null" is sent instead.
                if (data != null)
                    verifyPaymentStatus(pendingOrderId, data.getDataString());
                else
                    verifyPaymentStatus(pendingOrderId, "null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG + "  oAR");
            AppLogger.getInstance().logException(e);
        }

    }

    /**
     * Dispatches every click registered in onCreate by view id. Each case has its own try block,
     * so one failing action does not stop the others from being logged separately.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                // The pick lists open only when their ContentStore list has entries.
                case R.id.search:
                    try {


                        if (ContentStore.fieldOneContents != null && ContentStore.fieldOneContents.size() > 0)
                            showFieldOneDialog(context);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.search_two:
                    try {

                        if (ContentStore.fieldTwoContents != null && ContentStore.fieldTwoContents.size() > 0)
                            showFieldTwoDialog(context);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Builds the heavy-refresh URL from the session template by replacing the token,
                // number and operator placeholders, then encodes spaces as %20. The keyboard is
                // hidden even when the number fails validation.
                case R.id.mdi_dthheavy: {
                    try {

                        // replaceAll treats each placeholder key as a regular expression, and in
                        // the replacement text the characters $ and \ have special meaning.
                        if (validateNumber())
                            fetchDthHeavy(AppConstants.rechargesSiteUrl + session.getHeavyTemplate()
                                    .replaceAll(AppConstants.mplanTokenKey, session.getApiToken())
                                    .replaceAll(AppConstants.mplanNumberKey, numberInput.getText().toString().trim())
                                    .replaceAll(AppConstants.mplanOperatorParamKey, customerInfoValue).replaceAll(" ", "%20"));

                        // The amount field's window token is used to close the keyboard, whichever
                        // field has focus.
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().logMessage(TAG);
                        AppLogger.getInstance().logException(e);
                    }

                }
                break;
                // Same as the heavy-refresh case, but with the customer-info template and
                // customerInfo as the operator value.
                case R.id.mdi_customerinfo: {
                    try {
                        if (validateNumber())
                            fetchCustomerInfo(AppConstants.rechargesSiteUrl + session.getCustomerInfoTemplate()
                                    .replaceAll(AppConstants.mplanTokenKey, session.getApiToken())
                                    .replaceAll(AppConstants.mplanNumberKey, numberInput.getText().toString().trim())
                                    .replaceAll(AppConstants.mplanOperatorParamKey, customerInfo).replaceAll(" ", "%20"));
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().logMessage(TAG + "  mdi_clipboard_account");
                        AppLogger.getInstance().logException(e);
                    }


                }
                break;

                // Opens PlanActivity for this number and operator with a slide transition,
                // provided the number passes validation.
                case R.id.mdi_dthplan: {
                    try {
                        if (validateNumber()) {
                            // selectedOperator and selectedPlan come from loadPlanDetails, which
                            // onCreate ran.
                            Intent intent = new Intent(context, PlanActivity.class);
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.dthTypeKey);
                            intent.putExtra(AppConstants.opCodeKey, selectedOperator);
                            intent.putExtra(AppConstants.opNameKey, selectedPlan);
                            intent.putExtra(AppConstants.inputNumberKey, numberInput.getText().toString().trim());
                            ((Activity) context).startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }

                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().logMessage(TAG + "  mdi_clipboard_account");
                        AppLogger.getInstance().logException(e);
                    }

                }
                break;

                // The validators run in this order and stop at the first failure, so only one
                // error shows. For example, a valid number with an empty mandatory dropdown shows
                // the field-one alert and never checks the amount.
                case R.id.recharge: {
                    try {

                        if (validateOperator() && validateNumber()
                                && validateDropFieldOne() && validateField1()
                                && validateDropFieldTwo() && validateField2()
                                && validateAmount()) {

                            // When the session's app status is "true" and the payment mode is
                            // enabled, the wallet/UPI dialog is used. Otherwise a single confirm
                            // dialog leads straight to submitPayment.
                            if (session.getAppStatus().equals("true") && session.hasPaymentMode("paytm"))
                                showPaymentDialog();
                            else {
                                new ConfirmDialog.Builder(this)
                                        .setIcon(icon.getDrawable())
                                        .setTitle(AppConstants.rupeeSymbolText + amountInput.getText().toString().trim())
                                        .setSubtitle(operatorCode)
                                        .setNumber(numberInput.getText().toString().trim())
                                        .setCancelColor(R.color.red)
                                        .setCancelText(getResources().getString(R.string.cancel))
                                        .setNegativeListener(new ConfirmDialog.CancelListener() {
                                            @Override
                                            public void onCancel(View buttonView, Dialog dialog) {
                                                // Cancelling clears the number and amount, so the
                                                // user starts over.
                                                dialog.dismiss();
                                                numberInput.setText("");
                                                amountInput.setText("");
                                            }

                                        })
                                        .setConfirmText(getResources().getString(R.string.Continue))
                                        .setConfirmColor(R.color.green)
                                        .setPositiveListener(new ConfirmDialog.ConfirmListener() {
                                            @Override
                                            public void onConfirm(View buttonView, Dialog dialog) {
                                                dialog.dismiss();
                                                submitPayment();

                                            }
                                        }).build().show();
                            }

                        }

                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().logMessage(TAG + "  rechclk()");
                        AppLogger.getInstance().logException(e);
                    }
                }
                break;


            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG + "  onClk");
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Sets up the screen. The content view must be set before the operator extras are read,
     * because loadPlanDetails and loadOperatorDetails call findViewById. The session must exist
     * before those calls as well.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The keyboard is requested hidden before the window content exists. focusView later
        // overrides this for the number field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth);
        context = this;
        pickCallback = this;
        rechargeCallback = this;
        self = this;
        // Publishes this activity through a static field of AppConstants.
        AppConstants.cachedPlanDetailStore = this;
        session = new AppPreferences(context);
        localStore = new LocalStore(context);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        try {
            // Extras are cast to String. Absent keys give null, and a null operatorId later fails
            // validateOperator.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                serviceType = (String) extras.get(AppConstants.typeParamKey);
                operatorId = (String) extras.get(AppConstants.opCodeKey);
                iconUrl = (String) extras.get(AppConstants.opIconKey);
                operatorCode = (String) extras.get(AppConstants.opNameKey);
                // Plan lookup runs before the customer-info lookup. Both parse the session
                // operator JSON separately.
                loadPlanDetails(operatorId);
                loadOperatorDetails(operatorId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG);
            AppLogger.getInstance().logException(e);
        }
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorprepaid);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.TITLE_DTH_HOME));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        marqueeText = (TextView) findViewById(R.id.marqueetext);
        marqueeText.setSingleLine(true);
        marqueeText.setText(Html.fromHtml(session.getMarqueeText()));
        marqueeText.setSelected(true);
        balanceText = (TextView) findViewById(R.id.balance);
        // Runs after balanceText is bound, because refreshBalance writes into it.
        refreshBalance();
        icon = (ImageView) findViewById(R.id.icon);
        ImageLoader.load(icon, iconUrl, null);
        inputOp = (TextView) findViewById(R.id.input_op);
        inputOp.setText(operatorCode);
        numberInput = (EditText) findViewById(R.id.input_number);
        // focusView runs again at the end of onCreate, after all views are bound.
        focusView(numberInput);
        errorNumber = (TextView) findViewById(R.id.errorNumber);
        amountInput = (EditText) findViewById(R.id.input_amount);
        errorAmount = (TextView) findViewById(R.id.errorinputAmount);
        rechargeButton = (Button) findViewById(R.id.recharge);
        findViewById(R.id.recharge).setOnClickListener(this);
        findViewById(R.id.mdi_customerinfo).setOnClickListener(this);
        findViewById(R.id.mdi_dthplan).setOnClickListener(this);
        findViewById(R.id.mdi_dthheavy).setOnClickListener(this);
        // Each watcher keeps its own view and dispatches on that view's id in onTextChanged.
        numberInput.addTextChangedListener(new InputWatcher(numberInput));
        amountInput.addTextChangedListener(new InputWatcher(amountInput));
        customerNameText = (TextView) findViewById(R.id.CustomerName);
        planStatusText = (TextView) findViewById(R.id.planstatus);
        planNameText = (TextView) findViewById(R.id.planname);
        planBalText = (TextView) findViewById(R.id.planbal);
        monthlyRechargeText = (TextView) findViewById(R.id.planmonthlyrecharge);
        nextRechargeText = (TextView) findViewById(R.id.nextrechargedate);
        focusView(numberInput);

        try {
            // The view lookups for both extra fields come before the operator loop, because each
            // branch shows or hides these views.
            showDropFieldOne = (LinearLayout) findViewById(R.id.show_drop_field_one);
            dropFieldOne = (EditText) findViewById(R.id.drop_field_one);
            findViewById(R.id.search).setOnClickListener(this);
            field1Layout = (LinearLayout) findViewById(R.id.field1);
            field1Input = (EditText) findViewById(R.id.input_field1);
            errorField1 = (TextView) findViewById(R.id.errorinputfield1);

            showDropFieldTwo = (LinearLayout) findViewById(R.id.show_drop_field_two);
            dropFieldTwo = (EditText) findViewById(R.id.drop_field_two);
            findViewById(R.id.search_two).setOnClickListener(this);
            field2Layout = (LinearLayout) findViewById(R.id.field2);
            field2Input = (EditText) findViewById(R.id.input_field2);
            errorField2 = (TextView) findViewById(R.id.errorinputfield2);

            // Each ContentStore operator whose provider code equals operatorId and whose isenabled
            // is "true" applies its settings. There is no break, so the last such entry wins.
            if (ContentStore.operatorList != null && ContentStore.operatorList.size() > 0) {
                for (int j = 0; j < ContentStore.operatorList.size(); j++) {
                    // When no entry matches, the default length and amount ranges stay in place
                    // and both extra fields keep their layout visibility.
                    if (ContentStore.operatorList.get(j).getProvidercode().equals(operatorId) && ContentStore.operatorList.get(j).getIsenabled().equals("true")) {
                        numberInput.setHint(ContentStore.operatorList.get(j).getMnlabel());
                        minNumberLength = ContentStore.operatorList.get(j).getMnlengthmin();
                        maxNumberLength = ContentStore.operatorList.get(j).getMnlengthmax();
                        // Only "ALPHANUMERIC" and "NUMERIC" change the number's input type. Any
                        // other value keeps the layout's type.
                        if (ContentStore.operatorList.get(j).getMndatatype().equals("ALPHANUMERIC"))
                            numberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        else if (ContentStore.operatorList.get(j).getMndatatype().equals("NUMERIC"))
                            numberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                        amountInput.setHint(ContentStore.operatorList.get(j).getAmtlabel());
                        minAmount = ContentStore.operatorList.get(j).getMinamt();
                        maxAmount = ContentStore.operatorList.get(j).getMaxamt();

                        // A field shows as a text box or a pick list only when showfield is "true"
                        // and the type is exactly "textbox" or "dropdown". Anything else disables
                        // and hides both of its views.
                        if (ContentStore.operatorList.get(j).getShowfield1().equals("true") && ContentStore.operatorList.get(j).getField1type().equals("textbox")) {
                            field1Enabled = true;
                            field1Textbox = true;
                            field1Layout.setVisibility(View.VISIBLE);
                            field1Input.setHint(ContentStore.operatorList.get(j).getField1label());
                            // For the extra text boxes, an unrecognised data type falls back to
                            // plain text input.
                            if (ContentStore.operatorList.get(j).getField1datatype().equals("ALPHANUMERIC"))
                                field1Input.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (ContentStore.operatorList.get(j).getField1datatype().equals("NUMERIC"))
                                field1Input.setInputType(InputType.TYPE_CLASS_NUMBER);
                            else
                                field1Input.setInputType(InputType.TYPE_CLASS_TEXT);
                            field1Mandatory = ContentStore.operatorList.get(j).isField1ismandatory();
                        } else if (ContentStore.operatorList.get(j).getShowfield1().equals("true") && ContentStore.operatorList.get(j).getField1type().equals("dropdown")) {
                            // A dropdown field hides nothing itself. The text-box layout keeps
                            // whatever visibility the layout file gives it.
                            field1Enabled = true;
                            field1Dropdown = true;
                            showDropFieldOne.setVisibility(View.VISIBLE);
                            // field1Label is set only here, so the pick list's search hint and the
                            // mandatory alert use the dropdown label.
                            field1Label = ContentStore.operatorList.get(j).getField1label();
                            dropFieldOne.setHint(field1Label);
                            // The list is preloaded here, and showFieldOneDialog rebuilds it again
                            // when opened.
                            loadFieldOneList();
                            field1Mandatory = ContentStore.operatorList.get(j).isField1ismandatory();
                        } else {
                            // All flags are reset, so a later matching entry without field one
                            // turns it off completely.
                            field1Enabled = false;
                            field1Textbox = false;
                            field1Layout.setVisibility(View.GONE);
                            field1Dropdown = false;
                            showDropFieldOne.setVisibility(View.GONE);
                        }

                        // The same rules apply to the second field, using the field2 settings of
                        // the same entry.
                        if (ContentStore.operatorList.get(j).getShowfield2().equals("true") && ContentStore.operatorList.get(j).getField2type().equals("textbox")) {
                            field2Enabled = true;
                            field2Textbox = true;
                            field2Layout.setVisibility(View.VISIBLE);
                            field2Input.setHint(ContentStore.operatorList.get(j).getField2label());
                            if (ContentStore.operatorList.get(j).getField2datatype().equals("ALPHANUMERIC"))
                                field2Input.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (ContentStore.operatorList.get(j).getField2datatype().equals("NUMERIC"))
                                field2Input.setInputType(InputType.TYPE_CLASS_NUMBER);
                            else
                                field2Input.setInputType(InputType.TYPE_CLASS_TEXT);
                            field2Mandatory = ContentStore.operatorList.get(j).isField2ismandatory();

                        } else if (ContentStore.operatorList.get(j).getShowfield2().equals("true") && ContentStore.operatorList.get(j).getField2type().equals("dropdown")) {
                            // Like the first field's dropdown, field2Label is set only in this
                            // branch.
                            field2Enabled = true;
                            field2Dropdown = true;
                            showDropFieldTwo.setVisibility(View.VISIBLE);
                            field2Label = ContentStore.operatorList.get(j).getField2label();
                            dropFieldTwo.setHint(field2Label);
                            loadFieldTwoList();
                            field2Mandatory = ContentStore.operatorList.get(j).isField2ismandatory();

                        } else {
                            // Resets every field-two flag and hides both of its views.
                            field2Enabled = false;
                            field2Dropdown = false;
                            showDropFieldTwo.setVisibility(View.GONE);
                            field2Textbox = false;

                            field2Layout.setVisibility(View.GONE);
                        }

                        // The error texts are built from the labels even for disabled fields, so
                        // "invalid " is followed by whatever label the entry holds.
                        enableFetchBill = ContentStore.operatorList.get(j).isEnablefetchbill();
                        numberErrorMsg = "invalid " + ContentStore.operatorList.get(j).getMnlabel();
                        field1ErrorMsg = "invalid " + ContentStore.operatorList.get(j).getField1label();
                        field2ErrorMsg = "invalid " + ContentStore.operatorList.get(j).getField2label();
                        amountErrorMsg = "invalid " + ContentStore.operatorList.get(j).getAmtlabel();
                        // Watchers for the extra fields are attached inside the match, so without
                        // a matching operator these fields are never validated while typing.
                        field1Input.addTextChangedListener(new InputWatcher(field1Input));
                        field2Input.addTextChangedListener(new InputWatcher(field2Input));
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Handles recharge replies. It shows the outcome, clears the form after a RECHARGE result, and
     * always finishes by re-reading the balance.
     */
    @Override
    public void onRechargeResult(String message, String returnValue, RechargeBean rechargeResult) {
        try {
            hideProgress();
            // A RECHARGE message with a null result falls through to the last branch and shows the
            // generic server error.
            if (message.equals("RECHARGE") && rechargeResult != null) {
                Dialog rechargeDialog;
                // Only SUCCESS, PENDING and FAILED store the returned balance in the session. Any
                // other status leaves the stored balance unchanged.
                if (rechargeResult.getStatus().equals("SUCCESS")) {
                    session.setBalance(rechargeResult.getBalance());
                    rechargeDialog = new SweetAlertDialog(context, 2)
                            .setContentText(rechargeResult.getStatus())
                            .setContentText(rechargeResult.getRemark());

                } else if (rechargeResult.getStatus().equals("PENDING")) {
                    session.setBalance(rechargeResult.getBalance());
                    rechargeDialog = new SweetAlertDialog(context, 2).setTitleText(getString(R.string.pending)).setContentText(rechargeResult.getRemark());

                } else if (rechargeResult.getStatus().equals("FAILED")) {
                    session.setBalance(rechargeResult.getBalance());
                    rechargeDialog = new SweetAlertDialog(context, 1)
                            .setTitleText(rechargeResult.getStatus())
                            .setContentText(rechargeResult.getRemark());
                } else {
                    // An unknown status is shown with its own text as the title, and the remark as
                    // the message.
                    rechargeDialog = new SweetAlertDialog(context, 1)
                            .setTitleText(rechargeResult.getStatus())
                            .setContentText(rechargeResult.getRemark());
                }

                // The inputs are cleared after every RECHARGE outcome, including FAILED.
                rechargeDialog.show();
                numberInput.setText("");
                amountInput.setText("");
            } else if (message.equals("ERROR")) {
                // An ERROR message shows returnValue as the text. The form is kept, so the user
                // can retry.
                Dialog errorDialog = new SweetAlertDialog(context, 3).setTitleText(getString(R.string.oops)).setContentText(returnValue);
                errorDialog.show();

            } else {
                // Any other message shows the generic server error string.
                Dialog errorDialog = new SweetAlertDialog(context, 3).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.server));
                errorDialog.show();
            }
            // refreshBalance runs last, so the balance stored above appears at once.
            refreshBalance();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().logMessage(TAG
                    + "  oR");
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Handles replies to customer-info (SUCCESS), heavy-refresh (DTHH), order confirmation
     * (ORDERID) and errors. returnValue holds JSON for the first two. Any parse failure hides the
     * info card.
     */
    @Override
    public void onResponse(String message, String returnValue) {
        try {
            hideProgress();

            // The card is shown before parsing. If parsing throws, the catch hides it again.
            if (message.equals("SUCCESS")) {
                findViewById(R.id.card_view).setVisibility(View.VISIBLE);
                JSONObject s = new JSONObject(returnValue);
                String tel = "";
                String operator = "";
                String status = "0";
                if (s.has("tel")) tel = s.getString("tel");
                if (s.has("operator")) operator = s.getString("operator");
                if (s.has("status")) status = s.getString("status");

                // status must be the string "1". Any other value hides the card.
                if (status.equals("1")) {
                    if (s.has("records")) {
                        String CustomerName = "";
                        String MonthlyRecharge = "";
                        String Balance = "";
                        String NextRechargeDate = "";
                        String statusdth = "";
                        String planname = "";

                        // Each record overwrites the card texts, so only the last record stays
                        // visible.
                        JSONArray countryArray = new JSONArray(s.getString("records"));
                        for (int i = 0; i < countryArray.length(); i++) {
                            JSONObject country = countryArray.getJSONObject(i);
                            // A missing key shows as an empty value, except NextRechargeDate,
                            // which shows "N/A".
                            MonthlyRecharge = country.has("MonthlyRecharge") ? country.getString("MonthlyRecharge") : "";
                            Balance = country.has("Balance") ? country.getString("Balance") : "";
                            CustomerName = country.has("customerName") ? country.getString("customerName") : "";
                            statusdth = country.has("status") ? country.getString("status") : "";
                            if (country.has("NextRechargeDate"))
                                NextRechargeDate = country.getString("NextRechargeDate");
                            else
                                NextRechargeDate = "N/A";
                            planname = country.has("planname") ? country.getString("planname") : "";

                            customerNameText.setText("Name : " + CustomerName);
                            planBalText.setText("=> Balance (₹) : " + Balance);
                            nextRechargeText.setText("=> NextRechargeDate : " + NextRechargeDate);
                            planNameText.setText("=> Plan Name : " + planname);
                            planStatusText.setText("=> Status : " + statusdth);
                            monthlyRechargeText.setText("=> MonthlyRecharge (₹) : " + MonthlyRecharge);

                        }

                    }
                } else {
                    // With a status other than "1", the card is hidden and no dialog is shown.
                    findViewById(R.id.card_view).setVisibility(View.GONE);
                }


            } else if (message.equals("DTHH")) {

                // The heavy-refresh reply is parsed the same way, but its result is shown in a
                // dialog instead of the card.
                JSONObject s = new JSONObject(returnValue);
                String tel = "";
                String operator = "";
                String status = "0";
                if (s.has("tel")) tel = s.getString("tel");
                if (s.has("operator")) operator = s.getString("operator");
                if (s.has("status")) status = s.getString("status");

                // When status is not "1", nothing is shown beyond hiding the progress dialog.
                if (status.equals("1")) {
                    if (s.has("records")) {
                        Dialog errorDialog;
                        String heavy = "";
                        // records can be either an array or a single object. For an array, the
                        // last record's desc wins.
                        if (s.get("records") instanceof JSONArray) {
                            JSONArray a = new JSONArray(s.getString("records"));
                            for (int i = 0; i < a.length(); i++) {
                                JSONObject country = a.getJSONObject(i);
                                heavy = country.has("desc") ? country.getString("desc") : "";

                            }
                            errorDialog = new SweetAlertDialog(context, 2).setTitleText(getString(R.string.success)).setContentText(heavy);

                        } else {
                            // A single object supplies its desc directly. A missing desc gives an
                            // empty message.
                            JSONObject b = new JSONObject(s.getString("records"));
                            if (b.has("desc")) heavy = b.getString("desc");
                            errorDialog = new SweetAlertDialog(context, 2).setTitleText(getString(R.string.success)).setContentText(heavy);

                        }
                        errorDialog.show();

                    } else {
                        // With no records, the raw reply text is shown.
                        Dialog errorDialog = new SweetAlertDialog(context, 2).setTitleText(getString(R.string.success)).setContentText(returnValue);
                        errorDialog.show();
                    }
                }


            } else if (message.equals("ORDERID")) {
                // An ORDERID reply resubmits the current form through submitPayment, using the
                // field values as they stand.
                submitPayment();
            } else if (message.equals("FAILED")) {
                // FAILED, ERROR and unknown messages all show returnValue and hide the info card,
                // so stale customer data does not stay on screen.
                Dialog errorDialog = new SweetAlertDialog(context, 1).setTitleText(getString(R.string.oops)).setContentText(returnValue);
                errorDialog.show();
                findViewById(R.id.card_view).setVisibility(View.GONE);


            } else if (message.equals("ERROR")) {
                Dialog errorDialog = new SweetAlertDialog(context, 3).setTitleText(getString(R.string.oops)).setContentText(returnValue);
                errorDialog.show();
                findViewById(R.id.card_view).setVisibility(View.GONE);


            } else {
                Dialog errorDialog = new SweetAlertDialog(context, 3).setTitleText(getString(R.string.oops)).setContentText(returnValue);
                errorDialog.show();
                findViewById(R.id.card_view).setVisibility(View.GONE);

            }
        } catch (Exception e) {
            // Any exception above, such as invalid JSON, hides the card and is logged.
            findViewById(R.id.card_view).setVisibility(View.GONE);
            AppLogger.getInstance().logMessage(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Validates one input as the user types, chosen by the id of the view it was built with.
     * onCreate attaches one instance each to the number and amount fields, and to the extra fields
     * when an operator matches.
     */
    public class InputWatcher implements TextWatcher {
        public View view;

        public InputWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Checks run in onTextChanged, so each keystroke re-validates the current text.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()) {


                case R.id.input_amount:
                    // An empty amount hides the error and resets the button label, without
                    // reporting an error.
                    if (!amountInput.getText().toString().trim().isEmpty()) {
                        validateAmount();
                        // An amount of exactly "0" is cleared. setText then re-enters this watcher
                        // with empty text, which resets the label. Text such as "00" is not
                        // cleared.
                        if (amountInput.getText().toString().trim().equals("0")) {
                            amountInput.setText("");
                        } else
                            rechargeButton.setText(getString(R.string.recharges) + "  " + AppConstants.rupeeSymbolText + amountInput.getText().toString().trim());
                    } else {
                        errorAmount.setVisibility(View.GONE);
                        rechargeButton.setText(getString(R.string.recharges));
                    }
                    break;

                // An empty number hides its error, and non-empty text goes through validateNumber.
                case R.id.input_number:
                    try {
                        if (!numberInput.getText().toString().trim().isEmpty()) {
                            validateNumber();
                        } else
                            errorNumber.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().logMessage(TAG + "  input_pn");
                        AppLogger.getInstance().logException(e);
                    }
                    break;
                // The extra text boxes follow the same rule. Because validateField1 and
                // validateField2 run only for mandatory text boxes, optional fields never show an
                // error.
                case R.id.input_field1:
                    try {
                        if (!field1Input.getText().toString().trim().isEmpty()) {
                            validateField1();
                        } else
                            errorField1.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().logMessage(TAG + "  input_pn");
                        AppLogger.getInstance().logException(e);
                    }
                    break;
                case R.id.input_field2:
                    try {
                        if (!field2Input.getText().toString().trim().isEmpty()) {
                            validateField2();
                        } else
                            errorField2.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().logMessage(TAG + "  input_pn");
                        AppLogger.getInstance().logException(e);
                    }
                    break;
            }
        }

    }


}
