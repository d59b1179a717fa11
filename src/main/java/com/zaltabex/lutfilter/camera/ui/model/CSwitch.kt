package com.zaltabex.lutfilter.camera.ui.model

/**
 * The camera switch carries no choice of its own: each tap flips to the other lens.
 */
enum class CSwitch {
    None
}
