/*
 * Covers the anchor's side of going live and a viewer's path through previews. A scene is
 * published by copying an old one, then pushed from LivePushstreanActivity, which needs the
 * permissions, camera, camcorder profile and bound socket service that readyThePhoneToPush
 * arranges. openThePushScreenOfS9 adds the login and the init page reply and builds the push
 * screen for scene s9. Later tests use it to drive the screen's dialogs, fragments, broadcast
 * messages, live clock, speed readout and product list, including a slow reply that arrives after
 * its row was scrolled away. The last test follows previews into a live and into a preview detail.
 */
package com.jq.mz.jobs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.TrafficStats;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.living.player.LivePushstreanActivity;
import com.jq.mz.activities.living.player.LivingPlayerActivity;
import com.jq.mz.activities.living.preview.LivingPreviewActivity;
import com.jq.mz.activities.living.preview.LivingPreviewDetailActivity;
import com.jq.mz.activities.living.publish.LivingPublishActivity;
import com.jq.mz.fragments.living.LiveAnchorInfoFragment_;
import com.jq.mz.fragments.living.LiveSceneProductInfoListManagerFragment_;
import com.jq.mz.server.living.JWebSocketClientService;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.LivePushsteamStyleDialog;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class GoingLiveTest {
    @Rule
    public final StandInServers servers = new StandInServers(true);

    @Test
    public void publishesTheSceneAndPushesFromThisPhone() throws Exception {
        TestUser.login("m1", "t1");
        // The old scene's data fills the publish form. Its cover, merchant code and product ids
        // must be carried into the new scene.
        servers.reply("api/y/liveScene/info", "{\"liveSceneId\":\"old\",\"name\":\"旧场次\",\"mchtCode\":\"M9\",\"sceneCover\":\"http://img.example/c.jpg\","
                + "\"introduction\":\"好物推荐\",\"sceneProductViewList\":[{\"productId\":\"12\"},{\"productId\":\"34\"}]}");
        servers.reply("api/y/liveBroadcast/addScene", "{\"liveSceneId\":\"s9\"}");
        Application app = RuntimeEnvironment.getApplication();
        Intent copy = new Intent(app, LivingPublishActivity.class).putExtra("liveSceneId", "old");
        LivingPublishActivity publish = Robolectric.buildActivity(LivingPublishActivity.class, copy).setup().get();
        EditText name = publish.findViewById(R.id.et_live_name);
        // Waiting for the copied name shows the form is filled before the name is edited.
        Wait.until(() -> "旧场次".equals(name.getText().toString()));
        name.setText("春季新品直播");
        Screen.tap(publish.findViewById(R.id.tv_creat_live));
        Wait.until(publish::isFinishing);
        String body = Screen.body(servers, "addScene");
        // The product ids go out as a list of strings in their original order, and no begin date
        // of "0" may be sent.
        assertTrue(body, body.contains("\"name\":\"春季新品直播\"") && body.contains("\"sceneCover\":\"http://img.example/c.jpg\"")
                && body.contains("\"mchtCode\":\"M9\"") && body.contains("\"productIdList\":[\"12\",\"34\"]") && !body.contains("\"sceneBeginDate\":\"0\""));
        Intent next = shadowOf(publish).getNextStartedActivity();
        assertEquals(LivePushstreanActivity.class.getName(), next.getComponent().getClassName());

        servers.reply("api/y/liveBroadcast/getInitLivePageInfo", "{\"liveStatus\":\"0\",\"mchtCode\":\"M9\",\"productCount\":2}");
        servers.reply("api/y/liveBroadcast/saveStreamMode", "\"\"");
        // The phone is readied before the push screen is built.
        readyThePhoneToPush(app);
        // The push screen is built from the intent the publish screen started, and the init
        // request must carry s9.
        LivePushstreanActivity push = Robolectric.buildActivity(LivePushstreanActivity.class, next).setup().get();
        // rtmpUrl comes from the getPusherCode reply, so the play button is tapped only after it
        // is set.
        Wait.until(() -> !push.rtmpUrl.isEmpty());
        Screen.tap(push.findViewById(R.id.iv_play));
        // The play tap opens the stream-style dialog. Choosing rb_self must send streamingWay 2.
        LivePushsteamStyleDialog style = (LivePushsteamStyleDialog) ShadowDialog.getLatestDialog();
        Screen.tap(style.findViewById(R.id.rb_self));
        Screen.tap(style.findViewById(R.id.tv_submit));
        // tv_living_saysomething is looked up until it exists, which marks the submit as handled.
        Wait.until(() -> push.findViewById(R.id.tv_living_saysomething) != null);
        assertTrue(Screen.body(servers, "saveStreamMode").contains("\"streamingWay\":2"));
        assertTrue(Screen.body(servers, "getInitLivePageInfo").contains("\"liveSceneId\":\"s9\""));

        // The settings of the running live open the fan push for this scene.
        Screen.tap(push.findViewById(R.id.iv_living_setting));
        // The fan push item must start a screen with this scene's id.
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mItemFanpushmsg));
        assertEquals("s9", shadowOf(push).getNextStartedActivity().getStringExtra("liveSceneId"));
        // the anchor information opens over the live, in the screen's container
        Screen.tap(push.findViewById(R.id.iv_living_setting));
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mItemAliverMessage));
        Wait.until(() -> push.getSupportFragmentManager().findFragmentByTag(LiveAnchorInfoFragment_.class.getName()) != null);
        // The fragment is found by its class name as tag, and its view's parent must be
        // R.id.container.
        assertEquals(R.id.container, ((View) push.getSupportFragmentManager().findFragmentByTag(LiveAnchorInfoFragment_.class.getName()).getView().getParent()).getId());
    }

    @Test
    public void afterTheScreenTurnsTheLiveShowsCountsAndCanBeEnded() throws Exception {
        servers.reply("api/y/liveBroadcast/getLiveScenePageInfo", "{\"liveMemberCount\":\"120\",\"orderCount\":\"7\"}");
        servers.reply("api/y/liveBroadcast/closeLive", "\"\"");
        // Status "1" opens the screen on a scene that is already live.
        ActivityController<LivePushstreanActivity> controller = openThePushScreenOfS9("1", 2);
        Application app = RuntimeEnvironment.getApplication();
        Wait.until(() -> controller.get().findViewById(R.id.tv_living_nowsee) != null);
        // the screen turns: the live page is built again over the pages the system restored
        controller.recreate();
        LivePushstreanActivity push = controller.get();
        Wait.until(() -> push.findViewById(R.id.tv_living_nowsee) != null);
        Bundle count = new Bundle();
        // messageType 2020 carries the online count in messageData. setPackage keeps the broadcast
        // inside the app.
        count.putInt("messageType", 2020);
        count.putString("messageData", "{\"onlineCount\":\"88\"}");
        // Sent after recreate, so the rebuilt screen must have its own receiver listening.
        app.sendBroadcast(new Intent("broad_cast_websocket").setPackage(app.getPackageName()).putExtras(count));
        // onlineCount 88 shows as "88人在看".
        Wait.until(() -> "88人在看".equals(((TextView) push.findViewById(R.id.tv_living_nowsee)).getText().toString()));
        // The close icon first reveals a finish button. Only tapping that button ends the live,
        // and the closeLive request must name s9.
        Screen.tap(push.findViewById(R.id.iv_living_close));
        Wait.until(() -> push.findViewById(R.id.tv_finish_living).isShown());
        Screen.tap(push.findViewById(R.id.tv_finish_living));
        Wait.until(push::isFinishing);
        assertTrue(Screen.body(servers, "closeLive").contains("\"liveSceneId\":\"s9\""));
    }

    /** The push screen's permissions, camera and socket service, as a phone that can go live has them, and the push address of scene s9. */
    private void readyThePhoneToPush(Application app) throws IOException {
        // Its pusherCode is s9, and the full streamingAddress is the base address followed by /s9.
        servers.reply("api/y/liveScene/getPusherCode", "{\"streamingAddress\":\"rtmp://push.example/live/s9\",\"baseStreamingAddress\":\"rtmp://push.example/live\",\"pusherCode\":\"s9\"}");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE);
        // Registers one camera, id 0, with default info.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // A high-quality camcorder profile for camera 0, next to that camera's info.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(0, CamcorderProfile.QUALITY_HIGH, 2, 30, 1, 2, 1280, 720, 44100, 1, 96000, 3));
        JWebSocketClientService socket = Robolectric.buildService(JWebSocketClientService.class).create().get();
        // bindService for the socket service's intent now returns this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, JWebSocketClientService.class), new ComponentName(app, JWebSocketClientService.class), socket.mBinder);
    }

    /** Member m1 opens the push screen of scene s9, whose live has the given status and product count, on a phone ready to push. */
    private ActivityController<LivePushstreanActivity> openThePushScreenOfS9(String liveStatus, int productCount) throws IOException {
        TestUser.login("m1", "t1");
        // liveStatus is spliced in quoted, productCount as a bare number.
        servers.reply("api/y/liveBroadcast/getInitLivePageInfo", "{\"liveStatus\":\"" + liveStatus + "\",\"mchtCode\":\"M9\",\"productCount\":" + productCount + "}");
        Application app = RuntimeEnvironment.getApplication();
        readyThePhoneToPush(app);
        return Robolectric.buildActivity(LivePushstreanActivity.class, new Intent(app, LivePushstreanActivity.class).putExtra("liveSceneId", "s9")).setup();
    }

    /** The phone's traffic counters, with 2.5 MB received each second of the wall clock, which the speed check reads. */
    @Implements(TrafficStats.class)
    public static class TwoAndAHalfMegabytesEachSecond extends ShadowTrafficStats {
        /**
         * Always 0, so only the total counter grows between reads.
         */
        @Implementation
        protected static long getUidRxBytes(int uid) {
            return 0;
        }

        @Implementation
        protected static long getTotalRxBytes() {
            // Multiplies before dividing: each 1000 ms adds 2560 × 1024 = 2,621,440 bytes, which
            // is 2.5 MB. Dividing first would cut the per-millisecond rate from 2621.44 to 2621.
            return System.currentTimeMillis() * 2560 * 1024 / 1000;
        }
    }

    @Test
    @Config(shadows = TwoAndAHalfMegabytesEachSecond.class)
    public void aFastConnectionShowsAsGoodOnTheDataPage() throws Exception {
        LivePushstreanActivity push = openThePushScreenOfS9("1", 2).get();
        Wait.until(() -> push.findViewById(R.id.tv_network_speed) != null);
        TextView speed = push.findViewById(R.id.tv_network_speed);
        // At 2.5 MB a second, the data page must read "网速 2 MB/s", and the network status must
        // read good.
        Wait.until(() -> "网速 2 MB/s".equals(speed.getText().toString()));
        assertEquals("网络 良好", ((TextView) push.findViewById(R.id.tv_network_statu)).getText().toString());
    }

    @Test
    public void theDataPageClockRunsOnAfterThePhoneComesBackToTheLive() throws Exception {
        // the live began five minutes before the server's now
        servers.reply("api/y/liveBroadcast/getLiveDataWarehouse", "{\"beginDate\":1000000,\"nowDate\":1300000,\"onlineNumber\":\"5\",\"viewNumber\":\"9\",\"likeCount\":\"3\",\"orderCount\":\"1\"}");
        // Opens the push screen of a live scene, so the data page starts its clock from the
        // warehouse reply.
        ActivityController<LivePushstreanActivity> controller = openThePushScreenOfS9("1", 2);
        LivePushstreanActivity push = controller.get();
        Wait.until(() -> push.findViewById(R.id.tv_living_time) != null);
        TextView clock = push.findViewById(R.id.tv_living_time);
        // beginDate 1000000 to nowDate 1300000 is 300000 ms, five minutes, so the clock starts at
        // 00:05 and adds seconds.
        Wait.until(() -> clock.getText().toString().startsWith("00:05:"));
        // the anchor switches to another app and back
        controller.pause().stop();
        controller.restart().start().resume();
        // Read right after returning, as the baseline.
        String back = clock.getText().toString();
        Wait.millis(2000);
        // Two seconds later the text must differ, which shows the clock kept running after the
        // return.
        assertTrue(back + " then " + clock.getText(), !back.equals(clock.getText().toString()));
    }

    @Test
    public void theSceneProductsAreListedWithOrWithoutASequenceNumber() throws Exception {
        servers.reply("api/y/liveBroadcast/getLiveSceneProductInfoList", "[{\"liveSceneProductId\":\"1\",\"productName\":\"针织衫\",\"seqNo\":\"1\"},"
                + "{\"liveSceneProductId\":\"2\",\"productName\":\"半身裙\"}]");
        // Status "0" opens the screen on a scene that is not live yet. The product icon is tapped
        // only after rtmpUrl is set.
        LivePushstreanActivity push = openThePushScreenOfS9("0", 2).get();
        Wait.until(() -> !push.rtmpUrl.isEmpty());
        // the products of the scene: one numbered, one not yet
        Screen.tap(push.findViewById(R.id.iv_product));
        View screen = push.getWindow().getDecorView();
        Wait.until(() -> Screen.texts(screen).containsAll(java.util.Arrays.asList("针织衫", "半身裙")));
        assertTrue(Screen.body(servers, "getLiveSceneProductInfoList").contains("\"liveSceneId\":\"s9\""));
        // Only listing the products must not send any sequence-number change.
        assertEquals(0, Screen.count(servers, "modifySeqNo"));
    }

    @Test
    public void aNumberAnsweredAfterItsRowWasScrolledAwayShowsOnThatProductAgain() throws Exception {
        // Builds thirty products numbered 1 to 30, so a 1500-pixel drag can move the first row out
        // of view. A comma goes before every item except the first.
        StringBuilder products = new StringBuilder("[");
        for (int i = 1; i <= 30; i++) {
            products.append(i == 1 ? "" : ",").append("{\"liveSceneProductId\":\"").append(i).append("\",\"productName\":\"商品").append(i)
                    .append("\",\"seqNo\":\"").append(i).append("\"}");
        }
        servers.reply("api/y/liveBroadcast/getLiveSceneProductInfoList", products.append("]").toString());
        servers.reply("api/y/liveBroadcast/modifySeqNo", "\"\"");
        LivePushstreanActivity push = openThePushScreenOfS9("0", 30).get();
        Wait.until(() -> !push.rtmpUrl.isEmpty());
        Screen.tap(push.findViewById(R.id.iv_product));
        View screen = push.getWindow().getDecorView();
        Wait.until(() -> Screen.texts(screen).contains("商品1"));
        // The list is the product fragment's RecyclerView, found through the fragment tag that is
        // its class name.
        RecyclerView list = push.getSupportFragmentManager().findFragmentByTag(LiveSceneProductInfoListManagerFragment_.class.getName()).getView().findViewById(R.id.mRecyclerView);
        // Edit mode opens the seqno fields for typing.
        Screen.tap(screen, "编辑");

        // the first product gets number 31; the answer is slow, so the loading box closes by itself
        // after ten seconds and the row is scrolled away before the answer comes
        Runnable answer = servers.slowNetwork();
        ((EditText) Screen.row(list, 0).findViewById(R.id.et_seqno)).setText("31");
        // Runs ten seconds of time.
        Wait.millis(10_000);
        // The loading dialog must have closed on its own while the reply is still held.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Dragging up 1500 moves row 0 out of view, so its view can be reused for another product.
        Screen.drag(list, 0, -1500);
        // The held reply is released only now, after its row is gone.
        answer.run();
        // Exactly one sequence request must have been sent for the single edit.
        Wait.until(() -> Screen.count(servers, "modifySeqNo") == 1);
        Wait.millis(500);
        // Dragging down 3000 returns the list to the top.
        Screen.drag(list, 0, 3000);
        // 31 must show on product 1's row again.
        assertEquals("31", Screen.text(Screen.row(list, 0), R.id.et_seqno));
        assertEquals("商品1", Screen.text(Screen.row(list, 0), R.id.tv_product_name));
    }

    @Test
    public void previewsTakeRemindersAndLeadIntoTheLive() throws Exception {
        TestUser.login("m1", "t1");
        servers.reply("api/n/liveBroadcast/getNoticePageInfo", "{\"topPic\":\"\",\"noticePageInfoViewList\":["
                + "{\"id\":\"s1\",\"liveMemberId\":\"a1\",\"liveSceneName\":\"正在直播\",\"tagType\":\"1\",\"tagName\":\"直播中\",\"productList\":[]},"
                + "{\"id\":\"s2\",\"liveMemberId\":\"a2\",\"liveSceneName\":\"明晚上新\",\"tagType\":\"3\",\"tagName\":\"提醒\",\"productList\":[]}]}");
        // The reminder reply is the bare string "4".
        servers.reply("api/y/liveBroadcast/setAttentionReminder", "\"4\"");
        LivingPreviewActivity activity = Robolectric.buildActivity(LivingPreviewActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Row 1 holds s2, the scene with tagType 3 and the reminder button.
        Wait.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        TextView remind = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_living_status);
        assertEquals("提醒", remind.getText().toString());
        Screen.tap(remind);
        // The label switches to cancel reminder once the reply arrives.
        Wait.until(() -> "取消提醒".equals(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_living_status)).getText().toString()));
        assertEquals("提醒成功", Screen.toast());
        String sent = Screen.body(servers, "setAttentionReminder");
        // remindSign 3 matches the scene's tagType, sent with its anchor a2 and scene s2.
        assertTrue(sent, sent.contains("\"liveMemberId\":\"a2\"") && sent.contains("\"remindSign\":\"3\"") && sent.contains("\"liveSceneId\":\"s2\""));

        // Tapping the live scene s1's row opens the player for s1.
        Screen.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_living_product));
        assertEquals("s1", Screen.started(activity, LivingPlayerActivity.class).getStringExtra("liveSceneId"));

        // the preview of the second scene opens its detail; by then it is live, and the detail leads into it
        servers.reply("api/n/liveBroadcast/getNoticeInfoDetail", "{\"id\":\"s2\",\"liveMemberId\":\"a2\",\"liveSceneName\":\"明晚上新\",\"tagType\":\"1\","
                + "\"nick\":\"阿猪\",\"productList\":[{\"productId\":\"12\",\"productName\":\"针织衫\",\"salePrice\":\"59\"},"
                + "{\"productId\":\"34\",\"productName\":\"半身裙\",\"salePrice\":\"79\"}]}");
        // By the time the detail loads, s2 has tagType 1, so the detail offers to enter the live.
        Screen.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_living_product));
        Intent detailIntent = Screen.started(activity, LivingPreviewDetailActivity.class);
        LivingPreviewDetailActivity detail = Robolectric.buildActivity(LivingPreviewDetailActivity.class, detailIntent).setup().get();
        TextView attention = detail.findViewById(R.id.tv_living_attention);
        Wait.until(() -> "正在直播".equals(attention.getText().toString()));
        assertTrue(Screen.body(servers, "getNoticeInfoDetail").contains("\"liveSceneId\":\"s2\""));
        RecyclerView products = detail.findViewById(R.id.recyclerview);
        // The two products give three adapter items.
        assertEquals(3, products.getAdapter().getItemCount());
        Screen.tap(attention);
        Intent player = Screen.started(detail, LivingPlayerActivity.class);
        // Tapping the attention label opens the player for s2.
        assertEquals("s2", player.getStringExtra("liveSceneId"));
    }
}
