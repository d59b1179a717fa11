/*
 * Subclasses supply the item layout and two hooks. The list is held as given, so the item count
 * and binding follow it.
 */
package com.teldalin.model_adapter.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter with one item layout: convert(holder) runs once for each new holder, the other
 * convert for each bound item.
 */
abstract class RVBaseAdapter<T>(private val mList: List<T>) : RecyclerView.Adapter<RVBaseViewHolder>() {

    abstract fun bindLayoutId(): Int

    abstract fun convert(holder: RVBaseViewHolder, list: List<T>, item: T, position: Int)

    abstract fun convert(holder: RVBaseViewHolder)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RVBaseViewHolder {
        val holder = RVBaseViewHolder(LayoutInflater.from(parent.context).inflate(bindLayoutId(), parent, false))
        // Runs once per created holder, not once per bind, so anything set here persists across
        // every item the holder later shows.
        convert(holder)
        return holder
    }

    override fun onBindViewHolder(holder: RVBaseViewHolder, position: Int) {
        // The whole list is passed along, so a binder can look at neighbouring items.
        convert(holder, mList, mList[position], position)
    }

    override fun getItemCount() = mList.size
}
