/*
 * Drives the deposit order confirmation the way the product detail opens it. open() logs in a test
 * member and passes a DepositResponse built by Gson, plus quantity and SKU extras, into
 * DepositSureOrderActivity_. Each test then ticks the agreement and taps submit in some order. It
 * checks the fields shown, the toasts for missing choices, the submitDepositOrderPayment body, and
 * how the screen reacts to a WeChat prepay answer, an empty answer and a price-changed error.
 */
package com.jq.mz.jobs.promo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jq.mz.R;
import com.jq.mz.activities.DepositSureOrderActivity;
import com.jq.mz.activities.DepositSureOrderActivity_;
import com.jq.mz.activities.PresellActivity_;
import com.jq.mz.network.models.responses.DepositResponse;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Presell: confirming a deposit order, as the product detail opens it with the deposit info. */
@RunWith(RobolectricTestRunner.class)
public class DepositOrderTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * WeChat (payId 2) is marked defaultPay and Alipay (payId 1) is not. Replacing "true" with
     * "false" leaves no method preselected.
     */
    private static final String PAY_TYPES = "[{\"payId\":\"2\",\"seType\":\"1\",\"payName\":\"微信\",\"defaultPay\":true},{\"payId\":\"1\",\"seType\":\"1\",\"payName\":\"支付宝\"}]";

    private DepositSureOrderActivity open() {
        return open(PAY_TYPES);
    }

    /**
     * The login comes first because the submit body must carry memberId m1. The deposit is parsed
     * from JSON into DepositResponse and sent as an extra, alongside quantity 2 and productItemId
     * sku3, which also appear in the submit body.
     */
    private DepositSureOrderActivity open(String payTypes) {
        TestUser.login("m1", "t1");
        DepositResponse deposit = new Gson().fromJson("{\"productId\":\"p9\",\"quantity\":\"2\",\"stageOne\":\"阶段1：付定金\",\"stageTwo\":\"阶段2：付尾款\","
                + "\"productName\":\"预售羽绒服\",\"productPropdesc\":\"黑色 XL\",\"salePrice\":\"299\",\"deposit\":\"50.5\",\"payTailMoneyDate\":\"11月11日付尾款\","
                + "\"payMapList\":" + payTypes + "}", DepositResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositSureOrderActivity_.class)
                .putExtra("depositResponse", deposit).putExtra("quantity", "2").putExtra("productItemId", "sku3");
        return Robolectric.buildActivity(DepositSureOrderActivity_.class, intent).setup().get();
    }

    @Test
    public void payDepositWithWechatEndsUnpaid() throws Exception {
        DepositSureOrderActivity activity = open();
        View screen = activity.getWindow().getDecorView();
        // The screen shows the product name, x followed by the quantity, the sale price and
        // deposit with ¥ in front, and the stage-one text.
        assertEquals("预售羽绒服", Screen.text(screen, R.id.textView51));
        assertEquals("x2", Screen.text(screen, R.id.textView56));
        assertEquals("¥299", Screen.text(screen, R.id.textView58));
        assertEquals("阶段1：付定金", Screen.text(screen, R.id.tv_step_one));
        assertEquals("¥50.5", Screen.text(screen, R.id.textView31));

        // A WeChat prepay answer is scripted, then the agreement is ticked before submit so both
        // checks pass.
        servers.reply("api/y/submitDepositOrderPayment", "{\"appid\":\"wx1\",\"partnerid\":\"pp\",\"prepayid\":\"pre1\"}");
        Screen.tap(activity.findViewById(R.id.img_selectXieyi));
        Screen.tap(activity.findViewById(R.id.textView32));
        // The activity finishes after the payment attempt. The paying dialog is still among the
        // shown dialogs, so its width can be checked afterwards.
        Wait.until(activity::isFinishing);
        // while paying, the 正在支付... box is as wide as its words
        TextView paying = Screen.withText(ShadowDialog.getShownDialogs().get(0).getWindow().getDecorView(), "正在支付...");
        assertEquals(paying.getWidth(), paying.getRootView().getWidth());
        String body = Screen.body(servers, "submitDepositOrderPayment");
        assertTrue(body, body.contains("\"memberId\":\"m1\"") && body.contains("\"productId\":\"p9\"") && body.contains("\"totalQuantity\":\"2\"")
                && body.contains("\"payId\":\"2\"") && body.contains("\"productItemId\":\"sku3\"") && body.contains("\"remarks\":\"\""));
        // WeChat is not installed here: the order is left unpaid and the presell orders open
        assertEquals("您还没有安装微信", Screen.toast());
        // With the order left unpaid, the next started activity is the presell order list.
        assertEquals(PresellActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitNeedsPayTypeThenAgreement() throws Exception {
        // With no default, submit first asks for a pay method; tapping row 1 chooses Alipay. It
        // then asks for the agreement, and no request has been sent yet.
        DepositSureOrderActivity activity = open(PAY_TYPES.replace("true", "false"));
        Screen.tap(activity.findViewById(R.id.textView32));
        assertEquals("请选择支付方式", Screen.toast());
        RecyclerView payTypes = activity.findViewById(R.id.recycle_paytype);
        Wait.until(() -> payTypes.findViewHolderForAdapterPosition(1) != null);
        Screen.tap(payTypes.findViewHolderForAdapterPosition(1).itemView);
        Screen.tap(activity.findViewById(R.id.textView32));
        assertEquals("请先阅读并同意定金不退预售协议", Screen.toast());
        assertEquals(0, Screen.count(servers, "submitDepositOrderPayment"));

        // {} carries no Alipay order data, which leads to the 数据异常 toast and the closed paying
        // dialog below.
        servers.reply("api/y/submitDepositOrderPayment", "{}");
        Screen.tap(activity.findViewById(R.id.img_selectXieyi));
        Screen.tap(activity.findViewById(R.id.textView32));
        Wait.until(() -> Screen.count(servers, "submitDepositOrderPayment") > 0);
        assertTrue(Screen.body(servers, "submitDepositOrderPayment").contains("\"payId\":\"1\""));
        // the answer carries no Alipay order: the paying box closes and the user is told
        Wait.until(() -> Screen.toasted("数据异常"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void changedPriceClosesTheOrder() throws Exception {
        // returnCode 4005 brings up a MyAlertDialog with the price-changed message. The activity
        // stays open until the dialog's confirm is tapped, then finishes.
        servers.json("api/y/submitDepositOrderPayment", "{\"returnCode\":\"4005\",\"returnMsg\":\"价格变化\"}");
        DepositSureOrderActivity activity = open();
        Screen.tap(activity.findViewById(R.id.img_selectXieyi));
        Screen.tap(activity.findViewById(R.id.textView32));
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MyAlertDialog);
        MyAlertDialog dialog = (MyAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您购买的商品价格发生变化~", dialog.txtContent.getText().toString());
        assertFalse(activity.isFinishing());
        Screen.tap(dialog.relaSure);
        assertTrue(activity.isFinishing());
    }
}
