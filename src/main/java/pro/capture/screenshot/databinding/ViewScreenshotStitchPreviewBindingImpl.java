/*
 * Binds the stitch preview layout, whose root is the recycler view, without variables or observed
 * values. executeBindings only clears the dirty flags, so hasPendingBindings is true only from
 * construction or invalidateAll until the next bind.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.component.shot.ScreenshotStitchRecyclerView;

public class ViewScreenshotStitchPreviewBindingImpl extends ViewScreenshotStitchPreviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ViewScreenshotStitchPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the recycler view is the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ViewScreenshotStitchPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed.
        super(bindingComponent, root, 0
            , (ScreenshotStitchRecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 keeps hasPendingBindings true until executeBindings runs.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so binding only resets the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0: invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
