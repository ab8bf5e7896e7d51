/*
 * Base binding for the view_cutom_web_view layout; it exposes no view fields, so it carries only
 * the ViewDataBinding state. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those inflate the
 * layout by resource id through ViewDataBinding.inflateInternal or attach to an existing view
 * through ViewDataBinding.bind.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalberel.mobila_android.R;

/**
 * Binding for view_cutom_web_view, the empty layer CustomWebView adds to itself.
 */
public abstract class ViewCutomWebViewBinding extends ViewDataBinding {
  protected ViewCutomWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewCutomWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCutomWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewCutomWebViewBinding>inflateInternal(inflater, R.layout.view_cutom_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCutomWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCutomWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view itself.
    return ViewDataBinding.<ViewCutomWebViewBinding>inflateInternal(inflater, R.layout.view_cutom_web_view, null, false, component);
  }

  public static ViewCutomWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCutomWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_cutom_web_view layout.
    return (ViewCutomWebViewBinding)bind(component, view, R.layout.view_cutom_web_view);
  }
}
