/*
 * Replacement for MagicIndicator (net.lucode.hackware.magicindicator, not served): a tab strip
 * that shows its navigator and hands it the selected page.
 */
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

class MagicIndicator(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var navigator: IPagerNavigator? = null
        set(value) {
            // The library also returns early for the same navigator and detaches the old one.
            removeAllViews()
            field = value
            if (value is android.view.View) {
                addView(value)
            }
            value?.onAttachToMagicIndicator()
        }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }
}
