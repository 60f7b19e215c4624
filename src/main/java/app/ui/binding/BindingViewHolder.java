/*
 * Row holder that keeps a data binding together with optional view-model store and lifecycle
 * owners. bindData hands all three to the item's bind method and then records the item, so
 * getCurrentData reports what the row shows.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public final class BindingViewHolder<T extends Bindable> extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;
    public final LifecycleOwner lifecycleOwner;
    public final ViewModelStoreOwner viewModelStoreOwner;

    /**
     * Null until the first bindData call, and after that the most recently bound item.
     */
    public T currentData;

    public BindingViewHolder(final @NonNull ViewDataBinding viewBind,
                             final @Nullable ViewModelStoreOwner viewModelStoreOwner,
                             final @Nullable LifecycleOwner lifecycleOwner) {
        super(viewBind.getRoot());
        this.binding = viewBind;
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.lifecycleOwner = lifecycleOwner;
    }

    public final void bindData(final @NonNull T data) {
        // Recorded only after bind returns, so if binding throws, the previous item stays current.
        data.bind(getBinding(), getViewModelStoreOwner(), getLifecycleOwner());
        currentData = data;
    }

    public final ViewDataBinding getBinding() {
        return binding;
    }

    public final @Nullable T getCurrentData() {
        return currentData;
    }

    public final @Nullable LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public final @Nullable ViewModelStoreOwner getViewModelStoreOwner() {
        return viewModelStoreOwner;
    }
}
