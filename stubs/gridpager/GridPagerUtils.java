// Stand-in for the GridPagerSnapHelper library (a RecyclerView grid pager), which no registry here
// serves; its own package name is not known here, so the classes keep the library's names in this
// plain package.
package gridpager;

import java.util.List;

import gridpager.transform.AbsRowDataTransform;

public class GridPagerUtils {

    private GridPagerUtils() {}

    /**
     * Reorders the data, given page by page in reading order, into the order a horizontal grid
     * lays it out, with null for the empty cells of the last page.
     */
    public static <T> List<T> transformAndFillEmptyData(AbsRowDataTransform<T> transform, List<T> data) {
        return transform.transform(data);
    }
}
