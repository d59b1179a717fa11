/*
 * Wraps an item view and sets click listeners on its children by id, searching the item's views on
 * every call.
 */
package com.teldalin.model_adapter.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RVBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Sets the click listener of the item's view with this id. */
    fun setOnItemClickListener(viewId: Int, listener: View.OnClickListener) {
        itemView.findViewById<View>(viewId).setOnClickListener(listener)
    }
}
