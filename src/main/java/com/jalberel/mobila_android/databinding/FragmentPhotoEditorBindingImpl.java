/*
 * Binds the photo editor fragment's views to a PhotoEditorViewModel and to five included
 * sub-layout bindings. The constructor resolves all twelve view slots once, and invalidateAll then
 * forces a first full pass. Changes arrive through setVm, through the observed optionCrop and
 * tabIndex LiveData, or from the included bindings, and each one sets a bit in mDirtyFlags under
 * the object lock. executeBindings takes and clears that mask, recomputes only the values the set
 * bits touch, writes them to the views, and then runs each included binding. A click on the close
 * icon goes through mCallback13 to _internalCallbackOnClick, which calls vm.onClickClose only when
 * a view model is set.
 */
package com.jalberel.mobila_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the click Listener lets the single OnClickListener object route taps back into
 * _internalCallbackOnClick along with its source id.
 */
public class FragmentPhotoEditorBindingImpl extends FragmentPhotoEditorBinding implements com.jalberel.mobila_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the size of the bindings array that mapBindings fills: 0 is the root,
        // 1 and 2 are tagged views, 3 to 7 are includes, and 8 to 11 are plain views that have
        // ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The five included layouts sit under the view in slot 0. The names, slot indexes and
        // layout ids are parallel arrays, so the shape layout lands in slot 4 and the tab layout
        // in slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"layout_body_crop_view_photo_editor", "layout_shape_photo_editor", "layout_pen_photo_editor", "layout_crop_option_photo_editor", "layout_tab_photo_editor"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {com.jalberel.mobila_android.R.layout.layout_body_crop_view_photo_editor, com.jalberel.mobila_android.R.layout.layout_shape_photo_editor, com.jalberel.mobila_android.R.layout.layout_pen_photo_editor, com.jalberel.mobila_android.R.layout.layout_crop_option_photo_editor, com.jalberel.mobila_android.R.layout.layout_tab_photo_editor});
        // Views that have an id but no expression are still captured, with each id mapped to its
        // slot, here 8 through 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalberel.mobila_android.R.id.rvHeader, 8);
        sViewsWithIds.put(com.jalberel.mobila_android.R.id.ivDone, 9);
        sViewsWithIds.put(com.jalberel.mobila_android.R.id.pevPreview, 10);
        sViewsWithIds.put(com.jalberel.mobila_android.R.id.glLine, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public FragmentPhotoEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observables this binding tracks, matching localFieldId 0 to 6 in
        // onFieldChange. The arguments follow the superclass order, not slot order: slot 6 (crop
        // options) is passed second and slot 4 (shape) third.
        super(bindingComponent, root, 7
            , (com.jalberel.mobila_android.databinding.LayoutBodyCropViewPhotoEditorBinding) bindings[3]
            , (com.jalberel.mobila_android.databinding.LayoutCropOptionPhotoEditorBinding) bindings[6]
            , (com.jalberel.mobila_android.databinding.LayoutShapePhotoEditorBinding) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (com.jalberel.mobila_android.databinding.LayoutPenPhotoEditorBinding) bindings[5]
            , (com.jalberel.mobila_android.databinding.LayoutTabPhotoEditorBinding) bindings[7]
            , (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Marking each include as contained makes any rebind it requests run through this binding,
        // so its work happens inside this executeBindings via executeBindingsOn.
        setContainedBinding(this.bodyCropView);
        setContainedBinding(this.ctlOptionCrop);
        setContainedBinding(this.ctlShape);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.ivClose.setTag(null);
        setContainedBinding(this.llPen);
        setContainedBinding(this.llTab);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // Storing this binding on the root lets it be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback13 = new com.jalberel.mobila_android.generated.callback.OnClickListener(this, 1);
        // This must run after every field is assigned, because it touches the includes and
        // schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 8 (0x100) falls inside every mask executeBindings tests (0x194, 0x190,
                // 0x180 and 0x100). This single bit therefore makes the next pass recompute and
                // write every view, including the close listener.
                mDirtyFlags = 0x100L;
        }
        // Each include is invalidated too, so its own views are fully rebound when
        // executeBindingsOn runs it.
        bodyCropView.invalidateAll();
        ctlShape.invalidateAll();
        llPen.invalidateAll();
        ctlOptionCrop.invalidateAll();
        llTab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding's mask has any bit set, checked under the lock, or if
        // any of the five includes has work. The first true result wins and the rest are not
        // asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bodyCropView.hasPendingBindings()) {
            return true;
        }
        if (ctlShape.hasPendingBindings()) {
            return true;
        }
        if (llPen.hasPendingBindings()) {
            return true;
        }
        if (ctlOptionCrop.hasPendingBindings()) {
            return true;
        }
        if (llTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted. Any other id leaves the binding untouched and returns false, so
        // the caller knows the layout has no such variable.
        boolean variableSet = true;
        if (com.jalberel.mobila_android.BR.vm == variableId) {
            setVm((com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 7 (0x80), which lies in the 0x194, 0x190 and 0x180 masks. The next pass therefore
     * re-reads the LiveData, re-registers observers, recomputes title and visibilities, and hands
     * the new view model to the four includes that take one.
     */
    @Override
    public void setVm(@Nullable com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding's own vm property hear of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(com.jalberel.mobila_android.BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to every include so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bodyCropView.setLifecycleOwner(lifecycleOwner);
        ctlShape.setLifecycleOwner(lifecycleOwner);
        llPen.setLifecycleOwner(lifecycleOwner);
        ctlOptionCrop.setLifecycleOwner(lifecycleOwner);
        llTab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBodyCropView((com.jalberel.mobila_android.databinding.LayoutBodyCropViewPhotoEditorBinding) object, fieldId);
            case 1 :
                return onChangeCtlShape((com.jalberel.mobila_android.databinding.LayoutShapePhotoEditorBinding) object, fieldId);
            case 2 :
                return onChangeVmOptionCrop((androidx.lifecycle.MutableLiveData<com.jalberel.mobila_android.view.fragment.photo_editor.OptionCrop>) object, fieldId);
            case 3 :
                return onChangeCtlOptionCrop((com.jalberel.mobila_android.databinding.LayoutCropOptionPhotoEditorBinding) object, fieldId);
            case 4 :
                return onChangeVmTabIndex((androidx.lifecycle.MutableLiveData<com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex>) object, fieldId);
            case 5 :
                return onChangeLlPen((com.jalberel.mobila_android.databinding.LayoutPenPhotoEditorBinding) object, fieldId);
            case 6 :
                return onChangeLlTab((com.jalberel.mobila_android.databinding.LayoutTabPhotoEditorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBodyCropView(com.jalberel.mobila_android.databinding.LayoutBodyCropViewPhotoEditorBinding BodyCropView, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0. A change to a single property of the
        // include returns false and schedules nothing from here.
        if (fieldId == com.jalberel.mobila_android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCtlShape(com.jalberel.mobila_android.databinding.LayoutShapePhotoEditorBinding CtlShape, int fieldId) {
        if (fieldId == com.jalberel.mobila_android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 (0x4) is in 0x194 but not in 0x190, so a new crop option recomputes only the body
     * crop visibility.
     */
    private boolean onChangeVmOptionCrop(androidx.lifecycle.MutableLiveData<com.jalberel.mobila_android.view.fragment.photo_editor.OptionCrop> VmOptionCrop, int fieldId) {
        if (fieldId == com.jalberel.mobila_android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCtlOptionCrop(com.jalberel.mobila_android.databinding.LayoutCropOptionPhotoEditorBinding CtlOptionCrop, int fieldId) {
        if (fieldId == com.jalberel.mobila_android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 4 (0x10) is in both 0x194 and 0x190. A tab change therefore refreshes the body crop
     * visibility, the title and both option panels, but not the vm passed to the includes.
     */
    private boolean onChangeVmTabIndex(androidx.lifecycle.MutableLiveData<com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex> VmTabIndex, int fieldId) {
        if (fieldId == com.jalberel.mobila_android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlPen(com.jalberel.mobila_android.databinding.LayoutPenPhotoEditorBinding LlPen, int fieldId) {
        if (fieldId == com.jalberel.mobila_android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlTab(com.jalberel.mobila_android.databinding.LayoutTabPhotoEditorBinding LlTab, int fieldId) {
        if (fieldId == com.jalberel.mobila_android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock. Any change that lands during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mVm once keeps one view model for the whole pass, even if setVm runs meanwhile.
        com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel vm = mVm;
        int vmTitle = 0;
        int vmVisibleBodyCrop = 0;
        com.jalberel.mobila_android.view.fragment.photo_editor.OptionCrop vmOptionCropGetValue = null;
        androidx.lifecycle.MutableLiveData<com.jalberel.mobila_android.view.fragment.photo_editor.OptionCrop> vmOptionCrop = null;
        com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex vmTabIndexGetValue = null;
        int vmTabIndexCROPViewVISIBLEViewINVISIBLE = 0;
        int vmTabIndexSHAPEViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex> vmTabIndex = null;
        boolean vmTabIndexSHAPE = false;
        boolean vmTabIndexCROP = false;

        // 0x194 covers vm, vm.tabIndex, vm.optionCrop and the full-invalidate bit.
        if ((dirtyFlags & 0x194L) != 0) {



                if (vm != null) {
                    // read vm.optionCrop
                    vmOptionCrop = vm.getOptionCrop();
                    // read vm.tabIndex
                    vmTabIndex = vm.getTabIndex();
                }
                // Registration follows the current LiveData objects. A new view model moves the
                // observers in slots 2 and 4 to its own LiveData; with a null vm, null is passed
                // and no LiveData stays observed there.
                updateLiveDataRegistration(2, vmOptionCrop);
                updateLiveDataRegistration(4, vmTabIndex);


                // With no LiveData, or no value yet, the value stays null, so both TabIndex
                // comparisons below come out false.
                if (vmOptionCrop != null) {
                    // read vm.optionCrop.getValue()
                    vmOptionCropGetValue = vmOptionCrop.getValue();
                }
                if (vmTabIndex != null) {
                    // read vm.tabIndex.getValue()
                    vmTabIndexGetValue = vmTabIndex.getValue();
                }


                        // read (vm.tabIndex.getValue()) == (com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex.SHAPE)
                        vmTabIndexSHAPE = (vmTabIndexGetValue) == (com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex.SHAPE);
                        // read (vm.tabIndex.getValue()) == (com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex.CROP)
                        vmTabIndexCROP = (vmTabIndexGetValue) == (com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex.CROP);
                // Local bits 12/11 and 10/9 record which side of the SHAPE and CROP tests was
                // taken, following the flag mapping at the end of the class.
                if((dirtyFlags & 0x190L) != 0) {
                    if(vmTabIndexSHAPE) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x190L) != 0) {
                    if(vmTabIndexCROP) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // Worked cases: tab CROP gives crop options VISIBLE and shape GONE; tab SHAPE
                // gives shape VISIBLE and crop options INVISIBLE. A null tab hides both, with the
                // crop panel INVISIBLE so it keeps its space and the shape panel GONE so it does
                // not.
                if ((dirtyFlags & 0x190L) != 0) {
                    if (vm != null) {
                        // read vm.getTitle(vm.tabIndex.getValue())
                        vmTitle = vm.getTitle(vmTabIndexGetValue);
                    }
                    // read (vm.tabIndex.getValue()) == (com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex.SHAPE) ? View.VISIBLE : View.GONE
                    vmTabIndexSHAPEViewVISIBLEViewGONE = ((vmTabIndexSHAPE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (vm.tabIndex.getValue()) == (com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex.CROP) ? View.VISIBLE : View.INVISIBLE
                    vmTabIndexCROPViewVISIBLEViewINVISIBLE = ((vmTabIndexCROP) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // This runs for any bit in 0x194, so it is the one value refreshed when only
                // optionCrop changed. With a null vm it stays 0, which is View.VISIBLE.
                if (vm != null) {
                    // read vm.isVisibleBodyCrop(vm.tabIndex.getValue(),vm.optionCrop.getValue())
                    vmVisibleBodyCrop = vm.isVisibleBodyCrop(vmTabIndexGetValue, vmOptionCropGetValue);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x194L) != 0) {

            // Example: an optionCrop change sets only 0x4, which passes this test but none of the
            // later ones, so only the body crop root's visibility is written.
            this.bodyCropView.getRoot().setVisibility(vmVisibleBodyCrop);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.ctlOptionCrop.getRoot().setVisibility(vmTabIndexCROPViewVISIBLEViewINVISIBLE);
            this.ctlShape.getRoot().setVisibility(vmTabIndexSHAPEViewVISIBLEViewGONE);
            this.tvTitle.setText(vmTitle);
        }
        // The view model goes to four includes (the body crop include gets none), and only when vm
        // itself changed or on a full invalidate. Tab and crop-option changes never reach here.
        if ((dirtyFlags & 0x180L) != 0) {

            this.ctlOptionCrop.setVm(vm);
            this.ctlShape.setVm(vm);
            this.llPen.setVm(vm);
            this.llTab.setVm(vm);
        }
        // The close listener is attached once per full invalidation. It reads mVm at click time,
        // so it does not need resetting when vm changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.ivClose.setOnClickListener(mCallback13);
        }
        // Includes run after the parent has written its views and passed them vm, so their pass
        // sees the view model set just above.
        executeBindingsOn(bodyCropView);
        executeBindingsOn(ctlShape);
        executeBindingsOn(llPen);
        executeBindingsOn(ctlOptionCrop);
        executeBindingsOn(llTab);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // vm is the copy taken above, so a setVm(null) on another thread cannot make the check and
        // the call see different objects.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onClickClose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bodyCropView
        flag 1 (0x2L): ctlShape
        flag 2 (0x4L): vm.optionCrop
        flag 3 (0x8L): ctlOptionCrop
        flag 4 (0x10L): vm.tabIndex
        flag 5 (0x20L): llPen
        flag 6 (0x40L): llTab
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.tabIndex.getValue() != TabIndex.CROP
        flag 10 (0x400L): vm.tabIndex.getValue() == TabIndex.CROP
        flag 11 (0x800L): vm.tabIndex.getValue() != TabIndex.SHAPE
        flag 12 (0x1000L): vm.tabIndex.getValue() == TabIndex.SHAPE
    flag mapping end*/
}
