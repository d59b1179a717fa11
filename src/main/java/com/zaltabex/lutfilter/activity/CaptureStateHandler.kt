/*
 * Applies each capture step to the activity's views. Failure shows the exception text and restores
 * the thumbnail view. Start shows only the text view for the chosen watermark and passes its text
 * and measured size to cameraRecordOper, then requests a render. Finish waits, re-enables the
 * controls and loads the saved photo as a rounded thumbnail. Being suspend, it must run in a
 * coroutine, which the finish branch holds for the delay.
 */
package com.zaltabex.lutfilter.activity

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zaltabex.lutfilter.camera.ui.model.WaterState
import com.zaltabex.lutfilter.extension.doReOnLaidOut
import com.zaltabex.lutfilter.extension.hide
import com.zaltabex.lutfilter.extension.show
import kotlinx.coroutines.delay

/**
 * 拍照流程状态处理：作为 suspend 扩展作用于 LutCameraFilterActivity 的状态/binding。
 */
suspend fun LutCameraFilterActivity.handleCaptureState(state: com.zaltabex.lutfilter.camera.ui.model.CaptureState) {
    when (state) {
        /**
         * 空闲无须处理
         */
        com.zaltabex.lutfilter.camera.ui.model.CaptureState.CaptureNotReady -> Unit
        /**
         * 空闲无须处理
         */
        com.zaltabex.lutfilter.camera.ui.model.CaptureState.CaptureReady -> Unit
        /**
         * 拍摄失败
         */
        is com.zaltabex.lutfilter.camera.ui.model.CaptureState.CaptureFailed -> {
            /**
             * 显示失败提示
             */
            ToastUtils.showLong(state.exception.toString())
            // This swaps the loading bar for the thumbnail view, as the finish branch also does.
            binding.pbPreviewLoading.hide()
            binding.ivPreview.show()
        }
        /**
         * 拍摄开始
         */
        is com.zaltabex.lutfilter.camera.ui.model.CaptureState.CaptureStarted -> {
            when (state.waterState) {
                /**
                 * 不传递水印
                 */
                WaterState.None -> {
                    // With no watermark, both text views are gone, so neither is measured for
                    // cameraRecordOper.
                    binding.tvWaterTime.visibility = View.GONE
                    binding.tvWaterLocal.visibility = View.GONE
                }
                /**
                 * 传递时间戳数据
                 */
                WaterState.DATE -> {
                    binding.tvWaterLocal.visibility = View.GONE
                    binding.tvWaterTime.visibility = View.VISIBLE
                    // The text is set before the layout callback, so the width read inside it
                    // belongs to this timestamp.
                    binding.tvWaterTime.text = getTimeFormat()
                    binding.tvWaterTime.doReOnLaidOut {
                        cameraRecordOper.initWaterTime(
                            binding.tvWaterTime.text.toString(),
                            binding.tvWaterTime.width.toFloat()
                        )
                        // The render is posted to picConstraint's message queue, so it runs on the
                        // UI thread after cameraRecordOper holds the new watermark data.
                        binding.picConstraint.post {
                            binding.gpuimage.requestRender()
                        }
                    }
                }
                /**
                 * 传递位置数据
                 */
                WaterState.LOCATION -> {
                    binding.tvWaterTime.visibility = View.GONE
                    binding.tvWaterLocal.visibility = View.VISIBLE
                    // A width of zero or less means the location view has not been laid out yet,
                    // so initLocal fills it in first.
                    if (binding.tvWaterLocal.width <= 0) {
                        initLocal()
                        // A trailing space is appended, so the string and width passed to
                        // initWaterLocal include it.
                        binding.tvWaterLocal.text = "${binding.tvWaterLocal.text} "
                        binding.tvWaterLocal.doReOnLaidOut {
                            // The text size from TextView is in pixels, and it is passed along
                            // with the view's width and height.
                            cameraRecordOper.initWaterLocal(
                                binding.tvWaterLocal.text.toString(),
                                binding.tvWaterLocal.textSize,
                                binding.tvWaterLocal.width.toFloat(),
                                binding.tvWaterLocal.height.toFloat()
                            )
                            binding.picConstraint.post {
                                binding.gpuimage.requestRender()
                            }
                        }
                    } else {
                        binding.tvWaterLocal.doReOnLaidOut {
                            cameraRecordOper.initWaterLocal(
                                binding.tvWaterLocal.text.toString(),
                                binding.tvWaterLocal.textSize,
                                binding.tvWaterLocal.width.toFloat(),
                                binding.tvWaterLocal.height.toFloat()
                            )
                            binding.picConstraint.post {
                                binding.gpuimage.requestRender()
                            }
                        }
                    }
                }
                else -> Unit
            }
        }
        /**
         * 拍摄结束
         */
        is com.zaltabex.lutfilter.camera.ui.model.CaptureState.CaptureFinished -> {
            // The 1.5 second wait suspends this coroutine, not the UI thread, and keeps the
            // loading bar up before the thumbnail appears.
            delay(1500)
            binding.pbPreviewLoading.hide()
            binding.ivPreview.show()
            // The shutter, the preview area and the extension controls are re-enabled together.
            binding.cameraShutter.isEnabled = true
            binding.picConstraint.isEnabled = true
            cameraExtensionsScreen.enableAll(true)

            val path = state.file.absolutePath
            // RoundedCorners takes circleRadius as a pixel radius, and Glide loads the file into
            // the thumbnail asynchronously.
            Glide.with(this)
                .load(state.file)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(circleRadius)))
                .into(binding.ivPreview)
            // The thumbnail's tag holds the saved file's absolute path, so it can be read back
            // from the view.
            binding.ivPreview.tag = path //图片路径
        }
        else -> {
        }
    }
}
