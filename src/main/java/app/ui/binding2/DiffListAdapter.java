package app.ui.binding2;

import d.w.e.b;
import d.w.e.c_2;
import d.w.e.d_2;
import d.w.e.h_2;

import e.g.a.f_2;
import e.g.a.l_2;

import j.r.j_2;
import j.r.r;
import j.w.d.g_2;
import j.w.d.k_2;

import java.util.List;

/**
 * m() and M() read differ's current list, not the items handed to the superclass constructor, so
 * later contents come only through submitList.
 */
public class DiffListAdapter
  extends f_2 {
    /**
     * Forwards every change reported by differ to onListChanged through dispatchListChange, with
     * the previous list first.
     */
    public final d_2.b<Object> listChangeListener = new d_2.b() {

        @Override
        public final void a(List list, List list2) {
            DiffListAdapter.dispatchListChange(DiffListAdapter.this, list, list2);
        }
    };

    public List<? extends Object> initialList = j_2.e();
    public final d_2<Object> differ;

    public DiffListAdapter(h_2.f_2<Object> diffCallback, List<? extends Object> items, int numberOfSlots, l_2 types) {
        super(items, numberOfSlots, types);

        k_2.e(diffCallback, "diffCallback");
        k_2.e(items, "items");
        k_2.e(types, "types");

        differ = new d_2(new b(this), new c_2.a(diffCallback).a());
        // The listener is attached right after differ is created, so onListChanged can see every
        // list submitted afterwards.
        differ.a(listChangeListener);
    }

    // Default-arguments constructor: each set bit of defaultsMask replaces one argument by its default value.
    public DiffListAdapter(h_2.f_2 diffCallback, List items, int numberOfSlots, l_2 types, int defaultsMask, g_2 marker) {
        // Bit 1 replaces diffCallback, bit 2 items, bit 4 numberOfSlots (with 0), bit 8 types. The
        // default types take the slot count after bit 4 is applied: mask 12 builds them with 0
        // slots, while mask 8 alone uses the caller's numberOfSlots.
        this((defaultsMask & 1) != 0
                        ? new h_2.f_2<Object>() {
                            @Override
                            public boolean a(Object oldItem, Object newItem) {
                                k_2.e(oldItem, "oldItem");
                                k_2.e(newItem, "newItem");
                                return d.i.o.c_2.a(oldItem, newItem);
                            }

                            @Override
                            public boolean b(Object oldItem, Object newItem) {
                                k_2.e(oldItem, "oldItem");
                                k_2.e(newItem, "newItem");
                                return k_2.a(oldItem, newItem);
                            }
                        }
                        : diffCallback,
                (defaultsMask & 2) != 0 ? j_2.e() : items,
                (defaultsMask & 4) != 0 ? 0 : numberOfSlots,
                (defaultsMask & 8) != 0
                        ? new e.g.a.g_2((defaultsMask & 4) != 0 ? 0 : numberOfSlots, null, 2, null)
                        : types);
    }

    @Override
    public int m() {
        return differ.b().size();
    }

    @Override
    public List<Object> M() {
        return differ.b();
    }

    public Object getItem(int position) {
        List<Object> list = differ.b();
        k_2.d(list, "differ.currentList");
        return r.v(list, position);
    }

    /**
     * The list goes to differ; the adapter never copies it into its own fields.
     */
    public void submitList(List<? extends Object> list) {
        differ.e((List<Object>) list);
    }

    /**
     * Hook for subclasses, called with the previous and current lists after differ reports a
     * change.
     */
    public void onListChanged(List<? extends Object> previousList, List<? extends Object> currentList) {
        k_2.e(previousList, "previousList");
        k_2.e(currentList, "currentList");
    }

    public static final void dispatchListChange(DiffListAdapter this$0, List previousList, List currentList) {
        k_2.e(this$0, "this$0");
        k_2.e(previousList, "previousList");
        k_2.e(currentList, "currentList");

        this$0.onListChanged(previousList, currentList);
    }
}
