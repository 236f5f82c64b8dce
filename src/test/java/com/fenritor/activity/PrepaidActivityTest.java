/*
 * Exercises the prepaid recharge screen for uid 9876543210. Each test logs in and picks an
 * operator from the prepaid list. It then fills in number and amount, clicks recharge and, if the
 * form passes, confirms the ConfirmDialog. Results are checked in three places: the alert shown,
 * the balance in AppPreferences and on screen, and the user's transactions array held by the test
 * server. This user starts at 1500.00 with one transaction, so a count still at 1 means nothing
 * was recorded. The nested Contacts provider supplies the number for a contact pick.
 */
package com.fenritor.activity;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.fenritor.R;

import app.config.AppConstants;
import cn.pedant.SweetAlert.SweetAlertDialog;
import dialogs.ConfirmDialog;
import prefs.AppPreferences;
import support.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrepaidActivityTest extends ServerTest {

    private static final String UID = "9876543210";

    /**
     * Logging in first gives the screen a session. The assertion checks that picking the operator
     * routes to PrepaidActivity before that same intent is used to build it.
     */
    private PrepaidActivity openOperator(String name) {
        login(UID, "secret1");
        Intent intent = pickOperator(AppConstants.prepaidLabel, name);
        assertEquals(PrepaidActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PrepaidActivity.class, intent).setup().get();
    }

    private static void recharge(PrepaidActivity activity, String number, String amount) {
        type(activity.getWindow().getDecorView(), R.id.input_prepaidnumber, number);
        type(activity.getWindow().getDecorView(), R.id.input_amount, amount);
        activity.findViewById(R.id.recharge).performClick();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if validation stopped the flow and some other dialog, or none, came up in
        // place of the confirmation.
        assertTrue(dialog instanceof ConfirmDialog);
        dialog.findViewById(R.id.confirm_ok).performClick();
    }

    private static JSONArray transactions() throws Exception {
        // Reads the server's record of the user, so each call sees the transactions as they stand
        // at that moment.
        return server.user(UID).getJSONArray("transactions");
    }

    @Test
    public void aWalletRechargeLowersTheBalanceAndShowsSuccess() throws Exception {
        PrepaidActivity activity = openOperator("Airtel");
        // Built and paused before the recharge, so that resuming it afterwards shows whether the
        // home subtitle picks up the new balance.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup().pause();
        recharge(activity, "9812345678", "100");
        confirm();
        // The returned text is not used; the latest dialog is read next for its type and title.
        alertText();
        SweetAlertDialog result = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, result.getAlertType());
        assertEquals("SUCCESS", result.getTitleText());
        // 1500.00 less the 100 recharge gives 1400.00. The balance TextView shows it with one
        // decimal, "1400.0", while the preferences and the home subtitle keep two.
        assertEquals("1400.00", new AppPreferences(activity).getBalance());
        assertEquals(AppConstants.rupeeSymbolText + "1400.0", ((TextView) activity.findViewById(R.id.balance)).getText().toString());
        assertEquals(AppConstants.rupeeSymbolText + "1400.00", home.resume().get().getSupportActionBar().getSubtitle().toString());
        JSONObject last = transactions().getJSONObject(transactions().length() - 1);
        assertEquals("9812345678", last.getString("mn"));
        assertEquals("100", last.getString("amt"));
    }

    @Test
    public void aRechargePastTheBalanceFailsAndKeepsIt() throws Exception {
        PrepaidActivity activity = openOperator("Airtel");
        recharge(activity, "9812345678", "2000");
        confirm();
        // 2000 is more than the 1500.00 balance, so the server's refusal text is shown and no
        // transaction is added.
        assertEquals("Insufficient balance", alertText());
        SweetAlertDialog result = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, result.getAlertType());
        assertEquals("1500.00", new AppPreferences(activity).getBalance());
        assertEquals(1, transactions().length());
    }

    @Test
    public void aNumberOfTheWrongLengthShowsItsErrorAndSendsNothing() throws Exception {
        PrepaidActivity activity = openOperator("Airtel");
        recharge(activity, "98123", "100");
        TextView error = activity.findViewById(R.id.errorprepaidNumber);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("invalid Mobile Number", error.getText().toString());
        // The confirmation never opened, because the five-digit number failed the length check
        // first.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertEquals(1, transactions().length());
    }

    @Test
    public void aBlankAmountShowsItsErrorAndSendsNothing() throws Exception {
        PrepaidActivity activity = openOperator("Airtel");
        recharge(activity, "9812345678", "");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorinputAmount).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertEquals(1, transactions().length());
    }

    @Test
    public void aMandatoryTextboxIsAskedForThenSent() throws Exception {
        // Seeded before the screen opens so that the form is built with field1 as a mandatory
        // numeric textbox.
        seedOperator("AT").put("showfield1", "true").put("field1type", "textbox").put("field1label", "Pin Code")
                .put("field1datatype", "NUMERIC").put("field1ismandatory", true);
        PrepaidActivity activity = openOperator("Airtel");
        recharge(activity, "9812345678", "100");
        // The first click stops at the empty mandatory field. The value is then typed and recharge
        // clicked again on the same screen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorinputfield1).getVisibility());

        type(activity.getWindow().getDecorView(), R.id.input_field1, "400001");
        activity.findViewById(R.id.recharge).performClick();
        confirm();
        alertText();
        assertEquals("400001", transactions().getJSONObject(transactions().length() - 1).getString("field1"));
    }

    @Test
    public void aMandatoryDropdownIsAskedForThenPickedWithSearchAndSent() throws Exception {
        // Another operator's entry of the same name comes first in the store.
        addFieldContent(true, 1, "TSKY", "Mumbai", "TS-MB");
        PrepaidActivity activity = openOperator("Jio");
        recharge(activity, "9812345678", "50");
        // Recharging with nothing picked yields an alert reading Circle and no confirmation.
        assertEquals("Circle", alertText());

        activity.findViewById(R.id.search).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        type(picker.getWindow().getDecorView(), R.id.search_field, "mum");
        ListView options = picker.findViewById(R.id.banklist);
        // Typing "mum" filters the options to one entry, which is then clicked at position 0.
        assertEquals(1, options.getAdapter().getCount());
        options.performItemClick(null, 0, 0);
        assertEquals("Mumbai", text(activity.getWindow().getDecorView(), R.id.drop_field_one));

        activity.findViewById(R.id.recharge).performClick();
        confirm();
        alertText();
        // The sent value is "MB", not "TS-MB" from the other operator's Mumbai entry, so the
        // picked value comes from Jio's own entry.
        assertEquals("MB", transactions().getJSONObject(transactions().length() - 1).getString("field1"));
    }

    @Test
    public void aPickedContactFillsTheNumberWithoutItsCountryPrefix() {
        PrepaidActivity activity = openOperator("Airtel");
        Uri contact = Uri.parse("content://com.android.contacts/data/7");
        // Registers Contacts under the contacts authority so that resolving the data URI reaches
        // it.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        // The picker is skipped: request code 1, an OK result and the contact URI go straight into
        // onActivityResult.
        activity.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().setData(contact));
        // The stored "+91 98765-43210" comes back as "9876543210", with the country prefix, space
        // and dash dropped.
        assertEquals("9876543210", text(activity.getWindow().getDecorView(), R.id.input_prepaidnumber));
    }

    /** The phone's contacts, holding one number written the way people save it. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns this one row with only the phone number column, whatever URI or
            // projection is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"+91 98765-43210"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
