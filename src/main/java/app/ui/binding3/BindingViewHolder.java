/*
 * View holder that keeps its data binding and the last item bound to it, so both can be read back
 * from the holder.
 */
package app.ui.binding3;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<T, V extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public T item;
    public V binding;


    public BindingViewHolder(V binding) {
        super(binding.getRoot());

        this.binding = binding;
    }


    public T getItem() {
        return item;
    }


    public V getBinding() {
        return binding;
    }

    /**
     * The item is stored before the binding is updated, so getItem matches what the layout shows.
     */
    public void bindItem(T item) {
        this.item = item;
        // binds the item to variable id 5 of the layout
        binding.setVariable(5, item);
    }
}
