/*
 * Checks the single explosion screen: a category reply becomes two pager tabs, and the first tab's
 * list shows best sellers whose label and time left come from stock and from begin, end and
 * current times in milliseconds. open() sets both replies, waits for the pager's shown page,
 * checks the two tab names and returns that page's inner list. item() gives every product the same
 * prices and takes only its stock and times.
 */
package com.jq.mz.jobs.promo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jq.mz.R;
import com.jq.mz.activities.SingleExplosionNewActivity_;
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

/** Single explosion: best sellers per category, each with its state and time left. */
@RunWith(RobolectricTestRunner.class)
public class SingleExplosionTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * Milliseconds, shared by every item as its currentTime.
     */
    private final long now = System.currentTimeMillis();

    private String item(String name, long begin, long end, int stock) {
        return "{\"productId\":\"" + name + "\",\"productName\":\"" + name + "\",\"salePrice\":\"49\",\"tagPrice\":\"129\",\"stockSum\":" + stock
                + ",\"currentTime\":" + now + ",\"beginTime\":" + begin + ",\"endTime\":" + end + "}";
    }

    private RecyclerView open(String items) throws Exception {
        servers.reply("api/n/getFourCategories", "[{\"id\":\"c1\",\"name\":\"女装爆款\",\"adCatalog\":\"ad1\"},{\"id\":\"c2\",\"name\":\"男装爆款\",\"adCatalog\":\"ad2\"}]");
        servers.reply("api/n/getSingleNewExplosionActivityList", "[" + items + "]");
        Activity activity = Robolectric.buildActivity(SingleExplosionNewActivity_.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        Wait.until(() -> pager.getAdapter() != null && Screen.page(pager) != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(Screen.texts(activity.findViewById(R.id.mSlidingTabLayout)).containsAll(Arrays.asList("女装爆款", "男装爆款")));
        // The shown page is the first category's, 女装爆款, so its list is the one requested with c1.
        return ((AutoLoadMoreRecyclerView) Screen.page(pager).findViewById(R.id.mAutoLoadRecycler)).getRecycleView();
    }

    @Test
    public void firstCategoryListsItsBestSellers() throws Exception {
        // Ends in 3,723,000 ms, 1 h 2 min 3 s, so the row reads 还剩01时02分, or 01分 once time has
        // passed.
        RecyclerView list = open(item("纯棉T恤", now - 60_000, now + 3_723_000, 5));
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        String body = Screen.body(servers, "getSingleNewExplosionActivityList");
        // The request carries the first category's id c1, type 2 and page 0.
        assertTrue(body, body.contains("\"productTypeIdOne\":\"c1\"") && body.contains("\"type\":\"2\"") && body.contains("\"currentPage\":\"0\""));
        List<String> row = Screen.texts(Screen.row(list, 0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("纯棉T恤", "¥49", "129", "去抢购")));
        assertTrue(row.toString(), row.stream().anyMatch(t -> t.matches("还剩01时0[12]分\\d\\d秒")));
    }

    @Test
    public void stateFollowsStockAndTime() throws Exception {
        // Four cases: stock 0 is sold out; two days and five seconds left show 还剩2天; ended a
        // minute ago shows 已结束; six seconds left count down in seconds.
        RecyclerView list = open(item("售罄款", now - 60_000, now + 3_600_000, 0) + "," + item("长期款", now - 60_000, now + 2 * 86_400_000L + 5_000, 5)
                + "," + item("结束款", now - 7_200_000, now - 60_000, 5) + "," + item("倒计时款", now - 60_000, now + 6_000, 5));
        Wait.until(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(Screen.texts(Screen.row(list, 0)).contains("已售罄"));
        assertTrue(Screen.texts(Screen.row(list, 1)).containsAll(Arrays.asList("去抢购", "还剩2天")));
        assertTrue(Screen.texts(Screen.row(list, 2)).contains("已结束"));
        // the shown time runs down with the clock until the sale ends
        assertTrue(Screen.texts(Screen.row(list, 3)).stream().anyMatch(t -> t.matches("还剩00时00分0[1-6]秒")));
        // Within about six seconds the same row turns to 已结束.
        Wait.until(() -> Screen.texts(Screen.row(list, 3)).contains("已结束"));
    }
}
