package com.fenritor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import com.fenritor.R;

import alerts.MessageDialog;
import app.config.AppConstants;
import app.config.NetworkUtil;
import dialogs.ConfirmDialog;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import listeners.ActionListener;
import listeners.OperatorCallback;
import logging.AppLogger;
import app.login.GetRequester;
import store.ContentStore;

public class DyanmicActivity extends AppCompatActivity implements View.OnClickListener, ActionListener, OperatorCallback {
    /**
     * Prefix for this screen's log messages.
     */
    public static final String TAG = DyanmicActivity.class.getSimpleName();
    public Toolbar toolbar;
    public LinearLayout amountLayout;
    public ProgressDialog progressDialog;
    public TextView errorView, noteText;
    public ImageView field1FileImage, field2FileImage, bankLogo, field4FileImage, field5FileImage, field6FileImage, field7FileImage, field8FileImage, field9FileImage, field10FileImage;
    public ArrayList<String> fieldTenNames, bankNames, fieldTwoNames;
    public EditText field1Input, descriptionInput, amountInput, amountInput3, amountInputA, amountInputB, amountInputC;
    public LinearLayout dueLayout, containerLayout, confirmLayout, field1Layout, field4TextboxLayout, field5MultilineLayout, field9TextboxLayout;
    public boolean enableFetchBill = false;
    public EditText field5Multiline;
    public TextView field1File, field2File, field3File, field4File, field5File, field6File, field7File, field8File, field9File, field10File, err_field5Multiline, billCustomerNameText, billNumberText, billDueText, billAmountText, billDateText,
            labelStatus, headerText, amountError, balanceLabel, balanceText, billPeriodText;
    public String serviceType = "Recharge";
    public String accountNumber = "";
    /**
     * Amount bounds, for example 1 to 100000; nothing here checks against them.
     */
    public int minAmount2 = 1, maxAmount = 100000;
    public String group1Value = null, field2Label = "";
    public String firstOtherValue = null;
    public boolean field3TextboxVisible = false;
    public String group4Value = null, field4Label = "";
    public boolean field4DropdownVisible = false, field4FileVisible = false;
    public boolean field5Visible = false, field5TextboxVisible = false, field4Mandatory = false;
    public String field4Error = "invalid ";
    public String group5Value = null, fourthOtherValue = null, defaultValueOne = null;
    public String defaultValueTwo = null, defaultValueThree = null;
    public boolean field9Visible = false, field9TextboxVisible = false, field9MultilineVisible = false, field9DropdownVisible = false, field9FileVisible = false, field7MultilineVisible = false;
    public String literalValueC = null, fallbackText = null;
    public String upiId;
    public Context context;
    public ArrayAdapter<String> adapter;
    public double balanceAmount = 0.0;
    public OperatorCallback callback;
    /**
     * amountValue starts at "0" and is later sent as the order id when a UPI result is verified;
     * paymentMethod defaults to wallet payment.
     */
    public String amountValue = "0", paymentMethod = "Wallet";

    /**
     * Returns the value of field 9 for whichever input kind is visible, checking textbox,
     * multiline, dropdown and then file in that order; if field 9 is hidden or none of these is
     * visible, it returns "".
     */
    public final String getAmountError() {
        try {
            if (field9Visible) {
                if (field9TextboxVisible)
                    return amountInputA.getText().toString().trim();
                else if (field9MultilineVisible)
                    return amountInputB.getText().toString().trim();
                else if (field9DropdownVisible)
                    return upiId;
                else if (field9FileVisible)
                    return literalValueC;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The "VDO" tag marks failures from this getter in the log; the empty string below is
            // then returned.
            AppLogger.getInstance().logMessage(TAG + " VDO");
            AppLogger.getInstance().logException(e);
        }
        return "";
    }

    /**
     * Rebuilds bankNames from every fieldOneContents entry whose id equals accountNumber, keeping
     * their store order; a null or empty store leaves an empty list.
     */
    public final void loadFieldOneNames() {
        bankNames = new ArrayList<>();
        int i, j = 0;
        if (ContentStore.fieldOneContents != null && ContentStore.fieldOneContents.size() > 0) {
            for (i = 0; i < ContentStore.fieldOneContents.size(); i++) {
                {
                    // getId() is dereferenced, so an entry with a null id throws a
                    // NullPointerException here.
                    if (ContentStore.fieldOneContents.get(i).getId().equals(accountNumber)) {
                        // j always equals the list size, so inserting at j is the same as
                        // appending.
                        bankNames.add(j, ContentStore.fieldOneContents.get(i).getName());
                        j++;
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showPayDialog() {
        try {
            final Dialog payDialog = new Dialog(context);
            payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            payDialog.setCancelable(true);
            // A transparent window background lets the rounded pay_alert layout show without the
            // default dialog frame.
            Objects.requireNonNull(payDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            payDialog.setContentView(R.layout.pay_alert);
            TextView walletBalanceText = payDialog.findViewById(R.id.wallet_balance);
            // The dialog shows the balance text already on screen, not balanceAmount, so the two
            // can differ if balanceText is not refreshed together with the field.
            walletBalanceText.setText(balanceText.getText().toString().trim());
            // Parsing the amount text throws on an empty or non-numeric value, and the catch below
            // swallows it, so no pay dialog appears at all.
            if (balanceAmount < Double.parseDouble(amountInput3.getText().toString().trim())) {
                // INVISIBLE rather than GONE keeps the tick marks' space, so the row layout does
                // not shift when the selection toggles.
                payDialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                payDialog.findViewById(R.id.low_balance).setVisibility(View.VISIBLE);
                // When the wallet balance is below the amount, UPI is preselected and no wallet
                // listener is attached, so the wallet option cannot be chosen.
                paymentMethod = "UPI";
                payDialog.findViewById(R.id.upi_select).setVisibility(View.VISIBLE);
            } else {
                payDialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                payDialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
                paymentMethod = "Wallet";
                payDialog.findViewById(R.id.upi_select).setVisibility(View.INVISIBLE);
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
            // The UPI row shows the entered amount, not a balance, with the rupee sign prefixed;
            // for example, an entry of "250" shows as "₹ 250".
            upiBalanceText.setText("\u20b9 " + amountInput3.getText().toString().trim());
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
                    // The pay dialog is dismissed before branching, so a payment method that
                    // matches neither value simply closes it without action.
                    payDialog.dismiss();
                    // The choice is read back through getPaymentMethod rather than the
                    // paymentMethod field, so the preselection made above counts only if
                    // setPaymentMethod also stored it.
                    if (getPaymentMethod(DyanmicActivity.this).equals("Wallet"))
                        submitRecharge();
                    else if (getPaymentMethod(DyanmicActivity.this).equals("UPI")) {
                        new ConfirmDialog.Builder(DyanmicActivity.this)
                                .setIcon(getDialogIcon(DyanmicActivity.this).getDrawable())
                                .setTitle(AppConstants.rupeeSymbolText + getAmountInput(DyanmicActivity.this).getText().toString().trim())
                                .setMessage(getDescription(DyanmicActivity.this))
                                .setSubtitle(getMnlabelInput(DyanmicActivity.this).getText().toString().trim())
                                .setCancelColor(R.color.red)
                                .setCancelText(getResources().getString(R.string.cancel))
                                .setCancelListener(new ConfirmDialog.CancelListener() {
                                    @Override
                                    public void onCancel(View v, Dialog dialog) {
                                        dialog.dismiss();
                                        // Cancelling the UPI confirmation clears both inputs, so
                                        // the user must re-enter them before paying again.
                                        getMnlabelInput(DyanmicActivity.this).setText("");
                                        getAmountInput(DyanmicActivity.this).setText("");
                                    }
                                })
                                .setConfirmText(getResources().getString(R.string.Continue))
                                .setConfirmColor(R.color.green)
                                .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm(View v, Dialog dialog) {
                                        dialog.dismiss();
                                        // A confirmed UPI payment is submitted with the method
                                        // string "upi" in lower case, unlike the "UPI" value used
                                        // to pick this branch.
                                        submitPayment(getPreferences(DyanmicActivity.this), getAccountNumber(DyanmicActivity.this), "upi", getAmountInput(DyanmicActivity.this).getText().toString().trim());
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
     * Same filtering as loadFieldOneNames, applied to fieldTenContents and giving fieldTenNames.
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

    public final void verifyStatus(String orderId, String response) {
        try {
            // Without connectivity no request is made and only a message dialog is shown, though
            // the progress message is already set only in the connected branch.
            if (NetworkUtil.NetworkHelper.isConnected(context)) {
                progressDialog.setMessage(getString(R.string.msg_verifying_status));
                showProgress();
                // A missing result is sent as the literal text "null", so the callback URL always
                // carries a response value.
                if (response == null)
                    response = "null";
                HashMap<String, String> params = new HashMap<>();
                // The raw result string is URL-encoded as UTF-8 and appended after the response
                // parameter, and the order id is appended unencoded, so it must already be
                // URL-safe.
                String url = AppConstants.paytmCallbackUrl + orderId + AppConstants.paytmResponseParam + URLEncoder.encode(response, "UTF-8");
                // The result is delivered asynchronously to callback, and params is always empty
                // because all data travels in the URL.
                GetRequester.getInstance(context).request(callback, url, params);
            } else {
                new MessageDialog(context, 3).setTitle(getString(R.string.oops)).setMessage(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            AppLogger.getInstance().logMessage(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Same filtering as loadFieldOneNames, applied to fieldTwoContents and giving fieldTwoNames.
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
        // Everything below runs only on RESULT_OK, so a cancelled pick or payment changes no field
        // value and shows nothing.
        if (resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the result intent is dereferenced directly, so every branch assumes the
            // returning activity supplied a non-null Intent.
            Uri uri = data.getData();
            // The superclass handler is called a second time here, so anything it does happens
            // twice for every successful result.
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 101) {
                try {
                    String file = getFileName(uri);
                    field1File.setText(file);
                    field1FileImage.setImageURI(uri);
                    // The value is taken from the drawable the ImageView decoded, so the cast
                    // fails and the value stays unchanged if the view holds anything other than a
                    // BitmapDrawable.
                    group1Value = encodeBitmap(((BitmapDrawable) field1FileImage.getDrawable()).getBitmap());
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 111) {
                // This test can never be true here, because the outer branch already requires
                // RESULT_OK, so this toast is never shown.
                if (resultCode != Activity.RESULT_OK) {
                    Toast.makeText(DyanmicActivity.this, getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                } else {
                    try {
                        String file = getFileName(uri);
                        field1File.setText(file);
                        // The file variant encodes from uri.getPath(), which is a filesystem path
                        // only for file URIs; for content URIs the path may not be readable, and
                        // the exception is only logged.
                        group1Value = encodeFileToBase64(uri.getPath());
                        Toast.makeText(DyanmicActivity.this, field1File.getText().toString().trim(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.getInstance().logException(e);
                    }
                }
            } else if (requestCode == 102) {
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
                try {
                    String file = getFileName(uri);
                    field3File.setText(file);
                    // Code 103 shows its image in bankLogo rather than a field3 image view, and
                    // its value goes to group4Value.
                    bankLogo.setImageURI(uri);
                    // Each code pair writes one shared value field, so an image pick and a file
                    // pick for the same field overwrite each other and the later one wins.
                    group4Value = encodeBitmap(((BitmapDrawable) bankLogo.getDrawable()).getBitmap());
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 113) {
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

                try {
                    String file = getFileName(uri);
                    field10File.setText(file);
                    field10FileImage.setImageURI(uri);
                    // The encoded upload for field 10 is stored in fallbackText.
                    fallbackText = encodeBitmap(((BitmapDrawable) field10FileImage.getDrawable()).getBitmap());

                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.getInstance().logException(e);
                }
            } else if (requestCode == 1110) {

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

                // The order id sent for verification is amountValue, not an order number, so
                // whatever is stored there when the UPI flow starts is what the callback URL
                // receives.
                verifyStatus(amountValue, data.getDataString());

            }
        }
    }

}
