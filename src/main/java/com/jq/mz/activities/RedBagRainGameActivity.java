/*
 * Runs one timed catching round, then settles its score with the server and offers sharing.
 * initView reads the round data from intent extras and starts rain. The rain helper's callbacks
 * keep a catch count and a countdown on the UI thread, and its end callback passes the count to
 * couponRainSettle. The settle response picks one of two result dialogs; both open the share
 * dialog, whose listener goes through couponRainlogShare to log the share before sharing or
 * opening an image screen. isRedPacketRunning is shared by the rain callbacks and the back-key
 * handler, and blocks leaving during a round.
 */
package com.jq.mz.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.interfaces.SharePlatformListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.CouponRainInfoModel;
import com.jq.mz.models.CouponRainLogShareResponse;
import com.jq.mz.models.CouponRainSettleResponse;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.CouponRainLogShareRequest;
import com.jq.mz.network.models.requests.CouponRainSettleRequest;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.giftrain.RedPacketViewHelper;
import com.jq.mz.views.widget.dialog.RedBagRainSettlementDialog;
import com.jq.mz.views.widget.dialog.RedBagRainSettlementNullDialog;
import com.jq.mz.views.widget.dialog.SharePlatformDialog;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 游戏弹层
 */
@EActivity(R.layout.activity_redbagrain_game)
public class RedBagRainGameActivity extends BaseActivity {

    /**
     * These five views are bound by the subclass in onViewChanged just before initView runs, so
     * they are null until then.
     */
    @ViewById(R.id.rl_redbagrain_left)
    RelativeLayout rlRedbagrainLeft;
    @ViewById(R.id.rl_redbagrain_center)
    RelativeLayout rlRedbagrainCenter;
    @ViewById(R.id.tv_redbagrain_num)
    TextView tvRedbagrainNum;
    @ViewById(R.id.iv_redbagrain_tag)
    ImageView ivRedbagrainTag;
    @ViewById(R.id.tv_redbagrain_time)
    TextView tvRedbagrainTime;

    /**
     * Drives the rain animation. It is created in onCreate and ended both before each new round
     * and in onDestroy.
     */
    RedPacketViewHelper mRedPacketViewHelper;

    /**
     * True from the helper's startLaunch callback until endRain. While it is true the back key is
     * swallowed without finishing.
     */
    boolean isRedPacketRunning = false;

    /**
     * Net catch count: one up per openGift, one down per openBoom but never below zero. It is sent
     * to the server as a decimal string when the rain ends.
     */
    int mRedBagNum = 0;
    /**
     * Countdown shown in tvRedbagrainTime. It starts one above the game length because each
     * downTime tick decrements before displaying.
     */
    int mRainTime;

    /**
     * Required extra; without it initView finishes the activity. couponRainlogShare also reads its
     * id.
     */
    private CouponRainInfoModel couponRainInfoModel;
    private String rainType;
    private String recordId;

    /**
     * Last settle result. The save-image share path reads its picture, QR code path and text from
     * here; it stays null until a settle call succeeds.
     */
    private CouponRainSettleResponse couponRainSettleResponse;


    /**
     * Each dialog is built lazily on first use and then reused for the rest of the activity's
     * life.
     */
    private RedBagRainSettlementDialog redBagRainSettlementDialog;
    private RedBagRainSettlementNullDialog redBagRainSettlementNullDialog;
    private SharePlatformDialog sharePlatformDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate because the subclass calls initView, and so rain, from
        // setContentView after this method returns, and rain dereferences the helper.
        mRedPacketViewHelper = new RedPacketViewHelper(this);
        super.onCreate(savedInstanceState);

    }

    @AfterViews
    public void initView() {
        // Above KitKat, content is laid out under a transparent status bar. The status-bar text
        // colour is set on every version.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, this, true);

        Intent intent = getIntent();
        if (null != intent) {
            couponRainInfoModel = (CouponRainInfoModel) intent.getSerializableExtra("CouponRainInfoModel");
            recordId = intent.getStringExtra("recordId");
            rainType = intent.getStringExtra("rainType");

        }

        // Without round data nothing can start. finish does not end the method, so the explicit
        // return keeps the code below from dereferencing null.
        if (couponRainInfoModel == null) {
            finish();
            return;
        }


        // Only the exact value "S" selects the alternate tag image; null or any other value gives
        // the default.
        if ("S".equals(rainType)) {
            ivRedbagrainTag.setImageResource(R.drawable.img_red_packet_type_christmas_stockings_1);
        } else {
            ivRedbagrainTag.setImageResource(R.drawable.ico_red_packet);
        }

        // Example: 10 game seconds shows "10" and sets mRainTime to 11. The first downTime tick
        // decrements to 10 and shows 10, later ticks count down, and the value stops at 0.
        mRainTime = couponRainInfoModel.getGameSeconds() + 1;
        tvRedbagrainTime.setText(String.valueOf(couponRainInfoModel.getGameSeconds()));
        // The round starts here, so every launch with valid extras begins playing with no further
        // user action.
        rain(couponRainInfoModel.getGameSeconds(), couponRainInfoModel.getBombPercent(), rainType, recordId);
    }


    /**
     * 优惠券雨日志结算
     */
    final void couponRainSettle(String recordId, String grabCount) {
        // Progress stays up until either callback runs. The member id is read from the cached
        // login response, so a logged-in session is a precondition.
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        CouponRainSettleRequest couponRainSettleRequest = new CouponRainSettleRequest(recordId, memberId, grabCount);
        addSubscription(new InterfaceManager().couponRainSettle(couponRainSettleRequest, new ResultResponseListener<CouponRainSettleResponse>() {
            @Override
            public void success(CouponRainSettleResponse result, String SK, String ek, String keyId) {
                // Stored even when null. A later save-image share then starts the image screen
                // without picture extras.
                couponRainSettleResponse = result;
                closeProgress();
                // A non-null result with at least one coupon shows the reward dialog. An empty
                // list or a null result shows the empty dialog, which then receives that possibly
                // null result.
                if (result != null) {
                    if (result.getCouponList().size() > 0) {
                        showRedBagRainSettlementDialog(result);
                    } else {
                        showRedBagRainSettlementNullDialog(result);
                    }
                } else {
                    showRedBagRainSettlementNullDialog(result);
                }

                // Hides the in-game count and timer panels so only the result dialog remains on
                // screen.
                rlRedbagrainLeft.setVisibility(View.GONE);
                rlRedbagrainCenter.setVisibility(View.GONE);
            }

            @Override
            public void fialed(String errCode, String errMess, boolean sessionTimeout) {
                closeProgress();
                // On failure no result dialog appears and the activity closes, so the round's
                // count is dropped on this screen.
                finish();
            }
        }));

    }


    /**
     * 有可领取红包的
     */
    private void showRedBagRainSettlementDialog(CouponRainSettleResponse couponRainSettleResponse) {
        // The response can arrive after the user has left, so no dialog is shown on a finishing
        // activity.
        if (RedBagRainGameActivity.this.isFinishing()) {
            return;
        }
        // The dialog is built once with the first response it receives; later calls reshow that
        // instance and do not rebuild it from a newer response.
        if (redBagRainSettlementDialog == null) {
            redBagRainSettlementDialog = new RedBagRainSettlementDialog(getActivity(), couponRainSettleResponse);
        }
        redBagRainSettlementDialog.show();
        // The share listener is reset on each call and captures this call's response for the share
        // dialog.
        redBagRainSettlementDialog.setShareListener(v -> showSharePlatformDialog(couponRainSettleResponse));
    }

    /**
     * 没有可领取的红包
     */
    private void showRedBagRainSettlementNullDialog(CouponRainSettleResponse couponRainSettleResponse) {
        if (RedBagRainGameActivity.this.isFinishing()) {
            return;
        }
        // Same rule as the reward dialog: built once with the first response, then reshown.
        if (redBagRainSettlementNullDialog == null) {
            redBagRainSettlementNullDialog = new RedBagRainSettlementNullDialog(getActivity(), couponRainSettleResponse);
        }
        redBagRainSettlementNullDialog.show();
        redBagRainSettlementNullDialog.setShareListener(v -> showSharePlatformDialog(couponRainSettleResponse));
    }


    /**
     * 初始化分享管理Diaog对象
     */
    private void showSharePlatformDialog(CouponRainSettleResponse couponRainSettleResponse) {
        if (RedBagRainGameActivity.this.isFinishing()) {
            return;
        }
        // The first call builds, shows and configures the dialog; initShareVisiable and the titles
        // are applied only this once, after show.
        if (sharePlatformDialog == null) {
            sharePlatformDialog = new SharePlatformDialog(getActivity(), sharePlatformListener);
            sharePlatformDialog.show();
            sharePlatformDialog.initShareVisiable(true, false, false, false, true, false);
            sharePlatformDialog.setShareTitle("分享到");
            sharePlatformDialog.setSaveLocalPicText("生成图片");
        }
        // Share parameters are refreshed on every call from the given response, so a reused dialog
        // carries current data. The response must be non-null here.
        sharePlatformDialog.setParam("给力，拼手速抢百万元红包雨，先抢再说~", couponRainSettleResponse.getWxShareContent(), couponRainSettleResponse.getShareCodeUrl(), couponRainSettleResponse.getWxSharePic(), couponRainSettleResponse.getOriginalId(), couponRainSettleResponse.getWxPath(), couponRainSettleResponse.getXcxShareType(), "");
        // Skips a second show when the dialog was already shown while being built just above.
        if (!sharePlatformDialog.isShowing()) {
            sharePlatformDialog.show();
        }
    }

    /**
     * Only two callbacks act: wechatShare logs with mode "1" and its content, and saveLocalShare
     * logs with mode "2" and no content. The other three callbacks do nothing.
     */
    SharePlatformListener sharePlatformListener = new SharePlatformListener() {
        @Override
        public void wechatShare(String title, String content, String url, String pictureUrl, String originalId, String wxPath, int xcxShareType, String shareCodePic) {
            couponRainlogShare("1", title, content, url, pictureUrl, originalId, wxPath, xcxShareType, shareCodePic);
        }

        @Override
        public void qqShare(String title, String content, String url, String pictureUrl) {
        }

        @Override
        public void weiboShare(String title, String content, String url, String pictureUrl) {
        }

        @Override
        public void wechatFriendShare(String title, String content, String url, String pictureUrl) {
        }


        @Override
        public void saveLocalShare() {
            couponRainlogShare("2", null, null, null, null, null, null, 0, null);
        }
    };


    /**
     * Clears any running rain, then after a 500 ms delay on the window's decor view launches a new
     * one with the given length, percentage and type. Each callback posts its work through
     * runOnUiThread, so views and the count fields are touched only on the UI thread. recordId is
     * captured here and used only at settlement.
     */
    public void rain(final int seconds, final double percentage, final String rainType, String recordId) {
        mRedPacketViewHelper.endGiftRain();
        Window win = getWindow();

        win.getDecorView().postDelayed(() ->
                        mRedPacketViewHelper.launchGiftRainRocket(rainType, seconds, percentage, new RedPacketViewHelper.GiftRainListener() {

                            @Override
                            public void startLaunch() {

                                // The round counts as running only once launch begins. During the
                                // 500 ms delay the back key still closes the screen.
                                runOnUiThread(() -> {
                                    isRedPacketRunning = true;
                                });
                            }

                            @Override
                            public void startRain() {

                            }

                            @Override
                            public void openGift() {
                                runOnUiThread(() -> {
                                    // Each caught packet adds one and updates the on-screen count
                                    // at once.
                                    mRedBagNum++;
                                    tvRedbagrainNum.setText(String.valueOf(mRedBagNum));
                                });

                            }

                            @Override
                            public void openBoom() {
                                // Example: with 2 caught, a bomb leaves 1; with 0 caught, the
                                // count stays 0.
                                runOnUiThread(() -> {
                                    if (mRedBagNum > 0) {
                                        mRedBagNum--;
                                    }

                                    tvRedbagrainNum.setText(String.valueOf(mRedBagNum));
                                });
                            }

                            @Override
                            public void endRain() {
                                runOnUiThread(() -> {
                                    // The running flag is cleared before settling so back works
                                    // again; the final count, for example "3", is then settled.
                                    isRedPacketRunning = false;
                                    couponRainSettle(recordId, String.valueOf(mRedBagNum));

                                });
                            }

                            @Override
                            public void downTime(int time) {
                                runOnUiThread(() -> {
                                    // Floors the countdown at 0, so extra ticks never show a
                                    // negative time.
                                    if (mRainTime > 0) {
                                        mRainTime--;
                                    }
                                    tvRedbagrainTime.setText(String.valueOf(mRainTime));
                                });
                            }


                        })
                , 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the animation so the helper does not keep running or calling back after the screen
        // is gone.
        if (mRedPacketViewHelper != null) {
            mRedPacketViewHelper.endGiftRain();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and never reaches the default handler. It finishes the screen
        // only when no round is running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (!isRedPacketRunning) {
                finish();

            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);

        }
    }

    /**
     * 优惠券雨分享日志
     */
    private void couponRainlogShare(final String shareMode, String title, String content, String url, String pictureUrl, String originalId, String wxPath, int xcxShareType, String shareCodePic) {
        // Logs a share against the round id, then performs the share chosen by shareMode. The
        // share itself runs only after the log call succeeds; on failure only the progress
        // indicator is cleared and nothing is shared.
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        CouponRainLogShareRequest couponRainLogShareRequest = new CouponRainLogShareRequest(couponRainInfoModel.getId(), memberId);
        addSubscription(new InterfaceManager().couponRainlogShare(couponRainLogShareRequest, new ResultResponseListener<CouponRainLogShareResponse>() {
            @Override
            public void success(CouponRainLogShareResponse result, String SK, String ek, String keyId) {
                closeProgress();
                // Sets the play-again preference when the server allows another round; a false or
                // null result leaves any earlier value in place.
                if (result != null && result.isGameAgainAble()) {
                    UserSpreManager.getInstance().setRedPacketgameAgainAble(true);
                }
                // Mode "1": the share dialog closes first. Then, whether the share completes,
                // errors or is cancelled, both result dialogs are dismissed.
                if ("1".equals(shareMode)) {
                    if (sharePlatformDialog != null && sharePlatformDialog.isShowing()) {
                        sharePlatformDialog.dismiss();
                    }
                    Tool.shareWechatMiniprogram(title, content, wxPath, pictureUrl, originalId, wxPath, xcxShareType, shareCodePic, new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            if (redBagRainSettlementDialog != null && redBagRainSettlementDialog.isShowing()) {
                                redBagRainSettlementDialog.dismiss();
                            }
                            if (redBagRainSettlementNullDialog != null && redBagRainSettlementNullDialog.isShowing()) {
                                redBagRainSettlementNullDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            if (redBagRainSettlementDialog != null && redBagRainSettlementDialog.isShowing()) {
                                redBagRainSettlementDialog.dismiss();
                            }
                            if (redBagRainSettlementNullDialog != null && redBagRainSettlementNullDialog.isShowing()) {
                                redBagRainSettlementNullDialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            if (redBagRainSettlementDialog != null && redBagRainSettlementDialog.isShowing()) {
                                redBagRainSettlementDialog.dismiss();
                            }
                            if (redBagRainSettlementNullDialog != null && redBagRainSettlementNullDialog.isShowing()) {
                                redBagRainSettlementNullDialog.dismiss();
                            }
                        }
                    });
                } else if ("2".equals(shareMode)) {
                    // Mode "2" needs storage read and write permission. If the check fails, the
                    // method returns and all dialogs stay open.
                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (!PermissionUtili.checkPermission(getActivity(), permissions, "需要设置手机权限", "需要获取读取手机文件权限，请到设置中设置应用权限。")) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), ShareLoadBitmapActivity_.class);
                    intent.putExtra("fromType", ShareLoadBitmapActivity.ACTIVITY_TYPE_REDPACKET);
                    // If the last settle result was null, the image screen opens without picture,
                    // QR path or text extras.
                    if (couponRainSettleResponse != null) {
                        intent.putExtra("redpacketPic", couponRainSettleResponse.getWxSharePic());
                        intent.putExtra("qrcodePath", couponRainSettleResponse.getShareCodeUrl());
                        intent.putExtra("redpacketContent", couponRainSettleResponse.getWxShareContent());
                    }
                    startActivity(intent);
                    // After the image screen is started, all three dialogs are dismissed so none
                    // remain when the user returns.
                    if (sharePlatformDialog != null && sharePlatformDialog.isShowing()) {
                        sharePlatformDialog.dismiss();
                    }
                    if (redBagRainSettlementDialog != null && redBagRainSettlementDialog.isShowing()) {
                        redBagRainSettlementDialog.dismiss();
                    }
                    if (redBagRainSettlementNullDialog != null && redBagRainSettlementNullDialog.isShowing()) {
                        redBagRainSettlementNullDialog.dismiss();
                    }
                }
            }

            @Override
            public void fialed(String errCode, String errMess, boolean sessionTimeout) {
                closeProgress();

            }
        }));
    }
}
