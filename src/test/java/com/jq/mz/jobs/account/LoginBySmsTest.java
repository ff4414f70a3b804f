/*
 * Goes from the login screen's type dialog to the phone login page, asks for an SMS code, types
 * it, ticks the agreement and logs in. The page is built from the intent the login screen started.
 * After it finishes, its result is handed back to the login screen by hand, which must then finish
 * and start the main screen. The test checks both request bodies and the session UserSpreManager
 * stores.
 */
package com.jq.mz.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.FastAndPwdLoginActivity_;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MainActivity_;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginBySmsTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void phoneLoginWithSmsCode() throws Exception {
        // The code request is answered with an empty JSON string.
        servers.reply("api/n/getMobileLoginCode", "\"\"");
        servers.reply("api/n/mobileLogin", "{\"memberId\":\"m26\",\"token\":\"tok26\",\"type\":\"1\",\"mobile\":\"13612345678\"}");
        LoginNewActivity_ login = Robolectric.buildActivity(LoginNewActivity_.class).setup().get();
        // This view opens a dialog that lists login types; its first row is the one taken here.
        Screen.tap(login.findViewById(R.id.textView221));
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView list = types.findViewById(R.id.mRecycleView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; the dialog
        // has already been shown, so row 0 exists.
        Screen.tap(list.findViewHolderForAdapterPosition(0).itemView);
        // without the phone-state permission the phone login page opens directly
        Intent started = Screen.started(login, FastAndPwdLoginActivity_.class);

        FastAndPwdLoginActivity_ page = Robolectric.buildActivity(FastAndPwdLoginActivity_.class, started).setup().get();
        ((EditText) page.findViewById(R.id.edtPhone)).setText("13612345678");
        Screen.tap(page.findViewById(R.id.txtGetcode));
        // The code request runs asynchronously, so the test waits for its success toast before
        // reading the body.
        Wait.until(() -> "验证码已发送成功.".equals(Screen.toast()));
        assertTrue(Screen.body(servers, "api/n/getMobileLoginCode").contains("\"mobile\":\"13612345678\""));
        ((EditText) page.findViewById(R.id.edtVerification)).setText("246810");
        // imgSelt ticks the agreement; LoginRulesTest shows that without it the login tap only
        // toasts a warning.
        Screen.tap(page.findViewById(R.id.imgSelt));
        Screen.tap(page.findViewById(R.id.tvLoigin));

        Wait.until(page::isFinishing);
        String body = Screen.body(servers, "api/n/mobileLogin");
        assertTrue(body, body.contains("\"mobile\":\"13612345678\"") && body.contains("\"verificationCode\":\"246810\""));
        UserSpreManager user = UserSpreManager.getInstance();
        assertEquals("m26", user.getUserId());
        assertEquals("13612345678", user.getUserTelePhone());
        // SMS login stores an empty password and leaves the connect flag off, unlike password
        // login.
        assertEquals("", user.getUserPasswd());
        assertFalse(user.isLoginConnect());
        assertEquals(1002, shadowOf(page).getResultCode());

        // the login screen hands over to the main screen once the phone page reports back
        shadowOf(login).receiveResult(started, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(login.isFinishing());
        // The returned intent is ignored; the call only checks that MainActivity_ was started.
        Screen.started(login, MainActivity_.class);
    }
}
