/*
 * Binds each pair of icon resource id and title to one row of the fragment_mine_tag layout, with
 * the icon going to iv_pic and the title to tv_txt.
 */
package com.torvato.module_home.fragment.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvato.module_home.R

class MineTabAdapter : BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(R.layout.fragment_mine_tag) {

    override fun convert(helper: BaseViewHolder, item: Pair<Int, String>) {
        val ivPic = helper.getView<ImageView>(R.id.iv_pic)
        val tvTitle = helper.getView<TextView>(R.id.tv_txt)

        // Glide treats an Int model as a drawable resource id.
        Glide.with(ivPic.context).load(item.first).into(ivPic)
        tvTitle?.text = item.second
    }
}
