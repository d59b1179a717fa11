/*
 * onCreate creates the model, then the binding, shows the binding's root and only then calls
 * initView, so subclasses may use both inside initView.
 */
package com.dorvevo.common.mvvm.viewModel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** An activity built from a view binding and a view model that the subclass creates. */
abstract class BaseViewModelActivity2<VM : BaseViewModel2, B : ViewBinding> : AppCompatActivity() {
    lateinit var model: VM
    lateinit var binding: B

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): B

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Neither field exists before onCreate; touching either earlier throws for an
        // uninitialised lateinit.
        model = createViewModel()
        binding = createViewBinding()
        setContentView(binding.root)
        initView()
    }
}
