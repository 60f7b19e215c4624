/*
 * Adds equal spacing between the cells of a grid list. getItemOffsets asks shouldDecorate whether
 * a position gets offsets and asks getSpanColumn for its column. It then splits the gap so every
 * column receives the same total horizontal inset.
 */
package app.drawable;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingDecoration(final int spanCount,
                                 final int spacing,
                                 final boolean includeEdge) {
        super();
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(final @NonNull Rect outRect,
                               final @NonNull View view,
                               final @NonNull RecyclerView parent,
                               final @NonNull RecyclerView.State state) {

        final int position = parent.getChildAdapterPosition(view);

        if (!shouldDecorate(position)) {
            return;
        }

        final int column = getSpanColumn(position);

        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right insets of 30/10,
            // 20/20 and 10/30. The outer edges keep 30 and neighbouring cells share 10+20=30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Uses the raw adapter position, so only the first spanCount positions count as the
            // top row.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Without edges the same example gives 0/20, 10/10 and 20/0, leaving the outer sides
            // flush and 30 between cells.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }

    public int getSpanColumn(final int position) {
        throw null;
    }

    public boolean shouldDecorate(final int position) {
        throw null;
    }
}
