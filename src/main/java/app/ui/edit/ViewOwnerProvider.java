/*
 * Kotlin no-argument function that returns the fragment's view lifecycle owner at call time, so
 * the owner is read when the function is invoked and not when the object is built. Calling it
 * while the fragment has no view makes getViewLifecycleOwner throw.
 */
package app.ui.edit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewOwnerProvider extends Lambda<LifecycleOwner> implements Function0<LifecycleOwner> {
    public final Fragment fragment;

    @Override
    public final LifecycleOwner invoke() {
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        return viewLifecycleOwner;
    }

    public ViewOwnerProvider(Fragment fragment) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.fragment = fragment;
    }
}
