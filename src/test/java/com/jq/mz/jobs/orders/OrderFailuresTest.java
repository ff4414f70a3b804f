/*
 * Each test answers one request with a refusal carrying a returnCode and a message, then checks
 * how the screen reacts. A refused receipt leaves the order list on its tab. An ordinary refused
 * submit lets the buyer submit again, while returnCode 4005 raises a dialog that closes the
 * confirm screen. A refused detail closes itself, and a refused cart shows its empty row. Helpers
 * from MyOrderTest, SureOrderTest and PayRulesTest build the screens and perform the taps.
 */
package com.jq.mz.jobs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jq.mz.R;
import com.jq.mz.activities.MyOrderActivity_;
import com.jq.mz.activities.OrderDetailActivity_;
import com.jq.mz.activities.ShoppingcarActivity_;
import com.jq.mz.activities.SureOrderActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.MyAlertDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** What the user sees when the shop refuses an order action. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class OrderFailuresTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * A non-success returnCode with a message that the list and confirm screens are expected to
     * toast.
     */
    static final String REFUSED = "{\"returnCode\":\"4004\",\"returnMsg\":\"Not allowed now\"}";

    @Before
    public void signIn() {
        TestUser.login("7", "tok");
    }

    @Test
    public void refusedReceiptKeepsTheOrderList() throws Exception {
        servers.reply("api/y/getOrderDtlList20180611", "{\"dataList\":[" + MyOrderTest.order("2", "2", "on the way", "receiptMark", 0) + "]}");
        servers.json("api/y/confirmReceiptOrderById", REFUSED);
        MyOrderActivity_ screen = MyOrderTest.open(0);
        RecyclerView list = MyOrderTest.allList(screen);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        // txtSureGetgoods is the confirm-receipt button, shown because the order's receiptMark
        // flag is set.
        MyOrderTest.confirm(Screen.row(list, 0).findViewById(R.id.txtSureGetgoods));
        Wait.until(() -> Screen.toasted("操作失败") && Screen.toasted("Not allowed now"));
        // The pager stays on tab 0, whereas an accepted receipt would move it to tab 4.
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void changedPricesSendTheBuyerBackToTheCart() throws Exception {
        // The screen makes no request during setup, so the refusal reply only needs to be in place
        // before the first submit.
        SureOrderActivity_ screen = Robolectric.buildActivity(SureOrderActivity_.class, SureOrderTest.confirm(SureOrderTest.ORDER)).setup().get();
        servers.json("api/y/submitOrderPayment20170811", REFUSED);
        PayRulesTest.submit(screen);
        Wait.until(() -> Screen.count(servers, "api/y/submitOrderPayment20170811") == 1 && Screen.toasted("Not allowed now"));
        // an ordinary refusal lets the buyer submit again
        Wait.until(() -> "提交订单".equals(Screen.text(screen.getWindow().getDecorView(), R.id.textView32)));

        Wait.nextSecond();
        // Code 4005 is answered with the price-changed dialog rather than a toast, even with an
        // empty message.
        servers.json("api/y/submitOrderPayment20170811", "{\"returnCode\":\"4005\",\"returnMsg\":\"\"}");
        PayRulesTest.submit(screen);
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MyAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        MyAlertDialog dialog = (MyAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您购买的商品价格发生变化，请返回购物车~", dialog.txtContent.getText().toString());
        Screen.tap(dialog.relaSure);
        // Tapping sure on the price-changed dialog finishes the confirm screen, sending the buyer
        // back.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownOrderClosesItsDetail() throws Exception {
        servers.json("api/y/getOrderDtlInfoList20170720", REFUSED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity_.class)
                .putExtra("statu", "2").putExtra("combineOrderId", "C2").putExtra("subOrderId", "S2");
        OrderDetailActivity_ detail = Robolectric.buildActivity(OrderDetailActivity_.class, intent).setup().get();
        // The refused detail request makes the activity finish itself.
        Wait.until(detail::isFinishing);
    }

    @Test
    public void cartThatFailsToLoadShowsEmpty() throws Exception {
        servers.json("api/y/getShoppingCart", REFUSED);
        ShoppingcarActivity_ cart = Robolectric.buildActivity(ShoppingcarActivity_.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.mRecycleView);
        // Counting the cart request first ensures the single row comes from the refused answer and
        // not from the state before loading.
        Wait.until(() -> Screen.count(servers, "api/y/getShoppingCart") == 1 && list.getAdapter().getItemCount() == 1);
        assertTrue(Screen.row(list, 0).findViewById(R.id.txtGoshopping) != null); // the empty-cart row
        // The bottom bar, rl_bottom, is hidden while the cart shows empty.
        assertEquals(android.view.View.GONE, cart.findViewById(R.id.rl_bottom).getVisibility());
    }
}
