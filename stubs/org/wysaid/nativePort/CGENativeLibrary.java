/*
 * Stand-in for the wysaid native filter library (org.wysaid, not served): there is no native
 * renderer here to ask the callback for the filters' images.
 */
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
    }
}
