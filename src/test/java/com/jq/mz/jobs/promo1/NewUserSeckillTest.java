/*
 * Drives the new-user seckill screen under Robolectric: it registers replies for the ad and
 * item-list requests, builds the activity, then reads the rows of the lists inside its view pager.
 * Every item comes from item(), whose begin and end are Unix seconds offset from one shared now,
 * so an item's state (open, sold out, upcoming with countdown or start time, ended) follows only
 * from those offsets and its stock. Replies are set before the activity is built because the
 * screen loads as soon as setup() runs. Each test waits for the adapter count before reading any
 * row.
 */
package com.jq.mz.jobs.promo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jq.mz.R;
import com.jq.mz.activities.NewUserSeckillActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** New-user seckill: the running and the coming page, each item's state from its times (in seconds). */
@RunWith(RobolectricTestRunner.class)
public class NewUserSeckillTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * Seconds, not milliseconds, because the item JSON carries its times in seconds; it is read
     * once so every item's currentTime agrees with the begin and end computed from it.
     */
    private final long now = System.currentTimeMillis() / 1000;

    /**
     * The name doubles as product id. stock is sent as a string, and "0" makes the row show sold
     * out; begin and end are absolute seconds, e.g. now - 60 and now + 3600 give an item that
     * started a minute ago and runs another hour.
     */
    private String item(String name, long begin, long end, String stock) {
        return "{\"productId\":\"" + name + "\",\"productName\":\"" + name + "\",\"salePrice\":1.5,\"tagPrice\":30,\"stock\":\"" + stock
                + "\",\"currentTime\":\"" + now + "\",\"beginTime\":\"" + begin + "\",\"endTime\":\"" + end + "\"}";
    }

    /**
     * Finds the list by index among the pager's child views; the tests use 0 for the running page
     * and, after selecting it, 1 for the coming page.
     */
    private RecyclerView list(Activity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return pager.getChildAt(page).findViewById(R.id.mAutoLoadRecycler);
    }

    @Test
    public void runningPageListsItsItems() throws Exception {
        servers.reply("api/n/getAdInfos", "{\"data\":[]}");
        // Both items are running; the second has stock "0", so its row must read 已抢光 instead of
        // the buy button.
        servers.reply("api/n/getNewUserSeckillTimeList", "[" + item("新人毛巾", now - 60, now + 3600, "5") + "," + item("新人水杯", now - 60, now + 3600, "0") + "]");
        Activity activity = Robolectric.buildActivity(NewUserSeckillActivity_.class).setup().get();
        RecyclerView list = list(activity, 0);
        // Three entries: the two items plus the footer that the last test calls the no-more
        // footer.
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        List<String> open = Screen.texts(Screen.row(list, 0));
        assertTrue(open.toString(), open.containsAll(Arrays.asList("新人毛巾", "¥1.5", "30", "马上抢购")));
        List<String> soldOut = Screen.texts(Screen.row(list, 1));
        assertTrue(soldOut.toString(), soldOut.containsAll(Arrays.asList("新人水杯", "已抢光")));
        // The running page's list request must carry reqType 1 and page 0.
        String body = Screen.body(servers, "getNewUserSeckillTimeList");
        assertTrue(body, body.contains("\"reqType\":\"1\"") && body.contains("\"currentPage\":\"0\""));

        // 规则 shows the rules picture in a window its own size; a tap on the picture closes it
        Screen.tap(activity.getWindow().getDecorView(), "规则");
        // The rules window is taken as the most recently shown dialog; its picture must be exactly
        // as wide as that window.
        Dialog rules = ShadowDialog.getLatestDialog();
        View picture = rules.findViewById(R.id.myImageView);
        assertEquals(picture.getWidth(), rules.getWindow().getDecorView().getWidth());
        Screen.tap(picture);
        assertFalse(rules.isShowing());
    }

    @Test
    public void comingPageCountsDownOnlyTheLastThreeMinutes() throws Exception {
        servers.reply("api/n/getAdInfos", "{\"data\":[]}");
        // 近 starts in 120 seconds, inside the last three minutes, so it counts down; 远 starts in
        // an hour, so it shows its start time instead.
        servers.reply("api/n/getNewUserSeckillTimeList", "[" + item("近", now + 120, now + 3600, "5") + "," + item("远", now + 3600, now + 7200, "5") + "]");
        Activity activity = Robolectric.buildActivity(NewUserSeckillActivity_.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView list = list(activity, 1);
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        List<String> near = Screen.texts(Screen.row(list, 0));
        // With 120 seconds left the countdown reads 02:00, or 01:xx once a tick has passed, so the
        // pattern accepts either minute digit.
        assertTrue(near.toString(), near.contains("即将开抢") && near.stream().anyMatch(t -> t.matches("开抢倒计时:  0[12]:\\d\\d")));
        // Built the same way the row must show it: (now + 3600) seconds times 1000 as a Date,
        // formatted in the China locale.
        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date((now + 3600) * 1000));
        List<String> far = Screen.texts(Screen.row(list, 1));
        assertTrue(far.toString(), far.containsAll(Arrays.asList("远", "即将开抢", "开抢时间:  " + start)));
        // Turning to page 1 must send a list request with reqType 2.
        assertTrue(Screen.sent(servers, "getNewUserSeckillTimeList", "\"reqType\":\"2\""));
    }

    @Test
    public void endedItemLeavesTheList() throws Exception {
        servers.reply("api/n/getAdInfos", "{\"data\":[]}");
        // 短 ends two seconds after now, so it drops out while the test waits.
        servers.reply("api/n/getNewUserSeckillTimeList", "[" + item("长", now - 60, now + 3600, "5") + "," + item("短", now - 60, now + 2, "5") + "]");
        Activity activity = Robolectric.buildActivity(NewUserSeckillActivity_.class).setup().get();
        RecyclerView list = list(activity, 0);
        // Both items plus the footer, before the short one ends.
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(Screen.texts(Screen.row(list, 1)).contains("短"));
        Wait.until(() -> list.getAdapter().getItemCount() == 2); // the long item and the no-more footer
        assertTrue(Screen.texts(Screen.row(list, 0)).contains("长"));
    }
}
