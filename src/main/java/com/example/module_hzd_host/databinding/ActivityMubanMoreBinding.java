/*
 * Base for the activity_muban_more binding, exposing the back view and the frame container. The
 * Impl finds both and passes them in.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_muban_more: the views with ids, fixed once the layout is mapped.
 */
public abstract class ActivityMubanMoreBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ivBack;

  /**
   * Both fields are assigned once in the constructor and never change.
   */
  @NonNull
  public final android.widget.FrameLayout flContainer;

  protected ActivityMubanMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView ivBack, android.widget.FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.flContainer = flContainer;
  }
}
