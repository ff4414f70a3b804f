/*
 * Covers four sharing flows: the new-user page claiming its coupons, the share-app QR code, saving
 * a red-packet poster to the gallery, and sharing a rain result through the relaWeichat option.
 * Tests that need a member log one in. The share-app test instead puts a UserInfoResponse into the
 * UserSpreManager cache for the screen to read its link. Each test waits on a shown dialog, a
 * drawable or a finishing activity before it checks what was shown or sent.
 */
package com.jq.mz.jobs.promo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.jq.mz.R;
import com.jq.mz.activities.NewUserShareActivity_;
import com.jq.mz.activities.RedBagRainGameActivity_;
import com.jq.mz.activities.ShareAppActivity_;
import com.jq.mz.activities.ShareLoadBitmapActivity;
import com.jq.mz.activities.ShareLoadBitmapActivity_;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.CouponRainInfoModel;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.NewUserCouponDialog;
import com.jq.mz.views.widget.dialog.RedBagRainSettlementNullDialog;
import com.jq.mz.views.widget.dialog.SharePlatformDialog;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** New-user share page, share app, share poster and sharing a red-packet result to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void newUserPageListsProductsAndClaimsTheNewUserCoupons() throws Exception {
        TestUser.login("12", "tk", "1");
        servers.reply("api/n/getSingleNewEnjoyActivityContent", "{\"topPic\":[\"http://img.example/top.png\"],\"topAdId\":[],"
                + "\"title\":\"新人专享\",\"summary\":\"首单包邮\",\"secKill\":{\"secKillProducts\":[]}}");
        servers.reply("api/n/getSingleNewEnjoyActivityList", "{\"data\":[{\"productId\":\"p3\",\"productName\":\"保温杯\",\"salePrice\":\"39\",\"tagPrice\":\"99\"}]}");
        // The reply holds one coupon. Its name, money 10 and minimum 59 must appear in the dialog,
        // the minimum inside 满59元可用.
        servers.reply("api/y/addCouponAndView20170731", "[{\"name\":\"新人券\",\"money\":\"10\",\"minimum\":\"59\"}]");
        Activity activity = Robolectric.buildActivity(NewUserShareActivity_.class).setup().get();

        View screen = activity.getWindow().getDecorView();
        Wait.until(() -> Screen.texts(screen).contains("保温杯"));
        assertTrue(Screen.texts(screen).containsAll(java.util.Arrays.asList("新人专享", "首单包邮")));
        Screen.tap(activity.findViewById(R.id.bgitemlogo));
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof NewUserCouponDialog);
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("新人券", "10", "满59元可用")));
        // The claim is sent for member 12 with type 2.
        assertTrue(Screen.body(servers, "addCouponAndView20170731").contains("\"memberId\":\"12\",\"type\":\"2\""));
    }

    @Test
    public void shareAppShowsTheQrCodeOfTheShareLink() {
        UserInfoResponse info = new UserInfoResponse();
        info.setShareAppUrl("http://app.example/download");
        // There is no login here: the link comes only from this cached response.
        UserSpreManager.getInstance().setUserInfoResponseCache(info);
        Activity activity = Robolectric.buildActivity(ShareAppActivity_.class).setup().get();

        ImageView qr = activity.findViewById(R.id.ivQrcode);
        Wait.until(() -> qr.getDrawable() instanceof BitmapDrawable);
        // This is 200 dp in pixels, rounded by adding 0.5 before the int cast. At density 2.0 that
        // gives 400.5, which becomes 400.
        int size = (int) (200 * activity.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(size, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void redPacketPosterIsSavedToTheGallery() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareLoadBitmapActivity_.class)
                .putExtra("fromType", ShareLoadBitmapActivity.ACTIVITY_TYPE_REDPACKET)
                .putExtra("redpacketPic", "http://img.example/rain.png").putExtra("qrcodePath", "http://img.example/qr.png");
        // No login and no replies are set; the poster comes from the two image URLs in the intent.
        Activity activity = Robolectric.buildActivity(ShareLoadBitmapActivity_.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        assertTrue(Screen.texts(screen).containsAll(java.util.Arrays.asList("活动图片", "推荐给你一个游戏！", "长按识别下载")));

        Screen.tap(activity.findViewById(R.id.tv_save));
        // The toast and finishing are checked right after the tap without a wait, so saving must
        // complete within the click.
        assertEquals("已保存到相册", Screen.toast());
        assertTrue(activity.isFinishing());
        // The saved file is found through the media-scanner broadcast. findFirst().get() throws
        // when no such broadcast was sent, which fails the test.
        Intent scan = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        // A non-zero file length shows that bytes were written, not just that a scan was
        // requested.
        assertTrue(new File(scan.getData().getPath()).length() > 0);
    }

    @Test
    public void sharingTheRainResultToWechatLogsTheShareAndClosesTheGame() throws Exception {
        TestUser.login("55", "tk");
        // With an empty couponList the test expects the RedBagRainSettlementNullDialog, showing
        // the shareContent text.
        servers.reply("api/y/couponRain/settle", "{\"shareAble\":true,\"shareContent\":\"分享再玩一次\",\"couponList\":[]}");
        servers.reply("api/y/couponRain/logShare", "{\"gameAgainAble\":true}");
        CouponRainInfoModel rain = new Gson().fromJson("{\"id\":\"r1\",\"gameSeconds\":1}", CouponRainInfoModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedBagRainGameActivity_.class)
                .putExtra("CouponRainInfoModel", rain).putExtra("recordId", "rec8");
        Activity activity = Robolectric.buildActivity(RedBagRainGameActivity_.class, intent).setup().get();

        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof RedBagRainSettlementNullDialog);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(result.getWindow().getDecorView()).contains("分享再玩一次"));
        Screen.tap(result.findViewById(R.id.ll_share));
        // The platform dialog is read without waiting, so it must be the latest dialog as soon as
        // the tap returns.
        Dialog platforms = ShadowDialog.getLatestDialog();
        assertTrue(platforms instanceof SharePlatformDialog);
        Screen.tap(platforms.findViewById(R.id.relaWeichat));

        // Choosing relaWeichat must do four things: dismiss the result dialog, log the share for
        // rain r1 and member 55, store gameAgainAble true from the logShare reply, and finish the
        // game.
        Wait.until(() -> !result.isShowing());
        assertTrue(Screen.body(servers, "couponRain/logShare").contains("\"couponRainId\":\"r1\",\"memberId\":\"55\""));
        assertTrue(UserSpreManager.getInstance().getRedPacketgameAgainAble());
        assertTrue(activity.isFinishing());
    }
}
