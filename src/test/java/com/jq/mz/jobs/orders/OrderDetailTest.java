/*
 * Opens an order's detail from an intent carrying its status, combined order id and sub-order id,
 * then waits for the detail reply to fill the screen. The logistics button starts the logistics
 * activity, which is built from the captured intent and checked against its own reply. The second
 * test makes the order unpaid and opens the pay-type dialog. The amount shown follows the chosen
 * entry's money, is sent with the payment, and is shown again when the dialog is reopened.
 */
package com.jq.mz.jobs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.LogisticsDetailActivity_;
import com.jq.mz.activities.OrderDetailActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An order's detail and its logistics. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class OrderDetailTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * The reply is a bare one-element array, not a dataList wrapper. seeLogisticsButton shows the
     * logistics button, and the single tractInfo station appears on the detail screen.
     */
    static final String DETAIL = "[{\"subOrderId\":\"S2\",\"combineOrderId\":\"C2\",\"subOrderCode\":\"NO2\",\"subOrderStatus\":\"2\","
            + "\"subOrderStatusName\":\"on the way\",\"receiverName\":\"Li Lei\",\"receiverPhone\":\"13900000000\","
            + "\"receiverAddress\":\"1 Main Road\",\"freight\":\"8\",\"discount\":\"5\",\"payAmount\":\"53\",\"currentTime\":\"0\","
            + "\"unpaidEndTime\":\"0\",\"unpaidTimeType\":\"1\",\"seeLogisticsButton\":true,\"expressId\":\"E1\",\"expressNo\":\"SF100\","
            + "\"tractInfo\":[{\"acceptStation\":\"Left the depot\",\"acceptTime\":\"10:00\"}],"
            + "\"data\":[{\"isExist\":\"0\",\"productName\":\"Green tea\",\"quantity\":\"2\",\"salePrice\":\"25\",\"skuPic\":\"\"}]}]";

    @Test
    public void detailThenLogistics() throws Exception {
        TestUser.login("7", "tok");
        servers.reply("api/y/getOrderDtlInfoList20170720", DETAIL);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity_.class)
                .putExtra("statu", "2").putExtra("combineOrderId", "C2").putExtra("subOrderId", "S2");
        OrderDetailActivity_ detail = Robolectric.buildActivity(OrderDetailActivity_.class, intent).setup().get();
        TextView code = detail.findViewById(R.id.textView116);
        // The detail arrives asynchronously. The order code showing NO2 marks that the reply has
        // been applied.
        Wait.until(() -> "NO2".equals(code.getText().toString()));
        assertTrue(Screen.awaitBody(servers, "api/y/getOrderDtlInfoList20170720").contains("S2"));
        assertEquals("on the way", Screen.text(detail.getWindow().getDecorView(), R.id.textView115));
        assertTrue(Screen.text(detail.getWindow().getDecorView(), R.id.txtName).startsWith("Li Lei"));
        // payAmount "53" is read back from the screen as 53.0.
        assertEquals(53.0, Screen.money(detail.findViewById(R.id.textView124)), 0.001);
        assertEquals("Left the depot", Screen.text(detail.getWindow().getDecorView(), R.id.textView117));

        Screen.tap(detail.getWindow().getDecorView(), "查看物流");
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LogisticsDetailActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("S2", next.getStringExtra("subOrderId"));

        // The reply is set before the activity is built, because the activity asks for express
        // info during setup.
        servers.reply("api/y/getExpressInfoBySubOrderId", "{\"dataList\":[{\"expressCompany\":\"SF Express\",\"expressNo\":\"SF100\","
                + "\"productName\":\"Green tea\",\"quantity\":\"2\",\"tractInfo\":[{\"acceptStation\":\"Signed\",\"acceptTime\":\"12:00\"},"
                + "{\"acceptStation\":\"Left the depot\",\"acceptTime\":\"10:00\"}]}]}");
        LogisticsDetailActivity_ logistics = Robolectric.buildActivity(LogisticsDetailActivity_.class, next).setup().get();
        TextView company = logistics.findViewById(R.id.textView141);
        Wait.until(() -> "SF Express".equals(company.getText().toString()));
        assertTrue(Screen.awaitBody(servers, "api/y/getExpressInfoBySubOrderId").contains("\"subOrderId\":\"S2\""));
        // A quantity of "2" is shown as "x2". The next line expects two rows, one for each
        // tractInfo entry.
        assertEquals("x2", Screen.text(logistics.getWindow().getDecorView(), R.id.tv_num));
        assertEquals(2, ((RecyclerView) logistics.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theChosenPayTypeKeepsItsOwnMoney() throws Exception {
        TestUser.login("7", "tok");
        // Status 0 with unpaidEndTime 900000, ahead of currentTime 0, makes the order unpaid and
        // still payable, so the pay button shows.
        servers.reply("api/y/getOrderDtlInfoList20170720", DETAIL.replace("\"subOrderStatus\":\"2\"", "\"subOrderStatus\":\"0\"")
                .replace("\"unpaidEndTime\":\"0\"", "\"unpaidEndTime\":\"900000\""));
        // Both entries share payId 2 and differ by seType. The default entry's money is 0 and the
        // second's is 5.
        servers.reply("api/y/getPayType", "[{\"payId\":\"2\",\"seType\":\"1\",\"defaultPay\":true,\"money\":0,\"payName\":\"微信支付\"},"
                + "{\"payId\":\"2\",\"seType\":\"2\",\"defaultPay\":false,\"money\":5,\"payName\":\"微信立减\"}]");
        servers.reply("api/y/submitAfterPayment", "{\"appid\":\"wx1\",\"prepayid\":\"pp\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity_.class)
                .putExtra("statu", "0").putExtra("combineOrderId", "C2").putExtra("subOrderId", "S2");
        OrderDetailActivity_ detail = Robolectric.buildActivity(OrderDetailActivity_.class, intent).setup().get();
        TextView pay = detail.findViewById(R.id.textView133);
        TextView name = detail.findViewById(R.id.txtName);
        Wait.until(() -> name.getText().toString().startsWith("Li Lei") && pay.isShown()); // the detail is in
        Screen.tap(pay);
        // With the default entry chosen, the dialog shows the full 53.0.
        TextView amount = (TextView) Screen.dialogWithText("¥53.0");
        // the second WeChat entry takes 5 off
        Screen.tap(amount.getRootView(), "微信立减");
        // Choosing the second entry takes its money off: 53 - 5 = 48.0.
        assertEquals("¥48.0", amount.getText().toString());
        // Tapping tv_cancel sends the payment, and the request carries the chosen entry's money as
        // paymentPreferentialAmount.
        Screen.tap(amount.getRootView().findViewById(R.id.tv_cancel));
        assertTrue(Screen.awaitBody(servers, "api/y/submitAfterPayment").contains("\"paymentPreferentialAmount\":5.0"));

        // paying again offers the same amount for the same choice
        Wait.until(() -> pay.isShown());
        Screen.tap(pay);
        // Reopening the dialog must show 48.0 again, so the chosen entry and its money survive the
        // first payment attempt.
        Screen.dialogWithText("¥48.0");
    }
}
