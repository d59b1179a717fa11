/*
 * onCreate stores the instance for getApplication, then initializes, in order, the utility,
 * key-value, router, dialog, toast and cache libraries. Routes come from the routes map, and each
 * path is registered under the group named by its first segment.
 */
package com.torvato.lib_base

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.aijianji.moduleimageeditor.activity.ImageEditorActivity
import com.blankj.utilcode.util.Utils
import com.example.module_hzd_host.activity.MosaicActivity
import com.example.module_hzd_host.activity.ToolsActivity
import com.example.module_hzd_host.utils.CacheUtil
import com.hjq.toast.Toaster
import com.kongzue.dialogx.DialogX
import com.torvato.lib_base.utils.MmkvUtils
import com.torvato.module_home.activity.MineActivity
import com.torvato.module_setting.activity.ModuleSettingPrivacyManageActivity
import com.torvato.module_user.activity.ModuleUserInfoActivity
import com.torvato.module_user.activity.ModuleUserLoginActivity
import com.torvato.module_user.activity.ModuleUserMemberCenterActivity

/**
 * The app's Application: sets up the libraries the modules call and registers every route.
 */
open class BaseApplication : Application() {

    companion object {
        /**
         * lateinit: getApplication throws if it is called before onCreate has assigned the
         * instance.
         */
        private lateinit var application: Application

        @JvmStatic
        fun getApplication(): Application = application

        /** The destination of each path the app navigates to, by ARouter group. */
        private val routes: Map<String, Class<*>> = mapOf(
            "/user/route/ModuleUserMemberCenterActivity" to ModuleUserMemberCenterActivity::class.java,
            "/user/route/ModuleUserInfoActivity" to ModuleUserInfoActivity::class.java,
            "/user/route/ModuleUserLoginActivity" to ModuleUserLoginActivity::class.java,
            "/route/common/MineActivity" to MineActivity::class.java,
            "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY" to ModuleSettingPrivacyManageActivity::class.java,
            "/route/common/ToolsActivity" to ToolsActivity::class.java,
            "/imageeditor/route/ACTIVITY_IMAGE_EDITOR" to ImageEditorActivity::class.java,
            "/module_fw_image_edit/router/MosaicActivity" to MosaicActivity::class.java,
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so any of the initializers below can already call getApplication.
        application = this
        // IFileUtils relies on this setup when it calls Utils.getApp.
        Utils.init(this)
        MmkvUtils.init(this)
        initRouter()
        DialogX.init(this)
        Toaster.init(this)
        CacheUtil.init(this)
    }

    /**
     * ARouter finds its route classes by scanning the installed dex files; off a device there are
     * none, so its own services and the app's routes are registered here instead.
     */
    private fun initRouter() {
        // Added before ARouter.init, so the framework's own group is present when init runs.
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        ARouter.init(this)
        // Each path gets its own one-entry group, named by its first segment.
        // "/user/route/ModuleUserInfoActivity" splits into "", "user" and the rest, so its group
        // is "user". The last two RouteMeta arguments are -1 and Int.MIN_VALUE.
        routes.forEach { (path, destination) ->
            ARouter.getInstance().addRouteGroup { atlas ->
                atlas[path] = RouteMeta.build(RouteType.ACTIVITY, destination, path,
                    path.split("/")[1], -1, Int.MIN_VALUE)
            }
        }
    }
}
