/*
 * Turns raw touch events into pinch, drag and fling calls on an OnGestureListener. Each event goes
 * first to a ScaleGestureDetector, whose steps become onScale calls, and then one active pointer
 * is followed for dragging. A drag starts once that pointer has moved the touch slop away from
 * where it went down; after that, each move reports its offset from the previous one. When the
 * finger lifts, a fast enough drag ends in onFling. The VelocityTracker lives from ACTION_DOWN to
 * ACTION_UP or ACTION_CANCEL.
 */
package shared.base.kit.common.widget.photo;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Turns touch events into drag, fling and pinch steps for an OnGestureListener.
 */
public class CustomGestureDetector {

    public final ScaleGestureDetector scaleDetector;
    public final OnGestureListener listener;
    public final float touchSlop;
    public final float minimumVelocity;
    public VelocityTracker velocityTracker;
    public boolean dragging;
    public float lastX;
    public float lastY;
    public int activePointerId = -1;

    public CustomGestureDetector(Context context, OnGestureListener listener) {
        this.listener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // A NaN or infinite factor is skipped; returning false lets the detector keep
                // gathering the span change into the next step.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                CustomGestureDetector.this.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        try {
            scaleDetector.onTouchEvent(ev);
        } catch (IllegalArgumentException ignore) {
            // a pointer index out of range; the drag below still runs
        }
        // Before any ACTION_DOWN, or once the active pointer is gone, the id is not found and
        // pointer 0 is read instead.
        int index = ev.findPointerIndex(activePointerId);
        if (index < 0) index = 0;
        float x = ev.getX(index);
        float y = ev.getY(index);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(ev);
                lastX = x;
                lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = x - lastX;
                float dy = y - lastY;
                if (!dragging) {
                    // lastX and lastY stay at the down point until the slop is passed. With a slop
                    // of 8 px, a move of (6, 6) is 8.49 px away, so the drag starts and its first
                    // onDrag reports the whole (6, 6).
                    dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                }
                if (dragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;
                    // Only drag moves feed the tracker, so the fling speed comes from the drag
                    // alone.
                    if (velocityTracker != null) velocityTracker.addMovement(ev);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int pointerIndex = ev.getActionIndex();
                if (ev.getPointerId(pointerIndex) == activePointerId) {
                    // The other of the first two pointers takes over, and its position becomes the
                    // reference so the next drag step does not jump.
                    int newIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newIndex);
                    lastX = ev.getX(newIndex);
                    lastY = ev.getY(newIndex);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (dragging && velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // 1000 gives velocities in pixels per second, the unit of the minimum fling
                    // velocity.
                    velocityTracker.computeCurrentVelocity(1000);
                    float vx = velocityTracker.getXVelocity();
                    float vy = velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(vx), Math.abs(vy)) >= minimumVelocity) {
                        // The velocities are passed negated, with the last drag position as the
                        // start point.
                        listener.onFling(lastX, lastY, -vx, -vy);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Cleared so that, until the next ACTION_DOWN, the index lookup falls back to
                // pointer 0.
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            default:
                break;
        }
        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
