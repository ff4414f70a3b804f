/*
 * Drives the hot-selling list with two categories and one ad. It waits until the first pager page
 * shows the banner row and three goods, then checks the category and list request bodies, the
 * subtitle in the header, and which goods rows show a rank number.
 */
package com.jq.mz.jobs.promo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jq.mz.R;
import com.jq.mz.activities.hotSellingList.HotSellingListActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Hot-selling list: one tab per category, its ranked goods below the banner. */
@RunWith(RobolectricTestRunner.class)
public class HotSellingTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * Builds one good's JSON with fixed prices and monthly-sales text. order is the rank the row
     * shows, and productId is 1 for every good.
     */
    private static String good(String name, String order) {
        return "{\"productId\":1,\"productName\":\"" + name + "\",\"order\":\"" + order + "\",\"salePrice\":\"39.9\",\"tagPrice\":\"99\",\"lastThreeMonthOrderCount\":\"月销300\"}";
    }

    @Test
    public void rankedGoodsOfTheFirstCategory() throws Exception {
        // The category request carries type 12, and the first category h1 is the one whose goods
        // are asked for.
        servers.reply("api/n/getProductCategoryManage", "[{\"sourceProductTypeId\":\"h1\",\"sourceProductTypeName\":\"零食\"},{\"sourceProductTypeId\":\"h2\",\"sourceProductTypeName\":\"美妆\"}]");
        servers.reply("api/n/getProductCategoryAdManage", "{\"adList\":[{\"id\":\"a1\",\"pic\":\"http://pic.example/a.png\",\"linkType\":\"1\"}]}");
        // Orders 1, 2 and 11 test ranks both inside and past the cut-off of 10.
        servers.reply("api/n/findHotRecommendProduct", "{\"title\":\"零食热卖榜\",\"subTitle\":\"每周更新\",\"dataList\":["
                + good("坚果礼盒", "1") + "," + good("牛肉干", "2") + "," + good("果冻", "11") + "]}");
        Activity activity = Robolectric.buildActivity(HotSellingListActivity_.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.mViewpager);
        Wait.until(() -> pager.getAdapter() != null && Screen.page(pager) != null);
        RecyclerView list = ((AutoLoadMoreRecyclerView) Screen.page(pager).findViewById(R.id.mAutoLoadRecycler)).getRecycleView();
        Wait.until(() -> list.getAdapter().getItemCount() == 4); // the banner and three goods
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(Screen.body(servers, "getProductCategoryManage").contains("\"type\":\"12\""));
        String body = Screen.body(servers, "findHotRecommendProduct");
        assertTrue(body, body.contains("\"sourceProductTypeId\":\"h1\"") && body.contains("\"currentPage\":\"0\""));
        // The subtitle from the list answer is shown in the activity's header, not in the list.
        assertEquals("每周更新", ((TextView) activity.findViewById(R.id.tv_subTitle)).getText().toString());

        // ranks count from the first good, not from the banner row; orders past 10 get no rank
        List<String> first = Screen.texts(Screen.row(list, 1));
        // Row 1 is the first good, so its rank is 1. Both prices keep their ¥ prefix here.
        assertTrue(first.toString(), first.containsAll(Arrays.asList("1", "坚果礼盒", "¥39.9", "¥99", "月销300")));
        assertTrue(Screen.texts(Screen.row(list, 2)).containsAll(Arrays.asList("2", "牛肉干")));
        List<String> third = Screen.texts(Screen.row(list, 3));
        assertTrue(third.contains("果冻"));
        // The good with order 11 shows no rank, and "3" is absent, so the rank is not taken from
        // the row's position either.
        assertFalse(third.toString(), third.contains("3"));
    }
}
