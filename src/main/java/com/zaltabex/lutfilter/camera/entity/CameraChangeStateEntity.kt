/*
 * Maps flash and countdown states to a pair of a tip icon resource and a short description string,
 * for showing a notice when a camera setting changes. Both lookups are pure apart from logging,
 * and return null when no mapping exists, so callers must handle a missing result.
 */
package com.zaltabex.lutfilter.camera.entity

import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.camera.ui.model.CountTimeState
import com.zaltabex.lutfilter.camera.ui.model.FlashState
import com.youth.banner.util.LogUtils

data class CameraChangeStateEntity(val resId: Int, val desc: String) {
    companion object {
        /**
         * Resolves each of the three flash modes to its own icon and text, for example
         * FlashState.ON gives the always-on icon.
         */
        fun flashStateToDesc(state: FlashState): CameraChangeStateEntity? {
            return when (state) {
                FlashState.AUTO -> {
                    CameraChangeStateEntity(R.mipmap.icon_tip_sgd_zidong, "自动模式")
                }
                FlashState.ON -> {
                    CameraChangeStateEntity(R.mipmap.icon_tip_sgd_changliang, "闪光已打开")
                }
                FlashState.OFF -> {
                    CameraChangeStateEntity(R.mipmap.icon_tip_sgd_buliang, "闪光已关闭")
                }
                else -> {
                    LogUtils.e("未知的相机闪光灯状态")
                    null
                }
            }
        }


        /**
         * Same pattern as the flash lookup: None and the three delays each map to their own icon,
         * and anything else logs and returns null.
         */
        fun countTimeStateToDesc(state: CountTimeState): CameraChangeStateEntity? {
            return when (state) {
                CountTimeState.None -> {
                    CameraChangeStateEntity(R.mipmap.icon_tip_time, "倒计时未开启")
                }
                CountTimeState.DELAY_3 -> {
                    CameraChangeStateEntity(R.mipmap.icon_tip_time_3s_nor, "3s倒计时开启")
                }
                CountTimeState.DELAY_5 -> {
                    CameraChangeStateEntity(R.mipmap.icon_tip_time_5s_nor, "5s倒计时开启")
                }
                CountTimeState.DELAY_10 -> {
                    CameraChangeStateEntity(R.mipmap.icon_tip_time_10s_nor, "10s倒计时开启")
                }
                else -> {
                    LogUtils.e("未知的相机倒计时状态")
                    null
                }
            }
        }
    }
}
