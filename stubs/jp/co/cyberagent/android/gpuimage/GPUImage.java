/*
 * GPUImage stand-in (GPUImage renders with OpenGL, which can't run here): takes the rotation and
 * flips that the camera sets; nothing draws with them.
 */
package jp.co.cyberagent.android.gpuimage;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

public class GPUImage {
    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
    }
}
