package com.bravolia.module.kernel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of kn_view_circular_loading, the kernel module's loading view that other layouts
 * include; it has no variables, only its root.
 */
public abstract class KnViewCircularLoadingBinding extends ViewDataBinding {

    public KnViewCircularLoadingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
