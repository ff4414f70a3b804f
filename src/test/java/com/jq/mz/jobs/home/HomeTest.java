package com.jq.mz.jobs.home;

import static com.jq.mz.testsupport.Screen.first;
import static com.jq.mz.testsupport.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.jq.mz.activities.MainActivity_;
import com.jq.mz.adapters.viewholder.HomePopularBrandViewHold;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.utils.GreenDaoUtils;
import com.jq.mz.views.widget.dialog.RedBagDialog;
import com.youth.banner.Banner;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The home tab builds its top tabs, hot words, banners, decorated modules and products from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void homeTabShowsServerData() throws Exception {
        // No categories cached from an earlier test (the DAO session outlives a test).
        GreenDaoUtils.getSingleTon().getmDaoSession().getMainCategoryIdDao().deleteAll();
        servers.reply("api/n/getHomeCategory", "{\"categoryList\":["
                + "{\"id\":\"1\",\"name\":\"首页\",\"type\":\"1\"},"
                + "{\"id\":\"2\",\"name\":\"女装精品馆\",\"type\":\"2\",\"productTypeId\":\"21\"},"
                + "{\"id\":\"3\",\"name\":\"未分类\",\"type\":\"\"}],"
                + "\"fontType\":0,\"planType\":\"2\",\"themePavilions\":\"\",\"marketing\":\"\","
                + "\"decorateInfo\":{\"decorateAreaList\":[{\"decorateModuleList\":["
                + "{\"decorateModuleId\":\"11\",\"moduleType\":\"16\",\"expressNewsViewList\":[{\"summary\":\"全场满199包邮\",\"linkType\":0}]},"
                + "{\"decorateModuleId\":\"12\",\"moduleType\":\"18\",\"hotBrandViewList\":["
                + "{\"brandLogo\":\"http://app.example/brand1.png\",\"keyword\":\"运动鞋\"},"
                + "{\"brandLogo\":\"http://app.example/brand2.png\",\"keyword\":\"羽绒服\"}]}]}]}}");
        servers.reply("api/n/getAdInfoList", "[{\"id\":\"b1\",\"pic\":\"http://app.example/b1.jpg\",\"linkType\":0},"
                + "{\"id\":\"b2\",\"pic\":\"http://app.example/b2.jpg\",\"linkType\":0}]");
        servers.reply("api/n/randomHotSearchWord", "[{\"searchName\":\"连衣裙\"},{\"searchName\":\"保温杯\"}]");
        // the app is up to date, so the new-user red packet pops up
        servers.reply("api/n/getAppNewVersion20170823", "{\"appVersion\":90,\"isMust\":\"0\"}");
        servers.reply("api/n/getIsReceivedRed", "{\"redPopType\":\"1\"}");
        servers.reply("api/n/getProductRecommendedMenuList", "{\"productRecommendedMenus\":[],\"recommendedProducts\":["
                + "{\"productId\":\"1001\",\"productName\":\"纯棉短袖T恤\",\"productPic\":\"\",\"mallPrice\":\"39.90\",\"tagPrice\":\"79.00\",\"source\":\"1\"}]}");

        Activity main = Robolectric.buildActivity(MainActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class)).setup().get();
        View decor = main.getWindow().getDecorView();
        // the red packet's window is as wide as its pictures, with no white plate around them; its close takes it away
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof RedBagDialog);
        Dialog bag = ShadowDialog.getLatestDialog();
        assertEquals(bag.findViewById(R.id.imageView45).getWidth(), bag.getWindow().getDecorView().getWidth());
        Screen.tap(bag.findViewById(R.id.imageView46));
        assertFalse(bag.isShowing());
        Wait.until(() -> texts(decor).contains("纯棉短袖T恤") && texts(decor).contains("连衣裙"));

        // Top tabs: entries without a type are dropped, titles cut to four characters.
        TabLayout top = main.findViewById(R.id.mSlidingTabLayout);
        assertEquals(2, top.getTabCount());
        assertEquals("女装精品", ((TextView) top.getTabAt(1).getCustomView().findViewById(R.id.homeTitle)).getText().toString());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.mViewpager)).getAdapter().getCount());

        List<String> all = texts(decor);
        // The home bar shows its own words, none made from view ids.
        List<String> bar = texts(main.findViewById(R.id.mNavbar));
        assertTrue(bar.toString(), bar.contains("搜索") && bar.stream().noneMatch(each -> each.matches(".*[A-Za-z].*")));
        assertTrue(all.toString(), all.contains("全场满199包邮"));
        assertTrue(all.toString(), all.contains("连衣裙"));
        assertTrue(all.toString(), all.contains("¥39.9") && all.contains("79"));
        RecyclerView list = main.findViewById(R.id.mAutoLoadRecycler);
        Banner banner = first(list, Banner.class);
        assertEquals(2, first(banner, ViewPager.class).getAdapter().getCount());

        // The popular brands show one logo each; a tap on a logo lands on its item and searches the mall for the brand.
        Wait.until(() -> first(list, HomePopularBrandViewHold.class) != null);
        RecyclerView brands = first(list, HomePopularBrandViewHold.class).findViewById(R.id.rv_brand);
        Wait.until(() -> brands.getChildCount() == 2);
        View logo = brands.getChildAt(1).findViewById(R.id.productImg);
        View item = (View) logo.getParent();
        assertEquals(R.id.root, item.getId());
        Screen.tap(item);
        assertTrue(Screen.awaitBody(servers, "getShoppingMallProductListData").contains("\"searchName\":\"羽绒服\""));
    }
}
