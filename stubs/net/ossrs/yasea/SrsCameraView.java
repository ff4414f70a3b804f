// Stand-in for the publishing camera view: a laid-out surface that opens the camera (for its parameters); no preview or encoding.
package net.ossrs.yasea;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

/**
 * Extends SurfaceView, where yasea's view is a GLSurfaceView that renders the camera preview and
 * its filters through OpenGL.
 */
public class SrsCameraView extends SurfaceView {

    public interface CameraCallbacksHandler {
        void onCameraParameters(Camera.Parameters params);
    }

    private Camera camera;
    private int cameraId;
    private CameraCallbacksHandler callbacksHandler;

    public SrsCameraView(Context context) {
        super(context);
    }

    public SrsCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraCallbacksHandler(CameraCallbacksHandler handler) {
        callbacksHandler = handler;
    }

    Camera getCamera() {
        return camera;
    }

    int getCameraId() {
        return cameraId;
    }

    void setCameraId(int id) {
        cameraId = id;
    }

    void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
            if (callbacksHandler != null) {
                Camera.Parameters params = camera.getParameters();
                callbacksHandler.onCameraParameters(params);
                camera.setParameters(params);
            }
        } catch (RuntimeException e) {
            Log.e("SrsCameraView", "camera not available", e);
            stopCamera();
        }
    }

    void stopCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCamera();
        super.onDetachedFromWindow();
    }
}
