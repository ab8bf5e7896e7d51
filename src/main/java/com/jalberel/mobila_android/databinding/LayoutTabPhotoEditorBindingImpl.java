/*
 * Binds a three-tab strip in the photo editor to a PhotoEditorViewModel. The view model's tabIndex
 * LiveData decides which of three icons gets the line color and which indicator view is shown, and
 * clicks on the icons call tabOnClick with SHAPE, PEN or CROP. Setters and LiveData changes set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and pushes the derived values to the views. Click listeners are attached only on
 * the full-rebind bit set by invalidateAll.
 */
package com.jalberel.mobila_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.jalberel.mobila_android.R;
import com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel;
import com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex;

@SuppressWarnings("unchecked")
public class LayoutTabPhotoEditorBindingImpl extends LayoutTabPhotoEditorBinding implements com.jalberel.mobila_android.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no extra views looked up by id,
     * so mapBindings collects only the tagged views.
     */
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
    /**
     * Odd-numbered bound views are the tab icons (1 shape, 3 pen, 5 crop). Even-numbered ones are
     * the indicators beneath them (2 shape, 4 pen, 6 crop), and each is shown only for the
     * selected tab.
     */
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each listener carries a source id that comes back in _internalCallbackOnClick. mCallback5 is
     * id 1 on the shape icon, mCallback6 is id 2 on the pen icon, and mCallback7 is id 3 on the
     * crop icon.
     */
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;

    public LayoutTabPhotoEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root LinearLayout at index 0 plus the six icon and indicator views at
        // indexes 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutTabPhotoEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for observing vm.tabIndex, and bindings[0]
        // becomes llTab.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.llTab.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.jalberel.mobila_android.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.jalberel.mobila_android.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.jalberel.mobila_android.generated.callback.OnClickListener(this, 1);
        // This runs last, after the listeners exist, so the first executeBindings sees the
        // full-rebind bit 0x4 and both fills the views and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // It assigns rather than ORs. Pending bits are replaced by 0x4, which is inside
                // every mask executeBindings tests (0x7 and 0x4), so no pending update is skipped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value of mDirtyFlags
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.jalberel.mobila_android.BR.vm == variableId) {
            setVm((com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel Vm) {
        // Bit 0x2 marks a new view model. A null vm is accepted: executeBindings then finds no tab
        // selected, hides every indicator and dims every icon, and clicks do nothing.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.jalberel.mobila_android.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the one registered for vm.tabIndex in executeBindings, so only that
            // LiveData's changes arrive here.
            case 0 :
                return onChangeVmTabIndex((androidx.lifecycle.MutableLiveData<com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTabIndex(androidx.lifecycle.MutableLiveData<com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex> VmTabIndex, int fieldId) {
        // Only a BR._all change sets bit 0x1 and returns true to request a rebind. Any other field
        // id returns false and leaves the flags alone.
        if (fieldId == com.jalberel.mobila_android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock, so a setter that runs while
        // bindings execute sets bits that survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoEditorViewModel vm = mVm;
        MutableLiveData<TabIndex> vmTabIndex = null;
        TabIndex vmTabIndexGetValue = null;
        boolean isShape = false;
        boolean isCrop = false;
        boolean isPen = false;
        int shapeIndicatorVisibility = 0;
        int penIndicatorVisibility = 0;
        int cropIndicatorVisibility = 0;
        int shapeTint = 0;
        int penTint = 0;
        int cropTint = 0;

        // Mask 0x7 covers a tabIndex value change (0x1), a new vm (0x2) and a full rebind (0x4),
        // and any of them can change all three tab states.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (vm != null) {
                        // read vm.tabIndex
                        vmTabIndex = vm.getTabIndex();
                    }
                    // This is called whether or not vmTabIndex is null, so slot 0 follows the
                    // tabIndex LiveData of whichever vm is current.
                    updateLiveDataRegistration(0, vmTabIndex);

                    if (vmTabIndex != null) {
                        // read vm.tabIndex.getValue()
                        vmTabIndexGetValue = vmTabIndex.getValue();
                    }

                    // read vm.tabIndex.getValue() == TabIndex.SHAPE
                    isShape = vmTabIndexGetValue == TabIndex.SHAPE;
                    // read vm.tabIndex.getValue() == TabIndex.CROP
                    isCrop = vmTabIndexGetValue == TabIndex.CROP;
                    // read vm.tabIndex.getValue() == TabIndex.PEN
                    isPen = vmTabIndexGetValue == TabIndex.PEN;
            // These bits go only into the local dirtyFlags copy. The view updates below test just
            // 0x7 and 0x4, so these bits do not change which views are touched.
            if((dirtyFlags & 0x7L) != 0) {
                if(isShape) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isCrop) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isPen) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
            }

                // selected tab shows its indicator and the line color, the others are hidden and dimmed
                shapeIndicatorVisibility = ((isShape) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Example: a value of PEN makes only isPen true, so mboundView4 becomes VISIBLE
                // while 2 and 6 are GONE, and mboundView3 gets the line color while 1 and 5 get
                // tab_index. A null value or a null vm leaves all three false, so every indicator
                // is GONE and every icon uses tab_index.
                if (isShape) {
                    shapeTint = getColorFromResource(mboundView1, R.color.line);
                }
                else {
                    shapeTint = getColorFromResource(mboundView1, R.color.tab_index);
                }
                cropIndicatorVisibility = ((isCrop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if (isCrop) {
                    cropTint = getColorFromResource(mboundView5, R.color.line);
                }
                else {
                    cropTint = getColorFromResource(mboundView5, R.color.tab_index);
                }
                penIndicatorVisibility = ((isPen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if (isPen) {
                    penTint = getColorFromResource(mboundView3, R.color.line);
                }
                else {
                    penTint = getColorFromResource(mboundView3, R.color.tab_index);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(shapeIndicatorVisibility);
            this.mboundView4.setVisibility(penIndicatorVisibility);
            this.mboundView6.setVisibility(cropIndicatorVisibility);
            // Image tints are applied only when getBuildSdkInt() is 21 or higher. Below that the
            // indicator visibility still changes but the icon tints stay as they were.
            if (getBuildSdkInt() >= 21) {

                this.mboundView1.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(shapeTint));
                    this.mboundView3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(penTint));
                    this.mboundView5.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(cropTint));
            }
        }
        // Listeners are attached only on a full rebind. setVm does not need to reattach them
        // because each click reads mVm at the moment it happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView5.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to tabs in icon order: 1 is SHAPE, 2 is PEN and 3 is CROP. Each case
        // reads mVm once into a local so the null check and the call see the same object, and with
        // no vm the click is dropped.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm
                com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.tabOnClick(com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex.PEN);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.tabOnClick(com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex.CROP);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.tabOnClick(com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex.SHAPE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
