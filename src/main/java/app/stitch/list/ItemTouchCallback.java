package app.stitch.list;

import androidx.recyclerview.widget.RecyclerView;

import d.w.e.l_2;

/**
 * item touch 拖动
 */

public class ItemTouchCallback extends l_2.f_2{
    public final ListMoveAdapter adapter;

    public ItemTouchCallback(ListMoveAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int k(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 12;
        return t(dragFlags, 0);
    }

    /**
     * Both holders' u() values go to moveItem. This always returns true, so every move is
     * accepted.
     */
    @Override
    public boolean y(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.moveItem(viewHolder.u(), target.u());
        return true;
    }

    @Override
    public void B(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
