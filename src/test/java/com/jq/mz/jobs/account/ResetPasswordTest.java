/*
 * Follows the forgotten-password path across three screens under Robolectric: password login, then
 * forget password, then reset password. Robolectric only records an activity start, so each next
 * screen is built from the Intent captured from the previous one. The test checks the SMS code
 * request, the code verification body and the digested new password. Finally it feeds the reset
 * screen's result back to the forget screen.
 */
package com.jq.mz.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jq.mz.R;
import com.jq.mz.activities.FastAndPwdLoginActivity_;
import com.jq.mz.activities.ForgetPasswordActivity_;
import com.jq.mz.activities.ResetPasswordActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void forgottenPasswordIsResetAfterTheSmsCheck() throws Exception {
        servers.reply("api/n/getMobileVerificationCode4ResetPassword", "\"\"");
        servers.reply("api/n/verificationSMSCode", "\"\"");
        servers.reply("api/n/resetPassword", "\"\"");
        FastAndPwdLoginActivity_ login = Robolectric.buildActivity(FastAndPwdLoginActivity_.class).setup().get();
        // The forget-password link is on the password-login tab, so that tab is opened first.
        Screen.tap(login.findViewById(R.id.trPwdLogin));
        Screen.tap(login.findViewById(R.id.tvForgetPwd));
        Intent forgetIntent = Screen.started(login, ForgetPasswordActivity_.class);
        // Building from the captured Intent gives the new screen the same extras the app passed
        // it.
        ForgetPasswordActivity_ forget = Robolectric.buildActivity(ForgetPasswordActivity_.class, forgetIntent).setup().get();
        ((EditText) forget.findViewById(R.id.edtPhone)).setText("13512345678");
        Screen.tap(forget.findViewById(R.id.txtGetcode));
        Wait.until(() -> "发送验证码成功".equals(Screen.toast()));
        assertTrue(Screen.body(servers, "getMobileVerificationCode4ResetPassword").contains("\"mobile\":\"13512345678\""));
        ((EditText) forget.findViewById(R.id.edtCode)).setText("112233");
        // Next sends the code check, and the reset screen is started only after the check is
        // answered, so its body can be read right after.
        Screen.tap(forget.findViewById(R.id.tv_next));
        Intent next = Screen.started(forget, ResetPasswordActivity_.class);
        String check = Screen.body(servers, "api/n/verificationSMSCode");
        assertTrue(check, check.contains("\"mobile\":\"13512345678\"") && check.contains("\"mobileVerificationCode\":\"112233\""));

        // The phone number reaches the reset screen as the phonenum extra, and resetPassword later
        // sends it back as mobile.
        assertEquals("13512345678", next.getStringExtra("phonenum"));
        ResetPasswordActivity_ reset = Robolectric.buildActivity(ResetPasswordActivity_.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.edtPassword)).setText("newpass9");
        ((EditText) reset.findViewById(R.id.surePassword)).setText("newpass9");
        Screen.tap(reset.findViewById(R.id.submitTxt));
        // The reset screen closes after a successful reset; its result code and intent are read
        // below.
        Wait.until(reset::isFinishing);
        String body = Screen.body(servers, "api/n/resetPassword");
        assertTrue(body, body.contains("\"mobile\":\"13512345678\"") && body.contains("\"password\":\"" + Account.md5("newpass9") + "\""));
        assertEquals("密码重置成功", Screen.toast());

        // back on the forgotten-password screen the reset result closes it
        shadowOf(forget).receiveResult(next, shadowOf(reset).getResultCode(), shadowOf(reset).getResultIntent());
        // receiveResult passes the reset screen's result to the forget screen, which must close on
        // it.
        assertTrue(forget.isFinishing());
    }
}
