/*
 * Drives three coupon screens under Robolectric with canned server replies: the redemption centre,
 * the merchandise coupon list, and a trailer page that joins a coupon rain. Each test logs a
 * member in, registers a reply for each endpoint path, builds the activity and waits until the
 * reply's text is on screen. It then checks what was shown, what a tap sends and which toast or
 * activity follows. Request bodies are read back by endpoint name, and the claim and participate
 * bodies are checked against the member id given to login.
 */
package com.jq.mz.jobs.promo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.jq.mz.R;
import com.jq.mz.activities.RedBagRainGameActivity_;
import com.jq.mz.activities.TrailerItemNewActivity_;
import com.jq.mz.activities.CouponRedemptionCentre.CouponRedemptionCentreActivity_;
import com.jq.mz.activities.CouponRedemptionCentre.MerchandiseCouponActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.models.CouponRainInfoModel;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.RedBagRainCountDownDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The coupon redemption centre and merchandise coupons list coupons and claim one; joining a coupon rain. */
@RunWith(RobolectricTestRunner.class)
public class CouponCentreTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own rule instance
     * and registers only the replies it needs.
     */
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void centreListsCategoryCouponsAndClaimsOne() throws Exception {
        TestUser.login("42", "tk");
        servers.reply("api/n/getProductCategoryAdManage", "{}");
        servers.reply("api/n/getCouponCenterDataList", "{\"timeList\":[{\"id\":\"t1\",\"currentTime\":\"2000\",\"beginDate\":\"1000\",\"eachTime\":\"10:00\"}]}");
        // msgType "2" on this seckill coupon is what the centre later shows as 已抢光; the
        // activity-area coupon below uses msgType "0" and is shown with 立即领取.
        servers.reply("api/n/getCouponListByRecBeginDate", "{\"couponMapList\":[{\"couponId\":\"s1\",\"preferentialType\":\"1\",\"preferentialInfo\":\"5\","
                + "\"couponInfoStr\":\"满50可用\",\"msgType\":\"2\"}]}");
        servers.reply("api/n/getActivityAreaCouponList", "{\"sourceProductTypeList\":[{\"sourceProductTypeId\":\"6\",\"sourceProductTypeName\":\"美妆\"}],"
                + "\"activityAreaCouponList\":[{\"activityName\":\"护肤专场\",\"money\":\"30\",\"msgType\":\"0\",\"couponIds\":\"c9\",\"activityId\":\"a1\"}]}");
        servers.reply("api/y/addReceiveCoupon", "{\"mark\":true,\"isCanReceive\":true}");
        // Replies are registered before the activity is built, because setup() takes it through
        // create, start and resume, where the page may already ask for its data.
        Activity activity = Robolectric.buildActivity(CouponRedemptionCentreActivity_.class).setup().get();

        View screen = activity.getWindow().getDecorView();
        Wait.until(() -> Screen.texts(screen).contains("护肤专场"));
        // The money 30 is shown with a ¥ sign and no space, "¥30"; the merchandise list in the
        // next test puts a space after the sign.
        assertTrue(Screen.texts(screen).containsAll(java.util.Arrays.asList("¥30", "立即领取")));
        // The centre asks for its category ads with type 11; in these tests the entrepreneurship
        // page uses 10 and good recommendation 3.
        assertTrue(Screen.body(servers, "getProductCategoryAdManage").contains("\"type\":\"11\""));

        // a sold-out seckill coupon's state is what the tap lands on
        Wait.until(() -> Screen.texts(screen).contains("已抢光"));
        Screen.tap(screen, "已抢光");
        assertEquals("对不起，您领取的优惠券已被抢光", Screen.toast());

        // a finger drags the list up to the activity coupons
        Screen.drag(activity.findViewById(R.id.rv_coupon), 0, -200);
        // Once the drag brings the activity coupon into view, 立即领取 is its claim label; the tap
        // sends addReceiveCoupon, and 去使用 taking its place shows the claim was accepted.
        Screen.tap(screen, "立即领取");
        Wait.until(() -> Screen.texts(screen).contains("去使用"));
        String claim = Screen.body(servers, "addReceiveCoupon");
        // couponId comes from the coupon's couponIds field, "c9", and memberId from the login,
        // "42"; the body is the assertion message, so a failure prints it.
        assertTrue(claim, claim.contains("\"couponId\":\"c9\"") && claim.contains("\"memberId\":\"42\""));
        assertEquals("领取优惠券成功", Screen.toast());
        // After a successful claim the iv_has_get view on the claimed coupon is expected to be
        // visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_has_get).getVisibility());
    }

    @Test
    public void merchandiseCouponsShowFirstCategoryFromTheParentAndClaim() throws Exception {
        TestUser.login("42", "tk");
        servers.reply("api/n/getProductCouponList", "{\"productTypeMapList\":[{\"productTypeId\":\"3\",\"productTypeName\":\"母婴\"}],"
                + "\"productCouponList\":[{\"name\":\"婴儿推车\",\"money\":\"50\",\"showPrice\":\"399\",\"msgType\":\"0\",\"couponId\":\"m5\",\"productId\":12}]}");
        servers.reply("api/y/addReceiveCoupon", "{\"mark\":true,\"isCanReceive\":true}");
        Activity activity = Robolectric.buildActivity(MerchandiseCouponActivity_.class).setup().get();

        View screen = activity.getWindow().getDecorView();
        Wait.until(() -> Screen.texts(screen).contains("婴儿推车"));
        // The only category in the reply, 母婴, is shown, and both prices carry "¥ " with a space:
        // money 50 and showPrice 399.
        assertTrue(Screen.texts(screen).containsAll(java.util.Arrays.asList("¥ 50", "¥ 399", "立即领取", "母婴")));
        Screen.tap(screen, "立即领取");
        Wait.until(() -> Screen.texts(screen).contains("去使用"));
        assertTrue(Screen.body(servers, "addReceiveCoupon").contains("\"couponId\":\"m5\""));
        // This list's success toast, 优惠券领取成功, has a different word order from the centre's
        // 领取优惠券成功, so each test checks its own text.
        assertEquals("优惠券领取成功", Screen.toast());
    }

    @Test
    public void couponRainOnATrailerPageJoinsTheRainAndOpensTheGame() throws Exception {
        TestUser.login("42", "tk");
        // The recordId "rec3" in this reply is what the game activity is expected to receive.
        servers.reply("api/y/couponRain/participate", "{\"recordId\":\"rec3\",\"rainType\":\"S\"}");
        // Gson builds the model with id r9; that id is checked both in the participate body and in
        // the model handed to the game.
        CouponRainInfoModel rain = new Gson().fromJson("{\"id\":\"r9\",\"gameSeconds\":10}", CouponRainInfoModel.class);
        // Posted sticky, so the default EventBus keeps the event and it is there for the trailer
        // page when it starts; a plain post made before the activity exists would reach no
        // subscriber.
        EventBus.getDefault().postSticky(new RedBagsRainEvent(0, RedBagsRainEvent.REDBAGSRAINSTATUS_STARTING, rain));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrailerItemNewActivity_.class).putExtra("activityId", "a5");
        Activity activity = Robolectric.buildActivity(TrailerItemNewActivity_.class, intent).setup().get();

        View button = activity.findViewById(R.id.redBagRain);
        // The test does not tap until the redBagRain button has turned visible.
        Wait.until(() -> button.getVisibility() == View.VISIBLE);
        Screen.tap(activity.getWindow().getDecorView(), "可参与");
        assertTrue(ShadowDialog.getLatestDialog() instanceof RedBagRainCountDownDialog);
        // the countdown's window is as wide as its animation, with no white plate around it
        assertEquals(ShadowDialog.getLatestDialog().findViewById(R.id.iv_redbagrain_countdown).getWidth(),
                ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth());
        // The tap opens the countdown dialog and also starts RedBagRainGameActivity_;
        // Screen.started returns the intent that launched it.
        Intent game = Screen.started(activity, RedBagRainGameActivity_.class);
        assertEquals("rec3", game.getStringExtra("recordId"));
        assertEquals("r9", ((CouponRainInfoModel) game.getSerializableExtra("CouponRainInfoModel")).getId());
        // memberId and couponRainId must sit next to each other in this order, since the check is
        // a single substring.
        assertTrue(Screen.body(servers, "couponRain/participate").contains("\"memberId\":\"42\",\"couponRainId\":\"r9\""));
        // Joining moves the sticky rain event from STARTING to STARTEND.
        assertEquals(RedBagsRainEvent.REDBAGSRAINSTATUS_STARTEND, EventBus.getDefault().getStickyEvent(RedBagsRainEvent.class).redbagsRainStatus);
    }
}
