/*
 * Drives MainActivity's home screen through a logged-in session against the test server. It covers
 * what the card, targets, notice, balance and banners show, how a refresh redraws them, where each
 * grid tab leads, logging out and the missing-network dialog. Most tests open home, then either
 * read views or change the server's data for the user and act on the screen, waiting for
 * asynchronous replies before asserting.
 */
package app.home;

import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import com.fenritor.R;
import com.fenritor.activity.LoginActivity;
import com.fenritor.activity.MainActivity;
import com.fenritor.activity.OperatorsActivity;
import com.fenritor.ipaykyc.KYCIPayActivity;
import com.fenritor.model.HomeTabBean;
import com.fenritor.usingupi.activity.UsingUPIPaytmActivity;

import java.util.HashMap;
import java.util.Map;

import app.config.AppConstants;
import login.LogoutHandler;
import prefs.AppPreferences;
import support.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends ServerTest {

    private static final String UID = "9876543210";

    /**
     * Login comes before the activity is built, so home opens with this user's session; every test
     * here except the no-network one starts this way.
     */
    private MainActivity openHome() {
        login(UID, "secret1");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View root(MainActivity activity) {
        return activity.findViewById(R.id.coordinatorhome);
    }

    /**
     * The banner images are children of the slider's first child, not of the slider itself.
     */
    private static ViewGroup bannerRow(MainActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner_slider1)).getChildAt(0);
    }

    /** Clicks the grid tab with the given id and gives the screen it starts. */
    private static Intent clickTab(MainActivity activity, int tabId) {
        GridView grid = activity.findViewById(R.id.gridviewtab);
        // Looks the tab up by its bean id rather than by its grid position, so these tests do not
        // depend on tab order; the id is also passed as the row id.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((HomeTabBean) grid.getAdapter().getItem(i)).getId() == tabId) {
                grid.performItemClick(null, i, tabId);
                // Gives the intent the click started, or null when the click started nothing.
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no tab " + tabId);
    }

    @Test
    public void homeShowsTheStoredSessionTheNoticesAndTheBanners() {
        MainActivity activity = openHome();
        View root = root(activity);
        assertEquals("Airtel", text(root, R.id.recharge_provider));
        assertEquals("9812345678", text(root, R.id.recharge_mn));
        assertEquals(AppConstants.rupeeSymbolText + "199", text(root, R.id.recharge_amount));
        assertTrue(text(root, R.id.recharge_time).contains("10 December 2026 18:30"));
        // The colour follows the latest transaction's status; the refresh test expects a FAILED
        // one to be drawn red.
        assertEquals(Color.parseColor("#259b24"), ((TextView) root.findViewById(R.id.recharge_status)).getCurrentTextColor());
        assertEquals("50000", text(root, R.id.saletarget));
        assertEquals("38000", text(root, R.id.remainingtarget));
        assertTrue(text(root, R.id.marqueetext).contains("Recharges on every operator are live."));
        assertEquals(AppConstants.rupeeSymbolText + "1500.00", activity.getSupportActionBar().getSubtitle().toString());

        // Banners load after the screen is up, so the row is polled until both seeded images are
        // present; the space in the image name arrives URL-encoded as %20.
        waitFor(() -> bannerRow(activity).getChildCount() == 2);
        assertTrue(((String) bannerRow(activity).getChildAt(0).getTag()).endsWith("/images/festival%20offer.png"));
    }

    @Test
    public void withNoBannersTheLogoIsShown() throws Exception {
        // The seed is changed before login, so home receives the empty banner list.
        server.seed().put("banners", new org.json.JSONArray());
        MainActivity activity = openHome();
        waitFor(() -> bannerRow(activity).getChildCount() == 1);
        ImageView logo = (ImageView) bannerRow(activity).getChildAt(0);
        // With no banners, the row holds a single image made from R.drawable.logo.
        assertEquals(R.drawable.logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void refreshRedrawsTheCardAndTheBalance() throws Exception {
        MainActivity activity = openHome();
        // The user's record is changed only after home is open, so only the refresh can bring the
        // new balance and the appended transaction to the screen; the card is expected to show the
        // transaction appended last.
        JSONObject user = server.user(UID);
        user.put("balance", "1250.00");
        user.getJSONArray("transactions").put(new JSONObject().put("providername", "Jio").put("mn", "9000000001")
                .put("amt", "249").put("timestamp", "2026-12-11T08:05:00").put("status", "FAILED"));
        View root = root(activity);
        root.findViewById(R.id.refresh_fab).performClick();
        waitFor(() -> text(root, R.id.recharge_provider).equals("Jio"));
        assertEquals(AppConstants.rupeeSymbolText + "249", text(root, R.id.recharge_amount));
        assertEquals(Color.RED, ((TextView) root.findViewById(R.id.recharge_status)).getCurrentTextColor());
        assertEquals(AppConstants.rupeeSymbolText + "1250.00", activity.getSupportActionBar().getSubtitle().toString());
    }

    @Test
    public void aRefreshAnsweredAfterHomeIsClosedIsLeftAlone() throws Exception {
        MainActivity activity = openHome();
        server.user(UID).put("balance", "1250.00");
        root(activity).findViewById(R.id.refresh_fab).performClick();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // commitNow removes home at once, before the refresh's reply arrives.
        activity.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        // A change in the stored balance proves the reply was handled. Idling the main looper then
        // runs any queued UI work, and the test passes only if none of that work fails on the
        // removed fragment's views.
        waitFor(() -> new AppPreferences(activity).getBalance().equals("1250.00"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aServiceTabListsTheEnabledOperatorsOfItsService() {
        MainActivity activity = openHome();
        Intent intent = clickTab(activity, 1);
        assertEquals(OperatorsActivity.class.getName(), intent.getComponent().getClassName());
        // Tab 1 opens the operator list with the prepaid label as its type; the list must show
        // that service's two enabled operators, in order.
        assertEquals(AppConstants.prepaidLabel, intent.getStringExtra(AppConstants.typeParamKey));

        OperatorsActivity operators = Robolectric.buildActivity(OperatorsActivity.class, intent).setup().get();
        ListView list = operators.findViewById(R.id.operators_list);
        // The adapter is set only after the operators arrive, so the count is read after waiting
        // for it.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Airtel", list.getAdapter().getItem(0));
        assertEquals("Jio", list.getAdapter().getItem(1));
        assertEquals(View.GONE, operators.findViewById(R.id.empty_text).getVisibility());
    }

    @Test
    public void aServiceWithoutOperatorsSaysSo() {
        MainActivity activity = openHome();
        // Tab 3's service has no operators, so the empty text is expected to turn visible.
        OperatorsActivity operators = Robolectric.buildActivity(OperatorsActivity.class, clickTab(activity, 3)).setup().get();
        waitFor(() -> operators.findViewById(R.id.empty_text).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tabsRouteAsTheSessionSays() {
        MainActivity activity = openHome();
        // DMR: KYC is mandatory for this user and not approved yet.
        assertEquals(KYCIPayActivity.class.getName(), clickTab(activity, 13).getComponent().getClassName());
        // Tab 55 opens its own UPI activity, while tab 1003 starts no screen but a VIEW intent
        // carrying a link.
        assertEquals(UsingUPIPaytmActivity.class.getName(), clickTab(activity, 55).getComponent().getClassName());
        Intent whatsapp = clickTab(activity, 1003);
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertTrue(whatsapp.getData().toString().startsWith("https://api.whatsapp.com/send?phone=919800000000"));
    }

    @Test
    public void logoutEndsTheSessionAndOpensTheLoginScreen() {
        MainActivity activity = openHome();
        // The token is kept before logout so that it can be sent again after logout has reset the
        // stored one.
        String token = new AppPreferences(activity).getApiToken();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_logout));
        // Peeking leaves the intent in place for the next line to take.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", new AppPreferences(activity).getApiToken());

        // The server has ended the token: logging out with it again is refused.
        String[] reply = new String[1];
        // The one-element array lets the callback lambda hand its reply back to the test.
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.apiTokenKey, token);
        LogoutHandler.getInstance(activity).sendRequest((response, message) -> reply[0] = response, AppConstants.logoutUrl, params);
        waitFor(() -> reply[0] != null);
        assertNotEquals("LOGOUT", reply[0]);
    }

    @Test
    public void withNoNetworkTheRequestsShowTheDialog() {
        login(UID, "secret1");
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Clearing the active network through the shadow before the activity is built means the
        // requests it starts during setup find no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(activity.getString(R.string.network_conn), alertText());
    }
}
