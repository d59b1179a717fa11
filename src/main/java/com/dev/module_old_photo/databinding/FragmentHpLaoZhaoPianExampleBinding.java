/*
 * Exposes the views of the fragment_hp_lao_zhao_pian_example layout, the bannerContainer frame and
 * the exampleRv list, along with a bindable BaseViewModel variable, through the androidx data
 * binding library. Every inflate overload ends in inflateInternal with that layout id, and every
 * bind overload casts the library's bind result. Callers therefore receive a concrete subclass
 * chosen by the library without naming it.
 */
package com.dev.module_old_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.module_old_photo.R;
import com.torvato.lib_base.viewModel.BaseViewModel;

public abstract class FragmentHpLaoZhaoPianExampleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView exampleRv;

  @Bindable
  protected BaseViewModel mData;

  protected FragmentHpLaoZhaoPianExampleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer, RecyclerView exampleRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.exampleRv = exampleRv;
  }

  /**
   * Implemented by the concrete binding; getData simply returns whatever was last stored in mData,
   * which is null until a model is set.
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
  public static FragmentHpLaoZhaoPianExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHpLaoZhaoPianExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHpLaoZhaoPianExampleBinding>inflateInternal(inflater, R.layout.fragment_hp_lao_zhao_pian_example, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout params written on the XML root are not resolved against
   * a container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentHpLaoZhaoPianExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHpLaoZhaoPianExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHpLaoZhaoPianExampleBinding>inflateInternal(inflater, R.layout.fragment_hp_lao_zhao_pian_example, null, false, component);
  }

  /**
   * Expects a view inflated from this same layout, since the lookup is keyed by its layout id and
   * the result is cast to this type.
   */
  public static FragmentHpLaoZhaoPianExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHpLaoZhaoPianExampleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHpLaoZhaoPianExampleBinding)bind(component, view, R.layout.fragment_hp_lao_zhao_pian_example);
  }
}
