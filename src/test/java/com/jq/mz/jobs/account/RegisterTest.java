/*
 * Drives the registration screen under Robolectric, with StandInServers answering each API path
 * the screen calls. The first test follows a full sign-up: it asks for an SMS code, fills in the
 * code and password, and submits. It then checks the request bodies, the session stored in
 * UserSpreManager and the jump to MainActivity_. The second test shows that a refused code request
 * shows the server's message and that the code button can be used again.
 */
package com.jq.mz.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jq.mz.R;
import com.jq.mz.activities.MainActivity_;
import com.jq.mz.activities.RegisterActivity_;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void registerSignsTheNewMemberIn() throws Exception {
        // Replies are registered before the tap that sends the request; here the code request
        // answers with an empty string as its data.
        servers.reply("api/n/getMobileVerificationCode4Register", "\"\"");
        servers.reply("api/n/memberRegister", "{\"memberId\":\"m30\",\"token\":\"tok30\",\"type\":\"1\",\"mobile\":\"15012345678\"}");
        RegisterActivity_ register = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
        ((EditText) register.findViewById(R.id.edtPhone)).setText("15012345678");
        Screen.tap(register.findViewById(R.id.txtGetcode));
        // Waiting for the success toast ensures the request has been answered before its body is
        // read on the next line.
        Wait.until(() -> "验证码已发送成功.".equals(Screen.toast()));
        assertTrue(Screen.body(servers, "getMobileVerificationCode4Register").contains("\"mobile\":\"15012345678\""));
        ((EditText) register.findViewById(R.id.edtCode)).setText("864200");
        ((EditText) register.findViewById(R.id.edtPassword)).setText("qwerty12");
        Screen.tap(register.findViewById(R.id.textView3));

        // The screen closes itself once registration succeeds, so by the time isFinishing is true
        // the toast and the stored session below are already set.
        Wait.until(register::isFinishing);
        assertEquals("注册成功.", Screen.toast());
        String body = Screen.body(servers, "api/n/memberRegister");
        // the password is sent as its MD5 digest, the code as typed
        assertTrue(body, body.contains("\"mobile\":\"15012345678\"") && body.contains("\"password\":\"" + Account.md5("qwerty12") + "\"")
                && body.contains("\"mobileVerificationCode\":\"864200\""));
        UserSpreManager user = UserSpreManager.getInstance();
        assertEquals("m30", user.getUserId());
        // Only the digest is sent to the server, but the plain password is stored locally.
        assertEquals("qwerty12", user.getUserPasswd());
        assertTrue(user.isLoginConnect());
        // Checks that MainActivity_ was started; the returned Intent is not needed here.
        Screen.started(register, MainActivity_.class);
    }

    @Test
    public void aRefusedCodeRequestIsToldAndCanBeAskedAgain() throws Exception {
        // This body makes the app refuse the request, and the refusal shows up as a toast of its
        // returnMsg.
        servers.json("api/n/getMobileVerificationCode4Register", "{\"returnCode\":\"9999\",\"returnMsg\":\"短信发送失败，请重试\"}");
        RegisterActivity_ register = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
        ((EditText) register.findViewById(R.id.edtPhone)).setText("15012345678");
        Screen.tap(register.findViewById(R.id.txtGetcode));
        Wait.until(() -> "短信发送失败，请重试".equals(Screen.toast()));

        servers.reply("api/n/getMobileVerificationCode4Register", "\"\"");
        Wait.nextSecond();
        Screen.tap(register.findViewById(R.id.txtGetcode));
        Wait.until(() -> "验证码已发送成功.".equals(Screen.toast()));
        // Two recorded requests prove that the refusal did not leave the code button unusable.
        assertEquals(2, Screen.count(servers, "getMobileVerificationCode4Register"));
    }
}
