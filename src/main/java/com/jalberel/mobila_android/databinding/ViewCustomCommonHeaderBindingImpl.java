/*
 * Concrete binding for view_custom_common_header, which holds several header variants: base and
 * search, browser, app browser, SNS post and dialog. The constructor lets mapBindings collect
 * thirty views by id plus the root into an array, casts each slot into the superclass
 * constructor's parameters, keeps the root LinearLayout, tags the root with this binding and marks
 * it dirty. Nothing is bound from data: the dirty flag is the only state, set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings, and variables and field changes are
 * ignored.
 */
package com.jalberel.mobila_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalberel.mobila_android.R;

/**
 * Binding for view_custom_common_header with no variables. Every header view is id-only, so a
 * binding pass only clears the pending state.
 */
public class ViewCustomCommonHeaderBindingImpl extends ViewCustomCommonHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 30, one each; slot 0 is left for the root view, so adding an id
        // means a new slot and a larger count below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_header, 1);
        sViewsWithIds.put(R.id.search_header, 2);
        sViewsWithIds.put(R.id.search_field, 3);
        sViewsWithIds.put(R.id.ic_search, 4);
        sViewsWithIds.put(R.id.ic_notice_field, 5);
        sViewsWithIds.put(R.id.ic_notice, 6);
        sViewsWithIds.put(R.id.notice_budge, 7);
        sViewsWithIds.put(R.id.ic_menu, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.main_sub_title, 10);
        sViewsWithIds.put(R.id.main_sub_title_en_text, 11);
        sViewsWithIds.put(R.id.main_sub_title_jp_text, 12);
        sViewsWithIds.put(R.id.browser_header, 13);
        sViewsWithIds.put(R.id.x_btn, 14);
        sViewsWithIds.put(R.id.ic_lock, 15);
        sViewsWithIds.put(R.id.browser_header_title, 16);
        sViewsWithIds.put(R.id.browser_header_url, 17);
        sViewsWithIds.put(R.id.share_btn, 18);
        sViewsWithIds.put(R.id.reload_btn, 19);
        sViewsWithIds.put(R.id.app_browser_header, 20);
        sViewsWithIds.put(R.id.app_x_btn, 21);
        sViewsWithIds.put(R.id.app_browser_header_title, 22);
        sViewsWithIds.put(R.id.app_browser_header_title_text, 23);
        sViewsWithIds.put(R.id.app_reload_btn, 24);
        sViewsWithIds.put(R.id.sns_post_header, 25);
        sViewsWithIds.put(R.id.sns_post_x_btn, 26);
        sViewsWithIds.put(R.id.sns_post_header_title, 27);
        sViewsWithIds.put(R.id.dialog_header, 28);
        sViewsWithIds.put(R.id.dialog_title, 29);
        sViewsWithIds.put(R.id.dialog_x_btn, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewCustomCommonHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-one slots: the root plus the thirty ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ViewCustomCommonHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in the order of the superclass constructor's parameters, not slot order:
        // the first argument is slot 20 (app_browser_header) and the last is slot 14 (x_btn); a
        // mismatched slot fails with a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            );
        // Slot 0 is the root; it must be a LinearLayout for this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is only one thing to bind: nothing.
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
        // Reports any variable as set but stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; after it, hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
