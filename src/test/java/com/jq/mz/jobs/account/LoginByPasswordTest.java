/*
 * Opens the phone login page with resultLogin set, switches it to password mode, types a phone
 * number and password, and taps login. Once the page finishes after the reply, the test checks the
 * request body, the result code 1002, and the session that UserSpreManager keeps: id, token,
 * phone, password and the connect flag.
 */
package com.jq.mz.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jq.mz.R;
import com.jq.mz.activities.FastAndPwdLoginActivity_;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginByPasswordTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void passwordLoginSavesTheSession() throws Exception {
        servers.reply("api/n/login", "{\"memberId\":\"m21\",\"token\":\"tok21\",\"type\":\"1\",\"mobile\":\"13912345678\"}");
        // resultLogin asks the page to finish with a result, which the result-code check relies
        // on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastAndPwdLoginActivity_.class).putExtra("resultLogin", true);
        FastAndPwdLoginActivity_ activity = Robolectric.buildActivity(FastAndPwdLoginActivity_.class, intent).setup().get();
        // The switch comes first so that the password field is the one in use when the text is
        // typed.
        Screen.tap(activity.findViewById(R.id.trPwdLogin));
        ((EditText) activity.findViewById(R.id.edtPhone)).setText("13912345678");
        ((EditText) activity.findViewById(R.id.edtPassword)).setText("abc123");
        Screen.tap(activity.findViewById(R.id.tvLoigin));

        // The page finishes only after the reply is handled, so this wait also covers the network
        // round trip.
        Wait.until(activity::isFinishing);
        String body = Screen.body(servers, "api/n/login");
        // the password goes out as its MD5 digest, never as typed
        assertTrue(body, body.contains("\"mobile\":\"13912345678\"") && body.contains("\"password\":\"" + Account.md5("abc123") + "\""));
        assertEquals(1002, shadowOf(activity).getResultCode());
        UserSpreManager user = UserSpreManager.getInstance();
        assertEquals("m21", user.getUserId());
        assertEquals("tok21", user.getToken());
        assertEquals("13912345678", user.getUserTelePhone());
        // The stored password is the text as typed, unlike the digest that is sent.
        assertEquals("abc123", user.getUserPasswd());
        // Password login sets the connect flag; the SMS login test checks that it stays false
        // there.
        assertTrue(user.isLoginConnect());
    }
}
