/*
 * Keeps the three crop-ratio options (1:1, 3:4, 4:3) in step with PhotoEditorViewModel.
 * executeBindings reads vm.optionCrop, observes that LiveData and asks the view model which option
 * is selected. It paints the chosen option's box and label white with the selected border, and the
 * others in the line color with the normal border. Taps on the three boxes go through
 * OnClickListener callbacks into _internalCallbackOnClick, which calls vm.optionCropChange.
 * mDirtyFlags, guarded by synchronized(this), records what changed: 0x1 means the LiveData fired,
 * 0x2 means vm was set, and 0x4 means a full invalidation.
 */
package com.jalberel.mobila_android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.jalberel.mobila_android.R;
import com.jalberel.mobila_android.view.fragment.photo_editor.OptionCrop;
import com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel;

public class LayoutCropOptionPhotoEditorBindingImpl extends LayoutCropOptionPhotoEditorBinding implements com.jalberel.mobila_android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These views are referenced only by ID, not bound by expressions. They land at indices 7 to 9
    // of the bindings array.
    sViewsWithIds.put(R.id.start_line, 7);
    sViewsWithIds.put(R.id.tvBox34, 8);
    sViewsWithIds.put(R.id.glLine, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * The 3:4 box has no public field, so the binding keeps its own reference to set its colors,
   * background and click listener.
   */
  @NonNull
  private final android.widget.TextView mboundView2;
  // listeners
  private final android.view.View.OnClickListener mCallback11;
  /**
   * Each callback carries a source ID set in the constructor (mCallback10 → 1, mCallback11 → 2,
   * mCallback12 → 3), which _internalCallbackOnClick maps to a crop type.
   */
  private final android.view.View.OnClickListener mCallback12;
  private final android.view.View.OnClickListener mCallback10;

  public LayoutCropOptionPhotoEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root at 0, six expression-bound views at 1 to 6, and the three ID-only views
    // at 7 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LayoutCropOptionPhotoEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 local field: the optionCrop LiveData, registered as field 0 in executeBindings.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the view tags that were used to locate the bound views during mapping.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.tv11.setTag(null);
    this.tv34.setTag(null);
    this.tv43.setTag(null);
    this.tvBox11.setTag(null);
    this.tvBox43.setTag(null);
    setRootTag(root);
    // listeners
    mCallback11 = new com.jalberel.mobila_android.generated.callback.OnClickListener(this, 2);
    mCallback12 = new com.jalberel.mobila_android.generated.callback.OnClickListener(this, 3);
    mCallback10 = new com.jalberel.mobila_android.generated.callback.OnClickListener(this, 1);
    // Sets bit 0x4 so the first pass both attaches click listeners and computes colors.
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
    // 8 is the id of the "vm" variable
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
    // vm is stored before the flag is set, so a rebind that is already queued reads the new model.
    this.mVm = Vm;
    synchronized(this) {
      // 0x2 falls inside the 0x7 mask but not the 0x4 check, so only colors and backgrounds are
      // recomputed and click listeners are not reattached.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.jalberel.mobila_android.BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the only observed field. Any other ID returns false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeVmOptionCrop((androidx.lifecycle.MutableLiveData<com.jalberel.mobila_android.view.fragment.photo_editor.OptionCrop>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmOptionCrop(androidx.lifecycle.MutableLiveData<com.jalberel.mobila_android.view.fragment.photo_editor.OptionCrop> VmOptionCrop, int fieldId) {
    // Only BR._all sets bit 0x1. Returning true tells the caller that the change needs a rebind.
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
      // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
      // bits and triggers another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so a concurrent setVm cannot swap the model in the middle of the
    // pass.
    PhotoEditorViewModel vm = mVm;
    MutableLiveData<OptionCrop> vmOptionCrop = null;
    OptionCrop vmOptionCropValue = null;
    boolean crop43Selected = false;
    boolean crop34Selected = false;
    boolean crop11Selected = false;
    int tvBox43TextColor = 0;
    int tv43TextColor = 0;
    Drawable tvBox43Background = null;
    int mboundView2TextColor = 0;
    int tv34TextColor = 0;
    Drawable mboundView2Background = null;
    int tvBox11TextColor = 0;
    Drawable tvBox11Background = null;
    int tv11TextColor = 0;

    // Setting vm, a LiveData change or a full invalidation each recompute all three selections.
    if ((dirtyFlags & 0x7L) != 0) {
      if (vm != null) {
        // read vm.optionCrop
        vmOptionCrop = vm.getOptionCrop();
      }

      // Points field 0 at the current LiveData. With a null vm this passes null and drops the old
      // observation, so a removed model stops driving these views.
      updateLiveDataRegistration(0, vmOptionCrop);

      if (vmOptionCrop != null) {
        // read vm.optionCrop.getValue()
        vmOptionCropValue = vmOptionCrop.getValue();
      }

      // With no vm all three flags stay false, so every option shows the line color and the normal
      // border. Example: a value of TYPE_3_4 makes only crop34Selected true, so the 3:4 box and
      // its label turn white and get the selected border.
      if (vm != null) {
        crop43Selected = vm.isCropSelected(vmOptionCropValue, OptionCrop.TYPE_4_3);
        crop34Selected = vm.isCropSelected(vmOptionCropValue, OptionCrop.TYPE_3_4);
        crop11Selected = vm.isCropSelected(vmOptionCropValue, OptionCrop.TYPE_1_1);
      }

      if (crop43Selected) {
        dirtyFlags |= 0x100L | 0x10000L | 0x100000L;
      }
      else {
        dirtyFlags |= 0x80L | 0x8000L | 0x80000L;
      }
      if (crop34Selected) {
        dirtyFlags |= 0x40L | 0x400L | 0x1000L;
      }
      else {
        dirtyFlags |= 0x20L | 0x200L | 0x800L;
      }
      if (crop11Selected) {
        dirtyFlags |= 0x10L | 0x4000L | 0x40000L;
      }
      else {
        dirtyFlags |= 0x8L | 0x2000L | 0x20000L;
      }

      // Each option pairs a box (tvBox11, mboundView2, tvBox43) with a label (tv11, tv34, tv43),
      // and both follow the same selection flag.
      tvBox43TextColor = crop43Selected ? getColorFromResource(tvBox43, R.color.white) : getColorFromResource(tvBox43, R.color.line);
      tv43TextColor = crop43Selected ? getColorFromResource(tv43, R.color.white) : getColorFromResource(tv43, R.color.line);
      tvBox43Background = crop43Selected
          ? AppCompatResources.getDrawable(tvBox43.getContext(), R.drawable.border_crop_photo_editor_selected)
          : AppCompatResources.getDrawable(tvBox43.getContext(), R.drawable.border_crop_photo_editor_normal);

      mboundView2TextColor = crop34Selected ? getColorFromResource(mboundView2, R.color.white) : getColorFromResource(mboundView2, R.color.line);
      tv34TextColor = crop34Selected ? getColorFromResource(tv34, R.color.white) : getColorFromResource(tv34, R.color.line);
      mboundView2Background = crop34Selected
          ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.border_crop_photo_editor_selected)
          : AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.border_crop_photo_editor_normal);

      tvBox11TextColor = crop11Selected ? getColorFromResource(tvBox11, R.color.white) : getColorFromResource(tvBox11, R.color.line);
      tvBox11Background = crop11Selected
          ? AppCompatResources.getDrawable(tvBox11.getContext(), R.drawable.border_crop_photo_editor_selected)
          : AppCompatResources.getDrawable(tvBox11.getContext(), R.drawable.border_crop_photo_editor_normal);
      tv11TextColor = crop11Selected ? getColorFromResource(tv11, R.color.white) : getColorFromResource(tv11, R.color.line);
    }
    // Listeners are attached only when bit 0x4 is set. They read mVm at click time, so a later
    // setVm needs no reattachment.
    if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback11);
            this.tvBox11.setOnClickListener(mCallback10);
            this.tvBox43.setOnClickListener(mCallback12);
    }
    if ((dirtyFlags & 0x7L) != 0) {
            // All colors and backgrounds are applied together, after every value has been
            // computed.
            ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
            this.mboundView2.setTextColor(mboundView2TextColor);
            this.tv11.setTextColor(tv11TextColor);
            this.tv34.setTextColor(tv34TextColor);
            this.tv43.setTextColor(tv43TextColor);
            ViewBindingAdapter.setBackground(this.tvBox11, tvBox11Background);
            this.tvBox11.setTextColor(tvBox11TextColor);
            ViewBindingAdapter.setBackground(this.tvBox43, tvBox43Background);
            this.tvBox43.setTextColor(tvBox43TextColor);
    }
  }

  /**
   * sourceId comes from the callback held by the tapped view: 1 is the 1:1 box, 2 the 3:4 box and
   * 3 the 4:3 box. A tap while no vm is set does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        PhotoEditorViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

          vm.optionCropChange(com.jalberel.mobila_android.view.fragment.photo_editor.OptionCrop.TYPE_1_1);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        PhotoEditorViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

          vm.optionCropChange(com.jalberel.mobila_android.view.fragment.photo_editor.OptionCrop.TYPE_3_4);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        PhotoEditorViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

          vm.optionCropChange(com.jalberel.mobila_android.view.fragment.photo_editor.OptionCrop.TYPE_4_3);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
