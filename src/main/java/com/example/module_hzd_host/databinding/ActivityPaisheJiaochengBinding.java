/*
 * Base for a data binding with no views exposed and no variables declared. The Impl provides its
 * behaviour.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaisheJiaochengBinding extends ViewDataBinding {
  protected ActivityPaisheJiaochengBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
