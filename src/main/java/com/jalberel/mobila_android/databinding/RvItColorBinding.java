/*
 * Declares the binding for the rv_it_color layout. It exposes the root RelativeLayout rlGroup,
 * holds two bindable values (a color and a visibility flag), and offers static inflate and bind
 * entry points that all resolve to R.layout.rv_it_color. The setters are abstract, so a subclass
 * decides how the values reach the views.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalberel.mobila_android.R;

public abstract class RvItColorBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlGroup;

  /**
   * The implementing class passes this to ContextCompat.getColor, so it holds a color resource id
   * rather than a color value. It is null until setColor is called.
   */
  @Bindable
  protected Integer mColor;

  @Bindable
  protected Boolean mIsVisible;

  /**
   * _localFieldCount is the number of observable slots the subclass uses, and rlGroup must be the
   * layout's root view.
   */
  protected RvItColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlGroup = rlGroup;
  }

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Integer getColor() {
    return mColor;
  }

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static RvItColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default DataBindingComponent. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItColorBinding>inflateInternal(inflater, R.layout.rv_it_color, root, attachToRoot, component);
  }

  @NonNull
  public static RvItColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the row is inflated unattached. The caller adds it to a parent,
    // such as a RecyclerView item holder.
    return ViewDataBinding.<RvItColorBinding>inflateInternal(inflater, R.layout.rv_it_color, null, false, component);
  }

  @Deprecated
  public static RvItColorBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an already inflated view of this layout and casts the result to this type.
    return (RvItColorBinding)bind(component, view, R.layout.rv_it_color);
  }

  public static RvItColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setColor(@Nullable Integer color);
}
