package com.zaltabex.lutfilter.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lutfilter.camera.ui.model.FlashState

/**
 * 官方相机Camera2: opens the back or front camera, streams its preview into an ImageReader and
 * hands each frame on as NV21. onChanged(true) tells that a camera was opened, so the preview's
 * rotation has to be set again.
 */
class Camera2Loader(
    private val activity: Activity,
    private val onChanged: (isChanged: Boolean) -> Unit
) : CameraLoader() {
    private val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private var cameraFacing = CameraCharacteristics.LENS_FACING_BACK
    private var cameraId: String? = null
    private var cameraInstance: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    private var requestBuilder: CaptureRequest.Builder? = null
    private var imageReader: ImageReader? = null
    private var flashState = FlashState.OFF
    private val handler = Handler(Looper.getMainLooper())
    private var viewWidth = 0
    private var viewHeight = 0

    override fun onStart(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        setUpCamera()
    }

    override fun onResume() {
        setUpCamera()
    }

    override fun onPause() {
        releaseCamera()
    }

    override fun switchCamera() {
        cameraFacing = if (isFrontCamera) {
            CameraCharacteristics.LENS_FACING_BACK
        } else {
            CameraCharacteristics.LENS_FACING_FRONT
        }
        releaseCamera()
        setUpCamera()
    }

    override fun setFlashMode(state: FlashState) {
        flashState = state
        startPreview()
    }

    override fun setZoom(zoom: Float) {
        val id = cameraId ?: return
        val active = cameraManager.getCameraCharacteristics(id)
            .get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) ?: return
        val dx = (active.width() - active.width() / zoom).toInt() / 2
        val dy = (active.height() - active.height() / zoom).toInt() / 2
        requestBuilder?.set(CaptureRequest.SCALER_CROP_REGION, Rect(dx, dy, active.width() - dx, active.height() - dy))
        startPreview()
    }

    override fun getCameraOrientation(): Int {
        val degrees = when (activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val id = cameraId ?: return 0
        val orientation =
            cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        return if (isFrontCamera) (orientation + degrees) % 360 else (orientation - degrees + 360) % 360
    }

    override val isFrontCamera: Boolean
        get() = cameraFacing == CameraCharacteristics.LENS_FACING_FRONT

    @SuppressLint("MissingPermission")
    private fun setUpCamera() {
        if (cameraInstance != null) return
        try {
            cameraId = cameraManager.cameraIdList.firstOrNull {
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == cameraFacing
            } ?: return
            cameraManager.openCamera(cameraId!!, stateCallback, handler)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    private fun releaseCamera() {
        captureSession?.close()
        captureSession = null
        imageReader?.close()
        imageReader = null
        cameraInstance?.close()
        cameraInstance = null
    }

    private val stateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            cameraInstance = camera
            startCaptureSession()
            onChanged(true)
        }

        override fun onDisconnected(camera: CameraDevice) {
            camera.close()
            cameraInstance = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            camera.close()
            cameraInstance = null
        }
    }

    private fun startCaptureSession() {
        val camera = cameraInstance ?: return
        val size = choosePreviewSize()
        val reader = ImageReader.newInstance(size.width, size.height, ImageFormat.YUV_420_888, 2)
        reader.setOnImageAvailableListener({
            val image = it.acquireLatestImage() ?: return@setOnImageAvailableListener
            onPreviewFrame?.invoke(image.generateNV21Data(), image.width, image.height)
            image.close()
        }, handler)
        imageReader = reader
        try {
            camera.createCaptureSession(listOf(reader.surface), object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    if (cameraInstance == null) return
                    captureSession = session
                    requestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                        addTarget(reader.surface)
                        set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                    }
                    startPreview()
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    LogUtils.e("Failed to configure capture session.")
                }
            }, handler)
        } catch (e: CameraAccessException) {
            LogUtils.e(e)
        }
    }

    /** (Re)starts the repeating preview request with the current flash mode. */
    private fun startPreview() {
        val builder = requestBuilder ?: return
        val session = captureSession ?: return
        when (flashState) {
            FlashState.OFF -> {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
            }
            FlashState.AUTO -> {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
            }
            FlashState.ON -> {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
            }
        }
        try {
            session.setRepeatingRequest(builder.build(), null, handler)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    /** The largest preview size up to 1920x1080, or the view's size when the camera lists none. */
    private fun choosePreviewSize(): Size {
        val map = cameraManager.getCameraCharacteristics(cameraId!!)
            .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        return map?.getOutputSizes(ImageFormat.YUV_420_888)
            ?.filter { it.width <= 1920 && it.height <= 1080 }
            ?.maxByOrNull { it.width * it.height }
            ?: Size(maxOf(viewHeight, 1), maxOf(viewWidth, 1))
    }

    private fun Image.generateNV21Data(): ByteArray {
        val nv21 = ByteArray(width * height * 3 / 2)
        val (yPlane, uPlane, vPlane) = planes
        var pos = 0
        for (row in 0 until height) {
            yPlane.buffer.position(row * yPlane.rowStride)
            yPlane.buffer.get(nv21, pos, width)
            pos += width
        }
        for (row in 0 until height / 2) {
            for (col in 0 until width / 2) {
                nv21[pos++] = vPlane.buffer.get(row * vPlane.rowStride + col * vPlane.pixelStride)
                nv21[pos++] = uPlane.buffer.get(row * uPlane.rowStride + col * uPlane.pixelStride)
            }
        }
        return nv21
    }
}
