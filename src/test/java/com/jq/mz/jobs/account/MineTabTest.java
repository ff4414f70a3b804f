/*
 * Signs a member in, answers the user-info and order-count requests, opens the main screen and
 * selects its fourth tab. It reads the profile figures, the order badges and the service count
 * from the window's view tree once the tab fragment has filled them. Then it opens five entries by
 * their label. Each page is found by a fragment tag equal to its class name, closed through its
 * back icon, and the test waits for it to be removed before the next one.
 */
package com.jq.mz.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.MainActivity_;
import com.jq.mz.fragments.AddressManageFragment_;
import com.jq.mz.fragments.FootprintFragment_;
import com.jq.mz.fragments.IntegralFragment_;
import com.jq.mz.fragments.RefundFragment_;
import com.jq.mz.fragments.RemindSaleFragment_;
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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MineTabTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void mineTabShowsTheMember() throws Exception {
        TestUser.login("m36", "t-m36", "1");
        servers.reply("api/y/getUserInfo", "{\"nick\":\"小敏\",\"levelName\":\"黄金会员\",\"MemberCounponNum\":\"3\",\"memberintegral\":\"120\","
                + "\"memberRemindCount\":\"5\",\"memberFootprintCount\":\"8\",\"liveBroadcastOpened\":true}");
        servers.reply("api/y/getUserOrderCount", "{\"unpaidCount\":\"2\",\"shipmentPendingCount\":\"0\",\"afterReceivingCount\":\"1\","
                + "\"customerServiceCount\":\"0\",\"unCommentCount\":\"120\"}");
        Activity main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(3).select();
        // Selecting the tab must also move the pager to page 3.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());

        View mine = main.getWindow().getDecorView();
        // Views are looked up from the decor view because they live in the tab's fragment. tv_nick
        // is null until that fragment inflates, hence the null check before the text.
        Wait.until(() -> mine.findViewById(R.id.tv_nick) != null && "小敏".equals(Screen.text(mine, R.id.tv_nick)));
        assertEquals("黄金会员", Screen.text(mine, R.id.tv_grade));
        assertEquals("3", Screen.text(mine, R.id.tv_coupon_num));
        assertEquals("120", Screen.text(mine, R.id.tv_integral_num));
        // memberRemindCount feeds tv_collect_num and memberFootprintCount feeds tv_visible_num.
        assertEquals("5", Screen.text(mine, R.id.tv_collect_num));
        assertEquals("8", Screen.text(mine, R.id.tv_visible_num));

        // order counts as badges: none for 0, "99+" past 99
        RecyclerView list = main.findViewById(R.id.dynamicRecycView);
        // A one-element array lets the lambda hand the found row back, since a lambda cannot
        // assign a local.
        View[] orders = new View[1];
        Wait.until(() -> {
            orders[0] = list.getChildAt(0);
            // Row 0 of the list holds the order badges; unpaidCount "2" showing means the order
            // counts have arrived.
            return orders[0] != null && "2".equals(Screen.text(orders[0].findViewById(R.id.itemIconTextView1), R.id.txtCicle));
        });
        // shipmentPendingCount is "0", so its badge is hidden.
        assertEquals(View.GONE, orders[0].findViewById(R.id.itemIconTextView2).findViewById(R.id.txtCicle).getVisibility());
        assertEquals("1", Screen.text(orders[0].findViewById(R.id.itemIconTextView3), R.id.txtCicle));
        // Only unCommentCount, 120, is over 99 among the counts, so this badge reads "99+".
        assertEquals("99+", Screen.text(orders[0].findViewById(R.id.itemIconTextView5), R.id.txtCicle));
        // the seven fixed services plus "my live" for a member who may broadcast
        assertEquals(8, ((RecyclerView) orders[0].findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Screen.sent checks that the order-count request carried the member's token "t-m36".
        assertTrue(Screen.sent(servers, "getUserOrderCount", "t-m36"));

        // The entries open their pages over the tab, where a finger reaches them: each page's back icon takes a tap and closes it.
        String[][] entries = {{"足迹", FootprintFragment_.class.getName()}, {"收藏", RemindSaleFragment_.class.getName()},
                {"积分", IntegralFragment_.class.getName()}, {"收货地址", AddressManageFragment_.class.getName()},
                {"退款/售后", RefundFragment_.class.getName()}};
        FragmentManager pages = ((FragmentActivity) main).getSupportFragmentManager();
        for (String[] entry : entries) {
            Screen.tap(mine, entry[0]);
            // Both the fragment and its view are awaited, since the view exists only after the
            // fragment has been created.
            Wait.until(() -> pages.findFragmentByTag(entry[1]) != null && pages.findFragmentByTag(entry[1]).getView() != null);
            Screen.tap(pages.findFragmentByTag(entry[1]).getView().findViewById(R.id.ivMenuLeft));
            // The next entry is opened only after this page is gone, so a lookup by tag cannot
            // find a leftover page.
            Wait.until(() -> pages.findFragmentByTag(entry[1]) == null);
        }
    }
}
