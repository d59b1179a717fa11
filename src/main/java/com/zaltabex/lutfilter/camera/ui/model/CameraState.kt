package com.zaltabex.lutfilter.camera.ui.model

enum class CameraState {
    NOT_READY,

    READY
}
