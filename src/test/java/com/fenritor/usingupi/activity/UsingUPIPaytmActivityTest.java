/*
 * Adds money by UPI. After login the screen offers a DMR wallet choice, takes an amount and passes
 * the payment to payInUpiApp. The server's dmrbalance and balance then show which wallet was
 * credited.
 */
package com.fenritor.usingupi.activity;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.fenritor.R;

import cn.pedant.SweetAlert.SweetAlertDialog;
import support.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Adding money to a wallet by UPI. */
@RunWith(RobolectricTestRunner.class)
public class UsingUPIPaytmActivityTest extends ServerTest {

    private static final String UID = "9876543210";

    private UsingUPIPaytmActivity open() {
        login(UID, "secret1");
        return Robolectric.buildActivity(UsingUPIPaytmActivity.class).setup().get();
    }

    @Test
    public void aUpiPaymentCreditsTheChosenWallet() throws Exception {
        UsingUPIPaytmActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dmr_view).getVisibility());
        // Choosing dmr sends the 500 to that wallet: dmrbalance ends at 750.00 while balance stays
        // at 1500.00.
        activity.findViewById(R.id.dmr).performClick();
        type(activity.getWindow().getDecorView(), R.id.input_amount, "500");
        activity.findViewById(R.id.btn_add).performClick();
        // This reply has only a txnId and Status SUCCESS, with no responseCode, and is still taken
        // as paid.
        payInUpiApp(activity, "500", "txnId=T9&Status=SUCCESS");
        assertEquals("Payment of 500 received", alertText());
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
        assertEquals("750.00", server.user(UID).getString("dmrbalance"));
        assertEquals("1500.00", server.user(UID).getString("balance"));
    }

    @Test
    public void theDmrWalletIsOfferedOnlyWithTheSessionsDmrFlag() throws Exception {
        // Set on the server before login, so the session created by open() carries the flag as
        // false.
        server.user(UID).put("enableinstantpaydmr", "false");
        assertEquals(View.GONE, open().findViewById(R.id.dmr_view).getVisibility());
    }

    @Test
    public void anEmptyAmountIsRefused() {
        UsingUPIPaytmActivity activity = open();
        activity.findViewById(R.id.btn_add).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorinputAmount).getVisibility());
        assertEquals(activity.getString(R.string.err_msg_rbl_amt), text(activity.getWindow().getDecorView(), R.id.errorinputAmount));
        // No activity was started for a result, so no UPI app was asked to pay.
        assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult());
    }
}
