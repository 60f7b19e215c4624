/*
 * MultiTypeAdapter whose contents come from an AsyncListDiffer instead of a plain list. submitList
 * hands the new list to the differ, which computes the difference off the main thread. The differ
 * then reports item-level inserts, removals, moves and changes to this adapter through
 * AdapterListUpdateCallback. Once the current list is replaced, the registered listener calls
 * onListChanged, the hook subclasses override. Count, items and getItem all read the differ's
 * current list, so they only reflect a submission after the differ has applied it.
 */
package app.ui.binding2;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import com.drakeet.multitype.MultiTypeAdapter;
import com.drakeet.multitype.Types;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * getItemCount() and getItems() read differ's current list, not the items handed to the superclass
 * constructor, so later contents come only through submitList.
 */
public class DiffListAdapter
  extends MultiTypeAdapter {
    /**
     * A field initializer runs before the constructor body, so this listener already exists when
     * the constructor registers it with the differ.
     */
    public final AsyncListDiffer.ListListener<Object> listChangeListener = new AsyncListDiffer.ListListener() {

        @Override
        public final void onCurrentListChanged(List list, List list2) {
            DiffListAdapter.dispatchListChange(DiffListAdapter.this, list, list2);
        }
    };

    public List<? extends Object> initialList = CollectionsKt.emptyList();
    public final AsyncListDiffer<Object> differ;

    public DiffListAdapter(DiffUtil.ItemCallback<Object> diffCallback, List<? extends Object> items, int numberOfSlots, Types types) {
        super(items, numberOfSlots, types);

        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(types, "types");

        // AdapterListUpdateCallback(this) turns each diff result into notifyItem* calls on this
        // adapter, so rows animate individually instead of rebinding the whole list.
        differ = new AsyncListDiffer(new AdapterListUpdateCallback(this), new AsyncDifferConfig.Builder(diffCallback).build());
        differ.addListListener(listChangeListener);
    }

    // Default-arguments constructor: each set bit of defaultsMask replaces one argument by its default value.
    public DiffListAdapter(DiffUtil.ItemCallback diffCallback, List items, int numberOfSlots, Types types, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 10 (bits 2 and 8) uses an empty item list and a new MutableTypes sized
        // by numberOfSlots, and keeps the given callback and slot count. Mask 4 makes both the
        // slot count and that MutableTypes capacity 0.
        this((defaultsMask & 1) != 0
                        ? new DiffUtil.ItemCallback<Object>() {
                            @Override
                            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                                Intrinsics.checkNotNullParameter(newItem, "newItem");
                                return androidx.core.util.ObjectsCompat.equals(oldItem, newItem);
                            }

                            @Override
                            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                                Intrinsics.checkNotNullParameter(newItem, "newItem");
                                return Intrinsics.areEqual(oldItem, newItem);
                            }
                        }
                        : diffCallback,
                (defaultsMask & 2) != 0 ? CollectionsKt.emptyList() : items,
                (defaultsMask & 4) != 0 ? 0 : numberOfSlots,
                (defaultsMask & 8) != 0
                        ? new com.drakeet.multitype.MutableTypes((defaultsMask & 4) != 0 ? 0 : numberOfSlots, new java.util.ArrayList<>((defaultsMask & 4) != 0 ? 0 : numberOfSlots))
                        : types);
    }

    @Override
    public int getItemCount() {
        // AsyncListDiffer starts with an empty current list, so the count is 0 until the first
        // submitted list has been applied.
        return differ.getCurrentList().size();
    }

    @Override
    public List<Object> getItems() {
        return differ.getCurrentList();
    }

    public Object getItem(int position) {
        List<Object> list = differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "differ.currentList");
        // getOrNull returns null for a position outside the list, e.g. -1 or size, instead of
        // throwing.
        return CollectionsKt.getOrNull(list, position);
    }

    /**
     * The result is asynchronous: getItems may still return the previous list right after this
     * call, until the diff finishes.
     */
    public void submitList(List<? extends Object> list) {
        differ.submitList((List<Object>) list);
    }

    /**
     * Empty hook, called after the differ has replaced the current list; previousList is the list
     * shown before.
     */
    public void onListChanged(List<? extends Object> previousList, List<? extends Object> currentList) {
        Intrinsics.checkNotNullParameter(previousList, "previousList");
        Intrinsics.checkNotNullParameter(currentList, "currentList");
    }

    /**
     * Static bridge that lets the anonymous listener reach the overridable onListChanged on the
     * enclosing adapter.
     */
    public static final void dispatchListChange(DiffListAdapter this$0, List previousList, List currentList) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(previousList, "previousList");
        Intrinsics.checkNotNullParameter(currentList, "currentList");

        this$0.onListChanged(previousList, currentList);
    }
}
