package com.fenritor.activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.fenritor.model.FieldFiveContent;
import com.fenritor.model.FieldFourContent;
import com.fenritor.model.FieldThreeContent;
import com.fenritor.model.FieldTwoContent;

import java.util.ArrayList;
import java.util.List;

import listener.ActionListener;
import listener.OperatorCallback;
import logging.AppLogger;
import store.ContentStore;

/**
 * Screen that shows up to five configurable input fields. Each field is read as a textbox, a
 * multiline box, a dropdown or a fixed "other" value, depending on its flags. Fields two to five
 * each have their own searchable picker dialog, and all four dialogs share one dialog layout.
 */
public class DyanmicActivity extends AppCompatActivity implements View.OnClickListener, ActionListener, OperatorCallback {
    public static final String TAG = DyanmicActivity.class.getSimpleName();
    public LinearLayout layoutOne;
    public EditText fieldThreeMultilineInput;
    public String fieldFiveDropdownValue;
    public TextView textViewOne;
    public ArrayList<String> fieldFiveNames;
    public LinearLayout layoutTwo;
    public ListView fieldFiveListView;
    public EditText editTextOne;
    public String fieldThreeDropdownValue;
    public ArrayAdapter<String> fieldFiveAdapter;
    public TextView textViewTwo;
    public LinearLayout layoutThree;
    public ArrayList<String> fieldThreeNames;
    public EditText editTextTwo;
    public ListView fieldThreeListView;
    public String fieldOneDropdownValue;
    public ArrayAdapter<String> fieldThreeAdapter;
    public ArrayList<String> fieldOneNames;
    public ListView fieldOneListView;
    public ArrayAdapter<String> fieldOneAdapter;
    public LinearLayout layoutFour;
    public ImageView imageView;
    public TextView textViewThree;
    public Context context;
    public EditText fieldFourTextboxInput;
    public LinearLayout layoutFive;
    public EditText fieldFourMultilineInput;
    public EditText fieldTwoTextboxInput;
    public TextView textViewFour;
    public EditText fieldTwoMultilineInput;
    public String fieldFourDropdownValue;
    public TextView textViewFive;
    public LinearLayout layoutSix;
    public ArrayList<String> fieldFourNames;
    public ListView fieldFourListView;
    public EditText editTextThree;
    public String fieldTwoDropdownValue;
    public ArrayAdapter<String> fieldFourAdapter;
    public TextView textViewSix;
    public LinearLayout layoutSeven;
    public ArrayList<String> fieldTwoNames;
    public ListView fieldTwoListView;
    public ArrayAdapter<String> fieldTwoAdapter;
    public AlertDialog.Builder dialogBuilder;
    public EditText searchField;
    public TextView ifscSelectView;
    public EditText fieldFiveTextboxInput;
    public EditText fieldFiveMultilineInput;
    public EditText fieldThreeTextboxInput;
    public TextView textViewSeven;
    public String defaultValue = "";
    public String pageTitle = "Pay";
    public String fieldOneError = "invalid ";
    public String fieldOneLabel = "";
    public String fieldOneOtherValue = null;
    public boolean fieldOneVisible = false;
    public boolean fieldTwoVisible = false;
    public boolean fieldTwoTextbox = false;
    public boolean fieldTwoMultiline = false;
    public boolean fieldTwoDropdown = false;
    public boolean fieldTwoOther = false;
    public String fieldTwoError = "invalid ";
    public String fieldTwoLabel = "";
    public String fieldTwoOtherValue = null;
    public boolean fieldThreeVisible = false;
    public boolean fieldThreeTextbox = false;
    public boolean fieldThreeMultiline = false;
    public boolean fieldThreeDropdown = false;
    public boolean fieldThreeOther = false;
    public String fieldThreeLabel = "";
    public String fieldThreeOtherValue = null;
    public boolean fieldFourVisible = false;
    public boolean fieldFourTextbox = false;
    public boolean fieldFourMultiline = false;
    public boolean fieldFourDropdown = false;
    public boolean fieldFourOther = false;
    public String fieldFourLabel = "";
    public String fieldFourOtherValue = null;
    public boolean fieldFiveVisible = false;
    public boolean fieldFiveTextbox = false;
    public boolean fieldFiveMultiline = false;
    public boolean fieldFiveDropdown = false;
    public boolean fieldFiveOther = false;
    public String fieldFiveLabel = "";
    public String fieldFiveOtherValue = null;
    public boolean optionFlag = false;

    /**
     * Shows a searchable list dialog with the names of the second field's options.
     */
    public void showFieldTwoDialog(Context context) {
        try {
            View promptView = View.inflate(context, R.layout.abc_unit, null);
            // Names must be loaded before the adapter below is built over fieldTwoNames.
            loadFieldTwoNames();
            // The views, searchField and dialogBuilder are fields shared by all four dialogs.
            // Opening any dialog overwrites the references left by the previous one.
            ifscSelectView = promptView.findViewById(R.id.ifsc_select);
            fieldTwoListView = promptView.findViewById(R.id.banklist);
            fieldTwoAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, fieldTwoNames);
            searchField = promptView.findViewById(R.id.search_field);
            searchField.setHint(fieldTwoLabel);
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
                        reloadFieldTwoNames(DyanmicActivity.this);
                        listView = getFieldTwoListView(DyanmicActivity.this);
                        // An empty query shows the reloaded names unfiltered.
                        listAdapter = new ArrayAdapter<>(DyanmicActivity.this.context,
                                android.R.layout.simple_list_item_1, getFieldTwoNames(DyanmicActivity.this));
                    } else {
                        // Names are reloaded before every filter pass, so each query runs on the
                        // reloaded list rather than the previous result. Typing "ab" after "a"
                        // therefore does not narrow a list that is already narrowed.
                        reloadFieldTwoNames(DyanmicActivity.this);
                        // keep only the names containing the typed text
                        String query = s.toString().toLowerCase();
                        // The filtered names are collected in a new list, because the bound list
                        // is cleared below.
                        ArrayList fArray = new ArrayList<>(getFieldTwoNames(DyanmicActivity.this).size());
                        for (int i = 0; i < getFieldTwoNames(DyanmicActivity.this).size(); i++) {
                            String item = (String) getFieldTwoNames(DyanmicActivity.this).get(i);
                            // The match is a case-insensitive substring test. Both sides are
                            // lowered with the default locale, so "Bank" matches the query "AN".
                            if (item.toLowerCase().contains(query)) {
                                fArray.add(item);
                            }
                        }
                        // The bound names list is cleared before the filtered copy is set. fArray
                        // is a separate list, so clearing first does not empty the results.
                        getFieldTwoNames(DyanmicActivity.this).clear();
                        setFieldTwoNames(DyanmicActivity.this, fArray);
                        listView = getFieldTwoListView(DyanmicActivity.this);
                        listAdapter = new ArrayAdapter<>(DyanmicActivity.this.context,
                                android.R.layout.simple_list_item_1, getFieldTwoNames(DyanmicActivity.this));
                    }
                    // A new adapter is bound on every keystroke. The adapter stored from setup is
                    // also notified, even though it is no longer the one bound to the list.
                    listView.setAdapter(listAdapter);
                    getFieldTwoAdapter(DyanmicActivity.this).notifyDataSetChanged();
                }
            });
            fieldTwoListView.setAdapter(fieldTwoAdapter);
            fieldTwoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<FieldTwoContent> contents = ContentStore.fieldTwoContents;
                    if (contents != null && contents.size() > 0) {
                        // If no stored entry matches the tapped name, the tap changes nothing. A
                        // null or empty store is ignored the same way.
                        for (int i = 0; i < ContentStore.fieldTwoContents.size(); i++) {
                            // The tapped row is matched by name, not by index, because the list
                            // may be filtered. Row positions then no longer line up with
                            // ContentStore entries. If two entries share a name, the first one in
                            // ContentStore always wins.
                            if (ContentStore.fieldTwoContents.get(i).getName().equals(getFieldTwoNames(DyanmicActivity.this).get(position))) {
                                getFieldTwoDropdownInput(DyanmicActivity.this).setText(ContentStore.fieldTwoContents.get(i).getName());
                                // The dropdown value is the entry's value, not its shown name.
                                // getFieldTwoValue returns this value when the field is a
                                // dropdown.
                                setFieldTwoDropdownValue(DyanmicActivity.this, ContentStore.fieldTwoContents.get(i).getValue());
                                getValueView(DyanmicActivity.this).setText(ContentStore.fieldTwoContents.get(i).getValue());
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
            AppLogger.a().c(TAG);
            AppLogger.a().d(e);
        }
    }

    /**
     * Returns the second field's value according to its input type.
     */
    public final String getFieldTwoValue() {
        // This stays "" when the field is hidden or has no input type set.
        String value = "";
        try {
            // A hidden field always yields "", whatever its inputs hold.
            if (fieldTwoVisible) {
                // When several type flags are set, the first one wins, in this order: textbox,
                // multiline, dropdown, other.
                if (fieldTwoTextbox) {
                    return fieldTwoTextboxInput.getText().toString().trim();
                }
                if (fieldTwoMultiline) {
                    return fieldTwoMultilineInput.getText().toString().trim();
                }
                if (fieldTwoDropdown) {
                    // This may be null if no option has been picked yet.
                    return fieldTwoDropdownValue;
                }
                if (fieldTwoOther) {
                    // fieldTwoOtherValue starts as null, so this can return null.
                    value = fieldTwoOtherValue;
                }
            }
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.a().c(TAG + " VDO");
            AppLogger.a().d(e);
            return "";
        }
    }

    /**
     * Shows a searchable list dialog with the names of the third field's options.
     */
    public void showFieldThreeDialog(Context context) {
        try {
            View promptView = View.inflate(context, R.layout.abc_unit, null);
            // Names must be loaded before the adapter below is built over fieldThreeNames.
            loadFieldThreeNames();
            ifscSelectView = promptView.findViewById(R.id.ifsc_select);
            fieldThreeListView = promptView.findViewById(R.id.banklist);
            fieldThreeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, fieldThreeNames);
            searchField = promptView.findViewById(R.id.search_field);
            searchField.setHint(fieldThreeLabel);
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
                        // Names are reloaded first, so each query filters the reloaded list, not
                        // the last result.
                        reloadFieldThreeNames(DyanmicActivity.this);
                        // keep only the names containing the typed text
                        String query = s.toString().toLowerCase();
                        ArrayList fArray = new ArrayList<>(getFieldThreeNames(DyanmicActivity.this).size());
                        for (int i = 0; i < getFieldThreeNames(DyanmicActivity.this).size(); i++) {
                            String item = (String) getFieldThreeNames(DyanmicActivity.this).get(i);
                            // Case-insensitive substring match in the default locale.
                            if (item.toLowerCase().contains(query)) {
                                fArray.add(item);
                            }
                        }
                        // The list is cleared before the separate filtered copy replaces it.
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
                    List<FieldThreeContent> contents = ContentStore.fieldThreeContents;
                    if (contents != null && contents.size() > 0) {
                        for (int i = 0; i < ContentStore.fieldThreeContents.size(); i++) {
                            // The match is by name because filtered positions differ from store
                            // positions. The first entry with that name wins.
                            if (ContentStore.fieldThreeContents.get(i).getName().equals(getFieldThreeNames(DyanmicActivity.this).get(position))) {
                                getFieldThreeDropdownInput(DyanmicActivity.this).setText(ContentStore.fieldThreeContents.get(i).getName());
                                setFieldThreeDropdownValue(DyanmicActivity.this, ContentStore.fieldThreeContents.get(i).getValue());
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
            AppLogger.a().c(TAG);
            AppLogger.a().d(e);
        }
    }

    /**
     * Returns the third field's value according to its input type.
     */
    public final String getFieldThreeValue() {
        String value = "";
        try {
            if (fieldThreeVisible) {
                // Precedence is textbox, then multiline, then dropdown, then other. A hidden field
                // yields "".
                if (fieldThreeTextbox) {
                    return fieldThreeTextboxInput.getText().toString().trim();
                }
                if (fieldThreeMultiline) {
                    return fieldThreeMultilineInput.getText().toString().trim();
                }
                if (fieldThreeDropdown) {
                    return fieldThreeDropdownValue;
                }
                if (fieldThreeOther) {
                    // This may be null, because the other value starts as null.
                    value = fieldThreeOtherValue;
                }
            }
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.a().c(TAG + " VDO");
            AppLogger.a().d(e);
            return "";
        }
    }

    /**
     * Shows a searchable list dialog with the names of the fourth field's options.
     */
    public void showFieldFourDialog(Context context) {
        try {
            View promptView = View.inflate(context, R.layout.abc_unit, null);
            // Names must be loaded before the adapter below is built over fieldFourNames.
            loadFieldFourNames();
            ifscSelectView = promptView.findViewById(R.id.ifsc_select);
            fieldFourListView = promptView.findViewById(R.id.banklist);
            fieldFourAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, fieldFourNames);
            searchField = promptView.findViewById(R.id.search_field);
            searchField.setHint(fieldFourLabel);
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
                        // Names are reloaded first, so each query filters the reloaded list, not
                        // the last result.
                        reloadFieldFourNames(DyanmicActivity.this);
                        // keep only the names containing the typed text
                        String query = s.toString().toLowerCase();
                        ArrayList fArray = new ArrayList<>(getFieldFourNames(DyanmicActivity.this).size());
                        for (int i = 0; i < getFieldFourNames(DyanmicActivity.this).size(); i++) {
                            String item = (String) getFieldFourNames(DyanmicActivity.this).get(i);
                            // Case-insensitive substring match in the default locale.
                            if (item.toLowerCase().contains(query)) {
                                fArray.add(item);
                            }
                        }
                        // The list is cleared before the separate filtered copy replaces it.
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
            fieldFourListView.setAdapter(fieldFourAdapter);
            fieldFourListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<FieldFourContent> contents = ContentStore.fieldFourContents;
                    if (contents != null && contents.size() > 0) {
                        for (int i = 0; i < ContentStore.fieldFourContents.size(); i++) {
                            // The match is by name because filtered positions differ from store
                            // positions. The first entry with that name wins.
                            if (ContentStore.fieldFourContents.get(i).getName().equals(getFieldFourNames(DyanmicActivity.this).get(position))) {
                                getFieldFourDropdownInput(DyanmicActivity.this).setText(ContentStore.fieldFourContents.get(i).getName());
                                setFieldFourDropdownValue(DyanmicActivity.this, ContentStore.fieldFourContents.get(i).getValue());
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
            AppLogger.a().c(TAG);
            AppLogger.a().d(e);
        }
    }

    /**
     * Returns the fourth field's value according to its input type.
     */
    public final String getFieldFourValue() {
        String value = "";
        try {
            if (fieldFourVisible) {
                // Precedence is textbox, then multiline, then dropdown, then other. A hidden field
                // yields "".
                if (fieldFourTextbox) {
                    return fieldFourTextboxInput.getText().toString().trim();
                }
                if (fieldFourMultiline) {
                    return fieldFourMultilineInput.getText().toString().trim();
                }
                if (fieldFourDropdown) {
                    return fieldFourDropdownValue;
                }
                if (fieldFourOther) {
                    // This may be null, because the other value starts as null.
                    value = fieldFourOtherValue;
                }
            }
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.a().c(TAG + " VDO");
            AppLogger.a().d(e);
            return "";
        }
    }

    /**
     * Shows a searchable list dialog with the names of the fifth field's options.
     */
    public void showFieldFiveDialog(Context context) {
        try {
            View promptView = View.inflate(context, R.layout.abc_unit, null);
            // Names must be loaded before the adapter below is built over fieldFiveNames.
            loadFieldFiveNames();
            ifscSelectView = promptView.findViewById(R.id.ifsc_select);
            fieldFiveListView = promptView.findViewById(R.id.banklist);
            fieldFiveAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, fieldFiveNames);
            searchField = promptView.findViewById(R.id.search_field);
            searchField.setHint(fieldFiveLabel);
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
                        // Names are reloaded first, so each query filters the reloaded list, not
                        // the last result.
                        reloadFieldFiveNames(DyanmicActivity.this);
                        // keep only the names containing the typed text
                        String query = s.toString().toLowerCase();
                        ArrayList fArray = new ArrayList<>(getFieldFiveNames(DyanmicActivity.this).size());
                        for (int i = 0; i < getFieldFiveNames(DyanmicActivity.this).size(); i++) {
                            String item = (String) getFieldFiveNames(DyanmicActivity.this).get(i);
                            // Case-insensitive substring match in the default locale.
                            if (item.toLowerCase().contains(query)) {
                                fArray.add(item);
                            }
                        }
                        // The list is cleared before the separate filtered copy replaces it.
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
            fieldFiveListView.setAdapter(fieldFiveAdapter);
            fieldFiveListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<FieldFiveContent> contents = ContentStore.fieldFiveContents;
                    if (contents != null && contents.size() > 0) {
                        for (int i = 0; i < ContentStore.fieldFiveContents.size(); i++) {
                            // The match is by name because filtered positions differ from store
                            // positions. The first entry with that name wins.
                            if (ContentStore.fieldFiveContents.get(i).getName().equals(getFieldFiveNames(DyanmicActivity.this).get(position))) {
                                getFieldFiveDropdownInput(DyanmicActivity.this).setText(ContentStore.fieldFiveContents.get(i).getName());
                                setFieldFiveDropdownValue(DyanmicActivity.this, ContentStore.fieldFiveContents.get(i).getValue());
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
            AppLogger.a().c(TAG);
            AppLogger.a().d(e);
        }
    }

    /**
     * Returns the fifth field's value according to its input type.
     */
    public final String getFieldFiveValue() {
        String value = "";
        try {
            if (fieldFiveVisible) {
                // Precedence is textbox, then multiline, then dropdown, then other. A hidden field
                // yields "".
                if (fieldFiveTextbox) {
                    return fieldFiveTextboxInput.getText().toString().trim();
                }
                if (fieldFiveMultiline) {
                    return fieldFiveMultilineInput.getText().toString().trim();
                }
                if (fieldFiveDropdown) {
                    return fieldFiveDropdownValue;
                }
                if (fieldFiveOther) {
                    // This may be null, because the other value starts as null.
                    value = fieldFiveOtherValue;
                }
            }
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.a().c(TAG + " VDO");
            AppLogger.a().d(e);
            return "";
        }
    }
}
