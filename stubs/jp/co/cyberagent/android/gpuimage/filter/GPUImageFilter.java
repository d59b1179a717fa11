/*
 * GPUImage stand-in (GPUImage renders with OpenGL, which can't run here): the plain filter, which
 * leaves the image as it is.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
}
