/*
 * Holds typed, final references to the seven views of the view_custom_browser_bottom layout and
 * offers static factories that inflate that layout or bind an already inflated view. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with the same layout id, passing the default
 * binding component when none is given. Callers therefore get a concrete binding instance through
 * this abstract type.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalberel.mobila_android.R;

public abstract class ViewCustomBrowserBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat appBrowserBottomNavigation;

  @NonNull
  public final AppCompatImageView appLeftBtn;

  @NonNull
  public final AppCompatImageView appRightBtn;

  @NonNull
  public final ConstraintLayout browserBottomNavigation;

  @NonNull
  public final AppCompatImageView browserLeftBtn;

  @NonNull
  public final AppCompatImageView browserMenu;

  @NonNull
  public final AppCompatImageView browserRightBtn;

  /**
   * The views come in alphabetical field order, and a subclass must pass them in exactly this
   * order; the fields are final, so they are set once here and stay fixed for the binding's life.
   */
  protected ViewCustomBrowserBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat appBrowserBottomNavigation, AppCompatImageView appLeftBtn,
      AppCompatImageView appRightBtn, ConstraintLayout browserBottomNavigation,
      AppCompatImageView browserLeftBtn, AppCompatImageView browserMenu,
      AppCompatImageView browserRightBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBrowserBottomNavigation = appBrowserBottomNavigation;
    this.appLeftBtn = appLeftBtn;
    this.appRightBtn = appRightBtn;
    this.browserBottomNavigation = browserBottomNavigation;
    this.browserLeftBtn = browserLeftBtn;
    this.browserMenu = browserMenu;
    this.browserRightBtn = browserRightBtn;
  }

  @NonNull
  public static ViewCustomBrowserBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false lets that root supply layout parameters without
    // adding the view to it; true also attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomBrowserBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCustomBrowserBottomBinding>inflateInternal(inflater, R.layout.view_custom_browser_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomBrowserBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomBrowserBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ViewCustomBrowserBottomBinding>inflateInternal(inflater, R.layout.view_custom_browser_bottom, null, false, component);
  }

  public static ViewCustomBrowserBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCustomBrowserBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view already inflated from this layout; the result is cast to this type, so the
    // view must come from view_custom_browser_bottom.
    return (ViewCustomBrowserBottomBinding)bind(component, view, R.layout.view_custom_browser_bottom);
  }
}
