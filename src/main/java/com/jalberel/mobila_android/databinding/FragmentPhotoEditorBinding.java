/*
 * Defines the data-binding type for the fragment_photo_editor layout. It holds views and nested
 * bindings for included layouts (crop body, crop options, shape, pen and tab panels), plus a
 * bindable PhotoEditorViewModel. The class is abstract: setVm has no body here, so a concrete
 * subclass must supply it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout, and both bind overloads go through ViewDataBinding.bind. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), while the overloads that take a
 * component are marked deprecated.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalberel.mobila_android.R;
import com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public abstract class FragmentPhotoEditorBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBodyCropViewPhotoEditorBinding bodyCropView;

  @NonNull
  public final LayoutCropOptionPhotoEditorBinding ctlOptionCrop;

  @NonNull
  public final LayoutShapePhotoEditorBinding ctlShape;

  @NonNull
  public final Guideline glLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final LayoutPenPhotoEditorBinding llPen;

  @NonNull
  public final LayoutTabPhotoEditorBinding llTab;

  @NonNull
  public final PhotoEditorView pevPreview;

  @NonNull
  public final RelativeLayout rvHeader;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PhotoEditorViewModel mVm;

  protected FragmentPhotoEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBodyCropViewPhotoEditorBinding bodyCropView,
      LayoutCropOptionPhotoEditorBinding ctlOptionCrop, LayoutShapePhotoEditorBinding ctlShape,
      Guideline glLine, ImageView ivClose, ImageView ivDone, LayoutPenPhotoEditorBinding llPen,
      LayoutTabPhotoEditorBinding llTab, PhotoEditorView pevPreview, RelativeLayout rvHeader,
      TextView tvTitle) {
    // _localFieldCount passes on to ViewDataBinding the number of observable fields that the
    // binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyCropView = bodyCropView;
    this.ctlOptionCrop = ctlOptionCrop;
    this.ctlShape = ctlShape;
    this.glLine = glLine;
    this.ivClose = ivClose;
    this.ivDone = ivDone;
    this.llPen = llPen;
    this.llTab = llTab;
    this.pevPreview = pevPreview;
    this.rvHeader = rvHeader;
    this.tvTitle = tvTitle;
  }

  /**
   * A null view model is allowed, per the annotation.
   */
  public abstract void setVm(@Nullable PhotoEditorViewModel vm);

  @Nullable
  public PhotoEditorViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component set through DataBindingUtil, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is built from fragment_photo_editor with the caller's root and attach flag; root
    // may be null only when attachToRoot is false.
    return ViewDataBinding.<FragmentPhotoEditorBinding>inflateInternal(inflater, R.layout.fragment_photo_editor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the new root is never attached, and no parent layout params are applied.
    return ViewDataBinding.<FragmentPhotoEditorBinding>inflateInternal(inflater, R.layout.fragment_photo_editor, null, false, component);
  }

  public static FragmentPhotoEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view against fragment_photo_editor, and its result is cast to this
    // type.
    return (FragmentPhotoEditorBinding)bind(component, view, R.layout.fragment_photo_editor);
  }
}
