/*
 * Drives the shop activity for merchant 501 against the servers rule: its header scores, page
 * tabs, product list, following, the info page it opens, following when the shop info request
 * fails, and a refresh by pulling after the activity is recreated. SHOP is the shop-info body
 * shared with MechatRulesTest, which edits it by exact text replacement, and product rows come
 * from SearchTest.PRODUCT. Each test registers its replies before building the activity, because
 * setup() already starts the first requests.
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
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.MechatActivity_;
import com.jq.mz.activities.MechatInfoActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A merchant's shop with its pages, products and info, and following it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MechatTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * MechatRulesTest rewrites this text by exact substring, so the isCollectuonShop pair and the
     * adjacent repStatus and repMsg pair must keep their spelling and order; the empty
     * mchtAvgScore is what the 5.00 score check below relies on.
     */
    static final String SHOP = "{\"mchtId\":\"501\",\"mchtCode\":\"S501\",\"shopName\":\"小店优选\",\"isCollectuonShop\":false,"
            + "\"productAvgScore\":\"4.90\",\"mchtAvgScore\":\"\",\"wuliuAvgScore\":\"4.80\",\"companyName\":\"优选贸易有限公司\","
            + "\"hasShopStory\":\"1\",\"repStatus\":\"1\",\"repMsg\":\"\",\"manageSelf\":\"0\",\"shopCouponList\":[]}";

    @Test
    public void shopPagesProductsInfoAndFollow() throws Exception {
        TestUser.login("m1", "t1");
        servers.reply("api/n/getMchtShopInfo", SHOP);
        servers.reply("api/n/getShopDecorateInfo", "{\"decorateInfoBanner\":\"\",\"decorateAreaList\":[]}");
        servers.reply("api/n/getShopProductList", "{\"repStatus\":\"1\",\"mchtId\":\"501\",\"dataList\":[" + SearchTest.PRODUCT + "]}");
        servers.reply("api/y/addRemindSale", "\"\"");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MechatActivity_.class).putExtra("mchtId", "501");
        Activity shop = Robolectric.buildActivity(MechatActivity_.class, open).setup().get();
        View decor = shop.getWindow().getDecorView();
        Wait.until(() -> texts(decor).contains("小店优选"));
        // An empty score shows as 5.00.
        assertEquals("商品描述：4.90   卖家服务：5.00   物流服务：4.80   ", ((TextView) shop.findViewById(R.id.tv_product_introduct)).getText().toString());
        TabLayout pages = shop.findViewById(R.id.mSlidingTabLayout);
        // With hasShopStory "1" in SHOP the test expects four page tabs, the story tab last at
        // index 3.
        assertEquals(4, pages.getTabCount());
        assertEquals("故事", ((TextView) pages.getTabAt(3).getCustomView().findViewById(R.id.homeTitle)).getText().toString());

        // The second bottom tab shows the shop's products, requested from getShopProductList with
        // the merchant id and listing SearchTest.PRODUCT's name.
        Screen.tap(((TabLayout) shop.findViewById(R.id.bottom_tablayout)).getTabAt(1).view);
        Wait.until(() -> texts(decor).contains("法式碎花连衣裙"));
        assertTrue(sent(servers, "api/n/getShopProductList", "\"mchtId\":\"501\""));
        // The shop's page tabs take a finger: 故事 opens the story page.
        Screen.tap(pages.getTabAt(3).view);
        assertEquals(3, ((ViewPager) shop.findViewById(R.id.mViewpager)).getCurrentItem());

        TextView follow = shop.findViewById(R.id.tv_savemechat);
        assertEquals("收藏", follow.getText().toString());
        Screen.tap(follow);
        Wait.until(() -> "已收藏".equals(follow.getText().toString()));
        assertTrue(sent(servers, "api/y/addRemindSale", "\"remindId\":\"501\""));
        assertTrue(sent(servers, "api/y/addRemindSale", "\"remindType\":\"3\""));

        // Under Robolectric tapping the shop name only records the start of MechatInfoActivity, so
        // the test builds that activity itself from the captured intent.
        Screen.tap(shop.findViewById(R.id.tv_mechat_name));
        Intent info = shadowOf(shop).getNextStartedActivity();
        assertEquals(MechatInfoActivity_.class.getName(), info.getComponent().getClassName());
        Activity infoPage = Robolectric.buildActivity(MechatInfoActivity_.class, info).setup().get();
        // The company name is SHOP's companyName, so the info page is showing the shop's data.
        Wait.until(() -> texts(infoPage.getWindow().getDecorView()).contains("优选贸易有限公司"));
    }

    @Test
    public void aShopWhoseInfoFailedCanStillBeFollowed() throws Exception {
        TestUser.login("m1", "t1");
        // no shop info: the stand-in answers getMchtShopInfo with 404
        servers.reply("api/n/getShopDecorateInfo", "{\"decorateInfoBanner\":\"\",\"decorateAreaList\":[]}");
        servers.reply("api/n/getShopProductList", "{\"repStatus\":\"1\",\"mchtId\":\"501\",\"dataList\":[]}");
        servers.reply("api/y/addRemindSale", "\"\"");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MechatActivity_.class).putExtra("mchtId", "501");
        Activity shop = Robolectric.buildActivity(MechatActivity_.class, open).setup().get();
        // Waiting for the first decoration request lets the page pass its first loads before the
        // follow tap, with no shop info ever arriving.
        Wait.until(() -> Screen.count(servers, "getShopDecorateInfo") > 0);
        TextView follow = shop.findViewById(R.id.tv_savemechat);
        Screen.tap(follow);
        Wait.until(() -> "已收藏".equals(follow.getText().toString()));
        // The remindId 501 checked here can only come from the launch extra, as no shop body was
        // served.
        assertTrue(sent(servers, "api/y/addRemindSale", "\"remindId\":\"501\""));
    }

    @Test
    public void pullingAfterTheScreenTurnsRefreshesTheShop() throws Exception {
        TestUser.login("m1", "t1");
        servers.reply("api/n/getMchtShopInfo", SHOP);
        servers.reply("api/n/getShopDecorateInfo", "{\"decorateInfoBanner\":\"\",\"decorateAreaList\":[]}");
        servers.reply("api/n/getShopProductList", "{\"repStatus\":\"1\",\"mchtId\":\"501\",\"dataList\":[]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MechatActivity_.class).putExtra("mchtId", "501");
        ActivityController<MechatActivity_> controller = Robolectric.buildActivity(MechatActivity_.class, open).setup();
        Wait.until(() -> texts(controller.get().getWindow().getDecorView()).contains("小店优选"));
        // the screen turns: the shop is built again over the pages the system restored
        controller.recreate();
        Activity shop = controller.get();
        Wait.until(() -> texts(shop.getWindow().getDecorView()).contains("小店优选"));
        // A fixed half-second pause lets the rebuilt page finish its own loads, so those requests
        // are counted in asked and not mistaken for the refresh.
        Wait.millis(500);
        int asked = Screen.count(servers, "getShopDecorateInfo");
        // The drag on the pager is the pull; the wait below passes only when it causes at least
        // one more decoration request than were counted before it.
        Screen.drag(shop.findViewById(R.id.mViewpager), 0, 700);
        Wait.until(() -> Screen.count(servers, "getShopDecorateInfo") > asked);
    }
}
