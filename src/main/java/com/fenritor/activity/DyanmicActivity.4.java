package com.fenritor.activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.fenritor.R;
import com.fenritor.model.FieldOneContent;
import com.fenritor.model.FieldTenContent;

import fb.AppPreferences;
import app.config.AppConstants;

import j8.AppLogger;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tc.ContentStore;
import tf.MessageDialog;
import ub.ActionListener;
import ub.OperatorCallback;

public class DyanmicActivity extends AppCompatActivity implements View.OnClickListener, ActionListener, OperatorCallback {
    public static final String TAG = DyanmicActivity.class.getSimpleName();
    public EditText rechargeNumberInput;
    public EditText amountInput;
    public EditText field1Multiline;
    public LinearLayout field1Layout;
    public TextView errorView;
    public String primaryLiteral;
    public LinearLayout bankLayout;
    public EditText amountInput2;
    public ArrayList<String> bankNames;
    public TextView pickerTitle;
    public ListView bankListView;
    public ImageView iconView;
    public ArrayAdapter<String> bankAdapter;
    public EditText field10Multiline;
    public EditText field8Textbox;
    public TextView field2Dropdown;
    public EditText field8Multiline;
    public String dynamicLiteral;
    public TextView field4More;
    public ArrayList<String> fieldTenNames;
    public LinearLayout containerLayout;
    public EditText field8Dropdown;
    public ListView ifscListView;
    public EditText confirmInput;
    public ArrayAdapter<String> ifscAdapter;
    public Context context;
    public ProgressDialog progressDialog;
    public LinearLayout dueLayout;
    public EditText amountInput3;
    public String group4Value;
    public TextView field5File;
    public EditText amountInput4;
    public LinearLayout field4MultilineLayout;
    public EditText amountInputA;
    public EditText amountInputB;
    public EditText field7Textbox;
    public AlertDialog.Builder dialogBuilder;
    public EditText amountInputC;
    public EditText searchField;
    public EditText field7Multiline;
    public TextView ifscSelectText;
    public EditText field7Dropdown;
    public LinearLayout field6MultilineLayout;
    public boolean enableFetchBill = false;
    public String serviceType = "Recharge";
    public String billerName = "";
    public String accountNumber = "";
    public boolean field1Visible = false;
    public boolean field1TextboxVisible = false;
    public boolean field1MultilineVisible = false;
    public boolean field1DropdownVisible = false;
    public boolean field1FileVisible = false;
    public String defaultLabel = "invalid ";
    public String field1Label = "";
    public String group1Value = null;
    public String field2Label = "";
    public boolean field3TextboxVisible = false;
    public String group6Value = null;
    public boolean field4Visible = false;
    public boolean field4TextboxVisible = false;
    public boolean field4MultilineVisible = false;
    public boolean field4Mandatory = false;
    public boolean field5Visible = false;
    public boolean field7Visible = false;
    public boolean field7TextboxVisible = false;
    public boolean field7MultilineVisible = false;
    public boolean field7DropdownVisible = false;
    public boolean field7FileVisible = false;
    public String errorPrefixB = "invalid ";
    public String defaultValueTwo = null;
    public boolean field7Mandatory = false;
    public boolean field8Visible = false;
    public boolean field8TextboxVisible = false;
    public boolean field8MultilineVisible = false;
    public boolean field8DropdownVisible = false;
    public boolean field8FileVisible = false;
    public String errorPrefixC = "invalid ";
    public String defaultValueThree = null;
    public boolean field8Mandatory = false;
    public boolean field9Visible = false;
    public boolean field9TextboxVisible = false;
    public boolean field9MultilineVisible = false;
    public boolean field9DropdownVisible = false;
    public boolean field9FileVisible = false;
    public String errorPrefixD = "invalid ";
    public String literalValueC = null;
    public boolean enabledFlagA = false;
    public boolean dynamicEnabled = false;
    public boolean dynamicInputOne = false;
    public boolean dynamicInputTwo = false;
    public boolean dynamicLiteralFlag = false;
    public boolean dynamicStoredFlag = false;
    public String field10Label = "";
    public String fallbackText = null;

    // Checks that a mandatory field of group 7 has a value, showing an error dialog otherwise.
    public final boolean validateVdoGroupOne() {
        try {
            // Nothing is checked unless the group is both visible and mandatory, so a hidden or
            // optional group always passes.
            if (field7Visible && field7Mandatory) {
                if (field7TextboxVisible) {
                    String value = field7Textbox.getText().toString().trim();
                    // Whitespace-only input counts as empty, because it is trimmed before the
                    // length test.
                    if (value.length() < 1) {
                        new MessageDialog(context, 3).setTitle(context.getResources().getString(R.string.oops)).setMessage(errorPrefixB).show();
                        return false;
                    }
                } else if (field7MultilineVisible) {
                    String content2 = field7Multiline.getText().toString().trim();
                    if (content2.length() < 1) {
                        new MessageDialog(context, 3).setTitle(context.getResources().getString(R.string.oops)).setMessage(errorPrefixB).show();
                        return false;
                    }
                } else if (field7DropdownVisible) {
                    String validationText = field7Dropdown.getText().toString().trim();
                    if (validationText.length() < 1) {
                        new MessageDialog(context, 3).setTitle(context.getResources().getString(R.string.oops)).setMessage(errorPrefixB).show();
                        return false;
                    }
                } else if (field7FileVisible) {
                    // The file variant checks the stored string instead of a view; if it is still
                    // null, the exception is caught below and false is returned without showing a
                    // dialog.
                    if (defaultValueTwo.length() < 1) {
                        new MessageDialog(context, 3).setTitle(context.getResources().getString(R.string.oops)).setMessage(errorPrefixB).show();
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
        // Any exception during the check counts as a failed validation.
        return false;
    }

    // Checks that a mandatory field of group 8 has a value, showing an error dialog otherwise.
    public final boolean validateVdoGroupTwo() {
        try {
            if (field8Visible && field8Mandatory) {
                if (field8TextboxVisible) {
                    String value = field8Textbox.getText().toString().trim();
                    if (value.length() < 1) {
                        new MessageDialog(context, 3).setTitle(context.getResources().getString(R.string.oops)).setMessage(errorPrefixC).show();
                        return false;
                    }
                } else if (field8MultilineVisible) {
                    String content2 = field8Multiline.getText().toString().trim();
                    if (content2.length() < 1) {
                        new MessageDialog(context, 3).setTitle(context.getResources().getString(R.string.oops)).setMessage(errorPrefixC).show();
                        return false;
                    }
                } else if (field8DropdownVisible) {
                    String validationTextC = field8Dropdown.getText().toString().trim();
                    if (validationTextC.length() < 1) {
                        new MessageDialog(context, 3).setTitle(context.getResources().getString(R.string.oops)).setMessage(errorPrefixC).show();
                        return false;
                    }
                } else if (field8FileVisible) {
                    // A null stored value here also falls into the catch and yields false with no
                    // dialog.
                    if (defaultValueThree.length() < 1) {
                        new MessageDialog(context, 3).setTitle(context.getResources().getString(R.string.oops)).setMessage(errorPrefixC).show();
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
            if (field9Visible && enabledFlagA) {
                if (field9TextboxVisible) {
                    String value = amountInputA.getText().toString().trim();
                    if (value.length() < 1) {
                        new MessageDialog(context, 3).setTitle(context.getResources().getString(R.string.oops)).setMessage(errorPrefixD).show();
                        return false;
                    }
                } else if (field9MultilineVisible) {
                    String content2 = amountInputB.getText().toString().trim();
                    if (content2.length() < 1) {
                        new MessageDialog(context, 3).setTitle(context.getResources().getString(R.string.oops)).setMessage(errorPrefixD).show();
                        return false;
                    }
                } else if (field9DropdownVisible) {
                    String validationTextC = amountInputC.getText().toString().trim();
                    if (validationTextC.length() < 1) {
                        new MessageDialog(context, 3).setTitle(context.getResources().getString(R.string.oops)).setMessage(errorPrefixD).show();
                        return false;
                    }
                } else if (field9FileVisible) {
                    // A null literalValueC also falls into the catch and fails silently.
                    if (literalValueC.length() < 1) {
                        new MessageDialog(context, 3).setTitle(context.getResources().getString(R.string.oops)).setMessage(errorPrefixD).show();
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
     * Shows a progress dialog and posts the amount to the payment URL, with searchKey as "type"
     * and name as "mode" in the query.
     */
    public void submitPayment(AppPreferences prefs, String searchKey, String name, String value) {
        final String url;
        try {
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            showProgress();
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();
            MediaType mediaType = MediaType.parse("text/plain");
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("TXN_AMOUNT", value)
                    .build();
            // The API token travels in the query string, while the amount goes in the multipart
            // body as the single form part TXN_AMOUNT.
            url = AppConstants.paytmUpiIntentUrl
                    + AppConstants.apiTokenKey + "=" + prefs.getApiToken()
                    + "&format=json&type=" + searchKey + "&mode=" + name;
            // When logging is on, the same URL is printed with the token replaced by "***", so
            // this log line never carries the real token.
            if (AppConstants.isEnabled)
                Log.e("U", AppConstants.paytmUpiIntentUrl
                        + AppConstants.apiTokenKey + "=***"
                        + "&format=json&type=" + searchKey + "&mode=" + name);
            Request request = new Request.Builder()
                    .url(url)
                    .method("POST", body)
                    .build();
            // The request runs asynchronously, so this method returns before any response arrives;
            // the outcome is handled only inside the callback.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure only closes the progress dialog and prints the trace; no
                    // message is shown and handlePaymentResponse is not called.
                    dismissProgressDialogNow(DyanmicActivity.this);
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // The progress dialog is closed first, so it goes away whether the
                        // response turns out to be a success, an error status or an exception.
                        dismissProgressDialogNow(DyanmicActivity.this);
                        if (AppConstants.isEnabled)
                            Log.e("R", "code=" + response.code());
                        ResponseBody responseBody = response.body();

                        // A non-2xx status is thrown here and caught by the catch below, so an
                        // error reply never reaches handlePaymentResponse.
                        if (!response.isSuccessful()) {
                            throw new IOException("Unexpected code " + response);
                        }

                        // An empty reply with no body is skipped without any handling or message.
                        if (responseBody != null) {
                            handlePaymentResponse(responseBody.string());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            // Only errors raised while building or enqueuing the request land here, and the
            // progress dialog shown above is then closed.
            dismissProgress();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows a searchable list of group 1 names from loadFieldOneNames; tapping a name
     * fills the bank input and value view.
     */
    public void showBankPicker(Context context) {
        try {
            View customView = View.inflate(context, R.layout.abc_unit, null);
            loadFieldOneNames();
            ifscSelectText = customView.findViewById(R.id.ifsc_select);

            bankListView = customView.findViewById(R.id.banklist);

            bankAdapter = new ArrayAdapter<>(context,
                    android.R.layout.simple_list_item_1, bankNames);

            searchField = customView.findViewById(R.id.search_field);
            searchField.setHint(field1Label);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty query resets the list to the full set of names and binds a fresh
                    // adapter to it.
                    if (s.length() == 0) {
                        DyanmicActivity.resetBankList(DyanmicActivity.this);
                        DyanmicActivity.getBankListView(DyanmicActivity.this).setAdapter(new ArrayAdapter<>(DyanmicActivity.this.context,
                                android.R.layout.simple_list_item_1, DyanmicActivity.getBankNames(DyanmicActivity.this)));
                    } else {
                        // The list is reset before filtering, so each keystroke filters the full
                        // set, not the result of the previous keystroke.
                        DyanmicActivity.resetBankList(DyanmicActivity.this);
                        ArrayList filteredValues = new ArrayList(DyanmicActivity.getBankNames(DyanmicActivity.this).size());
                        for (int z = 0; z < DyanmicActivity.getBankNames(DyanmicActivity.this).size(); z++) {
                            String bankName = (String) DyanmicActivity.getBankNames(DyanmicActivity.this).get(z);
                            // The match is case-insensitive and can fall anywhere in the name, so
                            // "sb" matches "XSBank".
                            if (bankName.toLowerCase().contains(s.toString().toLowerCase())) {
                                filteredValues.add(bankName);
                            }
                        }
                        // The bank name list is replaced by the filtered values, so later clicks
                        // index into the filtered list and not the original order.
                        DyanmicActivity.getBankNames(DyanmicActivity.this).clear();
                        DyanmicActivity.setBankNames(DyanmicActivity.this, filteredValues);
                        DyanmicActivity.getBankListView(DyanmicActivity.this).setAdapter(new ArrayAdapter<>(DyanmicActivity.this.context,
                                android.R.layout.simple_list_item_1, DyanmicActivity.getBankNames(DyanmicActivity.this)));
                    }
                    // This notifies the adapter created when the dialog opened, while the list
                    // view already shows the new adapter set just above.
                    DyanmicActivity.getBankAdapter(DyanmicActivity.this).notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            bankListView.setAdapter(bankAdapter);
            bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Without loaded group 1 contents, a tap does nothing.
                    if (ContentStore.fieldOneContents == null || ContentStore.fieldOneContents.size() <= 0) {
                        return;
                    }
                    for (int x = 0; x < ContentStore.fieldOneContents.size(); x++) {
                        // The tapped name is looked up by exact equality in the stored contents;
                        // the first entry with that name wins, and its value is shown in the value
                        // view.
                        if (((FieldOneContent) ContentStore.fieldOneContents.get(x)).getName().equals(DyanmicActivity.getBankNames(DyanmicActivity.this).get(position))) {
                            DyanmicActivity.getBankInput(DyanmicActivity.this).setText(((FieldOneContent) ContentStore.fieldOneContents.get(x)).getName());
                            DyanmicActivity.setBankValue(DyanmicActivity.this, ((FieldOneContent) ContentStore.fieldOneContents.get(x)).getValue());
                            DyanmicActivity.getValueView(DyanmicActivity.this).setText(((FieldOneContent) ContentStore.fieldOneContents.get(x)).getValue());
                            return;
                        }
                    }
                }
            });
            // Both buttons have empty handlers, so they only close the dialog; the selection has
            // already been applied when the row was tapped.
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
    public final String dynamicDetailQuery() {
        try {
            if (dynamicEnabled) {
                // Type flags are tried in a fixed order, so if several are true, the earlier one
                // wins.
                if (dynamicInputOne) {
                    return amountInput2.getText().toString().trim();
                } else if (dynamicInputTwo) {
                    return field10Multiline.getText().toString().trim();
                } else if (dynamicLiteralFlag) {
                    return dynamicLiteral;
                } else if (dynamicStoredFlag) {
                    return fallbackText;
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
     * Same flow as showBankPicker, but for group 10 names from loadFieldTenNames and the stored
     * group 10 contents.
     */
    public void showIfscPicker(Context context) {

        try {
            View customView = View.inflate(context, R.layout.abc_unit, null);
            loadFieldTenNames();
            ifscSelectText = customView.findViewById(R.id.ifsc_select);
            ifscListView = customView.findViewById(R.id.banklist);

            ifscAdapter = new ArrayAdapter<>(context,
                    android.R.layout.simple_list_item_1, fieldTenNames);

            searchField = customView.findViewById(R.id.search_field);
            searchField.setHint(field10Label);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty query restores the full group 10 list.
                    if (s.length() == 0) {
                        DyanmicActivity.resetIfscList(DyanmicActivity.this);
                        DyanmicActivity.getIfscListView(DyanmicActivity.this).setAdapter(new ArrayAdapter<>(DyanmicActivity.this.context,
                                android.R.layout.simple_list_item_1, DyanmicActivity.getIfscNames(DyanmicActivity.this)));
                    } else {
                        // Each keystroke filters from the reset full list, so deleting characters
                        // widens the results again.
                        DyanmicActivity.resetIfscList(DyanmicActivity.this);
                        ArrayList filteredValues = new ArrayList(DyanmicActivity.getIfscNames(DyanmicActivity.this).size());
                        for (int z = 0; z < DyanmicActivity.getIfscNames(DyanmicActivity.this).size(); z++) {
                            String ifscEntry = (String) DyanmicActivity.getIfscNames(DyanmicActivity.this).get(z);
                            if (ifscEntry.toLowerCase().contains(s.toString().toLowerCase())) {
                                filteredValues.add(ifscEntry);
                            }
                        }
                        // After this the IFSC list holds only the matches, and the tap handler's
                        // position refers to this filtered list.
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
                    // A tap is ignored while no group 10 contents are loaded.
                    if (ContentStore.fieldTenContents == null || ContentStore.fieldTenContents.size() <= 0) {
                        return;
                    }
                    for (int x = 0; x < ContentStore.fieldTenContents.size(); x++) {
                        // The first stored entry whose name equals the tapped row is applied to
                        // the IFSC input, the IFSC value and the value view.
                        if (((FieldTenContent) ContentStore.fieldTenContents.get(x)).getName().equals(DyanmicActivity.getIfscNames(DyanmicActivity.this).get(position))) {
                            DyanmicActivity.getIfscInput(DyanmicActivity.this).setText(((FieldTenContent) ContentStore.fieldTenContents.get(x)).getName());
                            DyanmicActivity.setIfscValue(DyanmicActivity.this, ((FieldTenContent) ContentStore.fieldTenContents.get(x)).getValue());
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
                // Textbox and multiline values are trimmed, while the dropdown and file values are
                // returned as stored.
                if (field1TextboxVisible) {
                    return amountInput.getText().toString().trim();
                } else if (field1MultilineVisible) {
                    return field1Multiline.getText().toString().trim();
                } else if (field1DropdownVisible) {
                    return primaryLiteral;
                } else if (field1FileVisible) {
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
}
