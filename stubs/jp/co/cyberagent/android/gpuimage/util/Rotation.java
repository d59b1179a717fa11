/*
 * GPUImage stand-in (GPUImage renders with OpenGL, which can't run here): the rotations of the
 * camera image.
 */
package jp.co.cyberagent.android.gpuimage.util;

public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
