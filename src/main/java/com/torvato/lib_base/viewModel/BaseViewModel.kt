/*
 * View model base holding one LiveData of the tapped entry's type.
 */
package com.torvato.lib_base.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model the data-binding layouts take as "data"; the screen observes currentType for the
 * entry that was tapped.
 */
open class BaseViewModel : ViewModel() {
    val currentType = MutableLiveData<Int>()

    fun setCurrentType(type: Int) {
        // Assigns value directly, so it must be called on the main thread.
        currentType.value = type
    }
}
