/*
 * Shows a sticker image. setIcon stores a drawable resource id and sets bit 0x1, and invalidateAll
 * sets bit 0x2. When either bit is set, executeBindings loads the drawable through
 * ContextCompat.getDrawable with the root view's context and sets it on ivSticker.
 */
package com.jalberel.mobila_android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class RvItStickerBindingImpl extends RvItStickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RvItStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 is the root ImageView alone, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RvItStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local field slots because icon is a plain value, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.ivSticker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask, so a full rebind reloads the drawable.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the icon id is recognized. Any other id returns false.
        if (com.jalberel.mobila_android.BR.icon == variableId) {
            setIcon((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable java.lang.Integer Icon) {
        // Bit 0x1 marks the new icon. notifyPropertyChanged tells listeners on this binding, and
        // requestRebind schedules executeBindings.
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.jalberel.mobila_android.BR.icon);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer icon = mIcon;
        int iconUnboxed = 0;
        Drawable iconDrawable = null;

        // Mask 0x3 means the icon changed or a full rebind. Each time, the drawable is looked up
        // again from the current id rather than reused.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null icon leaves iconUnboxed at 0, and that 0 is what getDrawable receives.
                if (icon != null) {
                    // read icon
                    iconUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(icon);
                }


                // read ContextCompat.getDrawable(getRoot().getContext(), icon)
                iconDrawable = ContextCompat.getDrawable(getRoot().getContext(), iconUnboxed);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The image is set only in the same pass that loaded the drawable, so the view always
            // matches the most recent icon.
            ImageViewBindingAdapter.setImageDrawable(this.ivSticker, iconDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
