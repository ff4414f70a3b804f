/*
 * Covers product search from the home tab and search within a shop against the servers rule. From
 * MainActivity the search page shows the hot words, and a typed keyword sent from the box lists
 * matching products and is reported to addHotSearchWord; in a shop, the search page shows the
 * shop's brand filter, and sending a keyword starts the shop result list and finishes itself.
 * PRODUCT is the product row shared with MechatTest and SearchRulesTest.
 */
package com.jq.mz.jobs.home;

import static com.jq.mz.testsupport.Screen.sent;
import static com.jq.mz.testsupport.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.jq.mz.R;
import com.jq.mz.activities.MainActivity_;
import com.jq.mz.activities.MechatSearchActivity_;
import com.jq.mz.activities.MechatSearchMallListActivity_;
import com.jq.mz.fragments.ShoppingmallSearchFragment;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Hot words, product search from the home tab, and search within a shop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SearchTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * Its productName is the text that MechatTest, SearchRulesTest and this class wait for in
     * result lists.
     */
    static final String PRODUCT = "{\"productId\":\"1001\",\"productName\":\"法式碎花连衣裙\",\"productPic\":\"\",\"mallPrice\":\"168.00\","
            + "\"tagPrice\":\"350.00\",\"stockSum\":\"5\",\"activityType\":\"\",\"source\":\"0\"}";

    @Test
    public void productSearchFromHome() throws Exception {
        servers.reply("api/n/getHotSearchWord", "{\"dataList\":[{\"searchName\":\"运动鞋\"},{\"searchName\":\"保温杯\"}]}");
        servers.reply("api/n/getShoppingMallProductListData", "{\"forbidden\":\"0\",\"dataList\":[" + PRODUCT + "]}");
        Activity main = Robolectric.buildActivity(MainActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class)).setup().get();
        View decor = main.getWindow().getDecorView();
        Screen.tap(main.findViewById(R.id.relaSearch));
        // The second hot word on screen shows that the hot word list has loaded into the search
        // page.
        Wait.until(() -> texts(decor).contains("保温杯"));

        EditText box = ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(ShoppingmallSearchFragment.class.getName()).getView().findViewById(R.id.txtSearchMsg);
        // The search page lies over the home tab, where a finger reaches its box.
        Screen.tap(box);
        box.setText("连衣裙");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Wait.until(() -> texts(decor).contains("法式碎花连衣裙"));
        assertTrue(sent(servers, "api/n/getShoppingMallProductListData", "\"searchName\":\"连衣裙\""));
        // The hot-word report is awaited, not asserted at once, since it may arrive after the
        // results show.
        Wait.until(() -> sent(servers, "api/n/addHotSearchWord", "连衣裙"));
    }

    @Test
    public void searchWithinAShop() throws Exception {
        // The one brand, 春日衣橱, is the text that shows the screening conditions have loaded.
        servers.reply("api/n/getShopProductScreeningConditions", "{\"brandList\":[{\"name\":\"品牌\",\"dataList\":[{\"id\":\"b7\",\"name\":\"春日衣橱\"}]}],"
                + "\"classList\":[],\"categoryList\":[]}");
        servers.reply("api/n/getShopProductList", "{\"repStatus\":\"1\",\"mchtId\":\"501\",\"dataList\":[" + PRODUCT + "]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MechatSearchActivity_.class).putExtra("mchtId", "501");
        Activity search = Robolectric.buildActivity(MechatSearchActivity_.class, open).setup().get();
        Wait.until(() -> texts(search.getWindow().getDecorView()).contains("春日衣橱"));
        assertTrue(sent(servers, "api/n/getShopProductScreeningConditions", "\"mchtId\":\"501\""));

        EditText box = search.findViewById(R.id.txtSearchMsg);
        box.setText("连衣裙");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Robolectric only records the started activity, so the result list is built below from
        // this intent.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(MechatSearchMallListActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(search.isFinishing());

        // The intent carries the keyword and the merchant id into the list's getShopProductList
        // request, as the last two assertions check.
        Activity list = Robolectric.buildActivity(MechatSearchMallListActivity_.class, next).setup().get();
        Wait.until(() -> texts(list.getWindow().getDecorView()).contains("法式碎花连衣裙"));
        assertTrue(sent(servers, "api/n/getShopProductList", "\"searchName\":\"连衣裙\""));
        assertTrue(sent(servers, "api/n/getShopProductList", "\"mchtId\":\"501\""));
    }
}
