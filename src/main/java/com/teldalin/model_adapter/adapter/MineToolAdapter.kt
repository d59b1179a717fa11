/*
 * Shows the shared mineToolList entries as SuperTextView rows and handles row clicks by each row's
 * title text. RVBaseAdapter gets the list in its constructor and calls convert for each row, which
 * sets the text, the colour, the arrow icon and the click listener. A click either shows a timed
 * wait dialog or opens a route through ARouter.
 */
package com.teldalin.model_adapter.adapter

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.allen.library.SuperTextView
import com.teldalin.model_adapter.entity.MineToolEntity
import com.teldalin.model_adapter.entity.mineToolList
import com.teldalin.model_adapter.utils.RVBaseAdapter
import com.teldalin.model_adapter.utils.RVBaseViewHolder
import com.kongzue.dialogx.dialogs.WaitDialog
import com.moudle.lib_model_adapter.R

/**
 * @Description:    Mine页面工具列表
 */
class MineToolAdapter(private val context: Context) : RVBaseAdapter<MineToolEntity>(mineToolList) {

    /**
     * While this stays false, convert sets no left icon, so item.image is not shown.
     */
    private var mLeftIcon = false

    override fun bindLayoutId() = R.layout.adapter_rv_mine
    private val mTextColor = "#222222"

    override fun convert(holder: RVBaseViewHolder, list: List<MineToolEntity>, item: MineToolEntity, position: Int) {
        val stvAdapter = holder.itemView.findViewById<SuperTextView>(R.id.stv_adapter)
        if (mLeftIcon) {
            stvAdapter.setLeftIcon(item.image)
        }
        stvAdapter.setLeftString(item.tool)
        stvAdapter.setLeftTextColor(Color.parseColor(mTextColor))
        stvAdapter.setRightIcon(R.drawable.ic_adapter_mine_into)
        holder.setOnItemClickListener(R.id.stv_adapter) {
            // Branches on the displayed title text, so renaming an entry changes what it does;
            // titles with empty branches or no match do nothing.
            when (item.tool) {
                "清除缓存" -> {
                    showCommTipDialog()
                }
                "关于我们" -> {
                }
                "联系我们" -> {
                }
                "意见反馈" -> {
                }
                "条款协议" -> {
                    ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation()
                }
            }
        }
    }

    override fun convert(holder: RVBaseViewHolder) {
    }
    private fun showCommTipDialog() {
        WaitDialog.show("Please Wait!")
        // The dismissal is posted to the main looper, so the dialog closes about 2000 ms after it
        // is shown.
        Handler(Looper.getMainLooper()).postDelayed({
            WaitDialog.dismiss()
        }, 2000)
    }
}
