/*
 * Fetches the operator catalogue with the stored API token, copies it into ContentStore's static
 * lists, and lists the enabled operators whose provider type equals the type extra. onCreate
 * starts the request; the anonymous ServerHandler stores the reply before passing its status on,
 * and onResponse then reads ContentStore.operatorList to fill both the list and shown. A tap maps
 * the row back through shown and opens the prepaid, DTH or generic screen with that operator's
 * code, icon and name.
 */
package com.fenritor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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
import com.fenritor.model.OperatorBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AppConstants;
import app.config.NetworkUtil;
import cn.pedant.SweetAlert.SweetAlertDialog;
import content.ContentStore;
import listener.OperatorCallback;
import login.ServerHandler;
import prefs.AppPreferences;

/**
 * The operators of one service (the type extra): fetched from the server, kept in ContentStore
 * for the recharge and bill screens, and the enabled ones listed.
 */
public class OperatorsActivity extends AppCompatActivity implements OperatorCallback, AdapterView.OnItemClickListener {

    /**
     * The provider type to show, read from the intent once and used both to filter operators and
     * to pick the next screen.
     */
    private String type;
    private ProgressDialog progressDialog;
    private ListView operatorsList;
    private TextView emptyText;
    /**
     * The operators behind the list rows, in row order, so a tapped position indexes straight into
     * it.
     */
    private final List<OperatorBean> shown = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operators);
        type = getIntent().getStringExtra(AppConstants.typeParamKey);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra(AppConstants.titleKey));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        operatorsList = findViewById(R.id.operators_list);
        emptyText = findViewById(R.id.empty_text);
        operatorsList.setOnItemClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(AppConstants.pleaseWaitMessage);
        progressDialog.setCancelable(false);
        // Runs last, after the dialog and list exist, because the request path and the reply both
        // use them.
        requestOperators();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void requestOperators() {
        // With no connection it only warns and returns: no dialog is shown and no reply arrives,
        // so the list gets no adapter.
        if (!NetworkUtil.NetworkHelper.isConnected(this)) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(getString(R.string.oops))
                    .setContentText(getString(R.string.network_conn))
                    .show();
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put(AppConstants.apiTokenKey, new AppPreferences(this).getApiToken());
        params.put(AppConstants.formatParam, AppConstants.jsonKey);
        progressDialog.show();
        new ServerHandler(this) {
            @Override
            protected void handle(String statusCode, String status, JSONObject reply) throws Exception {
                // Operators are stored only on SUCCESS and before the status is passed on, so a
                // SUCCESS reaching onResponse finds ContentStore refilled; other statuses leave
                // the earlier ContentStore content in place.
                if (statusCode.equals("SUCCESS")) {
                    storeOperators(reply);
                }
                callback.onResponse(statusCode, status);
            }
        }.sendRequest(this, AppConstants.OPERATORS_URL, params);
    }

    /** Keeps the server's operators where the recharge and bill screens read them. */
    private static void storeOperators(JSONObject reply) throws Exception {
        // getJSONArray throws when the key is missing or not an array, and the exception leaves
        // handle.
        JSONArray operators = reply.getJSONArray("operators");
        // Each store replaces the lists with new ones instead of adding to them, so a second fetch
        // does not duplicate entries.
        ContentStore.operatorList = new ArrayList<>();
        for (int i = 0; i < operators.length(); i++) {
            ContentStore.operatorList.add(new OperatorBean(operators.getJSONObject(i)));
        }
        // The entries of the operators' dropdown fields, each under its field's list.
        ContentStore.fieldOneContents = new ArrayList<>();
        ContentStore.fieldTwoContents = new ArrayList<>();
        ContentStore.fieldThreeContents = new ArrayList<>();
        ContentStore.fieldFourContents = new ArrayList<>();
        ContentStore.fieldFiveContents = new ArrayList<>();
        ContentStore.fieldSixContents = new ArrayList<>();
        ContentStore.fieldSevenContents = new ArrayList<>();
        ContentStore.fieldEightContents = new ArrayList<>();
        ContentStore.fieldNineContents = new ArrayList<>();
        ContentStore.fieldTenContents = new ArrayList<>();
        // If this array is missing, operatorList has already been refilled while the ten field
        // lists stay empty.
        JSONArray contents = reply.getJSONArray("fieldcontents");
        for (int i = 0; i < contents.length(); i++) {
            JSONObject entry = contents.getJSONObject(i);
            // getString throws if any of the three keys is missing, ending the whole store at that
            // entry.
            String id = entry.getString("id"), name = entry.getString("name"), value = entry.getString("value");
            // The entry's field number picks its list, e.g. an entry with field 3 lands in
            // fieldThreeContents; numbers outside 1 to 10 match no case and the entry is dropped.
            switch (entry.getInt("field")) {
                case 1:
                    ContentStore.fieldOneContents.add(new FieldOneContent(id, name, value));
                    break;
                case 2:
                    ContentStore.fieldTwoContents.add(new FieldTwoContent(id, name, value));
                    break;
                case 3:
                    ContentStore.fieldThreeContents.add(new FieldThreeContent(id, name, value));
                    break;
                case 4:
                    ContentStore.fieldFourContents.add(new FieldFourContent(id, name, value));
                    break;
                case 5:
                    ContentStore.fieldFiveContents.add(new FieldFiveContent(id, name, value));
                    break;
                case 6:
                    ContentStore.fieldSixContents.add(new FieldSixContent(id, name, value));
                    break;
                case 7:
                    ContentStore.fieldSevenContents.add(new FieldSevenContent(id, name, value));
                    break;
                case 8:
                    ContentStore.fieldEightContents.add(new FieldEightContent(id, name, value));
                    break;
                case 9:
                    ContentStore.fieldNineContents.add(new FieldNineContent(id, name, value));
                    break;
                case 10:
                    ContentStore.fieldTenContents.add(new FieldTenContent(id, name, value));
                    break;
            }
        }
    }

    @Override
    public void onResponse(String response, String message) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Any status besides SUCCESS shows the server's message and leaves the list without an
        // adapter.
        if (!response.equals("SUCCESS")) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.oops))
                    .setContentText(message)
                    .show();
            return;
        }
        List<String> names = new ArrayList<>();
        for (OperatorBean operator : ContentStore.operatorList) {
            // optString never returns null, so these comparisons cannot throw, and a missing type
            // extra matches nothing; isenabled must read as the text true, which a JSON boolean
            // true also gives.
            if (operator.getProvidertype().equals(type) && operator.getIsenabled().equals("true")) {
                shown.add(operator);
                names.add(operator.getProvidername());
            }
        }
        // Each match went into shown and names in the same step, so row i of this adapter is
        // shown.get(i).
        operatorsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The empty text appears only when no enabled operator of this type was found.
        emptyText.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Opens the recharge or bill screen of the operator's service with the operator it reads. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OperatorBean operator = shown.get(position);
        // Prepaid and DTH have their own screens and every other type goes to DyanmicActivity;
        // type is not null here, since a row exists only when an operator's type equalled it.
        Class<?> screen = type.equals(AppConstants.prepaidLabel) ? PrepaidActivity.class
                : type.equals(AppConstants.dthLabel) ? DthActivity.class : DyanmicActivity.class;
        Intent intent = new Intent(this, screen);
        intent.putExtra(AppConstants.typeParamKey, type);
        intent.putExtra(AppConstants.opCodeKey, operator.getProvidercode());
        intent.putExtra(AppConstants.opIconKey, operator.getProvidericon());
        intent.putExtra(AppConstants.opNameKey, operator.getProvidername());
        // The title extra is passed through unchanged, so the next screen keeps this list's
        // heading.
        intent.putExtra(AppConstants.titleKey, getIntent().getStringExtra(AppConstants.titleKey));
        startActivity(intent);
    }
}
