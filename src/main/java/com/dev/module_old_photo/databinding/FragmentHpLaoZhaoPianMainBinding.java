/*
 * Exposes the views of the fragment_hp_lao_zhao_pian_main layout that carry ids, the
 * bannerContainer frame and the toAiHuiHua image, along with a bindable BaseViewModel variable,
 * through the androidx data binding library. The inflate overloads all reach inflateInternal with
 * that layout id, and the bind overloads cast the library's result, so callers get a concrete
 * subclass without naming it.
 */
package com.dev.module_old_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.module_old_photo.R;
import com.torvato.lib_base.viewModel.BaseViewModel;

public abstract class FragmentHpLaoZhaoPianMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView toAiHuiHua;

  @Bindable
  protected BaseViewModel mData;

  protected FragmentHpLaoZhaoPianMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer, ImageView toAiHuiHua) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.toAiHuiHua = toAiHuiHua;
  }

  /**
   * Implemented by the concrete binding; getData returns the last stored mData, or null before any
   * call.
   */
  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null when the app never
   * registered one.
   */
  @NonNull
  public static FragmentHpLaoZhaoPianMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHpLaoZhaoPianMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHpLaoZhaoPianMainBinding>inflateInternal(inflater, R.layout.fragment_hp_lao_zhao_pian_main, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root's XML layout params are not resolved, and attaching the view is
   * left to the caller.
   */
  @NonNull
  public static FragmentHpLaoZhaoPianMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHpLaoZhaoPianMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHpLaoZhaoPianMainBinding>inflateInternal(inflater, R.layout.fragment_hp_lao_zhao_pian_main, null, false, component);
  }

  /**
   * The view must come from this layout, because the lookup uses its layout id before casting to
   * this type.
   */
  public static FragmentHpLaoZhaoPianMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHpLaoZhaoPianMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHpLaoZhaoPianMainBinding)bind(component, view, R.layout.fragment_hp_lao_zhao_pian_main);
  }
}
