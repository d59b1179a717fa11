/*
 * Ad stand-in: the composable banner slot; the ad service is not rebuilt here, so it shows nothing.
 */
package com.example.module_ui_compose.view

import androidx.compose.runtime.Composable

@Composable
fun BannerAdView() {
}
