/*
 * Hosts sticker views as children of a FrameLayout and acts on whichever one is selected
 * (checked). A newly added sticker is selected after all others are unchecked, and selecting one
 * brings it to the front. Drags on the layout itself move the selected sticker, and a tap clears
 * the selection. Undo removes the topmost child onto `removedStickers`, and redo re-adds the most
 * recently removed one. Matrix updates are stored in `suppMatrix`, which new stickers copy at
 * construction, and are forwarded to every child that observes matrices.
 */
package app.sticker.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import app.drawable.MatrixObserver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class StickerLayout extends FrameLayout implements MatrixObserver {

    /**
     * Fed only from onTouchEvent, which receives touches that no child consumed.
     */
    public GestureDetectorCompat gestureDetector;

    /**
     * Latest parent matrix, read by each new StickerView when it is constructed.
     */
    public Matrix suppMatrix = new Matrix();

    /**
     * Undo history. undo appends at the end and redo takes from the end, so the most recently
     * undone sticker returns first.
     */
    public final LinkedList<View> removedStickers = new LinkedList<>();

    public StickerChangeListener listener;

    public StickerLayout(Context context) {
        super(context);

        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Accepting the down is what makes onTouchEvent return true, so the layout keeps
                // receiving the scroll and tap that follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dX, float dY) {
                // Invert for Canvas.
                translateSelected(-dX, -dY);
                // Scroll deltas are previous minus current position, hence the negation to move
                // the sticker with the finger.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap reaching the layout fell outside every sticker, so it deselects.
                clearSelection();
                return true;
            }
        });
    }

    /**
     * Returns the first checked StickerView in child order, or null when none is checked.
     */
    private StickerView getSelectView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof StickerView) {
                StickerView view = (StickerView) child;
                if (view.isChecked()) {
                    return view;
                }
            }
        }
        return null;
    }

    @Override
    public void addView(View child) {
        // Unchecks the others first so the new sticker ends up the only selected one. The cast
        // requires every added child to be a StickerView.
        clearSelection();
        ((StickerView) child).setChecked(true);

        super.addView(child);

        // Listener runs after the view is attached.
        if (listener != null) {
            listener.onStickerAdded();
        }
    }

    @Override
    public void bringChildToFront(View child) {
        super.bringChildToFront(child);
        // The view moved to the front becomes the only checked one. StickerView.setChecked(true)
        // calls this method.
        uncheckAllExcept(child);
    }

    public void addSticker(Drawable drawable, float defaultScale) {
        // The new view copies the current suppMatrix as its parent matrix.
        StickerView view = new StickerView(getContext(), drawable, this, defaultScale);
        addView(view);
    }

    public boolean hasRemoved() {
        return !removedStickers.isEmpty();
    }

    public boolean hasStickers() {
        return getChildCount() > 0;
    }

    public void clearRemoved() {
        // Drops the redo history.
        removedStickers.clear();
    }

    public final void clearSelection() {
        uncheckAllExcept(null);
    }

    /**
     * Returns null rather than an empty list when there are no children, so callers must check.
     */
    public List<StickerItem> getStickerItems() {
        if (getChildCount() > 0) {
            List<StickerItem> stickerItems = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof StickerView) {
                    stickerItems.add(((StickerView) child).getStickerItem());
                }
            }
            return stickerItems;
        }
        return null;
    }

    public Matrix getSuppMatrix() {
        return suppMatrix;
    }

    /**
     * Passing null unchecks every child. Each child is cast to StickerView.
     */
    public final void uncheckAllExcept(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != view) {
                ((StickerView) child).setChecked(false);
            }
        }
    }

    public void translateSelected(float dX, float dY) {
        StickerView view = getSelectView();
        if (view != null) {
            view.moveBy(dX, dY);
        }
    }

    public boolean redo() {
        if (hasRemoved()) {
            // Re-adding goes through addView, so the restored sticker is selected again and
            // onStickerAdded fires.
            View child = removedStickers.pollLast();
            if (child != null) {
                addView(child);
                return true;
            }
        }
        return false;
    }

    public void clearAll() {
        // Removed children are not put on removedStickers, so redo cannot bring them back.
        removeAllViews();
    }

    public boolean undo() {
        if (hasStickers()) {
            // The last child is the topmost in drawing order.
            View child = getChildAt(getChildCount() - 1);
            if (child instanceof StickerView) {
                ((StickerView) child).setChecked(false);
                removeView(child);
                removedStickers.add(child);
                return true;
            }
        }
        return false;
    }

    public void replaceSelectedDrawable(Drawable drawable) {
        StickerView view = getSelectView();
        if (view != null) {
            view.setDrawable(drawable);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Result comes from the detector; it is true for a down because onDown returns true.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void onMatrixChanged(Matrix matrix, Matrix parentMatrix, RectF viewRect) {
        // Stored so stickers added later start in the same parent space; the three arguments are
        // passed unchanged to each observing child.
        suppMatrix.set(parentMatrix);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MatrixObserver) {
                MatrixObserver observer = (MatrixObserver) child;
                observer.onMatrixChanged(matrix, parentMatrix, viewRect);
            }
        }
    }

    @Override
    public void removeView(View view) {
        // Both undo and a sticker's own delete icon pass through here, so both notify the
        // listener.
        super.removeView(view);
        if (listener != null) {
            listener.onStickerRemoved();
        }
    }

    /**
     * Takes an int and acts on the selected sticker's item, separate from View.setAlpha(float) on
     * the layout itself.
     */
    public void setAlpha(int alpha) {
        StickerView view = getSelectView();
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    public void setFlipX(int flip) {
        StickerView view = getSelectView();
        if (view != null) {
            view.setFlipX(flip);
        }
    }

    public void setFlipY(int flip) {
        StickerView view = getSelectView();
        if (view != null) {
            view.setFlipY(flip);
        }
    }

    public void setImageMatrix(Matrix matrix) {
        // Only replaces the stored matrix; existing stickers keep their current parent matrix.
        suppMatrix.set(matrix);
    }

    public void setStickerChangeListener(StickerChangeListener listener) {
        this.listener = listener;
    }

    public interface StickerChangeListener {
        void onStickerAdded();
        void onStickerRemoved();
    }
}
