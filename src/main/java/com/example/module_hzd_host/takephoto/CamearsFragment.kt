/*
 * Previews the camera through a filter-capable surface view, takes a photo and opens the saved
 * file in the image editor route. initView wires the controls: the settings popup flips four flags
 * that the shutter and preview-tap handlers read, and the ratio popup re-runs one of four camera
 * setups and records the choice in bili. Every capture ends in startCamera, either at once or
 * after a Timer countdown whose ticks are handled by mHandler. The filter string in mCurrentConfig
 * is set by the filter panel or dialog and passed to takePicture. Pose overlays come from a list
 * or a sticky EventBus event.
 */
package com.example.module_hzd_host.takephoto

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aijianji.moduleimageeditor.widget.BaseActionView
import com.aijianji.moduleimageeditor.widget.filter.FilterActionView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.module_hzd_host.R
import com.example.module_hzd_host.bean.MyEvent
import com.example.module_hzd_host.databinding.FragmentCamearsBinding
import com.example.module_hzd_host.utils.ImageUtil
import com.example.module_ui_compose.adapter.bindAdapter
import com.example.module_ui_compose.adapter.hide
import com.example.module_ui_compose.adapter.show
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.dorvevo.common.mvvm.viewModel.BaseViewModel2
import com.dorvevo.common.mvvm.viewModel.BaseViewModelFragment2
import com.dorvevo.common.utils.QuickClickUtils

import java.io.IOException
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.wysaid.camera.CameraInstance
import org.wysaid.nativePort.CGENativeLibrary

class CamearsFragmentKt : BaseViewModelFragment2<BaseViewModel2, FragmentCamearsBinding>(){
    fun newInstance(bundle: Bundle): CamearsFragment {
        return CamearsFragment()
    }
    /**
     * Filter string last applied to the preview, or null for none. takePicture passes it so the
     * captured image gets the same filter as the preview. It is set by the filter panel, cleared
     * by that panel's Cancel, and set again by the dialog opened in setLvjing.
     */
    private var mCurrentConfig: String? = null
    /**
     * Index last reported by the filter dialog's listener in setLvjing.
     */
    var photoPosition: Int = 0
    private var mCamera: Camera? = null
    /**
     * Next number the countdown shows. Each tick of mHandler shows it and then decrements it. When
     * it reaches 0 the shot is taken and it is reset to 5, so every countdown shows 5 down to 1.
     */
    private var count: Int = 5
    /**
     * -1 while no countdown runs. timerTask sets it to 0 and the final tick puts it back to -1.
     * The shutter and preview taps start a countdown only when it is -1.
     */
    private var counts: Int = -1
    /**
     * Timer of the current countdown. Each timerTask call creates a new one, and the final tick or
     * onDestroy cancels it.
     */
    private var timer: Timer? = null
    private var isCpps: Boolean = false // 点击画面拍摄
    private var isDsps: Boolean = false // 定时拍摄
    private var isSgd: Boolean = false // 闪光灯
    private var isFzx: Boolean = false // 辅助线
    /**
     * showRatioPopup reads this to highlight the active ratio and to skip setting the camera up
     * again when the ratio already chosen is tapped.
     */
    private var bili: Int = 0 // 全屏为0  9:16为1  3:4为2  1:1为3
    /**
     * Every initCamera variant sets this. startCamera falls back to the full-screen setup only
     * while it is still false.
     */
    private var isCameraInit = false
    /**
     * Created on the first setLvjing call and reused afterwards.
     */
    private var photoFragment: PhotoLjDialogFragment? = null
    companion object {
        /**
         * Pose presets as label and thumbnail resource, shown in rvZhiShiList. Order matters. An
         * item's position indexes zhishibglist, and the labels are the same strings onMessageEvent
         * matches. For example, position 0, 仰视自拍, leads to a_zipaizishi2_ban_1 by either path.
         */
        val zishilist = mutableListOf<Pair<String, Int>>(
            Pair("仰视自拍", R.mipmap.a_jiaocheng_ban_4),
            Pair("对镜自拍", R.mipmap.a_jiaocheng_ban_5),
            Pair("眨眼自拍", R.mipmap.a_jiaocheng_ban_6),
             Pair("炫酷自拍", R.mipmap.a_jiaocheng_ban_7),
            Pair("剪刀手自拍", R.mipmap.a_jiaocheng_ban_8_1),
            Pair("可爱自拍", R.mipmap.a_jiaocheng_ban_9),
            Pair("坐姿自拍", R.mipmap.a_jiaocheng_ban_10),
            Pair("显瘦自拍", R.mipmap.a_jiaocheng_ban_11)
        )
    }
    /**
     * Overlay image for each pose, in the same order as zishilist. Both lists hold eight entries.
     * Adding a pose to one list but not the other would make onItemClick pick the wrong image or
     * throw IndexOutOfBoundsException.
     */
    val zhishibglist= mutableListOf<Int>(
        R.mipmap.a_zipaizishi2_ban_1,
        R.mipmap.a_zipaizishi3_ban_1,
        R.mipmap.a_zipaizishi4_ban_1,
        R.mipmap.a_zipaizishi5_ban_1,
        R.mipmap.a_zipaizishi6_ban_1,
        R.mipmap.a_zipaizishi7_ban_1,
        R.mipmap.a_zipaizishi8_ban_1,
        R.mipmap.a_zipaizishi9_ban_1)

    /**
     * Receives the countdown ticks that the Timer thread posts as message 1, so the view work runs
     * on this handler's looper and not on the timer thread. Trace from count 5: the ticks at 1 s
     * to 5 s show 5, 4, 3, 2 and 1. The tick at 6 s finds count 0, resets count and counts,
     * cancels the timer, hides the label and calls startCamera. The photo is therefore taken about
     * six seconds after the tap.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                if (count > 0) {
                    binding.textTimer.visibility = View.VISIBLE
                    binding.textTimer.text = "" + count
                    count -= 1
                } else {
                    counts = -1
                    count = 5
                    timer!!.cancel()
                    binding.textTimer.visibility = View.GONE
                    startCamera()
                }
            }
        }
    }
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): FragmentCamearsBinding{
        return FragmentCamearsBinding.inflate(layoutInflater)
    }

    /**
     * Runs the full-screen camera setup, which matches the starting bili of 0, and attaches a
     * listener to every control.
     */
    override fun initView(contentView: View) {
        // Registered first so that a sticky MyEvent posted earlier reaches onMessageEvent now.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this)
        // Lets the native filter library load the images it names from the app assets through
        // mLoadImageCallback, before the camera is set up.
        CGENativeLibrary.setLoadImageCallback(mLoadImageCallback, null)
        initCamera()
        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.ivSwitch.setOnClickListener {
            // Each initCamera variant also makes this same call during setup.
            binding.myGLSurfaceView.switchCamera()
        }
        binding.iconcc.setOnClickListener {
            showRatioPopup()
        }
        binding.ivxx.setOnClickListener {
            showSettingsPopup()
        }
        binding.startCamera.setOnClickListener {
            // The shutter drops taps that QuickClickUtils reports as too quick. In timed mode a
            // tap starts a countdown only if none is running (counts -1), and further taps are
            // ignored until it ends. Otherwise the photo is taken at once.
            if(QuickClickUtils.isFastClick()){
              return@setOnClickListener
            }
            if (isDsps) {
                if (counts == -1) {
                    timerTask()
                }
            } else {
                startCamera()
            }
        }
        binding.xiutu.setOnClickListener {
            // Opens the picker for exactly one photo. When a path comes back, the first one's uri
            // goes to the same editor route that takePicture uses. An empty result does nothing.
            PhotoSelectorBuilder.builder(requireActivity())
                .mode(PhotoConfig.Mode.PHOTO)
                .maxCount(1) //照片选择张数
                .minCount(1) //照片选择张数
                .listener { paths ->
                    if (!paths.isEmpty()) {
                        ARouter.getInstance()
                            .build("/imageeditor/route/ACTIVITY_IMAGE_EDITOR")
                            .withString("uri", paths[0].uri.toString())
                            .navigation()
                    }
                }
        }

        binding.fengge.setOnClickListener {
            // A new panel is built and added on every tap. The Cancel and Done callbacks below
            // remove it again.
            val filterActionView = FilterActionView(requireContext())
            binding.rlActionContainer.visibility = View.VISIBLE
            binding.llBottom.visibility = View.GONE
            binding.rlActionContainer.addView(filterActionView)
            filterActionView.setFilterConfigCallBack(object :FilterActionView.FilterConfigCallBack{
                // Applies each filter the panel reports straight to the preview and keeps it in
                // mCurrentConfig for the next takePicture.
                override fun getFilterConfig(config: String) {
                    binding.myGLSurfaceView.setFilterWithConfig(config)
                    mCurrentConfig = config
                }

                // onLast and onNext are empty, so those panel actions have no effect on this
                // screen.
                override fun onLast() {
                }

                override fun onNext() {
                }
            })
            // While the filter panel is shown, it replaces the bottom bar. Cancel reverts the
            // preview and the next picture to no filter; Done keeps the last config applied by
            // getFilterConfig. Both remove the panel and bring the bar back.
            filterActionView.setActionCallBack(object :BaseActionView.ActionCallBack{
                override fun onCancel() {
                    binding.rlActionContainer.visibility = View.GONE
                    binding.llBottom.visibility = View.VISIBLE
                    binding.rlActionContainer.removeView(filterActionView)
                    binding.myGLSurfaceView.setFilterWithConfig("@filter none n")
                    mCurrentConfig = null
                }

                override fun onDone() {
                    binding.rlActionContainer.visibility = View.GONE
                    binding.llBottom.visibility = View.VISIBLE
                    binding.rlActionContainer.removeView(filterActionView)
                }
            })
        }

        // Tapping the preview takes a shot only when tap-to-shoot is on. It makes the same timed
        // or immediate choice as the shutter, without the fast-click guard.
        binding.myGLSurfaceView.setOnClickListener {
            if (isCpps) {
                if (isDsps) {
                    if (counts == -1) {
                        timerTask()
                    }
                } else {
                    startCamera()
                }
            }
        }

        // Binds the horizontal pose list. A tap shows the overlay with the image at the same
        // position in zhishibglist.
        binding.rvZhiShiList.bindAdapter(list = zishilist, layoutId = R.layout.zhishi_item) {
            /*布局*/
            setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false))

            /*绘制*/
            onBindView { holder, item, position ->
                holder.itemView.findViewById<ImageView>(R.id.ivPic).setImageResource(item.second)
                holder.itemView.findViewById<TextView>(R.id.tvName).text = item.first
            }

            /*点击事件*/
            onItemClick { holder, item, position ->
               binding.imageZhishi.show()
               binding.imageZhishi.setImageResource(zhishibglist[position])
            }
        }
        // ivZhiShi opens the pose panel. ivQuXiao and ivXuanZhong both just hide it, because the
        // overlay was already set when an item was tapped. ivClearAll hides the overlay without
        // touching the panel.
        binding.ivZhiShi.setOnClickListener {
            binding.clZhiShi.show()
        }
        binding.ivQuXiao.setOnClickListener {
            binding.clZhiShi.hide()
        }
        binding.ivXuanZhong.setOnClickListener {
            binding.clZhiShi.hide()
        }

        binding.ivClearAll.setOnClickListener {
            binding.imageZhishi.hide()
        }
    }

    /**
     * Full-screen setup (bili 0). It calls presetCameraForward(false), uses recording size 480x710
     * and picture size 2048x2048, and layers the surface as a media overlay rather than on top. It
     * also sets isCameraInit. The other three variants differ from this one only in recording
     * size.
     */
    private fun initCamera() {
        binding.myGLSurfaceView.presetCameraForward(false)
        binding.myGLSurfaceView.presetRecordingSize(480, 710)
        binding.myGLSurfaceView.setPictureSize(2048, 2048, true)
        binding.myGLSurfaceView.setZOrderOnTop(false)
        binding.myGLSurfaceView.setZOrderMediaOverlay(true)
        binding.myGLSurfaceView.switchCamera()
        binding.myGLSurfaceView.setOnCreateCallback {
            LogUtils.d("view onCreate")
        }
        isCameraInit = true
    }
    /**
     * 9:16 setup (bili 1). Recording size 360x640 is exactly 9:16.
     */
    private fun initCamera916() {
        binding.myGLSurfaceView.presetCameraForward(false)
        binding.myGLSurfaceView.presetRecordingSize(360, 640)
        binding.myGLSurfaceView.setPictureSize(2048, 2048, true)
        binding.myGLSurfaceView.setZOrderOnTop(false)
        binding.myGLSurfaceView.setZOrderMediaOverlay(true)
        binding.myGLSurfaceView.switchCamera()
        binding.myGLSurfaceView.setOnCreateCallback {
            LogUtils.d("view onCreate")
        }
        isCameraInit = true
    }
    /**
     * 3:4 setup (bili 2). Recording size 360x480 is exactly 3:4.
     */
    private fun initCamera34() {
        binding.myGLSurfaceView.presetCameraForward(false)
        binding.myGLSurfaceView.presetRecordingSize(360, 480)
        binding.myGLSurfaceView.setPictureSize(2048, 2048, true)
        binding.myGLSurfaceView.setZOrderOnTop(false)
        binding.myGLSurfaceView.setZOrderMediaOverlay(true)
        binding.myGLSurfaceView.switchCamera()
        binding.myGLSurfaceView.setOnCreateCallback {
            LogUtils.d("view onCreate")
        }
        isCameraInit = true
    }
    /**
     * 1:1 setup (bili 3), with recording size 360x360.
     */
    private fun initCamera11() {
        binding.myGLSurfaceView.presetCameraForward(false)
        binding.myGLSurfaceView.presetRecordingSize(360, 360)
        binding.myGLSurfaceView.setPictureSize(2048, 2048, true)
        binding.myGLSurfaceView.setZOrderOnTop(false)
        binding.myGLSurfaceView.setZOrderMediaOverlay(true)
        binding.myGLSurfaceView.switchCamera()
        binding.myGLSurfaceView.setOnCreateCallback {
            LogUtils.d("view onCreate")
        }
        isCameraInit = true
    }
    /**
     * Shows a full-screen, focusable popup of four toggles: guide lines (isFzx), timed shot
     * (isDsps), torch (isSgd) and tap-to-shoot (isCpps). Each row first shows its flag's current
     * state: the selected icon with #D86BFF text, or the normal icon with white text. A tap flips
     * the flag and redraws that row. The popup is inflated fresh on each call, while the flags
     * live on in the fragment.
     */
    private fun showSettingsPopup() {
        val view = View.inflate(requireActivity(), R.layout.camear_pop, null)
        val popupWindow = PopupWindow(view).apply {
            width = ConstraintLayout.LayoutParams.MATCH_PARENT
            height = ConstraintLayout.LayoutParams.MATCH_PARENT
            isFocusable = true
        }

        val btnRela = view.findViewById<RelativeLayout>(R.id.btn_rela) //点击弹窗
        val linearfzx = view.findViewById<LinearLayout>(R.id.linear_fzx)
        val lineardsps = view.findViewById<LinearLayout>(R.id.linear_dsps)
        val linearsgd = view.findViewById<LinearLayout>(R.id.linear_sgd)
        val linearcpps = view.findViewById<LinearLayout>(R.id.linear_cpps)
        val textfzx = view.findViewById<TextView>(R.id.text_fzx)
        val textdsps = view.findViewById<TextView>(R.id.text_dsps)
        val textsgd = view.findViewById<TextView>(R.id.text_sgd)
        val textcpps = view.findViewById<TextView>(R.id.text_cpps)
        val imgfzx = view.findViewById<ImageView>(R.id.img_fzx)
        val imgdsps = view.findViewById<ImageView>(R.id.img_dsps)
        val imgsgd = view.findViewById<ImageView>(R.id.img_sgd)
        val imgcpps = view.findViewById<ImageView>(R.id.img_cpps)

        if (isFzx) {
            imgfzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_fzx_sel)
            textfzx.setTextColor(Color.parseColor("#D86BFF"))
        } else {
            imgfzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_fzx_nor)
            textfzx.setTextColor(Color.parseColor("#FFFFFF"))
        }
        if (isDsps) {
            imgdsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_dsps_sel)
            textdsps.setTextColor(Color.parseColor("#D86BFF"))
        } else {
            imgdsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_dsps_nor)
            textdsps.setTextColor(Color.parseColor("#FFFFFF"))
        }
        if (isSgd) {
            imgsgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_sgd_sel)
            textsgd.setTextColor(Color.parseColor("#D86BFF"))
        } else {
            imgsgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_sgd_nor)
            textsgd.setTextColor(Color.parseColor("#FFFFFF"))
        }
        if (isCpps) {
            imgcpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_cpps_sel)
            textcpps.setTextColor(Color.parseColor("#D86BFF"))
        } else {
            imgcpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_cpps_nor)
            textcpps.setTextColor(Color.parseColor("#FFFFFF"))
        }

        btnRela.setOnClickListener {
            // Tapping btn_rela dismisses the popup. The toggles chosen in it stay in effect.
            popupWindow.dismiss()
        }
        // Guide lines only show or hide the imageFzx overlay. Apart from this popup, nothing reads
        // isFzx.
        linearfzx.setOnClickListener {
            if (!isFzx) {
                imgfzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_fzx_sel)
                textfzx.setTextColor(Color.parseColor("#D86BFF"))
                isFzx = true
                binding.imageFzx.visibility = View.VISIBLE
            } else {
                imgfzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_fzx_nor)
                textfzx.setTextColor(Color.parseColor("#FFFFFF"))
                isFzx = false
                binding.imageFzx.visibility = View.GONE
            }
        }

        // Only the flag changes here. The shutter and preview taps read isDsps when pressed, so
        // turning it off does not stop a countdown that is already running.
        lineardsps.setOnClickListener {
            if (!isDsps) {
                imgdsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_dsps_sel)
                textdsps.setTextColor(Color.parseColor("#D86BFF"))
                isDsps = true
            } else {
                imgdsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_dsps_nor)
                textdsps.setTextColor(Color.parseColor("#FFFFFF"))
                isDsps = false
            }
        }
        // The flag is flipped before switchFlash runs, because switchFlash picks torch or off from
        // the new value.
        linearsgd.setOnClickListener {
            if (!isSgd) {
                imgsgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_sgd_sel)
                textsgd.setTextColor(Color.parseColor("#D86BFF"))
                isSgd = true
                switchFlash()
            } else {
                imgsgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_sgd_nor)
                textsgd.setTextColor(Color.parseColor("#FFFFFF"))
                isSgd = false
                switchFlash()
            }
        }
        // Only the flag changes here. The preview's click listener checks isCpps on each tap.
        linearcpps.setOnClickListener {
            if (!isCpps) {
                imgcpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_cpps_sel)
                textcpps.setTextColor(Color.parseColor("#D86BFF"))
                isCpps = true
            } else {
                imgcpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_cpps_nor)
                textcpps.setTextColor(Color.parseColor("#FFFFFF"))
                isCpps = false
            }
        }
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Uses the same popup pattern for the aspect ratio, from layout camera_pop. Its rows reuse the
     * settings ids: the fzx row is full screen, dsps is 9:16, sgd is 3:4 and cpps is 1:1. The row
     * that matches bili is drawn selected. Choosing a different ratio redraws all four rows, runs
     * the matching initCamera variant and then stores the new bili. Tapping the current ratio does
     * nothing.
     */
    private fun showRatioPopup() {
        val view = View.inflate(requireActivity(), R.layout.camera_pop, null)
        val popupWindow = PopupWindow(view).apply {
            width = ConstraintLayout.LayoutParams.MATCH_PARENT
            height = ConstraintLayout.LayoutParams.MATCH_PARENT
            isFocusable = true
        }

        val btnRela = view.findViewById<RelativeLayout>(R.id.btn_rela) //点击弹窗
        val linearfzx = view.findViewById<LinearLayout>(R.id.linear_fzx)
        val lineardsps = view.findViewById<LinearLayout>(R.id.linear_dsps)
        val linearsgd = view.findViewById<LinearLayout>(R.id.linear_sgd)
        val linearcpps = view.findViewById<LinearLayout>(R.id.linear_cpps)
        val textfzx = view.findViewById<TextView>(R.id.text_fzx)
        val textdsps = view.findViewById<TextView>(R.id.text_dsps)
        val textsgd = view.findViewById<TextView>(R.id.text_sgd)
        val textcpps = view.findViewById<TextView>(R.id.text_cpps)
        val imgfzx = view.findViewById<ImageView>(R.id.img_fzx)
        val imgdsps = view.findViewById<ImageView>(R.id.img_dsps)
        val imgsgd = view.findViewById<ImageView>(R.id.img_sgd)
        val imgcpps = view.findViewById<ImageView>(R.id.img_cpps)

        // Any bili other than 0, 1 or 2 falls through to the 1:1 branch.
        if (bili == 0) {
            imgfzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_sel)
            textfzx.setTextColor(Color.parseColor("#D86BFF"))
            imgdsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor)
            textdsps.setTextColor(Color.parseColor("#FFFFFF"))
            imgsgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor)
            textsgd.setTextColor(Color.parseColor("#FFFFFF"))
            imgcpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor)
            textcpps.setTextColor(Color.parseColor("#FFFFFF"))
        } else if (bili == 1) {
            imgfzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor)
            textfzx.setTextColor(Color.parseColor("#FFFFFF"))
            imgdsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_sel)
            textdsps.setTextColor(Color.parseColor("#D86BFF"))
            imgsgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor)
            textsgd.setTextColor(Color.parseColor("#FFFFFF"))
            imgcpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor)
            textcpps.setTextColor(Color.parseColor("#FFFFFF"))

        } else if (bili == 2) {
            imgfzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor)
            textfzx.setTextColor(Color.parseColor("#FFFFFF"))
            imgdsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor)
            textdsps.setTextColor(Color.parseColor("#FFFFFF"))
            imgsgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_sel)
            textsgd.setTextColor(Color.parseColor("#D86BFF"))
            imgcpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor)
            textcpps.setTextColor(Color.parseColor("#FFFFFF"))
        } else  {
            imgfzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor)
            textfzx.setTextColor(Color.parseColor("#FFFFFF"))
            imgdsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor)
            textdsps.setTextColor(Color.parseColor("#FFFFFF"))
            imgsgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor)
            textsgd.setTextColor(Color.parseColor("#FFFFFF"))
            imgcpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_sel)
            textcpps.setTextColor(Color.parseColor("#D86BFF"))
        }

        btnRela.setOnClickListener {
            popupWindow.dismiss()
        }
        // Example: with bili 2 (3:4), tapping this row highlights full screen, calls initCamera
        // with recording size 480x710 and sets bili to 0.
        linearfzx.setOnClickListener {
            if (bili != 0) {
                imgfzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_sel)
                textfzx.setTextColor(Color.parseColor("#D86BFF"))

                imgdsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor)
                textdsps.setTextColor(Color.parseColor("#FFFFFF"))
                imgsgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor)
                textsgd.setTextColor(Color.parseColor("#FFFFFF"))
                imgcpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor)
                textcpps.setTextColor(Color.parseColor("#FFFFFF"))
                initCamera()
                bili = 0

            }
        }

        lineardsps.setOnClickListener {
            if (bili != 1) {
                imgfzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor)
                textfzx.setTextColor(Color.parseColor("#FFFFFF"))
                imgdsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_sel)
                textdsps.setTextColor(Color.parseColor("#D86BFF"))

                imgsgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor)
                textsgd.setTextColor(Color.parseColor("#FFFFFF"))
                imgcpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor)
                textcpps.setTextColor(Color.parseColor("#FFFFFF"))
                initCamera916()
                bili = 1

            }
        }
        linearsgd.setOnClickListener {
            if (bili != 2) {
                imgfzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor)
                textfzx.setTextColor(Color.parseColor("#FFFFFF"))
                imgdsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor)
                textdsps.setTextColor(Color.parseColor("#FFFFFF"))

                imgsgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_sel)
                textsgd.setTextColor(Color.parseColor("#D86BFF"))
                imgcpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor)
                textcpps.setTextColor(Color.parseColor("#FFFFFF"))
                initCamera34()
                bili = 2

            }
        }
        linearcpps.setOnClickListener {
            if (bili != 3) {
                imgfzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor)
                textfzx.setTextColor(Color.parseColor("#FFFFFF"))
                imgdsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor)
                textdsps.setTextColor(Color.parseColor("#FFFFFF"))
                imgsgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor)
                textsgd.setTextColor(Color.parseColor("#FFFFFF"))

                imgcpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_sel)
                textcpps.setTextColor(Color.parseColor("#D86BFF"))
                initCamera11()
                bili = 3

            }
        }
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    /**
     * 切换闪光灯模式
     */
    private fun switchFlash() {
        // These strings match the Camera.Parameters flash mode values torch and off.
        if (isSgd) {
            binding.myGLSurfaceView.setFlashLightMode("torch")
        } else {
            binding.myGLSurfaceView.setFlashLightMode("off")
        }
    }
    /**
     * Every capture path ends here: the shutter, the preview tap and the last countdown tick.
     */
    private fun startCamera() {
        // When the camera was never set up, this registers the asset loader for the native filter
        // library (initView already does) before initialising. After that the camera is left as
        // configured.
        if (!isCameraInit) {
            CGENativeLibrary.setLoadImageCallback(mLoadImageCallback, null)
            initCamera()
        }
        takePicture()
    }
    /**
     * Starts the countdown. The Timer's own thread fires every second after a one-second delay,
     * and it only posts message 1; counting and capture are left to mHandler.
     */
    private fun timerTask() {
        // Marks a countdown as running from the tap on, so a tap with counts no longer -1 does
        // not start a second timer, even within the first second.
        counts = 0
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                mHandler.sendMessage(mHandler.obtainMessage(1))
            }
        }
        timer?.schedule(task, 1000, 1000)
    }

    private fun takePicture() {
        binding.myGLSurfaceView.takePicture(
            { bmp ->
                if (bmp != null) {
                    var imagePath = ImageUtil.saveBitmap(bmp, requireActivity())
                    bmp.recycle()
                    ARouter.getInstance()
                        .build("/imageeditor/route/ACTIVITY_IMAGE_EDITOR")
                        .withString("uri",Uri.parse("file://" + imagePath).toString())
                        .navigation()
                } else {
                    ToastUtils.showShort("拍照失败!")
                }
            },
            null,
            mCurrentConfig,
            1.0f,
            true
        )
    }
    /**
     * Callback the native filter library uses to fetch the images it names. loadImage opens the
     * name from the app assets and decodes it, returning null when the asset cannot be opened. use
     * closes the stream even if decoding fails. loadImageOK recycles the bitmap once the library
     * reports it is done, so a bitmap returned here must not be kept anywhere else.
     */
    var mLoadImageCallback: CGENativeLibrary.LoadImageCallback =
        object : CGENativeLibrary.LoadImageCallback {

            override fun loadImage(name: String, arg: Any?): Bitmap? {
                Log.i("libCGE_java", "Loading file: $name")
                // requireActivity throws IllegalStateException when the fragment is not attached.
                // Loading can therefore succeed only while the fragment has an activity.
                val am = requireActivity().assets
                val stream = try {
                    am.open(name)
                } catch (e: IOException) {
                    Log.e("libCGE_java", "Can not open file $name")
                    return null
                }
                return stream.use { BitmapFactory.decodeStream(it) }
            }

            override fun loadImageOK(bmp: Bitmap, arg: Any?) {
                Log.i("libCGE_java", "Loading bitmap over, you can choose to recycle or cache")
                bmp.recycle()
            }
        }
    /**
     * Opens the filter dialog, creating it on the first call and reusing it afterwards. setData(0)
     * runs before every show. Each chosen filter is applied to the preview and stored in
     * mCurrentConfig, like the filter panel's callback, and its index goes to photoPosition.
     */
    private fun setLvjing() { // 设置默认选择的配置
        if (null == photoFragment) {
            photoFragment = PhotoLjDialogFragment()
        }
        photoFragment!!.setData(0)
        photoFragment!!.setOnFilterListener { position: Int, config: String? ->
            // 选择滤镜回调接口
            photoPosition = position
            binding.myGLSurfaceView.setFilterWithConfig(config)
            mCurrentConfig = config
        }
        photoFragment!!.show(requireActivity().supportFragmentManager)
    }

    /**
     * Stops the shared CameraInstance and releases the surface before pausing it. onResume only
     * resumes the surface.
     */
    override fun onPause() {
        super.onPause()
        CameraInstance.getInstance().stopCamera()
        LogUtils.d("activity onPause...")
        binding.myGLSurfaceView.release(null)
        binding.myGLSurfaceView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.myGLSurfaceView.onResume()
    }

    /**
     * A sticky subscriber on the main thread, so a MyEvent posted before this fragment registered
     * is still delivered when initView registers it. A non-empty zhishi label shows the pose
     * overlay with that label's image, using the same pairing as zishilist and zhishibglist. An
     * unmatched label shows the overlay with whatever image it last had.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEvent) {
        if(event.zhishi!=""){
            binding.imageZhishi.show()
            when (event.zhishi) {
                "剪刀手自拍" ->binding.imageZhishi.setImageResource(R.mipmap.a_zipaizishi6_ban_1)
                "仰视自拍" ->binding.imageZhishi.setImageResource(R.mipmap.a_zipaizishi2_ban_1)
                "可爱自拍" ->binding.imageZhishi.setImageResource(R.mipmap.a_zipaizishi7_ban_1)
                "坐姿自拍" ->binding.imageZhishi.setImageResource(R.mipmap.a_zipaizishi8_ban_1)
                "对镜自拍" ->binding.imageZhishi.setImageResource(R.mipmap.a_zipaizishi3_ban_1)
                "显瘦自拍" ->binding.imageZhishi.setImageResource(R.mipmap.a_zipaizishi9_ban_1)
                "炫酷自拍" ->binding.imageZhishi.setImageResource(R.mipmap.a_zipaizishi5_ban_1)
                "眨眼自拍" ->binding.imageZhishi.setImageResource(R.mipmap.a_zipaizishi4_ban_1)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made at the start of initView.
        EventBus.getDefault().unregister(this)
        // A countdown still running would tick and take a picture for a screen that is gone.
        timer?.cancel()
        // Drops a tick that was posted but not yet handled, so it cannot reach the binding after
        // the screen is destroyed.
        mHandler.removeMessages(1)
    }

    /**
     * Nothing to load here; all setup happens in initView.
     */
    override fun initData() {
    }
}
