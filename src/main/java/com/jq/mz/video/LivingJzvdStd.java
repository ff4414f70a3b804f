/*
 * Live-stream player view built on JzvdStd that uses its own layout, hides nearly all playback
 * controls in the playing, paused, error and tiny states, and reports events to an optional
 * LivePlayerListener. A timed overlay (toastFram) replaces the base Wi-Fi dialog and disappears 3
 * seconds after checkWifi shows it. Retries re-prepare the current URL, whether they come from the
 * retry button or from retryButton(). A remote URL off Wi-Fi first shows the overlay once and sets
 * the inherited WIFI_TIP_DIALOG_SHOWED flag, so the next retry goes ahead. When a stream ends,
 * playback is restarted up to five times before the view switches to the error state.
 */
package com.jq.mz.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.jq.mz.R;
import com.jq.mz.interfaces.LivePlayerListener;
import com.jq.mz.utils.ImageLoader;

public class LivingJzvdStd extends JzvdStd {

    private TextView toastFram;
    private ImageView containerBcground;
    private TextView gohome_btn;
    /**
     * Counts restarts made by onAutoCompletion; it is reset to 0 only when the limit is hit and
     * the error state is shown.
     */
    private int connectTimes = 0;
    /**
     * Optional; every use is null-checked, so the view works without a listener.
     */
    private LivePlayerListener livePlayerListener;

    public LivingJzvdStd(Context context) {
        super(context);
    }

    public LivingJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_player;
    }


    @Override
    public void init(Context context) {
        super.init(context);

        setVideoImageDisplayType(0);

        // These ids must exist in R.layout.live_player, because gohome_btn is dereferenced right
        // away.
        toastFram = findViewById(R.id.toastFram);
        containerBcground = findViewById(R.id.containerBcground);
        gohome_btn = findViewById(R.id.gohome_btn);

        gohome_btn.setOnClickListener(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Passing false shows the overlay only if the Wi-Fi tip flag is still unset.
        checkWifi(false);

    }


    public void checkWifi(boolean isRetry) {
        // Shows the overlay when the device is off Wi-Fi and either the tip flag is unset or the
        // caller forces it; isRetry=true skips the flag check.
        if (!JZUtils.isWifiConnected(getContext()) && (!WIFI_TIP_DIALOG_SHOWED || isRetry)) {
            toastFram.setVisibility(VISIBLE);
            showWifiDialog();
        }
    }

    @Override
    public void showWifiDialog() {
        toastFram.postDelayed(() -> toastFram.setVisibility(GONE),3000);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.retry_btn) {
            if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            // URLs starting with "file" or "/" skip the Wi-Fi gate. Example: a remote stream off
            // Wi-Fi with the flag unset shows the overlay and returns; the second press finds the
            // flag set and falls through to preparing.
            if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !
                    jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                    !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                checkWifi(true);
                WIFI_TIP_DIALOG_SHOWED = true;
                return;
            }
            // Attaches a new texture view first, then moves the player to the preparing state.
            addTextureView();
            onStatePreparing();
        } else if (id == R.id.gohome_btn) {
            if (livePlayerListener != null) {
                livePlayerListener.finishActivity();
            }
        }
    }

    public void setClickListener(LivePlayerListener listener){
        this.livePlayerListener = listener;
    }

    @Override
    public void onStateError() {
        if (livePlayerListener != null) {
            livePlayerListener.showErrorState();
        }
        switch (screen) {
            case SCREEN_NORMAL:
                setAllControlsVisiblity(INVISIBLE,INVISIBLE,INVISIBLE,INVISIBLE,INVISIBLE,INVISIBLE,INVISIBLE);
                updateStartImage();
                break;
            case SCREEN_FULLSCREEN:
                setAllControlsVisiblity(VISIBLE,INVISIBLE,INVISIBLE,INVISIBLE,INVISIBLE,INVISIBLE,INVISIBLE);
                updateStartImage();
                break;
            default:
                break;
        }
    }

    @Override
    public void setScreenTiny() {
        tinyBackImageView.setVisibility(View.INVISIBLE);
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        batteryTimeLayout.setVisibility(View.GONE);
        clarity.setVisibility(View.GONE);
    }

    @Override
    public void changeUiToPlayingShow() {
        switch (screen) {
            case SCREEN_NORMAL:
            case SCREEN_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
            case SCREEN_TINY:
                break;
        }
    }

    @Override
    public void changeUiToPauseShow() {
        switch (screen) {
            case SCREEN_NORMAL:
            case SCREEN_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
            case SCREEN_TINY:
                break;
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if(connectTimes < 5){
            connectTimes++;
            startVideo();
        }else {
            connectTimes = 0;
            onStateError();
        }
    }

    /**
     * Exposes the inherited state field so callers can read the player's current state constant.
     */
    public int getVideoState(){
        return state;
    }

    /**
     * Same checks and steps as the retry_btn branch of onClick, for callers that need a retry
     * without a view click.
     */
    public void retryButton() {
        if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !
                jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
            checkWifi(true);
            WIFI_TIP_DIALOG_SHOWED = true;
            return;
        }
        addTextureView();
        onStatePreparing();
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        replayTextView.setVisibility(GONE);
    }

    public void setThumbImageView(String urlImage){
        ImageLoader.loadImage(urlImage,thumbImageView);
    }

    public ImageView getContainerBcground(){
        return containerBcground;
    }

}
