/*
 * Checks the collected-goods list. It loads fifteen goods for the logged-in member and shows them,
 * and a left swipe followed by the menu entry removes the first one through the server and from
 * the list. goodsList finds the list by walking the activity's fragments to RemindSaleFragment and
 * then to its child SingleGoodsFragment.
 */
package com.jq.mz.jobs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.CollectActivity_;
import com.jq.mz.fragments.RemindSaleFragment;
import com.jq.mz.fragments.SingleGoodsFragment;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My collected goods, and taking one out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class CollectTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * One collected record. Only id and name vary; the prices and discount are fixed strings.
     */
    static String goods(String id, String name) {
        return "{\"productId\":\"" + id + "\",\"productName\":\"" + name + "\",\"salePrice\":\"12\",\"tagPrice\":\"20\",\"discount\":\"0.6\"}";
    }

    @Test
    public void collectedGoodsAndUncollect() throws Exception {
        TestUser.login("7", "tok");
        StringBuilder page = new StringBuilder(goods("P1", "Green tea"));
        // P1 plus P2 to P15 gives 15 records.
        for (int i = 2; i <= 15; i++) {
            page.append(',').append(goods("P" + i, "Tea " + i));
        }
        // a full screen of goods, so the list does not ask for a next page
        servers.reply("api/y/getRemindSaleRecordList", "{\"currentTime\":\"0\",\"arrayData\":[" + page + "]}");
        CollectActivity_ screen = Robolectric.buildActivity(CollectActivity_.class).setup().get();
        RecyclerView list = goodsList(screen);
        Wait.until(() -> list.getAdapter().getItemCount() == 15);
        // Row 1 is the second record, so the list starts with the first record and has no row
        // ahead of it.
        assertEquals("Tea 2", Screen.text(Screen.row(list, 1), R.id.textView220));
        // The member id comes from the login above.
        assertTrue(Screen.awaitBody(servers, "api/y/getRemindSaleRecordList").contains("\"memberId\":\"7\""));

        servers.reply("api/y/deleteRemindSale", "\"\"");
        // a finger swipes the first line left to open its menu
        Screen.drag(Screen.row(list, 0), -300, 0);
        // The menu entry is found by its text.
        Screen.tap(Screen.row(list, 0), "取消收藏");
        String body = Screen.awaitBody(servers, "api/y/deleteRemindSale");
        assertTrue(body, body.contains("\"P1\""));
        // The removed record leaves the list: 15 becomes 14.
        Wait.until(() -> list.getAdapter().getItemCount() == 14);
        Wait.until(() -> Screen.toasted("已取消收藏"));
    }

    /**
     * Finds the first SingleGoodsFragment under the first RemindSaleFragment. When none is found
     * it throws AssertionError, so the test fails with that message.
     */
    static RecyclerView goodsList(CollectActivity_ screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof RemindSaleFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof SingleGoodsFragment) {
                        return page.getView().findViewById(R.id.mRecycleView);
                    }
                }
            }
        }
        throw new AssertionError("no goods tab");
    }
}
