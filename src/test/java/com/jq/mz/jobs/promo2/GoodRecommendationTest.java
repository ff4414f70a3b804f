/*
 * Builds the good recommendation page from a category list. It checks that each category becomes a
 * tab and that the first tab's product feed is requested for the first category. It also checks
 * that the feed's product is shown.
 */
package com.jq.mz.jobs.promo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.memberShareProfit.GoodRecommendationActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Good recommendation tabs from the categories, the first tab's product feed. */
@RunWith(RobolectricTestRunner.class)
public class GoodRecommendationTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets a new rule instance.
     */
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void categoriesBecomeTabsAndFirstTabListsProducts() throws Exception {
        TestUser.login("77", "tk");
        // The category endpoint answers with a bare JSON array, not an object; its two entries
        // give two tabs.
        servers.reply("api/n/getProductCategoryManage", "[{\"sourceProductTypeId\":\"11\",\"sourceProductTypeName\":\"女装精选推荐\"},"
                + "{\"sourceProductTypeId\":\"12\",\"sourceProductTypeName\":\"男装\"}]");
        servers.reply("api/n/getAdInfos", "{\"data\":[]}");
        servers.reply("api/n/getProductCategoryAdManage", "{}");
        servers.reply("api/n/getGoodEveryDayProductList", "{\"dataList\":[{\"productId\":5,\"productName\":\"真丝衬衫\",\"salePrice\":\"129.5\","
                + "\"tagPrice\":\"299\",\"spreadAmountStr\":\"赚12.95\"}]}");
        Activity activity = Robolectric.buildActivity(GoodRecommendationActivity_.class).setup().get();

        // Waits both for the feed request to be recorded and for its product name to be on screen,
        // so the body read below is not null.
        Wait.until(() -> Screen.body(servers, "getGoodEveryDayProductList") != null
                && Screen.texts(activity.getWindow().getDecorView()).contains("真丝衬衫"));
        TabLayout tabs = activity.findViewById(R.id.mSlidingTabLayout);
        assertEquals(2, tabs.getTabCount());
        // The first category name has six characters, 女装精选推荐, and the tab is expected to show its
        // first five, 女装精选推.
        assertEquals("女装精选推", tabs.getTabAt(0).getText().toString());
        assertTrue(Screen.body(servers, "getProductCategoryManage").contains("\"type\":\"3\""));
        String page = Screen.body(servers, "getGoodEveryDayProductList");
        // The feed is asked for with the first category's id 11, page "0" and member 77.
        assertTrue(page, page.contains("\"sourceProductTypeId\":\"11\"") && page.contains("\"memberId\":\"77\"") && page.contains("\"currentPage\":\"0\""));
        // salePrice "129.5" is shown as "¥129.5", with no space after the sign.
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).contains("¥129.5"));
    }
}
