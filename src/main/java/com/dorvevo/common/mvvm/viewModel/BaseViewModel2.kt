package com.dorvevo.common.mvvm.viewModel

import androidx.lifecycle.ViewModel

/** The base of the view models that the view-binding screens create. */
open class BaseViewModel2 : ViewModel()
