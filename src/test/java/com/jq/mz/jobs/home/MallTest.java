/*
 * Builds the main activity or the category ad activities under Robolectric with replies registered
 * per API path beforehand, taps visible texts, and checks the screen and the requests the servers
 * recorded. The mall test goes in one order: pick a category item, re-sort from the popup, then
 * submit the filter. List replies are swapped before a step so a wait can tell the new list from
 * the old, and recorded calls are cleared where a check must see only later requests.
 */
package com.jq.mz.jobs.home;

import static com.jq.mz.testsupport.Screen.body;
import static com.jq.mz.testsupport.Screen.sent;
import static com.jq.mz.testsupport.Screen.tap;
import static com.jq.mz.testsupport.Screen.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.CategoryAdManageParentActivity_;
import com.jq.mz.activities.CategoryAdManageSecondClassActivity_;
import com.jq.mz.activities.MainActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mall tab's categories, a category's product list and its filter, and the category ad pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MallTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void mallTabCategoryListAndFilter() throws Exception {
        // Two top categories; the first, c1, is selected by itself, so its content is requested
        // without a tap.
        servers.reply("api/n/getShoppingMallCategory", "{\"searchName\":\"夏季新品\",\"dataList\":["
                + "{\"categoryIdl\":\"c1\",\"categoryName\":\"女装\"},{\"categoryIdl\":\"c2\",\"categoryName\":\"男装\"}]}");
        // One hot-category item with link type 2 and value t21; tapping it opens the product list
        // filtered by t21.
        servers.reply("api/n/getShoppingMallCategoryData", "{\"shoppingMallAdlist\":{\"adList\":[]},\"categoryList\":["
                + "{\"categoryModuleName\":\"热门分类\",\"categoryModuleType\":\"1\",\"categoryItemList\":["
                + "{\"categoryItemId\":\"i1\",\"categoryItemName\":\"连衣裙\",\"categoryItemLinkType\":\"2\",\"categoryItemLinkValue\":\"t21\",\"categoryItemPic\":\"\"}]}]}");
        // A second product made from SearchTest.PRODUCT by swapping its id and name, so the list
        // holds two distinct rows.
        String silk = SearchTest.PRODUCT.replace("1001", "1002").replace("法式碎花连衣裙", "真丝印花衬衫");
        servers.reply("api/n/getShoppingMallProductListData", "{\"forbidden\":\"0\",\"dataList\":[" + SearchTest.PRODUCT + "," + silk + "]}");
        // The filter offers a single brand, b7 named 春日衣橱, which the test taps later.
        servers.reply("api/n/getShopMallProductScreeningConditions", "{\"allCategory\":\"全部品类\",\"priceSectionName\":\"价格区间\","
                + "\"productTypeMap\":{\"parentName\":\"女装\",\"categoryList\":[]},"
                + "\"brandMap\":{\"name\":\"品牌\",\"productList\":[{\"value\":\"b7\",\"name\":\"春日衣橱\"}]},"
                + "\"sexNameMap\":{\"name\":\"性别\",\"productList\":[]},\"productSuitPeopleNameMap\":{\"name\":\"人群\",\"productList\":[]},"
                + "\"seasonMap\":{\"name\":\"季节\",\"productList\":[]}}");
        Activity main = Robolectric.buildActivity(MainActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class)).setup().get();
        View decor = main.getWindow().getDecorView();
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(1).select();

        // The first category is selected and its content loaded.
        Wait.until(() -> texts(decor).contains("连衣裙"));
        assertTrue(texts(decor).contains("男装"));
        assertTrue(sent(servers, "api/n/getShoppingMallCategoryData", "c1"));

        tap(decor, "连衣裙");
        Wait.until(() -> texts(decor).contains("法式碎花连衣裙"));
        assertTrue(sent(servers, "api/n/getShoppingMallProductListData", "\"productTypeId\":\"t21\""));

        // 综合 drops the sort popup; a finger on its last row, 信用, sorts by credit alone and closes it.
        String linen = SearchTest.PRODUCT.replace("1001", "1003").replace("法式碎花连衣裙", "亚麻半身裙");
        // Swapped before sorting: 亚麻半身裙 comes first and 真丝印花衬衫 is gone, so the wait below passes
        // only after a new list request.
        servers.reply("api/n/getShoppingMallProductListData", "{\"forbidden\":\"0\",\"dataList\":[" + linen + "," + SearchTest.PRODUCT + "]}");
        tap(decor, "综合");
        // The sort menu is a PopupWindow, taken as the latest one the shadow application recorded.
        PopupWindow sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(sorts.getContentView(), "信用");
        Wait.until(() -> texts(decor).contains("亚麻半身裙") && !texts(decor).contains("真丝印花衬衫"));
        assertFalse(sorts.isShowing());
        String sorted = body(servers, "api/n/getShoppingMallProductListData");
        // Credit sort alone means commentSorf desc with no weight or price sort key in the request
        // body.
        assertTrue(sorted, sorted.contains("\"commentSorf\":\"desc\"") && !sorted.contains("WeightSorf\":\"") && !sorted.contains("PriceSorf\":\""));

        tap(decor, "筛选");
        Wait.until(() -> texts(decor).contains("春日衣橱"));
        tap(decor, "春日衣橱");
        ((EditText) main.findViewById(R.id.edtLowPrice)).setText("50");
        ((EditText) main.findViewById(R.id.edtHighPrice)).setText("200");
        // Cleared so the checks below read the filter submit's request, not earlier list loads.
        servers.api.calls().clear();
        tap(main.findViewById(R.id.txtSubmit));
        Wait.until(() -> sent(servers, "api/n/getShoppingMallProductListData", "\"brandId\":\"b7\""));
        assertTrue(sent(servers, "api/n/getShoppingMallProductListData", "\"priceMin\":\"50\""));
        assertTrue(sent(servers, "api/n/getShoppingMallProductListData", "\"priceMax\":\"200\""));
    }

    @Test
    public void categoryAdPagesListTheirProducts() throws Exception {
        // The one ad has an empty linkType, which the banner tap below relies on.
        servers.reply("api/n/getProductCategoryAdManage", "{\"adList\":[{\"id\":\"a1\",\"pic\":\"\",\"linkType\":\"\"}]}");
        servers.reply("api/n/getGoodEveryDayProductList", "{\"title\":\"精选好物\",\"dataList\":["
                + "{\"productId\":1001,\"productName\":\"不锈钢保温杯\",\"salePrice\":\"59.00\",\"tagPrice\":\"79.00\",\"productPic\":\"\"}]}");
        Intent parent = new Intent(RuntimeEnvironment.getApplication(), CategoryAdManageParentActivity_.class)
                .putExtra("category_manager_type", "4");
        Activity first = Robolectric.buildActivity(CategoryAdManageParentActivity_.class, parent).setup().get();
        Wait.until(() -> texts(first.getWindow().getDecorView()).contains("不锈钢保温杯"));
        assertTrue(texts(first.getWindow().getDecorView()).contains("精选好物"));
        // The type extra "4" is sent as the request's type.
        assertTrue(sent(servers, "api/n/getProductCategoryAdManage", "\"type\":\"4\""));
        // the page's banner ad links nowhere: a tap on it leaves the page as it is
        Banner banner = Screen.first(first.getWindow().getDecorView(), Banner.class);
        // Taps the first page of the banner's ViewPager; the activity must neither finish nor
        // start another.
        tap(Screen.first(banner, ViewPager.class).getChildAt(0));
        assertFalse(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        // Cleared so the final check reads the second activity's request.
        servers.api.calls().clear();
        // The productType2Id extra p22 must reach the product list request.
        Intent second = new Intent(RuntimeEnvironment.getApplication(), CategoryAdManageSecondClassActivity_.class)
                .putExtra("category_manager_type", "4").putExtra("category_manager_productType2Id", "p22");
        Activity level2 = Robolectric.buildActivity(CategoryAdManageSecondClassActivity_.class, second).setup().get();
        Wait.until(() -> texts(level2.getWindow().getDecorView()).contains("不锈钢保温杯"));
        assertTrue(sent(servers, "api/n/getGoodEveryDayProductList", "\"productType2Id\":\"p22\""));
    }
}
