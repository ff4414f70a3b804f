package com.jq.mz.jobs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.living.player.LivingPlayerActivity;
import com.jq.mz.server.living.JWebSocketClientService;
import com.jq.mz.server.living.VideoFloatWindowShowService;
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
    public void liveKeepsPlayingInAFloatingWindowWhileAProductIsOpen() throws Exception {
        TestUser.login("m1", "t1");
        servers.reply("api/n/liveScene/pageInfo", "{\"anchorId\":\"a1\",\"liveStatus\":\"1\",\"streamingAddress\":\"rtmp://live.example/s1\","
                + "\"cardProductList\":[{\"id\":\"p5\",\"amount\":\"99\"}]}");
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        JWebSocketClientService socket = Robolectric.buildService(JWebSocketClientService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, JWebSocketClientService.class), new ComponentName(app, JWebSocketClientService.class), socket.mBinder);
        VideoFloatWindowShowService window = Robolectric.buildService(VideoFloatWindowShowService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, VideoFloatWindowShowService.class), new ComponentName(app, VideoFloatWindowShowService.class), window.onBind(null));
        ActivityController<LivingPlayerActivity> controller = Robolectric.buildActivity(LivingPlayerActivity.class,
                new Intent(app, LivingPlayerActivity.class).putExtra("liveSceneId", "s1")).setup();
        LivingPlayerActivity activity = controller.get();
        View card = activity.findViewById(R.id.rl_card_first);
        Wait.until(() -> card.isShown());
        View player = activity.findViewById(R.id.mLivingJzvdStd);
        View videoParent = activity.findViewById(R.id.rlVideoParent);

        card.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals("p5", detail.getStringExtra("propValId"));
        assertTrue(detail.getBooleanExtra("tinwindowshow", false));
        Wait.until(() -> window.getParentView() != null && player.getParent() == window.getParentView());

        controller.pause().stop().restart().start().resume();
        Wait.until(() -> player.getParent() == videoParent);
    }
}
