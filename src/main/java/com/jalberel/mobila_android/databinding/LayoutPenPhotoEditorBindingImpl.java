/*
 * Binds the pen panel of the photo editor to a PhotoEditorViewModel. The whole panel is shown only
 * while the model's tabIndex LiveData holds TabIndex.PEN. The color list gets the model's color
 * adapter, the seek bar gets the model as its listener, and taps on the undo and redo icons and
 * texts go to the model. Setters and the observed LiveData only OR bits into mDirtyFlags and ask
 * for a rebind; executeBindings later takes and clears those bits and updates only the views that
 * depend on them. Fixed seek bar settings and click listeners are applied only on a full
 * invalidation.
 */
package com.jalberel.mobila_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalberel.mobila_android.R;
import com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex;

public class LayoutPenPhotoEditorBindingImpl extends LayoutPenPhotoEditorBinding implements com.jalberel.mobila_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only vLine2 is located by its id, at slot 7; slots 0 to 6 are filled by mapBindings
        // without an entry here.
        sViewsWithIds.put(R.id.vLine2, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.jalberel.mobila_android.generated.callback.OnClickListener mCallback4;
    @Nullable
    private final com.jalberel.mobila_android.generated.callback.OnClickListener mCallback2;
    @Nullable
    private final com.jalberel.mobila_android.generated.callback.OnClickListener mCallback3;
    @Nullable
    private final com.jalberel.mobila_android.generated.callback.OnClickListener mCallback1;

    public LayoutPenPhotoEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, one for each view the private constructor reads from the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutPenPhotoEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only vm.tabIndex, which executeBindings
        // registers as field 0.
        super(bindingComponent, root, 1
            , (com.jalberel.mobila_android.view.custom.CustomSeekBar) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.customSeekBar.setTag(null);
        this.ivRedo.setTag(null);
        this.ivUndo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.redoText.setTag(null);
        this.rvColor.setTag(null);
        this.undoText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.jalberel.mobila_android.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.jalberel.mobila_android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jalberel.mobila_android.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.jalberel.mobila_android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with 0x4. That bit lies inside the 0x7 and 0x6
        // masks too, so the first pass applies the fixed settings and listeners and also the
        // model-dependent views, reading a null vm if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: earlier pending bits can be dropped because
                // 0x4 alone already selects every block of executeBindings.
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
            // Any id other than BR.vm is refused with false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read tabIndex, the color adapter and the seek bar
            // listener, but it does not reapply the fixed seek bar settings kept under 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.jalberel.mobila_android.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the tabIndex LiveData; no other field is observed, so any other id
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTabIndex((androidx.lifecycle.MutableLiveData<com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTabIndex(androidx.lifecycle.MutableLiveData<com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex> VmTabIndex, int fieldId) {
        // A LiveData change is reported as BR._all. Marking bit 0x1 recomputes only the panel
        // visibility, not the adapter or the listener. Returning true lets the base class schedule
        // the rebind.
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel vm = mVm;
        com.jalberel.mobila_android.adapter.AdapterColor vmAdapterColor = null;
        androidx.lifecycle.MutableLiveData<com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex> vmTabIndex = null;
        boolean vmTabIndexPEN = false;
        int vmTabIndexPENViewVISIBLEViewGONE = 0;
        com.jalberel.mobila_android.view.fragment.photo_editor.TabIndex vmTabIndexValue = null;

        // Under mask 0x7, a tabIndex change, a new vm or a full invalidation each recompute
        // visibility. Example: setVm with tabIndex holding PEN gives flags 0x2, so this block
        // yields VISIBLE, the 0x6 block sets the adapter and the listener, and the 0x4 settings
        // are skipped. A later switch to TabIndex.SHAPE gives 0x1, so only visibility changes, to
        // GONE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.tabIndex
                    vmTabIndex = vm.getTabIndex();
                }
                // Points field 0 at the current vm's tabIndex on each such pass, so replacing vm
                // moves the observation to the new model's LiveData.
                updateLiveDataRegistration(0, vmTabIndex);


                if (vmTabIndex != null) {
                    // read vm.tabIndex.getValue()
                    vmTabIndexValue = vmTabIndex.getValue();
                }


                // read vm.tabIndex.getValue() == TabIndex.PEN
                // Enum identity check. A null vm or an unset value gives false, which makes the
                // panel GONE.
                vmTabIndexPEN = (vmTabIndexValue) == (TabIndex.PEN);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmTabIndexPEN) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read vm.tabIndex.getValue() == TabIndex.PEN ? View.VISIBLE : View.GONE
                vmTabIndexPENViewVISIBLEViewGONE = ((vmTabIndexPEN) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Under mask 0x6, only a new vm or a full invalidation re-reads the adapter; a tabIndex
        // change alone leaves the list as it is.
        if ((dirtyFlags & 0x6L) != 0) {



                if (vm != null) {
                    // read vm.adapterColor
                    vmAdapterColor = vm.getAdapterColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.customSeekBar.backgroundColor(getColorFromResource(this.customSeekBar, R.color.seekbar));
            // The seek bar runs from 1 to 20 and shows the text "10" by default; like the colors
            // and sizes around it, these values are set only under bit 0x4.
            this.customSeekBar.maxValue(20);
            this.customSeekBar.minValue(1);
            this.customSeekBar.textColor(getColorFromResource(this.customSeekBar, R.color.mobila_blue));
            this.customSeekBar.textDefault("10");
            this.customSeekBar.textSize(33f);
            this.customSeekBar.thumbnailColor(getColorFromResource(this.customSeekBar, R.color.white));
            this.customSeekBar.thumbnailSize(30f);
            // Undo and redo each have two tap targets, an icon and a text, on separate wrappers
            // that reach the same model method.
            this.ivRedo.setOnClickListener(mCallback2);
            this.ivUndo.setOnClickListener(mCallback1);
            this.redoText.setOnClickListener(mCallback4);
            this.undoText.setOnClickListener(mCallback3);
        }
        // The model itself serves as the seek bar listener; with a null vm, null goes to both the
        // listener and the adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.customSeekBar.setListener(vm);
            this.rvColor.setAdapter(vmAdapterColor);
        }
        // Visibility is applied on every pass that recomputed it, so the panel follows the
        // selected tab even when nothing else changed.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView0.setVisibility(vmTabIndexPENViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm once into a local and does nothing if it is null, so a tap before
        // setVm is ignored. Sources 2 and 4 call redo; sources 1 and 3 call undo.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel vm = mVm;
                // vm == null
                boolean vmJavaLangObjectNull = (vm) == (null);
                if (!vmJavaLangObjectNull) {
                    // vm.redo()
                    vm.redo();
                }
                break;
            }
            case 2: {
                com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel vm = mVm;
                // vm == null
                boolean vmJavaLangObjectNull = (vm) == (null);
                if (!vmJavaLangObjectNull) {
                    // vm.redo()
                    vm.redo();
                }
                break;
            }
            case 3: {
                com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel vm = mVm;
                // vm == null
                boolean vmJavaLangObjectNull = (vm) == (null);
                if (!vmJavaLangObjectNull) {
                    // vm.undo()
                    vm.undo();
                }
                break;
            }
            case 1: {
                com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel vm = mVm;
                // vm == null
                boolean vmJavaLangObjectNull = (vm) == (null);
                if (!vmJavaLangObjectNull) {
                    // vm.undo()
                    vm.undo();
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
        flag 3 (0x8L): vm.tabIndex.getValue() == TabIndex.PEN ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vm.tabIndex.getValue() == TabIndex.PEN ? View.VISIBLE : View.GONE
    flag mapping end*/
}
