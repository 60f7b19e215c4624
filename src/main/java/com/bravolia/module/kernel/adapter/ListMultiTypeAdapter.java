package com.bravolia.module.kernel.adapter;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A multi-type adapter whose items are replaced through submitList: the difference to the shown
 * list is worked out off the main thread and applied as item changes.
 */
public class ListMultiTypeAdapter extends MultiTypeAdapter {

    private final AsyncListDiffer<Object> differ;

    public ListMultiTypeAdapter(DiffUtil.ItemCallback<Object> diffCallback, List<Object> items) {
        super(items);
        differ = new AsyncListDiffer<>(new AdapterListUpdateCallback(this),
                new AsyncDifferConfig.Builder<>(diffCallback).build());
        differ.submitList(new ArrayList<>(items));
    }

    public void submitList(List<?> list) {
        differ.submitList(list == null ? null : new ArrayList<Object>(list));
    }

    public Object getItem(int position) {
        List<Object> current = getItems();
        return position >= 0 && position < current.size() ? current.get(position) : null;
    }

    @Override
    public List<Object> getItems() {
        // Read during the super constructor, before the differ exists.
        return differ == null ? super.getItems() : differ.getCurrentList();
    }

    @Override
    public void setItems(List<?> items) {
        submitList(items);
    }
}
