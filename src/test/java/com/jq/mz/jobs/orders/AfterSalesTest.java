/*
 * Exercises the after-sales screens, each built directly by start() from hand-made extras. The
 * flows are a return-and-refund application with type, reason and amount lookups, a repeat refund
 * request, return logistics picked from a filtered courier list, and a platform intervention with
 * its detail, message list and follow-up message. Choice lists appear in dialogs, so pick() waits
 * for the newest showing dialog to hold the wanted row before tapping it; dic() writes the
 * dictionary entries those lists read. Each test registers an answer before the step that asks for
 * it, then reads the sent JSON back to check field names and values.
 */
package com.jq.mz.jobs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jq.mz.R;
import com.jq.mz.activities.AfterServerActivity;
import com.jq.mz.activities.EditRefundActivity;
import com.jq.mz.activities.InterventionDetailActivity_;
import com.jq.mz.activities.LiuYanActivity;
import com.jq.mz.activities.MoreConsultContentActivity_;
import com.jq.mz.activities.PlatformInterventionActivity;
import com.jq.mz.activities.RefundApplyActivity;
import com.jq.mz.network.models.responses.RefundInfoResponse;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** After-sales applications, return logistics, platform intervention and its messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AfterSalesTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Before
    public void signIn() {
        TestUser.login("7", "tok");
    }

    /**
     * setClass rewrites the intent's target, so callers can pass bare extras or a captured intent
     * and the activity named by type is built either way.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Picks a row of the choice list the latest dialog shows, once it shows over any loading box. */
    static void pick(int position) {
        // A one-element array carries the found list out of the lambda, whose captured locals must
        // be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        Wait.until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog that is no longer showing, such as a closed loading box, gives null, so the
            // wait goes on until the choice list's dialog is on top.
            list[0] = dialog.isShowing() ? dialog.findViewById(R.id.mRecycleView) : null;
            // The count must exceed position so that the row to tap exists.
            return list[0] != null && list[0].getAdapter().getItemCount() > position;
        });
        Screen.tap(Screen.row(list[0], position));
    }

    /**
     * value and text are inserted without escaping, so they must hold no quotes or backslashes.
     */
    static String dic(String value, String text) {
        return "{\"statusValue\":\"" + value + "\",\"statusDesc\":\"" + text + "\"}";
    }

    @Test
    public void applyReturnAndRefund() throws Exception {
        // The first dictionary answer fills the type list, and pick(1) picks B, whose text then
        // shows on the type button.
        servers.reply("api/n/getDataDic", "[" + dic("A", "Refund only") + "," + dic("B", "Return and refund") + "]");
        // The amount answer of 40 shows as 40 followed by 元 on the money field.
        servers.reply("api/y/getCustomerServiceAmount", "\"40\"");
        // The extras start the count at 2 with a sale price of 50. The submit body later carries
        // quantity 2 and the amount 40 from the answer, not the sale price.
        AfterServerActivity apply = start(AfterServerActivity.class, new Intent().putExtra("subOrderId", "S2")
                .putExtra("saleprice", "50").putExtra("OrderDtlId", "D1").putExtra("quantity", "2")
                .putExtra("isAddNew", true).putExtra("isAllowMchtModify", "0"));
        Screen.tap(apply.findViewById(R.id.btnType));
        pick(1);
        assertEquals("Return and refund", Screen.text(apply.getWindow().getDecorView(), R.id.btnType));
        TextView money = apply.findViewById(R.id.btnMoney);
        Wait.until(() -> "40元".equals(money.getText().toString()));

        // This answer is registered before the reason tap, so the second dictionary request gets
        // the single reason R1.
        servers.reply("api/n/getDataDic", "[" + dic("R1", "Damaged") + "]");
        Screen.tap(apply.findViewById(R.id.btnBes));
        // Waits for that second request so that pick(0) does not land on the type list.
        Wait.until(() -> Screen.count(servers, "api/n/getDataDic") == 2);
        pick(0);
        ((EditText) apply.findViewById(R.id.btnPhone)).setText("13900000000");
        // the amount for a changed count does not come: the old amount is not sent with that count
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing()); // no earlier amount is on its way
        servers.json("api/y/getCustomerServiceAmount", "{\"returnCode\":\"9999\",\"returnMsg\":\"\"}");
        // The count taken before the edit lets the wait below tell a new amount request from
        // earlier ones.
        int asked = Screen.count(servers, "api/y/getCustomerServiceAmount");
        ((EditText) apply.findViewById(R.id.edtNumber)).setText("1");
        Wait.until(() -> Screen.count(servers, "api/y/getCustomerServiceAmount") > asked && money.getText().length() == 0); // the failure is in
        servers.reply("api/y/addCustomerService", "[]");
        Screen.tap(apply.findViewById(R.id.tv_submit));
        // Waiting for either outcome keeps the next assertion from passing just because the submit
        // has not been handled yet.
        Wait.until(() -> Screen.toasted("金额获取失败，请重试") || Screen.count(servers, "api/y/addCustomerService") > 0);
        assertEquals(0, Screen.count(servers, "api/y/addCustomerService"));
        // submit asked for the amount again: that answer (a failure) is in before the next count
        Wait.until(() -> Screen.count(servers, "api/y/getCustomerServiceAmount") > asked + 1 && !ShadowDialog.getLatestDialog().isShowing());
        // The good amount is registered only after the failure has been served. The count 2 is
        // then typed again, so a fresh request fetches 40.
        servers.reply("api/y/getCustomerServiceAmount", "\"40\"");
        ((EditText) apply.findViewById(R.id.edtNumber)).setText("2");
        // Waiting for the amount and a closed dialog makes sure no amount request is still out
        // when submit is tapped.
        Wait.until(() -> "40元".equals(money.getText().toString()) && !ShadowDialog.getLatestDialog().isShowing());
        Screen.tap(apply.findViewById(R.id.tv_submit));
        String body = Screen.awaitBody(servers, "api/y/addCustomerService");
        assertTrue(body, body.contains("\"subOrderId\":\"S2\",\"orderDtlId\":\"D1\",\"serviceType\":\"B\""));
        assertTrue(body, body.contains("\"reason\":\"R1\",\"quantity\":\"2\",\"amount\":\"40\""));
        Wait.until(apply::isFinishing);
        // The success toast starts with the chosen type's text.
        Wait.until(() -> Screen.toasted("Return and refund申请成功"));
    }

    @Test
    public void refundAgainAndReturnLogistics() throws Exception {
        // Two reasons are offered, and the list later picks A2 at index 1.
        servers.reply("api/n/getDataDic", "[" + dic("A1", "Not wanted") + "," + dic("A2", "Wrong size") + "]");
        RefundApplyActivity refund = start(RefundApplyActivity.class, new Intent().putExtra("saleprice", "50")
                .putExtra("quantity", "1").putExtra("serviceorderid", "SV1").putExtra("telephone", "13900000000")
                .putExtra("subOrderId", "S2").putExtra("OrderDtlId", "D1").putExtra("isAddNew", true));
        // the list copies the reasons the screen holds when it opens: their answer must have come back
        Wait.until(() -> ((List<?>) ReflectionHelpers.getField(refund, "apperList")).size() == 2);
        Screen.tap(refund.findViewById(R.id.btnBes));
        pick(1);
        servers.reply("api/y/addCustomerService", "[]");
        Screen.tap(refund.findViewById(R.id.tv_submit));
        String body = Screen.awaitBody(servers, "api/y/addCustomerService");
        // This screen sends serviceType A and the phone from the telephone extra, and the amount
        // equals the saleprice extra.
        assertTrue(body, body.contains("\"serviceType\":\"A\",\"contactPhone\":\"13900000000\",\"reason\":\"A2\",\"quantity\":\"1\",\"amount\":\"50\""));
        Wait.until(refund::isFinishing);
        assertEquals(10001, shadowOf(refund).getResultCode());

        // the return parcel's company is picked from the list, then the tracking number is sent
        servers.reply("api/n/getExpressNames", "[{\"name\":\"SF Express\"},{\"name\":\"EMS\"}]");
        // Only serviceOrderId is filled, which is the one field the return request is checked for
        // besides the typed ones.
        RefundInfoResponse info = new Gson().fromJson("{\"serviceOrderId\":\"SV1\"}", RefundInfoResponse.class);
        EditRefundActivity edit = start(EditRefundActivity.class, new Intent().putExtra("navTitle", "Return").putExtra("refundInfo", info));
        Screen.awaitBody(servers, "api/n/getExpressNames");
        RecyclerView companies = edit.findViewById(R.id.mExpressRecyclerView);
        // The filter text is set again on every check, until the company list narrows to the
        // single match.
        Wait.until(() -> {
            ((EditText) edit.findViewById(R.id.edtBes)).setText("SF");
            return companies.getAdapter().getItemCount() == 1;
        });
        Screen.tap(Screen.row(companies, 0));
        ((EditText) edit.findViewById(R.id.btnPhone)).setText("SF100");
        servers.reply("api/y/addReturnInformation", "\"\"");
        Screen.tap(edit.findViewById(R.id.tv_submit));
        assertTrue(Screen.awaitBody(servers, "api/y/addReturnInformation").contains(
                "\"serviceOrderId\":\"SV1\",\"memberExpressCompany\":\"SF Express\",\"memberExpressNo\":\"SF100\""));
        Wait.until(edit::isFinishing);
        Wait.until(() -> Screen.toasted("操作成功"));
    }

    @Test
    public void platformInterventionAndMessages() throws Exception {
        servers.reply("api/n/getDataDic", "[" + dic("P1", "Merchant refuses") + "]");
        // This screen takes the service order id under the upper-case key SERVICEORDERID.
        PlatformInterventionActivity ask = start(PlatformInterventionActivity.class, new Intent().putExtra("SERVICEORDERID", "SV1"));
        // the loading box closes when the reasons have come
        Wait.until(() -> Screen.count(servers, "api/n/getDataDic") == 1 && !ShadowDialog.getLatestDialog().isShowing());
        Screen.tap(ask.findViewById(R.id.btnBes));
        pick(0);
        ((EditText) ask.findViewById(R.id.edt_contacts)).setText("Li Lei");
        ((EditText) ask.findViewById(R.id.edt_phone)).setText("13900000000");
        ((EditText) ask.findViewById(R.id.edt_liuyan)).setText("Please help");
        servers.reply("api/y/addInterventionOrder", "\"\"");
        Screen.tap(ask.findViewById(R.id.tv_submit));
        String body = Screen.awaitBody(servers, "api/y/addInterventionOrder");
        // The reason value P1 is sent, not its text, along with the typed contact, phone and
        // message.
        assertTrue(body, body.contains("\"reason\":\"P1\",\"contacts\":\"Li Lei\",\"tel\":\"13900000000\",\"message\":\"Please help\""));
        assertTrue(body, body.contains("\"serviceOrderId\":\"SV1\""));
        Wait.until(ask::isFinishing);

        servers.reply("api/y/getInterventionOrderList", "{\"reasonStr\":\"Merchant refuses\",\"contacts\":\"Li Lei\","
                + "\"tel\":\"13900000000\",\"message\":\"Please help\",\"picList\":[],\"processStatus\":\"2\","
                + "\"interventionDetailButton\":true}");
        // The detail id goes out as interventionOrderId I1, which is checked after the reason text
        // shows.
        InterventionDetailActivity_ detail = start(InterventionDetailActivity_.class, new Intent().putExtra("INTERVENTIONORDERID", "I1"));
        TextView reason = detail.findViewById(R.id.tv_interventiondetail_reson);
        Wait.until(() -> "Merchant refuses".equals(reason.getText().toString()));
        assertTrue(Screen.awaitBody(servers, "api/y/getInterventionOrderList").contains("\"interventionOrderId\":\"I1\""));

        Screen.tap(detail.findViewById(R.id.tv_interventiondetail_morecontent));
        Intent more = shadowOf(detail).getNextStartedActivity();
        // The message list is registered before the screen is built from the captured intent, and
        // its two messages give the two rows awaited.
        servers.reply("api/y/getInterventionDetailMessageList", "{\"msgList\":[{\"message\":\"We are looking\",\"createDate\":\"d\","
                + "\"picList\":[]},{\"message\":\"Please help\",\"createDate\":\"d\",\"picList\":[]}]}");
        MoreConsultContentActivity_ messages = start(MoreConsultContentActivity_.class, more);
        RecyclerView list = messages.findViewById(R.id.mRecyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);

        servers.reply("api/y/addProcessMsg", "\"\"");
        // The message screen is started directly with the intervention id rather than from the
        // detail screen.
        LiuYanActivity leave = start(LiuYanActivity.class, new Intent().putExtra("INTERVENTIONORDERID", "I1"));
        ((EditText) leave.findViewById(R.id.edt_interventiondetail_liuyan)).setText("Any news?");
        Screen.tap(leave.findViewById(R.id.tv_submit));
        assertTrue(Screen.awaitBody(servers, "api/y/addProcessMsg").contains("\"interventionOrderId\":\"I1\",\"message\":\"Any news?\""));
        Wait.until(leave::isFinishing);
        Wait.until(() -> Screen.toasted("留言成功"));
    }
}
