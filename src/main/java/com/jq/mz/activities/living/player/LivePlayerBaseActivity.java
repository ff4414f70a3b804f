/*
 * Abstract base for screens that play a live stream with a Jzvd-based player. onCreate makes the
 * window fullscreen with a transparent status bar, initSetData takes the player from the subclass,
 * and startLiving plays rtmpUrl through IJkMediaInterface when the live status allows. Subclasses
 * supply getPlayer and hideErrorView and must fill rtmpUrl and liveStatu before calling
 * startLiving. Jzvd's global orientation settings are switched on resume and pause, and all videos
 * are released on destroy.
 */
package com.jq.mz.activities.living.player;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;

import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.video.IJkMediaInterface;
import com.jq.mz.video.LivingJzvdStd;
import com.jq.mz.views.widget.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于直播播放的基类
 */
public abstract class LivePlayerBaseActivity extends BaseActivity {
    protected LivingJzvdStd mJzvdStd;
    /**
     * Status "0" means startLiving will not play; an empty or null status also blocks playback.
     */
    protected String liveStatu;// 当前直播状态
    protected String rtmpUrl = "";// 当前直播流地址

    protected abstract LivingJzvdStd getPlayer();

    protected abstract void hideErrorView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        StatusBarUtil.setStatusBar(getActivity(), false, false);
        StatusBarUtil.setStatusTextColor(false, LivePlayerBaseActivity.this, false);
    }

    @Override
    protected void initSetData() {
        // Without a player the screen shows a toast and finishes, leaving mJzvdStd null.
        if (null != getPlayer()) {
            mJzvdStd = getPlayer();
        } else {
            ToastUtil.showToast("暂无法播放视频，请稍后再试...");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Jzvd orientation fields are static and shared by every player, so this screen forces
        // portrait for both normal and fullscreen while it is in front.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onPause() {
        super.onPause();
        // On pause, fullscreen goes back to sensor landscape so other Jzvd players opened
        // afterwards rotate in fullscreen while this one stays portrait.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the static flag lets the Wi-Fi warning dialog appear again next time, and
        // releasing all videos frees the shared player resources.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = false;
        Jzvd.releaseAllVideos();
    }

    /**
     * 开始播放直播
     */
    public void startLiving() {
        // An empty URL shows a toast and closes the screen; a non-empty URL with status "0" or
        // empty does nothing at all, no error and no playback. Example: rtmpUrl set and liveStatu
        // "1" plays and hides the error view.
        if (!TextUtils.isEmpty(rtmpUrl)) {
            // 直播状态为 "0" 时不播放
            if (!TextUtils.isEmpty(liveStatu) && !liveStatu.equals("0")) {
                // Sets up the stream with an empty title and 0 as the screen mode, decoding
                // through the IJk media interface.
                mJzvdStd.setUp(rtmpUrl, "", 0, IJkMediaInterface.class);
                mJzvdStd.startVideo();
                hideErrorView();
            }
        } else {
            ToastUtil.showToast("暂无法播放视频，请稍后再试...");
            finish();
        }
    }

    /**
     * Runs on the main thread, so the player is touched only from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netChange(EventBusNormal normal) {
        // Only an event of type "0001" with status "1" and message "disconnect" triggers the Wi-Fi
        // check; every other event is ignored.
        if (null != normal && "0001".equals(normal.getType()) && normal.getStatus().equals(String.valueOf(1))
                && normal.getMessage().equals("disconnect")) {
            mJzvdStd.checkWifi(true);
        }
    }
}
