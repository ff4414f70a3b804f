/*
 * Drives the daily activity against scripted replies in two paths. The first opens it with a daily
 * type and a category id, then checks the selected tab, the category and shop request bodies, the
 * shop row's texts, and that tapping the shop name starts the merchant activity. The second makes
 * the category load fail, checks the retry offer on the empty view, and then retries into an empty
 * category answer.
 */
package com.jq.mz.jobs.promo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jq.mz.R;
import com.jq.mz.activities.DailyActivity;
import com.jq.mz.activities.DailyActivity_;
import com.jq.mz.activities.MechatActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /** Daily group buy opened on a category: one tab per category, the asked one loads its shops. */
    @Test
    public void groupBuyTabsAndShops() throws Exception {
        servers.reply("api/n/getProductCategoryManage", "[{\"sourceProductTypeId\":\"s1\",\"sourceProductTypeName\":\"女装\",\"productType1Id\":\"p1\"},"
                + "{\"sourceProductTypeId\":\"s2\",\"sourceProductTypeName\":\"鞋包\",\"productType1Id\":\"p2\"}]");
        servers.reply("api/n/getProductCategoryAdManage", "{}");
        servers.reply("api/n/getGoodEveryDayShopList", "{\"dataList\":[{\"shopName\":\"小鹿旗舰店\",\"mchtId\":\"m1\",\"shopSaleInfoStr\":\"已售1万件\",\"productDataList\":[{\"productId\":\"9\",\"productName\":\"羊毛大衣\",\"currentPrice\":\"199\"}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyActivity_.class)
                .putExtra("daily_type", 2).putExtra("productType1Id", "p2");
        DailyActivity activity = Robolectric.buildActivity(DailyActivity_.class, intent).setup().get();

        // The shop request is waited for first; after that the page text is polled until the shop
        // name is drawn.
        Wait.until(() -> Screen.count(servers, "getGoodEveryDayShopList") > 0);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        Wait.until(() -> Screen.texts(Screen.page(pager)).contains("小鹿旗舰店"));
        assertTrue(Screen.texts(activity.findViewById(R.id.mSlidingTabLayout)).containsAll(java.util.Arrays.asList("女装", "鞋包")));
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(Screen.body(servers, "getProductCategoryManage").contains("\"type\":\"2\""));
        String shops = Screen.body(servers, "getGoodEveryDayShopList");
        assertTrue(shops, shops.contains("\"sourceProductTypeId\":\"s2\""));
        assertTrue(Screen.texts(Screen.page(pager)).containsAll(java.util.Arrays.asList("已售1万件", "羊毛大衣", "199")));

        // the shop name opens the shop
        Screen.tap(Screen.page(pager), "小鹿旗舰店");
        // Screen.started yields the intent that started the merchant activity, which carries the
        // tapped shop's mchtId m1.
        assertEquals("m1", Screen.started(activity, MechatActivity_.class).getStringExtra("mchtId"));
    }

    /** A failed category load offers a retry; an empty answer shows the empty view without one. */
    @Test
    public void failedThenEmptyCategories() throws Exception {
        // servers.json serves the whole response with returnCode 9999, so the category load fails
        // and the empty view offers 点击刷新.
        servers.json("api/n/getProductCategoryManage", "{\"returnCode\":\"9999\",\"returnMsg\":\"系统繁忙\"}");
        DailyActivity activity = Robolectric.buildActivity(DailyActivity_.class).setup().get();
        View empty = activity.findViewById(R.id.emptyLayout);
        TextView retry = activity.findViewById(R.id.txtGoshopping);
        Wait.until(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(retry.isShown());
        assertEquals("点击刷新", retry.getText().toString());
        // Opened without a daily_type extra, the category request carries type 0.
        assertTrue(Screen.body(servers, "getProductCategoryManage").contains("\"type\":\"0\""));

        // An empty array succeeds with no categories: the retry text goes away, the empty view
        // stays, and the pager never gets an adapter.
        servers.reply("api/n/getProductCategoryManage", "[]");
        Screen.tap(retry);
        Wait.until(() -> retry.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(null, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter());
    }
}
