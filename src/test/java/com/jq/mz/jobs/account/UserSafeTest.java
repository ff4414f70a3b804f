/*
 * Exercises the user-safety screen and the screens it opens. These are changing the bound phone,
 * setting and then changing a password, failing to set a password with no network, and verifying a
 * phone by SMS code. Each test logs in a member through TestUser. It answers the needed API paths,
 * builds each next screen from the Intent the previous one started, and passes results back with
 * receiveResult so the safety screen updates its rows. The title helper reads a row's title text
 * for the assertions.
 */
package com.jq.mz.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.ChangePhoneActivity_;
import com.jq.mz.activities.ChangePwdActivity_;
import com.jq.mz.activities.SettingPasswordActivity_;
import com.jq.mz.activities.UserSafeActivity_;
import com.jq.mz.activities.VerifyPhoneActivity_;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.ItemIconTextIcon;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSafeTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * Every row has a view with the id txtTitle, so the row is found first to limit the lookup to
     * that row.
     */
    private static String title(UserSafeActivity_ safe, int row) {
        return ((TextView) safe.findViewById(row).findViewById(R.id.txtTitle)).getText().toString();
    }

    @Test
    public void changePhoneFromUserSafety() throws Exception {
        TestUser.login("m32", "t-m32", "1");
        // isHasPwd true gives the password row the change-password title, and isHasBindingWx false
        // gives the WeChat row the unbound text.
        servers.reply("api/y/getUserInfo", "{\"mobile\":\"13800001111\",\"isHasPwd\":true,\"isHasBindingWx\":false}");
        servers.json("api/n/getVerificationCode", "{\"returnCode\":\"9999\",\"returnMsg\":\"短信发送失败，请重试\"}");
        servers.reply("api/y/updateBindMobile", "\"\"");
        UserSafeActivity_ safe = Robolectric.buildActivity(UserSafeActivity_.class).setup().get();
        ItemIconTextIcon phoneRow = safe.findViewById(R.id.item_phone);
        // The rows are filled only after getUserInfo answers, so the test waits here before
        // checking the other rows.
        Wait.until(() -> "13800001111".equals(phoneRow.getRightText()));
        assertEquals("修改密码", title(safe, R.id.item_password));
        assertEquals("未绑定", ((ItemIconTextIcon) safe.findViewById(R.id.item_wechat)).getRightText());

        Screen.tap(phoneRow);
        Intent started = Screen.started(safe, ChangePhoneActivity_.class);
        ChangePhoneActivity_ change = Robolectric.buildActivity(ChangePhoneActivity_.class, started).setup().get();
        ((EditText) change.findViewById(R.id.edtPhone)).setText("13822223333");
        Screen.tap(change.findViewById(R.id.textView4));
        // a refused code request is told and can be asked again at once
        Wait.until(() -> "短信发送失败，请重试".equals(Screen.toast()));
        servers.reply("api/n/getVerificationCode", "\"\"");
        Wait.nextSecond();
        Screen.tap(change.findViewById(R.id.textView4));
        Wait.until(() -> "发送验证码成功".equals(Screen.toast()));
        // Two requests prove that the refusal did not block a second code request.
        assertEquals(2, Screen.count(servers, "getVerificationCode"));
        ((EditText) change.findViewById(R.id.edtCode)).setText("556677");
        Screen.tap(change.findViewById(R.id.textView3));
        Wait.until(change::isFinishing);
        String body = Screen.body(servers, "api/y/updateBindMobile");
        // The code is matched on its own, without the JSON key it is sent under.
        assertTrue(body, body.contains("\"memberId\":\"m32\"") && body.contains("\"mobile\":\"13822223333\"") && body.contains("556677"));

        shadowOf(safe).receiveResult(started, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        // The change screen's result alone updates the phone row to the new number.
        assertEquals("13822223333", phoneRow.getRightText());
    }

    @Test
    public void setThenChangePassword() throws Exception {
        TestUser.login("m33", "t-m33", "1");
        // isHasPwd false makes the password row offer to set a password, and tapping it opens
        // SettingPasswordActivity_.
        servers.reply("api/y/getUserInfo", "{\"mobile\":\"13800001111\",\"isHasPwd\":false}");
        servers.reply("api/y/setPassword", "\"\"");
        servers.reply("api/y/updatePassword", "\"\"");
        UserSafeActivity_ safe = Robolectric.buildActivity(UserSafeActivity_.class).setup().get();
        Wait.until(() -> "设置密码".equals(title(safe, R.id.item_password)));
        Screen.tap(safe.findViewById(R.id.item_password));
        Intent started = Screen.started(safe, SettingPasswordActivity_.class);
        SettingPasswordActivity_ set = Robolectric.buildActivity(SettingPasswordActivity_.class, started).setup().get();
        ((EditText) set.findViewById(R.id.edtPassword)).setText("first12");
        ((EditText) set.findViewById(R.id.surePassword)).setText("first12");
        Screen.tap(set.findViewById(R.id.submitTxt));
        Wait.until(set::isFinishing);
        String body = Screen.body(servers, "api/y/setPassword");
        // passwords leave the app as MD5 digests
        assertTrue(body, body.contains("\"memberId\":\"m33\"") && body.contains("\"newPwd\":\"" + Account.md5("first12") + "\""));
        shadowOf(safe).receiveResult(started, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertEquals("修改密码", title(safe, R.id.item_password));

        // changing it signs the member out: the old session no longer holds
        Screen.tap(safe.findViewById(R.id.item_password));
        ChangePwdActivity_ change = Robolectric.buildActivity(ChangePwdActivity_.class, Screen.started(safe, ChangePwdActivity_.class)).setup().get();
        ((EditText) change.findViewById(R.id.edtoldPwd)).setText("first12");
        ((EditText) change.findViewById(R.id.edtnewPwd)).setText("second34");
        ((EditText) change.findViewById(R.id.edtsurePwd)).setText("second34");
        Screen.tap(change.findViewById(R.id.textView3));
        Wait.until(change::isFinishing);
        String update = Screen.body(servers, "api/y/updatePassword");
        assertTrue(update, update.contains("\"oldPwd\":\"" + Account.md5("first12") + "\"")
                && update.contains("\"newPwd\":\"" + Account.md5("second34") + "\""));
        // The change screen finishes with result code 10000, and the member id and auto-login flag
        // are cleared.
        assertEquals(10000, shadowOf(change).getResultCode());
        assertTrue(TextUtils.isEmpty(UserSpreManager.getInstance().getUserId()));
        assertFalse(UserSpreManager.getInstance().isLoginConnect());
    }

    @Test
    public void passwordSetOfflineFailsOnce() throws Exception {
        TestUser.login("m35", "t-m35", "1");
        // This screen is built with no Intent; it needs only the logged-in member.
        SettingPasswordActivity_ set = Robolectric.buildActivity(SettingPasswordActivity_.class).setup().get();
        ((EditText) set.findViewById(R.id.edtPassword)).setText("first12");
        ((EditText) set.findViewById(R.id.surePassword)).setText("first12");
        // With no active network, the connectivity check fails before a request is made, so no
        // server reply is registered in this test.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Screen.tap(set.findViewById(R.id.submitTxt));
        Wait.until(() -> Screen.toasted("您的网络好像不太给力，请稍后重试"));
        // the failure is told once: no request goes on to fail a second time
        Wait.millis(1000);
        // Counts every toast shown so far rather than only the latest, so a repeated failure would
        // be caught; contentEquals is used because the toast text is a CharSequence.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .filter(toast -> "您的网络好像不太给力，请稍后重试".contentEquals(((TextView) toast.getView()).getText())).count());
        // A failed attempt leaves the screen open so the user can try again.
        assertFalse(set.isFinishing());
    }

    @Test
    public void verifyPhoneWithSmsCode() throws Exception {
        TestUser.login("m34", "t-m34", "1");
        servers.reply("api/n/getMobileLoginCode", "\"\"");
        // The success message msg in this reply becomes the toast checked below.
        servers.reply("api/y/getMemberRelation", "{\"success\":true,\"msg\":\"验证成功\"}");
        VerifyPhoneActivity_ verify = Robolectric.buildActivity(VerifyPhoneActivity_.class).setup().get();
        ((EditText) verify.findViewById(R.id.edtPhone)).setText("13944445555");
        Screen.tap(verify.findViewById(R.id.textView4));
        Wait.until(() -> "发送验证码成功".equals(Screen.toast()));
        ((EditText) verify.findViewById(R.id.edtCode)).setText("909090");
        Screen.tap(verify.findViewById(R.id.textView3));
        Wait.until(verify::isFinishing);
        assertEquals("验证成功", Screen.toast());
        String body = Screen.body(servers, "api/y/getMemberRelation");
        // type 1 matches the member type given to TestUser.login.
        assertTrue(body, body.contains("\"memberId\":\"m34\"") && body.contains("\"type\":\"1\"")
                && body.contains("\"mobile\":\"13944445555\"") && body.contains("\"verificationCode\":\"909090\""));
    }
}
