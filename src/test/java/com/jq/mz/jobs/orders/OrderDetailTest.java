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

/** Job 40: an order's detail and its logistics. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class OrderDetailTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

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
        Wait.until(() -> "NO2".equals(code.getText().toString()));
        assertTrue(Screen.awaitBody(servers, "api/y/getOrderDtlInfoList20170720").contains("S2"));
        assertEquals("on the way", Screen.text(detail.getWindow().getDecorView(), R.id.textView115));
        assertTrue(Screen.text(detail.getWindow().getDecorView(), R.id.txtName).startsWith("Li Lei"));
        assertEquals(53.0, Screen.money(detail.findViewById(R.id.textView124)), 0.001);
        assertEquals("Left the depot", Screen.text(detail.getWindow().getDecorView(), R.id.textView117));

        Screen.tap(detail.getWindow().getDecorView(), "查看物流");
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LogisticsDetailActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("S2", next.getStringExtra("subOrderId"));

        servers.reply("api/y/getExpressInfoBySubOrderId", "{\"dataList\":[{\"expressCompany\":\"SF Express\",\"expressNo\":\"SF100\","
                + "\"productName\":\"Green tea\",\"quantity\":\"2\",\"tractInfo\":[{\"acceptStation\":\"Signed\",\"acceptTime\":\"12:00\"},"
                + "{\"acceptStation\":\"Left the depot\",\"acceptTime\":\"10:00\"}]}]}");
        LogisticsDetailActivity_ logistics = Robolectric.buildActivity(LogisticsDetailActivity_.class, next).setup().get();
        TextView company = logistics.findViewById(R.id.textView141);
        Wait.until(() -> "SF Express".equals(company.getText().toString()));
        assertTrue(Screen.awaitBody(servers, "api/y/getExpressInfoBySubOrderId").contains("\"subOrderId\":\"S2\""));
        assertEquals("x2", Screen.text(logistics.getWindow().getDecorView(), R.id.tv_num));
        assertEquals(2, ((RecyclerView) logistics.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }
}
