/*
 * Declares the pen tool layout's typed views for data binding: a CustomSeekBar, undo and redo
 * icons with their labels, a color RecyclerView and a plain View. It also holds the bindable
 * PhotoEditorViewModel. Every inflate and bind overload resolves to ViewDataBinding using
 * layout_pen_photo_editor. When no component is given, DataBindingUtil's default component is
 * used. What the layout takes from the view model is decided by the subclass that implements
 * setVm. This class only keeps the reference that getVm returns.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalberel.mobila_android.R;
import com.jalberel.mobila_android.view.custom.CustomSeekBar;
import com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel;

public abstract class LayoutPenPhotoEditorBinding extends ViewDataBinding {
  @NonNull
  public final CustomSeekBar customSeekBar;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final TextView redoText;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final TextView undoText;

  @NonNull
  public final View vLine2;

  /**
   * Null until setVm runs, so getVm may return null.
   */
  @Bindable
  protected PhotoEditorViewModel mVm;

  /**
   * Stores the views in the order received, so the subclass must pass them in this parameter
   * order.
   */
  protected LayoutPenPhotoEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSeekBar customSeekBar, ImageView ivRedo, ImageView ivUndo, TextView redoText,
      RecyclerView rvColor, TextView undoText, View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customSeekBar = customSeekBar;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.redoText = redoText;
    this.rvColor = rvColor;
    this.undoText = undoText;
    this.vLine2 = vLine2;
  }

  /**
   * The implementing class must store vm in mVm and schedule the rebind.
   */
  public abstract void setVm(@Nullable PhotoEditorViewModel vm);

  @Nullable
  public PhotoEditorViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutPenPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPenPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root, attaching only when attachToRoot is true, and returns
    // the binding for this layout ID.
    return ViewDataBinding.<LayoutPenPhotoEditorBinding>inflateInternal(inflater, R.layout.layout_pen_photo_editor, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPenPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPenPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<LayoutPenPhotoEditorBinding>inflateInternal(inflater, R.layout.layout_pen_photo_editor, null, false, component);
  }

  public static LayoutPenPhotoEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPenPhotoEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's tree was inflated from layout_pen_photo_editor, because bind
    // chooses the binding class from that layout ID.
    return (LayoutPenPhotoEditorBinding)bind(component, view, R.layout.layout_pen_photo_editor);
  }
}
