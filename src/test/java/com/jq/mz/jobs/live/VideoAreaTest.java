/*
 * Drives the video area against canned server answers: the column and video lists fill the area
 * grid, a tapped row starts the player with its video id, and the player's comment panel, back key
 * and like button are checked through the request bodies and the counts shown. The complaint tests
 * share one opener that logs in and readies the camera. They then take screenshots through
 * StandInCamera and follow each upload into the grid and into the tip-off request. Where two
 * uploads overlap, the order in which answers are registered and released decides which address
 * each screenshot gets.
 */
package com.jq.mz.jobs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.videoarea.VideAreaActivity_;
import com.jq.mz.activities.videoarea.VideoComplainActivity;
import com.jq.mz.activities.videoarea.VideoPlayActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoAreaTest {
    /**
     * JUnit builds a fresh test object for each method, so each test gets its own rule and answers
     * registered in one test do not reach another.
     */
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void aVideoFromTheAreaIsCommentedAndLiked() throws Exception {
        TestUser.login("m1", "t1");
        // The second column is marked selected and carries productType1Id t1. The video list
        // request is later checked for that type and id, so the selected column's fields are what
        // the list asks with.
        servers.reply("api/n/video/Column/list", "[{\"name\":\"直播\",\"type\":\"0\"},{\"name\":\"推荐\",\"type\":\"1\",\"productType1Id\":\"t1\",\"selected\":true}]");
        servers.reply("api/n/video/list", "[{\"id\":\"v1\",\"title\":\"新款连衣裙\",\"shopName\":\"小敏的店\"},{\"id\":\"v2\",\"title\":\"运动鞋\"}]");
        VideAreaActivity_ area = Robolectric.buildActivity(VideAreaActivity_.class).setup().get();
        Wait.until(() -> area.findViewById(R.id.mAutoLoadRecycler) != null);
        // The auto-load widget wraps a RecyclerView, and the adapter and rows are read from that
        // inner view.
        RecyclerView videos = ((AutoLoadMoreRecyclerView) area.findViewById(R.id.mAutoLoadRecycler)).getRecycleView();
        // Both conditions are needed: the adapter can hold 2 items before any row is laid out, and
        // the tap below needs a real child at index 0.
        Wait.until(() -> videos.getAdapter().getItemCount() == 2 && videos.getChildCount() > 0);
        assertTrue(Screen.body(servers, "video/list").contains("\"productType1Id\":\"t1\",\"type\":\"1\""));
        Screen.tap(videos.getChildAt(0));
        // The started intent is captured here and reused to build the player, so the player gets
        // exactly the extras the area sent.
        Intent play = shadowOf(area).getNextStartedActivity();
        assertEquals("v1", play.getStringExtra("video_id"));

        // The detail shows 2 comments and 5 likes. The comment answer below carries 3 and the like
        // answer carries 6, and after each send the test waits for that exact text.
        servers.reply("api/n/video/detail", "{\"id\":\"v1\",\"videoUrl\":\"http://video.example/v1.mp4\",\"shopName\":\"小敏的店\",\"likeCount\":\"5\","
                + "\"likeCountDisplayName\":\"5\",\"commentCount\":2,\"commentCountDisplayName\":\"2\",\"productList\":[]}");
        servers.reply("api/n/video/typeRelative/list", "[]");
        servers.reply("api/n/video/comment/list", "[]");
        servers.reply("api/y/video/comment", "{\"id\":\"c1\",\"content\":\"好看\",\"commentCount\":3,\"commentCountDisplayName\":\"3\"}");
        servers.reply("api/y/video/like", "{\"likeCount\":\"6\",\"likeCountDisplayName\":\"6\"}");
        VideoPlayActivity_ activity = Robolectric.buildActivity(VideoPlayActivity_.class, play).setup().get();
        Wait.until(() -> activity.findViewById(R.id.tvMessageCount) != null);
        TextView comments = activity.findViewById(R.id.tvMessageCount);
        TextView likes = activity.findViewById(R.id.tvLikeCount);
        assertEquals("2", comments.getText().toString());

        // The comment panel opens from its label and, with no comments, shows its empty word.
        assertEquals(View.GONE, activity.findViewById(R.id.view_comment).getVisibility());
        Screen.tap(activity.getWindow().getDecorView(), "评论");
        // Waits both for the comment list request to have gone out and for the panel's progress
        // bar to leave, so the empty-list text is not checked while loading.
        Wait.until(() -> Screen.body(servers, "comment/list") != null && activity.findViewById(R.id.pb_comment).getVisibility() != View.VISIBLE);
        assertTrue(Screen.texts(activity.findViewById(R.id.view_comment)).contains("暂无评论"));
        ((EditText) activity.findViewById(R.id.et_comment_content)).setText("好看");
        Screen.tap(activity.findViewById(R.id.tv_comment_send));
        Wait.until(() -> "3".equals(comments.getText().toString()));
        assertTrue(Screen.body(servers, "video/comment").contains("\"videoId\":\"v1\",\"content\":\"好看\""));

        // Back closes the comment panel, uncovering the bar under it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, activity.findViewById(R.id.view_comment).getVisibility());
        Screen.tap(activity.getWindow().getDecorView(), "点赞");
        Wait.until(() -> "6".equals(likes.getText().toString()));
        assertTrue(Screen.body(servers, "video/like").contains("\"type\":\"1\""));
    }

    /** A member, with a camera on the phone, opens the complaint screen of video v1. */
    private static VideoComplainActivity complainAboutTheVideo() throws Exception {
        TestUser.login("m1", "t1");
        StandInCamera.install();
        StandInCamera.storeOnSdCard();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoComplainActivity.class).putExtra("video_id", "v1");
        return Robolectric.buildActivity(VideoComplainActivity.class, intent).setup().get();
    }

    @Test
    public void aComplaintCarriesTheReasonAndTheUploadedScreenshot() throws Exception {
        servers.reply("api/y/uploadPic", "\"http://img.example/shot.jpg\"");
        servers.reply("api/y/video/tipOff", "\"\"");
        VideoComplainActivity activity = complainAboutTheVideo();
        // Submitting before any screenshot is taken is refused with a toast asking for one.
        Screen.tap(activity.findViewById(R.id.tv_commit));
        assertEquals("请上传视频截图", Screen.toast());

        RecyclerView shots = activity.findViewById(R.id.mRecyclerView);
        // At first the grid holds only the add slot. Waiting for a nonzero width makes sure the
        // slot is laid out before the camera tap lands on it.
        Wait.until(() -> shots.getChildCount() == 1 && shots.getChildAt(0).getWidth() > 0);
        StandInCamera.takePhoto(activity, shots.getChildAt(0));
        // After the photo, the screenshot sits at index 0 with the add slot after it, and the wait
        // also watches for the delete mark on the screenshot's cell.
        Wait.until(() -> shots.getChildCount() == 2 && shots.getChildAt(0).findViewById(R.id.imageView24).getVisibility() == View.VISIBLE);
        Screen.tap(activity.findViewById(R.id.video_complain_item_3));
        ((TextView) activity.findViewById(R.id.et_description)).setText("标题与内容不符");
        Screen.tap(activity.findViewById(R.id.tv_commit));
        Wait.until(activity::isFinishing);
        String sent = Screen.body(servers, "video/tipOff");
        assertTrue(sent, sent.contains("\"videoId\":\"v1\"") && sent.contains("\"imgs\":\"http://img.example/shot.jpg\"")
                && sent.contains("\"type\":\"3\"") && sent.contains("\"description\":\"标题与内容不符\""));
    }

    @Test
    public void aScreenshotTakenOfflineLeavesTheGrid() throws Exception {
        VideoComplainActivity activity = complainAboutTheVideo();
        RecyclerView shots = activity.findViewById(R.id.mRecyclerView);
        Wait.until(() -> shots.getChildCount() == 1 && shots.getChildAt(0).getWidth() > 0);
        // The active network is cleared after the grid is laid out but before the photo, so only
        // the upload meets the offline state.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        StandInCamera.takePhoto(activity, shots.getChildAt(0));
        // the upload fails at once, offline: the screenshot leaves and only the add slot stays
        Wait.until(() -> shots.getAdapter().getItemCount() == 1);
        assertTrue(Screen.toasted("您的网络好像不太给力，请稍后重试"));
    }

    @Test
    public void aScreenshotTakenWhileAnotherIsUploadingKeepsBoth() throws Exception {
        servers.reply("api/y/uploadPic", "\"http://img.example/first.jpg\"");
        servers.reply("api/y/video/tipOff", "\"\"");
        VideoComplainActivity activity = complainAboutTheVideo();
        RecyclerView shots = activity.findViewById(R.id.mRecyclerView);
        Wait.until(() -> shots.getChildCount() == 1 && shots.getChildAt(0).getWidth() > 0);
        // slowNetwork returns a Runnable, and the answers stay held until that Runnable runs. This
        // lets a second upload start while the first is still waiting.
        Runnable firstAnswers = servers.slowNetwork();
        StandInCamera.takePhoto(activity, shots.getChildAt(0));
        Wait.until(() -> shots.getChildCount() == 2 && shots.getChildAt(1).getWidth() > 0);
        // the second screenshot is taken while the first one's upload has not answered (shots are named to the second)
        Wait.nextSecond();
        Runnable secondAnswers = servers.slowNetwork();
        StandInCamera.takePhoto(activity, shots.getChildAt(1));
        Wait.until(() -> shots.getChildCount() == 3);
        firstAnswers.run();
        // After the first batch is released exactly one upload request is counted, so the second
        // is still held at this point.
        Wait.until(() -> Screen.count(servers, "api/y/uploadPic") == 1);
        // This answer is registered only after the first upload was served, so first.jpg goes to
        // one screenshot and second.jpg to the other.
        servers.reply("api/y/uploadPic", "\"http://img.example/second.jpg\"");
        secondAnswers.run();
        Wait.until(() -> shots.getChildCount() == 3 && shots.getChildAt(0).findViewById(R.id.imageView24).getVisibility() == View.VISIBLE
                && shots.getChildAt(1).findViewById(R.id.imageView24).getVisibility() == View.VISIBLE);
        // each screenshot was sent once, and both uploaded addresses are shown
        assertEquals(2, Screen.count(servers, "api/y/uploadPic"));
        // The activity's private photos list is copied out by reflection, so the later deletion
        // does not change what was read.
        List<String> shown = new ArrayList<>(ReflectionHelpers.<List<String>>getField(activity, "photos"));
        // The addresses are compared as sets, since the test does not fix which upload's address
        // lands first in the list.
        assertEquals(new HashSet<>(Arrays.asList("http://img.example/first.jpg", "http://img.example/second.jpg")), new HashSet<>(shown));
        // and the delete mark works: the tapped screenshot leaves, the other one is sent
        Screen.tap(shots.getChildAt(0).findViewById(R.id.imageView24));
        Wait.until(() -> shots.getAdapter().getItemCount() == 2);
        Screen.tap(activity.findViewById(R.id.video_complain_item_3));
        ((TextView) activity.findViewById(R.id.et_description)).setText("标题与内容不符");
        Screen.tap(activity.findViewById(R.id.tv_commit));
        Wait.until(activity::isFinishing);
        String sent = Screen.body(servers, "video/tipOff");
        // Expects the entry at index 1 to be the survivor, so the photos list order must match the
        // cell order in the grid.
        assertTrue(sent, sent.contains("\"imgs\":\"" + shown.get(1) + "\""));
    }
}
