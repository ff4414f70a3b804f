/*
 * Checks that a live stream and a short video keep playing in a floating window while a product
 * detail is open, and return to their page afterwards. The overlay permission is granted, and each
 * service is built with Robolectric and its binder registered for its intent, so the activities'
 * bindService calls connect to those instances. The player view is never copied, so placement is
 * checked by comparing its parent with the window's parent view or the page's own container. Both
 * flows then come back to their page by a lifecycle restart, and the video's floating window is
 * also closed with its own close button.
 */
package com.jq.mz.jobs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jq.mz.R;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.living.player.LivingPlayerActivity;
import com.jq.mz.activities.videoarea.VideoPlayActivity_;
import com.jq.mz.server.WindowShowService;
import com.jq.mz.server.living.JWebSocketClientService;
import com.jq.mz.server.living.VideoFloatWindowShowService;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {
    @Rule
    public final StandInServers servers = new StandInServers(true);

    @Test
    public void playersKeepPlayingInAFloatingWindowWhileAProductIsOpen() throws Exception {
        TestUser.login("m1", "t1");
        // A live scene with status 1 and one card product, p5, with the product list field named
        // cardProductList.
        servers.reply("api/n/liveScene/pageInfo", "{\"anchorId\":\"a1\",\"liveStatus\":\"1\",\"streamingAddress\":\"rtmp://live.example/s1\","
                + "\"cardProductList\":[{\"id\":\"p5\",\"amount\":\"99\"}]}");
        Application app = RuntimeEnvironment.getApplication();
        // Grants the overlay permission that Settings.canDrawOverlays reports.
        ShadowSettings.setCanDrawOverlays(true);
        JWebSocketClientService socket = Robolectric.buildService(JWebSocketClientService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, JWebSocketClientService.class), new ComponentName(app, JWebSocketClientService.class), socket.mBinder);
        VideoFloatWindowShowService window = Robolectric.buildService(VideoFloatWindowShowService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, VideoFloatWindowShowService.class), new ComponentName(app, VideoFloatWindowShowService.class), window.onBind(null));
        ActivityController<LivingPlayerActivity> controller = Robolectric.buildActivity(LivingPlayerActivity.class,
                new Intent(app, LivingPlayerActivity.class).putExtra("liveSceneId", "s1")).setup();
        LivingPlayerActivity activity = controller.get();
        View card = activity.findViewById(R.id.rl_card_first);
        // The card is filled from the page info reply, so the test waits until it is shown and has
        // a click listener before tapping.
        Wait.until(() -> card.isShown() && card.hasOnClickListeners());
        View player = activity.findViewById(R.id.mLivingJzvdStd);
        View videoParent = activity.findViewById(R.id.rlVideoParent);

        Screen.tap(card);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity_.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the card's id as propValId and tinwindowshow set to true.
        assertEquals("p5", detail.getStringExtra("propValId"));
        assertTrue(detail.getBooleanExtra("tinwindowshow", false));
        // The same player view is moved: its parent becomes the window's parent view.
        Wait.until(() -> window.getParentView() != null && player.getParent() == window.getParentView());

        // Returning to the live screen by restart and resume moves the player back into
        // rlVideoParent.
        controller.pause().stop().restart().start().resume();
        Wait.until(() -> player.getParent() == videoParent);

        // A short video: its product card shows each product in turn; tapping it opens that
        // product while the video moves into the floating window, and comes back on return.
        servers.reply("api/n/video/detail", "{\"id\":\"v1\",\"videoUrl\":\"http://video.example/v1.mp4\",\"shopName\":\"小敏的店\",\"productList\":["
                + "{\"productId\":\"p7\",\"status\":\"1\",\"name\":\"碎花连衣裙\",\"mallPrice\":\"129\"},"
                + "{\"productId\":\"p8\",\"status\":\"1\",\"name\":\"草编凉帽\",\"mallPrice\":\"39\"}]}");
        // An empty related list, so the video screen's list holds only v1.
        servers.reply("api/n/video/typeRelative/list", "[]");
        WindowShowService videoWindow = Robolectric.buildService(WindowShowService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, WindowShowService.class), new ComponentName(app, WindowShowService.class), videoWindow.onBind(null));
        ActivityController<VideoPlayActivity_> videoController = Robolectric.buildActivity(VideoPlayActivity_.class,
                new Intent(app, VideoPlayActivity_.class).putExtra("video_id", "v1")).setup();
        VideoPlayActivity_ video = videoController.get();
        Wait.until(() -> Screen.texts(video.getWindow().getDecorView()).contains("碎花连衣裙"));
        Wait.until(() -> Screen.texts(video.getWindow().getDecorView()).contains("草编凉帽"));
        View videoPlayer = video.findViewById(R.id.mVideoPlayJzvdStd);
        View parentVideo = video.findViewById(R.id.parentVideo);
        // Before any action, the video player sits in parentVideo.
        assertTrue(videoPlayer.getParent() == parentVideo);
        // The list follows a finger: dragged up past its only video, it snaps back to it.
        Screen.drag(video.findViewById(R.id.mRecyclerView), 0, -150);
        // The drag must leave the player where it was.
        assertTrue(videoPlayer.getParent() == parentVideo);

        Screen.tap(video.getWindow().getDecorView(), "草编凉帽");
        // p8 is the second product, so the card shows more than its first product.
        Intent product = Screen.started(video, ProductDetailActivity_.class);
        assertEquals("p8", product.getStringExtra("propValId"));
        assertTrue(product.getBooleanExtra("tinwindowshow", false));
        Wait.until(() -> videoWindow.getParentView() != null && videoPlayer.getParent() == videoWindow.getParentView());
        // After the player has left, parentVideo still holds one child.
        assertEquals(1, ((ViewGroup) parentVideo).getChildCount());
        // The player's own tiny close hides: the window's close (over its tap layer) is the one shown.
        assertFalse(videoPlayer.findViewById(cn.jzvd.R.id.back_tiny).isShown());
        // The small window's close button closes it and puts the player back into its page.
        ViewGroup floating = (ViewGroup) videoWindow.getParentView().getParent();
        // The window's close button is the last child of the floating container and must be an
        // ImageView.
        View close = floating.getChildAt(floating.getChildCount() - 1);
        assertTrue(close instanceof ImageView);
        Screen.tap(close);
        Wait.until(() -> videoPlayer.getParent() == parentVideo);
        // Closing also detaches the floating container from its parent.
        assertTrue(floating.getParent() == null);

        // Returning to the screen after the window was closed leaves the player in its page.
        videoController.pause().stop().restart().start().resume();
        Wait.until(() -> videoPlayer.getParent() == parentVideo);
    }
}
