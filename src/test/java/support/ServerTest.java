package support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.fenritor.R;
import com.fenritor.activity.OperatorsActivity;

import app.config.AppConstants;
import app.login.LoginHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;
import server.TopupServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the stand-in server: one server per Robolectric
 * sandbox (AppConstants reads site.url once), reset to its seed data before each test.
 */
public abstract class ServerTest {

    /**
     * Static, so one server outlives each test and is shared by every test in this class loader.
     */
    protected static TopupServer server;

    @Before
    public void startServer() throws Exception {
        // Only the first test starts the server and sets site.url; later tests reuse both, so the
        // port never changes within a run.
        if (server == null) {
            server = TopupServer.start(0);
            System.setProperty("site.url", server.url());
        }
        // Runs before every test, so earlier tests' balances, tokens, orders and seed edits don't
        // carry over.
        server.reset();
        // This static field would otherwise outlive the test, as the server does.
        LoginHandler.instance = null;
    }

    /** Logs in through the app's LoginHandler, as the login screen does, and waits for the session. */
    protected static void login(String uid, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.uidKey, uid);
        params.put(AppConstants.pwdKey, pwd);
        params.put(AppConstants.formatParam, AppConstants.jsonKey);
        // A one-element array, because the lambda can only capture effectively final locals.
        String[] result = new String[1];
        LoginHandler.getInstance(RuntimeEnvironment.getApplication())
                .sendLoginRequest((response, message) -> result[0] = response, uid, pwd, true, AppConstants.loginUrl, params);
        waitFor(() -> result[0] != null);
        assertEquals("SUCCESS", result[0]);
    }

    /** Opens the operators of a service and taps the named one, as a user does: the screen it starts. */
    protected static Intent pickOperator(String type, String name) {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), OperatorsActivity.class)
                .putExtra(AppConstants.typeParamKey, type);
        OperatorsActivity operators = Robolectric.buildActivity(OperatorsActivity.class, tab).setup().get();
        ListView list = operators.findViewById(R.id.operators_list);
        // The adapter is null until the screen has its operators, so wait before reading it.
        waitFor(() -> list.getAdapter() != null);
        // There is no break, so every matching row is clicked; with no match nothing starts and
        // null is returned.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals(name)) {
                list.performItemClick(null, i, i);
            }
        }
        return shadowOf(operators).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, as the app's requests answer. */
    protected static void waitFor(BooleanSupplier condition) {
        // Wall-clock limit of 15 seconds; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 15000;
        // A condition that already holds returns at once, without idling the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // Pauses between polls so work on other threads, such as the HTTP server's, can
                // progress.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Runs what has been posted to the main thread, where the app's answers land.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the UPI chooser and answers it as the UPI app would (a null reply: no data). */
    protected static void payInUpiApp(Activity activity, String amount, String reply) {
        ShadowActivity.IntentForResult[] chooser = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            // Each poll takes the started activity off the queue, so ones with another request
            // code are dropped.
            chooser[0] = shadowOf(activity).getNextStartedActivityForResult();
            return chooser[0] != null && chooser[0].requestCode == 4400;
        });
        // The chooser carries the UPI app's intent in EXTRA_INTENT.
        Intent upi = chooser[0].intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(upi.getDataString().startsWith("upi://pay"));
        assertTrue(upi.getDataString().contains("am=" + amount));
        // With a null reply, the result comes back with no data intent.
        shadowOf(activity).receiveResult(chooser[0].intent, Activity.RESULT_OK, reply == null ? null : new Intent().setData(Uri.parse(reply)));
    }

    /** Waits for a SweetAlert dialog and gives its message. */
    protected static String alertText() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText();
    }

    /** The seed's settings of an operator, as the server serves them. */
    protected static JSONObject seedOperator(String code) throws JSONException {
        // This is the live seed, so addFieldContent's edits show here until the next reset.
        JSONArray operators = server.seed().getJSONArray("operators");
        for (int i = 0; i < operators.length(); i++) {
            if (operators.getJSONObject(i).getString("providercode").equals(code)) {
                return operators.getJSONObject(i);
            }
        }
        throw new AssertionError("no operator " + code);
    }

    /** Adds a dropdown entry of an operator's field to the seed, ahead of the others or after them. */
    protected static void addFieldContent(boolean ahead, int field, String id, String name, String value) throws JSONException {
        JSONObject entry = new JSONObject().put("field", field).put("id", id).put("name", name).put("value", value);
        JSONArray contents = server.seed().getJSONArray("fieldcontents");
        // JSONArray can't insert at an index, so the list is rebuilt: [a, b] becomes [entry, a, b]
        // ahead, or [a, b, entry] otherwise.
        JSONArray added = new JSONArray();
        if (ahead) {
            added.put(entry);
        }
        for (int i = 0; i < contents.length(); i++) {
            added.put(contents.get(i));
        }
        if (!ahead) {
            added.put(entry);
        }
        // Replaces the list in the server's live seed; it lasts until the next test's reset.
        server.seed().put("fieldcontents", added);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
