package com.zaltabex.lutfilter.camera.ui.model

enum class AuxiliaryLineState {
    None,

    LINE_1,

    LINE_2,

    LINE_3,

    LINE_4
}
