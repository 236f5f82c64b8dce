package com.fenritor.activity;

import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fenritor.R;

import data.ContentStore;
import listener.ActionListener;
import listener.OperatorCallback;
import prefs.AppPreferences;

public class DyanmicActivity extends AppCompatActivity implements View.OnClickListener, ActionListener, OperatorCallback {


    public LinearLayout field1TextboxLayout, field1MultilineLayout, field1DropdownLayout, field1FileLayout,
            field2TextboxLayout, field2MultilineLayout, field2DropdownLayout, field2FileLayout,
            field3TextboxLayout, field3MultilineLayout, field3DropdownLayout, field3FileLayout,
            field4TextboxLayout, field4MultilineLayout, field4DropdownLayout, field4FileLayout,
            field5TextboxLayout, field5MultilineLayout, field5DropdownLayout, field5FileLayout,
            field6TextboxLayout, field6MultilineLayout, field6DropdownLayout, field6FileLayout,
            field7TextboxLayout, field7MultilineLayout, field7DropdownLayout, field7FileLayout,
            field8TextboxLayout, field8MultilineLayout, field8DropdownLayout, field8FileLayout,
            field9TextboxLayout, field9MultilineLayout, field9DropdownLayout, field9FileLayout,
            field10TextboxLayout, field10MultilineLayout, field10DropdownLayout, field10FileLayout;
    public ListView fileListView;
    public static final String TAG = DyanmicActivity.class.getSimpleName();
    public EditText mobileNumberInput, amountInput3,
            field1Textbox, field1Multiline, field1Dropdown,
            field2Textbox, field2Multiline, field2Dropdown,
            field3Textbox, field3Multiline, field3Dropdown,
            field4Textbox, field4Multiline, field4Dropdown,
            field5Textbox, field5Multiline, field5Dropdown,
            field6Textbox, field6Multiline, field6Dropdown,
            field7Textbox, field7Multiline, field7Dropdown,
            field8Textbox, field8Multiline, field8Dropdown,
            field9Textbox, field9Multiline, field9Dropdown,
            field10Textbox, field10Multiline, field10Dropdown;
    public TextView noteText,
            field1TextboxError, field1MultilineError, field1File,
            field2TextboxError, field2MultilineError, field2File,
            field3TextboxError, field3MultilineError, field3File,
            field4TextboxError, field4MultilineError, field4File,
            field5TextboxError, field5MultilineError, field5File,
            field6TextboxError, field6MultilineError, field6File,
            field7TextboxError, field7MultilineError, field7File,
            field8TextboxError, field8MultilineError, field8File,
            field9TextboxError, field9MultilineError, field9File,
            field10TextboxError, field10MultilineError, field10File;
    public ImageView field1FileImage, field2FileImage, field3FileImage, field4FileImage, field5FileImage,
            field6FileImage, field7FileImage, field8FileImage, field9FileImage, field10FileImage;
    public boolean enableFetchBill = false;
    /**
     * serviceType starts as "Recharge". Only "Electricity" enables the customer-number row.
     * accountNumber is the provider code that applyProviderFields() looks up.
     */
    public String serviceType = "Recharge", accountNumber = "", billStatus;
    public AppPreferences appSettings;
    /**
     * Defaults used until a matching provider overrides them: number length 1..9 and amount
     * 1..100000.
     */
    public int minNumberLength = 1, maxNumberLength = 9, minAmount = 1, maxAmount = 100000;
    /**
     * Each error text starts as "invalid " with no label. A matching provider appends its label,
     * so until then the messages carry no field name.
     */
    public String numberError = "invalid ", amountError = "invalid ",
            field1Error = "invalid ", field1Label = "", field2Error = "invalid ", field2Label = "",
            field3Error = "invalid ", field3Label = "", field4Error = "invalid ", field4Label = "",
            field5Error = "invalid ", field5Label = "", field6Error = "invalid ", field6Label = "",
            field7Error = "invalid ", field7Label = "";
    /**
     * Per-field state read by validation. Visible means one of the four kinds is active, and
     * exactly one kind flag is set by a visible branch. Mandatory is meaningful only while the
     * field is visible.
     */
    public boolean field1Visible = false, field1TextboxVisible = false, field1MultilineVisible = false, field1DropdownVisible = false, field1FileVisible = false, field1Mandatory = false,
            field2Visible = false, field2TextboxVisible = false, field2MultilineVisible = false, field2DropdownVisible = false, field2FileVisible = false, field2Mandatory = false,
            field3Visible = false, field3TextboxVisible = false, field3MultilineVisible = false, field3DropdownVisible = false, field3FileVisible = false, field3Mandatory = false,
            field4Visible = false, field4TextboxVisible = false, field4MultilineVisible = false, field4DropdownVisible = false, field4FileVisible = false, field4Mandatory = false,
            field5Visible = false, field5TextboxVisible = false, field5MultilineVisible = false, field5DropdownVisible = false, field5FileVisible = false, field5Mandatory = false,
            field6Visible = false, field6TextboxVisible = false, field6MultilineVisible = false, field6DropdownVisible = false, field6FileVisible = false, field6Mandatory = false,
            field7Visible = false, field7TextboxVisible = false, field7MultilineVisible = false, field7DropdownVisible = false, field7FileVisible = false, field7Mandatory = false;


    // Configures the number, amount and the ten dynamic field inputs from the selected provider's settings.
    public final void applyProviderFields() {
        // Every step sits inside one try block, so any exception aborts the rest of the setup.
        // That includes a null getter result meeting .equals(), or a view id missing from the
        // layout. Fields already configured keep their new state, the rest keep their old state,
        // and the failure is only logged and reported to Crashlytics.
        try {
            // The balance refresh is requested before any provider lookup, so it runs even when no
            // provider matches or the list is empty.
            refreshBalance();
            // An empty or absent operator list skips all provider configuration. The number and
            // amount limits then keep their current values, which are 1..9 and 1..100000 on first
            // use, and the customer-number row below is still evaluated.
            if (ContentStore.operatorList != null && ContentStore.operatorList.size() > 0) {
                // The loop has no break. If several enabled entries share the same provider code,
                // each one is applied in turn, and the last one in list order decides the final
                // hints, limits, field layouts and bill mode.
                for (int x = 0; x < ContentStore.operatorList.size(); x++) {
                    // A provider is used only when its code equals accountNumber exactly
                    // (case-sensitive) and its enabled flag is the string "true". Entries with any
                    // other flag value, such as "TRUE" or "1", are skipped. accountNumber starts
                    // as an empty string, so only an entry whose code is empty would match before
                    // it is assigned.
                    if (ContentStore.operatorList.get(x).getProvidercode().equals(accountNumber) && ContentStore.operatorList.get(x).getIsenabled().equals("true")) {

                        // The provider's number label becomes the hint. The same label is reused
                        // below to build numberError, so the hint and the validation message stay
                        // in step.
                        mobileNumberInput.setHint(ContentStore.operatorList.get(x).getMnlabel());
                        // These bounds replace the class defaults (1 and 9) and are what later
                        // number validation compares against. The provider data sets them as
                        // given, with no check that min does not exceed max.
                        minNumberLength = ContentStore.operatorList.get(x).getMnlengthmin();
                        maxNumberLength = ContentStore.operatorList.get(x).getMnlengthmax();
                        // Only "ALPHANUMERIC" and "NUMERIC" change the keyboard. Any other
                        // datatype leaves the number input with whatever input type it already
                        // had, unlike the dynamic textboxes below, which fall back to plain text.
                        if (ContentStore.operatorList.get(x).getMndatatype().equals("ALPHANUMERIC"))
                            mobileNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        else if (ContentStore.operatorList.get(x).getMndatatype().equals("NUMERIC"))
                            mobileNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);


                        amountInput3.setHint(ContentStore.operatorList.get(x).getAmtlabel());
                        // The provider's amount range replaces the defaults (1 and 100000); later
                        // amount checks use these values.
                        minAmount = ContentStore.operatorList.get(x).getMinamt();
                        maxAmount = ContentStore.operatorList.get(x).getMaxamt();
                        // For a fixed-price provider, the price is written into the amount box and
                        // the box is locked in several ways at once. Clearing focusability,
                        // disabling it, hiding the cursor and removing the key listener together
                        // stop both touch and hardware-keyboard edits. The transparent background
                        // makes it read as a label. Nothing in this method undoes these settings
                        // when a later provider is not fixed-price.
                        if (ContentStore.operatorList.get(x).getIsfixedprice().equals("true")) {
                            amountInput3.setText(ContentStore.operatorList.get(x).getPrice());
                            amountInput3.setFocusable(false);
                            amountInput3.setEnabled(false);
                            amountInput3.setCursorVisible(false);
                            amountInput3.setKeyListener(null);
                            amountInput3.setBackgroundColor(Color.TRANSPARENT);
                        }
                        // The note is shown as a hint rather than as text, so it never becomes
                        // part of the note's entered value.
                        noteText.setHint(ContentStore.operatorList.get(x).getNote());


                        // The ten field blocks below repeat the same shape. Each one binds its
                        // views, clears any text left from a previous provider, and attaches this
                        // activity as the click listener for the dropdown search, image pick and
                        // file pick controls. It then turns on at most one of the four input
                        // kinds. Binding happens on every match, so the view references are valid
                        // only after a provider has matched at least once.
                        field1TextboxLayout = findViewById(R.id.showfield1_1_textbox);
                        field1Textbox = findViewById(R.id.showfield1_textbox);
                        // Clearing the text here means switching provider never carries a previous
                        // provider's entry into a field that may now mean something else.
                        field1Textbox.setText("");
                        field1TextboxError = findViewById(R.id.error_showfield1_textbox);
                        field1MultilineLayout = findViewById(R.id.showfield1_1_textboxmultiline);
                        field1Multiline = findViewById(R.id.showfield1_textboxmultiline);
                        field1Multiline.setText("");
                        field1MultilineError = findViewById(R.id.error_showfield1_textboxmultiline);
                        field1DropdownLayout = findViewById(R.id.showfield1_1_dropdown);
                        field1Dropdown = findViewById(R.id.showfield1_dropdown);
                        field1Dropdown.setText("");
                        // The search, image and file controls are wired even when the field stays
                        // hidden. A click routed to onClick then depends only on the view being
                        // reachable, not on the field being active.
                        findViewById(R.id.showfield1_dropdown_search).setOnClickListener(this);
                        field1FileLayout = findViewById(R.id.showfield1_1_file);
                        field1File = findViewById(R.id.showfield1_file);
                        field1File.setText("");
                        findViewById(R.id.showfield1_image_search).setOnClickListener(this);
                        findViewById(R.id.showfield1_file_search).setOnClickListener(this);
                        field1FileImage = findViewById(R.id.field1_file);

                        // The field type decides which single layout becomes visible: "textbox",
                        // "textboxmultiline", "dropdown" or "file". The show flag must be the
                        // string "true" for any of them. The matching branch only makes its own
                        // layout visible and does not hide the other three, so any layout a
                        // previous provider showed keeps its visibility.
                        if (ContentStore.operatorList.get(x).getShowfield1().equals("true") && ContentStore.operatorList.get(x).getField1type().equals("textbox")) {
                            field1Visible = true;
                            field1TextboxVisible = true;
                            field1TextboxLayout.setVisibility(View.VISIBLE);
                            // For a textbox, an unrecognised datatype falls back to plain text
                            // input, so a visible textbox always gets an explicit input type.
                            field1Textbox.setHint(ContentStore.operatorList.get(x).getField1label());
                            if (ContentStore.operatorList.get(x).getField1datatype().equals("ALPHANUMERIC"))
                                field1Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (ContentStore.operatorList.get(x).getField1datatype().equals("NUMERIC"))
                                field1Textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                            else
                                field1Textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                            // The mandatory flag is assigned only in the four visible branches.
                            // The hidden branch below leaves field1Mandatory as a previous
                            // provider set it, while field1Visible becomes false.
                            field1Mandatory = ContentStore.operatorList.get(x).isField1ismandatory();

                        } else if (ContentStore.operatorList.get(x).getShowfield1().equals("true") && ContentStore.operatorList.get(x).getField1type().equals("textboxmultiline")) {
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
                            // The dropdown label is kept in field1Label as well as used for the
                            // hint. It is assigned before loadFieldOneNames() runs, so that loader
                            // sees this provider's label.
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
                            // The preview image starts hidden for a file field, so no picture from
                            // an earlier selection is shown before a new file is chosen.
                            field1FileImage.setVisibility(View.GONE);
                            field1Mandatory = ContentStore.operatorList.get(x).isField1ismandatory();
                        }
                        else{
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

                        // Same rules as field 1. The label goes to field2Label before
                        // loadFieldTwoNames() runs, and field2Mandatory is left untouched when the
                        // field ends up hidden.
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

                        // Same rules as field 1. field3Label is set before loadFieldThreeNames(),
                        // and the hidden branch does not reset field3Mandatory.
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

                        // Same rules as field 1. field4Label is set before loadFieldFourNames(),
                        // and the hidden branch does not reset field4Mandatory.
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

                        // Same rules as field 1. field5Label is set before loadFieldFiveNames(),
                        // and the hidden branch does not reset field5Mandatory.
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

                        // Same rules as field 1. field6Label is set before loadFieldSixNames(),
                        // and the hidden branch does not reset field6Mandatory.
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

                        // Same rules as field 1. field7Label is set before loadFieldSevenNames(),
                        // and the hidden branch does not reset field7Mandatory.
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

                        // Same rules as field 1. field8Label is set before loadFieldEightNames(),
                        // and the hidden branch does not reset field8Mandatory.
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

                        // Same rules as field 1. field9Label is set before loadFieldNineNames(),
                        // and the hidden branch does not reset field9Mandatory.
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

                        // Same rules as field 1. field10Label is set before loadFieldTenNames(),
                        // and the hidden branch does not reset field10Mandatory.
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


                        // Each error message is "invalid " followed by the provider's label, so a
                        // label "Mobile Number" gives "invalid Mobile Number". A null label yields
                        // "invalid null" through string concatenation. Messages are built for all
                        // ten fields, whether or not the field is shown.
                        numberError = "invalid " + ContentStore.operatorList.get(x).getMnlabel();
                        amountError = "invalid " + ContentStore.operatorList.get(x).getAmtlabel();
                        field1Error = "invalid " + ContentStore.operatorList.get(x).getField1label();
                        field2Error = "invalid " + ContentStore.operatorList.get(x).getField2label();
                        field3Error = "invalid " + ContentStore.operatorList.get(x).getField3label();
                        field4Error = "invalid " + ContentStore.operatorList.get(x).getField4label();
                        field5Error = "invalid " + ContentStore.operatorList.get(x).getField5label();
                        field6Error = "invalid " + ContentStore.operatorList.get(x).getField6label();
                        field7Error = "invalid " + ContentStore.operatorList.get(x).getField7label();
                        field8Error = "invalid " + ContentStore.operatorList.get(x).getField8label();
                        field9Error = "invalid " + ContentStore.operatorList.get(x).getField9label();
                        field10Error = "invalid " + ContentStore.operatorList.get(x).getField10label();
                        // When bill fetching is enabled, the view-bill action replaces direct
                        // entry. The amount input, its error text and the recharge button are
                        // hidden, so the user must fetch a bill first. In the other mode the
                        // amount and recharge button are shown again, but the amount error view is
                        // not made visible here. It keeps whatever state it had.
                        enableFetchBill = ContentStore.operatorList.get(x).isEnablefetchbill();

                        if (enableFetchBill) {
                            findViewById(R.id.view_bill).setVisibility(View.VISIBLE);
                            findViewById(R.id.Amt).setVisibility(View.GONE);
                            findViewById(R.id.errorinputAmount).setVisibility(View.GONE);
                            findViewById(R.id.recharge).setVisibility(View.GONE);
                        } else {
                            findViewById(R.id.view_bill).setVisibility(View.GONE);
                            findViewById(R.id.Amt).setVisibility(View.VISIBLE);
                            findViewById(R.id.recharge).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // The customer-number row depends only on the app setting being the string "true" and
            // the service type being exactly "Electricity". This check runs after the loop,
            // whether or not any provider matched. appSettings must already be set, or the
            // resulting exception is caught below.
            if (appSettings.getShowCustNoFlag().equals("true") && serviceType.equals("Electricity"))
                findViewById(R.id.show_cust_no).setVisibility(View.VISIBLE);
            else
                findViewById(R.id.show_cust_no).setVisibility(View.GONE);

        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "UI");
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

}
