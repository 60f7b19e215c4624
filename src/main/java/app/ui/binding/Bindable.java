/*
 * Contract for list items that fill in a data binding themselves; either owner may be null when
 * the adapter holding the item got none.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public interface Bindable {

    void bind(@NonNull ViewDataBinding binding,
              @Nullable ViewModelStoreOwner viewModelStoreOwner,
              @Nullable LifecycleOwner lifecycleOwner);
}
