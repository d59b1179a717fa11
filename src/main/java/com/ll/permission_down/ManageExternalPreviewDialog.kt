/*
 * Fills the shared permission-preview layout from a PermissionParis, stretched over the whole
 * window. It gives PermissionX the two buttons it wires and the one permission this rationale
 * covers.
 */
package com.ll.permission_down

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ll.permission_down.data.PermissionParis
import com.permissionx.guolindev.dialog.RationaleDialog

/**
 * The reason PermissionX shows before it asks for all-files access: the preview layout with the
 * PermissionParis text; confirm goes on to the request, cancel ends it as a denial.
 */
class ManageExternalPreviewDialog(
    context: Context,
    private val paris: PermissionParis,
) : RationaleDialog(context, R.style.StyleBaseDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission_preview)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<ImageView>(R.id.ivIcon).setImageResource(paris.res)
        findViewById<TextView>(R.id.tvTitle).text = paris.name
        findViewById<TextView>(R.id.tvContent).text = paris.description
    }

    /**
     * PermissionX attaches its own handlers to these views, so the layout must contain tvConfirm
     * and tvCancel.
     */
    override fun getPositiveButton(): View = findViewById(R.id.tvConfirm)

    override fun getNegativeButton(): View = findViewById(R.id.tvCancel)

    /**
     * Only all-files access is listed, so this rationale is tied to that single permission.
     */
    override fun getPermissionsToRequest(): List<String> =
        listOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
}
