/*
 * Shows one colored entry of a list row using two image views. isVisible chooses which image is
 * shown: true shows mboundView2 and hides mboundView1, and false or null does the reverse. color
 * is a color resource id, resolved against the root view's context and used as the tint of both
 * images. Setters set bit 0x1 (isVisible) or 0x2 (color), invalidateAll sets 0x4, and
 * executeBindings updates only the views whose bits are set.
 */
package com.jalberel.mobila_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class RvItColorBindingImpl extends RvItColorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public RvItColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root rlGroup at index 0 and the two images at indexes 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvItColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local field slots because neither value is observable, so onFieldChange
        // never has a change to handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks used by executeBindings (0x5 and 0x6), so a full
                // rebind refreshes both visibility and tint.
                mDirtyFlags = 0x4L;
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
        // Only isVisible and color are recognized. Any other id returns false without changing
        // state.
        if (com.jalberel.mobila_android.BR.isVisible == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (com.jalberel.mobila_android.BR.color == variableId) {
            setColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        // The field is written before the flag is set under the lock. The following
        // executeBindings reads the field again, so it sees the latest value.
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.jalberel.mobila_android.BR.isVisible);
        super.requestRebind();
    }
    @Override
    public void setColor(@Nullable java.lang.Integer Color) {
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.jalberel.mobila_android.BR.color);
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
        java.lang.Boolean isVisible = mIsVisible;
        boolean isVisibleUnboxed = false;
        int isVisibleViewGONEViewVISIBLE = 0;
        int tintColor = 0;
        java.lang.Integer color = mColor;
        int colorUnboxed = 0;
        int isVisibleViewVISIBLEViewGONE = 0;

        // Mask 0x5 means isVisible changed or a full rebind. Example: isVisible true gives
        // mboundView1 GONE and mboundView2 VISIBLE, while null unboxes to false and gives
        // mboundView1 VISIBLE and mboundView2 GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read isVisible.booleanValue(), null counts as false
                isVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isVisible);

            // These extra bits stay in the local copy only. The later checks test 0x5 and 0x6, so
            // they do not affect which views are updated.
            if((dirtyFlags & 0x5L) != 0) {
                if(isVisibleUnboxed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read isVisible.booleanValue() ? View.VISIBLE : View.GONE
                isVisibleViewVISIBLEViewGONE = ((isVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isVisible.booleanValue() ? View.GONE : View.VISIBLE
                isVisibleViewGONEViewVISIBLE = ((isVisibleUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x6 means color changed or a full rebind. A null color leaves colorUnboxed at 0 before
        // getColor is called.
        if ((dirtyFlags & 0x6L) != 0) {


                if (color != null) {
                    // read color
                    colorUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(color);
                }
                // read ContextCompat.getColor(getRoot().getContext(), color)
                tintColor = ContextCompat.getColor(getRoot().getContext(), colorUnboxed);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Tints are applied only when getBuildSdkInt() is 21 or higher. On older builds a
            // color change updates nothing.
            if (getBuildSdkInt() >= 21) {

                this.mboundView1.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tintColor));
                this.mboundView2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tintColor));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(isVisibleViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(isVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
