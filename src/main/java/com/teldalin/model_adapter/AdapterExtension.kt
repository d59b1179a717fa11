/*
 * Attaches a vertical, non-reversed linear layout and a new MineToolAdapter to this RecyclerView,
 * then returns the adapter to the caller.
 */
package com.teldalin.model_adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldalin.model_adapter.adapter.MineToolAdapter

/**
 * @Description:    Mine页面工具列表
 */
fun RecyclerView.initMineToolAdapter(): MineToolAdapter {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    val mAdapter = MineToolAdapter(context)
    adapter = mAdapter
    return mAdapter
}
