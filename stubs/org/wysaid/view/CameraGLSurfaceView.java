/*
 * Stand-in for the wysaid GL camera view (org.wysaid, not served; a GL renderer over a camera
 * device): it keeps the settings the app makes and hands back a plain frame of the preset
 * recording size when a picture is taken.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class CameraGLSurfaceView extends SurfaceView {
    public interface OnCreateCallback {
        void createOver();
    }

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    public interface ReleaseOKCallback {
        void releaseOK();
    }

    private boolean cameraForward;
    private int recordWidth = 480;
    private int recordHeight = 640;
    private String filterConfig;
    private String flashMode = "off";

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void presetCameraForward(boolean isFront) {
        cameraForward = isFront;
    }

    public boolean isCameraForward() {
        return cameraForward;
    }

    public void presetRecordingSize(int width, int height) {
        recordWidth = width;
        recordHeight = height;
    }

    public void setPictureSize(int width, int height, boolean isBigger) {
    }

    public void switchCamera() {
        cameraForward = !cameraForward;
    }

    public void setOnCreateCallback(OnCreateCallback callback) {
        post(callback::createOver);
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public boolean setFlashLightMode(String mode) {
        flashMode = mode;
        return true;
    }

    public String getFlashLightMode() {
        return flashMode;
    }

    /** Hands back, on the main thread, a plain frame of the preset recording size. */
    public void takePicture(TakePictureCallback callback, Camera.ShutterCallback shutterCallback,
            String config, float intensity, boolean isFrontMirror) {
        Bitmap frame = Bitmap.createBitmap(recordWidth, recordHeight, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        post(() -> callback.takePictureOK(frame));
    }

    public void release(ReleaseOKCallback callback) {
        if (callback != null) {
            callback.releaseOK();
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
