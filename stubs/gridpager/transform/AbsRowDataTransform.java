// Stand-in for the GridPagerSnapHelper library (a RecyclerView grid pager), which no registry here
// serves; its own package name is not known here, so the classes keep the library's names in this
// plain package: reorders data for a grid of getRow() rows and column columns a page.
package gridpager.transform;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsRowDataTransform<T> {

    protected final int column;

    public AbsRowDataTransform(int column) {
        this.column = Math.max(column, 1);
    }

    public abstract int getRow();

    /**
     * A horizontal grid fills each column top to bottom, so the cell at position p of a page shows
     * row p % rows, column p / rows, which in reading order is item row * column + column. For
     * example with 3 rows and 7 columns, page positions 0, 1, 2 hold items 0, 7, 14.
     */
    public List<T> transform(List<T> data) {
        int row = getRow();
        int pageSize = row * column;
        int pages = (data.size() + pageSize - 1) / pageSize;
        List<T> result = new ArrayList<>(pages * pageSize);
        for (int page = 0; page < pages; page++) {
            for (int position = 0; position < pageSize; position++) {
                int index = page * pageSize + (position % row) * column + position / row;
                result.add(index < data.size() ? data.get(index) : null);
            }
        }
        return result;
    }
}
