/*
 * Shows a row of camera setting icons, such as ratio, flash or countdown options, in a
 * RecyclerView. A click reports the item's mode, its icon and a new copy of the list with only the
 * clicked entry marked selected. The adapter does not change its own list on a click, so the
 * caller must pass the new list back through setList to update the row.
 */
package com.zaltabex.lutfilter.camera.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zaltabex.lutfilter.camera.ui.model.BarItem
import com.zaltabex.lutfilter.databinding.ViewTopBarTypeBinding

class CameraBarAdapter : RecyclerView.Adapter<CameraBarAdapter.CameraBarHolder>() {
    var isLand = false
    /**
     * Rotation in degrees given to every item view on bind; a new value only shows on items that
     * are bound again.
     */
    var degrees = 0f
    /**
     * Callback taking the mode, the icon resource and the updated list; it is handed to each
     * holder when the holder is created, so replacing it later does not reach existing holders.
     */
    var onItemClick: (Any, Int, List<BarItem>) -> Unit =
            { _: Any, _: Int, _: List<BarItem> -> }
    var mList: List<BarItem> = listOf()

    /**
     * Swaps the whole list and redraws every row, with no diffing.
     */
    fun setList(list: List<BarItem>) {
        mList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraBarHolder {
        val binding = ViewTopBarTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CameraBarHolder(binding, onItemClick)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: CameraBarHolder, position: Int) {
        holder.onBind(mList[position], position)
    }


    /**
     * An inner class, so it reads the adapter's current mList and degrees rather than a copy.
     */
    inner class CameraBarHolder(private val binding: ViewTopBarTypeBinding, private val onItemClick: (Any, Int, List<BarItem>) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: BarItem, position: Int) {
            val selected = item.selected
            loadImg(item.cover_def)
            val root: ImageView = binding.root
            val animator: ViewPropertyAnimator = root.animate()
            // The rotation is applied directly to the view; the animator only gets a duration
            root.rotation = degrees
            animator.duration = 200
            root.setOnClickListener {
                // Marks only the clicked position as selected, for example a click on position 1
                // of three items gives false, true, false.
                val mutableList = mList.mapIndexed { index, barItem ->
                    barItem.copy(selected = position == index)
                }
                onItemClick.invoke(item.typeMode, item.cover_def, mutableList)
            }
        }

        private fun loadImg(cover: Int) {
            Glide.with(binding.root.context).load(cover).into(binding.root)
        }

    }
}
