/*
 * Keeps one composable lambda as a field of a singleton object, so every staggered grid slot that
 * uses it gets the same instance.
 */
package com.example.module_hzd_host

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import com.example.module_ui_compose.view.BannerAdView

internal object `ComposableSingletons$XiangJiJiaoChengFragmentKt` {
    // Grid item that shows a banner ad
    val `lambda-1`: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        BannerAdView()
    }
}
