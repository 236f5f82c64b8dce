/*
 * Drives the login screen against the test server: each test types into the uid and pwd fields,
 * clicks login and checks which screen is started next and what AppPreferences then holds. A plain
 * login stores balance, uid and a token. An OTP user keeps token "0" until the OTP screen accepts
 * a code. The last two tests call LoginHandler directly, once for an unreachable server and once
 * for an unreadable reply.
 */
package com.fenritor.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.fenritor.R;

import java.net.ServerSocket;
import java.util.HashMap;

import app.login.LoginHandler;
import prefs.AppPreferences;
import support.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    /**
     * A fresh activity is built through its whole lifecycle on each call, so every test starts
     * from an empty form.
     */
    private LoginActivity loginOnScreen(String uid, String pwd) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity.getWindow().getDecorView(), R.id.uid, uid);
        type(activity.getWindow().getDecorView(), R.id.pwd, pwd);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    private static Intent nextStarted(Activity activity) {
        // peek leaves the intent queued, so polling does not consume it; the get on the next line
        // then removes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void goodLoginStoresTheSessionAndOpensTheMainScreen() {
        LoginActivity activity = loginOnScreen("9876543210", "secret1");
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        AppPreferences session = new AppPreferences(RuntimeEnvironment.getApplication());
        assertEquals("1500.00", session.getBalance());
        assertEquals("9876543210", session.getUid());
        // "0" is the token an OTP user holds before verifying, so any other value means a real
        // token was stored.
        assertNotEquals("0", session.getApiToken());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = loginOnScreen("9876543210", "nope");
        assertEquals("Invalid user id or password", alertText());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefusedBeforeSending() {
        LoginActivity activity = loginOnScreen("9876543210", "");
        assertNotNull(((EditText) activity.findViewById(R.id.pwd)).getError());
        // No dialog at all shows that the form stopped at validation and never reached a server
        // reply.
        assertNull(latestDialog());
    }

    @Test
    public void otpUserGoesThroughTheOtpScreenToTheMainScreen() {
        LoginActivity activity = loginOnScreen("9123456780", "secret2");
        assertEquals(OTPActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        AppPreferences session = new AppPreferences(RuntimeEnvironment.getApplication());
        assertEquals("0", session.getApiToken());

        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class).setup().get();
        type(otp.getWindow().getDecorView(), R.id.otp, "1111");
        otp.findViewById(R.id.verify).performClick();
        // A wrong code keeps the user on the OTP screen, so the same activity takes the second
        // attempt.
        assertEquals("Invalid OTP", alertText());

        type(otp.getWindow().getDecorView(), R.id.otp, "4321");
        otp.findViewById(R.id.verify).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(otp).getComponent().getClassName());
        assertNotEquals("0", session.getApiToken());
        // The OTP user's own balance is 300.00, unlike the other user's 1500.00.
        assertEquals("300.00", session.getBalance());
    }

    @Test
    public void aServerThatCannotBeReachedIsReported() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free port, and closing the socket right away
        // leaves nothing listening there, so the request below cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // A one-slot array lets the lambda store the reply, because a captured local must be
        // effectively final.
        String[] reply = new String[1];
        LoginHandler.getInstance(RuntimeEnvironment.getApplication()).sendLoginRequest((response, message) -> reply[0] = response,
                "9876543210", "secret1", true, "http://localhost:" + port + "/login", new HashMap<>());
        waitFor(() -> reply[0] != null);
        assertEquals("ERROR", reply[0]);
    }

    @Test
    public void aReplyThatCannotBeReadIsReportedWithoutItsSecrets() {
        String[] reply = new String[1];
        LoginHandler handler = LoginHandler.getInstance(RuntimeEnvironment.getApplication());
        // No request is sent here, so the callback is set by hand before onResponse is given a
        // reply string directly.
        handler.callback = (response, message) -> reply[0] = response;
        // Clearing first means the checks below see only what this reply logged: something must be
        // logged, yet no line may contain the token value.
        ShadowLog.clear();
        handler.onResponse("{\"statuscode\":\"SUCCESS\",\"status\":\"Welcome\",\"apiToken\":\"tok-5521\",\"balance\":\"10\"}");
        assertEquals("ERROR", reply[0]);
        assertFalse(ShadowLog.getLogs().isEmpty());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg.contains("tok-5521"));
        }
    }
}
