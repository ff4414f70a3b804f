package com.jq.mz.jobs.promo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.jq.mz.R;
import com.jq.mz.activities.CouponSVIPPersentActivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.activities.SvipRightActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.PayTypeDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Super VIP: buying a plan, giving an SVIP coupon, the savings record and the rights screen. */
@RunWith(RobolectricTestRunner.class)
public class SuperVipTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void buyingTheSecondPlanSubmitsItsOrderAndWechatPayNeedsTheApp() throws Exception {
        TestUser.login("64", "tk");
        // There are two plans. The second, svipSettingId 2 at price 99, is the one bought below.
        servers.reply("api/y/getPurchaseSvipPage", "{\"isSvip\":\"0\",\"expectedSavings\":\"预计每年省1200元\",\"svipSettings\":["
                + "{\"svipSettingId\":1,\"title\":\"月卡\",\"price\":\"15\"},{\"svipSettingId\":2,\"title\":\"年卡\",\"price\":\"99\"}]}");
        // The only pay type is marked defaultPay true. The order below must carry its payId 2
        // although the test never chooses it.
        servers.reply("api/y/getPayType", "[{\"payId\":\"2\",\"seType\":\"1\",\"defaultPay\":true,\"payName\":\"微信支付\"}]");
        servers.reply("api/y/submitSvipOrderPayment", "{\"appid\":\"wx0\"}");
        servers.reply("api/y/getSvipProductRecommendList", "{\"productTypeList\":[{\"id\":\"t1\",\"name\":\"美妆\"},{\"id\":\"t2\",\"name\":\"食品\"}],"
                + "\"productCustomList\":[{\"id\":5,\"name\":\"面霜\",\"currentPrice\":\"59\",\"svipPrice\":\"49\"},"
                + "{\"id\":6,\"name\":\"坚果\",\"currentPrice\":\"29\",\"svipPrice\":\"25\"}]}");
        Activity activity = Robolectric.buildActivity(SuperVIPActivity_.class).setup().get();

        View screen = activity.getWindow().getDecorView();
        Wait.until(() -> Screen.texts(screen).contains("年卡"));
        assertTrue(Screen.texts(screen).contains("预计每年省1200元"));
        // the recommended products come with categories: the sticky tabs fill, the list keeps its height and scrolls
        TabLayout sticky = activity.findViewById(R.id.mTabLayoutStatic);
        // The two productTypeList entries must give the sticky tab layout two tabs.
        Wait.until(() -> sticky.getTabCount() == 2);
        RecyclerView list = activity.findViewById(R.id.rv_svip);
        int height = list.getHeight();
        assertTrue(height > 0);
        // Scrolls a quarter of the list height at a time until the last product 坚果 is shown. The
        // limit is 40 steps, which is ten list heights.
        for (int step = 0; step < 40 && !Screen.texts(screen).contains("坚果"); step++) {
            list.scrollBy(0, height / 4);
            Wait.millis(50);
        }
        assertTrue(Screen.texts(screen).containsAll(java.util.Arrays.asList("面霜", "坚果")));
        // Four list heights down, the sticky tabs must be visible and shorter than the list
        // itself.
        list.scrollBy(0, height * 4);
        Wait.millis(100);
        assertEquals(View.VISIBLE, sticky.getVisibility());
        assertTrue(sticky.getHeight() > 0 && sticky.getHeight() < height);
        // Twenty heights back up reaches the top, where the sticky tabs must be INVISIBLE and the
        // list must keep its earlier height.
        list.scrollBy(0, -height * 20);
        Wait.millis(100);
        assertEquals(View.INVISIBLE, sticky.getVisibility());
        assertEquals(height, list.getHeight());
        // Tapping buy before imgSelt must only toast the agreement notice. The null getPayType
        // body shows no pay type was requested.
        Screen.tap(activity.findViewById(R.id.tv_buy_svip));
        assertEquals("请先阅读并同意《SVIP会员协议》", Screen.toast());
        assertEquals(null, Screen.body(servers, "getPayType"));

        RecyclerView plans = activity.findViewById(R.id.rv_svip_level);
        // Child 1 of the plan list is the 年卡 plan, so the pay dialog must then show ¥99.
        Screen.tap(plans.getChildAt(1));
        // Tapping imgSelt is the step that lets the next buy tap go on to the pay dialog.
        Screen.tap(activity.findViewById(R.id.imgSelt));
        Screen.tap(activity.findViewById(R.id.tv_buy_svip));
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof PayTypeDialog);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(pay.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("¥99", "确认支付")));
        // In this test the tv_cancel tap is what leads to the order request and then to the
        // 您还没有安装微信 toast.
        Screen.tap(pay.findViewById(R.id.tv_cancel));

        Wait.until(() -> "您还没有安装微信".equals(Screen.toast()));
        String order = Screen.body(servers, "submitSvipOrderPayment");
        // The order must carry the chosen plan: svipSettingId 2, payAmount 99, and payId 2 from
        // the default pay type.
        assertTrue(order, order.contains("\"memberId\":\"64\"") && order.contains("\"svipSettingId\":\"2\"")
                && order.contains("\"payAmount\":\"99\"") && order.contains("\"payId\":\"2\""));
    }

    @Test
    public void svipCouponIsGivenOnlyToAValidPhone() throws Exception {
        TestUser.login("64", "tk");
        servers.reply("api/y/getMemberCouponList", "{\"dataList\":[{\"id\":\"mc8\",\"preferentialInfo\":\"满200减30\",\"money\":\"30\","
                + "\"couponPreferentialType\":\"1\",\"minimum\":\"200\",\"isCanGive\":true}]}");
        servers.reply("api/y/giveMemberCouponBySvip", "\"\"");
        Activity activity = Robolectric.buildActivity(CouponSVIPPersentActivity_.class).setup().get();

        View screen = activity.getWindow().getDecorView();
        Wait.until(() -> Screen.texts(screen).contains("立即赠送"));
        String list = Screen.body(servers, "getMemberCouponList");
        // The coupon list request is expected with type 1 and status 1.
        assertTrue(list, list.contains("\"type\":\"1\",\"status\":\"1\""));
        Screen.tap(activity.findViewById(R.id.userIntent));
        Wait.until(() -> activity.findViewById(R.id.ed_phone) != null);
        TextView phone = activity.findViewById(R.id.ed_phone);
        // A five-digit number must be rejected with a toast before any confirm dialog opens.
        phone.setText("12345");
        Screen.tap(activity.findViewById(R.id.tv_next));
        assertEquals("请输入正确的手机格式", Screen.toast());

        phone.setText("13912345678");
        Screen.tap(activity.findViewById(R.id.tv_next));
        // An eleven-digit number passes, and the confirm dialog names the coupon's
        // preferentialInfo and the entered phone.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(confirm.getWindow().getDecorView()).contains("即将赠送优惠券\"满200减30\"给会员\"13912345678\"，是否立即赠送?"));
        Screen.tap(confirm.getWindow().getDecorView(), "确定");
        Wait.until(() -> Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("赠送成功,快去提醒好友吧!"));
        String give = Screen.body(servers, "giveMemberCouponBySvip");
        // The give request pairs the entered mobile with coupon id mc8 from the list reply.
        assertTrue(give, give.contains("\"mobile\":\"13912345678\"") && give.contains("\"memberCouponId\":\"mc8\""));
    }

    @Test
    public void svipMemberSeesSavingsAndOpensTheSaveRecord() throws Exception {
        TestUser.login("64", "tk");
        // With isSvip 1, the nick, saveAmont 88.5 and memberSvipCoupon 3 are expected in the views
        // checked below.
        servers.reply("api/y/getPurchaseSvipPage", "{\"isSvip\":\"1\",\"memberNick\":\"小猪\",\"saveAmont\":\"88.5\",\"memberSvipCoupon\":\"3\"}");
        servers.reply("api/y/getSvipSaveAmountOrderList", "{\"dataList\":[{\"monthDate\":\"2024年5月\",\"dayDate\":\"05-12\","
                + "\"productName\":\"纯棉T恤\",\"saveAmount\":\"12.5\"}]}");
        Activity activity = Robolectric.buildActivity(SuperVIPActivity_.class).setup().get();

        View screen = activity.getWindow().getDecorView();
        Wait.until(() -> Screen.texts(screen).contains("小猪"));
        assertEquals("88.5", ((TextView) activity.findViewById(R.id.tv_svip_info_save_money)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_svip_info_coupon_num)).getText().toString());
        // tv_look_left opens the savings record, which is loaded as page 0 for member 64.
        Screen.tap(activity.findViewById(R.id.tv_look_left));
        Wait.until(() -> Screen.texts(screen).contains("纯棉T恤"));
        assertTrue(Screen.texts(screen).containsAll(java.util.Arrays.asList("05-12", "12.5")));
        String records = Screen.body(servers, "getSvipSaveAmountOrderList");
        assertTrue(records, records.contains("\"memberId\":\"64\",\"currentPage\":\"0\""));
    }

    @Test
    public void rightsScreenOpensOnThePrivilegeItWasAskedFor() throws Exception {
        servers.reply("api/n/getInformation", "{\"dataList\":[{\"id\":\"r1\",\"picDesc\":\"专属客服\",\"title\":\"客服\"},"
                + "{\"id\":\"r2\",\"picDesc\":\"会员价\",\"title\":\"会员专享价\"},{\"id\":\"r3\",\"picDesc\":\"月领猪币\",\"title\":\"猪币\"}]}");
        // r2 is the second of the three entries in the getInformation reply, so the tab and the
        // pager must both land on index 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SvipRightActivity_.class).putExtra("svip_right_id", "r2");
        Activity activity = Robolectric.buildActivity(SvipRightActivity_.class, intent).setup().get();

        TabLayout tabs = activity.findViewById(R.id.mTabLayoutStatic);
        Wait.until(() -> tabs.getTabCount() == 3 && tabs.getSelectedTabPosition() == 1);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.looviewpager)).getCurrentItem());
        // The tab's custom view shows picDesc 会员价, not the title 会员专享价.
        assertEquals("会员价", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_title)).getText().toString());
    }
}
