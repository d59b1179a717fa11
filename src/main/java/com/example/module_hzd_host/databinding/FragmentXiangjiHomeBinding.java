/*
 * Base for the home binding, holding the one variable, data, that receives every entry's tap.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvato.lib_base.viewModel.BaseViewModel;

/**
 * Binding for fragment_xiangji_home: each entry sets the data's current type to its number.
 */
public abstract class FragmentXiangjiHomeBinding extends ViewDataBinding {
  @Bindable
  protected BaseViewModel mData;

  protected FragmentXiangjiHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }
}
