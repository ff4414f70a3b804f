package com.jq.mz.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.MainActivity_;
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
        assertEquals(3, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());

        View mine = main.getWindow().getDecorView();
        Wait.until(() -> mine.findViewById(R.id.tv_nick) != null && "小敏".equals(Screen.text(mine, R.id.tv_nick)));
        assertEquals("黄金会员", Screen.text(mine, R.id.tv_grade));
        assertEquals("3", Screen.text(mine, R.id.tv_coupon_num));
        assertEquals("120", Screen.text(mine, R.id.tv_integral_num));
        assertEquals("5", Screen.text(mine, R.id.tv_collect_num));
        assertEquals("8", Screen.text(mine, R.id.tv_visible_num));

        // order counts as badges: none for 0, "99+" past 99
        RecyclerView list = main.findViewById(R.id.dynamicRecycView);
        View[] orders = new View[1];
        Wait.until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            orders[0] = list.getChildAt(0);
            return orders[0] != null && "2".equals(Screen.text(orders[0].findViewById(R.id.itemIconTextView1), R.id.txtCicle));
        });
        assertEquals(View.GONE, orders[0].findViewById(R.id.itemIconTextView2).findViewById(R.id.txtCicle).getVisibility());
        assertEquals("1", Screen.text(orders[0].findViewById(R.id.itemIconTextView3), R.id.txtCicle));
        assertEquals("99+", Screen.text(orders[0].findViewById(R.id.itemIconTextView5), R.id.txtCicle));
        // the seven fixed services plus "my live" for a member who may broadcast
        assertEquals(8, ((RecyclerView) orders[0].findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(Screen.sent(servers, "getUserOrderCount", "t-m36"));
    }
}
