package com.zaltabex.libbasecoreui.mvp

import androidx.appcompat.app.AppCompatActivity

/** The base of the camera module's screens. */
open class BaseActivity : AppCompatActivity()
