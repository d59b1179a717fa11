/*
 * Lets an activity import an image, from the camera or from the gallery, and reports the result as
 * a file path through action. A single PNG cache file is created per instance. The camera writes
 * into it through a FileProvider Uri, and a gallery pick is copied into it, so both paths report
 * the same absolute path and each import overwrites the previous one. Both result launchers are
 * registered in init, so the object must be constructed before the activity is started. Each
 * source first asks for its runtime permissions and launches only if the request succeeds.
 */
package com.zaltabex.lutfilter.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.BaseConfigFileProvider
import com.zaltabex.lutfilter.extension.copyFileToCacheDir
import com.ijj.tookit.file.IFileType
import com.ijj.tookit.file.IFileUtils

import java.io.File

class FilterUseUtils(activity: BaseActivity) {
    /**
     * This one file holds the image for every import made through this instance.
     */
    private val cacheFile: File = IFileUtils.getInstance().createFile(IFileType.PNG)
    private lateinit var takePictureLauncher: ActivityResultLauncher<Uri>
    private lateinit var pickPictureLauncher: ActivityResultLauncher<Intent>
    private var uri: Uri? = null
    /**
     * Receives the cache file's path. If it is still null when a result arrives, that result is
     * dropped.
     */
    var action: ((String) -> Unit)? = null

    private val context = activity

    init {
        // TakePicture reports true only when the camera app has saved the image to the Uri it was
        // given.
        takePictureLauncher = activity.registerForActivityResult(ActivityResultContracts.TakePicture(),
            ActivityResultCallback { result ->
                if (result) {
                    action?.invoke(cacheFile.absolutePath)
                }
            })
        pickPictureLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // 选中的图片不覆盖拍照用的uri
                    var pickedUri = uri
                    // If the result carries no data, pickedUri keeps the camera Uri, which points
                    // at the cache file itself.
                    if (result.data != null) {
                        pickedUri = result.data!!.data
                    }
                    // 先把选中的图片复制到缓存文件再回调路径
                    copyFileToCacheDir(context, cacheFile, pickedUri!!)
                    action?.invoke(cacheFile.absolutePath)
                }
            })
        // uri is assigned after the launchers are registered. This is fine because their callbacks
        // run only after a launch. The authority must match the provider declared in the manifest.
        uri = BaseConfigFileProvider.getUriForFile(context, context.packageName + ".fileProvider", cacheFile)
    }


    fun showPickPicDialog() {
        val dialog =
            CommonTipsDialog(context, "请选择导入图片", "相册导入", "拍照导入")
        dialog.setAutoDismiss(true)
        dialog.setCancelListener { view -> //相册
            fromAlbum()
        }
        dialog.setConfirmListener { view -> //拍照
            fromCamera()
        }
        dialog.show()
    }

    /**
     * 拍照
     */
    private fun fromCamera() {
        // On API 33 and above, READ_MEDIA_IMAGES replaces the old external-storage permissions.
        // CAMERA is requested on every version.
        val readPermission = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA,
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
        // A denied request ends silently; no dialog or toast is shown.
        PermissionUtil.requestPermisions(context, permissions = readPermission) { succ, grandPers, deniedPers ->
            if (succ) {
                if (uri != null) {
                    takePictureLauncher.launch(uri!!)
                }
            }
        }
    }

    /**
     * 相册
     */
    private fun fromAlbum() {
        val readPermission = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        PermissionUtil.requestPermisions(context, permissions = readPermission) { succ, grandPers, deniedPers ->
            if (succ) {
                pickPictureLauncher.launch(pickImageIntent)
            }
        }

    }

    /**
     * Pick from album.
     */
    private val pickImageIntent: Intent
        get() {
            // ACTION_PICK on the external images collection returns the chosen item's content Uri
            // in the result data. Each read of this property builds a new Intent.
            val intent = Intent(Intent.ACTION_PICK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*"
            )
            return intent
        }
}
