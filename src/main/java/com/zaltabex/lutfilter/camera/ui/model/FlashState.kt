package com.zaltabex.lutfilter.camera.ui.model

enum class FlashState {
    OFF,

    AUTO,

    ON
}
