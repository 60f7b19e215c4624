package app.floating;

import android.graphics.Rect;

/**
 * Told by FloatingViewManager where a floating view may move and whether it is over the trash.
 */
public interface BubbleGestureListener {

    /**
     * @param limitRect the screen area the view moves in
     * @param frameRect the view's own frame, or null when unchanged
     */
    void updateBubbleRects(Rect limitRect, Rect frameRect);

    void onTrashStateChanged(boolean dragging, boolean trashShown, boolean inTrash);
}
