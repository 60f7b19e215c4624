/*
 * MultiType item binder that inflates a data-binding layout for each new view holder and binds
 * each item to it. A single click listener is shared by all rows.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drakeet.multitype.ItemViewBinder;

public class BindingAdapter<T, V extends ViewDataBinding> extends ItemViewBinder<T, BindingViewHolder<T, V>> {

    public int layoutRes;
    public View.OnClickListener clickListener;

    public BindingAdapter(int layoutRes, View.OnClickListener clickListener) {
        this.layoutRes = layoutRes;
        this.clickListener = clickListener;
    }


    @Override
    public void onBindViewHolder(BindingViewHolder<T, V> holder, T item) {

        holder.bindItem(item);
        View view = holder.getBinding().getRoot();
        // The holder is stored as the root's tag, so the shared click listener can get the holder,
        // and its item, back from the clicked view.
        view.setTag(holder);
        if (clickListener != null) {
            view.setOnClickListener(clickListener);
        }


    }

    @Override
    public BindingViewHolder<T, V> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {

        // attachToParent is false because RecyclerView adds the view itself.
        V binding = DataBindingUtil.inflate(inflater, layoutRes, parent, false);
        return new BindingViewHolder<>(binding);
    }
}
