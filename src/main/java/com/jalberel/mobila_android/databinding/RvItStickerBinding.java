/*
 * Declares the binding for the rv_it_sticker layout, whose root is the single ImageView ivSticker.
 * It holds one bindable icon value and offers static inflate and bind entry points that resolve to
 * R.layout.rv_it_sticker. setIcon is abstract, so a subclass turns the icon into a drawable on the
 * view.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalberel.mobila_android.R;

public abstract class RvItStickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSticker;

  /**
   * The implementing class passes this to ContextCompat.getDrawable, so it holds a drawable
   * resource id. It is null until setIcon is called.
   */
  @Bindable
  protected Integer mIcon;

  /**
   * ivSticker is both the root and the only bound view of this layout.
   */
  protected RvItStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSticker = ivSticker;
  }

  public abstract void setIcon(@Nullable Integer icon);

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }

  @NonNull
  public static RvItStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default DataBindingComponent. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItStickerBinding>inflateInternal(inflater, R.layout.rv_it_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static RvItStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the sticker view is inflated unattached.
    return ViewDataBinding.<RvItStickerBinding>inflateInternal(inflater, R.layout.rv_it_sticker, null, false, component);
  }

  @Deprecated
  public static RvItStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an already inflated view of this layout and casts the result to this type.
    return (RvItStickerBinding)bind(component, view, R.layout.rv_it_sticker);
  }

  public static RvItStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
