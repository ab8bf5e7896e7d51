/*
 * Concrete binding for the crop body layout. The public constructor asks mapBindings to collect
 * four views: the root at index 0 and the IDs listed in sViewsWithIds at indices 1 to 3. It passes
 * them to the parent in the parent's parameter order. There are no variables or observed fields,
 * so the dirty flag only records a pending first pass, which executeBindings clears.
 */
package com.jalberel.mobila_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberel.mobila_android.R;

public class LayoutBodyCropViewPhotoEditorBindingImpl extends LayoutBodyCropViewPhotoEditorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bgTop, 1);
    sViewsWithIds.put(R.id.bgBottom, 2);
    sViewsWithIds.put(R.id.vCrop, 3);
  }

  public LayoutBodyCropViewPhotoEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array: the root plus three IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutBodyCropViewPhotoEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The index order differs from the parameter order: bgBottom comes from index 2 and bgTop from
    // index 1, as mapped above.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        );
    this.ctlGroup.setTag(null);
    setRootTag(root);
    // Sets the dirty flag so that a first rebind is scheduled.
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
    boolean variableSet = true;
      // Returns true for every variable ID without storing anything.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
