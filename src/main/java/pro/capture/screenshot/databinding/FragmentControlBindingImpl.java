/*
 * Binds the control fragment's layout: a LinearLayout root holding a divider view and a
 * HorizontalControlView, which are found by id and handed to the FragmentControlBinding base. No
 * variables or observables are bound, so the dirty flags only record whether a rebind was
 * requested. invalidateAll() sets the flag and executeBindings() clears it without touching any
 * view.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import pro.capture.screenshot.pay.R;

public class FragmentControlBindingImpl extends FragmentControlBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two view ids to their slots in the bindings array. Slot 0 is the root, so
     * mapBindings is asked for 3 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.control_divider, 1);
        sViewsWithIds.put(R.id.control_view, 2);
    }
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll() narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;

    public FragmentControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * bindings[2] is the control view and bindings[1] is the divider, matching the slots in
     * sViewsWithIds. The local field count is 0 because nothing observable is registered.
     */
    public FragmentControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pro.capture.screenshot.widget.HorizontalControlView) bindings[2]
            , (android.view.View) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
