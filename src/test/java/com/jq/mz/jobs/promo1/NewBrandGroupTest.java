/*
 * Drives the new-brand-group screens against scripted replies. The first test opens the top
 * activity on a given brand category; it checks that only categories of some types become tabs,
 * that the asked one is selected, and that its ads and products are requested and listed. The
 * second test opens the second level with product type ids and checks its sale row and request.
 * The third makes the category load fail, then retries into a single-category answer.
 */
package com.jq.mz.jobs.promo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jq.mz.R;
import com.jq.mz.activities.NewBrandGroupActivity_;
import com.jq.mz.activities.NewBrandGroupSecondLevelActivity_;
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
import org.robolectric.RuntimeEnvironment;

/** New brand groups: one tab per brand category, the asked one loads its ads and products. */
@RunWith(RobolectricTestRunner.class)
public class NewBrandGroupTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void askedCategoryShowsItsProducts() throws Exception {
        // Three categories, of which b9 (type 1) gets no tab, so the pager has 2 pages. b2 then
        // sits at index 1.
        servers.reply("api/n/getBrandGroupCategoryTop", "[{\"id\":\"b1\",\"name\":\"女装\",\"type\":\"2\",\"productTypeId\":\"t1\"},"
                + "{\"id\":\"b9\",\"name\":\"隐藏\",\"type\":\"1\"},{\"id\":\"b2\",\"name\":\"男装\",\"type\":\"3\",\"productTypeId\":\"t2\"}]");
        servers.reply("api/n/getBrandGroupCategoryAds", "{\"adList\":[],\"decorateInfoMap\":{\"decorateAreaList\":[]}}");
        servers.reply("api/n/getIndexProductTypeProductList", "{\"indexProductTypeProductList\":[{\"productId\":\"p1\",\"productName\":\"商务衬衫\","
                + "\"productPic\":\"\",\"mallPrice\":\"89.9\",\"tagPrice\":\"199\",\"stockSum\":\"5\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBrandGroupActivity_.class).putExtra("brandTeamTypeId", "b2");
        Activity activity = Robolectric.buildActivity(NewBrandGroupActivity_.class, intent).setup().get();

        ViewPager pager = activity.findViewById(R.id.mViewpager);
        // the asked category's products are asked for (the pager may ask for its neighbour first)
        Wait.until(() -> pager.getAdapter() != null && Screen.sent(servers, "getIndexProductTypeProductList", "\"productTypeId\":\"t2\""));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        List<String> tabs = Screen.texts(activity.findViewById(R.id.mSlidingTabLayout));
        assertTrue(tabs.toString(), tabs.containsAll(Arrays.asList("女装", "男装")));
        assertTrue(Screen.sent(servers, "getBrandGroupCategoryAds", "\"brandTeamTypeId\":\"b2\""));

        RecyclerView list = ((AutoLoadMoreRecyclerView) Screen.page(pager).findViewById(R.id.mAutoLoadRecycler)).getRecycleView();
        Wait.until(() -> list.getAdapter().getItemCount() == 2); // title row and the product
        // Row 1 is read because row 0 is the title row. mallPrice is the price shown with ¥.
        List<String> product = Screen.texts(Screen.row(list, 1));
        assertTrue(product.toString(), product.containsAll(Arrays.asList("商务衬衫", "¥89.9", "199")));
    }

    @Test
    public void secondLevelListsBrandSales() throws Exception {
        // One sale with its remaining time and one product; its price is shown with a space after
        // ¥.
        servers.reply("api/n/getCategoryBrandGroup", "{\"dataList\":[{\"activityAreaId\":\"a1\",\"activityAreaName\":\"春季女装特卖\",\"activityId\":\"act1\","
                + "\"activityRemainingTime\":\"剩2天\",\"productDataList\":[{\"productName\":\"风衣\",\"salePrice\":\"159\",\"tagPrice\":\"399\"}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBrandGroupSecondLevelActivity_.class).putExtra("productType2Ids", "21,22");
        Activity activity = Robolectric.buildActivity(NewBrandGroupSecondLevelActivity_.class, intent).setup().get();
        RecyclerView list = ((AutoLoadMoreRecyclerView) activity.findViewById(R.id.mAutoLoadRecycler)).getRecycleView();
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        List<String> sale = Screen.texts(Screen.row(list, 0));
        assertTrue(sale.toString(), sale.containsAll(Arrays.asList("剩2天", "¥ 159", "399")));
        String body = Screen.body(servers, "getCategoryBrandGroup");
        assertTrue(body, body.contains("\"productType2Ids\":\"21,22\"") && body.contains("\"currentPage\":\"0\""));
    }

    @Test
    public void failedCategoriesOfferARetry() throws Exception {
        // returnCode 9999 makes the category load fail, so the retry text appears. It is waited
        // for because it is added only after the failure.
        servers.json("api/n/getBrandGroupCategoryTop", "{\"returnCode\":\"9999\",\"returnMsg\":\"系统繁忙\"}");
        Activity activity = Robolectric.buildActivity(NewBrandGroupActivity_.class).setup().get();
        Wait.until(() -> activity.findViewById(R.id.txtGoshopping) != null);
        TextView retry = activity.findViewById(R.id.txtGoshopping);
        assertEquals("点击刷新", retry.getText().toString());
        assertEquals(View.VISIBLE, retry.getVisibility());

        // The successful answer is scripted before the retry tap. The retry builds a one-page
        // pager and hides the retry text.
        servers.reply("api/n/getBrandGroupCategoryTop", "[{\"id\":\"b1\",\"name\":\"女装\",\"type\":\"2\",\"productTypeId\":\"t1\"}]");
        Wait.nextSecond();
        Screen.tap(retry);
        ViewPager pager = activity.findViewById(R.id.mViewpager);
        Wait.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        assertFalse(retry.isShown());
    }
}
