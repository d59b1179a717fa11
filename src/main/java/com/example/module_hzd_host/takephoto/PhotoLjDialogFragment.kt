/*
 * Shows the filters in FilterData.FILTERS as a horizontal row of text items, with the selected one
 * in a highlight colour and the rest in white. setData sets the starting selection before the
 * dialog is shown. A tap moves the highlight and reports the new position and filter config to the
 * listener, if one was set.
 */
package com.example.module_hzd_host.takephoto

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aijianji.moduleimageeditor.entity.FilterData
import com.example.module_hzd_host.R
import com.example.module_ui_compose.adapter.bindAdapter

/** The filter list in a dialog: the chosen filter's position and config go to the listener. */
class PhotoLjDialogFragment : DialogFragment() {
    fun interface OnFilterListener {
        fun onFilter(position: Int, config: String?)
    }

    /**
     * Index of the highlighted filter. It is 0 by default, so the first filter is marked until
     * setData or a tap changes it.
     */
    private var selected = 0
    private var onFilterListener: OnFilterListener? = null

    fun setData(position: Int) {
        selected = position
    }

    fun setOnFilterListener(listener: OnFilterListener) {
        onFilterListener = listener
    }

    fun show(manager: FragmentManager) = show(manager, "PhotoLjDialogFragment")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = inflater.inflate(R.layout.fragment_photo_lj_dialog, container, false) as RecyclerView
        list.bindAdapter(FilterData.FILTERS, R.layout.item_photo_lj) {
            setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false))
            onBindView { holder, item, position ->
                (holder.itemView as TextView).apply {
                    text = item.name
                    setTextColor(if (position == selected) Color.parseColor("#D86BFF") else Color.WHITE)
                }
            }
            onItemClick { _, item, position ->
                notifyItemChanged(selected)
                selected = position
                notifyItemChanged(position)
                onFilterListener?.onFilter(position, item.filterConfig)
            }
        }
        return list
    }
}
