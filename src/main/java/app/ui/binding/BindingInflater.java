/*
 * Builds the generated data-binding object for any binding class known only by its Class, by
 * calling that class's static inflate method through reflection.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Method;

/**
 * Inflates a row binding through its generated static inflate(LayoutInflater, ViewGroup, boolean),
 * not attached to the parent.
 */
public final class BindingInflater {
    private BindingInflater() {
    }

    public static ViewDataBinding inflate(Class<? extends ViewDataBinding> bindingClass, LayoutInflater inflater,
                                          ViewGroup parent) {
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // The receiver is null because inflate is static; false keeps the root unattached, so
            // the parent only supplies layout params and the caller adds the view.
            return (ViewDataBinding) inflate.invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            // A missing method, or an exception thrown inside inflate itself, is rethrown
            // unchecked with the cause kept.
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }
}
