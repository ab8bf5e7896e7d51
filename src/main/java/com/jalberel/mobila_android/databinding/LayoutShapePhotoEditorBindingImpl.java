/*
 * Binds the sticker panel of the photo editor to a PhotoEditorViewModel. The whole ctlSticker
 * layout is shown only while tabIndex holds TabIndex.SHAPE, and the sticker list gets the model's
 * sticker adapter. Taps on either the delete icon or the description text remove the current
 * sticker through the model. Setters and the LiveData observer OR bits 0x1, 0x2 or 0x4 into
 * mDirtyFlags, and executeBindings applies only the blocks those bits select.
 */
package com.jalberel.mobila_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalberel.mobila_android.R;
import com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex;

public class LayoutShapePhotoEditorBindingImpl extends LayoutShapePhotoEditorBinding implements com.jalberel.mobila_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only vLineSticker is located by id, at slot 4 of the five; ctlSticker comes from slot 0.
        sViewsWithIds.put(R.id.vLineSticker, 4);
    }
    // listeners
    @Nullable
    private final com.jalberel.mobila_android.generated.callback.OnClickListener mCallback9;
    @Nullable
    private final com.jalberel.mobila_android.generated.callback.OnClickListener mCallback8;

    public LayoutShapePhotoEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutShapePhotoEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field: vm.tabIndex, with id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.ctlSticker.setTag(null);
        this.ivDelete.setTag(null);
        this.rvSticker.setTag(null);
        this.tvDesSticker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.jalberel.mobila_android.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.jalberel.mobila_android.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x4, which lies in every mask, so the first pass sets the listeners,
        // the adapter and the visibility. With no vm yet, the panel is GONE and the adapter is
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 re-reads tabIndex and the sticker adapter but leaves the click listeners
            // alone. Those listeners hold this binding, not the model, and read mVm only when
            // tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.jalberel.mobila_android.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTabIndex((androidx.lifecycle.MutableLiveData<com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTabIndex(androidx.lifecycle.MutableLiveData<com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex> VmTabIndex, int fieldId) {
        // Only the whole-value notification BR._all marks the tabIndex bit; returning true asks
        // the base class for a rebind.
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
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes made during the pass
            // queue a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalberel.mobila_android.adapter.AdapterSticker vmAdapterSticker = null;
        com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex> vmTabIndex = null;
        boolean vmTabIndexSHAPE = false;
        int vmTabIndexSHAPEViewVISIBLEViewGONE = 0;
        com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex vmTabIndexValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.tabIndex
                    vmTabIndex = vm.getTabIndex();
                }
                // Points field 0 at the current vm's tabIndex, so replacing vm moves the
                // observation to the new model.
                updateLiveDataRegistration(0, vmTabIndex);


                if (vmTabIndex != null) {
                    // read vm.tabIndex.getValue()
                    vmTabIndexValue = vmTabIndex.getValue();
                }


                // read vm.tabIndex.getValue() == TabIndex.SHAPE
                // A null vm or unset value gives false, so the sticker panel is GONE whenever no
                // tab is set.
                vmTabIndexSHAPE = (vmTabIndexValue) == (TabIndex.SHAPE);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmTabIndexSHAPE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read vm.tabIndex.getValue() == TabIndex.SHAPE ? View.VISIBLE : View.GONE
                vmTabIndexSHAPEViewVISIBLEViewGONE = ((vmTabIndexSHAPE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a tabIndex change alone gives flags 0x1, which misses mask 0x6, so the adapter
        // is kept and only visibility is recomputed.
        if ((dirtyFlags & 0x6L) != 0) {



                if (vm != null) {
                    // read vm.adapterSticker
                    vmAdapterSticker = vm.getAdapterSticker();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.ctlSticker.setVisibility(vmTabIndexSHAPEViewVISIBLEViewGONE);
        }
        // The listeners are set only under 0x4, that is, at construction or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.ivDelete.setOnClickListener(mCallback8);
            this.tvDesSticker.setOnClickListener(mCallback9);
        }
        // With a null vm, the list gets a null adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.rvSticker.setAdapter(vmAdapterSticker);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources call removeCurrentViewSticker, each after its own null check of mVm, so
        // taps before setVm do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel vm = mVm;
                // vm == null
                boolean vmJavaLangObjectNull = (vm) == (null);
                if (!vmJavaLangObjectNull) {
                    // vm.removeCurrentViewSticker()
                    vm.removeCurrentViewSticker();
                }
                break;
            }
            case 1: {
                com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel vm = mVm;
                // vm == null
                boolean vmJavaLangObjectNull = (vm) == (null);
                if (!vmJavaLangObjectNull) {
                    // vm.removeCurrentViewSticker()
                    vm.removeCurrentViewSticker();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.tabIndex
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.tabIndex.getValue() == TabIndex.SHAPE ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vm.tabIndex.getValue() == TabIndex.SHAPE ? View.VISIBLE : View.GONE
    flag mapping end*/
}
