/*
 * Covers WeChat sign-in on the login and WeChat-verify screens, where the agreement box must be
 * ticked and the sign-in must then fail. It also covers a WeChat member who must bind a phone
 * before using the mine tab of MainActivity_. The binding test pauses the main screen, completes
 * BindPhoneActivity_ with a retried code request, and checks that the cached login response now
 * has the phone bound. On resume, the main screen then moves to the mine tab.
 */
package com.jq.mz.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jq.mz.R;
import com.jq.mz.activities.BindPhoneActivity_;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MainActivity_;
import com.jq.mz.activities.VerifyWxinActivity_;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WechatAndBindPhoneTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void wechatSignInReportsMissingClient() {
        LoginNewActivity_ login = Robolectric.buildActivity(LoginNewActivity_.class).setup().get();
        // Before the agreement is accepted, the WeChat button only shows the agreement warning.
        Screen.tap(login.findViewById(R.id.constraintLayout2));
        assertEquals(login.getString(R.string.agreement_wain_info), Screen.toast());
        // Tapping imgSelt ticks the agreement box, and then the sign-in goes ahead.
        Screen.tap(login.findViewById(R.id.imgSelt));
        Screen.tap(login.findViewById(R.id.constraintLayout2));
        // the WeChat stand-in fails the sign-in: the user is told, no third-party login is sent
        Wait.until(() -> "尚未安装微信,请安装微信客户端".equals(Screen.toast()));
        assertTrue(servers.api.calls().stream().noneMatch(c -> c.path.contains("thirdPartyLogin")));

        // The verify screen is opened for a logged-in member.
        TestUser.login("m29", "t-m29", "1");
        VerifyWxinActivity_ verify = Robolectric.buildActivity(VerifyWxinActivity_.class).setup().get();
        // On this screen the first imgSelt tap still leaves the sign-in refused with the warning,
        // and only a second tap lets it through.
        Screen.tap(verify.findViewById(R.id.imgSelt));
        Screen.tap(verify.findViewById(R.id.constraintLayout2));
        assertEquals(verify.getString(R.string.agreement_wain_info), Screen.toast());
        Screen.tap(verify.findViewById(R.id.imgSelt));
        Screen.tap(verify.findViewById(R.id.constraintLayout2));
        Wait.until(() -> "尚未安装微信,请安装微信客户端".equals(Screen.toast()));
        // The failed sign-in sends no relation request.
        assertTrue(servers.api.calls().stream().noneMatch(c -> c.path.contains("getMemberRelation")));
    }

    @Test
    public void memberBindsPhoneFromTheMineTab() throws Exception {
        // a WeChat-registered member who must bind a phone before opening the mine tab
        UserSpreManager.getInstance().setLoginResponseCache(new Gson().fromJson("{\"memberId\":\"w29\",\"token\":\"t-w29\","
                + "\"type\":\"2\",\"isBingMobile\":\"0\",\"mustBeBoundMobile\":\"1\"}", LoginResponse.class));
        servers.json("api/n/getMobileVerificationCode4Register", "{\"returnCode\":\"9999\",\"returnMsg\":\"短信发送失败，请重试\"}");
        servers.reply("api/y/visitorsRegisteredMembers", "{\"memberId\":\"w29\",\"token\":\"tok29\",\"type\":\"2\",\"mobile\":\"13712345678\"}");
        ActivityController<MainActivity_> mainScreen = Robolectric.buildActivity(MainActivity_.class).setup();
        Activity main = mainScreen.get();
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(3).select();
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        Intent intent = Screen.started(main, BindPhoneActivity_.class);

        // Pausing the main screen here lets the resume at the end run its check again after the
        // phone is bound.
        mainScreen.pause();
        BindPhoneActivity_ bind = Robolectric.buildActivity(BindPhoneActivity_.class, intent).setup().get();
        assertEquals("立即绑定", ((TextView) bind.findViewById(R.id.textView3)).getText().toString());
        ((EditText) bind.findViewById(R.id.edtPhone)).setText("13712345678");
        Screen.tap(bind.findViewById(R.id.txtGetcode));
        // the main screen's own requests fail late with toasts of their own, which may come right after this one
        Wait.until(() -> Screen.toasted("短信发送失败，请重试"));
        // a refused code request can be asked again at once
        servers.reply("api/n/getMobileVerificationCode4Register", "\"\"");
        Wait.nextSecond();
        Screen.tap(bind.findViewById(R.id.txtGetcode));
        Wait.until(() -> Screen.toasted("验证码已发送成功."));
        // Two requests prove that the first refusal did not block the code button.
        assertEquals(2, Screen.count(servers, "getMobileVerificationCode4Register"));
        ((EditText) bind.findViewById(R.id.edtCode)).setText("135790");
        ((EditText) bind.findViewById(R.id.edtPassword)).setText("pass1234");
        Screen.tap(bind.findViewById(R.id.imgSelt));
        Screen.tap(bind.findViewById(R.id.textView3));

        Wait.until(bind::isFinishing);
        String body = Screen.body(servers, "api/y/visitorsRegisteredMembers");
        assertTrue(body, body.contains("\"memberId\":\"w29\"") && body.contains("\"mobile\":\"13712345678\"")
                && body.contains("\"mobileVerificationCode\":\"135790\"") && body.contains("\"password\":\"" + Account.md5("pass1234") + "\""));
        UserSpreManager user = UserSpreManager.getInstance();
        // The cached login response is updated from the visitorsRegisteredMembers reply: the phone
        // is now bound, tok29 replaces t-w29 and the mobile is stored.
        assertTrue(user.getLoginResponseCache().isBingMobile());
        assertEquals("tok29", user.getToken());
        assertEquals("13712345678", user.getUserTelePhone());
        // back on the main screen the bound member gets the mine tab
        mainScreen.resume();
        // With the phone now bound, resuming moves the pager to the mine tab.
        assertEquals(3, pager.getCurrentItem());
    }
}
