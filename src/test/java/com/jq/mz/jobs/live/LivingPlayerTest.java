/*
 * Walks one viewer session of live s1 from the page-info answer through the chat room. The page
 * info fills the like and product counts and starts the comment list with one item. A typed
 * comment goes to room s1 and becomes the list's second item, and the like button changes the
 * count. A long swipe right then shows the notice page in white below the top bar. Each step waits
 * on the socket or the list, because answers arrive after setup().
 */
package com.jq.mz.jobs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.living.player.LivingPlayerActivity;
import com.jq.mz.server.living.JWebSocketClientService;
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
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LivingPlayerTest {
    @Rule
    public final StandInServers servers = new StandInServers(true);

    @Test
    public void commentsAndLikesGoThroughTheRoom() throws Exception {
        TestUser.login("m1", "t1");
        servers.reply("api/n/liveScene/pageInfo", "{\"anchorId\":\"a1\",\"liveStatus\":\"1\",\"streamingAddress\":\"rtmp://live.example/s1\","
                + "\"notice\":\"欢迎来到直播间\",\"introduction\":\"今晚八点上新\",\"likeCount\":\"7\",\"productCount\":3,\"speakAble\":true}");
        Application app = RuntimeEnvironment.getApplication();
        // The controller is kept so that the test can read the service's client after the activity
        // has bound to it.
        ServiceController<JWebSocketClientService> socket = Robolectric.buildService(JWebSocketClientService.class).create();
        // bindService for this intent hands the activity this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, JWebSocketClientService.class), new ComponentName(app, JWebSocketClientService.class), socket.get().mBinder);
        Intent intent = new Intent(app, LivingPlayerActivity.class).putExtra("liveSceneId", "s1");
        LivingPlayerActivity activity = Robolectric.buildActivity(LivingPlayerActivity.class, intent).setup().get();

        RecyclerView comments = activity.findViewById(R.id.commentRecy);
        TextView zan = activity.findViewById(R.id.tvZan);
        Wait.until(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("7赞", zan.getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_product_count)).getText().toString());
        // The comment is sent only once the socket is open, so it reaches the room.
        Wait.until(() -> socket.get().client != null && socket.get().client.isOpen());

        Screen.tap(activity.findViewById(R.id.tv_saysomething));
        Wait.until(() -> activity.findViewById(R.id.et_comment_content_input) != null);
        ((EditText) activity.findViewById(R.id.et_comment_content_input)).setText("这件多少钱");
        Screen.tap(activity.findViewById(R.id.tv_comment_send_input));
        // The sent comment is added to the list as its second item.
        Wait.until(() -> comments.getAdapter().getItemCount() == 2);
        // The first message the chat server received went to room s1.
        assertEquals("s1", servers.chat.received().get(0).room);
        assertEquals("这件多少钱", ((com.jq.mz.adapters.living.LiveCommentAdapter) comments.getAdapter()).getItem(1));

        // A tap above the input bar closes it, uncovering the room's bar.
        Screen.tap(activity.findViewById(R.id.llCommentInputShape));
        Screen.tap(activity.findViewById(R.id.iv_zan));
        Wait.until(() -> "1赞".equals(zan.getText().toString()));
        // No 返回 text is visible on the screen.
        assertFalse(Screen.texts(activity.getWindow().getDecorView()).contains("返回"));

        // A long swipe right (off the screen's edge: no frames run the pager's settle here) opens the notice page:
        // 公告 and the notice lie below the top bar, in white over the video.
        View bar = activity.findViewById(R.id.mPlayerBar);
        // A drag of one and a half bar widths to the right carries the pager to the notice page
        // without frames running.
        Screen.drag(activity.findViewById(R.id.mViewpager), bar.getWidth() * 1.5f, 0);
        TextView title = Screen.withText(activity.getWindow().getDecorView(), "公告");
        // The text under 公告 is the page-info introduction, found as the tv_content beside the
        // title.
        TextView notice = ((View) title.getParent()).findViewById(R.id.tv_content);
        assertEquals("今晚八点上新", notice.getText().toString());
        int[] at = new int[2];
        for (TextView each : new TextView[] {title, notice}) {
            each.getLocationInWindow(at);
            // Each text must be shown, start at x 0 or more, lie at or below the player bar's
            // bottom, and be drawn in white.
            assertTrue(each.isShown() && at[0] >= 0 && at[1] >= bar.getBottom() && each.getCurrentTextColor() == Color.WHITE);
        }
    }
}
