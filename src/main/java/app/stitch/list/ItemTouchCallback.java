package app.stitch.list;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * item touch 拖动
 */

public class ItemTouchCallback extends ItemTouchHelper.Callback{
    public final ListMoveAdapter adapter;

    public ItemTouchCallback(ListMoveAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 12;
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * Both holders' getAdapterPosition() values go to moveItem. This always returns true, so every move is
     * accepted.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
