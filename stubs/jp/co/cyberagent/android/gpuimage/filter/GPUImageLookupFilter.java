/*
 * GPUImage stand-in (GPUImage renders with OpenGL, which can't run here): the lookup filter holds
 * its LUT bitmap and intensity; nothing draws with them.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageFilter {
    private Bitmap bitmap;
    private float intensity = 1.0f;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public float getIntensity() {
        return intensity;
    }
}
