/*
 * No variables or observed fields exist: invalidateAll sets one dirty bit and requests a rebind,
 * and executeBindings resets the flags to 0. hasPendingBindings is therefore true from
 * construction until the first rebind runs.
 */
package com.bravolia.module.kernel.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Nothing is bound in kn_view_circular_loading, so a rebind only clears the dirty flag.
 */
public class KnViewCircularLoadingBindingImpl extends KnViewCircularLoadingBinding {

    /**
     * Starts at -1, all bits set, so bindings are pending even before invalidateAll sets the
     * single bit.
     */
    private long dirtyFlags = -1L;

    public KnViewCircularLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans root for one binding slot, with no include or view-id tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private KnViewCircularLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this because executeBindings clears the same flags.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable ids exist, so every set is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
