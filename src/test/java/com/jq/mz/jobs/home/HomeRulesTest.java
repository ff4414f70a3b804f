/*
 * Drives MainActivity_ under Robolectric: each test registers replies for API paths, builds the
 * activity, polls with Wait.until until the screen reflects them, then checks tabs, texts,
 * dialogs, started intents and the requests the servers recorded. The category DAO session and
 * UserSpreManager keep state across tests, so tests empty MainCategoryIdDao or set the stored show
 * time before launching. The WebView test plays the page's load events itself through the client
 * it takes from the shadow WebView.
 */
package com.jq.mz.jobs.home;

import static com.jq.mz.testsupport.Screen.first;
import static com.jq.mz.testsupport.Screen.sent;
import static com.jq.mz.testsupport.Screen.tap;
import static com.jq.mz.testsupport.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.MainActivity_;
import com.jq.mz.activities.MechatActivity_;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.utils.GreenDaoUtils;
import com.jq.mz.views.widget.RecyclerViewFitWebSlidingView;
import com.jq.mz.views.widget.dialog.MainCustomDialog;

import java.util.Collections;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Home rules: a failed home response offers a retry, the new-user area's page errors, and the daily pop-up ad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeRulesTest {
    /**
     * A JUnit rule field, so each test gets servers of its own, whose replies and recorded calls
     * it sets and reads.
     */
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * setup() takes the activity through create, start and resume, when it sends its first
     * requests, so a test registers every reply before calling this.
     */
    private Activity main() {
        return Robolectric.buildActivity(MainActivity_.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class)).setup().get();
    }

    @Test
    public void failedHomeDataOffersARetry() throws Exception {
        // A first start: no categories cached from an earlier run (the DAO session outlives a test).
        GreenDaoUtils.getSingleTon().getmDaoSession().getMainCategoryIdDao().deleteAll();
        // The whole body is given, with returnCode 9999 and null returnData, so the category
        // request fails instead of carrying a payload.
        servers.json("api/n/getHomeCategory", "{\"returnCode\":\"9999\",\"returnMsg\":\"系统繁忙\",\"returnData\":null}");
        Activity main = main();
        View decor = main.getWindow().getDecorView();
        // No tabs, the retry button, and the default search word in place of the missing hot words.
        Wait.until(() -> texts(decor).contains("点击刷新") && texts(decor).contains("搜索商品"));
        TabLayout top = main.findViewById(R.id.mSlidingTabLayout);
        assertEquals(0, top.getTabCount());

        // The success reply replaces the failure before the tap, so the retry's request gets it;
        // both entries carry a type, hence two tabs.
        servers.reply("api/n/getHomeCategory", "{\"categoryList\":[{\"id\":\"1\",\"name\":\"首页\",\"type\":\"1\"},"
                + "{\"id\":\"2\",\"name\":\"女装\",\"type\":\"2\"}],\"fontType\":0,\"planType\":\"2\"}");
        tap(decor, "点击刷新");
        Wait.until(() -> top.getTabCount() == 2);
        assertTrue(!texts(decor).contains("点击刷新"));
    }

    @Test
    public void aSeckillCountdownAtZeroAsksForTheNextRoundOnce() throws Exception {
        // Cleared so the reply below, not a cached category list, decides the home tab.
        GreenDaoUtils.getSingleTon().getmDaoSession().getMainCategoryIdDao().deleteAll();
        // The seckill window is endTime 1002000 minus systemCurrentTime 1000000, that is 2000 ms.
        servers.reply("api/n/getHomeCategory", "{\"categoryList\":[{\"id\":\"1\",\"name\":\"首页\",\"type\":\"1\"}],\"fontType\":0,\"planType\":\"2\","
                + "\"decorateInfo\":{\"decorateAreaList\":[{\"decorateModuleList\":[{\"decorateModuleId\":\"13\",\"moduleType\":\"17\",\"seckillNewPeopleModuleView\":{\"needShow\":true,"
                + "\"seckillInfo\":{\"countDown\":-1,\"type\":\"1\",\"systemCurrentTime\":1000000,\"endTime\":1002000,\"tabDesc\":\"正在疯抢\"},"
                + "\"newPeopleInfo\":{\"desc1\":\"新人专享\",\"desc2\":\"1元起\"}}}]}]}}");
        // Every next-round request fails, so a repeated request would show in the count below.
        servers.json("api/n/getDecorateSeckillInfo", "{\"returnCode\":\"9999\",\"returnMsg\":\"系统繁忙\",\"returnData\":null}");
        Activity main = main();
        Wait.until(() -> texts(main.getWindow().getDecorView()).contains("正在疯抢"));
        // the two seconds run out: the next round is asked for once, not again on every tick after
        Wait.until(() -> Screen.count(servers, "api/n/getDecorateSeckillInfo") > 0);
        // Three more seconds pass after the first request so any repeat has time to arrive;
        // exactly one call must remain.
        Wait.millis(3000);
        assertEquals(1, Screen.count(servers, "api/n/getDecorateSeckillInfo"));
    }

    @Test
    public void aPictureThatFailsToLoadLeavesTheNewUserAreaShown() throws Exception {
        GreenDaoUtils.getSingleTon().getmDaoSession().getMainCategoryIdDao().deleteAll();
        // The marketing URL is the page the new-user area loads.
        servers.reply("api/n/getHomeCategory", "{\"categoryList\":[{\"id\":\"1\",\"name\":\"首页\",\"type\":\"1\"}],\"fontType\":0,\"planType\":\"2\","
                + "\"marketing\":\"http://app.example/newuser.html\"}");
        Activity main = main();
        RecyclerView list = main.findViewById(R.id.mAutoLoadRecycler);
        // String.valueOf turns a URL not yet set into "null", so startsWith never meets null;
        // startsWith also allows text appended to the URL.
        Wait.until(() -> first(list, RecyclerViewFitWebSlidingView.class) != null
                && String.valueOf(shadowOf(page(first(list, RecyclerViewFitWebSlidingView.class))).getLastLoadedUrl()).startsWith("http://app.example/newuser.html"));
        RecyclerViewFitWebSlidingView area = first(list, RecyclerViewFitWebSlidingView.class);
        WebView web = page(area);
        String page = shadowOf(web).getLastLoadedUrl();
        // Taken before any event, so the checks below compare with the state while the area is
        // present.
        int rows = list.getAdapter().getItemCount();
        WebViewClient client = shadowOf(web).getWebViewClient();

        // as the WebView reports it: one picture on the page fails, then the page itself finishes
        client.onReceivedError(web, request("http://app.example/banner.png", false), error("net::ERR_CONNECTION_REFUSED"));
        // A failed sub-resource followed by the page finishing must leave the area visible, the
        // row count unchanged and its holder still at a position.
        client.onPageFinished(web, page);
        assertEquals(View.VISIBLE, area.getVisibility());
        assertEquals(rows, list.getAdapter().getItemCount());
        assertNotEquals(RecyclerView.NO_POSITION, list.findContainingViewHolder(area).getAdapterPosition());

        // the page itself failing still takes the area away
        client.onReceivedError(web, request(page, true), error("net::ERR_CONNECTION_REFUSED"));
        client.onPageFinished(web, page);
        assertEquals(View.GONE, area.getVisibility());
        assertEquals(rows - 1, list.getAdapter().getItemCount());
    }

    /** The system WebView the X5 view loads its page in, whose client hands the page's events on to the app's client. */
    private static WebView page(RecyclerViewFitWebSlidingView area) {
        return (WebView) area.getView();
    }

    /**
     * Only the URL and the main-frame flag vary; the rest is fixed as no redirect, no gesture, GET
     * and no headers.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * The code is always ERROR_CONNECT; only the description varies.
     */
    private static WebResourceError error(String description) {
        return new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            @Override public CharSequence getDescription() { return description; }
        };
    }

    @Test
    public void dailyPopupAdShowsOnANewDayAndOpensItsLink() throws Exception {
        long today = 1704074400000L;
        // The stored show time is exactly one day, 86,400,000 ms, before the server's currentDate,
        // so the two differ.
        UserSpreManager.getInstance().setIndexPopupAdsIsShowTime(String.valueOf(today - 86_400_000L));
        // In HomeTest appVersion 90 and a redPopType bring up RedBagDialog; here the test waits
        // for a MainCustomDialog as the latest dialog.
        servers.reply("api/n/getAppNewVersion20170823", "{\"appVersion\":1,\"isMust\":\"0\"}");
        servers.reply("api/n/getIsReceivedRed", "null");
        // One ad with an empty pic, linkType 10 and linkValue 501; the tap below shows this pair
        // opening MechatActivity_ with mchtId 501.
        servers.reply("api/n/getIndexPopupAds", "{\"currentDate\":\"" + today + "\",\"adList\":["
                + "{\"pic\":\"\",\"linkType\":\"10\",\"linkValue\":\"501\",\"prpupCountType\":\"3\",\"count\":\"\"}]}");
        Activity main = main();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MainCustomDialog && ShadowDialog.getLatestDialog().isShowing());
        // Showing the pop-up stores the server's currentDate as the new show time.
        assertEquals(String.valueOf(today), UserSpreManager.getInstance().getIndexPopupAdsIsShowTime());

        tap(ShadowDialog.getLatestDialog().findViewById(R.id.imageView45));
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(MechatActivity_.class.getName(), shop.getComponent().getClassName());
        assertEquals("501", shop.getStringExtra("mchtId"));
        assertTrue(sent(servers, "api/n/getIndexPopupAds", ""));
    }

    @Test
    public void aPopupAdWithoutALinkStaysUpWhenTapped() throws Exception {
        long today = 1704074400000L;
        UserSpreManager.getInstance().setIndexPopupAdsIsShowTime(String.valueOf(today - 86_400_000L));
        servers.reply("api/n/getAppNewVersion20170823", "{\"appVersion\":1,\"isMust\":\"0\"}");
        servers.reply("api/n/getIsReceivedRed", "null");
        // Empty linkType and linkValue give the ad no target.
        servers.reply("api/n/getIndexPopupAds", "{\"currentDate\":\"" + today + "\",\"adList\":["
                + "{\"pic\":\"\",\"linkType\":\"\",\"linkValue\":\"\",\"prpupCountType\":\"3\",\"count\":\"\"}]}");
        Activity main = main();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MainCustomDialog && ShadowDialog.getLatestDialog().isShowing());

        // the ad links nowhere: the tap opens nothing and the pop-up stays until it is closed
        while (shadowOf(main).getNextStartedActivity() != null) ;
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.imageView45));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
