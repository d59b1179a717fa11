/*
 * Typed access to the explain screen's layout: an image, three linear sections and the toolbar,
 * held as final fields that the subclass sets once. Every inflate overload resolves to
 * inflateInternal with this layout's id, and bind() wraps an existing view. The overloads without
 * a component supply the default one.
 */
package com.dev.module_old_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.module_old_photo.R;

public abstract class ActivityHpLaoZhaoPianExplainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView explainIv;

  @NonNull
  public final LinearLayout explainLl1;

  @NonNull
  public final LinearLayout explainLl2;

  @NonNull
  public final LinearLayout explainLl3;

  @NonNull
  public final Toolbar returnTb;

  /**
   * The argument order must match the casts in the subclass constructor, which fills these fields
   * by position.
   */
  protected ActivityHpLaoZhaoPianExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView explainIv, LinearLayout explainLl1, LinearLayout explainLl2, LinearLayout explainLl3, Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.explainIv = explainIv;
    this.explainLl1 = explainLl1;
    this.explainLl2 = explainLl2;
    this.explainLl3 = explainLl3;
    this.returnTb = returnTb;
  }

  @NonNull
  public static ActivityHpLaoZhaoPianExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot false when a container such as a RecyclerView adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpLaoZhaoPianExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHpLaoZhaoPianExplainBinding>inflateInternal(inflater, R.layout.activity_hp_lao_zhao_pian_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHpLaoZhaoPianExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller adds the returned root to the hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpLaoZhaoPianExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHpLaoZhaoPianExplainBinding>inflateInternal(inflater, R.layout.activity_hp_lao_zhao_pian_explain, null, false, component);
  }

  public static ActivityHpLaoZhaoPianExplainBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; a view from another layout makes the mapper
    // throw.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHpLaoZhaoPianExplainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the mapper which tag to expect on view.
    return (ActivityHpLaoZhaoPianExplainBinding)bind(component, view, R.layout.activity_hp_lao_zhao_pian_explain);
  }
}
