package com.zaltabex.lutfilter.camera.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.camera.entity.CameraChangeStateEntity
import com.zaltabex.lutfilter.camera.ui.model.CountTimeState
import com.zaltabex.lutfilter.camera.ui.model.FlashState
import com.zaltabex.lutfilter.extension.hide
import com.zaltabex.lutfilter.extension.show

/**
 * 相机状态切换提示：屏幕中间短暂显示图标和文字。
 */
object CameraStateLayoutUtils {
    private const val SHOW_TIME = 1500L

    /** Adds the hidden tip view over the activity's content. */
    fun createChangeTipView(activity: Activity): View {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val view = LayoutInflater.from(activity).inflate(R.layout.tip_change_camera_state_layout, content, false)
        view.hide()
        content.addView(view)
        return view
    }

    fun showCameraStateTipView(context: Context, view: View, state: FlashState) {
        showTip(view, CameraChangeStateEntity.flashStateToDesc(state))
    }

    fun showCameraStateTipView(context: Context, view: View, state: CountTimeState) {
        showTip(view, CameraChangeStateEntity.countTimeStateToDesc(state))
    }

    private fun showTip(view: View, entity: CameraChangeStateEntity?) {
        entity ?: return
        view.findViewById<ImageView>(R.id.tip_image).setImageResource(entity.resId)
        view.findViewById<TextView>(R.id.tip_tv).text = entity.desc
        view.show()
        // The view keeps its hide action in its tag, so a new tip restarts the time.
        val hide = view.tag as? Runnable ?: Runnable { view.hide() }.also { view.tag = it }
        view.removeCallbacks(hide)
        view.postDelayed(hide, SHOW_TIME)
    }
}
