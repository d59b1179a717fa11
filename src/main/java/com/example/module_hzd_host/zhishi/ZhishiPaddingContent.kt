/*
 * Renders activity.zishilist as a two-column staggered grid, with each entry drawn by
 * activity.PaiZhaoScreen. An entry's trailing lambda posts the entry's first value as a sticky
 * MyEvent. It then asks for camera and media permissions behind a preview dialog. From the
 * permission helper's callback, it routes navigation to CameraActivity through
 * MemberUtils.checkFuncEnableV2.
 */
package com.example.module_hzd_host.zhishi

import android.Manifest
import android.os.Build
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.example.module_hzd_host.bean.MyEvent
import com.example.module_hzd_host.takephoto.CameraActivity
import com.torvato.lib_base.member.MemberUtils
import com.ll.permission_down.AllowPermissionUseCase
import org.greenrobot.eventbus.EventBus

class ZhishiPaddingContent(private val activity:MoreZhiShiActivity):@Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            verticalItemSpacing = 8.dp,
        ) {
            // The count is read from zishilist.size on each composition. Every item reports a null
            // content type, so all items share one reuse type.
            items(
                count = activity.zishilist.size,
                contentType = { null }
            ) { index ->
                val item = activity.zishilist[index]

                // The pair is passed reversed, second then first. The trailing lambda holds the
                // whole capture flow.
                activity.PaiZhaoScreen(item.second,item.first) {
                    // This is posted before any permission request. EventBus keeps sticky events
                    // for subscribers that register afterwards, so the value stays available
                    // whether or not permissions are granted.
                    EventBus.getDefault().postSticky(MyEvent(item.first))
                    val permissions = ArrayList<String>()

                    permissions.add(Manifest.permission.CAMERA)
                    // On API 33 and above, the granular READ_MEDIA permissions replace the legacy
                    // storage pair requested below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                        permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                    } else {

                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                    AllowPermissionUseCase.requestWithPreviewDialogMulti(
                        activity,
                        permissions,
                        "组合",
                        "请开启权限"
                    ) {
                        // Navigation is wrapped in an ActionInterface, so MemberUtils decides for
                        // the "moduleUserFunc1Activity" key whether actionListener runs.
                        MemberUtils.checkFuncEnableV2(
                            activity,"moduleUserFunc1Activity",object :MemberUtils.ActionInterface{
                                override fun actionListener() {
                                    activity.navigateTo(CameraActivity::class.java)
                                }
                            })
                    }
                }
            }
        }
    }
}
