package com.jq.mz.jobs.promo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.jq.mz.activities.NewUserShareActivity_;
import com.jq.mz.activities.RedBagRainGameActivity_;
import com.jq.mz.activities.ShareLoadBitmapActivity;
import com.jq.mz.activities.ShareLoadBitmapActivity_;
import com.jq.mz.R;
import com.jq.mz.models.CouponRainInfoModel;
import com.jq.mz.server.RedBagRainService;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

/** Red-packet rain and sharing when the server fails, the rain is over or the coupons are taken. */
@RunWith(RobolectricTestRunner.class)
public class RainAndShareRulesTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void aFailedSettlementClosesTheGame() throws Exception {
        TestUser.login("55", "tk");
        // The settle path answers returnCode 9999 with an empty returnMsg. The test then needs
        // only two things: the game finishing, and the settle request carrying the intent's
        // recordId.
        servers.json("api/y/couponRain/settle", "{\"returnCode\":\"9999\",\"returnMsg\":\"\"}");
        // gameSeconds is 1, so the game lasts one second and the wait for isFinishing below stays
        // short.
        CouponRainInfoModel rain = new Gson().fromJson("{\"id\":\"r1\",\"gameSeconds\":1}", CouponRainInfoModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedBagRainGameActivity_.class)
                .putExtra("CouponRainInfoModel", rain).putExtra("recordId", "rec7");
        Activity activity = Robolectric.buildActivity(RedBagRainGameActivity_.class, intent).setup().get();
        Wait.until(activity::isFinishing);
        assertTrue(Screen.body(servers, "couponRain/settle").contains("\"recordId\":\"rec7\""));
    }

    @Test
    public void theServiceStopsWhenTheRainIsOver() throws Exception {
        TestUser.login("55", "tk");
        long now = System.currentTimeMillis();
        // The start is now − 120_000 ms and the end is now − 60_000 ms, so the rain the server
        // reports ended a minute ago and the service is expected to stop.
        servers.reply("api/n/couponRain", "{\"rain\":true,\"systemCurrentTime\":" + now + ",\"couponRain\":{\"id\":\"r2\",\"status\":\"1\","
                + "\"startTime\":" + (now - 120_000) + ",\"endTime\":" + (now - 60_000) + "}}");
        ServiceController<RedBagRainService> service = Robolectric.buildService(RedBagRainService.class).create().startCommand(0, 1);
        // isStoppedBySelf turns true only after the service calls stopSelf itself, so a stop from
        // outside would not satisfy this wait.
        Wait.until(() -> Shadows.shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aProductPosterWithoutItsQrCodeClosesAndAsksForAnotherShare() throws Exception {
        TestUser.login("55", "tk");
        servers.json("api/n/getProductXcxQrcode", "{\"returnCode\":\"9999\",\"returnMsg\":\"\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareLoadBitmapActivity_.class)
                .putExtra("fromType", ShareLoadBitmapActivity.ACTIVITY_TYPE_PRODUCT).putExtra("productId", "9")
                .putExtra("productName", "夏季连衣裙").putExtra("productSaleMoney", "159");
        Activity activity = Robolectric.buildActivity(ShareLoadBitmapActivity_.class, intent).setup().get();

        Wait.until(activity::isFinishing);
        assertEquals("分享二维码不存在，请稍后重试", Screen.toast());
        // 20111 is the result code the caller must receive, together with reviewShare true in the
        // result intent.
        assertEquals(20111, Shadows.shadowOf(activity).getResultCode());
        assertTrue(Shadows.shadowOf(activity).getResultIntent().getBooleanExtra("reviewShare", false));
        // invitationCode is expected to equal the logged-in member id 55.
        assertTrue(Screen.body(servers, "getProductXcxQrcode").contains("\"invitationCode\":\"55\""));
    }

    @Test
    public void newUserCouponsAlreadyTakenAreToldSo() throws Exception {
        TestUser.login("12", "tk", "1");
        servers.reply("api/n/getSingleNewEnjoyActivityContent", "{\"topPic\":[\"http://img.example/top.png\"],\"topAdId\":[],\"secKill\":{\"secKillProducts\":[]}}");
        servers.reply("api/n/getSingleNewEnjoyActivityList", "{\"data\":[]}");
        // An empty coupon array is the case under test. ShareTest answers one coupon here and gets
        // a dialog instead of this toast.
        servers.reply("api/y/addCouponAndView20170731", "[]");
        Activity activity = Robolectric.buildActivity(NewUserShareActivity_.class).setup().get();
        // The logo view is waited for before the tap, because the page fills only after its
        // content replies arrive.
        Wait.until(() -> activity.findViewById(R.id.bgitemlogo) != null);

        Screen.tap(activity.findViewById(R.id.bgitemlogo));
        Wait.until(() -> "您已领取过优惠券，不要太贪心哦".equals(Screen.toast()));
    }
}
