package com.jq.mz.jobs.promo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.RemindSaleActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The member's saved reminders (goods first, then shops) and cancelling one. */
@RunWith(RobolectricTestRunner.class)
public class RemindSaleTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void savedGoodsAreListedAndCancellingOneRemovesIt() throws Exception {
        TestUser.login("23", "tk");
        StringBuilder goods = new StringBuilder();
        // Builds four goods with ids 701 to 704 and names 围巾1 to 围巾4. The comma goes before every
        // item but the first, so the array stays valid JSON.
        for (int i = 1; i <= 4; i++) {
            goods.append(i > 1 ? "," : "").append("{\"productId\":\"70").append(i).append("\",\"productName\":\"围巾").append(i)
                    .append("\",\"salePrice\":\"89\",\"tagPrice\":\"199\",\"discount\":\"0.45\",\"mchtId\":\"m3\",\"shopName\":\"暖冬小店\"}");
        }
        servers.reply("api/y/getRemindSaleRecordList", "{\"arrayData\":[" + goods + "]}");
        // deleteRemindSale answers with an empty JSON string. The toast and the removed row are
        // what the test checks after it.
        servers.reply("api/y/deleteRemindSale", "\"\"");
        Activity activity = Robolectric.buildActivity(RemindSaleActivity_.class).setup().get();

        View screen = activity.getWindow().getDecorView();
        Wait.until(() -> Screen.texts(screen).contains("围巾1"));
        assertTrue(Screen.texts(screen).containsAll(java.util.Arrays.asList("¥89", "¥199")));
        // The first load must ask for remindType 2 and page 0 for member 23.
        assertTrue(Screen.sent(servers, "getRemindSaleRecordList", "\"memberId\":\"23\",\"remindType\":\"2\",\"currentPage\":\"0\""));

        // a finger swipes the first row left to show its 取消收藏 menu
        Screen.drag(Screen.withText(screen, "围巾1"), -150, 0);
        Screen.tap(screen, "取消收藏");
        Wait.until(() -> "已取消收藏".equals(Screen.toast()));
        // remindId 701 is the productId of the first row, which is the row that was dragged.
        assertTrue(Screen.body(servers, "deleteRemindSale").contains("\"memberId\":\"23\",\"remindId\":\"701\",\"type\":\"2\""));
        Wait.until(() -> !Screen.texts(screen).contains("围巾1"));
        assertTrue(Screen.texts(screen).contains("围巾2"));

        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(2).select();
        Wait.until(() -> Screen.texts(screen).contains("暖冬小店"));
        // Tab index 2 must load the shop reminders, asked as remindType 3, whose rows show the
        // shop name 暖冬小店.
        assertTrue(Screen.sent(servers, "getRemindSaleRecordList", "\"remindType\":\"3\""));
    }

    @Test
    public void aSavedGoodShowsItsDiscount() throws Exception {
        TestUser.login("23", "tk");
        servers.reply("api/y/getRemindSaleRecordList", "{\"arrayData\":[{\"productId\":\"701\",\"productName\":\"围巾1\",\"salePrice\":\"89\",\"tagPrice\":\"199\",\"discount\":\"0.45\",\"mchtId\":\"m3\",\"shopName\":\"暖冬小店\"}]}");
        View screen = Robolectric.buildActivity(RemindSaleActivity_.class).setup().get().getWindow().getDecorView();
        Wait.until(() -> Screen.texts(screen).contains("围巾1"));
        // discount 0.45 is expected on screen as 4.5折, which is ten times the fraction.
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains("4.5折"));
    }

    @Test
    public void turningTheScreenLoadsTheRemindersOnceMore() throws Exception {
        TestUser.login("23", "tk");
        servers.reply("api/y/getRemindSaleRecordList", "{\"arrayData\":[{\"productId\":\"701\",\"productName\":\"围巾1\",\"salePrice\":\"89\",\"tagPrice\":\"199\",\"discount\":\"0.45\",\"mchtId\":\"m3\",\"shopName\":\"暖冬小店\"}]}");
        ActivityController<RemindSaleActivity_> controller = Robolectric.buildActivity(RemindSaleActivity_.class).setup();
        Wait.until(() -> Screen.texts(controller.get().getWindow().getDecorView()).contains("围巾1"));
        Wait.millis(1500); // every list of the screen has asked
        // asked counts the list requests of the first creation, for example 3 if three lists
        // loaded.
        int asked = Screen.count(servers, "getRemindSaleRecordList");
        // the screen turns: the system restores the shown list, and no second copy is stacked over it
        controller.recreate();
        View screen = controller.get().getWindow().getDecorView();
        // After recreate, every list must ask once more and no more. With asked = 3, the count
        // must reach 6 and still be 6 after the further 1.5 s wait.
        Wait.until(() -> Screen.count(servers, "getRemindSaleRecordList") >= 2 * asked);
        Wait.until(() -> Screen.texts(screen).contains("围巾1"));
        Wait.millis(1500);
        assertEquals(2 * asked, Screen.count(servers, "getRemindSaleRecordList"));
    }
}
