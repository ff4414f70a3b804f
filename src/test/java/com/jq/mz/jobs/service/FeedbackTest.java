/*
 * Opens FeedbackActivity from the intent the service centre's item 6 starts, then submits through
 * send(), which fills content and phone and taps commit. One test sends a typed entry and expects
 * the screen to finish. The other checks the refusals in order (empty content, then a short phone
 * number) and then shows that a server error answer is toasted while the form stays open.
 */
package com.jq.mz.jobs.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jq.mz.R;
import com.jq.mz.activities.FeedbackActivity;
import com.jq.mz.activities.MyCenterCustomerServiceActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    private FeedbackActivity feedback;

    @Before
    public void open() throws Exception {
        TestUser.login("52", "tk");
        // the service centre asks for the member's info: answered, so no late failure toast covers the ones read below
        servers.reply("api/y/getUserInfo", "{}");
        MyCenterCustomerServiceActivity_ center = Robolectric.buildActivity(MyCenterCustomerServiceActivity_.class).setup().get();
        Screen.tap(center.findViewById(R.id.itemIconTextIcon6));
        Intent open = shadowOf(center).getNextStartedActivity();
        feedback = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
    }

    private void send(String content, String phone) {
        ((EditText) feedback.findViewById(R.id.edtContent)).setText(content);
        ((EditText) feedback.findViewById(R.id.edtPhone)).setText(phone);
        Screen.tap(feedback.findViewById(R.id.commitFeed));
    }

    @Test
    public void sendFeedback() throws Exception {
        servers.reply("api/y/addMemberFeedback", "\"\"");
        // Tapping the first category's control makes the request carry type "1".
        Screen.tap(feedback.findViewById(R.id.feedbackItem1).findViewById(R.id.feedBack));
        send("订单页面打不开", "13600002222");
        // The activity finishes after a successful answer, so the body is read only once that has
        // happened.
        Wait.until(feedback::isFinishing);
        String body = Screen.body(servers, "addMemberFeedback");
        for (String part : new String[]{"\"memberId\":\"52\"", "\"type\":\"1\"", "\"content\":\"订单页面打不开\"", "\"contactPhone\":\"13600002222\""}) {
            assertTrue(body, body.contains(part));
        }
        assertEquals("提交成功", Screen.toast());
    }

    @Test
    public void wrongInputIsRefusedAndAFailedAnswerKeepsTheForm() throws Exception {
        // Empty content is checked before the phone number.
        send("", "");
        assertEquals("请输入问题描述", Screen.toast());
        // A seven-digit number is refused, and no request has been made by either refusal.
        send("闪退", "1360000");
        assertEquals("请输入正确的手机号码", Screen.toast());
        assertEquals(0, Screen.count(servers, "addMemberFeedback"));

        // servers.json returns this object as is, so the error code and message reach the screen,
        // which toasts returnMsg.
        servers.json("api/y/addMemberFeedback", "{\"returnCode\":\"9999\",\"returnMsg\":\"今日反馈次数已用完\"}");
        // An empty phone number is accepted, because this call reaches the server.
        send("闪退", "");
        Wait.until(() -> "今日反馈次数已用完".equals(Screen.toast()));
        assertFalse(feedback.isFinishing());
        // the default category is the second one
        assertTrue(Screen.body(servers, "addMemberFeedback").contains("\"type\":\"2\""));
    }
}
