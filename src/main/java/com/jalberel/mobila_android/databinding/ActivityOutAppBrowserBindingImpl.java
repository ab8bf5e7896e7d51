/*
 * Concrete binding for activity_out_app_browser. Its constructor lets mapBindings collect the
 * views by id into an array, casts each slot into the superclass fields, tags the root with this
 * binding and marks it dirty. The only state is the dirty flag: invalidateAll sets it and requests
 * a rebind, executeBindings clears it, hasPendingBindings tests it.
 */
package com.jalberel.mobila_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalberel.mobila_android.R;

/**
 * Binding for activity_out_app_browser with no variables. Every view is id-only, so a binding pass
 * only clears the pending state.
 */
public class ActivityOutAppBrowserBindingImpl extends ActivityOutAppBrowserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 go to the ids below; slot 0 holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.refresh_view, 2);
        sViewsWithIds.put(R.id.out_app_browser_webview, 3);
        sViewsWithIds.put(R.id.out_app_browser_footer, 4);
    }

    public ActivityOutAppBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOutAppBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the superclass parameters: header is slot 1, the container (root) slot
        // 0, the footer slot 4, the web view slot 3, refresh_view slot 2.
        super(bindingComponent, root, 0
            , (com.jalberel.mobila_android.view.custom.CustomCommonHeaderView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jalberel.mobila_android.view.custom.CustomBrowserBottomView) bindings[4]
            , (com.jalberel.mobila_android.view.custom.CustomWebView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Removes the root's layout tag now that the views are mapped.
        this.outAppBrowserContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id as set but keeps nothing, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
