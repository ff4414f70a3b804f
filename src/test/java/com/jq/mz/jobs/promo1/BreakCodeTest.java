package com.jq.mz.jobs.promo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.BreakCodePreferentialActivity_;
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

/** Break-code preferential: category tabs with goods, filtered by price range and by size. */
@RunWith(RobolectricTestRunner.class)
public class BreakCodeTest {
    /**
     * JUnit makes a new test-class instance, and so a fresh rule, for each test. Replies scripted
     * on it serve the activity's requests, and the bodies it records are what Screen.body and
     * Screen.count read.
     */
    @Rule
    public final StandInServers servers = new StandInServers(false);

    private static final String GOODS = "{\"dataList\":[{\"productId\":5,\"productName\":\"断码运动鞋\",\"salePrice\":\"99\",\"tagPrice\":\"299.5\"}]}";

    /**
     * Returns the current pager page rather than the activity; callers reach the activity through
     * page.getContext(). The pager gets its adapter and pages only after the category reply is in,
     * which is why the first wait is needed.
     */
    private View open() throws Exception {
        servers.reply("api/n/getProductCategoryManage", "[{\"sourceProductTypeId\":\"s1\",\"sourceProductTypeName\":\"男士运动鞋专区\"},{\"sourceProductTypeId\":\"s2\",\"sourceProductTypeName\":\"女鞋\"}]");
        servers.reply("api/n/getProductCategoryAdManage", "{}");
        servers.reply("api/n/getCodeBreakingPreferenceSize", "{\"dataList\":[{\"productType2Id\":\"12\",\"productTypeName\":\"运动鞋\",\"aliasList\":[\"39\",\"40\",\"41\"]}]}");
        servers.reply("api/n/getGoodEveryDayProductList", GOODS);
        Activity activity = Robolectric.buildActivity(BreakCodePreferentialActivity_.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        Wait.until(() -> pager.getAdapter() != null && Screen.page(pager) != null);
        View page = Screen.page(pager);
        RecyclerView list = ((AutoLoadMoreRecyclerView) page.findViewById(R.id.mAutoLoadRecycler)).getRecycleView();
        Wait.until(() -> list.getAdapter().getItemCount() == 2); // the menu row, then the good
        return page;
    }

    /**
     * earlier is how many goods-list requests have already been counted. For example, open() makes
     * one, so the first filter confirm is read with listRequestAfter(1). Once the count passes
     * that number, the body returned is the one the tests check as the newest request.
     */
    private String listRequestAfter(int earlier) {
        Wait.until(() -> Screen.count(servers, "getGoodEveryDayProductList") > earlier);
        return Screen.body(servers, "getGoodEveryDayProductList");
    }

    @Test
    public void firstCategoryShowsItsGoods() throws Exception {
        View page = open();
        Activity activity = (Activity) page.getContext();
        TabLayout tabs = activity.findViewById(R.id.mSlidingTabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("男士运动鞋", tabs.getTabAt(0).getText().toString()); // titles keep 5 characters
        assertFalse(Screen.texts(activity.getWindow().getDecorView()).contains("点击刷新")); // the retry text left with its empty view
        assertTrue(Screen.body(servers, "getProductCategoryManage").contains("\"type\":\"6\""));
        String body = Screen.body(servers, "getGoodEveryDayProductList");
        // The first tab's source id s1 is used, and sizeJson is an empty string when no size has
        // been chosen.
        assertTrue(body, body.contains("\"sourceProductTypeId\":\"s1\"") && body.contains("\"type\":\"6\"") && body.contains("\"sizeJson\":\"\""));
        // Row 1 is read because row 0 is the menu row.
        List<String> good = Screen.texts(Screen.row(((AutoLoadMoreRecyclerView) page.findViewById(R.id.mAutoLoadRecycler)).getRecycleView(), 1));
        assertTrue(good.toString(), good.containsAll(Arrays.asList("断码运动鞋", "¥99", "299.5")));
    }

    @Test
    public void priceRangeMustBeCompleteAndOrdered() throws Exception {
        View page = open();
        // Tapping the filter entry of the menu row opens the price-range panel.
        Screen.tap(page.findViewById(R.id.mMenuView).findViewById(R.id.llFiltrate));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_select_price_range).getVisibility());
        EditText low = page.findViewById(R.id.edtLowPrice);
        EditText high = page.findViewById(R.id.edtHighPrice);
        // Three invalid inputs, each rejected with the same toast: a low price with no high price,
        // a low of 50 above a high of 20, and "." as the low.
        low.setText("50");
        Screen.tap(page.findViewById(R.id.sure));
        assertEquals("请输入正确的价格区间", Screen.toast());
        high.setText("20");
        Screen.tap(page.findViewById(R.id.sure));
        assertEquals("请输入正确的价格区间", Screen.toast());
        low.setText(".");
        Screen.tap(page.findViewById(R.id.sure));
        assertEquals("请输入正确的价格区间", Screen.toast());
        // The count is still the single request from open(), so no rejected range was sent.
        assertEquals(1, Screen.count(servers, "getGoodEveryDayProductList"));

        // A valid 20 to 50 range goes out as minSalePrice and maxSalePrice, and currentPage 0
        // shows that paging restarts from the first page.
        low.setText("20");
        high.setText("50");
        Screen.tap(page.findViewById(R.id.sure));
        String body = listRequestAfter(1);
        assertTrue(body, body.contains("\"minSalePrice\":\"20\"") && body.contains("\"maxSalePrice\":\"50\"") && body.contains("\"currentPage\":\"0\""));
    }

    @Test
    public void chosenSizesFilterByTheirCategory() throws Exception {
        View page = open();
        RecyclerView sizes = page.findViewById(R.id.recycleSize_4);
        Wait.until(() -> sizes.getAdapter().getItemCount() == 3); // before 尺码: the tap picks its panel by the sizes already come
        Screen.tap(page.findViewById(R.id.mMenuView).findViewById(R.id.llSize));
        // The returned row is dropped; the call is made for its effect on the size list before the
        // holders below are looked up.
        Screen.row(sizes, 0);
        // Picks positions 0 and 2 of aliasList 39, 40, 41. They are sent keyed by the category's
        // productType2Id 12, as {"12":"39,41"}.
        Screen.tap(sizes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llSize));
        Screen.tap(sizes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.llSize));
        servers.reply("api/n/getGoodEveryDayProductList", GOODS.replace("断码运动鞋", "断码跑鞋"));
        Screen.tap(page.findViewById(R.id.sure));
        String body = listRequestAfter(1);
        // {"12":"39,41"} sent URL-encoded
        assertTrue(body, body.contains("\"sizeJson\":\"%7B%2212%22%3A%2239%2C41%22%7D\""));

        // sizes reset and confirmed: the next pages are not filtered by them either
        StringBuilder full = new StringBuilder("{\"dataList\":[");
        // Ten goods with ids 10 to 19, so the list reaches 11 rows with the menu row, and
        // scrolling to its end asks for another page.
        for (int i = 0; i < 10; i++) {
            full.append(i == 0 ? "" : ",").append("{\"productId\":").append(10 + i).append(",\"productName\":\"断码").append(i).append("\",\"salePrice\":\"99\",\"tagPrice\":\"299\"}");
        }
        // This reply serves both the request after the reset and the page-1 request that follows.
        servers.reply("api/n/getGoodEveryDayProductList", full.append("]}").toString());
        RecyclerView list = ((AutoLoadMoreRecyclerView) page.findViewById(R.id.mAutoLoadRecycler)).getRecycleView();
        // the filtered answer is in and its rows have settled: a row being replaced is drawn twice
        Wait.until(() -> Screen.texts(list).contains("断码跑鞋") && !list.isAnimating());
        Screen.tap(page.findViewById(R.id.mMenuView).findViewById(R.id.llSize));
        Screen.tap(page.findViewById(R.id.resetTxt));
        Screen.tap(page.findViewById(R.id.sure));
        // Two list requests came before: one from open() and one from the size filter.
        assertTrue(listRequestAfter(2).contains("\"sizeJson\":\"\""));
        Wait.until(() -> list.getAdapter().getItemCount() == 11);
        Wait.nextSecond();
        // Scrolls far down and back a little, then drags upward, so the end of the list is reached
        // by a drag that starts loading more.
        list.scrollBy(0, 100_000);
        list.scrollBy(0, -100);
        Screen.drag(list, 0, -300);
        String next = listRequestAfter(3);
        // The second page keeps the reset, so it goes out with an empty sizeJson.
        assertTrue(next, next.contains("\"currentPage\":\"1\"") && next.contains("\"sizeJson\":\"\""));
    }

    @Test
    public void salesAndPriceMenusChooseTheOrder() throws Exception {
        View menu = open().findViewById(R.id.mMenuView);
        // Each tap sends a new list request, so the expected count rises by one per tap. Sales
        // toggles between orderType 2 and 1, and price between 3 and 4.
        Screen.tap(menu.findViewById(R.id.mMenuSales));
        assertTrue(listRequestAfter(1).contains("\"orderType\":\"2\"")); // most sold first
        Screen.tap(menu.findViewById(R.id.mMenuSales));
        assertTrue(listRequestAfter(2).contains("\"orderType\":\"1\""));
        Screen.tap(menu.findViewById(R.id.mMenuPrice));
        assertTrue(listRequestAfter(3).contains("\"orderType\":\"3\"")); // cheapest first
        Screen.tap(menu.findViewById(R.id.mMenuPrice));
        assertTrue(listRequestAfter(4).contains("\"orderType\":\"4\""));
    }
}
