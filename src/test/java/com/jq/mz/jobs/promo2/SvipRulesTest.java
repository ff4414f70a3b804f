/*
 * Checks two refusals: an SVIP purchase with no pay type chosen, and an SVIP-only coupon claimed
 * by a member not marked SVIP. In both cases a null Screen.body shows the request never left. The
 * second test then marks the cached member as SVIP and expects the claim to go through.
 */
package com.jq.mz.jobs.promo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.jq.mz.R;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.activities.TrailerItemNewActivity_;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.NotitleAlertDialog;
import com.jq.mz.views.widget.dialog.PayTypeDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What only an SVIP member may do, and paying for SVIP without a pay type. */
@RunWith(RobolectricTestRunner.class)
public class SvipRulesTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void buyingWithoutAPayTypeAsksForOneAndSubmitsNothing() throws Exception {
        TestUser.login("64", "tk");
        servers.reply("api/y/getPurchaseSvipPage", "{\"isSvip\":\"0\",\"svipSettings\":[{\"svipSettingId\":2,\"title\":\"年卡\",\"price\":\"99\"}]}");
        // The only pay type has defaultPay false, and the test taps no pay type in the dialog.
        servers.reply("api/y/getPayType", "[{\"payId\":\"1\",\"seType\":\"1\",\"defaultPay\":false,\"payName\":\"支付宝\"}]");
        Activity activity = Robolectric.buildActivity(SuperVIPActivity_.class).setup().get();
        Wait.until(() -> activity.findViewById(R.id.imgSelt) != null);

        Screen.tap(activity.findViewById(R.id.imgSelt));
        Screen.tap(activity.findViewById(R.id.tv_buy_svip));
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof PayTypeDialog);
        // tv_cancel with no pay type chosen must toast 请选择支付方式 and send no order.
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertEquals("请选择支付方式", Screen.toast());
        assertNull(Screen.body(servers, "submitSvipOrderPayment"));
    }

    @Test
    public void anSvipCouponIsClaimedOnlyByAnSvipMember() throws Exception {
        TestUser.login("81", "tk");
        // The reply holds coupon 44 with recType 4. Whether it can be claimed is expected to
        // depend on the cached member's SVIP flag, not on the login.
        servers.reply("api/n/getActivityAreaCoupons", "{\"couponList\":[{\"couponId\":44,\"money\":30,\"minimum\":299,\"recType\":4,"
                + "\"recLimitType\":1,\"memberIsHasCouponType\":\"0\"}]}");
        servers.reply("api/n/getActivityProductList", "{\"activityName\":\"会员日\",\"productInfoList\":[]}");
        servers.reply("api/y/addReceiveCoupon", "{\"mark\":true,\"isCanReceive\":true}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrailerItemNewActivity_.class).putExtra("activityId", "a6");
        Activity activity = Robolectric.buildActivity(TrailerItemNewActivity_.class, intent).setup().get();
        // textView95 is the coupon's claim view on this page. It is waited for because the coupon
        // row comes from a reply.
        Wait.until(() -> activity.findViewById(R.id.textView95) != null);

        // Without a cached SVIP response, the tap must show the NotitleAlertDialog prompt and send
        // no addReceiveCoupon.
        Screen.tap(activity.findViewById(R.id.textView95));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof NotitleAlertDialog);
        assertEquals("成为SVIP才能领取此优惠券哦", ((NotitleAlertDialog) prompt).tvContent.getText().toString());
        assertNull(Screen.body(servers, "addReceiveCoupon"));

        UserInfoResponse svip = new UserInfoResponse();
        svip.setIsSvip("1");
        // Caching a UserInfoResponse with isSvip 1 is the only change before the second tap. That
        // tap must then send the claim with couponId 44, written as a string.
        UserSpreManager.getInstance().setUserInfoResponseCache(svip);
        Screen.tap(activity.findViewById(R.id.textView95));
        Wait.until(() -> Screen.body(servers, "addReceiveCoupon") != null);
        assertTrue(Screen.body(servers, "addReceiveCoupon").contains("\"couponId\":\"44\""));
    }
}
