/*
 * Binds the thumbnail layout, which has no variables and no observed fields. The icon view is
 * located by its id through sViewsWithIds. executeBindings only clears the dirty flags, so a
 * rebind changes no view.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.pay.R;

public class SegmentThumbViewBindingImpl extends SegmentThumbViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the view with id R.id.xz to bindings index 1, which the constructor casts to the
        // IconicsImageView.
        sViewsWithIds.put(R.id.xz, 1);
    }

    public SegmentThumbViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SegmentThumbViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; the FrameLayout root sits at index 0.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[1]
            );
        this.frameLayout.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable is ever registered here, so no field change can ask for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Accepts any id without storing the value, since this binding has no variable fields.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
