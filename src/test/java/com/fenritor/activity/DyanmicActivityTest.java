/*
 * Exercises DyanmicActivity for an electricity biller and a loan operator. Each test logs in,
 * picks the operator and builds the activity from the returned intent, then fills the account
 * number and fields. It then fetches a bill, pays after a confirm dialog, or expects a validation
 * alert. Results are checked in the views, in the stored balance and in the server's transactions
 * for the user.
 */
package com.fenritor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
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
import static org.robolectric.Shadows.shadowOf;

/** Paying a bill: the fields the operator configures, fetching the bill and paying it. */
@RunWith(RobolectricTestRunner.class)
public class DyanmicActivityTest extends ServerTest {

    private static final String UID = "9876543210";
    /**
     * A second seeded user, with its own password, whose bill goes through UPI funding.
     */
    private static final String UPI_UID = "9988776655";

    private DyanmicActivity openBiller() {
        return openBiller(UID, "secret1");
    }

    private DyanmicActivity openBiller(String uid, String pwd) {
        login(uid, pwd);
        Intent intent = pickOperator(AppConstants.electricityLabel, "MSEDCL");
        assertEquals(DyanmicActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DyanmicActivity.class, intent).setup().get();
    }

    /** Fills the account number and the operator's two mandatory fields (a dropdown and a textbox). */
    private static View fillAccount(DyanmicActivity activity, String number) {
        View root = activity.getWindow().getDecorView();
        type(root, R.id.mnlabel, number);
        activity.findViewById(R.id.showfield1_dropdown_search).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.banklist)).performItemClick(null, 1, 1);
        type(root, R.id.showfield2_textbox, "rahul@example.com");
        return root;
    }

    @Test
    public void aBillFetchedForAKnownAccountShowsItsAmount() {
        DyanmicActivity activity = openBiller();
        View root = fillAccount(activity, "123456789");
        activity.findViewById(R.id.view_bill).performClick();
        waitFor(() -> activity.findViewById(R.id.txt).getVisibility() == View.VISIBLE);
        assertEquals("Rahul Patil", text(root, R.id.bill_cust_name));
        // The fetched amount is shown with a rupee sign and also copied into the amount field.
        assertEquals("\u20b9 845.00", text(root, R.id.b_amt));
        assertEquals("845.00", text(root, R.id.input_amount));
    }

    @Test
    public void anUnknownAccountShowsTheServersMessage() {
        DyanmicActivity activity = openBiller();
        fillAccount(activity, "999999999");
        activity.findViewById(R.id.view_bill).performClick();
        // The server's own message for the unknown account is shown as the alert.
        assertEquals("No bill found for 999999999", alertText());
    }

    @Test
    public void aPaymentSendsItsDropdownAndTextboxFieldsAndLowersTheBalance() throws Exception {
        DyanmicActivity activity = openBiller();
        View root = fillAccount(activity, "123456789");
        assertEquals("Nashik Rural", text(root, R.id.showfield1_dropdown));
        type(root, R.id.input_amount, "845");
        activity.findViewById(R.id.recharge).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog);
        // Only the confirm dialog's OK sends the payment.
        confirm.findViewById(R.id.confirm_ok).performClick();
        alertText();
        assertEquals("SUCCESS", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        // The index is 1 because the user already holds one transaction at index 0; the dropdown
        // sends its code, not its shown name.
        JSONObject last = server.user(UID).getJSONArray("transactions").getJSONObject(1);
        assertEquals("123456789", last.getString("mn"));
        assertEquals("NR02", last.getString("field1"));
        assertEquals("rahul@example.com", last.getString("field2"));
        // 1500.00 less 845 leaves 655.00.
        assertEquals("655.00", new AppPreferences(activity).getBalance());
    }

    @Test
    public void aMandatoryEmptyFieldShowsItsErrorAndSendsNothing() throws Exception {
        DyanmicActivity activity = openBiller();
        View root = activity.getWindow().getDecorView();
        type(root, R.id.mnlabel, "123456789");
        activity.findViewById(R.id.showfield1_dropdown_search).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.banklist)).performItemClick(null, 0, 0);
        type(root, R.id.input_amount, "845");
        activity.findViewById(R.id.recharge).performClick();
        // The textbox's validation message shows instead of a confirm dialog, and the server still
        // holds only the seeded transaction.
        assertEquals("invalid Email", alertText());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertEquals(1, server.user(UID).getJSONArray("transactions").length());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anImagePickedForAFileFieldIsSentAsItsBase64Content() throws Exception {
        login(UID, "secret1");
        // The loan operator's field1 takes a file, picked through an image search button.
        DyanmicActivity activity = Robolectric.buildActivity(DyanmicActivity.class,
                pickOperator(AppConstants.loanLabel, "Bajaj Finance")).setup().get();
        View root = activity.getWindow().getDecorView();
        type(root, R.id.mnlabel, "LN778899");
        activity.findViewById(R.id.showfield1_image_search).performClick();
        // The search starts a GET_CONTENT picker for a result instead of opening a list dialog.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        File image = File.createTempFile("photo-id", ".png");
        // An 8 by 8 blue bitmap is written to a temp file as a PNG; the NATIVE graphics mode lets
        // compress produce real image bytes.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivering the file's URI as the picker's result makes the field show the file's name.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals(image.getName(), text(root, R.id.showfield1_file));

        type(root, R.id.input_amount, "500");
        activity.findViewById(R.id.recharge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        alertText();
        String sent = server.user(UID).getJSONArray("transactions").getJSONObject(1).getString("field1");
        // The field is sent as Base64 of the file's content; decoding it to a non-empty array
        // shows that bytes were sent, not just the name.
        assertTrue(Base64.decode(sent, Base64.DEFAULT).length > 0);
    }

    @Test
    public void aBillPaidByUpiIsFundedThenPaid() throws Exception {
        DyanmicActivity activity = openBiller(UPI_UID, "secret3");
        View root = fillAccount(activity, "123456789");
        type(root, R.id.input_amount, "2000");
        activity.findViewById(R.id.recharge).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // 2000 exceeds this user's balance, so the pay dialog shows its low-balance notice.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.low_balance).getVisibility());
        pay.findViewById(R.id.pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        // A successful reply from the UPI app is fed back to the activity, which then funds the
        // wallet and pays the bill.
        payInUpiApp(activity, "2000", "txnId=T5&Status=SUCCESS");
        waitFor(() -> {
            // getJSONArray throws a checked exception that the condition lambda cannot throw, so
            // it is wrapped.
            try {
                return server.user(UPI_UID).getJSONArray("transactions").length() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The balance is read from the server's record, not from the app's stored preferences.
        assertEquals("1500.00", server.user(UPI_UID).getString("balance"));
    }
}
