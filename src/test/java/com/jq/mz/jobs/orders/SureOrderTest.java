/*
 * Builds the confirm-order screen from an intent holding a parsed order and checks the shown
 * address and total. It then submits and checks the fields the submit request carries. With no
 * WeChat app, the order is left unpaid and the unpaid tab of my orders opens. PayRulesTest and
 * OrderFailuresTest reuse `ORDER` and `confirm`, editing `ORDER` with string replaces, so the
 * exact substrings they replace must stay in it.
 */
package com.jq.mz.jobs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jq.mz.R;
import com.jq.mz.activities.MyOrderActivity_;
import com.jq.mz.activities.SureOrderActivity_;
import com.jq.mz.network.models.responses.PayOrderInfoResponse;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The confirm screen sums the order, submits it and WeChat pay never reports paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SureOrderTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * One product at 50 × 2 makes the 100 totalProductAmount. The only pay entry is the default,
     * WeChat with payId 2.
     */
    static final String ORDER = "{\"Rows\":{\"totalProductAmount\":\"100\",\"preferentialAmount\":\"10\",\"freight\":\"8\","
            + "\"integral\":0,\"coinNum\":0,\"platformSubsidyAmount\":\"\",\"shopwnerEquityStr\":\"\",\"shopwnerEquityAmount\":\"0\","
            + "\"addressMap\":{\"addressId\":\"55\",\"recipientName\":\"Li Lei\",\"recipientPhone\":\"13900000000\","
            + "\"recipientAddressFullName\":\"1 Main Road\"},"
            + "\"payMapList\":[{\"payId\":\"2\",\"seType\":\"1\",\"defaultPay\":true,\"payName\":\"WeChat\",\"money\":0,\"minimum\":0}],"
            + "\"productMapList\":[{\"isInvalidProduct\":\"0\",\"productId\":\"P1\",\"productName\":\"Green tea\",\"salePrice\":50,"
            + "\"quantity\":2,\"freightTemplateId\":\"1\",\"freightType\":\"1\",\"freightName\":\"Free\"}]}}";

    static Intent confirm(String order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SureOrderActivity_.class);
        // The extra keys and the formType "102" must match what the confirm screen reads.
        intent.putExtra("formType", "102");
        // Gson parses the JSON into the response model, which travels as an intent extra.
        intent.putExtra("orderDetail", new Gson().fromJson(order, PayOrderInfoResponse.class));
        // The "90" passed here differs from the "98" the submit sends, so the submitted amount is
        // the screen's own sum including freight.
        intent.putExtra("payAmount", "90");
        intent.putExtra("shopCardIds", "11,12");
        return intent;
    }

    @Test
    public void submitAndWechatPayLeavesOrderUnpaid() throws Exception {
        TestUser.login("7", "tok");
        SureOrderActivity_ screen = Robolectric.buildActivity(SureOrderActivity_.class, confirm(ORDER)).setup().get();
        assertEquals("Li Lei", ((TextView) screen.findViewById(R.id.txtName)).getText().toString());
        TextView total = screen.findViewById(R.id.mPayBottomView).findViewById(R.id.textView31);
        assertEquals(98.0, Screen.money(total), 0.001); // 100 - 10 + 8

        servers.reply("api/y/submitOrderPayment20170811", "{\"isHasStock\":true,\"orderPaySuccess\":\"0\",\"combineOrderId\":\"C1\","
                + "\"appid\":\"wx1\",\"prepayid\":\"pp\"}");
        Screen.tap(screen.findViewById(R.id.mPayBottomView).findViewById(R.id.textView32));
        String body = Screen.awaitBody(servers, "api/y/submitOrderPayment20170811");
        assertTrue(body, body.contains("\"payAmount\":\"98\"") && body.contains("\"addressId\":\"55\"")
                && body.contains("\"shopCardIds\":\"11,12\"") && body.contains("\"payId\":\"2\""));

        // no WeChat app here: the order is left unpaid and the unpaid tab of my orders opens
        Intent next = Screen.started(screen, MyOrderActivity_.class);
        assertEquals(1, next.getIntExtra("curturnPage", -1));
    }
}
