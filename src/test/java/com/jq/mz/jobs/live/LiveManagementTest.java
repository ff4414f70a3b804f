/*
 * Robolectric tests for the live-broadcast management screens: fan push, follow reminder, scene
 * list, balance summary, permission purchase, real-name authentication and live complaints. Each
 * test signs in as member m1 and sets canned server answers through the servers rule. It then
 * opens one activity for scene s1, drives its views and waits for the outcome. Checks are made on
 * the request bodies the servers recorded, on toasts, on the started intents and on the activity's
 * own state.
 */
package com.jq.mz.jobs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jq.mz.R;
import com.jq.mz.activities.living.LivingManagerActivity;
import com.jq.mz.activities.living.RealNameAuthenticationActivity;
import com.jq.mz.activities.living.balance.LiveBalanceHomeActivity;
import com.jq.mz.activities.living.beforeBroadcastSetting.LiveFanPushActivity;
import com.jq.mz.activities.living.complain.LiveComplainActivity;
import com.jq.mz.activities.living.beforeBroadcastSetting.LivePayAttentionToRemindActivity;
import com.jq.mz.activities.living.openuppremission.LivingOpenUpPermissionMoreActivity;
import com.jq.mz.activities.living.openuppremission.LivingOpenUpPermissionsActivity;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.idcardcamera.camera.IDCardCamera;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiveManagementTest {
    /**
     * Recreated for every test, so answers and recorded requests from one test don't leak into the
     * next; m1 and t1 from signIn are what the real-name test later sees as memberId.
     */
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Before
    public void signIn() {
        TestUser.login("m1", "t1");
    }

    /**
     * Every screen gets liveSceneId s1, which is why several request bodies are checked for
     * "liveSceneId":"s1"; setup() runs the lifecycle through resume before the view lookups that
     * follow.
     */
    private <T extends Activity> T open(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("liveSceneId", "s1");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The complaint screen of scene s1, with a camera on the phone and the given violations to choose from. */
    private LiveComplainActivity complainAboutTheLive(String violations) throws Exception {
        StandInCamera.install();
        StandInCamera.storeOnSdCard();
        servers.reply("api/n/liveBroadcast/findImpeachAction", violations);
        return open(LiveComplainActivity.class);
    }

    @Test
    public void fanPushSendsTheTypedText() throws Exception {
        // An empty JSON string is enough as the push answer; only the request body, the toast and
        // finishing are checked.
        servers.reply("api/y/liveScene/notice", "\"\"");
        LiveFanPushActivity activity = open(LiveFanPushActivity.class);
        ((EditText) activity.findViewById(R.id.et_content)).setText("今晚八点开播");
        // The counter is typed length over 20: the six typed characters give 6/20.
        assertEquals("6/20", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        Screen.tap(activity.findViewById(R.id.tv_commit));
        Wait.until(activity::isFinishing);
        assertTrue(Screen.body(servers, "notice").contains("\"liveSceneId\":\"s1\",\"content\":\"今晚八点开播\""));
        assertEquals("推送成功", Screen.toast());
    }

    @Test
    public void fanPushNeedsText() {
        LiveFanPushActivity activity = open(LiveFanPushActivity.class);
        Screen.tap(activity.findViewById(R.id.tv_commit));
        assertEquals("推送内容不能为空", Screen.toast());
        // Empty content must stop the flow before any request, so the activity stays open and no
        // notice body is recorded.
        assertFalse(activity.isFinishing());
        assertNull(Screen.body(servers, "notice"));
    }

    @Test
    public void aReminderPageThatFailedToLoadShowsTheEmptyView() throws Exception {
        // The whole envelope is given with a non-success code and null data, so the page takes its
        // failure path and shows the mRoot view.
        servers.json("api/y/liveBroadcast/getReminderSecondsPageInfo", "{\"returnCode\":\"9999\",\"returnMsg\":\"\",\"returnData\":null}");
        LivePayAttentionToRemindActivity activity = open(LivePayAttentionToRemindActivity.class);
        Wait.until(() -> activity.findViewById(R.id.mRoot) != null && activity.findViewById(R.id.mRoot).isShown());
    }

    @Test
    public void attentionReminderIsSwitchedOnWithTheSeconds() throws Exception {
        // followStatus 0 makes the button offer to switch the reminder on; the seconds field is
        // filled from reminderSeconds.
        servers.reply("api/y/liveBroadcast/getReminderSecondsPageInfo", "{\"reminderSeconds\":\"30\",\"liveBroadcastId\":\"b7\",\"followStatus\":\"0\"}");
        servers.reply("api/y/liveBroadcast/setReminderSeconds", "\"\"");
        LivePayAttentionToRemindActivity activity = open(LivePayAttentionToRemindActivity.class);
        EditText seconds = activity.findViewById(R.id.et_content);
        TextView button = activity.findViewById(R.id.tv_commit);
        Wait.until(() -> "30".equals(seconds.getText().toString()));
        assertEquals("启用", button.getText().toString());
        seconds.setText("45");
        Screen.tap(button);
        // The label flips only after the set request succeeds, so waiting for it also waits for
        // the body to be recorded.
        Wait.until(() -> "停用".equals(button.getText().toString()));
        String sent = Screen.body(servers, "setReminderSeconds");
        // The request carries the new status 1, the edited 45 rather than the loaded 30, and the
        // broadcast id from the page info.
        assertTrue(sent, sent.contains("\"followStatus\":\"1\"") && sent.contains("\"reminderSeconds\":\"45\"") && sent.contains("\"liveBroadcastId\":\"b7\""));
    }

    @Test
    public void anEmptySceneListOffersNoCopyOnItsPlaceholder() throws Exception {
        // A cached user with liveAble true is needed for the manager screen to load its scene
        // list.
        UserSpreManager.getInstance().setUserInfoResponseCache(new Gson().fromJson("{\"liveAble\":true}", UserInfoResponse.class));
        servers.reply("api/y/liveBroadcast/getLiveSceneList", "{\"liveSceneList\":[]}");
        LivingManagerActivity activity = open(LivingManagerActivity.class);
        RecyclerView scenes = activity.findViewById(R.id.recyclerView);
        // Waiting for exactly one list request guards against the placeholder being shown before
        // the load finished.
        Wait.until(() -> Screen.count(servers, "getLiveSceneList") == 1 && Screen.texts(scenes).contains("暂无数据"));
        // A 400 px leftward drag on the placeholder row would uncover a swipe menu if it had one;
        // the copy action must not appear on it.
        Screen.drag(scenes.getChildAt(0), -400, 0);
        assertFalse(Screen.texts(scenes).toString(), Screen.texts(scenes).contains("复制"));
    }

    @Test
    public void balanceSummaryShowsTheTotals() throws Exception {
        servers.reply("api/y/liveScene/commissionList", "{\"totalCommissionAmount\":\"120.5\",\"unSettleAmount\":\"20\",\"settledAmount\":\"100.456\","
                + "\"hadWriteOffAmount\":\"0\",\"unWriteOffAmount\":\"3\"}");
        LiveBalanceHomeActivity activity = open(LiveBalanceHomeActivity.class);
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // Five rows, one per amount in the answer; the RecyclerView is then measured and laid out
        // by hand so getChildAt returns laid-out rows.
        Wait.until(() -> rows.getAdapter().getItemCount() == 5);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("预计总收益", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("120.5", ((TextView) rows.getChildAt(0).findViewById(R.id.tvMoney)).getText().toString());
        // Row 2 is settledAmount: 100.456 is shown with two decimals as 100.46, while row 0 keeps
        // 120.5 as sent.
        assertEquals("100.46", ((TextView) rows.getChildAt(2).findViewById(R.id.tvMoney)).getText().toString());
        assertTrue(Screen.body(servers, "commissionList").contains("\"liveSceneId\":\"s1\""));
    }

    @Test
    public void openingPermissionsLeadsToTheProductToBuy() throws Exception {
        // purchaseBtn true makes the buy button usable, and the empty picture list still leaves
        // the roll view with its hint dots.
        servers.reply("api/y/getPermissionsTypeList", "{\"dataList\":[{\"name\":\"主播权限\",\"description\":\"<b>开通</b>后可直播\","
                + "\"purchaseBtn\":true,\"productId\":\"p88\",\"permissionsTypeId\":\"t1\",\"permissionsPicList\":[]}]}");
        LivingOpenUpPermissionsActivity activity = open(LivingOpenUpPermissionsActivity.class);
        Wait.until(() -> activity.findViewById(R.id.tv_title) != null);
        assertEquals("主播权限", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        Screen.tap(activity.findViewById(R.id.tv_buy_now));
        // The buy button passes productId p88 on as propValId; the more-permissions link passes
        // permissionsTypeId t1 under the constant checked below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("p88", next.getStringExtra("propValId"));
        Screen.tap(activity.findViewById(R.id.tv_more_permission));
        assertEquals("t1", shadowOf(activity).getNextStartedActivity().getStringExtra(LivingOpenUpPermissionMoreActivity.LIVINGOPENUPPERMISSIONMORE_PERMISSIONSTYPEID));
        // the page dot keeps its drawable's size instead of covering the page
        View dot = Screen.first(activity.findViewById(R.id.roll_open_up_permissions), ColorPointHintView.class).getChildAt(0);
        assertEquals(dot.getBackground().getIntrinsicWidth(), dot.getWidth());
        assertEquals(dot.getBackground().getIntrinsicHeight(), dot.getHeight());
    }

    @Test
    public void realNameAuthenticationSendsNameNumberAndBothCardSides() throws Exception {
        // realStatus 0 in the cache marks the user as not yet verified; the getUserInfo answer of
        // 1 is what the cache must hold at the end.
        UserSpreManager.getInstance().setUserInfoResponseCache(new Gson().fromJson("{\"realStatus\":\"0\"}", UserInfoResponse.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        servers.reply("api/y/uploadPic", "\"http://img.example/card.jpg\"");
        servers.reply("api/y/addRealNameAuthentication", "{\"success\":true}");
        servers.reply("api/y/getUserInfo", "{\"realStatus\":\"1\",\"realName\":\"张三\"}");
        RealNameAuthenticationActivity activity = open(RealNameAuthenticationActivity.class);
        // A real 64x40 JPEG in the cache directory is returned as the photo for both card sides,
        // so the upload has a decodable file to read.
        File photo = new File(activity.getCacheDir(), "card.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ((EditText) activity.findViewById(R.id.et_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_id_card)).setText("110101199003071234");
        // Each take button opens a dialog whose take-photo item starts the ID card camera. Its
        // started intent is answered with IDCardCamera.RESULT_CODE and the photo path. The button
        // is hidden once that side has a picture.
        int[] takes = {R.id.iv_signature_card_one_take_phone, R.id.iv_signature_card_two_take_phone};
        for (int take : takes) {
            Screen.tap(activity.findViewById(take));
            Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txtTakePhoto));
            Intent camera = shadowOf(activity).getNextStartedActivity();
            shadowOf(activity).receiveResult(camera, IDCardCamera.RESULT_CODE, new Intent().putExtra("image_path", photo.getPath()));
            Wait.until(() -> activity.findViewById(take).getVisibility() == View.GONE);
        }
        // Save is enabled only after name, number and both sides are present.
        assertTrue(activity.findViewById(R.id.tv_save).isEnabled());
        Screen.tap(activity.findViewById(R.id.tv_save));
        Wait.until(activity::isFinishing);
        // The regex keeps just the object after "data": at the end of the body, dropping the outer
        // closing brace. Both sides show the same URL because every upload gets the same answer.
        assertEquals("{\"memberId\":\"m1\",\"realName\":\"张三\",\"idCard\":\"110101199003071234\",\"frontPic\":\"http://img.example/card.jpg\",\"backPic\":\"http://img.example/card.jpg\"}",
                Screen.body(servers, "addRealNameAuthentication").replaceAll(".*\"data\":(\\{.*\\})\\}$", "$1"));
        assertEquals("1", UserSpreManager.getInstance().getUserInfoResponseCache().getRealStatus());
    }

    @Test
    public void aComplaintCarriesTheChosenViolationsAndTheUploadedPhoto() throws Exception {
        servers.reply("api/y/uploadPic", "\"http://img.example/proof.jpg\"");
        servers.reply("api/y/liveScene/impeach", "\"\"");
        // Two violations with ids 1 and 3: tapping row 1 below must send violationAction 3, not
        // its position.
        LiveComplainActivity activity = complainAboutTheLive("[{\"id\":\"1\",\"content\":\"色情低俗\"},{\"id\":\"3\",\"content\":\"虚假宣传\"}]");
        RecyclerView violations = activity.findViewById(R.id.mImpeachRecyclerView);
        Wait.until(() -> violations.getChildCount() == 2);
        RecyclerView photos = activity.findViewById(R.id.mRecyclerView);
        StandInCamera.takePhoto(activity, photos.getChildAt(0));
        // Two children means the uploaded photo plus the add tile, and the photo's delete mark
        // shows only once its upload has an address.
        Wait.until(() -> photos.getChildCount() == 2 && photos.getChildAt(0).findViewById(R.id.imageView24).isShown());

        Screen.tap(activity.findViewById(R.id.tv_commit));
        // Committing with no violation chosen is refused with a toast, even though a photo is
        // present.
        assertEquals("请选择违规行为", Screen.toast());
        // The helper tap is used instead of Screen.tap because this list picks rows from touch
        // events.
        tap(violations, violations.getChildAt(1));
        ((EditText) activity.findViewById(R.id.et_content)).setText("商品与描述不符");
        Screen.tap(activity.findViewById(R.id.tv_commit));
        Wait.until(activity::isFinishing);
        String sent = Screen.body(servers, "impeach");
        assertTrue(sent, sent.contains("\"liveSceneId\":\"s1\"") && sent.contains("\"violationAction\":\"3\"")
                && sent.contains("\"violateContent\":\"商品与描述不符\"") && sent.contains("\"picList\":[\"http://img.example/proof.jpg\"]"));
    }

    @Test
    public void aPhotoThatCannotBeSentWithoutTheCameraRightFreesThePhotoStrip() throws Exception {
        LiveComplainActivity activity = complainAboutTheLive("[{\"id\":\"1\",\"content\":\"色情低俗\"}]");
        RecyclerView photos = activity.findViewById(R.id.mRecyclerView);
        Wait.until(() -> photos.getChildCount() == 1 && photos.getChildAt(0).getWidth() > 0);
        Screen.tap(photos.getChildAt(0));
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txtTakePhoto));
        // the user takes the camera right back before the photo comes in: nothing is sent, and the
        // strip goes back to its add tile instead of waiting for an upload for good
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        StandInCamera.shoot(activity);
        // A fixed wait, since the expected outcome is that nothing happens: one item means only
        // the add tile, and no upload was recorded.
        Wait.millis(1500);
        assertEquals(1, photos.getAdapter().getItemCount());
        assertEquals(0, Screen.count(servers, "api/y/uploadPic"));
    }

    @Test
    public void aPhotoTakenWhileAnotherIsUploadingKeepsBoth() throws Exception {
        servers.reply("api/y/uploadPic", "\"http://img.example/first.jpg\"");
        servers.reply("api/y/liveScene/impeach", "\"\"");
        LiveComplainActivity activity = complainAboutTheLive("[{\"id\":\"1\",\"content\":\"色情低俗\"}]");
        RecyclerView violations = activity.findViewById(R.id.mImpeachRecyclerView);
        Wait.until(() -> violations.getChildCount() == 1);
        RecyclerView photos = activity.findViewById(R.id.mRecyclerView);
        Wait.until(() -> photos.getChildCount() == 1 && photos.getChildAt(0).getWidth() > 0);
        // The upload answer is held back; the returned Runnable is run later to let it through, so
        // the second shot is taken while the first upload is still open.
        Runnable firstAnswers = servers.slowNetwork();
        StandInCamera.takePhoto(activity, photos.getChildAt(0));
        Wait.until(() -> photos.getChildCount() == 2 && photos.getChildAt(1).getWidth() > 0);
        // the second photo is taken while the first one's upload has not answered (photos are named to the second)
        Wait.nextSecond();
        Runnable secondAnswers = servers.slowNetwork();
        StandInCamera.takePhoto(activity, photos.getChildAt(1));
        Wait.until(() -> photos.getChildCount() == 3);
        // The first answer is released and counted before the reply is changed, so the first
        // upload gets first.jpg and the second gets second.jpg.
        firstAnswers.run();
        Wait.until(() -> Screen.count(servers, "api/y/uploadPic") == 1);
        servers.reply("api/y/uploadPic", "\"http://img.example/second.jpg\"");
        secondAnswers.run();
        Wait.until(() -> photos.getChildCount() == 3 && photos.getChildAt(0).findViewById(R.id.imageView24).isShown()
                && photos.getChildAt(1).findViewById(R.id.imageView24).isShown());
        // each photo was sent once, and both uploaded addresses are shown
        assertEquals(2, Screen.count(servers, "api/y/uploadPic"));
        // The activity's photos field is copied, so the deletion below cannot change the list used
        // in the later checks.
        List<String> shown = new ArrayList<>(ReflectionHelpers.<List<String>>getField(activity, "photos"));
        // Compared as sets because the two uploads may finish in either order.
        assertEquals(new HashSet<>(Arrays.asList("http://img.example/first.jpg", "http://img.example/second.jpg")), new HashSet<>(shown));
        // and the delete mark works: the tapped photo leaves, the other one is sent
        Screen.tap(photos.getChildAt(0).findViewById(R.id.imageView24));
        Wait.until(() -> photos.getAdapter().getItemCount() == 2);
        tap(violations, violations.getChildAt(0));
        Screen.tap(activity.findViewById(R.id.tv_commit));
        Wait.until(activity::isFinishing);
        String sent = Screen.body(servers, "impeach");
        assertTrue(sent, sent.contains("\"picList\":[\"" + shown.get(1) + "\"]"));
    }

    /** A finger tap on a row of a list (the list reads row taps from its touch events). */
    private static void tap(RecyclerView list, View row) {
        // at is the row's screen position and origin the list's. Offsetting by -origin moves the
        // event into the list's own coordinates, 5 px inside the row's top-left corner.
        int[] at = new int[2];
        int[] origin = new int[2];
        row.getLocationOnScreen(at);
        list.getLocationOnScreen(origin);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one timestamp and position, so the list reads them as a tap rather
            // than a drag.
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + 5, at[1] + 5, 0);
            event.offsetLocation(-origin[0], -origin[1]);
            list.dispatchTouchEvent(event);
        }
        // The short wait lets the list act on the tap before the caller checks or commits.
        Wait.millis(100);
    }
}
