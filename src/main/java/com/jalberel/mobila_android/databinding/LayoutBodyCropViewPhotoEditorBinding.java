/*
 * Declares the typed views of layout_body_crop_view_photo_editor for data binding, together with
 * the static ways to create an instance. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource. When no component is
 * passed, DataBindingUtil's default component is used. The concrete subclass,
 * LayoutBodyCropViewPhotoEditorBindingImpl, fills the four view fields. This class declares no
 * variable setters, so these fields are its whole API.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalberel.mobila_android.R;

public abstract class LayoutBodyCropViewPhotoEditorBinding extends ViewDataBinding {
  @NonNull
  public final View bgBottom;

  @NonNull
  public final View bgTop;

  @NonNull
  public final ConstraintLayout ctlGroup;

  @NonNull
  public final ImageView vCrop;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The view arguments are
   * stored in the order received, so callers must match this parameter order.
   */
  protected LayoutBodyCropViewPhotoEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgBottom, View bgTop, ConstraintLayout ctlGroup, ImageView vCrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.ctlGroup = ctlGroup;
    this.vCrop = vCrop;
  }

  @NonNull
  public static LayoutBodyCropViewPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBodyCropViewPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching only when attachToRoot is true,
    // and returns the binding mapped to the layout ID.
    return ViewDataBinding.<LayoutBodyCropViewPhotoEditorBinding>inflateInternal(inflater, R.layout.layout_body_crop_view_photo_editor, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBodyCropViewPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBodyCropViewPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned binding's root is detached.
    return ViewDataBinding.<LayoutBodyCropViewPhotoEditorBinding>inflateInternal(inflater, R.layout.layout_body_crop_view_photo_editor, null, false, component);
  }

  public static LayoutBodyCropViewPhotoEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBodyCropViewPhotoEditorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this layout, because the binding class is
    // chosen by the layout ID passed here.
    return (LayoutBodyCropViewPhotoEditorBinding)bind(component, view, R.layout.layout_body_crop_view_photo_editor);
  }
}
