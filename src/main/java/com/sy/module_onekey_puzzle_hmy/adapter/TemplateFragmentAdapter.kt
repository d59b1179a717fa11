/*
 * Gives the ViewPager one page per category, and each page lists that category's templates as text
 * rows in a scroll view. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is
 * resumed.
 */
package com.sy.module_onekey_puzzle_hmy.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.example.module_hzd_host.muban.model.TemplateCategory

/** One page per category, listing that category's templates; isMore: opened from the "more" screen. */
class TemplateFragmentAdapter(
    val isMore: Boolean,
    private val list: List<TemplateCategory>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = list.size

    override fun getItem(position: Int): Fragment = TemplatePageFragment().apply {
        // Each template is passed as one string, with name and desc joined by a newline. So name A
        // with desc B shows as two lines, A then B.
        arguments = bundleOf("templates" to ArrayList(list[position].templates.map { it.name + "\n" + it.desc }))
    }

    /**
     * A nested Kotlin class keeps no reference to the adapter, so FragmentManager can re-create it
     * and restore its arguments.
     */
    class TemplatePageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val column = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
            requireArguments().getStringArrayList("templates")!!.forEach { template ->
                column.addView(TextView(requireContext()).apply {
                    text = template
                    setPadding(40, 30, 40, 30)
                })
            }
            return ScrollView(requireContext()).apply { addView(column) }
        }
    }
}
