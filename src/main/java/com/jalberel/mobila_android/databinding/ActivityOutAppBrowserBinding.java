/*
 * Abstract binding for activity_out_app_browser that exposes the header, the root
 * ConstraintLayout, the footer, the web view and its SwipeRefreshLayout as final fields, assigned
 * once in the constructor. Instances come from the static inflate and bind methods. The overloads
 * without a component pass DataBindingUtil's default one to the deprecated overloads, which call
 * into ViewDataBinding with R.layout.activity_out_app_browser.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalberel.mobila_android.R;
import com.jalberel.mobila_android.view.custom.CustomBrowserBottomView;
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView;
import com.jalberel.mobila_android.view.custom.CustomWebView;

/**
 * Binding for activity_out_app_browser: header, pull-to-refresh web view and browser footer.
 */
public abstract class ActivityOutAppBrowserBinding extends ViewDataBinding {
  @NonNull
  public final CustomCommonHeaderView header;

  @NonNull
  public final ConstraintLayout outAppBrowserContainer;

  @NonNull
  public final CustomBrowserBottomView outAppBrowserFooter;

  @NonNull
  public final CustomWebView outAppBrowserWebview;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  /**
   * _localFieldCount counts the observable fields the subclass watches;
   * ActivityOutAppBrowserBindingImpl passes 0.
   */
  protected ActivityOutAppBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCommonHeaderView header, ConstraintLayout outAppBrowserContainer,
      CustomBrowserBottomView outAppBrowserFooter, CustomWebView outAppBrowserWebview,
      SwipeRefreshLayout refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.outAppBrowserContainer = outAppBrowserContainer;
    this.outAppBrowserFooter = outAppBrowserFooter;
    this.outAppBrowserWebview = outAppBrowserWebview;
    this.refreshView = refreshView;
  }

  @NonNull
  public static ActivityOutAppBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call, so the result is the same as calling the
    // deprecated overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutAppBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; root, if given, still supplies
    // its layout params.
    return ViewDataBinding.<ActivityOutAppBrowserBinding>inflateInternal(inflater, R.layout.activity_out_app_browser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOutAppBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutAppBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the view, typically as an
    // activity's content.
    return ViewDataBinding.<ActivityOutAppBrowserBinding>inflateInternal(inflater, R.layout.activity_out_app_browser, null, false, component);
  }

  public static ActivityOutAppBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOutAppBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that already holds this layout; the layout id selects the
    // binding and the result is cast to this type.
    return (ActivityOutAppBrowserBinding)bind(component, view, R.layout.activity_out_app_browser);
  }
}
