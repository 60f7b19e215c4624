/*
 * Implements the crop-edit binding: a LinearLayout root that includes the segment_edit_crop layout
 * as a nested binding, plus a container view found by id. It binds no values of its own; its work
 * is keeping the nested binding in step. invalidateAll(), hasPendingBindings(), executeBindings()
 * and setLifecycleOwner() each forward to segmentEditCrop after handling this binding's own flags.
 * A change reported by the nested binding in local field 0 sets bit 0x1, which asks for another
 * pass.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.ui.builder.TextStyleBuilder;

public class FragmentCropEditBindingImpl extends FragmentCropEditBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes segment_edit_crop at slot 1, and the container g0 takes slot
        // 2, which gives the 3 slots passed to mapBindings.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(
            0
            , new String[] {"segment_edit_crop"}
            , new int[] {1}
            , new int[] {pro.capture.screenshot.pay.R.layout.g5});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.g0, 2);
    }
    /**
     * Bit 0x8 marks a full rebind and bit 0x1 marks a change in the nested binding. The initial -1
     * keeps the binding pending until the constructor runs invalidateAll().
     */
    public long dirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;

    public FragmentCropEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentCropEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the nested segment binding, which is the
        // only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (pro.capture.screenshot.databinding.SegmentEditCropBinding) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers segmentEditCrop as contained in this binding, so rebinds it requests are
        // routed through this binding.
        setContainedBinding(this.segmentEditCrop);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, so callers that wait on this
        // binding also wait for the included layout.
        if (segmentEditCrop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        // Invalidates the nested binding as well, so a full rebind also refreshes the included
        // layout.
        segmentEditCrop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSegmentChanged((pro.capture.screenshot.databinding.SegmentEditCropBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets 0x1 and returns true. Any other field id is ignored and returns false.
     */
    public final boolean onSegmentChanged(pro.capture.screenshot.databinding.SegmentEditCropBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Clears this binding's flags first, then runs the nested binding's pending work. No views
        // of this layout are set directly.
        executeBindingsOn(segmentEditCrop);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included layout, so both bindings observe with one
        // lifecycle owner.
        this.segmentEditCrop.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 21 and 9 are accepted and routed to setViewModel and setPresenter. Any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (21 == variableId) {
                setViewModel((TextStyleBuilder) variable);
            }
            else if (9 == variableId) {
                setPresenter((pro.capture.screenshot.mvp.presenter.CropEditPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    public void setPresenter(pro.capture.screenshot.mvp.presenter.CropEditPresenter Presenter) {
    }
    public void setViewModel(TextStyleBuilder ViewModel) {
    }
}
