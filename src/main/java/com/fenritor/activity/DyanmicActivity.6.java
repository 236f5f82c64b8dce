package com.fenritor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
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

import com.fenritor.model.FieldEightContent;
import com.fenritor.model.FieldNineContent;
import com.fenritor.model.FieldSevenContent;
import com.fenritor.model.FieldSixContent;

import logging.AppLogger;
import java.util.ArrayList;
import java.util.List;

import listener.ActionListener;
import listener.OperatorCallback;
import store.ContentStore;

/**
 * This activity builds its form from per-field visibility flags. Each of fields 6 to 9 can be a
 * textbox, multiline box, dropdown or file, and the dropdowns are filled from the lists in
 * ContentStore.
 */
public class DyanmicActivity extends AppCompatActivity implements View.OnClickListener, ActionListener, OperatorCallback {
    public static final String TAG = DyanmicActivity.class.getSimpleName();
    /**
     * The amount bounds start at 1 and 9 when the activity is created.
     */
    public int minAmount = 1, maxAmount = 9;
    public Button payButton;
    public Toolbar toolbar;
    public CoordinatorLayout coordinatorLayout;
    public TextView field2File;

    public TextView field4Label;
    public TextView field4File;
    public Context context;
    public AlertDialog.Builder dialogBuilder;
    public String invalidPrefix = "invalid ";
    public String defaultLabel = "invalid ";
    public String field2Label = "";
    public String firstOtherValue = null;
    public boolean field2Mandatory = false;
    public boolean field3Visible = false;
    public boolean field3TextboxVisible = false;
    public boolean field3MultilineVisible = false;
    public boolean field3DropdownVisible = false;
    public boolean field3FileVisible = false;

    public String defaultLabelTwo = "invalid ";
    public String field3Label = "";
    public String group5Value = null;

    public EditText field1Input;
    public EditText searchField;
    public EditText field2Dropdown, field6Textbox, field7Textbox, field8Textbox;
    public EditText field7Multiline;
    public EditText field8Multiline;
    public EditText confirmInput;
    public EditText field4Dropdown;
    public EditText field5Dropdown;
    public String field4SelectedValue;
    public String field5SelectedValue;
    public ArrayList<String> field4Names;
    public ListView field4ListView;
    public ArrayAdapter<String> field4Adapter;
    public ArrayList<String> field5Names;
    public ListView field5ListView;
    public ArrayAdapter<String> field5Adapter;
    public LinearLayout dueLayout;
    public LinearLayout field1Layout;
    public TextView field1Label2;
    public LinearLayout field3MultilineLayout, field3DropdownLayout, field5TextboxLayout;
    public TextView errorView;
    public TextView field3MultilineError;
    public TextView field5TextboxError;
    public LinearLayout verifyBillLayout;
    public String selectedValueOne;
    public String selectedValueTwo;
    public TextView ifscSelectText;
    public String selectedValueThree;
    public ArrayList<String> fieldSixNames;
    public ListView pickerListOne;
    public ArrayAdapter<String> pickerAdapterOne;
    public ListView pickerListTwo;
    public ArrayAdapter<String> pickerAdapterTwo;
    public ListView pickerListThree;
    public ArrayAdapter<String> pickerAdapterThree;
    public ListView pickerListFourBase;
    public ArrayAdapter<String> pickerAdapterFourBase;
    public ArrayList<String> fieldSevenNames;
    public ArrayList<String> fieldEightNames;
    public ArrayList<String> fieldNineNames;
    public ImageView clearIconFour;

    public boolean field6Visible = false;
    public boolean field6TextboxVisible = false;
    public boolean field6MultilineVisible = false;
    public boolean field6DropdownVisible = false;
    public boolean field6FileVisible = false;
    public String defaultLabelOne = "invalid ";
    public String field6Label = "";
    public String defaultValueOne = null;

    public boolean field7Visible = false;
    public boolean field7TextboxVisible = false;
    public boolean field7MultilineVisible = false;
    public boolean field7DropdownVisible = false;
    public boolean field7FileVisible = false;
    public String field7Label = "";

    public String defaultValueTwo = null;

    public boolean field8Visible = false;
    public boolean field8TextboxVisible = false;
    public boolean field8MultilineVisible = false;
    public boolean field8DropdownVisible = false;
    public boolean field8FileVisible = false;
    public String field8Label = "";

    public String defaultValueThree = null;
    public boolean field9DropdownVisible = false;
    public String field9Label = "";

    public void showPickerOne(Context context) {
        try {
            // The same layout serves all four pickers. The hint of the search box is what tells
            // them apart for the user.
            View customTitle = View.inflate(context, com.fenritor.R.layout.abc_unit, null);

            // The names must be loaded before the adapter is built, because the adapter is created
            // over fieldSixNames.
            loadFieldSixNames();

            ifscSelectText = customTitle.findViewById(com.fenritor.R.id.ifsc_select);
            pickerListOne = customTitle.findViewById(com.fenritor.R.id.banklist);
            pickerAdapterOne = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, fieldSixNames);
            searchField = customTitle.findViewById(com.fenritor.R.id.search_field);
            // An empty field6Label leaves the search box with an empty hint.
            searchField.setHint(field6Label);

            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty query falls back to whatever list the reset leaves behind. Nothing
                    // is filtered in this branch.
                    if (s.length() == 0) {
                        DyanmicActivity.resetPickerOne(DyanmicActivity.this);
                        DyanmicActivity.getPickerListOne(DyanmicActivity.this).setAdapter(new ArrayAdapter<>(DyanmicActivity.this.context, android.R.layout.simple_list_item_1, DyanmicActivity.getPickerItemsOne(DyanmicActivity.this)));
                    } else {
                        DyanmicActivity.resetPickerOne(DyanmicActivity.this);

                        // Keep only the names containing the typed text
                        String query = s.toString().toLowerCase();
                        // The filtered names go into a new list, so clearing the current list
                        // further down does not empty the result being built.
                        ArrayList<String> filteredList = new ArrayList<>(DyanmicActivity.getPickerItemsOne(DyanmicActivity.this).size());
                        for (int i = 0; i < DyanmicActivity.getPickerItemsOne(DyanmicActivity.this).size(); i++) {
                            String item = (String) DyanmicActivity.getPickerItemsOne(DyanmicActivity.this).get(i);
                            // Both sides are lowercased the same way, so the match ignores case.
                            // For example, typing "ban" keeps "Bank A" and "Urban Co" but drops
                            // "Credit Union".
                            if (item.toLowerCase().contains(query)) {
                                filteredList.add(item);
                            }
                        }
                        // The current list is cleared only after the filter loop has finished
                        // reading it. Doing it earlier would give an empty result every time.
                        DyanmicActivity.getPickerItemsOne(DyanmicActivity.this).clear();

                        DyanmicActivity.setPickerItemsOne(DyanmicActivity.this, filteredList);
                        DyanmicActivity.getPickerListOne(DyanmicActivity.this).setAdapter(new ArrayAdapter<>(DyanmicActivity.this.context, android.R.layout.simple_list_item_1, DyanmicActivity.getPickerItemsOne(DyanmicActivity.this)));
                    }
                    // The original adapter is notified as well, even though a new adapter has just
                    // been set on the list.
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
                    // With a null or empty store the click changes nothing: the field text and the
                    // stored value stay as they were.
                    if(items != null && items.size() > 0){
                        for(int i = 0; i < ContentStore.fieldSixContents.size(); i++){
                            // Position indexes the list currently shown, which may be a filtered
                            // subset, so the entry is found by its name rather than by that
                            // position.
                            if((ContentStore.fieldSixContents.get(i).getName()).equals(DyanmicActivity.getPickerItemsOne(DyanmicActivity.this).get(position))){
                                DyanmicActivity.getDropdownOne(DyanmicActivity.this).setText(ContentStore.fieldSixContents.get(i).getName());
                                DyanmicActivity.setValueOne(DyanmicActivity.this, ContentStore.fieldSixContents.get(i).getValue());
                                // The chosen value is also written into the shared value view, so
                                // the last pick from any of the four pickers is what that view
                                // shows.
                                DyanmicActivity.getValueView(DyanmicActivity.this).setText(ContentStore.fieldSixContents.get(i).getValue());
                                // When several entries share a name, the first one in the store
                                // wins.
                                break;
                            }
                        }
                    }

                }
            });

            // Both buttons have empty handlers, so they only close the dialog. The choice has
            // already been applied by the item click, not by "Select".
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
            // A new dialog is built on every call, and dialogBuilder keeps only the most recent
            // one.
            dialogBuilder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * Returns the value of field 6 from whichever input kind is visible. The order is textbox,
     * then multiline, then dropdown, then file, and the first visible flag wins.
     */
    public final String getMobileError() {


        String f1 = "";
        try {
            // When field 6 is hidden, or no kind flag is set, the empty string is returned.
            if (field6Visible) {
                if (field6TextboxVisible) {
                    // The text is trimmed, so input made only of spaces comes back as the empty
                    // string.
                    return field6Textbox.getText().toString().trim();
                } else if (field6MultilineVisible) {
                        // The multiline variant of field 6 is read from confirmInput.
                        return confirmInput.getText().toString().trim();
                } else if (field6DropdownVisible) {
                    // The dropdown branch returns selectedValueOne as it stands, so it can be null
                    // if nothing was picked.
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
     * The same flow as showPickerOne, backed by fieldSevenNames and
     * ContentStore.fieldSevenContents.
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
                        DyanmicActivity.resetPickerTwo(DyanmicActivity.this);

                        // Keep only the names containing the typed text
                        String query = s.toString().toLowerCase();
                        // The filtered names go into a new list, so clearing the current list
                        // further down does not empty the result being built.
                        ArrayList<String> filteredList = new ArrayList<>(DyanmicActivity.getPickerItemsTwo(DyanmicActivity.this).size());
                        for (int i = 0; i < DyanmicActivity.getPickerItemsTwo(DyanmicActivity.this).size(); i++) {
                            String item = (String) DyanmicActivity.getPickerItemsTwo(DyanmicActivity.this).get(i);
                            if (item.toLowerCase().contains(query)) {
                                filteredList.add(item);
                            }
                        }
                        // The current list is cleared only after the filter loop has finished
                        // reading it.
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
                            // The entry is looked up by name because position refers to the
                            // possibly filtered list on screen. The first entry with that name
                            // wins.
                            if((ContentStore.fieldSevenContents.get(i).getName()).equals(DyanmicActivity.getPickerItemsTwo(DyanmicActivity.this).get(position))){
                                DyanmicActivity.getDropdownTwo(DyanmicActivity.this).setText(ContentStore.fieldSevenContents.get(i).getName());
                                DyanmicActivity.setValueTwo(DyanmicActivity.this, ContentStore.fieldSevenContents.get(i).getValue());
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
     * Returns the value of field 7, checking its input kinds in the same order: textbox,
     * multiline, dropdown, then file. Hidden or unset gives the empty string.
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
                    // This can be null when no dropdown entry has been chosen.
                    return selectedValueTwo;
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
     * The same flow as showPickerOne, backed by fieldEightNames and
     * ContentStore.fieldEightContents.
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
                        DyanmicActivity.resetPickerThree(DyanmicActivity.this);

                        // Keep only the names containing the typed text
                        String query = s.toString().toLowerCase();
                        // The filtered names go into a new list, so clearing the current list
                        // further down does not empty the result being built.
                        ArrayList<String> filteredList = new ArrayList<>(DyanmicActivity.getPickerItemsThree(DyanmicActivity.this).size());
                        for (int i = 0; i < DyanmicActivity.getPickerItemsThree(DyanmicActivity.this).size(); i++) {
                            String item = (String) DyanmicActivity.getPickerItemsThree(DyanmicActivity.this).get(i);
                            if (item.toLowerCase().contains(query)) {
                                filteredList.add(item);
                            }
                        }
                        // The current list is cleared only after the filter loop has finished
                        // reading it.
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
                            // The entry is looked up by name because position refers to the
                            // possibly filtered list on screen. The first entry with that name
                            // wins.
                            if((ContentStore.fieldEightContents.get(i).getName()).equals(DyanmicActivity.getPickerItemsThree(DyanmicActivity.this).get(position))){
                                DyanmicActivity.getDropdownThree(DyanmicActivity.this).setText(ContentStore.fieldEightContents.get(i).getName());
                                DyanmicActivity.setValueThree(DyanmicActivity.this, ContentStore.fieldEightContents.get(i).getValue());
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
     * Returns the value of field 8, checking its input kinds in the same order: textbox,
     * multiline, dropdown, then file. Hidden or unset gives the empty string.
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
                    // This can be null when no dropdown entry has been chosen.
                    return selectedValueThree;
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
     * The same flow as showPickerOne, backed by fieldNineNames and ContentStore.fieldNineContents.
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
                        DyanmicActivity.resetPickerFour(DyanmicActivity.this);

                        // Keep only the names containing the typed text
                        String query = s.toString().toLowerCase();
                        // The filtered names go into a new list, so clearing the current list
                        // further down does not empty the result being built.
                        ArrayList<String> filteredList = new ArrayList<>(DyanmicActivity.getPickerItemsFour(DyanmicActivity.this).size());
                        for (int i = 0; i < DyanmicActivity.getPickerItemsFour(DyanmicActivity.this).size(); i++) {
                            String item = (String) DyanmicActivity.getPickerItemsFour(DyanmicActivity.this).get(i);
                            if (item.toLowerCase().contains(query)) {
                                filteredList.add(item);
                            }
                        }
                        // The current list is cleared only after the filter loop has finished
                        // reading it.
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
                            // The entry is looked up by name because position refers to the
                            // possibly filtered list on screen. The first entry with that name
                            // wins.
                            if((ContentStore.fieldNineContents.get(i).getName()).equals(DyanmicActivity.getPickerItemsFour(DyanmicActivity.this).get(position))){
                                DyanmicActivity.getDropdownFour(DyanmicActivity.this).setText(ContentStore.fieldNineContents.get(i).getName());
                                DyanmicActivity.setValueFour(DyanmicActivity.this, ContentStore.fieldNineContents.get(i).getValue());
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

}
