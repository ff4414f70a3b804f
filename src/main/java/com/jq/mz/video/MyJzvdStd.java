/*
 * Video player view on BaseJzvdStd that adds a cancel-fullscreen button, an in-video text toast, a
 * playback confirmation dialog whose answer is saved through UserSpreManager, and proxy rewriting
 * for http URLs. Start and fullscreen events go to an optional VideoBtnClickListener. Without a
 * listener, the view falls back to base click handling or to Jzvd.backPress. Each changeUiTo*
 * override except changeUiToError calls super first and then a private helper that re-sets the
 * seven control visibilities, fullscreenButton and ivCanaleFullScreen per screen mode, so the
 * helper's values win; tiny mode is left to the base. definStartVideo shows toastFram for 3
 * seconds through a WeakHandler, and releaseHandle clears that handler's pending callbacks.
 */
package com.jq.mz.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.utils.NetUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.youth.banner.WeakHandler;

public class MyJzvdStd extends BaseJzvdStd {

    /**
     * Exit-fullscreen button; the helpers make it visible only while screen is SCREEN_FULLSCREEN.
     */
    private ImageView ivCanaleFullScreen;
    /**
     * Optional receiver of start and fullscreen events; while it is null, base behaviour is used
     * instead.
     */
    private VideoBtnClickListener videoBtnClickListener;
    private TextView tvToastWifiremind;
    private ImageView myFullscreen;
    private FrameLayout toastFram;
    private RelativeLayout buttonFram;
    /**
     * Set once showWifiDialog reaches the dialog; after that, definStartVideo no longer shows the
     * toast for this view.
     */
    private boolean isShowDialog = false;
    /**
     * Runs timeRun; releaseHandle removes anything still queued.
     */
    private WeakHandler handler = new WeakHandler();

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoBtnClickListener(VideoBtnClickListener videoBtnClickListener) {
        this.videoBtnClickListener = videoBtnClickListener;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        ivCanaleFullScreen = (ImageView) findViewById(R.id.ivCanaleFullScreen);
        tvToastWifiremind = (TextView) findViewById(R.id.tvToastWifiremind);
        myFullscreen = findViewById(R.id.myFullscreen);
        toastFram = findViewById(R.id.toastFram);
        buttonFram = findViewById(R.id.buttonFram);

        // The button hides itself on every tap. In normal mode nothing else happens; otherwise the
        // listener decides how to leave fullscreen, or Jzvd.backPress is used when there is no
        // listener.
        ivCanaleFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivCanaleFullScreen.setVisibility(GONE);
                if (screen == SCREEN_NORMAL) {
                    return;
                } else {
                    if (videoBtnClickListener == null) {
                        Jzvd.backPress();
                    } else {
                        videoBtnClickListener.setCancleFullScreemListener(MyJzvdStd.this);
                    }
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.video_jz_layout_std;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fullscreen) {
            // With a listener, a tap in fullscreen only dismisses the controls, and a tap in
            // normal mode asks the listener to open fullscreen; without one, the base handler
            // takes the tap.
            if (videoBtnClickListener != null) {
                if (screen == SCREEN_FULLSCREEN) {
                    dissmissControlView();
                } else {
                    videoBtnClickListener.openFullScreenListener(this);
                }
            } else {
                super.onClick(v);
            }
            // screen is read after the handling above, so buttonFram is sized for whatever mode
            // the tap left in place. Fullscreen: height = width + 60 dp; for example, width 1080
            // px with 60 dp converting to 180 px gives 1260 px. Otherwise height = screen height
            // minus 30 dp.
            if (screen == SCREEN_FULLSCREEN){
                int screenWidth = Tool.getScreenWidth(getContext());
                // buttonFram's parent must be a RelativeLayout, or this cast throws.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttonFram.getLayoutParams();
                params.width = screenWidth;
                params.height = screenWidth + Utils.dip2px(getContext(),60);
                buttonFram.setLayoutParams(params);
            }else {
                int screenWidth = Tool.getScreenWidth(getContext());
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttonFram.getLayoutParams();
                params.width = screenWidth;
                params.height = Tool.getScreenHeight(getContext())-Utils.dip2px(getContext(),30);
                buttonFram.setLayoutParams(params);
            }
        } else {
            super.onClick(v);
        }

    }

    @Override
    public void showWifiDialog() {
        // The stored answer is used without a null check, so getWifiNotify must return an object.
        // Only a saved continue (both flags true) skips the dialog; after a cancel, sureStartVideo
        // is false and the dialog appears again on the next call.
        VideoDialogContral contral = UserSpreManager.getInstance().getWifiNotify();
        if (contral.isShowDialog() && contral.isSureStartVideo()) {
            startVideo();
            return;
        }

        // When NetUtil reports no network, playback starts without asking.
        if (!NetUtil.getIsHasNetWorkState(getContext())) {
            startVideo();

            return;
        }
        // Marked before the dialog is built, so definStartVideo will not also show the toast.
        isShowDialog = true;
        final MyAlertDialog dialog = new MyAlertDialog(getContext(), true);
        dialog.show();
        dialog.setTitle("温馨提示");
        dialog.setContent(getResources().getString(R.string.nowifi_remind));
        dialog.setRightColor(R.color.color_333333);
        dialog.setLeftColor(R.color.colorPrimary);

        dialog.setRightText("取消");
        dialog.setLeftText("继续播放");
        dialog.setCancelable(false);
        dialog.setMaxHeight(Utils.dip2px(getContext(), 160));
        // Positive (left) button: starts playback and saves both flags as true, so later calls
        // skip the dialog and start directly.
        dialog.setOnPositiveListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startVideo();
                VideoDialogContral contral = new VideoDialogContral();
                contral.setShowDialog(true);
                contral.setSureStartVideo(true);
                UserSpreManager.getInstance().setWifiNotify(contral);
            }
        });
        // Negative (right) button only saves the answer; playback is not started, and with
        // sureStartVideo false the next call asks again.
        dialog.setOnNesitiveListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                VideoDialogContral contral = new VideoDialogContral();
                contral.setShowDialog(true);
                contral.setSureStartVideo(false);
                UserSpreManager.getInstance().setWifiNotify(contral);
            }
        });
    }

    @Override
    public void setUp(String url, String title, int screen, Class mediaInterfaceClass) {
        // Any URL containing "http" anywhere goes through the application proxy before reaching
        // the base setUp; other URLs pass unchanged. url must be non-null, since contains is
        // called on it.
        if(url.contains("http")){
            super.setUp(MyApplication.getProxy().getProxyUrl(url), title, screen, mediaInterfaceClass);
        }else {
            super.setUp(url, title, screen, mediaInterfaceClass);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    public void startVideo() {
        super.startVideo();
        if (videoBtnClickListener != null) {
            videoBtnClickListener.startVideoListener(this);
        }
    }

    public void definStartVideo(){
        // Starts through super.startVideo, so the listener is not notified. The toast appears only
        // when the device is off Wi-Fi with a network present, the tip flag is unset and no dialog
        // has been shown by this view. Removing timeRun first restarts the 3 s timer on repeat
        // calls instead of stacking hides.
        super.startVideo();
        if (!JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED && !isShowDialog && NetUtil.getIsHasNetWorkState(getContext())) {
            toastFram.setVisibility(VISIBLE);
            handler.removeCallbacks(timeRun);
            handler.postDelayed(timeRun,3000);
        }
    }

    Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            // The tip counts as shown only once the toast hides, so calls made within those 3 s
            // can show it again and reset the timer.
            WIFI_TIP_DIALOG_SHOWED = true;
            toastFram.setVisibility(GONE);
        }
    };

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        // With no current player left, pending toast callbacks are dropped so timeRun does not run
        // on an idle view.
        if (CURRENT_JZVD == null)
            releaseHandle();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // After the base completion handling, every video is released.
        releaseAllVideos();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        changeUiShow();

    }


    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
        changeUiToPreparingShow();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        changeUiPlayingShow();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        changeUiToPlayingClearShow();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        changeUiPauseShow();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        changeUiToPauseClearShow();
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        changeUiToCompleteShow();
        // The complete state also hides the thumbnail and the exit-fullscreen button, whatever the
        // screen mode.
        thumbImageView.setVisibility(GONE);
        ivCanaleFullScreen.setVisibility(GONE);
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
    }

    /**
     * Complete: groups 3 and 5 of the seven are visible in both modes; normal keeps
     * fullscreenButton, fullscreen hides it.
     */
    private void changeUiToCompleteShow() {
        switch (screen) {
            case SCREEN_NORMAL:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE,
                        VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                fullscreenButton.setVisibility(VISIBLE);
                break;
            case SCREEN_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE,
                        VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                fullscreenButton.setVisibility(GONE);
                break;
            case SCREEN_TINY:
                break;
            default:
                break;
        }
    }

    /**
     * The clear variants show only the sixth control group; fullscreen swaps fullscreenButton for
     * ivCanaleFullScreen.
     */
    private void changeUiToPauseClearShow() {
        switch (screen) {
            case SCREEN_NORMAL:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                        INVISIBLE, VISIBLE, INVISIBLE);
                fullscreenButton.setVisibility(VISIBLE);
                ivCanaleFullScreen.setVisibility(GONE);
                break;
            case SCREEN_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                        INVISIBLE, VISIBLE, INVISIBLE);
                fullscreenButton.setVisibility(GONE);
                ivCanaleFullScreen.setVisibility(VISIBLE);
                break;
            case SCREEN_TINY:
                break;
            default:
                break;
        }
    }


    /**
     * Pause shows groups 2 and 3, with the same fullscreen/exit-button swap as the playing helper.
     */
    private void changeUiPauseShow() {
        switch (screen) {
            case SCREEN_NORMAL:
                setAllControlsVisiblity(INVISIBLE, VISIBLE, VISIBLE, INVISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                fullscreenButton.setVisibility(VISIBLE);
                ivCanaleFullScreen.setVisibility(GONE);
                break;
            case SCREEN_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, VISIBLE, VISIBLE, INVISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                fullscreenButton.setVisibility(GONE);
                ivCanaleFullScreen.setVisibility(VISIBLE);
                break;
            case SCREEN_TINY:
                break;
            default:
                break;
        }
    }

    /**
     * Unlike the playing and pause helpers, the normal-state helper hides ivCanaleFullScreen in
     * both modes.
     */
    private void changeUiShow() {
        switch (screen) {
            case SCREEN_NORMAL:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE,
                        VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                fullscreenButton.setVisibility(VISIBLE);
                ivCanaleFullScreen.setVisibility(GONE);
                break;
            case SCREEN_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE,
                        VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                fullscreenButton.setVisibility(GONE);
                ivCanaleFullScreen.setVisibility(GONE);
                break;
            case SCREEN_TINY:
                break;
            default:
                break;
        }
    }


    /**
     * Preparing hides fullscreenButton in both modes and leaves ivCanaleFullScreen as the previous
     * state set it.
     */
    private void changeUiToPreparingShow() {
        switch (screen) {
            case SCREEN_NORMAL:
            case SCREEN_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE,
                        VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                fullscreenButton.setVisibility(GONE);
                break;
            case SCREEN_TINY:
                break;
            default:
                break;
        }
    }

    private void changeUiPlayingShow() {
        switch (screen) {
            case SCREEN_NORMAL:
                setAllControlsVisiblity(INVISIBLE, VISIBLE, VISIBLE, INVISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                fullscreenButton.setVisibility(VISIBLE);
                ivCanaleFullScreen.setVisibility(GONE);
                break;
            case SCREEN_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, VISIBLE, VISIBLE, INVISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                fullscreenButton.setVisibility(GONE);
                ivCanaleFullScreen.setVisibility(VISIBLE);
                break;
            case SCREEN_TINY:
                break;
            default:
                break;
        }
    }

    private void changeUiToPlayingClearShow() {
        switch (screen) {
            case SCREEN_NORMAL:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                        INVISIBLE, VISIBLE, INVISIBLE);
                fullscreenButton.setVisibility(VISIBLE);
                ivCanaleFullScreen.setVisibility(GONE);
                break;
            case SCREEN_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                        INVISIBLE, VISIBLE, INVISIBLE);
                fullscreenButton.setVisibility(GONE);
                ivCanaleFullScreen.setVisibility(VISIBLE);
                break;
            case SCREEN_TINY:
                break;
            default:
                break;
        }
    }


    /**
     * Normal mode forces GONE whatever value is passed; fullscreen applies the argument; tiny and
     * other modes change nothing.
     */
    public void setCancleFullScreenImageVisiabe(int showAndHidde) {
        switch (screen) {
            case SCREEN_NORMAL:
                ivCanaleFullScreen.setVisibility(GONE);
                break;
            case SCREEN_FULLSCREEN:
                ivCanaleFullScreen.setVisibility(showAndHidde);
                break;
        }
    }

    public void setMyFullscreenVisable(int visable) {
        myFullscreen.setVisibility(visable);
    }

    /**
     * Both shorter overloads use the same remind string; the no-argument one places it at the top.
     */
    public void setInsideToast(int gravity) {
        String remind = getResources().getString(R.string.nowifi_remind_toast);
        setInsideToast(remind, gravity);
    }

    public void setInsideToast(){
        String remind = getResources().getString(R.string.nowifi_remind_toast);
        setInsideToast(remind, Gravity.TOP);
    }

    /**
     * 设置视频内部显示的一些文字类
     *
     * @param content 显示内容
     * @param gravity 显示位置
     */
    public void setInsideToast(String content, int gravity) {
        tvToastWifiremind.setText(content);
        // The cast requires tvToastWifiremind to sit inside a FrameLayout. The gravity passed in
        // is ORed with CENTER_HORIZONTAL, so Gravity.BOTTOM yields bottom-centre.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                tvToastWifiremind.getLayoutParams();
        //水平居中
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | gravity;
        tvToastWifiremind.setLayoutParams(layoutParams);
    }

    /**
     * Passing null removes every pending callback and message on this handler, including timeRun.
     */
    public void releaseHandle(){
        handler.removeCallbacksAndMessages(null);
    }

}
