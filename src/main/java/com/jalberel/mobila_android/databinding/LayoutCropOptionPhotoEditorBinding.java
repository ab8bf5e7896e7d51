/*
 * Declares the typed views of the crop-option layout plus the bindable vm variable, a
 * PhotoEditorViewModel that drives it. Every static inflate and bind overload routes to
 * ViewDataBinding with layout_crop_option_photo_editor. When no component is given,
 * DataBindingUtil's default component is used. Subclasses implement setVm so that assigning a view
 * model schedules a rebind. getVm only returns the stored reference, which stays null until setVm
 * is called.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalberel.mobila_android.R;
import com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel;

public abstract class LayoutCropOptionPhotoEditorBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glLine;

  @NonNull
  public final Guideline startLine;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv34;

  @NonNull
  public final TextView tv43;

  @NonNull
  public final TextView tvBox11;

  @NonNull
  public final LinearLayout tvBox34;

  @NonNull
  public final TextView tvBox43;

  /**
   * Written only through the subclass's setVm. Read by getVm and by the subclass's binding and
   * click code.
   */
  @Bindable
  protected PhotoEditorViewModel mVm;

  /**
   * Each view field is assigned once here and never replaced, so callers may cache the references.
   */
  protected LayoutCropOptionPhotoEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline glLine, Guideline startLine, TextView tv11, TextView tv34,
      TextView tv43, TextView tvBox11, LinearLayout tvBox34, TextView tvBox43) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glLine = glLine;
    this.startLine = startLine;
    this.tv11 = tv11;
    this.tv34 = tv34;
    this.tv43 = tv43;
    this.tvBox11 = tvBox11;
    this.tvBox34 = tvBox34;
    this.tvBox43 = tvBox43;
  }

  /**
   * Implementations must store vm in mVm and request a rebind. In the shown implementation, null
   * is accepted and leaves every crop option unselected.
   */
  public abstract void setVm(@Nullable PhotoEditorViewModel vm);

  @Nullable
  public PhotoEditorViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutCropOptionPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCropOptionPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding for this layout ID.
    return ViewDataBinding.<LayoutCropOptionPhotoEditorBinding>inflateInternal(inflater, R.layout.layout_crop_option_photo_editor, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCropOptionPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCropOptionPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<LayoutCropOptionPhotoEditorBinding>inflateInternal(inflater, R.layout.layout_crop_option_photo_editor, null, false, component);
  }

  public static LayoutCropOptionPhotoEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCropOptionPhotoEditorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view coming from this layout, because the binding class is looked up by
    // the layout ID passed here.
    return (LayoutCropOptionPhotoEditorBinding)bind(component, view, R.layout.layout_crop_option_photo_editor);
  }
}
