package app.stitch.list;

import e.g.a.f_2;

import java.util.Collections;
import java.util.List;

public class ListMoveAdapter extends f_2 {
    public ListMoveAdapter(List<?> item) {
        super(item);
    }

    /**
     * Adjacent swaps shift each item in between by one place. For example, moving 0 to 3 in
     * [a,b,c,d] gives [b,c,d,a]. This always returns true.
     */
    public boolean moveItem(int start, int to) {
        List<Object> list = M();
        if (start < to) {
            for (int i = start; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = start; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        v(start, to);
        return true;
    }
}
