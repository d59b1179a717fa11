/*
 * Base for the activity_more_zhishi binding, exposing its compose view. The Impl finds that view
 * and passes it to the constructor.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_more_zhishi: the views with ids, fixed once the layout is mapped.
 */
public abstract class ActivityMoreZhishiBinding extends ViewDataBinding {
  /**
   * The host view for Compose content. It is set once, in the constructor.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeview;

  protected ActivityMoreZhishiBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeview = composeview;
  }
}
