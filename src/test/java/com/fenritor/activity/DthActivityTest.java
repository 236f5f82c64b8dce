/*
 * Tests the DTH recharge screen for a logged-in user against the test server: customer info, heavy
 * refresh, picking a plan, a confirmed recharge and the extra fields each operator configures.
 * Each test logs in, picks an operator under the DTH label, builds DthActivity from the intent
 * that pick returns and types a subscriber number. The field test first adds cloned operators with
 * their own field settings to the server's seed.
 */
package com.fenritor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.fenritor.R;
import com.fenritor.plan.activity.PlanActivity;

import java.util.Iterator;

import app.config.AppConstants;
import cn.pedant.SweetAlert.SweetAlertDialog;
import prefs.AppPreferences;
import support.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DthActivityTest extends ServerTest {

    private static final String UID = "9876543210";
    /**
     * The subscriber whose info is expected to be found; the unknown-number test uses a different
     * number.
     */
    private static final String SUBSCRIBER = "1012345678";

    private DthActivity openTataPlay(String number) {
        login(UID, "secret1");
        Intent intent = pickOperator(AppConstants.dthLabel, "Tata Play");
        // Checks that the pick routes to DthActivity before building the activity from that
        // intent.
        assertEquals(DthActivity.class.getName(), intent.getComponent().getClassName());
        DthActivity activity = Robolectric.buildActivity(DthActivity.class, intent).setup().get();
        type(activity.getWindow().getDecorView(), R.id.input_number, number);
        return activity;
    }

    @Test
    public void customerInfoOfAKnownNumberFillsTheCard() {
        DthActivity activity = openTataPlay(SUBSCRIBER);
        activity.findViewById(R.id.mdi_customerinfo).performClick();
        View card = activity.findViewById(R.id.card_view);
        // The info arrives asynchronously, so the test waits until the card is both shown and
        // filled.
        waitFor(() -> card.getVisibility() == View.VISIBLE && text(card, R.id.CustomerName).length() > 0);
        assertEquals("Name : Meera Shah", text(card, R.id.CustomerName));
        assertEquals("=> Plan Name : Hindi Smart Pack", text(card, R.id.planname));
        assertEquals("=> Balance (₹) : 212.40", text(card, R.id.planbal));
        assertEquals("=> MonthlyRecharge (₹) : 350", text(card, R.id.planmonthlyrecharge));
        assertEquals("=> NextRechargeDate : 2026-12-20", text(card, R.id.nextrechargedate));
    }

    @Test
    public void customerInfoOfAnUnknownNumberHidesTheCard() {
        DthActivity activity = openTataPlay("1099999999");
        // The card is made visible first, so the test proves that the unknown number hides it
        // rather than that it never appeared.
        activity.findViewById(R.id.card_view).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.mdi_customerinfo).performClick();
        waitFor(() -> activity.findViewById(R.id.card_view).getVisibility() == View.GONE);
    }

    @Test
    public void heavyRefreshShowsItsMessage() {
        DthActivity activity = openTataPlay(SUBSCRIBER);
        activity.findViewById(R.id.mdi_dthheavy).performClick();
        assertTrue(alertText().startsWith("Heavy refresh sent to " + SUBSCRIBER));
    }

    @Test
    public void aDthPlanFillsTheAmount() {
        DthActivity activity = openTataPlay(SUBSCRIBER);
        activity.findViewById(R.id.mdi_dthplan).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The plan button starts PlanActivity with the DTH type key as its type.
        assertEquals(AppConstants.dthTypeKey, intent.getStringExtra(AppConstants.typeParamKey));
        PlanActivity plans = Robolectric.buildActivity(PlanActivity.class, intent).setup().get();
        ListView list = plans.findViewById(R.id.plans_list);
        waitFor(() -> list.getAdapter() != null);
        // Picking the first plan puts its 350 into the amount field of the DthActivity that is
        // still built; the test delivers no result between the two activities.
        list.performItemClick(null, 0, 0);
        assertEquals("350", text(activity.getWindow().getDecorView(), R.id.input_amount));
    }

    @Test
    public void aDthRechargeLowersTheBalance() throws Exception {
        DthActivity activity = openTataPlay(SUBSCRIBER);
        type(activity.getWindow().getDecorView(), R.id.input_amount, "350");
        activity.findViewById(R.id.recharge).performClick();
        // The recharge click shows a confirm dialog, and only that dialog's OK sends the recharge.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        assertTrue(alertText().startsWith("Recharge of 350"));
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
        // The 1500.00 balance that home shows for this user falls by 350 to 1150.00.
        assertEquals("1150.00", new AppPreferences(activity).getBalance());
        // The index is 1 because the user's seed already holds one transaction at index 0.
        assertEquals(SUBSCRIBER, server.user(UID).getJSONArray("transactions").getJSONObject(1).getString("mn"));
    }

    /** Opens a copy of Tata Play under another code and name, with the given field settings. */
    private DthActivity openOperatorWithFields(String code, String name, JSONObject fields) throws Exception {
        // The toString round trip copies the seeded TSKY operator, so setting the code, name and
        // fields leaves the original untouched; a field key that is already present is
        // overwritten.
        JSONObject operator = new JSONObject(seedOperator("TSKY").toString()).put("providercode", code).put("providername", name);
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            operator.put(key, fields.get(key));
        }
        // The clone joins the seed before login, so it is listed when the operator is picked by
        // name.
        server.seed().getJSONArray("operators").put(operator);
        login(UID, "secret1");
        DthActivity activity = Robolectric.buildActivity(DthActivity.class, pickOperator(AppConstants.dthLabel, name)).setup().get();
        type(activity.getWindow().getDecorView(), R.id.input_number, SUBSCRIBER);
        return activity;
    }

    private static JSONObject lastTransaction() throws Exception {
        JSONArray transactions = server.user(UID).getJSONArray("transactions");
        // Reads the newest transaction; on an empty array, index -1 throws.
        return transactions.getJSONObject(transactions.length() - 1);
    }

    private static void rechargeAndConfirm(DthActivity activity) {
        type(activity.getWindow().getDecorView(), R.id.input_amount, "350");
        activity.findViewById(R.id.recharge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        // The result text is not checked here; callers check the server's last transaction
        // instead.
        alertText();
    }

    @Test
    public void eachFieldIsCheckedInTheFormItsOperatorShowsAndAPickStaysWithItsOperator() throws Exception {
        // Dish TV's circle "Mumbai" shares its name with a Jio circle listed before it.
        addFieldContent(false, 1, "DISH", "Mumbai", "DMB");
        // This clone's field1 is a mandatory dropdown and its field2 a mandatory numeric textbox.
        DthActivity dish = openOperatorWithFields("DISH", "Dish TV", new JSONObject().put("showfield1", "true")
                .put("field1type", "dropdown").put("field1label", "Circle").put("field1ismandatory", true)
                .put("showfield2", "true").put("field2type", "textbox").put("field2label", "Registered Mobile")
                .put("field2datatype", "NUMERIC").put("field2ismandatory", true));
        type(dish.getWindow().getDecorView(), R.id.input_field2, "9812345678");
        // Search opens the dropdown list; picking item 0 must send this operator's own code, DMB,
        // and not the earlier circle with the same name.
        dish.findViewById(R.id.search).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.banklist)).performItemClick(null, 0, 0);
        // With both fields filled but no amount, only the amount error is expected.
        dish.findViewById(R.id.recharge).performClick();
        assertEquals(View.VISIBLE, dish.findViewById(R.id.errorinputAmount).getVisibility());
        rechargeAndConfirm(dish);
        assertEquals("DMB", lastTransaction().getString("field1"));
        assertEquals("9812345678", lastTransaction().getString("field2"));

        // The second clone uses field1 as a numeric textbox instead, so for this operator the same
        // slot is read from input_field1.
        DthActivity sun = openOperatorWithFields("SUN", "Sun Direct", new JSONObject().put("showfield1", "true")
                .put("field1type", "textbox").put("field1label", "Smart Card").put("field1datatype", "NUMERIC")
                .put("field1ismandatory", true));
        type(sun.getWindow().getDecorView(), R.id.input_field1, "4455");
        rechargeAndConfirm(sun);
        // The dropdown pick made for the first clone does not carry over: field1 holds only what
        // was typed here.
        assertEquals("4455", lastTransaction().getString("field1"));
    }
}
