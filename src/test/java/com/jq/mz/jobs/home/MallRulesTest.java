/*
 * Builds the main or mall list activity under Robolectric with replies set per API path, then
 * checks the category menu's retry and the filter's price rules through screen texts, toasts and
 * the requests the servers recorded. Replies are registered before each activity is built.
 */
package com.jq.mz.jobs.home;

import static com.jq.mz.testsupport.Screen.sent;
import static com.jq.mz.testsupport.Screen.tap;
import static com.jq.mz.testsupport.Screen.texts;
import static com.jq.mz.testsupport.Screen.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.MainActivity_;
import com.jq.mz.activities.ShopMallListActivity_;
import com.jq.mz.fragments.ShoppingMallSecondFragment;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Mall rules: a failed category menu offers a retry; the filter refuses a half or reversed price range. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MallRulesTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void failedMenuOffersARetry() throws Exception {
        // A full body with returnCode 9999 makes the category menu request fail.
        servers.json("api/n/getShoppingMallCategory", "{\"returnCode\":\"9999\",\"returnMsg\":\"系统繁忙\",\"returnData\":null}");
        Activity main = Robolectric.buildActivity(MainActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class)).setup().get();
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(1).select();
        // The mall fragment's own view is used so text searches stay inside that page; get() fails
        // the test if the fragment is absent.
        View decor = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShoppingMallSecondFragment).findFirst().get().getView();
        Wait.until(() -> texts(decor).contains("您访问的页面已失效..."));

        // The success reply is in place before the retry tap, so the retry's request receives it.
        servers.reply("api/n/getShoppingMallCategory", "{\"dataList\":[{\"categoryIdl\":\"c1\",\"categoryName\":\"女装\"}]}");
        tap(decor, "点击刷新");
        Wait.until(() -> texts(decor).contains("女装"));
        assertFalse(texts(decor).contains("您访问的页面已失效..."));
        // With the menu loaded, the first category's content is requested with its id c1.
        Wait.until(() -> sent(servers, "api/n/getShoppingMallCategoryData", "c1"));
    }

    @Test
    public void filterRefusesAHalfOrReversedPriceRange() throws Exception {
        // SearchTest.PRODUCT supplies the listed product whose name the wait below looks for.
        servers.reply("api/n/getShoppingMallProductListData", "{\"forbidden\":\"0\",\"dataList\":[" + SearchTest.PRODUCT + "]}");
        servers.reply("api/n/getShopMallProductScreeningConditions", "{\"priceSectionName\":\"价格区间\","
                + "\"productTypeMap\":{\"categoryList\":[]},\"brandMap\":{\"name\":\"品牌\",\"productList\":[]},"
                + "\"sexNameMap\":{\"name\":\"性别\",\"productList\":[]},\"productSuitPeopleNameMap\":{\"name\":\"人群\",\"productList\":[]},"
                + "\"seasonMap\":{\"name\":\"季节\",\"productList\":[]}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShopMallListActivity_.class).putExtra("searchKey", "连衣裙");
        Activity list = Robolectric.buildActivity(ShopMallListActivity_.class, open).setup().get();
        View decor = list.getWindow().getDecorView();
        Wait.until(() -> texts(decor).contains("法式碎花连衣裙"));
        tap(decor, "筛选");
        Wait.until(() -> texts(decor).contains("价格区间"));
        // Cleared so the check after the refused submits sees no list request left from loading
        // the page.
        servers.api.calls().clear();
        EditText low = list.findViewById(R.id.edtLowPrice);
        EditText high = list.findViewById(R.id.edtHighPrice);

        // A low of 50 with an empty high is a half range.
        low.setText("50");
        tap(list.findViewById(R.id.txtSubmit));
        assertEquals("请输入正确的价格区间", toast());
        // Reset so the next toast() reads the second refusal, not the first.
        ShadowToast.reset();
        // Now 50 to 20, low above high, is refused the same way.
        high.setText("20");
        tap(list.findViewById(R.id.txtSubmit));
        assertEquals("请输入正确的价格区间", toast());
        assertFalse(sent(servers, "api/n/getShoppingMallProductListData", ""));

        // Equal bounds are a valid range.
        high.setText("50");
        tap(list.findViewById(R.id.txtSubmit));
        // The 50 to 50 submit carries the searchKey from the intent as well as the bound.
        Wait.until(() -> sent(servers, "api/n/getShoppingMallProductListData", "\"priceMax\":\"50\""));
        assertTrue(sent(servers, "api/n/getShoppingMallProductListData", "\"searchName\":\"连衣裙\""));
    }
}
