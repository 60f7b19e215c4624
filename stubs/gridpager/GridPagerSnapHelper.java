// Stand-in for the GridPagerSnapHelper library (a RecyclerView grid pager), which no registry here
// serves; its own package name is not known here, so the classes keep the library's names in this
// plain package: snaps a horizontal grid, row cells high, to whole pages of column
// cells across.
package gridpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class GridPagerSnapHelper extends SnapHelper {

    private int row = 1;
    private int column = 1;

    public GridPagerSnapHelper setRow(int row) {
        this.row = Math.max(row, 1);
        return this;
    }

    public GridPagerSnapHelper setColumn(int column) {
        this.column = Math.max(column, 1);
        return this;
    }

    /** Moves the page of the target view so that its first column starts at the left padding. */
    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = pageStart(layoutManager, targetView) - layoutManager.getPaddingLeft();
        }
        return out;
    }

    /** A view of the page whose start is nearest the left padding. */
    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) {
                continue;
            }
            int distance = Math.abs(pageStart(layoutManager, child) - layoutManager.getPaddingLeft());
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    /**
     * A fling forward goes to the page after the one at the left edge; a fling back goes to the
     * start of that page, or to the page before when it already starts there.
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0 || !layoutManager.canScrollHorizontally()) {
            return RecyclerView.NO_POSITION;
        }
        View leftmost = null;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (child != null && (leftmost == null
                || layoutManager.getDecoratedLeft(child) < layoutManager.getDecoratedLeft(leftmost))) {
                leftmost = child;
            }
        }
        if (leftmost == null) {
            return RecyclerView.NO_POSITION;
        }
        int pageSize = row * column;
        int page = layoutManager.getPosition(leftmost) / pageSize;
        if (velocityX > 0) {
            page++;
        } else if (pageStart(layoutManager, leftmost) >= layoutManager.getPaddingLeft()) {
            page--;
        }
        int lastPage = (itemCount - 1) / pageSize;
        page = Math.max(0, Math.min(page, lastPage));
        return page * pageSize;
    }

    /** The left edge of the page that holds the view, from the view's column within its page. */
    private int pageStart(RecyclerView.LayoutManager layoutManager, View view) {
        int columnInPage = (layoutManager.getPosition(view) / row) % column;
        int cellWidth = layoutManager.getDecoratedMeasuredWidth(view);
        return layoutManager.getDecoratedLeft(view) - columnInPage * cellWidth;
    }
}
