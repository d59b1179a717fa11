/*
 * A RecyclerView adapter over a fixed list and one item layout. Drawing and click handling come
 * only from the two lambdas set in the setup block.
 */
package com.example.module_ui_compose.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** A list adapter set up in a block: its layout manager, how a row is drawn and what a tap does. */
class BindAdapter<T>(
    private val list: List<T>,
    @LayoutRes private val layoutId: Int,
    private val recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A no-op until onBindView replaces it, so rows show the raw layout.
     */
    private var bindView: (RecyclerView.ViewHolder, T, Int) -> Unit = { _, _, _ -> }
    private var itemClick: ((RecyclerView.ViewHolder, T, Int) -> Unit)? = null

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
    }

    fun onBindView(block: (holder: RecyclerView.ViewHolder, item: T, position: Int) -> Unit) {
        bindView = block
    }

    fun onItemClick(block: (holder: RecyclerView.ViewHolder, item: T, position: Int) -> Unit) {
        itemClick = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {}

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindView(holder, list[position], position)
        holder.itemView.setOnClickListener {
            // Reads the position at tap time, so the item still matches after rows have moved.
            val at = holder.bindingAdapterPosition
            itemClick?.invoke(holder, list[at], at)
        }
    }
}

/**
 * apply runs the block before the adapter is assigned, so the layout manager and callbacks are in
 * place when the RecyclerView first asks for rows.
 */
fun <T> RecyclerView.bindAdapter(
    list: List<T>,
    @LayoutRes layoutId: Int,
    block: BindAdapter<T>.() -> Unit
): BindAdapter<T> = BindAdapter(list, layoutId, this).apply(block).also { adapter = it }
