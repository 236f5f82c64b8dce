/*
 * Lists an operator's plans for a number and hands the chosen plan's amount, description and
 * validity back through a shared AmountCallback store. onCreate fills the session's URL template
 * with the token, number and operator, then sends a GET whose handler keeps the plans array and
 * calls onResponse. onResponse either fills the list or shows a warning; a tap runs pick, which
 * chooses the DTH or mobile store and closes the screen.
 */
package com.fenritor.plan.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenritor.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConstants;
import callback.AmountCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import listener.OperatorCallback;
import login.ServerHandler;
import prefs.AppPreferences;

/**
 * The plans (or R-offers) of an operator for a number: picking one hands its amount to the screen
 * that opened this one.
 */
public class PlanActivity extends AppCompatActivity implements OperatorCallback {

    private String type;
    private ProgressDialog progressDialog;
    private ListView plansList;
    private JSONArray plans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        // type chooses both the URL template and, in pick, which store receives the chosen plan.
        type = getIntent().getStringExtra(AppConstants.typeParamKey);
        // When this extra is absent, mode is null and getPlanTemplate looks up the template by
        // type alone.
        String mode = getIntent().getStringExtra(AppConstants.simpleROfferKey);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConstants.rOfferTypeKey.equals(mode) ? R.string.r_offer : R.string.browse_plans);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        plansList = findViewById(R.id.plans_list);
        plansList.setOnItemClickListener((parent, view, position, id) -> pick(position));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(AppConstants.pleaseWaitMessage);
        // Not cancelable, so the spinner stays until onResponse dismisses it; every reply and
        // error path of ServerHandler reaches onResponse.
        progressDialog.setCancelable(false);

        AppPreferences session = new AppPreferences(this);
        // replaceAll treats each key as a regex, so the placeholder keys must hold no regex
        // metacharacters; spaces become %20 last, after the operator name is filled in.
        String url = AppConstants.rechargesSiteUrl + session.getPlanTemplate(type, mode)
                .replaceAll(AppConstants.mplanTokenKey, session.getApiToken())
                .replaceAll(AppConstants.mplanNumberKey, getIntent().getStringExtra(AppConstants.inputNumberKey))
                .replaceAll(AppConstants.mplanOperatorParamKey, getIntent().getStringExtra(AppConstants.opNameKey))
                .replaceAll(" ", "%20");
        progressDialog.show();
        // The activity is the callback, so handle's callback.onResponse comes back to onResponse
        // below.
        new ServerHandler(this) {
            @Override
            protected void handle(String statusCode, String status, JSONObject reply) {
                // optJSONArray gives null when plans is absent or not an array, which onResponse
                // treats as having no plans.
                plans = reply.optJSONArray("plans");
                callback.onResponse(statusCode, status);
            }
        }.sendGet(this, url);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onResponse(String response, String message) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A non-SUCCESS status shows the server's message; SUCCESS with a null or empty list shows
        // no_plans instead.
        if (!response.equals("SUCCESS") || plans == null || plans.length() == 0) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(getString(R.string.oops))
                    .setContentText(response.equals("SUCCESS") ? getString(R.string.no_plans) : message)
                    .show();
            return;
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < plans.length(); i++) {
            JSONObject plan = plans.optJSONObject(i);
            // Each row reads as the rupee symbol, the amount, two spaces, then the description, in
            // array order, so a row's position indexes plans in pick.
            rows.add(AppConstants.rupeeSymbolText + plan.optString("amount") + "  " + plan.optString("description"));
        }
        plansList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    private void pick(int position) {
        JSONObject plan = plans.optJSONObject(position);
        // Only the DTH type goes to cachedPlanDetailStore; every other type goes to
        // cachedPlanStore.
        AmountCallback callback = AppConstants.dthTypeKey.equals(type) ? AppConstants.cachedPlanDetailStore : AppConstants.cachedPlanStore;
        callback.setAmount(plan.optString("amount"), plan.optString("description"), plan.optString("validity"));
        finish();
    }
}
