/*
 * Abstract base for screens that push camera video to an RTMP server through yasea's SrsPublisher.
 * onCreate keeps the screen on, goes fullscreen and requests camera, audio and storage
 * permissions; once they are granted, initLiving builds the publisher on the subclass's
 * SrsCameraView, sizes the preview to the display and starts the camera preview. startPush then
 * publishes to rtmpUrl, which must be set beforehand through setRtmpUrl. isPushing records whether
 * encoding has to restart after rotation, and the RTMP, encode and record error callbacks mostly
 * end in handleException, which stops publishing. Start, resume, configuration and destroy
 * callbacks restart, reorient or stop the publisher.
 */
package com.jq.mz.activities.living.player;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.faucamp.simplertmp.RtmpHandler;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.ToastUtil;
import com.seu.magicfilter.utils.MagicFilterType;

import java.io.IOException;
import java.net.SocketException;

import net.ossrs.yasea.SrsCameraView;
import net.ossrs.yasea.SrsEncodeHandler;
import net.ossrs.yasea.SrsPublisher;
import net.ossrs.yasea.SrsRecordHandler;

public abstract class LivePushstreamBaseActivity extends BaseActivity implements RtmpHandler.RtmpListener, SrsRecordHandler.SrsRecordListener, SrsEncodeHandler.SrsEncodeListener {
    public SrsPublisher mPublisher;
    /**
     * Starting preview size of 640x480; initLiving replaces it with a size picked from the
     * camera's supported list.
     */
    private int mWidth = 640;
    private int mHeight = 480;
    /**
     * Request code used for the permission request and matched in onRequestPermissionsResult.
     */
    public static final int RC_CAMERA = 100;
    /**
     * Set only once permissions are known to be granted; onStart checks it before reopening the
     * camera.
     */
    private boolean isPermissionGranted = false;
    /**
     * Once set, it is never cleared, so the weak-network toast appears at most once per activity
     * instance.
     */
    private boolean showToast = false;
    /**
     * True between a successful startPush and stopPublish or an error; onConfigurationChanged
     * restarts encoding only while it is set.
     */
    private boolean isPushing = false;
    public String rtmpUrl = "";// 当前直播流地址

    protected abstract SrsCameraView getSrsCameraView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);//自动方向改变

        requestPermission();
    }

    public void setRtmpUrl(String url) {
        this.rtmpUrl = url;
    }

    private void initLiving() {
        if (null != getSrsCameraView()) {
            MediaRecorder videoRecorder = new MediaRecorder();
            videoRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);//视频录制采用相机
            videoRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            //获取相机配置文件，分辨率，编码格式等等
            videoRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
            videoRecorder.release();

            SrsCameraView cameraVidw = getSrsCameraView();
            mPublisher = new SrsPublisher(cameraVidw);
            mPublisher.setEncodeHandler(new SrsEncodeHandler(this));
            mPublisher.setRtmpHandler(new RtmpHandler(this));
            mPublisher.setRecordHandler(new SrsRecordHandler(this));
            mPublisher.setPreviewResolution(mWidth, mHeight);
            // Output width and height are swapped relative to the preview because the publisher
            // streams in portrait: a 640x480 preview gives a 480x640 output.
            mPublisher.setOutputResolution(mHeight, mWidth);
            mPublisher.setVideoHDMode();
            mPublisher.setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);
            mPublisher.switchCameraFilter(MagicFilterType.BEAUTY);

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int vWidth = metrics.widthPixels;
            int vHeight = metrics.heightPixels;

            // The chosen size comes from Tool.getOptimalSizeDefault, given the camera's supported
            // preview sizes and the display's pixel width and height.
            Camera.Size size = Tool.getOptimalSizeDefault(mPublisher.getCamera().getParameters().getSupportedPreviewSizes(), vWidth, vHeight);

            mPublisher.setPreviewResolution(size.width, size.height);
            // Swapped again for portrait output; for example, a 1280x720 preview size gives a
            // 720x1280 output frame.
            mPublisher.setOutputResolution(size.height, size.width);

            // Only the preview starts here; nothing is sent until startPush.
            mPublisher.startCamera();
        } else {
            // A layout without an SrsCameraView fails fast here, since none of the publisher calls
            // can work without one.
            throw new NullPointerException("需要在布局xml中设置SrsCameraView");
        }
    }

    public void switchCameraFace() {
        // Steps to the next camera id and wraps around: with two cameras, id 0 becomes 1 and id 1
        // becomes 0.
        mPublisher.switchCameraFace((mPublisher.getCameraId() + 1) % Camera.getNumberOfCameras());
    }

    private void requestPermission() {
        // Before Android M, permissions are granted at install, so the camera starts straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {

                // Five permissions are checked but three are requested; the Wi-Fi and network
                // state permissions are normal permissions granted at install.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, RC_CAMERA);
            } else {
                isPermissionGranted = true;
                initLiving();
            }
        } else {
            isPermissionGranted = true;
            initLiving();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == RC_CAMERA) {
            // An empty result array means the request was interrupted and is treated as a refusal;
            // any single denied permission also closes the screen.
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        finish();
                        return;
                    }
                }
                isPermissionGranted = true;
                initLiving();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // restart camera if it is not running
        if (mPublisher != null && mPublisher.getCamera() == null) {
            // Reopens the camera only after permission is known, so returning to the screen during
            // the permission dialog does not touch the camera.
            if (isPermissionGranted) {
                mPublisher.startCamera();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (null != mPublisher) {
            // Portrait is reasserted on every resume, because onConfigurationChanged may have
            // switched the publisher to another orientation.
            mPublisher.setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != mPublisher) {
            // Publishing and recording are stopped when the screen is destroyed, whether or not a
            // push was running.
            mPublisher.stopPublish();
            mPublisher.stopRecord();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Encoding and recording stop before the orientation changes, then encoding restarts if a
        // stream is being pushed and the camera restarts for the new orientation.
        if (null != mPublisher) {
            mPublisher.stopEncode();
            mPublisher.stopRecord();
            mPublisher.setScreenOrientation(newConfig.orientation);
            if (isPushing) {
                mPublisher.startEncode();
            }
            mPublisher.startCamera();
        }
    }

    public void startPush() {
        if (!TextUtils.isEmpty(rtmpUrl)) {
            // The publish starts before the camera restarts; with an empty URL only a toast is
            // shown and isPushing stays false.
            mPublisher.startPublish(rtmpUrl);
            isPushing = true;
            mPublisher.startCamera();
        } else {
            ToastUtil.showToast("无法直播..");
        }
    }

    public void stopPublish() {
        // The flag is cleared first, so a rotation after stopping does not restart encoding, even
        // when no publisher exists.
        isPushing = false;
        if (null != mPublisher) {
            mPublisher.stopPublish();
            mPublisher.stopRecord();
        }
    }

    public void pauserPublish() {
        // Pause and resume assume initLiving has already built mPublisher, that is, permissions
        // were granted.
        mPublisher.pausePublish();
    }

    public void resumePublish() {
        mPublisher.resumePublish();
    }

    @Override
    public void onRtmpConnecting(String msg) {

    }

    @Override
    public void onRtmpConnected(String msg) {

    }

    @Override
    public void onRtmpVideoStreaming() {

    }

    @Override
    public void onRtmpAudioStreaming() {

    }

    @Override
    public void onRtmpStopped() {

    }

    @Override
    public void onRtmpDisconnected() {

    }

    @Override
    public void onRtmpSocketException(SocketException e) {
        LogUtil.e("onRtmpSocketException", "onRtmpSocketException");
        handleException(e);
    }

    @Override
    public void onRtmpIOException(IOException e) {
        LogUtil.e("onRtmpIOException", "onRtmpIOException");
        handleException(e);
    }

    @Override
    public void onRtmpIllegalArgumentException(IllegalArgumentException e) {
        LogUtil.e("onRtmpIllegalArgumentException", "onRtmpIllegalArgumentException");
        handleException(e);
    }

    @Override
    public void onRtmpIllegalStateException(IllegalStateException e) {
        // Unlike the other exception callbacks, this one only logs, and publishing continues.
        LogUtil.e("onRtmpIllegalStateException", "onRtmpIllegalStateException");
    }

    @Override
    public void onNetworkWeak() {
        // Only the first weak-network report shows the toast; later reports return at once.
        if (showToast) {
            return;
        } else {
            showToast = true;
            ToastUtil.showToast(getActivity(), "网络延迟或者无法暂无直播权限");
        }
    }

    @Override
    public void onNetworkResume() {
        // Shown on every reconnect, unlike the once-only weak-network toast.
        ToastUtil.showToast(getActivity(), "网络已重连");
    }

    @Override
    public void onEncodeIllegalArgumentException(IllegalArgumentException e) {
        LogUtil.e("onEncodeIllegalArgumentException", "onEncodeIllegalArgumentException");
        handleException(e);
    }

    @Override
    public void onRecordPause() {

    }

    @Override
    public void onRecordResume() {

    }

    @Override
    public void onRecordStarted(String msg) {

    }

    @Override
    public void onRecordFinished(String msg) {

    }

    @Override
    public void onRecordIllegalArgumentException(IllegalArgumentException e) {
        LogUtil.e("onRecordIllegalArgumentException", "onRecordIllegalArgumentException");
        handleException(e);
    }

    @Override
    public void onRecordIOException(IOException e) {
        handleException(e);
        LogUtil.e("onRecordIOException", "onRecordIOException");
    }

    private void handleException(Exception e) {
        // isPushing is cleared before teardown so a later rotation does not restart encoding, and
        // any exception from the stop calls or the log line is swallowed.
        isPushing = false;
        try {
            mPublisher.stopPublish();
            mPublisher.stopRecord();
            LogUtil.e("handleException", e.getMessage());
        } catch (Exception e1) {
        }
    }

    @Override
    public void onRtmpVideoBitrateChanged(double bitrate) {

    }

    @Override
    public void onRtmpAudioBitrateChanged(double bitrate) {

    }

    @Override
    public void onRtmpVideoFpsChanged(double fps) {

    }
}
