/*
 * Checks the cases in which a tap on a coupon must not end as a plain successful claim: a claim
 * answered as sold out, a tap with no member logged in, a coupon already received, and a trailer
 * coupon whose per-member limit is reached. Each test sets up one coupon's state through its
 * reply. It then checks the toast or the started activity, or that no addReceiveCoupon body was
 * recorded.
 */
package com.jq.mz.jobs.promo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.activities.CouponRedemptionCentre.CouponRedemptionCentreActivity_;
import com.jq.mz.activities.CouponRedemptionCentre.MerchandiseCouponActivity_;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.TrailerItemNewActivity_;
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

/** Coupon receive states: sold out, already received, per-member limit, no login. */
@RunWith(RobolectricTestRunner.class)
public class CouponRulesTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets a new rule instance
     * and replies do not carry between tests.
     */
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * Opens the redemption centre with one activity coupon, c9 under 护肤专场, whose msgType is the
     * given string, and returns once its name is on screen; the other two centre endpoints get
     * empty objects.
     */
    private Activity centre(String msgType) throws Exception {
        servers.reply("api/n/getProductCategoryAdManage", "{}");
        servers.reply("api/n/getCouponCenterDataList", "{}");
        servers.reply("api/n/getActivityAreaCouponList", "{\"sourceProductTypeList\":[{\"sourceProductTypeId\":\"6\",\"sourceProductTypeName\":\"美妆\"}],"
                + "\"activityAreaCouponList\":[{\"activityName\":\"护肤专场\",\"money\":\"30\",\"msgType\":\"" + msgType + "\",\"couponIds\":\"c9\"}]}");
        Activity activity = Robolectric.buildActivity(CouponRedemptionCentreActivity_.class).setup().get();
        Wait.until(() -> Screen.texts(activity.getWindow().getDecorView()).contains("护肤专场"));
        return activity;
    }

    @Test
    public void aClaimAnsweredSoldOutMarksTheCouponSoldOut() throws Exception {
        TestUser.login("42", "tk");
        // The claim reply is registered through json with a returnCode and returnMsg 优惠券已被抢光, and
        // the test expects that message back as the toast.
        servers.json("api/y/addReceiveCoupon", "{\"returnCode\":\"4004\",\"returnMsg\":\"优惠券已被抢光\"}");
        Activity activity = centre("0");
        // Before any claim, msgType "0" leaves iv_no_stock gone, so the later visible state can
        // only come from the claim's answer.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_no_stock).getVisibility());

        // ll_right is tapped by id rather than by its label text.
        Screen.tap(activity.findViewById(R.id.ll_right));
        Wait.until(() -> activity.findViewById(R.id.iv_no_stock).getVisibility() == View.VISIBLE);
        assertEquals("优惠券已被抢光", Screen.toast());
    }

    @Test
    public void withoutLoginAClaimOpensLoginAndSendsNothing() throws Exception {
        // No TestUser.login here, so the tap happens with no member.
        Activity activity = centre("0");
        Screen.tap(activity.findViewById(R.id.ll_right));
        Intent login = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginNewActivity_.class.getName(), login.getComponent().getClassName());
        // The login intent carries resultLogin true; the body check below expects null because
        // addReceiveCoupon was never called.
        assertTrue(login.getBooleanExtra("resultLogin", false));
        assertNull(Screen.body(servers, "addReceiveCoupon"));
    }

    @Test
    public void aReceivedMerchandiseCouponOpensItsProductInsteadOfClaimingAgain() throws Exception {
        TestUser.login("42", "tk");
        // msgType "1" is shown as 去使用, the received state, instead of 立即领取.
        servers.reply("api/n/getProductCouponList", "{\"productTypeMapList\":[{\"productTypeId\":\"3\",\"productTypeName\":\"母婴\"}],"
                + "\"productCouponList\":[{\"name\":\"婴儿推车\",\"money\":\"50\",\"msgType\":\"1\",\"couponId\":\"m5\",\"productId\":12}]}");
        Activity activity = Robolectric.buildActivity(MerchandiseCouponActivity_.class).setup().get();
        Wait.until(() -> Screen.texts(activity.getWindow().getDecorView()).contains("去使用"));

        Screen.tap(activity.findViewById(R.id.ll_right));
        Intent product = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity_.class.getName(), product.getComponent().getClassName());
        // productId is the JSON number 12 and reaches the product page as the string extra "12"
        // under propValId.
        assertEquals("12", product.getStringExtra("propValId"));
        assertNull(Screen.body(servers, "addReceiveCoupon"));
    }

    @Test
    public void aTrailerCouponAtItsPerMemberLimitIsRefused() throws Exception {
        TestUser.login("81", "tk");
        // Coupon 31 has recLimitType 2, recEach 2 and memberCouponCount 2, so the member already
        // holds as many as allowed and a tap is refused; the 2 in 每人限领2张优惠券 matches both counts.
        // Coupon 32 has recLimitType 1 and memberIsHasCouponType "1".
        servers.reply("api/n/getActivityAreaCoupons", "{\"couponList\":[{\"couponId\":31,\"money\":20,\"minimum\":199,\"recType\":1,"
                + "\"recLimitType\":2,\"recEach\":2,\"memberCouponCount\":2,\"memberIsHasCouponType\":\"0\"},"
                + "{\"couponId\":32,\"money\":50,\"minimum\":399,\"recType\":1,\"recLimitType\":1,\"memberIsHasCouponType\":\"1\"}]}");
        // The trailer page also asks for its product list; an empty one leaves the coupon row as
        // the thing to tap.
        servers.reply("api/n/getActivityProductList", "{\"activityName\":\"夏日上新\",\"productInfoList\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrailerItemNewActivity_.class).putExtra("activityId", "a5");
        Activity activity = Robolectric.buildActivity(TrailerItemNewActivity_.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        Wait.until(() -> Screen.texts(screen).contains("立即领取"));

        // two coupons share a row; the first one's label takes its tap
        Screen.tap(screen, "立即领取");
        assertEquals("每人限领2张优惠券", Screen.toast());
        // Refused at the member limit, nothing is posted to addReceiveCoupon.
        assertNull(Screen.body(servers, "addReceiveCoupon"));
    }
}
