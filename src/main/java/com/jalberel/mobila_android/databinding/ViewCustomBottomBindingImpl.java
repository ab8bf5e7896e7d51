/*
 * Drives a four-item bottom navigation bar from four nullable Boolean variables (isHome, isSns,
 * isMyCar, isMap): each one picks an active or inactive icon for its image view and a blue or
 * inactive text color for its label. The setters store a value, set that variable's bit in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * the bits and redoes only the groups whose bits are set. The 0x10 bit from invalidateAll belongs
 * to every group mask, so it refreshes all four items at once.
 */
package com.jalberel.mobila_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.jalberel.mobila_android.R;

public class ViewCustomBottomBindingImpl extends ViewCustomBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views that have ids and no bound values are listed here; they take slots 9 to 18,
        // after the root at slot 0 and the tagged icons and labels at slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_home_field, 9);
        sViewsWithIds.put(R.id.line_center, 10);
        sViewsWithIds.put(R.id.ic_sns_field, 11);
        sViewsWithIds.put(R.id.line_center_sns, 12);
        sViewsWithIds.put(R.id.ic_my_car_field, 13);
        sViewsWithIds.put(R.id.line_center_my_car, 14);
        sViewsWithIds.put(R.id.my_car_budge, 15);
        sViewsWithIds.put(R.id.ic_map_field, 16);
        sViewsWithIds.put(R.id.line_center_map, 17);
        sViewsWithIds.put(R.id.ic_sns_post_field, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These are the labels colored by executeBindings: mboundView2 follows isHome, mboundView4
     * isSns, mboundView6 isMyCar and mboundView8 isMap.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ViewCustomBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into 19 slots, indices 0 to 18, which is enough
        // for the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewCustomBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the widget type the layout places there, in the order of the parent
        // constructor's parameters; for example, slot 1 is icHome and slot 9 is its ic_home_field
        // container. A wrong type throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            );
        this.icHome.setTag(null);
        this.icMap.setTag(null);
        this.icMyCar.setTag(null);
        this.icSns.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Links this binding to the root view after the child tags have been cleared.
        setRootTag(root);
        // Forces a first full pass; if no setter has run, every variable is null, safeUnbox turns
        // it into false, and all four items show their inactive icon and color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x10 is in every group mask (0x11, 0x12, 0x14,
                // 0x18), so it covers any bits already pending.
                mDirtyFlags = 0x10L;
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

    /**
     * Routes a variable id to its setter and returns false for ids this layout does not declare.
     * The value is cast to Boolean, so a value of another type throws ClassCastException, while
     * null is accepted and later reads as false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.jalberel.mobila_android.BR.isSns == variableId) {
            setIsSns((java.lang.Boolean) variable);
        }
        else if (com.jalberel.mobila_android.BR.isMap == variableId) {
            setIsMap((java.lang.Boolean) variable);
        }
        else if (com.jalberel.mobila_android.BR.isMyCar == variableId) {
            setIsMyCar((java.lang.Boolean) variable);
        }
        else if (com.jalberel.mobila_android.BR.isHome == variableId) {
            setIsHome((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter runs the same steps: store the value, set its bit under the lock (isSns 0x1,
     * isMap 0x2, isMyCar 0x4, isHome 0x8), notify property listeners, then request a rebind, so
     * the bit is already set when the pass runs.
     */
    public void setIsSns(@Nullable java.lang.Boolean IsSns) {
        this.mIsSns = IsSns;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.jalberel.mobila_android.BR.isSns);
        super.requestRebind();
    }
    public void setIsMap(@Nullable java.lang.Boolean IsMap) {
        this.mIsMap = IsMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.jalberel.mobila_android.BR.isMap);
        super.requestRebind();
    }
    public void setIsMyCar(@Nullable java.lang.Boolean IsMyCar) {
        this.mIsMyCar = IsMyCar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.jalberel.mobila_android.BR.isMyCar);
        super.requestRebind();
    }
    /**
     * Example: setIsHome(true) on a clean binding leaves mDirtyFlags at 0x8; in the next pass only
     * the 0x18 blocks match, so icHome and mboundView2 turn active while the other items are left
     * alone.
     */
    public void setIsHome(@Nullable java.lang.Boolean IsHome) {
        this.mIsHome = IsHome;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.jalberel.mobila_android.BR.isHome);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setter called during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsSns = mIsSns;
        java.lang.Boolean IsMap = mIsMap;
        java.lang.Boolean IsMyCar = mIsMyCar;
        java.lang.Boolean IsHome = mIsHome;
        // These defaults reach views only under the same masks that compute them, so a skipped
        // group never pushes a default into its view.
        boolean isSnsGetIsSns = false;
        boolean isMapGetIsMap = false;
        android.graphics.drawable.Drawable isHomeIcHome = null;
        int isSnsMboundView4AndroidColorBlueMboundView4AndroidColorBottomNavInactive = 0;
        boolean isMapFalse = false;
        int isMyCarMboundView6AndroidColorBlueMboundView6AndroidColorBottomNavInactive = 0;
        android.graphics.drawable.Drawable isMapIcMap = null;
        android.graphics.drawable.Drawable isSnsIcSns = null;
        boolean isMyCarGetIsMyCar = false;
        boolean isHomeGetIsHome = false;
        android.graphics.drawable.Drawable isMyCarIcMyCar = null;
        int isMapMboundView8AndroidColorBottomNavInactiveMboundView8AndroidColorBlue = 0;
        int isHomeMboundView2AndroidColorBlueMboundView2AndroidColorBottomNavInactive = 0;

        // Mask 0x11 is the isSns bit plus the full-refresh bit; the drawable is resolved with the
        // image view's own context.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read isSns, null counts as false
                    isSnsGetIsSns = ViewDataBinding.safeUnbox(IsSns);
                if((dirtyFlags & 0x11L) != 0) {
                    if(isSnsGetIsSns) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read isSns ? ic_sns : ic_sns_inactive
                    isSnsIcSns = AppCompatResources.getDrawable(icSns.getContext(), (isSnsGetIsSns) ? R.drawable.ic_sns : R.drawable.ic_sns_inactive);
                // read isSns ? mobila_blue : bottom_nav_inactive
                isSnsMboundView4AndroidColorBlueMboundView4AndroidColorBottomNavInactive = ((isSnsGetIsSns) ? (getColorFromResource(mboundView4, R.color.mobila_blue)) : (getColorFromResource(mboundView4, R.color.bottom_nav_inactive)));
        }
        // The map group tests the negation and lists its colors the other way round, but the
        // outcome matches the other groups: true shows ic_map in blue, while false or null shows
        // ic_map_inactive in bottom_nav_inactive.
        if ((dirtyFlags & 0x12L) != 0) {

                    // read isMap, null counts as false
                    isMapGetIsMap = ViewDataBinding.safeUnbox(IsMap);
                    // read !isMap
                    isMapFalse = !isMapGetIsMap;
                if((dirtyFlags & 0x12L) != 0) {
                    if(isMapFalse) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read isMap ? ic_map : ic_map_inactive
                    isMapIcMap = AppCompatResources.getDrawable(icMap.getContext(), (isMapGetIsMap) ? R.drawable.ic_map : R.drawable.ic_map_inactive);
                // read !isMap ? bottom_nav_inactive : mobila_blue
                isMapMboundView8AndroidColorBottomNavInactiveMboundView8AndroidColorBlue = ((isMapFalse) ? (getColorFromResource(mboundView8, R.color.bottom_nav_inactive)) : (getColorFromResource(mboundView8, R.color.mobila_blue)));
        }
        // Mask 0x14 covers isMyCar; only the icon and label change, and the my_car_budge view in
        // slot 15 is never written here.
        if ((dirtyFlags & 0x14L) != 0) {

                    // read isMyCar, null counts as false
                    isMyCarGetIsMyCar = ViewDataBinding.safeUnbox(IsMyCar);
                if((dirtyFlags & 0x14L) != 0) {
                    if(isMyCarGetIsMyCar) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read isMyCar ? ic_my_car : ic_my_car_inactive
                    isMyCarIcMyCar = AppCompatResources.getDrawable(icMyCar.getContext(), (isMyCarGetIsMyCar) ? R.drawable.ic_my_car : R.drawable.ic_my_car_inactive);
                // read isMyCar ? mobila_blue : bottom_nav_inactive
                isMyCarMboundView6AndroidColorBlueMboundView6AndroidColorBottomNavInactive = ((isMyCarGetIsMyCar) ? (getColorFromResource(mboundView6, R.color.mobila_blue)) : (getColorFromResource(mboundView6, R.color.bottom_nav_inactive)));
        }
        // Mask 0x18 covers isHome; after invalidateAll, 0x10 & 0x18 = 0x10, so this block runs
        // even if setIsHome was never called.
        if ((dirtyFlags & 0x18L) != 0) {

                    // read isHome, null counts as false
                    isHomeGetIsHome = ViewDataBinding.safeUnbox(IsHome);
                if((dirtyFlags & 0x18L) != 0) {
                    if(isHomeGetIsHome) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read isHome ? ic_home : ic_home_inactive
                    isHomeIcHome = AppCompatResources.getDrawable(icHome.getContext(), (isHomeGetIsHome) ? R.drawable.ic_home : R.drawable.ic_home_inactive);
                // read isHome ? mobila_blue : bottom_nav_inactive
                isHomeMboundView2AndroidColorBlueMboundView2AndroidColorBottomNavInactive = ((isHomeGetIsHome) ? (getColorFromResource(mboundView2, R.color.mobila_blue)) : (getColorFromResource(mboundView2, R.color.bottom_nav_inactive)));
        }
        // Writing happens only after all values are ready; the blocks run in the order home, map,
        // my car, sns, and since each block touches different views the order has no effect.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icHome, isHomeIcHome);
            this.mboundView2.setTextColor(isHomeMboundView2AndroidColorBlueMboundView2AndroidColorBottomNavInactive);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icMap, isMapIcMap);
            this.mboundView8.setTextColor(isMapMboundView8AndroidColorBottomNavInactiveMboundView8AndroidColorBlue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icMyCar, isMyCarIcMyCar);
            this.mboundView6.setTextColor(isMyCarMboundView6AndroidColorBlueMboundView6AndroidColorBottomNavInactive);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icSns, isSnsIcSns);
            this.mboundView4.setTextColor(isSnsMboundView4AndroidColorBlueMboundView4AndroidColorBottomNavInactive);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
