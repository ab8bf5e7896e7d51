/*
 * Declares the binding type for the photo editor's tab bar layout. It exposes the single
 * LinearLayout llTab and the bound PhotoEditorViewModel, with static inflate and bind methods that
 * go through the data binding library for layout_tab_photo_editor.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalberel.mobila_android.R;
import com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel;

public abstract class LayoutTabPhotoEditorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTab;
    @Bindable
    protected PhotoEditorViewModel mVm;

    /**
     * The local field count goes straight to the base class; a subclass passes the number of
     * observables it watches.
     */
    protected LayoutTabPhotoEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTab = llTab;
    }

    /**
     * Subclasses store the model in mVm; getVm returns it, and it is null until set.
     */
    public abstract void setVm(@Nullable PhotoEditorViewModel vm);

    @Nullable
    public PhotoEditorViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static LayoutTabPhotoEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Falls back to the default binding component; the overloads that take one explicitly are
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTabPhotoEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutTabPhotoEditorBinding>inflateInternal(inflater, R.layout.layout_tab_photo_editor, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTabPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTabPhotoEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, which leaves the caller to add the root
        // view.
        return ViewDataBinding.<LayoutTabPhotoEditorBinding>inflateInternal(inflater, R.layout.layout_tab_photo_editor, null, false, component);
    }
    public static LayoutTabPhotoEditorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTabPhotoEditorBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the library to bind an already inflated view as this layout and casts the result to
        // this type.
        return (LayoutTabPhotoEditorBinding)bind(component, view, R.layout.layout_tab_photo_editor);
    }
}
