/*
 * Covers a logged-in member's presell deposit orders: how each order shows its deposit, deduction
 * and balance, cancelling an order, the empty page, and a later page whose request fails. open()
 * logs in as m1, builds the activity and waits for the first rows, so each test sets its list
 * reply before calling it. ORDERS holds two orders in different states. The cancel test narrows
 * the reply to one order before confirming, so the reload after the cancel yields one row. The
 * paging test swaps the reply between drags to fail page 1 once and then serve it.
 */
package com.jq.mz.jobs.promo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.PresellActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.widget.dialog.MyAlertDialog;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Presell: the member's deposit orders with deposit, deduction and balance; cancelling one. */
@RunWith(RobolectricTestRunner.class)
public class PresellTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * D001 awaits its deposit and has a cancel button; D002 has its deposit paid and a due date
     * for its balance. The balance string 168.50 must show as 168.5.
     */
    private static final String ORDERS = "[{\"subDepositOrderCode\":\"D001\",\"combineDepositOrderId\":\"c1\",\"titleStr\":\"待付定金\",\"productName\":\"预售羽绒服\",\"quantity\":2,"
            + "\"salePrice\":\"299\",\"deposit\":\"50.5\",\"deductAmount\":\"80\",\"endPayment\":\"168.50\",\"cancelButton\":true},"
            + "{\"subDepositOrderCode\":\"D002\",\"combineDepositOrderId\":\"c2\",\"titleStr\":\"待付尾款\",\"productName\":\"预售电视\",\"quantity\":1,"
            + "\"salePrice\":\"1999\",\"deposit\":\"100\",\"deductAmount\":\"200\",\"endPayment\":\"1799\",\"cancelButton\":false,\"endPaymentDateStr\":\"11月11日前付尾款\"}]";

    /**
     * Login comes before the activity is built so the first list request already carries memberId
     * m1.
     */
    private RecyclerView open() {
        TestUser.login("m1", "t1");
        Activity activity = Robolectric.buildActivity(PresellActivity_.class).setup().get();
        RecyclerView list = ((AutoLoadMoreRecyclerView) activity.findViewById(R.id.mRecyclerView)).getRecycleView();
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void depositOrdersShowDepositAndBalance() throws Exception {
        servers.reply("api/y/getSubDepositOrderList", ORDERS);
        RecyclerView list = open();
        // Two rows and no extra footer entry.
        assertEquals(2, list.getAdapter().getItemCount());
        // The price breakdown and the summary are each one text view; 50.5 keeps its decimal while
        // 168.50 loses its trailing zero.
        List<String> unpaid = Screen.texts(Screen.row(list, 0));
        assertTrue(unpaid.toString(), unpaid.containsAll(java.util.Arrays.asList("D001", "待付定金", "预售羽绒服", "x2",
                "预售价¥299 定金¥50.5 抵用¥80 尾款¥168.5", "共2件商品 定金待支付:¥50.5 尾款待支付¥168.5")));
        List<String> paid = Screen.texts(Screen.row(list, 1));
        assertTrue(paid.toString(), paid.containsAll(java.util.Arrays.asList("D002", "共1件商品 定金已支付:¥100 尾款待支付¥1799", "11月11日前付尾款")));
        String body = Screen.body(servers, "getSubDepositOrderList");
        // The first request sends page 0 as a number, not a string, with the member id.
        assertTrue(body, body.contains("\"page\":0") && body.contains("\"memberId\":\"m1\""));
    }

    @Test
    public void cancellingAnOrderReloadsTheList() throws Exception {
        servers.reply("api/y/getSubDepositOrderList", ORDERS);
        servers.reply("api/y/updateSubDepositOrder", "\"\"");
        RecyclerView list = open();
        // Row 0 is read first so its view holder can be found for the tap below.
        Screen.row(list, 0);
        Screen.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtCancelOrder));
        MyAlertDialog dialog = (MyAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否取消订单？", dialog.txtContent.getText().toString());
        // Cut just before the first },{ and closed with }], the reply keeps D001 only, so the
        // reload after the cancel gives one row.
        servers.reply("api/y/getSubDepositOrderList", ORDERS.substring(0, ORDERS.indexOf("},{")) + "}]");
        Screen.tap(dialog.relaSure);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        String body = Screen.body(servers, "updateSubDepositOrder");
        // The cancel names the order by its combineDepositOrderId c1, not its code, together with
        // the member.
        assertTrue(body, body.contains("\"c1\"") && body.contains("\"m1\""));
    }

    @Test
    public void noOrdersShowsTheEmptyPage() throws Exception {
        servers.reply("api/y/getSubDepositOrderList", "[]");
        TestUser.login("m1", "t1");
        Activity activity = Robolectric.buildActivity(PresellActivity_.class).setup().get();
        Wait.until(() -> activity.findViewById(R.id.textView191) != null);
        assertEquals("您当前还没有预售定金订单", ((TextView) activity.findViewById(R.id.textView191)).getText().toString());
    }

    @Test
    public void aLaterPageThatFailsKeepsTheOrdersShown() throws Exception {
        // Ten orders, D100 to D109, make a full first page in this test, so dragging to the end
        // asks for page 1.
        StringBuilder page = new StringBuilder("[");
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append("{\"subDepositOrderCode\":\"D10").append(i).append("\",\"titleStr\":\"待付定金\",\"productName\":\"预售羽绒服\",\"quantity\":1,"
                    + "\"salePrice\":\"299\",\"deposit\":\"50\",\"deductAmount\":\"80\",\"endPayment\":\"169\",\"cancelButton\":false}");
        }
        servers.reply("api/y/getSubDepositOrderList", page.append("]").toString());
        RecyclerView list = open();
        // From here the list request answers with returnCode 9999 and no orders.
        servers.json("api/y/getSubDepositOrderList", "{\"returnCode\":\"9999\",\"returnMsg\":\"\"}");
        Wait.nextSecond();
        // Drags up to ten times, stopping once the second list request is recorded.
        for (int drags = 0; drags < 10 && Screen.count(servers, "getSubDepositOrderList") < 2; drags++) {
            Screen.drag(list, 0, -600);
        }
        assertTrue(Screen.body(servers, "getSubDepositOrderList").contains("\"page\":1"));
        Wait.millis(500);
        // The failed page leaves the ten rows and the list in view, and the empty page is not
        // shown over them.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(list.isShown());
        Activity activity = (Activity) list.getContext();
        assertTrue(activity.findViewById(R.id.textView191) == null || !activity.findViewById(R.id.textView191).isShown());

        // the failed page is asked for again, not skipped
        servers.reply("api/y/getSubDepositOrderList", ORDERS);
        Wait.nextSecond();
        // The third request asks for page 1 again; its two orders join the ten rows, giving 12.
        for (int drags = 0; drags < 10 && Screen.count(servers, "getSubDepositOrderList") < 3; drags++) {
            Screen.drag(list, 0, -600);
        }
        assertTrue(Screen.body(servers, "getSubDepositOrderList").contains("\"page\":1"));
        Wait.until(() -> list.getAdapter().getItemCount() == 12);
    }
}
