/*
 * List item delegate that shows Bindable items through data binding. onCreateViewHolder inflates
 * the configured binding class into a BindingViewHolder that carries both owners. onBindViewHolder
 * lets the item fill that binding before attaching the lifecycle owner.
 */
package app.ui.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BindingAdapter<T extends Bindable> extends com.drakeet.multitype.ItemViewDelegate<T, BindingViewHolder<T>> {

    public final LifecycleOwner lifecycleOwner;
    public final ViewModelStoreOwner viewModelStoreOwner;
    /**
     * Binding class passed to BindingInflater each time a holder is created.
     */
    public final Class<? extends ViewDataBinding> viewBindClass;

    /**
     * Leaves both owners null, so items bind without them and the bindings get no lifecycle owner.
     */
    public BindingAdapter(final Class<? extends ViewDataBinding> viewBindClass) {
        this(null, null, viewBindClass);
    }

    public BindingAdapter(final LifecycleOwner lifecycleOwner,
                          final ViewModelStoreOwner viewModelStoreOwner,
                          final Class<? extends ViewDataBinding> viewBindClass) {
        super();
        this.lifecycleOwner = lifecycleOwner;
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.viewBindClass = viewBindClass;
    }

    // Default-arguments constructor: mask bit 1 drops the lifecycle owner, bit 2 the store owner.
    public BindingAdapter(final LifecycleOwner lifecycleOwner,
                          final ViewModelStoreOwner viewModelStoreOwner,
                          final Class viewBindClass,
                          final int defaultsMask,
                          final DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : lifecycleOwner,
                (defaultsMask & 2) != 0 ? null : viewModelStoreOwner,
                viewBindClass);
    }

    @Override
    public void onBindViewHolder(final @NonNull BindingViewHolder<T> holder,
                  final @NonNull T item) {
        // The item binds first and the lifecycle owner is set afterwards; a null owner clears any
        // owner the binding had before.
        holder.bindData(item);
        holder.getBinding().setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public @NonNull BindingViewHolder<T> onCreateViewHolder(final @NonNull Context context,
                                           final @NonNull ViewGroup parent) {
        // Both owners go into the holder, which hands them to each item's bind call.
        return new BindingViewHolder<>(BindingInflater.inflate(viewBindClass, LayoutInflater.from(context), parent), viewModelStoreOwner, lifecycleOwner);
    }
}
