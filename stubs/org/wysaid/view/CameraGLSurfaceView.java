/*
 * Stand-in for the wysaid GL camera view (org.wysaid, not served; a GL renderer over a camera
 * device): no camera and no preview; it keeps the filter and the recording size, and a picture is
 * a plain frame of that size.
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

    private int recordWidth = 480;
    private int recordHeight = 640;
    private String filterConfig;
    private String pictureConfig;

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void presetCameraForward(boolean isFront) {
    }

    public void presetRecordingSize(int width, int height) {
        recordWidth = width;
        recordHeight = height;
    }

    public void setPictureSize(int width, int height, boolean isBigger) {
    }

    public void switchCamera() {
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

    /** The filter config that the last takePicture was asked for. */
    public String getPictureConfig() {
        return pictureConfig;
    }

    public void setFlashLightMode(String mode) {
    }

    /** Hands back, on the main thread, a plain frame of the preset recording size. */
    public void takePicture(TakePictureCallback callback, Camera.ShutterCallback shutterCallback,
            String config, float intensity, boolean isFrontMirror) {
        pictureConfig = config;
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
