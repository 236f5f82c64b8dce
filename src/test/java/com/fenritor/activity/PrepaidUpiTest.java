/*
 * Covers the pay dialog that opens on recharge for a user who may pay by UPI. The wallet choice
 * appears when the balance covers the amount. Otherwise UPI is picked, confirmed and passed to
 * payInUpiApp with a UPI response string. Server records then show whether the balance and the
 * transactions list changed.
 */
package com.fenritor.activity;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.fenritor.R;

import app.config.AppConstants;
import cn.pedant.SweetAlert.SweetAlertDialog;
import prefs.AppPreferences;
import support.ServerTest;

import static org.junit.Assert.assertEquals;

/** Paying a prepaid recharge by UPI, as the seed user whose session allows it. */
@RunWith(RobolectricTestRunner.class)
public class PrepaidUpiTest extends ServerTest {

    private static final String UID = "9988776655";

    private PrepaidActivity openAirtel() throws Exception {
        login(UID, "secret3");
        return Robolectric.buildActivity(PrepaidActivity.class, pickOperator(AppConstants.prepaidLabel, "Airtel")).setup().get();
    }

    /**
     * Fills in a fixed valid number and the given amount, clicks recharge and returns the latest
     * dialog, which here is the pay dialog.
     */
    private static Dialog payDialog(PrepaidActivity activity, String amount) {
        type(activity.getWindow().getDecorView(), R.id.input_prepaidnumber, "9812345678");
        type(activity.getWindow().getDecorView(), R.id.input_amount, amount);
        activity.findViewById(R.id.recharge).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Picks UPI in the pay dialog (the wallet cannot cover the amount) and confirms. */
    private static void payByUpi(PrepaidActivity activity, String amount) {
        payDialog(activity, amount).findViewById(R.id.pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
    }

    @Test
    public void theWalletIsOfferedOnlyWhenTheBalanceCoversTheAmount() throws Exception {
        PrepaidActivity activity = openAirtel();
        Dialog dialog = payDialog(activity, "100");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.wallet_select).getVisibility());
        // 100 is within the 1500.00 balance, so the wallet row is visible and the low-balance note
        // is gone.
        assertEquals(View.GONE, dialog.findViewById(R.id.low_balance).getVisibility());
        // Closed before the next recharge click opens a new pay dialog for 2000.
        dialog.dismiss();
        dialog = payDialog(activity, "2000");
        // For 2000, which is above the balance, the wallet row becomes INVISIBLE rather than GONE,
        // and the low-balance note shows.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.wallet_select).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.low_balance).getVisibility());
    }

    @Test
    public void aUpiPaymentFundsTheRechargeAndLeavesTheBalanceRight() throws Exception {
        PrepaidActivity activity = openAirtel();
        payByUpi(activity, "2000");
        payInUpiApp(activity, "2000", "txnId=T1&responseCode=00&Status=SUCCESS");
        // The success alert comes after the UPI result is handled, so the test polls for a
        // SweetAlertDialog titled SUCCESS.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "SUCCESS".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText()));
        // The 2000 came through UPI, so the 1500.00 wallet balance is unchanged on the server and
        // in preferences, while one transaction is recorded.
        assertEquals("1500.00", server.user(UID).getString("balance"));
        assertEquals("1500.00", new AppPreferences(activity).getBalance());
        assertEquals(1, server.user(UID).getJSONArray("transactions").length());
    }

    @Test
    public void aFailedUpiReplyShowsFailedAndCreditsNothing() throws Exception {
        PrepaidActivity activity = openAirtel();
        payByUpi(activity, "2000");
        payInUpiApp(activity, "2000", "txnId=T1&responseCode=ZD&Status=FAILURE");
        assertEquals("Payment failed", alertText());
        assertEquals("FAILED", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        assertEquals("1500.00", server.user(UID).getString("balance"));
        // With responseCode ZD and Status FAILURE, neither the balance nor the empty transactions
        // list changes.
        assertEquals(0, server.user(UID).getJSONArray("transactions").length());
    }
}
