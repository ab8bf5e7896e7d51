/*
 * Declares the binding for the view_custom_bottom layout, a bottom bar with four sections: home,
 * map, my car and sns. Each section has an AppCompatImageView icon inside a ConstraintLayout
 * field. The layout also exposes guidelines, a post field for sns and the myCarBudge image. Four
 * nullable Boolean flags mark each section, and their setters are abstract, so applying them to
 * the views is left to a subclass. Static inflate and bind entry points all resolve to
 * R.layout.view_custom_bottom.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalberel.mobila_android.R;

public abstract class ViewCustomBottomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icHome;

  @NonNull
  public final ConstraintLayout icHomeField;

  @NonNull
  public final AppCompatImageView icMap;

  @NonNull
  public final ConstraintLayout icMapField;

  @NonNull
  public final AppCompatImageView icMyCar;

  @NonNull
  public final ConstraintLayout icMyCarField;

  @NonNull
  public final AppCompatImageView icSns;

  @NonNull
  public final ConstraintLayout icSnsField;

  @NonNull
  public final LinearLayoutCompat icSnsPostField;

  /**
   * The four guidelines are exposed as final fields, so code holding the binding can reach them
   * directly without a view lookup.
   */
  @NonNull
  public final Guideline lineCenter;

  @NonNull
  public final Guideline lineCenterMap;

  @NonNull
  public final Guideline lineCenterMyCar;

  @NonNull
  public final Guideline lineCenterSns;

  @NonNull
  public final AppCompatImageView myCarBudge;

  /**
   * The four flags are boxed Booleans and may be null. Each getter returns the stored value as is,
   * which is null until its setter has run.
   */
  @Bindable
  protected Boolean mIsHome;

  @Bindable
  protected Boolean mIsSns;

  @Bindable
  protected Boolean mIsMyCar;

  @Bindable
  protected Boolean mIsMap;

  /**
   * The views are stored in the exact order of this parameter list. A subclass must pass them in
   * that order, since several share a type and a swap would still compile.
   */
  protected ViewCustomBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icHome, ConstraintLayout icHomeField, AppCompatImageView icMap,
      ConstraintLayout icMapField, AppCompatImageView icMyCar, ConstraintLayout icMyCarField,
      AppCompatImageView icSns, ConstraintLayout icSnsField, LinearLayoutCompat icSnsPostField,
      Guideline lineCenter, Guideline lineCenterMap, Guideline lineCenterMyCar,
      Guideline lineCenterSns, AppCompatImageView myCarBudge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icHome = icHome;
    this.icHomeField = icHomeField;
    this.icMap = icMap;
    this.icMapField = icMapField;
    this.icMyCar = icMyCar;
    this.icMyCarField = icMyCarField;
    this.icSns = icSns;
    this.icSnsField = icSnsField;
    this.icSnsPostField = icSnsPostField;
    this.lineCenter = lineCenter;
    this.lineCenterMap = lineCenterMap;
    this.lineCenterMyCar = lineCenterMyCar;
    this.lineCenterSns = lineCenterSns;
    this.myCarBudge = myCarBudge;
  }

  /**
   * The flags are independent setters, so nothing here stops more than one section from being
   * marked at the same time.
   */
  public abstract void setIsHome(@Nullable Boolean isHome);

  public abstract void setIsSns(@Nullable Boolean isSns);

  public abstract void setIsMyCar(@Nullable Boolean isMyCar);

  public abstract void setIsMap(@Nullable Boolean isMap);

  @Nullable
  public Boolean getIsHome() {
    return mIsHome;
  }

  @Nullable
  public Boolean getIsSns() {
    return mIsSns;
  }

  @Nullable
  public Boolean getIsMyCar() {
    return mIsMyCar;
  }

  @Nullable
  public Boolean getIsMap() {
    return mIsMap;
  }

  @NonNull
  public static ViewCustomBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default DataBindingComponent. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCustomBottomBinding>inflateInternal(inflater, R.layout.view_custom_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the bar is inflated unattached.
    return ViewDataBinding.<ViewCustomBottomBinding>inflateInternal(inflater, R.layout.view_custom_bottom, null, false, component);
  }

  @Deprecated
  public static ViewCustomBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an already inflated view of this layout and casts the result to this type.
    return (ViewCustomBottomBinding)bind(component, view, R.layout.view_custom_bottom);
  }

  public static ViewCustomBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
