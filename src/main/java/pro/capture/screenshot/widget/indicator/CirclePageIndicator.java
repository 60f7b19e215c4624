/*
 * Shows a row of dots, one per page of a horizontally paged list, with the dot of the page in view
 * filled and the rest outlined. setRecyclerView hands the list to startFollowing, which adds the
 * scroll listener and, if the list has an adapter, the data observer. Both of these call update,
 * which recomputes pageCount and currentPage and asks for a new layout or a redraw. The following
 * flag pairs startFollowing with stopFollowing, so the listeners are added once and removed once.
 * onMeasure sizes the view from pageCount, and onDraw centres the dots in it.
 */
package pro.capture.screenshot.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of dots under a horizontally paged grid: one dot per page of pageColumn columns, the dot of
 * the page in view filled. A page holds spanCount rows (of a GridLayoutManager) by pageColumn
 * columns.
 */
public class CirclePageIndicator extends View {

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float radius;
    public final float spacing;

    /**
     * Kept at 1 or more by setPageColumn, so perPage in update is never zero.
     */
    public int pageColumn = 1;
    public int pageCount;
    public int currentPage;
    public RecyclerView recyclerView;
    /**
     * True from the startFollowing that registered the listeners until the stopFollowing that
     * removes them.
     */
    public boolean following;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            update();
        }
    };

    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = dp(3f);
        spacing = dp(8f);
        fillPaint.setColor(0xFF757575);
        strokePaint.setColor(0xFF757575);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dp(1f));
    }

    public final float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setPageColumn(int pageColumn) {
        this.pageColumn = Math.max(1, pageColumn);
        update();
    }

    /**
     * Follows this list from now on (until {@link #stopFollowing()}).
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        // Detaches from the old list first, so its listeners stop calling update before the field
        // points at the new list.
        stopFollowing();
        this.recyclerView = recyclerView;
        startFollowing();
    }

    /**
     * Starts following the list again, when its page comes into view.
     */
    public void startFollowing() {
        // With no list, or when already following, only the dots are refreshed, so the listeners
        // are never added twice.
        if (recyclerView == null || following) {
            update();
            return;
        }
        following = true;
        recyclerView.addOnScrollListener(scrollListener);
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().registerAdapterDataObserver(dataObserver);
        }
        update();
    }

    /**
     * Stops following the list, when its page leaves the view.
     */
    public void stopFollowing() {
        if (recyclerView == null || !following) {
            return;
        }
        following = false;
        recyclerView.removeOnScrollListener(scrollListener);
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().unregisterAdapterDataObserver(dataObserver);
        }
    }

    public final void update() {
        int pages = 0;
        int page = 0;
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            // A page is spanCount rows by pageColumn columns; any other layout manager counts as
            // one row.
            int rows = recyclerView.getLayoutManager() instanceof GridLayoutManager
                    ? ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount() : 1;
            int perPage = rows * pageColumn;
            // Ceiling division: 2 rows by 3 columns gives 6 items per page, so 13 items make (13 +
            // 5) / 6 = 3 pages.
            pages = (recyclerView.getAdapter().getItemCount() + perPage - 1) / perPage;
            int width = recyclerView.getWidth();
            if (width > 0) {
                // Scroll offset measured in list widths and rounded: 1500 px scrolled in a 1000 px
                // wide list gives page 2.
                page = Math.round(recyclerView.computeHorizontalScrollOffset() / (float) width);
            }
            // Clamps to the last page; with no items pages is 0, so min gives -1 and max turns it
            // back into page 0.
            page = Math.max(0, Math.min(page, pages - 1));
        }
        if (pages != pageCount || page != currentPage) {
            boolean countChanged = pages != pageCount;
            pageCount = pages;
            currentPage = page;
            // Only a new page count changes the measured width; a new current page just needs a
            // redraw.
            if (countChanged) {
                requestLayout();
            }
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One step of 2 × radius + spacing per dot, 14 dp each, so three pages want 42 dp plus
        // padding.
        int desiredWidth = (int) (getPaddingLeft() + getPaddingRight()
                + Math.max(0, pageCount) * (radius * 2 + spacing));
        int desiredHeight = (int) (getPaddingTop() + getPaddingBottom() + radius * 2 + spacing);
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A single page needs no dots.
        if (pageCount <= 1) {
            return;
        }
        float step = radius * 2 + spacing;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centre of the first dot, with the dots spanning (pageCount - 1) steps centred in the
        // content; 100 px of content and a 14 px step with 3 pages put them at 36, 50 and 64 px
        // past the left padding.
        float x = getPaddingLeft() + (contentWidth - step * (pageCount - 1)) / 2f;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(x + i * step, y, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }
}
