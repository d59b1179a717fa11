/*
 * Builds the row of camera setting buttons (switch, ratio, flash, countdown, guide lines) on top
 * of the camera layout and turns taps into CameraUiAction events on a shared flow, which callers
 * collect through action. A short tap on a setting button moves the selected flag in that button's
 * BarItem list to the next entry, emits the matching action and loads that entry's cover_def into
 * the button. A long press instead opens the same list in the rvBar RecyclerView; an item click
 * there replaces the list, emits and closes the bar. The four show flags, the marker points and
 * isLeft hold the bar's state, and dismissPopWindow resets all of them before any bar opens.
 */
package com.zaltabex.lutfilter.camera.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.camera.ui.model.AuxiliaryLineState
import com.zaltabex.lutfilter.camera.ui.model.BarItem
import com.zaltabex.lutfilter.camera.ui.model.CSwitch
import com.zaltabex.lutfilter.camera.ui.model.CameraUiAction
import com.zaltabex.lutfilter.camera.ui.model.CountTimeState
import com.zaltabex.lutfilter.camera.ui.model.FlashState
import com.zaltabex.lutfilter.camera.ui.model.RatioState
import com.zaltabex.lutfilter.camera.ui.model.auxiliaryLines
import com.zaltabex.lutfilter.camera.ui.model.countTimes
import com.zaltabex.lutfilter.camera.ui.model.flashes
import com.zaltabex.lutfilter.camera.ui.model.ratios
import com.zaltabex.lutfilter.databinding.CameraTopScreenBinding
import com.zaltabex.lutfilter.databinding.ModuleLutCameraFilterAcitivityBinding
import com.zaltabex.lutfilter.extension.hide
import com.zaltabex.lutfilter.extension.show
import com.youth.banner.util.LogUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 镜头顶部扩展按钮图层
 */
class CameraExtensionsScreen(
    private val binding: ModuleLutCameraFilterAcitivityBinding,
) {
    var checkLocationPermission: (() -> Unit)? = null
    private val context: Context = binding.root.context
    private var _topScreenBinding: CameraTopScreenBinding? = null
    /**
     * Non-null view of the inflated top layer; it throws if read before init assigns
     * _topScreenBinding, which happens before any other use.
     */
    private val topScreenBinding get() = _topScreenBinding!!
    /**
     * Holds 0 or 1 and flips on each switch tap; while it is 1, a flash tap only shows a toast and
     * changes nothing.
     */
    private var cameraIndex = 0
    /**
     * Each of these lists holds the options for one button, and one item is expected to have
     * selected set, since getNextBarItemPos steps from the first selected item.
     */
    private var screenFlash = flashes
    var screenRatio = ratios
    private var screenCountTimes = countTimes
    private var screenAuxiliaryLines = auxiliaryLines
    /**
     * These flags record whether that button's bar is open, so a second long press on the same
     * button closes it instead of reopening it.
     */
    private var flashShow = false
    private var ratioShow = false
    private var countTimeShow = false
    private var auxiliaryLineShow = false
    /**
     * Margin in pixels used when rvBar is pinned to the parent's start or end edge.
     */
    private val dp10 = ConvertUtils.dp2px(10F)

    /**
     * Tracks which edge rvBar is pinned to, so left() and right() only rebuild constraints when
     * the side changes; it starts true, so the first left-side open keeps the layout's own
     * constraints.
     */
    private var isLeft = true

    /**
     * 镜头一些扩展设置的事件
     */
    private val _action = MutableSharedFlow<CameraUiAction>()
    /**
     * Read-only view of _action; with no replay, events emitted while nobody collects are dropped.
     */
    val action: Flow<CameraUiAction> = _action

    private val adapter = CameraBarAdapter()
    /**
     * Buttons that screenChanged rotates together.
     */
    private val viewList = arrayListOf<View>()

    init {
        _topScreenBinding?.root?.let { binding.root.removeView(it) }
        // With attachToRoot true, the top layer is added straight into the activity's root view.
        _topScreenBinding = CameraTopScreenBinding
            .inflate(LayoutInflater.from(context), binding.root, true)
        viewList.add(topScreenBinding.cameraSwitch)
        viewList.add(topScreenBinding.cameraRatio)
        viewList.add(topScreenBinding.cameraFlash)
        viewList.add(topScreenBinding.cameraCountTime)
        viewList.add(topScreenBinding.cameraAuxiliaryLine)
        val params = topScreenBinding.cameraRatio.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the ratio button below the status bar; the changed params are assigned back at
        // the end of init so the new margin is laid out.
        params.topMargin += BarUtils.getStatusBarHeight()
        topScreenBinding.rvBar.adapter = adapter
        // The adapter passes the clicked mode, its cover and its list; storing that list means
        // later short taps step on from the item the bar marked. If the root has no lifecycle
        // owner yet, the click is ignored.
        adapter.onItemClick = setOnItemClick@{ typeMode, cover, list ->
            (binding.root.findViewTreeLifecycleOwner() ?: return@setOnItemClick).lifecycleScope.launch {
                // Only these four state types are handled; any other typeMode leaves the views and
                // the flow untouched.
                when (typeMode) {
                    is FlashState -> {
                        screenFlash = list
                        _action.emit(CameraUiAction.SelectCameraFlash(typeMode))
                        Glide.with(context).load(cover)
                            .into(topScreenBinding.cameraFlash)
                        dismissPopWindow()
                    }
                    is RatioState -> {
                        screenRatio = list
                        _action.emit(CameraUiAction.SelectCameraRatio(typeMode))
                        Glide.with(context).load(cover)
                            .into(topScreenBinding.cameraRatio)
                        dismissPopWindow()
                    }
                    is CountTimeState -> {
                        screenCountTimes = list
                        _action.emit(CameraUiAction.SelectCameraCountTime(typeMode))
                        Glide.with(context).load(cover)
                            .into(topScreenBinding.cameraCountTime)
                        dismissPopWindow()
                    }
                    is AuxiliaryLineState -> {
                        screenAuxiliaryLines = list
                        _action.emit(CameraUiAction.SelectCameraAuxiliaryLine(typeMode))
                        Glide.with(context).load(cover)
                            .into(topScreenBinding.cameraAuxiliaryLine)
                        dismissPopWindow()
                    }
                }
            }
        }
        // Each short-tap handler disables its button and re-enables it 200 ms later, whatever the
        // coroutine did, to absorb double taps.
        topScreenBinding.cameraFlash.setOnClickListener { v ->
            v.isEnabled = false
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                if (cameraIndex == 1) {
                    ToastUtils.showShort("前置暂不支持闪光灯")
                    return@launch
                }
                // The helper has already cleared the old selection, so the item at the returned
                // index must be marked here to keep one item selected.
                val itemPos = getNextBarItemPos(screenFlash)
                // -1 means no item was selected; nothing is emitted and the icon stays as it is.
                if (itemPos == -1) {
                    LogUtils.e("功能切换失败，请检查数据源")
                    return@launch
                }
                screenFlash[itemPos].selected = true
                (screenFlash[itemPos].typeMode as FlashState).let {
                    _action.emit(CameraUiAction.SelectCameraFlash(it))
                }
                Glide.with(context).load(screenFlash[itemPos].cover_def).into(topScreenBinding.cameraFlash)
            }
            v.postDelayed({
                v.isEnabled = true
            }, 200)
        }
        // Same step, emit and icon cycle as flash, with no camera check.
        topScreenBinding.cameraRatio.setOnClickListener { v ->
            v.isEnabled = false
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                val itemPos = getNextBarItemPos(screenRatio)
                if (itemPos == -1) {
                    LogUtils.e("功能切换失败，请检查数据源")
                    return@launch
                }
                screenRatio[itemPos].selected = true
                (screenRatio[itemPos].typeMode as RatioState).let {
                    _action.emit(CameraUiAction.SelectCameraRatio(it))
                }
                Glide.with(context).load(screenRatio[itemPos].cover_def).into(topScreenBinding.cameraRatio)
            }
            v.postDelayed({
                v.isEnabled = true
            }, 200)
        }
        // Same cycle for the countdown options.
        topScreenBinding.cameraCountTime.setOnClickListener { v ->
            v.isEnabled = false
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                val itemPos = getNextBarItemPos(screenCountTimes)
                if (itemPos == -1) {
                    LogUtils.e("功能切换失败，请检查数据源")
                    return@launch
                }
                screenCountTimes[itemPos].selected = true
                (screenCountTimes[itemPos].typeMode as CountTimeState).let {
                    _action.emit(CameraUiAction.SelectCameraCountTime(it))
                }
                Glide.with(context).load(screenCountTimes[itemPos].cover_def)
                    .into(topScreenBinding.cameraCountTime)
            }
            v.postDelayed({
                v.isEnabled = true
            }, 200)
        }
        // Same cycle for the guide-line options.
        topScreenBinding.cameraAuxiliaryLine.setOnClickListener { v ->
            v.isEnabled = false
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                val itemPos = getNextBarItemPos(screenAuxiliaryLines)
                if (itemPos == -1) {
                    LogUtils.e("功能切换失败，请检查数据源")
                    return@launch
                }
                screenAuxiliaryLines[itemPos].selected = true
                (screenAuxiliaryLines[itemPos].typeMode as AuxiliaryLineState).let {
                    _action.emit(CameraUiAction.SelectCameraAuxiliaryLine(it))
                }
                Glide.with(context).load(screenAuxiliaryLines[itemPos].cover_def)
                    .into(topScreenBinding.cameraAuxiliaryLine)
            }
            v.postDelayed({
                v.isEnabled = true
            }, 200)
        }
        topScreenBinding.cameraSwitch.setOnClickListener { v ->
            v.isEnabled = false
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                // The switch is emitted before any flash reset, so collectors see SwitchCamera
                // first and then the forced flash change.
                _action.emit(CameraUiAction.SwitchCamera(CSwitch.None))
                if (cameraIndex == 0) {//摄像头在前置的时候 判断闪光灯的状态值并重置为false
                    // On leaving index 0, any selected ON or AUTO flash item is unmarked and OFF
                    // is selected and emitted instead. If flash was already off, nothing more is
                    // emitted.
                    var flashCleared = false
                    screenFlash.forEach {
                        if (it.selected && (it.typeMode == FlashState.ON || it.typeMode == FlashState.AUTO)) {
                            it.selected = false
                            flashCleared = true
                        }
                    }
                    if (flashCleared) {
                        val offPos = getFlashOffPos()
                        // With no OFF entry, the cleared list keeps no selected item, so later
                        // flash short taps hit the -1 path.
                        if (offPos == -1) {
                            LogUtils.e("请检查数据源")
                        } else {
                            screenFlash[offPos].selected = true
                            (screenFlash[offPos].typeMode as FlashState).let {
                                _action.emit(CameraUiAction.SelectCameraFlash(it))
                            }
                            Glide.with(context).load(screenFlash[offPos].cover_def)
                                .into(topScreenBinding.cameraFlash)
                            ToastUtils.showShort("前置暂不支持闪光灯")
                        }
                    }
                }
                // The index follows the switch at once, so a flash tap during the flip animation
                // already sees the new camera.
                cameraIndex = if (cameraIndex == 0) 1 else 0
                val animate = topScreenBinding.cameraSwitch.animate().apply {
                    // The angle is captured before the spin starts, and the end handler restores
                    // it; for example 0 animates to 180 and then snaps back to 0, so every tap
                    // replays the same half turn.
                    val rotation = topScreenBinding.cameraSwitch.rotation
                    rotation(180F)
                    duration = 300
                    setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            //保持角度一致
                            topScreenBinding.cameraSwitch.rotation =
                                if (rotation == 0f) 0f else rotation
                            // Re-applies the switch icon after the spin.
                            topScreenBinding.cameraSwitch.setImageResource(R.mipmap.icon_flipover)
                            // View.animate() hands back the same animator each time, and
                            // screenChanged reuses it for this view. Removing the listener here
                            // stops later rotations from running this again.
                            setListener(null)
                        }
                    })
                }
                animate.start()
            }
            v.postDelayed({
                v.isEnabled = true
            }, 200)
        }
        // A long press opens the bar of that button's choices; a second one closes it.
        topScreenBinding.cameraFlash.setOnLongClickListener {
            // The stored result is true only when this press opened the bar; flash and ratio open
            // it on the left, countdown and guide lines on the right.
            flashShow = showPopWindow(screenFlash, flashShow, topScreenBinding.point1, true); true
        }
        topScreenBinding.cameraRatio.setOnLongClickListener {
            ratioShow = showPopWindow(screenRatio, ratioShow, topScreenBinding.point2, true); true
        }
        topScreenBinding.cameraCountTime.setOnLongClickListener {
            countTimeShow = showPopWindow(screenCountTimes, countTimeShow, topScreenBinding.point3, false); true
        }
        topScreenBinding.cameraAuxiliaryLine.setOnLongClickListener {
            auxiliaryLineShow = showPopWindow(screenAuxiliaryLines, auxiliaryLineShow, topScreenBinding.point4, false); true
        }
        topScreenBinding.cameraRatio.layoutParams = params
    }

    /** Shows the bar with list, marked by point, unless it was shown; returns whether it shows. */
    private fun showPopWindow(list: List<BarItem>, shown: Boolean, point: View, atLeft: Boolean): Boolean {
        // Closing first hides any other open bar and point and clears all four flags, so only the
        // caller's flag can end up true.
        dismissPopWindow()
        // Already open means this press only closes it.
        if (shown) return false
        if (atLeft) left() else right()
        // The adapter shows this exact list, so its item clicks hand back the same list the caller
        // keeps.
        adapter.setList(list)
        topScreenBinding.rvBar.visibility = View.VISIBLE
        visiblePoint(point)
        return true
    }

    /**
     * Clears the first selected item and returns the index after it, wrapping to the start. With
     * three items, selected 1 gives 2 and selected 2 gives 0. Items after the first selected one
     * are not examined, and -1 means none was selected.
     */
    private fun getNextBarItemPos(barItemList: List<BarItem>): Int {
        barItemList.forEachIndexed { index, barItem ->
            if (barItem.selected) {
                barItem.selected = false
                return if (index < barItemList.size - 1) index + 1 else 0
            }
        }
        return -1
    }

    /**
     * Index of the first OFF item in the flash list, or -1 when there is none.
     */
    private fun getFlashOffPos(): Int {
        screenFlash.forEachIndexed { index, barItem ->
            if (barItem.typeMode == FlashState.OFF) {
                return index
            }
        }
        return -1
    }

    /**
     * Hides the bar and every marker point and marks all four bars closed.
     */
    private fun dismissPopWindow() {
        topScreenBinding.rvBar.visibility = View.GONE
        visiblePoint()
        flashShow = false
        ratioShow = false
        countTimeShow = false
        auxiliaryLineShow = false
    }

    /**
     * Hides all four points and then shows v if given, so a call without an argument hides them
     * all.
     */
    private fun visiblePoint(v: View? = null) {
        topScreenBinding.point1.visibility = View.INVISIBLE
        topScreenBinding.point2.visibility = View.INVISIBLE
        topScreenBinding.point3.visibility = View.INVISIBLE
        topScreenBinding.point4.visibility = View.INVISIBLE
        v?.visibility = View.VISIBLE
    }

    /**
     * Re-pins only when the bar currently sits at the end edge.
     */
    private fun left() {
        if (isLeft.not()) rvMoveStart()
    }

    /**
     * Re-pins only when the bar currently sits at the start edge.
     */
    private fun right() {
        if (isLeft) rvMoveEnd()
    }

    /**
     * Copies the current constraints, drops rvBar's start link and pins its end to the parent's
     * end with the dp10 margin, then records the new side.
     */
    private fun rvMoveEnd() {
        ConstraintSet().apply {
            clone(topScreenBinding.root)
            clear(topScreenBinding.rvBar.id, ConstraintSet.START)
            connect(topScreenBinding.rvBar.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dp10)
            applyTo(topScreenBinding.root)
        }
        isLeft = false
    }

    /**
     * Shows and hides the whole button layer through the project's view extensions.
     */
    fun showTopScreen() {
        topScreenBinding.constraint.show()
    }

    fun hideTopScreen() {
        topScreenBinding.constraint.hide()
    }

    /**
     * Mirror of rvMoveEnd: drops the end link and pins rvBar's start to the parent's start.
     */
    private fun rvMoveStart() {
        ConstraintSet().apply {
            clone(topScreenBinding.root)
            clear(topScreenBinding.rvBar.id, ConstraintSet.END)
            connect(topScreenBinding.rvBar.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dp10)
            applyTo(topScreenBinding.root)
        }
        isLeft = true
    }

    /**
     * Covers only the four setting buttons; the switch button's state is left unchanged.
     */
    fun enableAll(enable: Boolean = true) {
        topScreenBinding.cameraAuxiliaryLine.isEnabled = enable
        topScreenBinding.cameraCountTime.isEnabled = enable
        topScreenBinding.cameraRatio.isEnabled = enable
        topScreenBinding.cameraFlash.isEnabled = enable
    }

    /**
     * Animates every button in viewList to the absolute angle over 200 ms, so repeated calls with
     * the same degrees leave them where they are. The adapter then gets the orientation and angle
     * and redraws all bar items.
     */
    fun screenChanged(isLand: Boolean, degrees: Float) {
        for (view in viewList) {
            view.animate().apply {
                rotation(degrees)
                duration = 200
            }
        }
        adapter.isLand = isLand
        adapter.degrees = degrees
        adapter.notifyDataSetChanged()
    }
}
