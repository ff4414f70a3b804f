/*
 * Opens the college students' entrepreneurship page with two shops, one with a coupon and one with
 * only a sales line. It checks what each row shows and what the two list requests carry. It then
 * taps a shop and checks which shop page is started.
 */
package com.jq.mz.jobs.promo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.activities.EntrepreneurshipOfCollegeStudentsActivity_;
import com.jq.mz.activities.MechatActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** College students' entrepreneurship lists its shops, coupons first, and opens a shop. */
@RunWith(RobolectricTestRunner.class)
public class EntrepreneurshipTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets a new rule instance.
     */
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void shopsAreListedWithCouponsOrSalesAndOpenTheirShop() throws Exception {
        TestUser.login("19", "tk");
        servers.reply("api/n/getProductCategoryAdManage", "{}");
        // The first shop, 学长文具, has one coupon text; the second, 校园咖啡, has an empty couponInfoList
        // and a shopSaleInfoStr. The assertions expect 领券 with the coupon for the first row and
        // the sales text for the second.
        servers.reply("api/n/getGoodEveryDayShopList", "{\"dataList\":["
                + "{\"shopName\":\"学长文具\",\"mchtId\":\"88\",\"couponInfoList\":[\"满50减5\"],\"productDataList\":[]},"
                + "{\"shopName\":\"校园咖啡\",\"mchtId\":\"89\",\"couponInfoList\":[],\"shopSaleInfoStr\":\"已售1200件\",\"productDataList\":[]}]}");
        Activity activity = Robolectric.buildActivity(EntrepreneurshipOfCollegeStudentsActivity_.class).setup().get();

        View screen = activity.getWindow().getDecorView();
        // Waits for the second shop's name, which is the last one in the reply.
        Wait.until(() -> Screen.texts(screen).contains("校园咖啡"));
        assertTrue(Screen.texts(screen).containsAll(java.util.Arrays.asList("学长文具", "领券", "满50减5", "进店", "已售1200件")));
        // This page asks for its category ads with type 10; the shop list starts at currentPage
        // "0" with the logged-in member's id, 19.
        assertTrue(Screen.body(servers, "getProductCategoryAdManage").contains("\"type\":\"10\""));
        String shops = Screen.body(servers, "getGoodEveryDayShopList");
        assertTrue(shops, shops.contains("\"currentPage\":\"0\"") && shops.contains("\"memberId\":\"19\""));

        Screen.tap(screen, "学长文具");
        Intent shop = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MechatActivity_.class.getName(), shop.getComponent().getClassName());
        // mchtId "88" is the tapped shop's own id from the reply.
        assertEquals("88", shop.getStringExtra("mchtId"));
    }
}
