/*
 * Abstract binding type for fragment_mine that exposes the layout's six views with ids as final
 * fields. All inflate overloads end in ViewDataBinding.inflateInternal with that layout, and bind
 * goes through the binding mapper, which picks FragmentMineBindingImpl by the root view's tag.
 * Callers hold this type, while the Impl fills the fields through the protected constructor.
 */
package com.torvato.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvato.module_home.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final FrameLayout flLayoutAd;

  @NonNull
  public final ImageView ivOpenVip;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvKt;

  @NonNull
  public final TextView tvName;

  /**
   * The view arguments must come in this order, which is how FragmentMineBindingImpl passes them
   * from its bindings array; _localFieldCount is the number of observed fields, 0 for this layout.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLogin, FrameLayout flLayoutAd, ImageView ivOpenVip, RecyclerView rvList,
      TextView tvKt, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLogin = clLogin;
    this.flLayoutAd = flLayoutAd;
    this.ivOpenVip = ivOpenVip;
    this.rvList = rvList;
    this.tvKt = tvKt;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingComponent set as the app-wide default, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the root element of the XML are not applied.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws if the view has no tag or a tag other than fragment_mine's.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
