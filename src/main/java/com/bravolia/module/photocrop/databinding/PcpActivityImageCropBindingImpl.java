/*
 * Concrete binding for the crop layout, with no variables and no observed fields. The constructor
 * maps the view tree into a four-slot array, where slot 0 is the root and slots 1 to 3 follow
 * sViewsWithIds. It passes those views to the parent, tags the root and marks itself dirty.
 * mDirtyFlags is guarded by synchronized(this): invalidateAll sets it and executeBindings clears
 * it, so hasPendingBindings reports true only between those calls.
 */
package com.bravolia.module.photocrop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolia.module.photocrop.crop.CropImageView;

import app.res.ViewIds;

public class PcpActivityImageCropBindingImpl extends PcpActivityImageCropBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The values are slot indices into the bindings array, read back in the constructor: toolbar
    // 1, container 2, crop view 3.
    sViewsWithIds.put(ViewIds.toolbar, 1);
    sViewsWithIds.put(ViewIds.cropContainer, 2);
    sViewsWithIds.put(ViewIds.cropImageView, 3);
  }

  /**
   * Starts at -1 (all bits set), so the binding counts as pending until executeBindings first
   * runs.
   */
  public long mDirtyFlags = -1L;

  public PcpActivityImageCropBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root at 0 plus the three ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public PcpActivityImageCropBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (FrameLayout) bindings[2]
        , (CropImageView) bindings[3]
        , (Toolbar) bindings[1]
        );
    // The root's own tag is cleared before setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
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
    // No variables exist, so any id is reported as accepted without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever marks the binding dirty.
        return false;
    }

  @Override
  public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views; clearing the flag is the only work done.
            mDirtyFlags = 0x0L;
        }
  }
}
