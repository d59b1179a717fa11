/*
 * onCreateView makes the model and binding and returns the binding root without using inflater or
 * container. onViewCreated then runs initView with that root and then initData, in that order.
 */
package com.dorvevo.common.mvvm.viewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment built from a view binding and a view model that the subclass creates: initView once
 * the view exists, then initData.
 */
abstract class BaseViewModelFragment2<VM : BaseViewModel2, B : ViewBinding> : Fragment() {
    lateinit var model: VM
    lateinit var binding: B

    protected abstract fun createViewModel(): VM

    protected abstract fun createViewBinding(): B

    protected abstract fun initView(containerView: View)

    protected abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new model is made each time the view is recreated, such as on return from the back
        // stack.
        model = createViewModel()
        binding = createViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }
}
