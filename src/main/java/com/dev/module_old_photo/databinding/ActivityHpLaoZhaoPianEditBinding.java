/*
 * A typed view holder for the edit screen's layout. Seven final fields give direct access to its
 * views that have ids; the subclass constructor fills them once. The static inflate overloads all
 * end in inflateInternal with this layout's id, and bind() attaches to a view that is already
 * inflated. The overloads without a component pass the default one.
 */
package com.dev.module_old_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.module_old_photo.R;

public abstract class ActivityHpLaoZhaoPianEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final ImageView detailImg;

  @NonNull
  public final ImageView detailImgOld;

  @NonNull
  public final TextView explainBt;

  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final TextView submitBt;

  /**
   * _localFieldCount is the number of observable fields watched; the subclass passes 0.
   */
  protected ActivityHpLaoZhaoPianEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, TextView customsTbTitle, ImageView detailImg, ImageView detailImgOld, TextView explainBt, Toolbar returnTb, TextView submitBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.detailImg = detailImg;
    this.detailImgOld = detailImgOld;
    this.explainBt = explainBt;
    this.returnTb = returnTb;
    this.submitBt = submitBt;
  }

  @NonNull
  public static ActivityHpLaoZhaoPianEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; when root is given it also
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpLaoZhaoPianEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHpLaoZhaoPianEditBinding>inflateInternal(inflater, R.layout.activity_hp_lao_zhao_pian_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHpLaoZhaoPianEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must add getRoot() to the hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpLaoZhaoPianEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHpLaoZhaoPianEditBinding>inflateInternal(inflater, R.layout.activity_hp_lao_zhao_pian_edit, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as one set by setContentView.
   */
  public static ActivityHpLaoZhaoPianEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHpLaoZhaoPianEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view's tag belongs to this layout; on any other tag the mapper
    // throws before returning.
    return (ActivityHpLaoZhaoPianEditBinding)bind(component, view, R.layout.activity_hp_lao_zhao_pian_edit);
  }
}
