/*
 * Stand-in for the wysaid camera holder (org.wysaid, not served): the one camera that the GL view
 * would open. There is no camera device here, so there is nothing to stop.
 */
package org.wysaid.camera;

public class CameraInstance {
    private static final CameraInstance INSTANCE = new CameraInstance();

    public static CameraInstance getInstance() {
        return INSTANCE;
    }

    public void stopCamera() {
    }
}
