/*
 * Declares the binding type for the photo editor's sticker layout. It holds final references to
 * the layout's views and to the bound PhotoEditorViewModel, and its static inflate and bind
 * methods create or attach the concrete binding for layout_shape_photo_editor.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalberel.mobila_android.R;
import com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel;

public abstract class LayoutShapePhotoEditorBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout ctlSticker;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final RecyclerView rvSticker;
    @NonNull
    public final TextView tvDesSticker;
    @NonNull
    public final View vLineSticker;
    @Bindable
    protected PhotoEditorViewModel mVm;

    /**
     * _localFieldCount goes straight to the base class; the subclass passes 1, for the observed
     * tabIndex LiveData.
     */
    protected LayoutShapePhotoEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout ctlSticker, ImageView ivDelete, RecyclerView rvSticker, TextView tvDesSticker,
        View vLineSticker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctlSticker = ctlSticker;
        this.ivDelete = ivDelete;
        this.rvSticker = rvSticker;
        this.tvDesSticker = tvDesSticker;
        this.vLineSticker = vLineSticker;
    }

    /**
     * Subclasses store the model in mVm and schedule a rebind; getVm returns that stored value,
     * which is null until it is set.
     */
    public abstract void setVm(@Nullable PhotoEditorViewModel vm);

    @Nullable
    public PhotoEditorViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static LayoutShapePhotoEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component; the overloads that take a component explicitly are
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutShapePhotoEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutShapePhotoEditorBinding>inflateInternal(inflater, R.layout.layout_shape_photo_editor, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutShapePhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutShapePhotoEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return ViewDataBinding.<LayoutShapePhotoEditorBinding>inflateInternal(inflater, R.layout.layout_shape_photo_editor, null, false, component);
    }
    public static LayoutShapePhotoEditorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutShapePhotoEditorBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id so the library binds the existing view as
        // layout_shape_photo_editor, then casts the result to this type.
        return (LayoutShapePhotoEditorBinding)bind(component, view, R.layout.layout_shape_photo_editor);
    }
}
