/*
 * Draws a copy of the current section header over the top of a RecyclerView, so it stays visible
 * while its items scroll. onDrawOver finds the top item, walks back to its header with isHeader,
 * and gets a bound holder for it from getHeaderView. It then draws that header pinned in place or
 * pushed up by the next header. The holder is cached in currentHeader, which full adapter changes
 * and layout changes clear. When handleTouch is set, a gesture detector lets taps on the drawn
 * header click its view.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.GestureDetectorCompat;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * When true the outgoing header fades as the next header pushes it; otherwise it is clipped to
     * its own band.
     */
    public final boolean fadeHeader;
    public final Function1<Integer, Boolean> isHeader;
    public final boolean handleTouch;

    /**
     * Last view found under the top padding corner, reused when no child is found there.
     */
    public View headerView;
    /**
     * Adapter position of the cached header, paired with the holder bound for it.
     */
    public Pair<Integer, ? extends RecyclerView.ViewHolder> currentHeader;
    /**
     * Reused rectangle for hit tests. It keeps its last value and starts empty, so nothing hits
     * before a header is cached.
     */
    public Rect hitRect;
    public GestureDetectorCompat gestureDetector;

    // Default-arguments constructor: mask bit 2 resets fadeHeader to false, bit 8 resets handleTouch to true.
    public StickyHeaderDecoration(final RecyclerView parent,
                                  final boolean fadeHeader,
                                  final Function1 isHeader,
                                  final boolean handleTouch,
                                  final int defaultsMask,
                                  final DefaultConstructorMarker marker) {
        this(parent, (defaultsMask & 2) != 0 ? false : fadeHeader, isHeader,
                (defaultsMask & 8) != 0 ? true : handleTouch);
    }

    public StickyHeaderDecoration(final RecyclerView parent,
                                  final boolean fadeHeader,
                                  final Function1<? super Integer, Boolean> isHeader,
                                  final boolean handleTouch) {
        super();
        this.fadeHeader = fadeHeader;
        this.isHeader = (Function1<Integer, Boolean>) isHeader;
        this.handleTouch = handleTouch;
        this.hitRect = new Rect();

        final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

            public final boolean isTouchOnHeader(MotionEvent e) {
                // Refreshes the rectangle from the cached header's bounds before testing the touch
                // point.
                Pair<Integer, ? extends RecyclerView.ViewHolder> pair = currentHeader;
                if (pair != null) {
                    RecyclerView.ViewHolder viewHolder = pair.getSecond();
                    if (viewHolder != null) {
                        View itemView = viewHolder.itemView;
                        if (itemView != null) {
                            itemView.getHitRect(hitRect);
                        }
                    }
                }
                return hitRect.contains((int) e.getX(), (int) e.getY());
            }

            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                // A true result makes the item touch listener intercept the touch from the list's
                // children, so the rest of the gesture goes to this detector.
                return isTouchOnHeader(e);
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                // The tap clicks the cached holder's view, because the drawn header is painted on
                // the canvas and is never added to the list.
                return isTouchOnHeader(e) && currentHeader != null && currentHeader.getSecond() != null
                        && currentHeader.getSecond().itemView.performClick();
            }
        };
        this.gestureDetector = new GestureDetectorCompat(parent.getContext(), gestureListener);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();

        if (adapter != null) {
            // A full data change drops the cached header, so the next draw binds fresh data.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    currentHeader = null;
                }
            });
        }

        // Any layout change of the list also drops the cache, so the header is measured again
        // against the new size.
        parent.addOnLayoutChangeListener(
                (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> currentHeader = null);

        if (handleTouch) {
            final RecyclerView.SimpleOnItemTouchListener touchListener = new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    // Touches are claimed only when the detector reports them handled, which
                    // leaves other touches to the list items.
                    return gestureDetector.onTouchEvent(e);
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    gestureDetector.onTouchEvent(e);
                }
            };
            parent.addOnItemTouchListener(touchListener);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Probes the first point inside the padding to find the item currently at the top.
        View topChild = parent.findChildViewUnder(parent.getPaddingLeft(), parent.getPaddingTop());

        if (topChild == null) {
            if (headerView == null) {
                return;
            } else {
                // Falls back to the view found on an earlier frame; if there is none yet, nothing
                // is drawn.
                topChild = headerView;
            }
        }

        this.headerView = topChild;
        int topChildPosition = parent.getChildAdapterPosition(topChild);

        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        View currentHeader = getHeaderView(topChildPosition, parent);

        if (currentHeader == null) {
            return;
        }

        // The header's lower edge in list coordinates; the child covering that line decides
        // whether the next header is pushing this one.
        int contactPoint = currentHeader.getBottom() + parent.getPaddingTop();
        View childInContact = findChildAt(parent, contactPoint);

        if (childInContact == null) {
            return;
        }

        int nextPosition = parent.getChildAdapterPosition(childInContact);
        // If the child touching the header's bottom is itself a header, the pinned header slides
        // with it; otherwise it is drawn fixed below the top padding.
        if (isHeader.invoke(nextPosition)) {
            drawTransitionHeader(c, currentHeader, childInContact, parent.getPaddingTop());
        } else {
            drawHeader(c, currentHeader, parent.getPaddingTop());
        }
    }

    public final void drawHeader(Canvas c, View header, int paddingTop) {
        c.save();
        c.translate(0, paddingTop);
        header.draw(c);
        c.restore();
    }

    public final void layoutHeader(ViewGroup parent, View header) {
        // Width follows the list less its horizontal padding under the header's own layout params,
        // and height is left unspecified so the header takes its natural height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
                header.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
                header.getLayoutParams().height);

        header.measure(childWidth, childHeight);
        // Laid out at the origin because it is never attached to the list; drawHeader and
        // drawTransitionHeader translate the canvas to place it.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    /**
     * Scans the attached children in order and returns the first whose decorated bounds, margins
     * included, span y, with the top inclusive and the bottom exclusive.
     */
    public final View findChildAt(RecyclerView parent, int y) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            Rect bounds = new Rect();
            parent.getDecoratedBoundsWithMargins(childView, bounds);
            if (bounds.bottom > y && bounds.top <= y) {
                return childView;
            }
        }
        return null;
    }

    /**
     * Walks back from itemPosition, calling isHeader for each index, and returns the nearest
     * header at or before it. With headers at 0 and 5, item 7 yields 5, and no header at all
     * yields -1.
     */
    public final int findHeaderPosition(int itemPosition) {
        int headerPosition = -1;
        for (int i = itemPosition; i >= 0; i--) {
            if (isHeader.invoke(i)) {
                headerPosition = i;
                break;
            }
        }
        return headerPosition;
    }

    @Nullable
    public final View getHeaderView(int itemPosition, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) return null;

        int headerPosition = findHeaderPosition(itemPosition);
        if (headerPosition == -1) return null;

        RecyclerView.Adapter<?> adapter2 = parent.getAdapter();
        Integer itemViewType = adapter2 != null ? adapter2.getItemViewType(headerPosition) : null;

        if (itemViewType == null) return null;

        Pair<Integer, ? extends RecyclerView.ViewHolder> storedHeader = currentHeader;
        Boolean isStoredPositionHeader = storedHeader == null ? null : storedHeader.getFirst() == headerPosition;
        Pair<Integer, ? extends RecyclerView.ViewHolder> storedHeader2 = currentHeader;
        Boolean isStoredForType = storedHeader2 == null || storedHeader2.getSecond() == null
                ? null : storedHeader2.getSecond().getItemViewType() == itemViewType;
        // The cache is reused only when a header is stored at the same position with the same view
        // type; any other case rebuilds it.
        boolean reHeader = isStoredPositionHeader == null || !isStoredPositionHeader || isStoredForType == null || !isStoredForType;

        if (!reHeader) {
            // the cached header still matches position and view type
            Pair<Integer, ? extends RecyclerView.ViewHolder> storedHeader3 = currentHeader;
            return storedHeader3 != null && storedHeader3.getSecond() != null ? storedHeader3.getSecond().itemView : null;
        }

        // The holder is created and bound through the adapter but never added to the list, then
        // measured and cached with its position.
        RecyclerView.ViewHolder headerHolder =
                adapter2 != null ? adapter2.createViewHolder(parent, itemViewType) : null;
        if (headerHolder != null) {
            RecyclerView.Adapter<?> adapter3 = parent.getAdapter();
            if (adapter3 != null) {
                ((RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter3).bindViewHolder(headerHolder, headerPosition);
            }
            View itemView = headerHolder.itemView;
            layoutHeader(parent, itemView);
            currentHeader = TuplesKt.to(headerPosition, headerHolder);
        }

        if (headerHolder != null) {
            return headerHolder.itemView;
        } else {
            return null;
        }
    }

    public final void drawTransitionHeader(Canvas canvas, View header, View nextHeader, int paddingTop) {
        int translationOffset;
        int alpha;

        canvas.save();

        if (!fadeHeader) {
            // Without fading, drawing is clipped to the header's band below the padding, so the
            // shifted header cannot spill past it.
            canvas.clipRect(0, paddingTop, canvas.getWidth(), paddingTop + header.getHeight());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Alpha follows how far the next header still is from the top: with paddingTop 0, a
            // next top of 50 and a height of 100, alpha is 127. It reaches 0 as the next header
            // arrives.
            alpha = (int) ((float) (nextHeader.getTop() - paddingTop) / nextHeader.getHeight() * 255);
            canvas.saveLayerAlpha(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), alpha);
        } else {
            alpha = (int) ((float) (nextHeader.getTop() - paddingTop) / nextHeader.getHeight() * 255);
            canvas.saveLayerAlpha(0, 0, canvas.getWidth(), canvas.getHeight(), alpha, Canvas.ALL_SAVE_FLAG);
        }

        // Shifts the header up by the overlap: a next top of 60 and a header height of 100 give
        // -40, so its bottom meets the next header.
        translationOffset = nextHeader.getTop() - header.getHeight();
        canvas.translate(0, translationOffset);
        header.draw(canvas);

        // saveLayerAlpha pushed an extra save, so the fading path restores twice to return the
        // canvas to its state from before this method.
        if (fadeHeader) {
            canvas.restore();
        }

        canvas.restore();
    }
}
