/*
 * Moves one list item to a new position by adjacent swaps, then reports a single move to
 * RecyclerView.
 */
package app.stitch.list;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.Collections;
import java.util.List;

public class ListMoveAdapter extends MultiTypeAdapter {
    public ListMoveAdapter(List<?> item) {
        super(item);
    }

    /**
     * Moving 1 to 4 swaps (1,2), (2,3) and (3,4), so items 2 to 4 shift up by one. When start
     * equals to, nothing is swapped but a move is still notified.
     */
    public boolean moveItem(int start, int to) {
        List<Object> list = getItems();
        if (start < to) {
            for (int i = start; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = start; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        notifyItemMoved(start, to);
        return true;
    }
}
