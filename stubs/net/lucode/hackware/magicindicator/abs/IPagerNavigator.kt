/* Replacement for MagicIndicator's navigator interface (not served): see MagicIndicator. */
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    fun onAttachToMagicIndicator()
    fun onPageSelected(position: Int)
}
