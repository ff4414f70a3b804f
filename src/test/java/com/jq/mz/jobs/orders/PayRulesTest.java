/*
 * Covers the checks the confirm screen makes before submitting and what happens once payment
 * starts without a pay result. `confirm` builds the screen from SureOrderTest's intent and
 * `submit` taps the submit text in the pay bar; OrderFailuresTest reuses both. Alipay with no
 * answer waits and then opens the unpaid tab. WeChat without its app shows a toast and leaves the
 * list on its tab. A missing default pay type or a zero total blocks the submit with a dialog. A
 * pay type chosen for one order is not carried over to the next.
 */
package com.jq.mz.jobs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jq.mz.R;
import com.jq.mz.activities.MyOrderActivity_;
import com.jq.mz.activities.SureOrderActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.MyAlertDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Paying never reports paid here; the confirm screen refuses to submit without a pay type or an amount. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class PayRulesTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Before
    public void signIn() {
        TestUser.login("7", "tok");
    }

    static SureOrderActivity_ confirm(String order) {
        return Robolectric.buildActivity(SureOrderActivity_.class, SureOrderTest.confirm(order)).setup().get();
    }

    static void submit(SureOrderActivity_ screen) {
        Screen.tap(screen.findViewById(R.id.mPayBottomView).findViewById(R.id.textView32));
    }

    @Test
    public void alipayWithoutAnAnswerEndsUnpaid() throws Exception {
        // Switching payId from 2 to 1 selects Alipay, which the submit body then carries.
        SureOrderActivity_ screen = confirm(SureOrderTest.ORDER.replace("\"payId\":\"2\"", "\"payId\":\"1\""));
        servers.reply("api/y/submitOrderPayment20170811", "{\"isHasStock\":true,\"orderPaySuccess\":\"0\",\"orderStr\":\"\"}");
        submit(screen);
        assertTrue(Screen.awaitBody(servers, "api/y/submitOrderPayment20170811").contains("\"payId\":\"1\""));
        // no pay result comes back: once the 15 s wait is over, the unpaid tab of my orders opens
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyOrderActivity_.class.getName(), next.getComponent().getClassName());
        // Page 1 is the unpaid tab, and no "paid" toast is shown.
        assertEquals(1, next.getIntExtra("curturnPage", -1));
        assertFalse(Screen.toasted("支付成功"));
    }

    @Test
    public void submitNeedsAPayTypeAndAnAmount() throws Exception {
        // Without a default entry no pay type is selected, and submit shows the "choose a pay
        // method" dialog.
        SureOrderActivity_ noType = confirm(SureOrderTest.ORDER.replace("\"defaultPay\":true", "\"defaultPay\":false"));
        submit(noType);
        assertEquals("未选择支付方式，请选择支付方式", ((MyAlertDialog) ShadowDialog.getLatestDialog()).txtContent.getText().toString());

        // A discount of 108 gives 100 - 108 + 8 = 0 as the total, and a zero total is refused with
        // the "amount abnormal" dialog.
        SureOrderActivity_ free = confirm(SureOrderTest.ORDER.replace("\"preferentialAmount\":\"10\"", "\"preferentialAmount\":\"108\""));
        assertEquals(0.0, Screen.money(free.findViewById(R.id.mPayBottomView).findViewById(R.id.textView31)), 0.001);
        submit(free);
        assertEquals("结算金额异常无法进行结算", ((MyAlertDialog) ShadowDialog.getLatestDialog()).txtContent.getText().toString());
        // Neither refused submit reached the server.
        assertEquals(0, Screen.count(servers, "api/y/submitOrderPayment20170811"));
    }

    @Test
    public void payingFromMyOrdersWithWechatStaysUnpaid() throws Exception {
        // 600000 remaining keeps the order from being cancelled while it is paid.
        servers.reply("api/y/getOrderDtlList20180611", "{\"dataList\":[" + MyOrderTest.order("0", "0", "unpaid", "", 600000) + "]}");
        servers.reply("api/y/getPayType", "[{\"payId\":\"2\",\"seType\":\"1\",\"defaultPay\":true,\"money\":0}]");
        servers.reply("api/y/submitAfterPayment", "{\"appid\":\"wx1\",\"prepayid\":\"pp\"}");
        MyOrderActivity_ screen = MyOrderTest.open(0);
        RecyclerView list = MyOrderTest.allList(screen);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        Screen.tap(Screen.row(list, 0).findViewById(R.id.txtUnPay));
        // The pay-type request carries the order's combined order id, C0.
        assertTrue(Screen.awaitBody(servers, "api/y/getPayType").contains("C0"));
        TextView amount = (TextView) Screen.dialogWithText("¥30.0");
        Screen.tap(amount.getRootView().findViewById(R.id.tv_cancel));
        assertTrue(Screen.awaitBody(servers, "api/y/submitAfterPayment").contains("C0"));
        // With no WeChat app the screen toasts its not-installed message and stays on tab 0.
        Wait.until(() -> Screen.toasted(screen.getString(R.string.wechat_is_not_installed)));
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
        assertFalse(Screen.toasted("支付成功"));
    }

    @Test
    public void aPayTypeChosenForOneOrderIsNotSentForTheNext() throws Exception {
        servers.reply("api/y/getOrderDtlList20180611", "{\"dataList\":[" + MyOrderTest.order("0", "0", "unpaid", "", 600000) + ","
                + MyOrderTest.order("1", "0", "unpaid", "", 600000) + "]}");
        servers.reply("api/y/getPayType", "[{\"payId\":\"2\",\"seType\":\"1\",\"defaultPay\":true,\"money\":0}]");
        servers.reply("api/y/submitAfterPayment", "{\"appid\":\"wx1\",\"prepayid\":\"pp\"}");
        MyOrderActivity_ screen = MyOrderTest.open(0);
        RecyclerView list = MyOrderTest.allList(screen);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        Screen.tap(Screen.row(list, 0).findViewById(R.id.txtUnPay));
        TextView amount = (TextView) Screen.dialogWithText("¥30.0");
        Screen.tap(amount.getRootView().findViewById(R.id.tv_cancel));
        assertTrue(Screen.awaitBody(servers, "api/y/submitAfterPayment").contains("C0"));
        Wait.until(() -> Screen.toasted(screen.getString(R.string.wechat_is_not_installed)));

        // the next order's pay types have no default: nothing is chosen, so nothing is sent
        servers.reply("api/y/getPayType", "[{\"payId\":\"2\",\"seType\":\"1\",\"defaultPay\":false,\"money\":0}]");
        Screen.tap(Screen.row(list, 1).findViewById(R.id.txtUnPay));
        // Waits for the second order's pay types to arrive before looking for its dialog.
        Wait.until(() -> Screen.count(servers, "api/y/getPayType") == 2);
        amount = (TextView) Screen.dialogWithText("¥30.0");
        Screen.tap(amount.getRootView().findViewById(R.id.tv_cancel));
        Wait.until(() -> Screen.toasted("请选择支付方式"));
        // Only the first order's payment was sent. With no default, the second tap shows a toast
        // and sends nothing.
        assertEquals(1, Screen.count(servers, "api/y/submitAfterPayment"));
    }
}
