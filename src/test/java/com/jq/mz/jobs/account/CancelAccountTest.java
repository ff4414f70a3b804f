/*
 * Walks a signed-in member through account cancellation across four screens: safety settings,
 * cancellation conditions, reason choice and result. Robolectric does not launch activities that
 * another activity starts, so each screen is built from the intent the previous one started, and
 * the reason screen's result is handed back to the conditions screen by hand. The replies set up
 * the phone number, the confirmation text with two reasons, and the cancellation answer. The test
 * checks the request body, the dialog text, the result texts and that the member is signed out.
 */
package com.jq.mz.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.CancleConditionActivity_;
import com.jq.mz.activities.CancleUserActivity_;
import com.jq.mz.activities.CancleUserResultAcitivty_;
import com.jq.mz.activities.UserSafeActivity_;
import com.jq.mz.manager.UserSpreManager;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void cancelTheAccountWithAReason() throws Exception {
        // The member must be signed in before the safety screen opens, so that memberId "m35" ends
        // up in the cancellation request.
        TestUser.login("m35", "t-m35", "1");
        servers.reply("api/y/getUserInfo", "{\"mobile\":\"13800001111\"}");
        // confirmCancel is the text the confirmation dialog must show, and dataList gives the two
        // reasons the list must hold.
        servers.reply("api/y/getMemberCancellationCondition", "{\"confirmCancel\":\"注销后账户无法恢复\",\"content\":\"\","
                + "\"dataList\":[{\"contentId\":\"1\",\"content\":\"不再使用\"},{\"contentId\":\"2\",\"content\":\"其他原因\"}]}");
        servers.reply("api/y/updateMemberCancellation", "{\"success\":true,\"msg\":\"您的账户已注销\"}");
        UserSafeActivity_ safe = Robolectric.buildActivity(UserSafeActivity_.class).setup().get();
        Screen.tap(safe.findViewById(R.id.item_cancleuser));
        CancleConditionActivity_ condition = Robolectric.buildActivity(CancleConditionActivity_.class,
                Screen.started(safe, CancleConditionActivity_.class)).setup().get();
        Screen.tap(condition.findViewById(R.id.tv_cancel_submit));
        Intent started = Screen.started(condition, CancleUserActivity_.class);

        CancleUserActivity_ cancel = Robolectric.buildActivity(CancleUserActivity_.class, started).setup().get();
        RecyclerView reasons = cancel.findViewById(R.id.mRecyclerView);
        // The reasons arrive asynchronously; two rows means the condition reply was shown.
        Wait.until(() -> reasons.getAdapter().getItemCount() == 2);
        // At this point the latest dialog is the confirmation built from confirmCancel, so the
        // cast holds.
        MyAlertDialog confirm = (MyAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("注销后账户无法恢复", confirm.txtContent.getText().toString());
        Screen.tap(confirm.relaSure);
        // Row 0 is "不再使用", the reason the request body must carry.
        Screen.tap(Screen.row(reasons, 0));
        Screen.tap(cancel.findViewById(R.id.tv_cancel_submit));

        // The cancellation is sent asynchronously, so the body is read only once one has been
        // recorded.
        Wait.until(() -> Screen.body(servers, "api/y/updateMemberCancellation") != null);
        String body = Screen.body(servers, "api/y/updateMemberCancellation");
        assertTrue(body, body.contains("\"memberId\":\"m35\"") && body.contains("\"reason\":\"不再使用\""));
        Intent outcome = Screen.started(cancel, CancleUserResultAcitivty_.class);
        // The cancel screen's result code and intent are given to the conditions screen, which
        // must finish on them.
        shadowOf(condition).receiveResult(started, shadowOf(cancel).getResultCode(), shadowOf(cancel).getResultIntent());
        assertTrue(condition.isFinishing());

        CancleUserResultAcitivty_ result = Robolectric.buildActivity(CancleUserResultAcitivty_.class, outcome).setup().get();
        assertEquals("账户注销成功！", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("您的账户已注销", ((TextView) result.findViewById(R.id.tv_result_des)).getText().toString());
        // leaving the success page signs the cancelled member out
        Screen.tap(result.findViewById(R.id.tv_submit));
        // Both an empty user id and a cleared connect flag are checked, since either one alone
        // could leave the member signed in.
        assertTrue(TextUtils.isEmpty(UserSpreManager.getInstance().getUserId()));
        assertFalse(UserSpreManager.getInstance().isLoginConnect());
    }
}
