// Stand-in for the RTMP publisher: drives the camera view, but no stream can be published here, so
// startPublish reports an IOException through the RtmpHandler.
package net.ossrs.yasea;

import android.hardware.Camera;

import com.github.faucamp.simplertmp.RtmpHandler;
import com.seu.magicfilter.utils.MagicFilterType;

import java.io.IOException;

public class SrsPublisher {

    private final SrsCameraView cameraView;
    private RtmpHandler rtmpHandler;

    public SrsPublisher(SrsCameraView view) {
        cameraView = view;
    }

    public void setEncodeHandler(SrsEncodeHandler handler) {
    }

    public void setRtmpHandler(RtmpHandler handler) {
        rtmpHandler = handler;
    }

    public void setRecordHandler(SrsRecordHandler handler) {
    }

    /** Opens the camera so that its supported sizes can be read; sizes are not applied (no encoder). */
    public void setPreviewResolution(int width, int height) {
        cameraView.startCamera();
    }

    public void setOutputResolution(int width, int height) {
    }

    public void setVideoHDMode() {
    }

    public void setScreenOrientation(int orientation) {
    }

    /** No filters are available. */
    public boolean switchCameraFilter(MagicFilterType type) {
        return false;
    }

    public Camera getCamera() {
        return cameraView.getCamera();
    }

    public int getCameraId() {
        return cameraView.getCameraId();
    }

    public void startCamera() {
        cameraView.startCamera();
    }

    public void switchCameraFace(int id) {
        cameraView.stopCamera();
        cameraView.setCameraId(id);
        cameraView.startCamera();
    }

    public void startPublish(String rtmpUrl) {
        if (rtmpHandler != null) {
            rtmpHandler.notifyRtmpIOException(new IOException("RTMP publishing is not available: " + rtmpUrl));
        }
    }

    public void stopPublish() {
    }

    public void pausePublish() {
    }

    public void resumePublish() {
    }

    public void stopRecord() {
    }

    public void startEncode() {
    }

    public void stopEncode() {
    }
}
