/*
 * Tests the refer-and-earn screen, reached from the main menu's refer item after login. openRefer
 * waits until the server's stats have arrived. The tests then check the referral code, the step
 * and note grids, and the counts. They also check the two referral lists switched by the ref_count
 * and ref_click buttons, copying, sharing, and the alerts for a refused request and for no
 * network.
 */
package com.fenritor.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import com.fenritor.R;

import app.config.AppConstants;
import support.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReferActivityTest extends ServerTest {

    /** Logs in, opens the refer screen from the main menu and waits for the stats. */
    private ReferActivity openRefer() {
        login("9876543210", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_refer));
        // The menu action only queues an intent on the shadow. The screen is then built from that
        // intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReferActivity.class.getName(), intent.getComponent().getClassName());
        ReferActivity activity = Robolectric.buildActivity(ReferActivity.class, intent).setup().get();
        // The server reports a click count of 3 for this user, so seeing it means the stats
        // request has finished.
        waitFor(() -> text(activity.getWindow().getDecorView(), R.id.click_count).equals("3"));
        return activity;
    }

    /** The rewards view of each row of the referral grid after tapping the given button. */
    private static TextView[] rewardsAfter(ReferActivity activity, int button) {
        GridView grid = activity.findViewById(R.id.gridview_refer);
        // The adapter in place before the click is kept so that the wait can tell when the list
        // has been replaced by newly loaded data.
        ListAdapter before = grid.getAdapter();
        activity.findViewById(button).performClick();
        waitFor(() -> grid.getAdapter() != before);
        TextView[] rewards = new TextView[grid.getAdapter().getCount()];
        for (int i = 0; i < rewards.length; i++) {
            // Each row is built without a recycled view, so it carries the values of position i.
            rewards[i] = grid.getAdapter().getView(i, null, grid).findViewById(R.id.rewards);
        }
        return rewards;
    }

    @Test
    public void theScreenShowsTheSessionsReferralAndTheServersCounts() {
        ReferActivity activity = openRefer();
        View root = activity.getWindow().getDecorView();
        assertEquals("Refer and Earn", activity.getSupportActionBar().getTitle().toString());
        assertEquals("ASHA100", text(root, R.id.refer_code));
        assertEquals(3, ((GridView) activity.findViewById(R.id.gridviewstep)).getAdapter().getCount());
        assertEquals(2, ((GridView) activity.findViewById(R.id.gridviewnotes)).getAdapter().getCount());
        assertEquals("2", text(root, R.id.create_count));
        assertEquals("75.50", text(root, R.id.total_rewards));
    }

    @Test
    public void theUsersListShowsRewardsAndTheClicksListHidesThem() {
        ReferActivity activity = openRefer();
        TextView[] users = rewardsAfter(activity, R.id.ref_count);
        // ref_count loads the two referred users. Each row shows its reward, and the first is
        // 50.00.
        assertEquals(2, users.length);
        assertEquals(View.VISIBLE, users[0].getVisibility());
        assertEquals("50.00", users[0].getText().toString());
        View row = ((GridView) activity.findViewById(R.id.gridview_refer)).getAdapter().getView(1, null, null);
        assertEquals("Nashik", text(row, R.id.text));
        // Only the start of the time text is compared, so whatever follows the minutes does not
        // affect the test.
        assertTrue(text(row, R.id.time).startsWith("05 Dec 2026 09:20"));

        TextView[] clicks = rewardsAfter(activity, R.id.ref_click);
        assertEquals(3, clicks.length);
        for (TextView reward : clicks) {
            assertEquals(View.GONE, reward.getVisibility());
        }
    }

    @Test
    public void copyPutsTheCodeOnTheClipboard() {
        ReferActivity activity = openRefer();
        activity.findViewById(R.id.refer_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ASHA100", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareSendsTheImageWithTheMessageAndTheLink() {
        ReferActivity activity = openRefer();
        activity.findViewById(R.id.refer_panel).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT. That intent carries the image
        // stream and a text made of the message, a newline, the referral URL and the code.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Join me and recharge for less:\n" + AppConstants.REFERRAL_URL + "ASHA100",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void refusalsAndNoNetworkShowTheDialog() throws Exception {
        ReferActivity activity = openRefer();
        // After the reset the server refuses the next list request, and the screen shows a
        // session-expired message.
        server.reset();
        activity.findViewById(R.id.ref_click).performClick();
        assertEquals("Session expired. Please login again.", alertText());

        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Clearing the active network makes the next click show the network_conn string instead of
        // a server reply.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.findViewById(R.id.ref_count).performClick();
        assertEquals(activity.getString(R.string.network_conn), alertText());
    }
}
