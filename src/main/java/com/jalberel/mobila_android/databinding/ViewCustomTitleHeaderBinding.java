/*
 * Exposes the title TextView of the view_custom_title_header layout and the static factories that
 * create this binding. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one.
 * That overload either inflates the layout through ViewDataBinding.inflateInternal or attaches to
 * an already inflated view through ViewDataBinding.bind, and both look the layout up by
 * R.layout.view_custom_title_header.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalberel.mobila_android.R;

/**
 * Binding for view_custom_title_header, a bar holding one title text.
 */
public abstract class ViewCustomTitleHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * The title view comes from the subclass, which finds it among the mapped layout views;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ViewCustomTitleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ViewCustomTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCustomTitleHeaderBinding>inflateInternal(inflater, R.layout.view_custom_title_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // view tree.
    return ViewDataBinding.<ViewCustomTitleHeaderBinding>inflateInternal(inflater, R.layout.view_custom_title_header, null, false, component);
  }

  public static ViewCustomTitleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCustomTitleHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_custom_title_header layout.
    return (ViewCustomTitleHeaderBinding)bind(component, view, R.layout.view_custom_title_header);
  }
}
