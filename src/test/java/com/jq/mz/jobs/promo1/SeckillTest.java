/*
 * Exercises the seckill screen: a tab reply lists time slots, the selected slot's product list is
 * fetched, and each slot page shows a countdown and a state drawn from its begin, end and current
 * times in milliseconds. open() registers the tab and list replies, builds the activity and waits
 * until the shown page lists 秒杀毛衣. page, shownPage and countdown look up the pager's shown page
 * afresh on each call, so a wait that polls them sees the latest state. Other tests change replies
 * mid-test to make a slot end, drive the tab adapter alone through a proxy listener, open a brand
 * group's sale and check the empty view.
 */
package com.jq.mz.jobs.promo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jq.mz.R;
import com.jq.mz.activities.SeckillActivity_;
import com.jq.mz.adapters.SeckillTimeTabAdapter;
import com.jq.mz.interfaces.SeckillListener;
import com.jq.mz.models.SeckillTimeTab;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Seckill: time slots from the server, the selected slot's products, countdown and state by time. */
@RunWith(RobolectricTestRunner.class)
public class SeckillTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * Milliseconds here, unlike the seconds of the new-user items; read once so every slot shares
     * one currentTime.
     */
    private final long now = System.currentTimeMillis();

    /**
     * type fills both type and resourceType and names the tab 场次 plus type; beginTimeStr is the
     * raw begin number, so a tab can be found and tapped by that text.
     */
    private String slot(boolean selected, long begin, long end, String type) {
        return "{\"selected\":" + selected + ",\"beginTime\":" + begin + ",\"endTime\":" + end + ",\"currentTime\":" + now
                + ",\"beginTimeStr\":\"" + begin + "\",\"type\":\"" + type + "\",\"resourceType\":\"" + type + "\",\"content\":\"场次" + type + "\"}";
    }

    /**
     * The list reply is the same whichever slot asks, so tests tell slots apart by the beginTime
     * in the request.
     */
    private Activity open(String running, String upcoming) throws Exception {
        servers.reply("api/n/getNewSeckillTimeTab", "{\"topPic\":[],\"data\":[" + running + "," + upcoming + "]}");
        servers.reply("api/n/getNewSeckillTimeList", "[{\"brandGroupList\":[],\"productInfoList\":[{\"productId\":\"7\",\"productName\":\"秒杀毛衣\","
                + "\"salePrice\":9.5,\"tagPrice\":59,\"stock\":\"10\",\"alreadyRobQuantity\":\"已抢30件\",\"limitButQuantity\":\"限购1件\"}]}]");
        Activity activity = Robolectric.buildActivity(SeckillActivity_.class).setup().get();
        Wait.until(() -> shownPage(activity).contains("秒杀毛衣"));
        return activity;
    }

    /** The texts of the slot page that the pager shows. */
    static List<String> shownPage(Activity activity) {
        // An empty list means the pager has no pages yet, so waits can poll this before the tab
        // reply arrives.
        View page = page(activity);
        return page == null ? Arrays.asList() : Screen.texts(page);
    }

    static View page(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager); // it has no pages until the time slots come
        return pager.getAdapter() == null ? null : Screen.page(pager);
    }

    /** The shown countdown in seconds. */
    static int countdown(Activity activity) {
        // Hours, minutes and seconds are read from three fields and summed; 01, 02 and 03 give
        // 3600 + 120 + 3 = 3723.
        View page = page(activity);
        int h = Integer.parseInt(((TextView) page.findViewById(R.id.txtHour)).getText().toString());
        int m = Integer.parseInt(((TextView) page.findViewById(R.id.txtMinute)).getText().toString());
        return h * 3600 + m * 60 + Integer.parseInt(((TextView) page.findViewById(R.id.txtSecond)).getText().toString());
    }

    private String listRequest() {
        return Screen.body(servers, "getNewSeckillTimeList");
    }

    @Test
    public void runningSlotListsItsProducts() throws Exception {
        // Slot 1 began an hour ago and ends in 3,723,000 ms, which is 1 h 2 min 3 s, so its
        // countdown starts at 3723 or just under.
        long begin = now - 3_600_000;
        Activity activity = open(slot(true, begin, now + 3_723_000, "1"), slot(false, now + 7_200_000, now + 10_800_000, "2"));
        List<String> shown = shownPage(activity);
        // The list request carries the selected slot's beginTime.
        assertTrue(listRequest(), listRequest().contains("\"beginTime\":" + begin));
        // The tab label is the raw begin number and is searched for on the whole screen, not on
        // the page.
        assertTrue(shown.toString(), Screen.texts(activity.getWindow().getDecorView()).contains(String.valueOf(begin)));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("场次1", "距结束", "¥9.5", "59", "已抢30件", "马上抢")));
        int left = countdown(activity);
        // Up to 23 seconds may pass between building the slot and this read.
        assertTrue(String.valueOf(left), left > 3700 && left <= 3723);
        // the countdown runs down once a second
        Wait.until(() -> countdown(activity) < left);
    }

    @Test
    public void upcomingSlotWaitsForItsStart() throws Exception {
        long begin = now + 7_200_000;
        // The selected slot 2 begins in 7,200,000 ms, two hours away, so it counts down from at
        // most 7200 to its start and offers no buy button.
        Activity activity = open(slot(false, now - 3_600_000, now + 3_600_000, "1"), slot(true, begin, now + 10_800_000, "2"));
        List<String> shown = shownPage(activity);
        assertTrue(listRequest(), listRequest().contains("\"beginTime\":" + begin));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("场次2", "距开抢", "即将开抢", "限购1件")));
        assertFalse(shown.contains("马上抢"));
        int left = countdown(activity);
        assertTrue(String.valueOf(left), left > 7180 && left <= 7200);
    }

    @Test
    public void whenASlotEndsTheShiftedPagesListTheirNewSlots() throws Exception {
        long beginB = now + 3_600_000;
        // Slot 1 ends four seconds from now, so the tabs must be fetched again while the test
        // runs.
        Activity activity = open(slot(true, now - 3_600_000, now + 4_000, "1"), slot(false, beginB, now + 7_200_000, "2"));
        // The upcoming slot gets a different product so its page can be told from the running one.
        servers.reply("api/n/getNewSeckillTimeList", "[{\"brandGroupList\":[],\"productInfoList\":[{\"productId\":\"8\",\"productName\":\"预告围巾\","
                + "\"salePrice\":19,\"tagPrice\":69,\"stock\":\"10\"}]}]");
        // The upcoming tab is tapped by its label, the raw begin time, which fetches that slot's
        // goods.
        Screen.tap(activity.getWindow().getDecorView(), String.valueOf(beginB));
        Wait.until(() -> shownPage(activity).contains("预告围巾"));
        // the running slot ends: the next fetch brings the upcoming slot first and a new one after it
        servers.reply("api/n/getNewSeckillTimeTab", "{\"topPic\":[],\"data\":[" + slot(false, beginB, now + 7_200_000, "2") + ","
                + slot(false, now + 7_200_000, now + 10_800_000, "2") + "]}");
        // The second tab fetch is the one made after slot 1 ends.
        Wait.until(() -> Screen.count(servers, "getNewSeckillTimeTab") == 2);
        // the page now under the upcoming slot's tab lists that slot's goods, not those of the slot that ended
        Wait.until(() -> ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem() == 0 && shownPage(activity).contains("预告围巾"));
        // Nothing of the ended slot's list may remain on that page.
        assertFalse(shownPage(activity).contains("秒杀毛衣"));
    }

    @Test
    public void aTabAfterARemovedOneReportsItsNewPlace() throws Exception {
        // Five one-hour tabs, 10:00 to 14:00, each beginning where the last ends.
        List<SeckillTimeTab> tabs = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            SeckillTimeTab tab = new SeckillTimeTab();
            tab.setBeginTimeStr("1" + i + ":00");
            tab.setBeginTime(now + i * 3_600_000L);
            tab.setEndTime(now + (i + 1) * 3_600_000L);
            tab.setCurrentTime(now);
            tabs.add(tab);
        }
        List<Integer> tapped = new ArrayList<>();
        // A dynamic proxy implements the listener and records the position passed to each
        // tabClickListener call.
        SeckillTimeTabAdapter adapter = new SeckillTimeTabAdapter((SeckillListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SeckillListener.class}, (proxy, method, args) -> method.getName().equals("tabClickListener") && tapped.add((Integer) args[0])));
        // no screen shows this tab strip yet, so it is put in a plain list of its own
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // The data is set before the adapter is attached.
        adapter.setData(tabs);
        list.setAdapter(adapter);
        Wait.until(() -> Screen.texts(list).contains("13:00"));

        // a tab after the removed one reports its new place
        adapter.removePosition(1);
        Wait.millis(500);
        Screen.tap(list, "13:00");
        assertEquals(Arrays.asList(2), tapped);
    }

    @Test
    public void brandGroupWithoutPosterListsItsSale() throws Exception {
        // One running slot whose list has no products, only brand group g1.
        servers.reply("api/n/getNewSeckillTimeTab", "{\"topPic\":[],\"data\":[" + slot(true, now - 3_600_000, now + 3_600_000, "1") + "]}");
        servers.reply("api/n/getNewSeckillTimeList", "[{\"productInfoList\":[],\"brandGroupList\":[{\"brandGroupId\":\"g1\","
                + "\"brandGroupProductInfoList\":[{\"productName\":\"品牌衬衫\",\"salePrice\":\"69\",\"tagPrice\":\"199\"}]}]}]");
        // The brand sale has an empty posterPic; its times are milliseconds sent as strings.
        servers.reply("api/n/getBrandGroupProductList", "{\"brandGroupName\":\"品牌日\",\"posterPic\":\"\",\"currentTime\":\"" + now + "\",\"beginTime\":\""
                + (now - 60_000) + "\",\"endTime\":\"" + (now + 3_600_000) + "\",\"productInfoList\":[{\"productId\":\"9\",\"productName\":\"品牌T恤\",\"salePrice\":39,\"tagPrice\":99,\"stock\":\"5\"}]}");
        Activity activity = Robolectric.buildActivity(SeckillActivity_.class).setup().get();
        Wait.until(() -> shownPage(activity).contains("品牌衬衫"));
        // Tapping the group's top area opens its sale, which is requested by the group id g1.
        Screen.tap(page(activity).findViewById(R.id.relaTop));
        // a sale with no poster still lists its goods under the countdown
        Wait.until(() -> Screen.texts(activity.getWindow().getDecorView()).contains("品牌T恤"));
        assertTrue(Screen.body(servers, "getBrandGroupProductList").contains("g1"));
    }

    @Test
    public void noSlotsShowTheEmptyView() throws Exception {
        servers.reply("api/n/getNewSeckillTimeTab", "{\"topPic\":[],\"data\":[]}");
        Activity activity = Robolectric.buildActivity(SeckillActivity_.class).setup().get();
        // With no slots, the empty view shows and no product list is ever requested.
        View empty = activity.findViewById(R.id.relaEmpty);
        Wait.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, Screen.count(servers, "getNewSeckillTimeList"));
    }
}
