/*
 * Covers the login pages' checks and failure paths in four independent tests: toasts for bad input
 * with no request sent, an automatic login that the server refuses, a failed SMS login that stores
 * nothing, and the login screen closing only for one kind of signed-in user. Screen.toast()
 * returns the latest toast, so a tap that shows nothing leaves the earlier text in place, and some
 * assertions rely on that.
 */
package com.jq.mz.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.jq.mz.R;
import com.jq.mz.activities.FastAndPwdLoginActivity_;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.MyAlertWebviewDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The checks and error paths the login screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    private static void type(FastAndPwdLoginActivity_ page, int field, String text) {
        ((EditText) page.findViewById(field)).setText(text);
    }

    @Test
    public void emptyOrInvalidFieldsSendNothing() {
        // Built without extras, the page starts in SMS-code mode; password mode needs the
        // trPwdLogin tap below.
        FastAndPwdLoginActivity_ page = Robolectric.buildActivity(FastAndPwdLoginActivity_.class).setup().get();
        Screen.tap(page.findViewById(R.id.txtGetcode));
        assertEquals("请输入手机号码", Screen.toast());
        // Ten digits is one short of a full number and gets the invalid-number message, not the
        // empty-field one.
        type(page, R.id.edtPhone, "1391234567");
        Screen.tap(page.findViewById(R.id.txtGetcode));
        assertEquals("您输入的手机号码有误请重新输入", Screen.toast());

        // a code shorter than six keeps the login button off; then the agreement is still missing
        type(page, R.id.edtPhone, "13912345678");
        type(page, R.id.edtVerification, "12345");
        Screen.tap(page.findViewById(R.id.tvLoigin));
        // The expected text is the earlier phone error: the disabled button shows no toast, so the
        // latest toast is unchanged.
        assertEquals("您输入的手机号码有误请重新输入", Screen.toast());
        type(page, R.id.edtVerification, "123456");
        Screen.tap(page.findViewById(R.id.tvLoigin));
        // With six digits the tap goes through, and only the missing agreement stops it.
        assertEquals(page.getString(R.string.agreement_wain_info), Screen.toast());

        // password login: a wrong phone is refused, a five-letter password keeps the button off
        Screen.tap(page.findViewById(R.id.trPwdLogin));
        // A number starting with 2 is refused by the password-mode check, which has its own
        // message.
        type(page, R.id.edtPhone, "23912345678");
        type(page, R.id.edtPassword, "abc123");
        Screen.tap(page.findViewById(R.id.tvLoigin));
        assertEquals("请输入正确的手机号码", Screen.toast());
        type(page, R.id.edtPhone, "13912345678");
        type(page, R.id.edtPassword, "abc12");
        Screen.tap(page.findViewById(R.id.tvLoigin));
        // Again no new toast: the five-letter password keeps the button off, so the phone error
        // from the last tap remains.
        assertEquals("请输入正确的手机号码", Screen.toast());
        // An empty call list proves that none of the taps above reached the server.
        assertTrue(servers.api.calls().toString(), servers.api.calls().isEmpty());
    }

    @Test
    public void refusedAutoLoginShowsTheServerMessage() throws Exception {
        UserSpreManager user = UserSpreManager.getInstance();
        // The stored phone, password and connect flag together are what make the login screen sign
        // in as it opens.
        user.setUserTelePhone("13912345678");
        user.setUserPasswd("abc123");
        user.setLoginConnect(true);
        // The reply has an error message and a phone number but no memberId, so no session can be
        // saved.
        servers.reply("api/n/login", "{\"errorMsg\":\"账号已冻结\",\"mobile\":\"4001234567\"}");
        // the stored phone and password sign in as soon as the login screen opens
        LoginNewActivity_ login = Robolectric.buildActivity(LoginNewActivity_.class).setup().get();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MyAlertWebviewDialog);
        assertTrue(Screen.body(servers, "api/n/login").contains("\"password\":\"" + Account.md5("abc123") + "\""));
        MyAlertWebviewDialog refused = (MyAlertWebviewDialog) ShadowDialog.getLatestDialog();
        // The server's message is shown through the dialog's web view as loaded data, not as plain
        // text.
        assertEquals("账号已冻结", shadowOf(refused.mWebView).getLastLoadData().data);
        assertFalse(login.isFinishing());
        assertTrue(TextUtils.isEmpty(user.getUserId()));
        // its call button dials the number the server gave
        Screen.tap(refused.relaSure);
        // The dial intent is only opened and carries the number; nothing is called.
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void failedSmsLoginToastsAndSavesNothing() throws Exception {
        // json gives the whole reply envelope, so this sets returnCode and returnMsg directly, and
        // returnMsg is the text the page toasts.
        servers.json("api/n/mobileLogin", "{\"returnCode\":\"4004\",\"returnMsg\":\"验证码错误\",\"returnData\":null}");
        FastAndPwdLoginActivity_ page = Robolectric.buildActivity(FastAndPwdLoginActivity_.class).setup().get();
        type(page, R.id.edtPhone, "13912345678");
        type(page, R.id.edtVerification, "000000");
        Screen.tap(page.findViewById(R.id.imgSelt));
        Screen.tap(page.findViewById(R.id.tvLoigin));
        Wait.until(() -> "验证码错误".equals(Screen.toast()));
        assertFalse(page.isFinishing());
        assertTrue(TextUtils.isEmpty(UserSpreManager.getInstance().getUserId()));
        // The phone number is not kept either: it stays empty, not the typed number.
        assertEquals("", UserSpreManager.getInstance().getUserTelePhone());
    }

    @Test
    public void loginScreenClosesOnlyForASignedInMember() {
        // A user logged in with type "3" keeps the login screen open; one with type "1" closes it
        // at once.
        TestUser.login("v1", "t-v1", "3");
        assertFalse(Robolectric.buildActivity(LoginNewActivity_.class).setup().get().isFinishing());
        TestUser.login("m1", "t-m1", "1");
        assertTrue(Robolectric.buildActivity(LoginNewActivity_.class).setup().get().isFinishing());
    }
}
