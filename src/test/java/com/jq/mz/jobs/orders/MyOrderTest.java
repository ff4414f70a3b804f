/*
 * Exercises the order list activity, whose pager holds one tab per order status, against order
 * lists built by `order`. `open` starts the activity on a chosen tab through the curturnPage
 * extra, and `allList` finds the all-orders list. `confirm` taps an action and then the sure
 * button of the alert dialog that action raises. The tests check the request each action sends,
 * where the pager moves afterwards, and that an unpaid order past its time is cancelled once per
 * listing tab even though the lists redraw every second.
 */
package com.jq.mz.jobs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jq.mz.R;
import com.jq.mz.activities.MyOrderActivity_;
import com.jq.mz.fragments.MyOrderAllFragment;
import com.jq.mz.fragments.UnpaidFragment;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.MyAlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My orders by status; an expired unpaid order is cancelled, others reminded, received, deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MyOrderTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * Builds one sub-order as JSON. currentTime is 1000000 and unpaidEndTime is 1000000 + left, so
     * `left` is the time remaining in the same unit: left 1000 gives an end of 1001000, while left
     * -5000 gives 995000, already past. A non-empty flag is added as that field set to true, which
     * the list uses to show an action button. The single item's combineOrderId, "C" + id, is the
     * id that cancel and pay requests send.
     */
    static String order(String id, String status, String name, String flag, long left) {
        return "{\"subOrderId\":\"S" + id + "\",\"subOrderCode\":\"NO" + id + "\",\"subOrderStatus\":\"" + status + "\","
                + "\"subOrderStatusName\":\"" + name + "\",\"payAmount\":\"30\",\"productNum\":\"1\",\"unpaidTimeType\":\"1\","
                + "\"currentTime\":\"1000000\",\"unpaidBeginTime\":\"900000\",\"unpaidEndTime\":\"" + (1000000 + left) + "\","
                + (flag.isEmpty() ? "" : "\"" + flag + "\":true,")
                + "\"data\":[{\"combineOrderId\":\"C" + id + "\",\"subOrderId\":\"S" + id + "\",\"productName\":\"Tea " + id + "\",\"quantity\":1}]}";
    }

    /**
     * Four orders with statuses 0 to 3, each carrying the flag that shows its own action: none,
     * remind delivery, confirm receipt and delete.
     */
    static final String ORDERS = "{\"dataList\":[" + order("0", "0", "unpaid", "", 1000) + ","
            + order("1", "1", "waiting delivery", "remindDeliveryButton", 0) + ","
            + order("2", "2", "on the way", "receiptMark", 0) + ","
            + order("3", "3", "done", "delButton", 0) + "]}";

    static MyOrderActivity_ open(int page) {
        // The "curturnPage" key must be spelled as the activity reads it: 0 is the all-orders tab
        // and 1 is the unpaid tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity_.class).putExtra("curturnPage", page);
        return Robolectric.buildActivity(MyOrderActivity_.class, intent).setup().get();
    }

    static RecyclerView allList(MyOrderActivity_ screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderAllFragment) {
                // Assumes the tab's view has been created, which holds after setup().
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no all-orders tab");
    }

    static void confirm(View button) {
        Screen.tap(button);
        // Assumes the latest dialog is a MyAlertDialog. Any other dialog makes the cast throw, and
        // the test then fails.
        Screen.tap(((MyAlertDialog) ShadowDialog.getLatestDialog()).relaSure);
    }

    @Test
    public void ordersByStatusAndTheirActions() throws Exception {
        TestUser.login("7", "tok");
        servers.reply("api/y/getOrderDtlList20180611", ORDERS);
        servers.reply("api/y/cancelOrderById", "\"\"");
        MyOrderActivity_ screen = open(0);
        RecyclerView list = allList(screen);
        Wait.until(() -> list.getAdapter().getItemCount() == 4);
        // Row 2 is order "2", so its product name and status name come from that order's fields.
        assertEquals("Tea 2", Screen.text(Screen.row(list, 2), R.id.textView105));
        assertEquals("on the way", Screen.text(Screen.row(list, 2), R.id.textView104));

        // the unpaid order's last second ran out: it is cancelled by its combined order id
        String cancel = Screen.awaitBody(servers, "api/y/cancelOrderById");
        // The cancel request names the combined order id as skuId, with a fixed reason text as
        // itemId.
        assertTrue(cancel, cancel.contains("\"skuId\":\"C0\",\"itemId\":\"超时未支付\""));

        servers.reply("api/y/addRemindDelivery", "true");
        // Row 1 is the order whose remindDeliveryButton flag is set.
        confirm(Screen.withText(Screen.row(list, 1), "提醒发货"));
        assertTrue(Screen.awaitBody(servers, "api/y/addRemindDelivery").contains("\"subOrderId\":\"S1\""));
        Wait.until(() -> Screen.toasted("已提醒商家发货"));

        servers.reply("api/y/confirmReceiptOrderById", "\"\"");
        confirm(Screen.withText(Screen.row(list, 2), "确认收货"));
        assertTrue(Screen.awaitBody(servers, "api/y/confirmReceiptOrderById").contains("\"subOrderId\":\"S2\""));
        ViewPager pager = screen.findViewById(R.id.pager);
        // A confirmed receipt moves the pager to tab 4.
        Wait.until(() -> pager.getCurrentItem() == 4); // on to the comment tab

        servers.reply("api/y/deleteOrderById", "\"\"");
        Screen.tap(screen.getWindow().getDecorView(), "全部"); // back to all orders
        // The same RecyclerView is reused after switching back. Row 3 carries the delete flag.
        confirm(Screen.withText(Screen.row(list, 3), "删除订单"));
        assertTrue(Screen.awaitBody(servers, "api/y/deleteOrderById").contains("\"subOrderId\":\"S3\""));
    }

    @Test
    public void theUnpaidTabCancelsAnOrderPastItsTimeOnceAndPaysNoEmptyOrder() throws Exception {
        TestUser.login("7", "tok");
        // The greedy pattern matches from the first "[{" to the last "}]", so the whole item array
        // becomes "[]" and the order has no combined order id. Its 600000 remaining keeps it from
        // being cancelled.
        String empty = order("5", "0", "unpaid", "", 600000).replaceFirst("\\[\\{.*\\}\\]", "[]");
        servers.reply("api/y/getOrderDtlList20180611", "{\"dataList\":[" + order("0", "0", "unpaid", "", -5000) + "," + empty + "]}");
        servers.reply("api/y/cancelOrderById", "\"\"");
        // Opens on the unpaid tab. The all-orders tab also loads, which is why two cancels are
        // counted further down.
        MyOrderActivity_ screen = open(1);
        RecyclerView list = null;
        // The loop keeps the last UnpaidFragment found. If none exists, `list` stays null and the
        // wait below fails.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof UnpaidFragment) {
                list = f.getView().findViewById(R.id.recycler_view);
            }
        }
        RecyclerView unpaid = list;
        Wait.until(() -> unpaid.getAdapter().getItemCount() == 2);
        // the order that opens already past its time is cancelled, and only once, as the list redraws each second
        assertTrue(Screen.awaitBody(servers, "api/y/cancelOrderById").contains("\"skuId\":\"C0\""));
        // Once cancelled, the order's pay button, textView111, is hidden.
        assertEquals(View.GONE, Screen.row(unpaid, 0).findViewById(R.id.textView111).getVisibility());
        // Two more redraw seconds pass, so a repeated cancel from the per-second refresh would
        // push the count above two.
        Wait.nextSecond();
        Wait.nextSecond();
        // the all-orders tab loads too and lists the same order: each list asks once
        assertEquals(2, Screen.count(servers, "api/y/cancelOrderById"));
        // an order without goods has no order id to pay with: its pay button does nothing
        Screen.tap(Screen.row(unpaid, 1).findViewById(R.id.textView111));
        Wait.nextSecond();
        // The pay-type request is never sent for the order without goods.
        assertEquals(0, Screen.count(servers, "api/y/getPayType"));
    }

    @Test
    public void theAllTabCancelsAnOrderPastItsTimeOnce() throws Exception {
        TestUser.login("7", "tok");
        servers.reply("api/y/getOrderDtlList20180611", "{\"dataList\":[" + order("0", "0", "unpaid", "", -5000) + "]}");
        servers.reply("api/y/cancelOrderById", "\"\"");
        RecyclerView list = allList(open(0));
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        // an order that opens already past its time is cancelled and loses its pay button; the list redraws each second
        assertTrue(Screen.awaitBody(servers, "api/y/cancelOrderById").contains("\"skuId\":\"C0\""));
        // In the all-orders list, the cancelled order's txtUnPay pay button is hidden.
        assertEquals(View.GONE, Screen.row(list, 0).findViewById(R.id.txtUnPay).getVisibility());
        Wait.nextSecond();
        Wait.nextSecond();
        // the cancel reloads the unpaid tab, which lists the same order: each list asks once
        assertEquals(2, Screen.count(servers, "api/y/cancelOrderById"));
    }
}
