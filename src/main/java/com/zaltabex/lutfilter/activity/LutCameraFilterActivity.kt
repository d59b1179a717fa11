/*
 * Runs a camera preview through a GPUImage view with a lookup-table colour filter, and overlays a
 * time and location watermark that turns with the device. onCreate wires the shutter, the
 * navigation buttons and a result launcher. It calls initView only when every permission in
 * getPermissionList is already granted. initView builds the Camera2 loader, whose frames feed the
 * GPU view, and the orientation listener, and starts initData, which collects the CameraViewModel
 * flows. A chosen filter is kept in filterInfo and applied by renderFilter only when the activity
 * resumes after a pause. The location listener fills the address watermark while
 * needUpdateLocation keeps the updates re-registered across pauses.
 */
package com.zaltabex.lutfilter.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.amazonaws.mobile.auth.core.signin.ui.DisplayUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.torvato.lib_base.utils.MmkvUtils
import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.api.CategoryInfo
import com.zaltabex.lutfilter.api.FilterInfo
import com.zaltabex.lutfilter.api.RequestModel
import com.zaltabex.lutfilter.camera.Camera2Loader
import com.zaltabex.lutfilter.camera.CameraLoader
import com.zaltabex.lutfilter.camera.CameraRecordOper
import com.zaltabex.lutfilter.camera.OrientationListener
import com.zaltabex.lutfilter.camera.ui.CameraExtensionsScreen
import com.zaltabex.lutfilter.camera.ui.model.CameraSize
import com.zaltabex.lutfilter.camera.ui.model.CameraViewModel
import com.zaltabex.lutfilter.camera.ui.model.FlashState
import com.zaltabex.lutfilter.camera.ui.model.RatioState
import com.zaltabex.lutfilter.camera.utils.CameraStateLayoutUtils
import com.zaltabex.lutfilter.camera.utils.FilterAliasToResUtils
import com.zaltabex.lutfilter.databinding.ModuleLutCameraFilterAcitivityBinding
import com.zaltabex.lutfilter.download.DownloadManager
import com.zaltabex.lutfilter.extension.doOnLaidOut
import com.zaltabex.lutfilter.extension.globalFilterList
import com.zaltabex.lutfilter.extension.hide
import com.zaltabex.lutfilter.extension.invisible
import com.zaltabex.lutfilter.extension.show
import com.zaltabex.lutfilter.gpui.GPUImageFilterTools
import com.zaltabex.lutfilter.gpui.GPUImageFilterTools.FilterAdjuster
import com.zaltabex.lutfilter.util.SkinConfigUtils
import com.zaltabex.lutfilter.view.PreviewDialog
import com.gyf.immersionbar.ImmersionBar
import com.ijj.tookit.file.IFileUtils
import com.ll.permission_down.AllowPermissionUseCase
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.util.Rotation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LutCameraFilterActivity : BaseActivity() {
    lateinit var binding: ModuleLutCameraFilterAcitivityBinding
    /**
     * Stays null until initCamera runs inside initView, so calls made before that use the
     * safe-call form.
     */
    var mCameraLoader: CameraLoader? = null
    /**
     * Set in onPause and never reset, so the first onResume after onCreate skips onGPUImageResume;
     * filters are only rendered after a pause and resume cycle, such as returning from the filter
     * store.
     */
    private var isOnPauseCamera = false
    /**
     * Built lazily on first use, which must come after binding has been inflated in onCreate.
     */
    val cameraExtensionsScreen: CameraExtensionsScreen by lazy {
        CameraExtensionsScreen(binding)
    }
    private var filterStoreLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * MMKV key that turns true on the first shutter tap and hides the hint view ivTs for good.
     */
    private val FIRST_USE_CAMERA = "FIRST_USE_CAMERA"
    val vm by viewModels<CameraViewModel>()
    /**
     * The sizes of the 1:1, 3:4 and 9:16 preview boxes. A height of 0 marks a ratio that
     * cameraReady removes from the choices.
     */
    val cameraSize: CameraSize by lazy {
        CameraSize.getCameraSize(this)
    }
    /**
     * Replaced by each filter swap in switchFilterTo; the intensity slider forwards its progress
     * to whichever adjuster is current.
     */
    private var filterAdjuster: FilterAdjuster? = null

    val circleRadius = 20
    private val TAG = "LutCameraFilterActivity"

    //记录外部传入使用的滤镜对象
    var filterInfo: FilterInfo? = null

    //记录边框View
    var mCameraTipView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding = ModuleLutCameraFilterAcitivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The launcher handles two result codes. RESULT_OK carries a "filter_item" that is only
        // stored here and rendered on the next resume. Code 10001 carries a "skin" string that is
        // saved and applied to the background at once.
        filterStoreLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = activityResult.data
                    data?.let {
                        // API 33 added the typed getSerializableExtra overload; older levels use
                        // the untyped one, so the cast below is needed in both cases.
                        val item = if (Build.VERSION.SDK_INT >= 33) {
                            data.getSerializableExtra("filter_item", FilterInfo::class.java)
                        } else {
                            data.getSerializableExtra("filter_item")
                        }
                        this.filterInfo = item as FilterInfo
                    }
                }
                if (activityResult.resultCode == 10001) {
                    activityResult.data?.getStringExtra("skin")?.let {
                        SkinConfigUtils.setSkinConfig(it)
                        handlerCameraSkin()
                    }
                }

            }
        // Camera and UI setup run only if all listed permissions are already granted; otherwise
        // nothing camera-related is built here.
        if (getPermissionList().all {
                ActivityCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }) {
            initView()
        }
        binding.cameraShutter.setOnClickListener {
            if (!MmkvUtils.get(FIRST_USE_CAMERA, false)) {
                MmkvUtils.save(FIRST_USE_CAMERA, true)
                binding.ivTs.hide()
            }
            // previewCaptureAction(binding) is evaluated on every tap to build the action handed
            // to the permission request.
            AllowPermissionUseCase.requestWithPreviewDialogMulti(
                this,
                getPermissionList(),
                "请求权限",
                "请开启权限",
                previewCaptureAction(binding)
            )
        }

        binding.ivTools.setOnClickListener {
            ARouter.getInstance().build("/route/common/ToolsActivity").navigation()
        }
        binding.ivMine.setOnClickListener {
            ARouter.getInstance().build("/route/common/MineActivity").navigation()
        }

        // Shows the first-use hint only while the FIRST_USE_CAMERA flag is still false.
        if (MmkvUtils.get(FIRST_USE_CAMERA, false)) {
            binding.ivTs.hide()
        } else {
            binding.ivTs.show()
        }
        // Runs whether or not the permissions were granted, since the skin background and the
        // default filter request need no camera.
        handlerPersonalized()

    }

    private fun handlerPersonalized() {
        handlerCameraSkin()
        useFirstFilter()

    }

    /**
     * A null skin config leaves the layout's own background in place.
     */
    private fun handlerCameraSkin() {
        val config = SkinConfigUtils.getSkinConfig()
        config?.let {
            binding.clRoot.setBackgroundResource(it.resId)
        }

    }

    /**
     * Becomes true only after initView has run to its end.
     */
    var checkInit = false

    /**
     * From API 33 READ_MEDIA_IMAGES takes the place of the two external-storage permissions;
     * CAMERA is in both lists.
     */
    private fun getPermissionList(): List<String> {
        return if (Build.VERSION.SDK_INT >= 33) {
            listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA
            )
        } else {
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
    }


    //ui界面初始化，无需权限就可以执行的内容可放在这里面
    fun initView() {
        initCamera()
        initOrientation()
        binding.container.show()
        binding.includeFilterIntensityCl.constraint.hide()
        // The settings button and hideImg swap the filter panel and the intensity panel, hiding or
        // showing the top screen with them so that only one panel is visible.
        binding.includeFilterCl.filterSettingCl.setOnClickListener {
            binding.includeFilterIntensityCl.constraint.show()
            binding.includeFilterCl.constraint.hide()
            cameraExtensionsScreen.hideTopScreen()

        }
        binding.includeFilterIntensityCl.hideImg.setOnClickListener {
            binding.includeFilterIntensityCl.constraint.hide()
            binding.includeFilterCl.constraint.show()
            cameraExtensionsScreen.showTopScreen()
        }
        binding.includeFilterIntensityCl.sbFilter.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Mirrors progress into both labels, pushes it to the current adjuster and asks for a
            // redraw so the change shows without waiting for the next frame.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.includeFilterIntensityCl.filterProgressTv.text = progress.toString()
                binding.includeFilterCl.filterProgressHintTv.text = progress.toString()
                filterAdjuster?.adjust(progress)
                binding.gpuimage.requestRender()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // The store is opened through filterStoreLauncher, so its choice comes back through the
        // result handler registered in onCreate.
        binding.picConstraint.setOnClickListener {
            val intent = Intent(this, FilterStoreActivity::class.java).apply {
                putExtra("key_show_type", 1)
                putExtra("key_use_camera", true)
            }
            filterStoreLauncher?.launch(intent)
        }


        // initLocalAction() is evaluated each time the screen asks for location permission, and
        // its result is passed as the allow action.
        cameraExtensionsScreen.checkLocationPermission = {
            AllowPermissionUseCase(
                this,
                listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), "location",
                allow = initLocalAction()
            )
        }

        // Skips layout passes that leave the bounds unchanged. The post defers the watermark
        // placement until after layout, so x, y and width are final; it reuses imgDegrees, the
        // last reported orientation.
        binding.gpuimage.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) return@addOnLayoutChangeListener
            binding.gpuimage.post {
                updateWaterPosition(imgDegrees)
            }
        }
        binding.ivPreview.setOnClickListener {
            // The tag holds the preview URL set by the previewUrl collector; before the first
            // capture it is null and tapping does nothing.
            it.tag?.let {
                PreviewDialog(this@LutCameraFilterActivity, it as String).show()
            }
        }
        initData()
        checkInit = true
    }

    private lateinit var orientationListener: OrientationListener
    private fun initOrientation() {


        // imgDegrees is stored before changeScreen so that layout changes reuse it, even when
        // changeScreen drops the call as too soon.
        orientationListener = OrientationListener(this) { isLand, orientation ->
            imgDegrees = orientation;
            changeScreen(isLand, orientation)
        }
        orientationListener.enable()

    }

    override fun onDestroy() {
        super.onDestroy()
        // orientationListener is only assigned in initView, which may not have run even when every
        // permission is granted by now (granted in the system settings, no shutter tap since).
        if (::orientationListener.isInitialized) {
            orientationListener.disable()
        }
        // Cleared so that nothing later in this activity re-registers location updates.
        needUpdateLocation = false
    }

    private fun initData() {
        // Each collector is a child of lifecycleScope and ends when the activity is destroyed.
        lifecycleScope.launch {
            launch {
                //闪光灯状态
                vm.flashState.collect {
                    changeFlashState(it)
                }
            }
            launch {
                //画面比例
                vm.ratioState.collect {
                    // Each ratio resizes the preview box to its matching pair from cameraSize; any
                    // other value leaves the size unchanged.
                    when (it) {
                        RatioState.RATIO_1_1 -> changeSize(cameraSize.w_1_1, cameraSize.h_1_1)
                        RatioState.RATIO_3_4 -> changeSize(cameraSize.w_3_4, cameraSize.h_3_4)
                        RatioState.RATIO_9_16 -> changeSize(cameraSize.w_9_16, cameraSize.h_9_16)
                        else -> {}
                    }
                }
            }
            // The time text is set once, when initData runs, and is not refreshed in this file.
            launch {
                //时间信息
                binding.tvWaterTime.text = getTimeFormat()
            }
            launch {
                cameraExtensionsScreen.action.collect { handleCameraUiAction(it) }
            }
            launch {
                vm.uiState.collect { handleCameraUiState(it) }
            }
            launch {
                vm.captureState.collect { handleCaptureState(it) }
            }
            launch {
                vm.auxiliaryLineState.collect { applyAuxiliaryLine(it) }
            }
            launch {
                //拍照结果预览
                vm.previewUrl.collect {
                    binding.ivPreview.tag = it
                    Glide.with(this@LutCameraFilterActivity).load(it).into(binding.ivPreview)
                }
            }
            launch {
                //水印显示状态
                vm.waterMarkVisible.collect {
                    // GONE, not INVISIBLE, so the hidden watermark views take no layout space.
                    val visibility = if (it) View.VISIBLE else View.GONE
                    binding.tvWaterTime.visibility = visibility
                    binding.tvWaterLocal.visibility = visibility
                }
            }
            launch {
                vm.waterState.collect { applyWaterState(it) }
            }


        }

    }

    /**************************************以下代码是业务方法区域*********************************************************/

    /**
     * 初始化当前滤镜
     */
    private fun useFilterBitmap(filter: FilterInfo, action: (bitmap: Bitmap?) -> Unit) {
        // An empty or null zip URL ends here without calling action, so the caller's loading state
        // is left as it is.
        val zip = filter.zip
        if (TextUtils.isEmpty(zip)) {
            LogUtils.e("zip url is null")
            return
        }
        // Example: a zip URL ending in "/warm--v2.zip" gives suffix "/warm--v2.zip", the download
        // target appDir + "/warm--v2.zip", pngName "/warm", and the cached image appDir +
        // "/warm.png".
        val suffix = zip!!.substring(zip.lastIndexOf("/"))
        val pngFile = File(IFileUtils.getInstance().getAppDir() + suffix)
        val pngName = suffix.split("--")[0]
        val pngPathName = "$pngName.png"
        val pngPathFile = File(IFileUtils.getInstance().getAppDir() + pngPathName)
        // A cached PNG is read and passed to action synchronously, on the caller's thread.
        if (pngPathFile.exists()) {

            action(IFileUtils.getInstance().readBitmapByPath(pngPathFile.absolutePath))
        } else {
            // The download result is moved to the UI thread before action runs. A failure passes
            // null, so the caller can restore its UI, and shows a toast.
            DownloadManager(this).downLoadFile(
                zip,
                pngFile
            ) { success, filePath ->
                runOnUiThread {
                    if (success) {
                        action(IFileUtils.getInstance().readBitmapByPath(filePath))
                    } else {
                        action(null)
                        ToastUtils.showShort("滤镜加载失败")
                    }

                }
            }.start()
        }
    }

    /**
     * 更新滤镜
     */
    private fun switchFilterTo(filter: GPUImageFilter) {
        // Only the filter class is compared, so a new filter of the same class as the current one
        // is ignored. renderFilter sets the default filter first, which lets the later lookup
        // filter through whenever the two classes differ.
        if (binding.gpuimage.filter == null || binding.gpuimage.filter.javaClass != filter.javaClass) {
            binding.gpuimage.setFilter(filter)
            filterAdjuster = FilterAdjuster(filter)
            // An adjustable filter starts at full strength: the slider and both labels read 100,
            // and 100 is applied before the first frame.
            if (filterAdjuster!!.canAdjust()) {
                binding.includeFilterIntensityCl.sbFilter.progress = 100
                binding.includeFilterIntensityCl.filterProgressTv.text =
                    binding.includeFilterIntensityCl.sbFilter.progress.toString()
                binding.includeFilterCl.filterProgressHintTv.text =
                    binding.includeFilterIntensityCl.sbFilter.progress.toString()
                filterAdjuster!!.adjust(binding.includeFilterIntensityCl.sbFilter.progress)
            }
        }
    }

    /**
     * 默认使用第一个分类中的滤镜
     */
    private fun useFirstFilter() {
        // Two chained requests: first the categories, then the materials of the first category,
        // handled by FirstFilterCallback. An empty category list or a failure does nothing.
        RequestModel.queryMaterialList(object : BaseCallBackListener<List<CategoryInfo>> {
            override fun onSuccess(data: List<CategoryInfo>) {
                if (data.isEmpty()) return
                RequestModel.queryMaterialList(data[0].id, FirstFilterCallback(this@LutCameraFilterActivity))
            }

            override fun onFailed(error: String?) {
            }

            override fun onHandlerStart() {
            }
        })
    }

    /**
     * 用户使用滤镜
     */
    fun renderFilter() {
        // The chosen filter is applied once. The picture button and name are hidden behind a
        // progress bar until the lookup image is ready.
        filterInfo?.let {
            binding.picConstraint.hide()
            binding.tvFilter.hide()
            binding.pbFilterLoading.show()
            //加载默认滤镜
            switchFilterTo(
                GPUImageFilterTools.createFilterForType(
                    this,
                    globalFilterList.filters[0]
                )
            )

            // The UI is restored before the null check, so a failed load still hides the progress
            // bar and keeps the default filter.
            useFilterBitmap(it) { bitmap ->
                binding.picConstraint.show()
                binding.tvFilter.show()
                binding.pbFilterLoading.hide()
                if (bitmap == null) return@useFilterBitmap
                switchFilterTo(GPUImageFilterTools.createLookupFilter(bitmap))
            }
            val frameResId = FilterAliasToResUtils.generateResId(it.alias)
            // An alias with no frame resource (generateResId returns -1) falls back to
            // img_jjfl_00.
            val resId = if (frameResId == -1) {
                R.mipmap.img_jjfl_00
            } else frameResId
            Glide.with(this).load(resId).into(binding.ivPicBg)
            binding.tvFilter.text = "正在使用${it.name}"
            Glide.with(this).load(it.preview).into(binding.ivFilter)
        }
        // Cleared at once, while the bitmap may still be loading, so later resumes do not reload
        // the same filter; the callback uses its own captured copy.
        filterInfo = null
    }


    /**
     *  位置信息水印初始化
     */
    fun initLocal() {
        //判断GPS是否开启定位
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //未开启,前往手机设置界面，开启GPS定位服务
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            // Returns without setting needUpdateLocation, so coming back from the settings screen
            // does not start location updates by itself.
            return
        }
        updateLocalData()

    }


    private val locationManager by lazy {
        getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
    private fun updateLocalData() {
        // Set before the permission check, so onResume retries registration even when permission
        // was still missing here.
        needUpdateLocation = true
        //权限判断
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        try {
            // Network-provider updates at most every 5000 ms and only after 10 m of movement. A
            // throw is logged and the flag stays set for the next resume.
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                5000L,
                10f,
                locationListener
            )
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }

    }

    /**
     * True once location has been requested. onPause removes the updates but keeps the flag, so
     * onResume registers them again; onDestroy clears it.
     */
    private var needUpdateLocation = false

    private fun removeLocalData() {
        locationManager.removeUpdates(locationListener)
    }


    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // The lookup goes over the network, so it runs off the main thread. A failed lookup, or
            // an empty result list at index 0, ends in the toast.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    //地址转换
                    val addList =
                        Geocoder(this@LutCameraFilterActivity).getFromLocation(
                            location.latitude,
                            location.longitude,
                            1
                        ) ?: return@launch
                    val featureName =
                        if (addList[0].featureName == null) "" else " . " + addList[0].featureName
                    val trueAddress = if (addList[0].maxAddressLineIndex > 0) {
                        (addList[0].getAddressLine(1) + featureName)
                    } else {
                        addList[0].getAddressLine(0)
                    }
                    // The text view is only touched after switching back to the main thread.
                    withContext(Dispatchers.Main) { binding.tvWaterLocal.text = trueAddress }
                } catch (e: Exception) {
                    ToastUtils.showLong("无法获取位置信息,请检查权限")
                    LogUtils.e(e)
                }

            }
        }

        // Re-registers updates once the provider comes back, and removes them when it goes away.
        override fun onProviderEnabled(provider: String) {
            super.onProviderEnabled(provider)
            updateLocalData()
        }

        override fun onProviderDisabled(provider: String) {
            removeLocalData()
        }
    }


    /**
     * Lazy because formatting starts only once initData runs; the pattern gives year.month.day
     * hour:minute in the device locale.
     */
    private val format: SimpleDateFormat by lazy {
        createDateFormat()
    }

    private fun createDateFormat() = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())

    /** Draws the watermark of a capture in the style of the preview's date. */
    val cameraRecordOper by lazy { CameraRecordOper(vm.waterBitmap, binding.tvWaterTime) }

    /**
     * Formats the current moment with the shared format, and is used for the watermark time.
     */
    fun getTimeFormat(): String {
        return format.format(Date(System.currentTimeMillis()))
    }

    var imgDegrees = 0
    /**
     * 方向变更处理，同步旋转界面控件和水印
     */
    private var lastScreenChangedTime: Long = 0
    /**
     * Rotates each control with a 200 ms animation to the reported degrees and passes the same
     * angle to the top screen and the watermark.
     */
    private fun changeScreen(isLand: Boolean, orientation: Int) {
        val changeTime = System.nanoTime()
        // The timestamps come from System.nanoTime, so the gap is in nanoseconds and the threshold
        // is 100 ms. Any call closer than that to the last accepted one is dropped without
        // rotating anything.
        if (changeTime - lastScreenChangedTime < 100_000_000) {
            return;//限制变换频率
        }
        lastScreenChangedTime = changeTime
        binding.picConstraint.animate().rotation(orientation.toFloat()).setDuration(200)
        binding.ivPreview.animate().rotation(orientation.toFloat()).setDuration(200)
        binding.includeFilterCl.filterSettingCl.animate().rotation(orientation.toFloat())
            .setDuration(200)
        binding.includeFilterCl.filterProgressCl.animate().rotation(orientation.toFloat())
            .setDuration(200)
        cameraExtensionsScreen.screenChanged(isLand, orientation.toFloat())
        updateWaterPosition(orientation)
    }

    /**
     * 更新水印位置朝向
     */
    private fun updateWaterPosition(orientation: Int) {

        // 使用哪个边距，就在哪个边加上20.屏幕倾斜90度或270度时，需要使用X轴移动距离计算Y轴位移变化

        var timeDistanceX = 0f
        // The offsets stay 0 for orientation 0 and any value not handled below, so the watermark
        // goes back to its laid-out place.
        var timeDistanceY = 0f
        var addressDistanceX = 0f
        var addressDistanceY = 0f

        // Translations are reset before x and y are read: x equals left plus translationX, so
        // without the reset each call would build on the previous offset.
        binding.tvWaterTime.translationX = 0f
        binding.tvWaterTime.translationY = 0f
        binding.tvWaterLocal.translationX = 0f
        binding.tvWaterLocal.translationY = 0f
        if (orientation == 90) {
            // Example at 90: width 200 and x 300 give an X shift of -(300 + 100 - 20) = -380,
            // which puts the view's centre 20 px from the left edge, and a Y shift of -100.
            timeDistanceX = -(binding.tvWaterTime.x + binding.tvWaterTime.width / 2f - 20)
            timeDistanceY = -(binding.tvWaterTime.width / 2f)

            addressDistanceX = -(binding.tvWaterLocal.x + binding.tvWaterLocal.width / 2f - 20)
            addressDistanceY = -(binding.tvWaterLocal.width / 2f)
        }

        if (orientation == 180) {
            // Example at 180: x 300 and y 900 shift by -280 and -880, moving the view's box to 20
            // px from the top-left corner.
            timeDistanceX = -(binding.tvWaterTime.x - 20)
            timeDistanceY = -(binding.tvWaterTime.y - 20)

            addressDistanceX = -(binding.tvWaterLocal.x - 20)
            addressDistanceY = -(binding.tvWaterLocal.y - 20)
        }

        if (orientation == 270) {
            // At 270 the X shift is half the width, computed in integer division, and Y moves the
            // view up to half its width below the top.
            timeDistanceX = (binding.tvWaterTime.width / 2).toFloat()
            timeDistanceY = -(binding.tvWaterTime.y - binding.tvWaterTime.width / 2f)

            addressDistanceX = (binding.tvWaterLocal.width / 2).toFloat()
            addressDistanceY = -(binding.tvWaterLocal.y - binding.tvWaterLocal.width / 2f)

        }

        // translationXBy adds to the translation just reset to 0, so the animation ends at exactly
        // the computed offset.
        binding.tvWaterTime.animate()
            .rotation(orientation.toFloat())
            .translationXBy(timeDistanceX)
            .translationYBy(timeDistanceY)
            .setDuration(200)

        binding.tvWaterLocal.animate()
            .rotation(orientation.toFloat())
            .translationXBy(addressDistanceX)
            .translationYBy(addressDistanceY)
            .setDuration(200)
    }

    //官方相机Camera2相机需要使用到
    private fun initCamera() {
        // When the loader reports a camera change, the view is hidden while the rotation and
        // mirroring are set again, and shown after 1000 ms.
        mCameraLoader = Camera2Loader(this) { isChanged ->
            if (isChanged) {
                binding.gpuimage.invisible()
                updateGPUImageRotate()
            }
        }
        binding.gpuimage.addOnLayoutChangeListener(GpuImageLayoutListener(binding, this))
        // Frames can arrive off the main thread; each is posted to the UI thread before it reaches
        // the GPU view.
        mCameraLoader!!.setOnPreviewFrameListener { data, width, height ->
            runOnUiThread {
                binding.gpuimage.updatePreviewFrame(data, width, height)
            }
        }
        changeSize(
            cameraSize.w_3_4,
            cameraSize.w_3_4
        )
        // Continuous rendering redraws every frame; the slider still asks for a render so changes
        // show at once.
        binding.gpuimage.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY)
        // cameraReady must run before initFocus, since it passes cameraSize to the view model
        // first.
        cameraReady()
        vm.initFocus(binding.gpuimage, binding.tvZoom, mCameraLoader!!)
        mCameraTipView = CameraStateLayoutUtils.createChangeTipView(this)
    }

    /**
     * 相机加载完毕后，根据拍摄的尺寸图片裁剪不用的照片比例，和相机可用的照片预览尺寸
     */
    private fun cameraReady() {
        // Removes any ratio whose height in cameraSize is 0, so the screen offers only sizes the
        // camera reported.
        cameraExtensionsScreen.screenRatio = cameraExtensionsScreen.screenRatio.filter {
            if (cameraSize.h_1_1 == 0 && it.typeMode == RatioState.RATIO_1_1) {
                return@filter false
            }

            if (cameraSize.h_3_4 == 0 && it.typeMode == RatioState.RATIO_3_4) {
                return@filter false
            }
            if (cameraSize.h_9_16 == 0 && it.typeMode == RatioState.RATIO_9_16) {
                return@filter false
            }
            return@filter true
        }
        vm.initCamera2(cameraSize)
    }

    /**
     * 初始化UI比例和容器
     * @param w 当前屏幕的边长
     * @param h 当前屏幕的长度
     */
    fun changeSize(w: Int, h: Int) {
        try {
            // ivFrame gets the same size in params of its own (ConstraintLayout keeps each view's
            // widget in its params). If the cast fails, only layout2 is resized.
            val lp = binding.layout_2.layoutParams as ConstraintLayout.LayoutParams
            // Margins are cleared so the box sits at its constraints, sized exactly w by h.
            lp.topMargin = 0
            lp.rightMargin = 0
            lp.width = w
            lp.height = h
            binding.layout_2.layoutParams = lp
            binding.ivFrame.updateLayoutParams { width = w; height = h }
        } catch (e: Throwable) {
            binding.layout_2.updateLayoutParams {
                width = w
                height = h
            }
            LogUtils.e(e.message)
        }
        //处理水印边框遮罩层
        try {
            //处理背景变化后，水印里面线长度的变化，需要绘制参考线
            val lp = binding.ivLine.layoutParams as FrameLayout.LayoutParams
            // Each known ratio uses 10 dp side margins for the guide line; a size that matches
            // none of the three keeps its previous margins.
            if (w == cameraSize.w_1_1 && h == cameraSize.h_1_1) {
                lp.leftMargin = DisplayUtils.dp(10)
                lp.rightMargin = DisplayUtils.dp(10)
            } else if (w == cameraSize.w_3_4 && h == cameraSize.h_3_4) {
                lp.leftMargin = DisplayUtils.dp(10)
                lp.rightMargin = DisplayUtils.dp(10)
            } else if (w == cameraSize.w_9_16 && h == cameraSize.h_9_16) {
                lp.leftMargin = DisplayUtils.dp(10)
                lp.rightMargin = DisplayUtils.dp(10)
            }
            binding.ivLine.layoutParams = lp
        } catch (e: Throwable) {
            LogUtils.e(e.message)
        }
    }

    /**
     * 设置闪光灯的点亮
     */
    fun changeFlashState(state: FlashState) {
        // Does nothing while the loader has not been created.
        mCameraLoader?.setFlashMode(state)
    }


    private fun updateGPUImageRotate() {

        var isFlipHorizontal = false
        var isFlipVertical = false
        val rotation = getRotation(mCameraLoader!!.getCameraOrientation())

        // The front camera is mirrored: flipped horizontally at 0 or 180 degrees and vertically at
        // 90 or 270, since at those angles the image axes are swapped. Example: front camera at
        // 270 gives ROTATION_270 with a vertical flip.
        if (mCameraLoader!!.isFrontCamera) {
            if (rotation == Rotation.NORMAL || rotation == Rotation.ROTATION_180) {
                isFlipHorizontal = true
            } else {
                isFlipVertical = true
            }
        }
        binding.gpuimage.gpuImage.setRotation(rotation, isFlipHorizontal, isFlipVertical)
        // Shows the view again after 1000 ms, the delay used to hide frames from the camera
        // switch.
        binding.gpuimage.postDelayed({
            binding.gpuimage.show()
        }, 1000)
    }

    private fun getRotation(orientation: Int): Rotation {
        // Any angle other than 90, 180 or 270 maps to NORMAL.
        return when (orientation) {
            90 -> Rotation.ROTATION_90
            180 -> Rotation.ROTATION_180
            270 -> Rotation.ROTATION_270
            0 -> Rotation.NORMAL
            else -> Rotation.NORMAL
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the camera and renders the filter only after a previous pause; the location flag
        // triggers a new registration.
        if (isOnPauseCamera) {
            onGPUImageResume()
        }

        if (needUpdateLocation) {
            updateLocalData()
        }
    }

    private fun onGPUImageResume() {
        // Waits for the view to be laid out before resuming the camera, then renders the stored
        // filter 500 ms later.
        binding.gpuimage.doOnLaidOut {
            mCameraLoader?.onResume()
            binding.gpuimage.postDelayed({
                renderFilter()
            }, 500)
        }
    }


    override fun onPause() {
        super.onPause()
        // Pauses the camera, marks it for resuming and stops location updates; needUpdateLocation
        // stays set for onResume.
        mCameraLoader?.onPause()
        isOnPauseCamera = true
        removeLocalData()

    }


}
