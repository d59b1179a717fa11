/*
 * A full-screen dialog. Its style is passed to the Dialog constructor, the window is stretched to
 * match the screen after setContentView, and Glide loads the photo at path into the image view.
 * The photo view and the export button are looked up by id after the layout is set.
 */
package com.zaltabex.lutfilter.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.util.ExportModuleUtils

/**
 * Shows a taken photo over the whole screen; a tap closes it, the export button shares it.
 */
class PreviewDialog(context: Context, private val path: String) : Dialog(context, R.style.PreviewDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_preview)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val photo = findViewById<ImageView>(R.id.ivPhotoView)
        Glide.with(context).load(path).into(photo)
        photo.setOnClickListener { dismiss() }
        findViewById<View>(R.id.ivExport).setOnClickListener {
            // path is shared as given. The third argument of shareToMore is passed as an empty
            // string.
            ExportModuleUtils.instance.shareToMore(context, path, "")
        }
    }
}
