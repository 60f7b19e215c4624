package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import d.r.LifecycleOwner;
import d.r.f0;

/**
 * Implemented by items that fill a row's binding; either owner may be null.
 */
public interface Bindable {

    void bind(@NonNull ViewDataBinding binding,
              @Nullable f0 viewModelStoreOwner,
              @Nullable LifecycleOwner lifecycleOwner);
}
