/*
 * Holds a ViewBinding's root view as a RecyclerView footer row.
 */
package com.zaltabex.libbasecoreui.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class FooterViewHolder (footerView: ViewBinding) : RecyclerView.ViewHolder(footerView.root) {
}
