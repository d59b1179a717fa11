package com.zaltabex.lutfilter.camera.ui.model

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ijj.tookit.file.IFileType
import com.ijj.tookit.file.IFileUtils
import com.zaltabex.lutfilter.camera.CameraLoader
import com.zaltabex.lutfilter.extension.hide
import com.zaltabex.lutfilter.extension.show
import java.io.File
import jp.co.cyberagent.android.gpuimage.GPUImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 相机页面的状态：顶部按钮的选择、相机就绪、拍照流程和水印。
 */
class CameraViewModel : ViewModel() {
    val flashState = MutableStateFlow(FlashState.OFF)
    val ratioState = MutableStateFlow(RatioState.RATIO_3_4)
    val previewUrl = MutableSharedFlow<String>()
    val waterMarkVisible = MutableStateFlow(true)
    /** The watermark picture that the capture state handler draws for the next capture. */
    val waterBitmap = MutableStateFlow<Bitmap?>(null)
    val uiState = MutableStateFlow(CameraUiState())
    val captureState = MutableStateFlow<CaptureState>(CaptureState.CaptureNotReady)
    val auxiliaryLineState = MutableStateFlow(AuxiliaryLineState.None)
    val waterState = MutableStateFlow(WaterState.DATE)
    private var countTimeState = CountTimeState.None
    private var zoom = 1f

    fun switchFlash(state: FlashState) {
        flashState.value = state
        uiState.update { it.copy(cameraFlash = state) }
    }

    fun changeRatioSize(cameraSize: CameraSize, state: RatioState) {
        ratioState.value = state
        uiState.update { it.copy(cameraRatio = state) }
    }

    fun changeCountTimeState(state: CountTimeState) {
        countTimeState = state
    }

    fun changeAuxiliaryLineState(state: AuxiliaryLineState) {
        auxiliaryLineState.value = state
    }

    fun changeWaterState(state: WaterState) {
        waterMarkVisible.value = state != WaterState.None
        waterState.value = state
    }

    fun initCamera2(cameraSize: CameraSize) {
        uiState.update { it.copy(cameraState = CameraState.READY) }
        captureState.value = CaptureState.CaptureReady
    }

    /** Pinching the preview zooms the camera (1x to 4x); tvZoom shows the factor meanwhile. */
    @SuppressLint("ClickableViewAccessibility")
    fun initFocus(view: View, tvZoom: TextView, loader: CameraLoader) {
        val detector = ScaleGestureDetector(view.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                zoom = (zoom * detector.scaleFactor).coerceIn(1f, 4f)
                loader.setZoom(zoom)
                tvZoom.text = String.format("%.1fx", zoom)
                tvZoom.show()
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                tvZoom.postDelayed({ tvZoom.hide() }, 1000)
            }
        })
        view.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }

    /**
     * After the countdown, captures the view, turned upright by [degrees], with the watermark that
     * the capture state handler prepares for the water state, and saves it as a file.
     */
    fun delayCapturePhoto(view: GPUImageView, degrees: Int) {
        viewModelScope.launch {
            try {
                val water = waterState.value
                waterBitmap.value = null
                captureState.value = CaptureState.CaptureStarted(water)
                delay(countTimeState.seconds * 1000L)
                val mark = if (water == WaterState.None) null else {
                    withTimeoutOrNull(1000) { waterBitmap.first { it != null } }
                }
                val file = withContext(Dispatchers.IO) { savePhoto(view.capture(), degrees, mark) }
                captureState.value = CaptureState.CaptureFinished(file)
                previewUrl.emit(file.absolutePath)
            } catch (e: Exception) {
                captureState.value = CaptureState.CaptureFailed(e)
            }
        }
    }

    private fun savePhoto(picture: Bitmap, degrees: Int, mark: Bitmap?): File {
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        val photo = Bitmap.createBitmap(picture, 0, 0, picture.width, picture.height, matrix, true)
            .copy(Bitmap.Config.ARGB_8888, true)
        mark?.let {
            Canvas(photo).drawBitmap(it, photo.width - it.width - 20f, photo.height - it.height - 20f, null)
        }
        val file = IFileUtils.getInstance().createFile(IFileType.PNG)
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
