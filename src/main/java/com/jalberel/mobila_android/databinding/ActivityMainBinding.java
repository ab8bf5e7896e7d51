/*
 * Abstract binding for activity_main that exposes the layout's five views as final fields, set
 * once by a subclass constructor. A caller gets one either by inflating the layout or by binding a
 * view already inflated from it. Each short overload fills in DataBindingUtil's default component
 * and delegates to its deprecated twin, which takes the component explicitly and does the work.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalberel.mobila_android.R;
import com.jalberel.mobila_android.utils.DetectableKeyboardEventLayout;
import com.jalberel.mobila_android.view.custom.CustomBottomView;

/**
 * Binding for activity_main: the tab pager, its padded container, the bottom navigation and the
 * splash overlay, inside main_container, where overlay fragments are added.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CustomBottomView bottomNav;

  @NonNull
  public final ViewPager2 fragmentContents;

  @NonNull
  public final FrameLayout fragmentContentsContainer;

  @NonNull
  public final DetectableKeyboardEventLayout mainContainer;

  @NonNull
  public final ImageView splash;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ActivityMainBindingImpl passes 0.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomBottomView bottomNav, ViewPager2 fragmentContents,
      FrameLayout fragmentContentsContainer, DetectableKeyboardEventLayout mainContainer,
      ImageView splash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.fragmentContents = fragmentContents;
    this.fragmentContentsContainer = fragmentContentsContainer;
    this.mainContainer = mainContainer;
    this.splash = splash;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the inflated layout its layout params; only with attachToRoot true is
    // the view also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main through DataBindingUtil, which builds the
    // matching binding for the new view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no layout params until it is added to a container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding to build for the view; the result is cast
    // to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
