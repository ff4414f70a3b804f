/*
 * Checks how the player for live s1 reacts to the page-info answer and to messages from the chat
 * room. watch logs in, sets the page info, binds the activity to a JWebSocketClientService that
 * Robolectric builds, and returns once the socket is open and the chat server holds a connection
 * for s1, or once the activity is already closing. push sends a room message that has code 0000, a
 * messageType and data. Each test checks one rule: empty comments, muting, counts and price
 * pushes, replay counts, a closing for violations, the end of a live, a login request, and a scene
 * without a stream.
 */
package com.jq.mz.jobs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.living.player.LivingPlayerActivity;
import com.jq.mz.server.living.JWebSocketClientService;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LivingPlayerRulesTest {
    @Rule
    public final StandInServers servers = new StandInServers(true);

    /** Opens live s1 with the given page info and waits until it is in the chat room, as the chat server holds it there. */
    private LivingPlayerActivity watch(String pageInfo) throws Exception {
        TestUser.login("m1", "t1");
        servers.reply("api/n/liveScene/pageInfo", pageInfo);
        Application app = RuntimeEnvironment.getApplication();
        // The socket service is created here so that the tests can read its client.
        JWebSocketClientService socket = Robolectric.buildService(JWebSocketClientService.class).create().get();
        // bindService for this intent hands the activity this service's binder, so the activity
        // uses the socket that the test watches.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, JWebSocketClientService.class),
                new ComponentName(app, JWebSocketClientService.class), socket.mBinder);
        LivingPlayerActivity activity = Robolectric.buildActivity(LivingPlayerActivity.class,
                new Intent(app, LivingPlayerActivity.class).putExtra("liveSceneId", "s1")).setup().get();
        // The isFinishing check lets watch return for a scene the player refuses to open, which
        // never joins the room.
        Wait.until(() -> activity.isFinishing() || socket.client != null && socket.client.isOpen()
                && servers.chat.getConnections().stream().anyMatch(each -> "s1".equals(each.getAttachment())));
        return activity;
    }

    private void push(int messageType, String data) {
        // For example, push(1017, "{}") sends {"code":"0000","messageType":1017,"data":{}} to room
        // s1.
        servers.chat.send("s1", "{\"code\":\"0000\",\"messageType\":" + messageType + ",\"data\":" + data + "}");
    }

    @Test
    public void anEmptyCommentNeverReachesTheRoom() throws Exception {
        LivingPlayerActivity activity = watch("{\"liveStatus\":\"1\",\"streamingAddress\":\"rtmp://live.example/s1\",\"speakAble\":true}");
        Screen.tap(activity.findViewById(R.id.tv_saysomething));
        Wait.until(() -> activity.findViewById(R.id.tv_comment_send_input) != null);
        Screen.tap(activity.findViewById(R.id.tv_comment_send_input));
        // A send with nothing typed should only show the toast 请输入内容.
        assertEquals("请输入内容", Screen.toast());
        ((EditText) activity.findViewById(R.id.et_comment_content_input)).setText("在吗");
        Screen.tap(activity.findViewById(R.id.tv_comment_send_input));
        // Exactly one message in the room shows that the empty attempt sent nothing.
        Wait.until(() -> servers.chat.received().size() == 1);
        assertTrue(servers.chat.received().get(0).text.contains("\"message\":\"在吗\""));
    }

    @Test
    public void aMutedViewerGetsTheCommentEntryBackWhenUnmuted() throws Exception {
        // speakAble false starts the viewer muted.
        LivingPlayerActivity activity = watch("{\"liveStatus\":\"1\",\"streamingAddress\":\"rtmp://live.example/s1\",\"speakAble\":false}");
        View entry = activity.findViewById(R.id.tv_saysomething);
        // While muted, tv_forbit is visible and the comment entry is gone.
        Wait.until(() -> activity.findViewById(R.id.tv_forbit).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, entry.getVisibility());
        // Type 1017 brings the entry back and type 1016 takes it away again.
        push(1017, "{}");
        Wait.until(() -> entry.getVisibility() == View.VISIBLE);
        push(1016, "{}");
        Wait.until(() -> entry.getVisibility() == View.GONE);
    }

    @Test
    public void roomCountsShowPeopleWhileLiveAndPricePushesReachTheCard() throws Exception {
        LivingPlayerActivity activity = watch("{\"liveStatus\":\"1\",\"streamingAddress\":\"rtmp://live.example/s1\",\"likeCount\":\"3\","
                + "\"cardProductList\":[{\"id\":\"p5\",\"amount\":\"99\"},{\"id\":\"p6\",\"amount\":\"10\"}]}");
        TextView price = activity.findViewById(R.id.tv_card_first_price);
        // The first card shows the first product's amount with a ¥ sign, so 99 becomes "¥99".
        Wait.until(() -> "¥99".equals(price.getText().toString()));
        push(2020, "{\"onlineCount\":\"25\",\"playCount\":\"300\",\"likeCount\":\"9\",\"picList\":[]}");
        // During a live (liveStatus 1), the room count shows onlineCount followed by 人, so 25
        // becomes "25人".
        Wait.until(() -> "25人".equals(((TextView) activity.findViewById(R.id.tvLookup)).getText().toString()));
        // The like count comes from the same push, so 9 becomes "9赞".
        assertEquals("9赞", ((TextView) activity.findViewById(R.id.tvZan)).getText().toString());
        // A 1019 push changes the sale price of p5 only, so the second card, p6, keeps "¥10".
        push(1019, "{\"productId\":\"p5\",\"salePrice\":\"79.5\"}");
        Wait.until(() -> "¥79.5".equals(price.getText().toString()));
        assertEquals("¥10", ((TextView) activity.findViewById(R.id.tv_card_second_price)).getText().toString());
    }

    @Test
    public void aReplayShowsViewsRatherThanPeople() throws Exception {
        LivingPlayerActivity activity = watch("{\"liveStatus\":\"3\",\"streamingAddress\":\"rtmp://live.example/s1\",\"videoPath\":\"http://video.example/s1.mp4\"}");
        push(2020, "{\"onlineCount\":\"25\",\"playCount\":\"300\",\"likeCount\":\"9\",\"picList\":[]}");
        // For a replay (liveStatus 3), the count shows playCount followed by 观看, so the same push
        // reads "300观看" instead of "25人".
        Wait.until(() -> "300观看".equals(((TextView) activity.findViewById(R.id.tvLookup)).getText().toString()));
    }

    @Test
    public void aLiveClosedForViolationsSaysSoAndLeaves() throws Exception {
        LivingPlayerActivity activity = watch("{\"liveStatus\":\"1\",\"streamingAddress\":\"rtmp://live.example/s1\"}");
        push(1005, "{}");
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MyAlertDialog);
        MyAlertDialog dialog = (MyAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("直播间存在违规行为，按相关规则关闭直播！", dialog.txtContent.getText().toString());
        // Tapping the dialog's confirm button closes the player.
        Screen.tap(dialog.relaSure);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theEndOfTheLiveClosesThePlayer() throws Exception {
        LivingPlayerActivity activity = watch("{\"liveStatus\":\"1\",\"streamingAddress\":\"rtmp://live.example/s1\"}");
        // A 1015 push alone closes the player.
        push(1015, "{}");
        Wait.until(activity::isFinishing);
    }

    @Test
    public void aVisitorTheRoomAsksToLogInGetsTheLoginScreen() throws Exception {
        watch("{\"liveStatus\":\"1\",\"streamingAddress\":\"rtmp://live.example/s1\"}");
        // the session is now a visitor's (type 3), which does not count as logged in
        TestUser.login("m1", "t1", "3");
        // This message carries code 1002 with no messageType, unlike the pushes.
        servers.chat.send("s1", "{\"code\":\"1002\"}");
        Application app = RuntimeEnvironment.getApplication();
        Wait.until(() -> {
            // The loop takes each activity started from the application until the login screen
            // shows up.
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && LoginNewActivity_.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void aSceneWithoutAStreamIsNotOpened() throws Exception {
        // Without a streamingAddress the player closes while it opens, and watch returns at once
        // because of its isFinishing check.
        LivingPlayerActivity activity = watch("{\"liveStatus\":\"1\"}");
        assertTrue(activity.isFinishing());
    }
}
