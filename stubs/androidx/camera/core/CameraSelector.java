/*
 * CameraX stand-in: CameraX is not served here; only the lens constants the camera's UI state names.
 */
package androidx.camera.core;

/**
 * CameraX's class also has a Builder and default selectors; this has neither.
 */
public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    private CameraSelector() {
    }
}
