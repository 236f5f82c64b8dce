/*
 * Shows a referral screen: the toolbar title, referral code, steps and notes come from stored
 * preferences, and statistics, click lists and user lists come from server requests. Each request
 * passes the activity as its callback, so results come back through onResponse, which uses the
 * result tag to pick which views to update. onResponse reads the click and user lists from
 * ContentStore.referClickList and shows them through ReferClickAdapter. Buttons let the user copy
 * the code, share it with an image, or load the click and user lists. The stats request starts
 * during onCreate, after all result views have been looked up.
 */
package com.fenritor.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import adapters.BaseListAdapter;
import app.config.AppConstants;
import app.config.NetworkUtil;
import content.ContentStore;
import listener.OperatorCallback;
import prefs.AppPreferences;
import requests.ReferClicksApi;
import requests.ReferCountApi;
import requests.ReferStatsApi;
import share.ShareHelper;
import utils.DateUtils;

import com.fenritor.R;
import com.fenritor.model.ReferClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import logging.AppLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the click listener for its buttons and the callback for its own server requests.
 */
public class ReferActivity extends AppCompatActivity implements View.OnClickListener, OperatorCallback {

    // Views
    public GridView stepsGridView;
    public GridView notesGridView;
    public StepNoteAdapter stepsAdapter;
    public StepNoteAdapter notesAdapter;
    public ReferClickAdapter referClicksAdapter;
    public GridView referClicksGridView;

    // Preferences + utilities
    public AppPreferences appPreferences;
    /**
     * Holds this same activity, set in onCreate, and is passed to every request so that results
     * come back to onResponse.
     */
    public OperatorCallback responseCallback;
    public ProgressDialog progressDialog;

    // Text displays
    public TextView referCodeTextView;
    public TextView refCountTextView;
    public TextView rewardsTextView;
    public TextView refUsernameTextView;

    // Activity context
    public Context context;
    public static final String TAG = ReferActivity.class.getSimpleName();

    static {
        // Runs once per class load. It lets AppCompat inflate vector drawables from resources,
        // which the layouts and adapters here may use.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    //region Lifecycle

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, because nothing on this screen
        // needs text input at start.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_refer);

        // Init basics
        context = this;
        // Must be assigned before any fetch method runs, because each fetch passes this field
        // rather than this.
        responseCallback = this;
        appPreferences = new AppPreferences(getApplicationContext());
        progressDialog = new ProgressDialog(context);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Sets a fallback title from resources before the try block. If reading the preference
        // title below throws, this title stays.
        toolbar.setTitle(R.string.refer_friend);
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Any exception in this block skips the rest of the setup. Only a stack trace is printed,
        // so later views, listeners and the stats fetch may never be set up.
        try {
            toolbar.setTitle(appPreferences.getReferralTitle());

            // Referral steps
            stepsGridView = findViewById(R.id.gridviewstep);
            // Steps are stored as one comma-separated string. For example, "Invite","Earn" splits
            // into two entries that still carry their quotes. An empty stored string splits into
            // one empty entry, so the grid shows one blank row.
            String[] getSteps = appPreferences.getReferralSteps().split(",");
            String[] finalSteps = new String[getSteps.length];
            for (int i = 0; i < getSteps.length; i++) {
                // Strips every double quote character, so "Invite" with quotes becomes Invite. A
                // step whose own text contains a comma has already been split into two rows.
                finalSteps[i] = getSteps[i].replace("\"", "");
                if (AppConstants.isEnabled) Log.e("ReferralSteps", " == " + finalSteps[i]);
            }
            // The type string "STEP" selects the pointer icon and black text in
            // StepNoteAdapter.getView.
            stepsAdapter = new StepNoteAdapter(context, finalSteps, "STEP");
            stepsGridView.setAdapter(stepsAdapter);

            // Refer code display
            referCodeTextView = findViewById(R.id.refer_code);
            referCodeTextView.setText(appPreferences.getReferralCode());

            // Referral notes
            notesGridView = findViewById(R.id.gridviewnotes);
            String[] getNotes = appPreferences.getReferralNotes().split(",");
            String[] finalNotes = new String[getNotes.length];
            for (int j = 0; j < getNotes.length; j++) {
                finalNotes[j] = getNotes[j].replace("\"", "");
                if (AppConstants.isEnabled) Log.e("Referralnotes", " == " + finalNotes[j]);
            }
            // "NOTE" selects the dot icon and the error color. It must match the literal compared
            // in getView exactly.
            notesAdapter = new StepNoteAdapter(context, finalNotes, "NOTE");
            notesGridView.setAdapter(notesAdapter);

            // Copy & share listeners
            findViewById(R.id.refer_copy).setOnClickListener(this);
            // Tapping the panel shares the code with an image. Tapping the copy view puts the
            // displayed code on the clipboard.
            findViewById(R.id.refer_panel).setOnClickListener(this);

            // Referral clicks grid
            referClicksGridView = findViewById(R.id.gridview_refer);
            refCountTextView = findViewById(R.id.click_count);    // number of click(s)
            refUsernameTextView = findViewById(R.id.create_count);  // number user generated
            rewardsTextView = findViewById(R.id.total_rewards);

            // Fetch referral stats
            fetchReferStats();

            // Buttons
            findViewById(R.id.ref_click).setOnClickListener(this);
            // The two list buttons are wired last, after the stats request has been sent.
            findViewById(R.id.ref_count).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion

    //region API Calls

    /**
     * Fetch referral insights stats.
     */
    public void fetchReferStats() {
        try {
            // When offline, only a dialog is shown, so the stats text views keep their layout
            // defaults.
            if (NetworkUtil.NetworkHelper.isConnected(context)) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenKey, appPreferences.getApiToken());
                params.put(AppConstants.formatParam, AppConstants.jsonKey);

                // Shows no progress dialog, unlike the two list fetches. The hideProgress call in
                // onResponse does nothing here, because it checks isShowing first.
                ReferStatsApi.getInstance(context).serverRequest(responseCallback, AppConstants.REFERRAL_INSIGHTS_URL, params);
            } else {
                new SweetAlertDialog(context, 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            // Exceptions are logged with the activity tag and swallowed, so a failed request
            // leaves the screen as it was.
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Fetch referral count data.
     */
    public void fetchReferCount() {
        try {
            if (NetworkUtil.NetworkHelper.isConnected(context)) {
                // The message must be set before showProgress so the dialog opens with the wait
                // text. The dialog stays up until onResponse hides it.
                progressDialog.setMessage(getResources().getString(R.string.please_wait));
                showProgress();

                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenKey, appPreferences.getApiToken());
                params.put(AppConstants.formatParam, AppConstants.jsonKey);

                // Sends the same token and format parameters as the stats request, but to the
                // users endpoint.
                ReferCountApi.getInstance(context).serverRequest(responseCallback, AppConstants.REFERRAL_INSIGHTS_USERS_URL, params);
            } else {
                new SweetAlertDialog(context, 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Fetch referral clicks.
     */
    public void fetchReferClicks() {
        try {
            if (NetworkUtil.NetworkHelper.isConnected(context)) {
                // If the request throws after this call, the catch below does not hide the dialog,
                // so it stays on screen.
                progressDialog.setMessage(getResources().getString(R.string.please_wait));
                showProgress();

                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenKey, appPreferences.getApiToken());
                params.put(AppConstants.formatParam, AppConstants.jsonKey);

                // Results of this request also arrive through onResponse. Which tag comes back is
                // decided inside ReferClicksApi.
                ReferClicksApi.getInstance(context).serverRequest(responseCallback, AppConstants.REFERRAL_INSIGHTS_CLICKS_URL, params);
            } else {
                new SweetAlertDialog(context, 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
            Log.e("Exception", " == " + e);
        }
    }

    //endregion

    //region Helpers

    public final void showProgress() {
        // Skips show() when the dialog is already visible, so a second tap on a list button does
        // not show it twice.
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public final void hideProgress() {
        // Safe to call after any request, including the stats request, which never showed the
        // dialog.
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    //endregion

    //region OperatorCallback

    @Override
    public void onResponse(String TAGS, String message) {
        try {
            // Hides the progress dialog before branching, so every result, including error tags,
            // clears the wait dialog.
            hideProgress();

            if (TAGS.equals("REF_CLICK")) {
                // The tag comes with no data. The counts and rewards are read from preferences,
                // which the request is expected to have filled before calling back.
                refCountTextView.setText(appPreferences.getReferralClickCount());
                refUsernameTextView.setText(appPreferences.getReferralCreateCount());
                rewardsTextView.setText(appPreferences.getReferralRewards());
            } else if (TAGS.equals("REF_COUNT")) {
                // When the shared list is empty, the previous adapter and its rows stay on screen.
                if (ContentStore.referClickList.size() <= 0) return;
                // Type "C" makes ReferClickAdapter hide the rewards column on every row.
                referClicksAdapter = new ReferClickAdapter(context, ContentStore.referClickList, "C");
                referClicksAdapter.notifyDataSetChanged();
                referClicksGridView.setAdapter(referClicksAdapter);
            } else if (TAGS.equals("REF_USERS")) {
                if (ContentStore.referClickList.size() <= 0) return;
                // Type "U" shows rewards on rows whose reward text is not empty. Both list tags
                // reuse the same grid and field, so the last result received wins.
                referClicksAdapter = new ReferClickAdapter(context, ContentStore.referClickList, "U");
                referClicksAdapter.notifyDataSetChanged();
                referClicksGridView.setAdapter(referClicksAdapter);
            } else {
                // Any other tag is shown as an error dialog. FAILED and ERROR get the generic
                // title. An unknown tag becomes the dialog title itself, with the message as its
                // body.
                SweetAlertDialog dialog = null;
                if (TAGS.equals("FAILED")) {
                    dialog = new SweetAlertDialog(context, 3)
                            .setTitleText(getString(R.string.oops))
                            .setContentText(message);
                } else if (TAGS.equals("ERROR")) {
                    dialog = new SweetAlertDialog(context, 3)
                            .setTitleText(getString(R.string.oops))
                            .setContentText(message);
                } else {
                    dialog = new SweetAlertDialog(context, 3)
                            .setTitleText(TAGS)
                            .setContentText(message);
                }
                dialog.show();
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            AppLogger.getInstance().logException(e);
        }
    }

    //endregion

    //region OnClick

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.refer_copy) {
                // Copies the code as displayed, trimmed of surrounding spaces, under the clip
                // label "text".
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                //noinspection ConstantConditions
                ClipData clip = ClipData.newPlainText("text", referCodeTextView.getText().toString().trim());
                cmb.setPrimaryClip(clip);
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();

            } else if (view.getId() == R.id.refer_panel) {
                // The shared link is built from the code in the stored settings object, not from
                // the text view. Both come from preferences, but through different getters.
                String shareContent = AppConstants.REFERRAL_URL + appPreferences.getSettings().getReferralcode();
                Uri resUri = Uri.parse("android.resource://com.fenritor/2131231087");
                // Decodes a full bitmap from a resource URI of the app package. A decode failure
                // drops into the catch, so nothing is shared.
                Bitmap image = MediaStore.Images.Media.getBitmap(context.getContentResolver(), resUri);
                // Prefixing the current time in milliseconds keeps names unique across shares, for
                // example 12345 followed by an underscore and the app name.
                String imageName = System.currentTimeMillis() + "_" + context.getResources().getString(R.string.app_name);

                // The cast holds because context is this activity. The share text is the referral
                // message, a newline, and then the link.
                ShareHelper.shareImage((AppCompatActivity) context, image, imageName,
                        getResources().getString(R.string.refer_friend),
                        appPreferences.getSettings().getReferralmessage() + "\n" + shareContent, true);

            } else if (view.getId() == R.id.ref_click) {
                fetchReferClicks();

            } else if (view.getId() == R.id.ref_count) {
                fetchReferCount();
            }
        } catch (Exception e) {
            AppLogger.getInstance().log(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    //endregion

    //region Adapters

    public static class StepNoteAdapter extends BaseListAdapter<String> {
        /**
         * Binds an array of plain strings to rows of list_step. adapterType picks the icon and
         * text color for each row.
         */
        public final Context context;
        public String[] listArray;
        public LayoutInflater mInflater;
        public String adapterType;
        public static final String TAG = StepNoteAdapter.class.getSimpleName();

        public StepNoteAdapter(Context context, String[] listArray, String adapterType) {
            this.context = context;
            this.listArray = listArray;
            this.adapterType = adapterType;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Each array entry is one grid cell. An empty-string source still gives one cell, as
            // the split in onCreate shows.
            return listArray.length;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StepViewHolder holder;
            // Uses the view-holder pattern. A new row is inflated and its views are cached in the
            // tag, and a recycled row reuses them without new lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_step, parent, false);
                holder = new StepViewHolder();
                holder.icon = convertView.findViewById(R.id.step1);
                holder.name = convertView.findViewById(R.id.ref_step1);
                convertView.setTag(holder);
            } else {
                holder = (StepViewHolder) convertView.getTag();
            }

            try {
                // A type other than STEP or NOTE leaves the row as inflated or recycled, so it can
                // show text from another position.
                if (listArray.length > 0 && adapterType.equals("STEP")) {
                    holder.icon.setImageResource(R.drawable.pointing_point);
                    holder.name.setText(listArray[position]);
                    holder.name.setTextColor(Color.BLACK);
                } else if (listArray.length > 0 && adapterType.equals("NOTE")) {
                    holder.icon.setImageResource(R.drawable.dot);
                    holder.name.setText(listArray[position]);
                    // The note color is parsed from a constant string on every bind. A malformed
                    // value throws and is logged, leaving the row partly bound.
                    holder.name.setTextColor(Color.parseColor(AppConstants.COLOR_ERROR));
                }
            } catch (Exception e) {
                AppLogger.getInstance().log(TAG);
                AppLogger.getInstance().logException(e);
            }
            return convertView;
        }

        public static class StepViewHolder {
            public ImageView icon;
            public TextView name;
        }
    }

    /**
     * Shows ReferClick entries as location, formatted click time and an optional reward.
     * adapterType selects whether rewards can appear.
     */
    public static class ReferClickAdapter extends BaseListAdapter<String> {
        public final Context context;
        public List<ReferClick> listArray;
        public List<ReferClick> arraylist;
        public LayoutInflater mInflater;
        public String adapterType;
        public static final String TAG = ReferClickAdapter.class.getSimpleName();

        public ReferClickAdapter(Context context, List<ReferClick> listArray, String adapterType) {
            this.context = context;
            this.listArray = listArray;
            this.adapterType = adapterType;
            arraylist = new ArrayList<>();
            // arraylist gets a copy of the entries at construction. listArray keeps the caller's
            // list itself, so getCount and getView follow later changes to
            // ContentStore.referClickList.
            arraylist.addAll(this.listArray);
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Counts the live shared list, not the copy, so the grid size tracks that list
            // whenever the grid re-queries.
            return listArray.size();
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReferClickViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.gridview_layout_referclick, parent, false);
                holder = new ReferClickViewHolder();
                holder.location = convertView.findViewById(R.id.text);
                holder.time = convertView.findViewById(R.id.time);
                holder.rewards = convertView.findViewById(R.id.rewards);
                convertView.setTag(holder);
            } else {
                holder = (ReferClickViewHolder) convertView.getTag();
            }

            try {
                // Guards binding, but when getCount is zero the grid requests no rows anyway.
                if (listArray.size() > 0) {
                    holder.location.setText(listArray.get(position).getLocation());

                    // The click time is parsed and re-formatted through DateUtils. If parsing
                    // fails and throws, the catch logs it and the rest of the row, including
                    // rewards, is left unbound.
                    Date date = DateUtils.parseDate(listArray.get(position).getClickedAt());
                    String users = DateUtils.formatDate(date);
                    holder.time.setText(users);

                    // getRewardValue must not be null here, or the length call throws into the
                    // catch. An empty value, or type "C", hides the column.
                    if (listArray.get(position).getRewardValue().length() > 0 && adapterType.equals("U")) {
                        holder.rewards.setVisibility(View.VISIBLE);
                        holder.rewards.setText(listArray.get(position).getRewardValue());
                    } else {
                        // Clears the text as well as hiding it, so a recycled row does not carry a
                        // reward from its previous position.
                        holder.rewards.setVisibility(View.GONE);
                        holder.rewards.setText("");
                    }
                }
            } catch (Exception e) {
                AppLogger.getInstance().log(TAG);
                AppLogger.getInstance().logException(e);
            }
            return convertView;
        }

        public static class ReferClickViewHolder {
            public TextView location;
            public TextView time;
            public TextView rewards;
        }
    }

    //endregion
}
