package shared.base.kit.common.widget.photo;

/**
 * Gestures that CustomGestureDetector reports: a one-finger drag by (dx, dy), a fling with its
 * velocity, and a pinch step by scaleFactor around (focusX, focusY).
 */
public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
