/*
 * Zero-argument function object that returns the wrapped fragment's view lifecycle owner.
 * FuncFragment passes it through a lazy, so the lookup waits until its binding is first built.
 */
package app.ui.edit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment's view lifecycle owner on demand.
public final class ViewLifecycleOwnerProvider extends Lambda<LifecycleOwner> implements Function0<LifecycleOwner> {
    public final Fragment fragment;

    public ViewLifecycleOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final LifecycleOwner invoke() {
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view.
        LifecycleOwner v4 = this.fragment.getViewLifecycleOwner();
        return v4;
    }
}
