package app.res;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.SelectionController;

/**
 * Selects every item the finger passes over after a long press: the range from the pressed item to
 * the item under the finger is selected, and items left behind when the range shrinks go back to
 * their state before the drag.
 */
public final class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {

    private final SelectionController controller;
    private boolean active;
    private int initialPosition = RecyclerView.NO_POSITION;
    private int lastPosition = RecyclerView.NO_POSITION;
    private final java.util.Set<Integer> selectedBefore = new java.util.HashSet<>();

    private DragSelectTouchListener(SelectionController controller) {
        this.controller = controller;
    }

    public static DragSelectTouchListener c(Context context, SelectionController controller) {
        return new DragSelectTouchListener(controller);
    }

    /**
     * Starts (or stops) a drag from the given position, which is selected at once.
     */
    public boolean l(boolean active, int initialPosition) {
        if (active && !controller.isSelectable(initialPosition)) {
            this.active = false;
            return false;
        }
        this.active = active;
        this.initialPosition = active ? initialPosition : RecyclerView.NO_POSITION;
        this.lastPosition = this.initialPosition;
        selectedBefore.clear();
        if (active) {
            controller.setSelected(initialPosition, true);
        }
        return active;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        return active;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (!active) {
            return;
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            l(false, RecyclerView.NO_POSITION);
            return;
        }
        if (action != MotionEvent.ACTION_MOVE) {
            return;
        }
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        int position = child == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION || position == lastPosition) {
            return;
        }
        int oldFrom = Math.min(initialPosition, lastPosition);
        int oldTo = Math.max(initialPosition, lastPosition);
        int from = Math.min(initialPosition, position);
        int to = Math.max(initialPosition, position);
        // Positions that leave the range return to their state before the drag.
        for (int i = oldFrom; i <= oldTo; i++) {
            if ((i < from || i > to) && controller.isSelectable(i)) {
                controller.setSelected(i, selectedBefore.contains(i));
            }
        }
        for (int i = from; i <= to; i++) {
            if (controller.isSelectable(i) && (i < oldFrom || i > oldTo)) {
                if (controller.isSelected(i)) {
                    selectedBefore.add(i);
                }
                controller.setSelected(i, true);
            }
        }
        lastPosition = position;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
