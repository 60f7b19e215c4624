// Stand-in for the GridPagerSnapHelper library (a RecyclerView grid pager), which no registry here
// serves; its own package name is not known here, so the classes keep the library's names in this
// plain package: the transform for three rows.
package gridpager.transform;

public class ThreeRowDataTransform<T> extends AbsRowDataTransform<T> {

    public ThreeRowDataTransform(int column) {
        super(column);
    }

    @Override
    public int getRow() {
        return 3;
    }
}
