/*
 * Checks the player's rules; each test registers a video detail answer and then builds the player
 * through play(). Sharing asks for the video's share info and shows the share sheet, and the
 * tip-off button starts the complaint screen with the video id. A guest's comment tap goes to
 * login without loading comments, and a refused comment keeps its text and count. A failed detail
 * load offers a retry, and a status check answering false closes the player.
 */
package com.jq.mz.jobs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.videoarea.VideoComplainActivity;
import com.jq.mz.activities.videoarea.VideoPlayActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.video.VideoPlayJzvdStd;
import com.jq.mz.views.widget.dialog.VideoPlayShareDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayRulesTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * The display counts here, 5 likes and 2 comments, are what the tests read back, and 2 must
     * still show after a refused comment.
     */
    private static final String VIDEO = "{\"id\":\"v1\",\"videoUrl\":\"http://video.example/v1.mp4\",\"likeCountDisplayName\":\"5\","
            + "\"commentCountDisplayName\":\"2\",\"productList\":[]}";

    /**
     * Registers an empty related-videos list and starts the player for v1. The caller must
     * register the detail answer before calling this.
     */
    private VideoPlayActivity_ play() throws Exception {
        servers.reply("api/n/video/typeRelative/list", "[]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity_.class).putExtra("video_id", "v1");
        return Robolectric.buildActivity(VideoPlayActivity_.class, intent).setup().get();
    }

    @Test
    public void shareShowsTheShareSheetAndTipOffOpensTheComplaint() throws Exception {
        TestUser.login("m1", "t1");
        StandInCamera.install();
        servers.reply("api/n/video/detail", VIDEO);
        servers.reply("api/n/video/shareInfo", "{\"videoTitle\":\"新款连衣裙\",\"webpageUrl\":\"http://share.example/v1\"}");
        VideoPlayActivity_ activity = play();
        Wait.until(() -> activity.findViewById(R.id.rlShare) != null);
        Screen.tap(activity.findViewById(R.id.rlShare));
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof VideoPlayShareDialog && ShadowDialog.getLatestDialog().isShowing());
        // The share info request names the video being played.
        assertTrue(Screen.body(servers, "video/shareInfo").contains("\"id\":\"v1\""));

        // The sheet closes; a tap on the video shows its buttons, 举报 among them.
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancleShare));
        // The player view is cast to reach its public control area field.
        Screen.tap(((VideoPlayJzvdStd) activity.findViewById(R.id.mVideoPlayJzvdStd)).rl_butcontrol);
        Screen.tap(activity.getWindow().getDecorView(), "举报");
        // The complaint screen is only started, not built, so the test checks just its class and
        // the video id extra.
        Intent complain = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoComplainActivity.class.getName(), complain.getComponent().getClassName());
        assertEquals("v1", complain.getStringExtra("video_id"));
    }

    @Test
    public void aGuestIsSentToLoginToComment() throws Exception {
        // There is no TestUser.login in this test, so the player runs for a guest.
        servers.reply("api/n/video/detail", VIDEO);
        VideoPlayActivity_ activity = play();
        Wait.until(() -> activity.findViewById(R.id.rlComment) != null);
        Screen.tap(activity.findViewById(R.id.rlComment));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginNewActivity_.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("resultLogin", false));
        // A null body means the comment list was never requested.
        assertEquals(null, Screen.body(servers, "comment/list"));
    }

    @Test
    public void aCommentThatFailsToSendKeepsItsText() throws Exception {
        TestUser.login("m1", "t1");
        servers.reply("api/n/video/detail", VIDEO);
        servers.reply("api/n/video/comment/list", "[]");
        // json registers the whole reply envelope. Here it carries a failure code and a message
        // that the screen is expected to toast.
        servers.json("api/y/video/comment", "{\"returnCode\":\"4004\",\"returnMsg\":\"评论含有敏感词\",\"returnData\":null}");
        VideoPlayActivity_ activity = play();
        Wait.until(() -> activity.findViewById(R.id.tvMessageCount) != null);
        Screen.tap(activity.getWindow().getDecorView(), "评论");
        Wait.until(() -> Screen.body(servers, "comment/list") != null && activity.findViewById(R.id.pb_comment).getVisibility() != View.VISIBLE);
        EditText input = activity.findViewById(R.id.et_comment_content);
        input.setText("好看");
        Screen.tap(activity.findViewById(R.id.tv_comment_send));
        Wait.until(() -> Screen.toasted("评论含有敏感词"));
        // Both the typed text and the count of 2 from the detail stay after the refused send.
        assertEquals("好看", input.getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tvMessageCount)).getText().toString());
    }

    @Test
    public void aVideoThatFailedToLoadOffersARetry() throws Exception {
        // The first detail answer is a failure envelope, so the player shows its load-failure
        // text.
        servers.json("api/n/video/detail", "{\"returnCode\":\"9999\",\"returnMsg\":\"系统繁忙\",\"returnData\":null}");
        VideoPlayActivity_ activity = play();
        Wait.until(() -> Screen.withText(activity.getWindow().getDecorView(), "视频加载失败，请稍后重试") != null);
        // The good answer is registered before the retry tap, so the second request gets it.
        servers.reply("api/n/video/detail", VIDEO);
        Screen.tap(activity.getWindow().getDecorView(), "重试");
        Wait.until(() -> activity.findViewById(R.id.tvMessageCount) != null);
        assertEquals("2", ((TextView) activity.findViewById(R.id.tvMessageCount)).getText().toString());
    }

    @Test
    public void aVideoTakenDownClosesThePlayer() throws Exception {
        servers.reply("api/n/video/detail", VIDEO);
        // checkStatus answers false, after which the player is expected to finish, and its status
        // request must name v1.
        servers.reply("api/n/video/checkStatus", "false");
        VideoPlayActivity_ activity = play();
        Wait.until(activity::isFinishing);
        assertTrue(Screen.body(servers, "checkStatus").contains("\"id\":\"v1\""));
    }
}
