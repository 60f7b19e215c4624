/*
 * Pans, pinches and flings an ImageEditorView's image by keeping a user transform, suppMatrix, on
 * top of a baseMatrix set by the caller. Touch events go to CustomGestureDetector, which calls
 * back onDrag, onScale and onFling. Each change updates suppMatrix, runs checkMatrixBounds to
 * centre the image or pull its edges back to the view's, and pushes base-then-supp to the view and
 * listener through notifyMatrixChanged. FlingRunner and ZoomAnimator repost themselves every
 * animation frame, and onTouch and onDrag decide when the parent may take over the gesture.
 */
package ui.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import shared.base.kit.common.widget.photo.CustomGestureDetector;
import app.drawable.MatrixObserver;
import shared.base.kit.common.widget.photo.OnGestureListener;
import shared.base.kit.common.widget.photo.OnScaleChangedListener;
import shared.base.kit.common.widget.photo.ZoomUtil;

/**
 * The component that makes the image zoomable.
 */
public class TouchZoomAttacher implements View.OnTouchListener, OnGestureListener {

    public static float DEFAULT_MAX_SCALE = 4.0f;
    public static float DEFAULT_MIN_SCALE = 1.0f;
    public static int DEFAULT_ZOOM_DURATION = 200;

    public final ImageEditorView imageView;
    public final CustomGestureDetector gestureDetector;
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();
    public int zoomDuration = DEFAULT_ZOOM_DURATION;
    public float minScale = DEFAULT_MIN_SCALE;
    public float maxScale = DEFAULT_MAX_SCALE;
    public boolean allowParentIntercept = true;
    public boolean edgeReached = false;
    //初始matrix
    public final Matrix baseMatrix = new Matrix();
    //旋转、缩放、平移matrix
    public final Matrix displayMatrix = new Matrix();
    //额外的缩放、平移matrix
    public final Matrix suppMatrix = new Matrix();
    /**
     * displayRectF and viewRect are reused buffers returned by getMappedDisplayRect and
     * getViewRect, so each call overwrites what the previous caller received.
     */
    public final RectF displayRectF = new RectF();
    public final RectF viewRect = new RectF();
    public final float[] matrixValues = new float[9];

    public MatrixObserver matrixListener;
    public OnScaleChangedListener scaleListener;
    public TouchZoomAttacher.FlingRunner flingRunner;


    // -1: none, 0: left edge, 1: right edge, 2: both edges
    public int scrollEdge = 2;

    public boolean zoomEnabled = true;

    public TouchZoomAttacher(ImageEditorView imageView) {
        this.imageView = imageView;
        this.imageView.setOnTouchListener(this);
        gestureDetector = new CustomGestureDetector(imageView.getContext(), this);
    }


    /**
     * Measures only suppMatrix, as the length of its mapped x axis, sqrt(scaleX² + skewY²). A pure
     * 2x zoom gives 2, and a reset suppMatrix gives 1 whatever baseMatrix scales by.
     */
    public float getScale() {
        return (float) ( Math.sqrt((float) Math.pow(getMatrixValue(suppMatrix, Matrix.MSCALE_X), 2) + (float) Math.pow(getMatrixValue(suppMatrix, Matrix.MSKEW_Y), 2)) );
    }

    public void copySuppMatrix(Matrix outMatrix) {
        outMatrix.set(suppMatrix);
    }

    public final float getMatrixValue(Matrix matrix, int whichValue) {
        matrix.getValues(matrixValues);

        return matrixValues[whichValue];
    }

    /**
     * Only recentres suppMatrix; the view sees the change at the next notifyMatrixChanged.
     */
    public final void resetMatrix() {
        suppMatrix.reset();
        checkMatrixBounds();
    }

    public final void notifyMatrixChanged(Matrix newMatrix) {
        // The listener hears of the change only when setDisplayMatrix reports that the view took
        // the matrix.
        if (imageView.setDisplayMatrix(newMatrix)) {
            if (matrixListener != null) {
                matrixListener.onMatrixChanged(newMatrix, suppMatrix, getMappedDisplayRect(newMatrix));
            }
        }
    }

    public void setMatrixChangeListener(MatrixObserver listener) {
        matrixListener = listener;
    }

    public void setScaleLevels(float min, float mid, float max) {
        // mid is only validated; just the minimum and maximum are stored.
        ZoomUtil.checkZoomLevels(min, mid, max);

        minScale = min;
        maxScale = max;
    }

    public void setBaseMatrix(Matrix matrix) {
        baseMatrix.set(matrix);

        resetMatrix();
    }

    @Override
    public void onDrag(float size, float distance) {
        // Drag deltas that arrive during a pinch are dropped, so only the scale moves the image
        // then.
        if (gestureDetector.isScaling()) {
            return;
        }

        suppMatrix.postTranslate(size, distance);

        updateMatrixBounds();

        ViewParent parent = imageView.getParent();

        // Uses scrollEdge as just updated by the bounds check. The parent may intercept again when
        // the image fits horizontally, sits on its left edge while the finger moves right by at
        // least a pixel, or sits on its right edge while it moves left. When allowParentIntercept
        // is off, a scale is running or edgeReached is set, the parent is told not to intercept.
        if (allowParentIntercept
                && !gestureDetector.isScaling()
                && !edgeReached) {

            if ((scrollEdge == 2
                    || (scrollEdge == 0 && size >= 1f)
                    || (scrollEdge == 1 && size <= -1f))
                    && parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        } else if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        // The limit is checked before the step is applied, so a step can overshoot: at scale 3.9 a
        // factor of 1.1 passes and gives 4.29, while at 4.0 only factors below 1 pass.
        if ((getScale() < maxScale || scaleFactor < 1.0f) &&
                (getScale() > minScale || scaleFactor > 1.0f)) {

            if (scaleListener != null) {
                scaleListener.onScaleChange(scaleFactor, focusX, focusY);
            }

            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);

            updateMatrixBounds();
        }
    }

    @Override
    public void onFling(final float startX, final float startY, final float velocityX, final float velocityY) {
        // Each fling gets a new FlingRunner whose range comes from the current display rect, and
        // it then runs on the view's message queue.
        flingRunner = new TouchZoomAttacher.FlingRunner(imageView.getContext());

        flingRunner.fling(getViewRect(imageView), (int) velocityX, (int) velocityY);

        imageView.post(flingRunner);
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        boolean handled = false;
        ViewParent parent = v.getParent();

        // With zoomEnabled off the event is left unconsumed and no matrix changes.
        if (this.zoomEnabled) {
            switch (ev.getAction()) {
                // A new touch stops any running fling and keeps the parent from intercepting until
                // onDrag decides otherwise.
                case MotionEvent.ACTION_DOWN:
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }

                    cancelFling();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Releasing while zoomed out below minScale animates back to minScale around
                    // the current image centre.
                    if (getScale() < minScale) {

                        final RectF rect = getDisplayRect();
                        if (rect != null) {
                            v.post(new ZoomAnimator(getScale(), minScale, rect.centerX(), rect.centerY()));

                            handled = true;
                        }
                    }
                    break;
            }

            if (gestureDetector != null) {
                boolean wasScaling = gestureDetector.isScaling();
                boolean wasDragging = gestureDetector.isDragging();

                handled = gestureDetector.onTouchEvent(ev);

                boolean noScale = (!wasScaling && !gestureDetector.isScaling());
                boolean noDrag = (!wasDragging && !gestureDetector.isDragging());

                // edgeReached is true only when this event neither started nor ended a scale or
                // drag. onDrag runs inside onTouchEvent, so it sees the value left by the previous
                // event.
                edgeReached = noScale && noDrag;
            }
        }
        return handled;
    }

    public final void cancelFling() {
        if (flingRunner != null) {
            flingRunner.cancel();
            flingRunner = null;
        }
    }

    public final void updateMatrixBounds() {
        if (checkMatrixBounds()) {
            //Update display matrix after constrained
            notifyMatrixChanged(getDisplayMatrix());
        }
    }

    /**
     * Computes one correction for suppMatrix per axis: an image no larger than the view is
     * centred, and a larger one has any gap at its leading or trailing edge closed. With a 1000 px
     * tall view and an 800 px image at top 50, deltaY is (0 + 500) - (50 + 400) = 50, moving the
     * top to 100. The horizontal pass also sets scrollEdge. Returns false only when there is no
     * display rect.
     */
    public final boolean checkMatrixBounds() {
        final RectF rect = getMappedDisplayRect(getDisplayMatrix());
        final RectF viewRect = getViewRect(imageView);

        if (rect == null) {
            return false;
        }

        final int height = Math.round(rect.height()), width = Math.round(rect.width());
        float deltaX = 0, deltaY = 0;

        final int viewHeight = Math.round(viewRect.height());
        if (height <= viewHeight) {
            deltaY = (viewRect.top + (viewHeight / 2)) - (rect.top + (height / 2));
        } else if (rect.top > viewRect.top) {
            deltaY = viewRect.top - rect.top;
        } else if (rect.bottom < viewRect.bottom) {
            deltaY = viewRect.bottom - rect.bottom;
        }

        final int viewWidth = Math.round(viewRect.width());

        if (width <= viewWidth) {
            deltaX = (viewRect.left + (viewWidth / 2)) - (rect.left + (width / 2));
            scrollEdge = 2;
        } else if (rect.left > viewRect.left) {
            deltaX = viewRect.left - rect.left;
            scrollEdge = 0;
        } else if (rect.right < viewRect.right) {
            deltaX = viewRect.right - rect.right;
            scrollEdge = 1;
        } else {
            scrollEdge = -1;
        }

        suppMatrix.postTranslate(deltaX, deltaY);

        return true;
    }

    public final Matrix getDisplayMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    public void copyBaseMatrix(Matrix outMatrix) {
        outMatrix.set(baseMatrix);
    }

    /**
     * Applies the bounds correction before measuring, so the rect returned is the clamped one,
     * held in the shared displayRectF.
     */
    public RectF getDisplayRect() {
        checkMatrixBounds();
        return getMappedDisplayRect(getDisplayMatrix());
    }

    public final RectF getMappedDisplayRect(Matrix matrix) {
        Rect displayRect = imageView.getDisplayRect();
        if (displayRect != null) {
            displayRectF.set(displayRect);
            matrix.mapRect(displayRectF);
            return displayRectF;
        } else {
            return null;
        }
    }

    public final int getViewHeight(ImageEditorView imageView) {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    public final int getViewWidth(ImageEditorView imageView) {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }


    public final RectF getViewRect(ImageEditorView imageView) {
        int width = getViewWidth(imageView);
        int height = getViewHeight(imageView);
        viewRect.set(0, 0, width, height);
        return viewRect;
    }

    /**
     * Drives an inertial pan with an OverScroller whose position is the negated left and top of
     * the displayed image, that is, how far it is scrolled.
     */
    public class FlingRunner implements Runnable {
        public final OverScroller scroller;
        public int lastX;
        public int lastY;

        public FlingRunner(Context context) {
            scroller = new OverScroller(context);
        }

        public void cancel() {
            scroller.forceFinished(true);
        }

        public void fling(RectF viewRect, int velocityX, int velocityY) {
            final RectF rect = getDisplayRect();
            if (rect == null || viewRect == null) {
                return;
            }

            final int drawableWidth = Math.round(rect.width());
            final int drawableHeight = Math.round(rect.height());

            final int viewWidth = Math.round(viewRect.width());
            final int viewHeight = Math.round(viewRect.height());

            final int startLeft = Math.round(-rect.left);
            final int minX;
            final int maxX;
            // When the image is wider than the view, the range runs from 0 to the overhang, so
            // 1500 px drawn in a 1000 px view gives 0 to 500; otherwise both ends equal the start
            // and the axis stays put.
            if (viewWidth < drawableWidth) {
                minX = -Math.round(viewRect.left);
                maxX = Math.round(drawableWidth - viewWidth - viewRect.left);
            } else {
                minX = maxX = startLeft;
            }

            final int startTop = Math.round(-rect.top);
            final int minY;
            final int maxY;
            if (viewHeight < drawableHeight) {
                minY = -Math.round(viewRect.top);
                maxY = Math.round(drawableHeight - viewHeight - viewRect.top);
            } else {
                minY = maxY = startTop;
            }

            lastX = startLeft;
            lastY = startTop;

            // No fling starts when the start already equals the maximum on both axes; run then
            // returns at once, because a new OverScroller starts out finished.
            if (startLeft != maxX || startTop != maxY) {
                scroller.fling(startLeft, startTop, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
            }
        }

        @Override
        public void run() {
            if (scroller.isFinished()) {
                return;
            }

            if (scroller.computeScrollOffset()) {
                final int newX = scroller.getCurrX();
                final int newY = scroller.getCurrY();

                // Scroll positions grow as the image moves up and left, so the translation is old
                // minus new; the bounds are not rechecked because the scroller stops at the
                // computed range.
                TouchZoomAttacher.this.suppMatrix.postTranslate(lastX - newX, lastY - newY);
                notifyMatrixChanged(getDisplayMatrix());

                lastX = newX;
                lastY = newY;

                ViewCompat.postOnAnimation(imageView, this);
            }
        }
    }

    public class ZoomAnimator implements Runnable {

        public final long startTime;
        public final float startScale;
        public final float targetScale;
        public final float focusX;
        public final float focusY;

        public ZoomAnimator(float currentZoom, float targetZoom, float focalX, float focalY) {
            this.focusX = focalX;
            this.focusY = focalY;
            this.startTime = System.currentTimeMillis();
            this.startScale = currentZoom;
            this.targetScale = targetZoom;
        }

        /**
         * Elapsed time over zoomDuration, capped at 1 and passed through the interpolator; with
         * the default accelerate-decelerate curve, half the duration gives 0.5.
         */
        public final float getProgress() {
            float progress = Math.min(1.0f, (System.currentTimeMillis() - startTime) * 1.0f / zoomDuration);
            progress = interpolator.getInterpolation(progress);

            return progress;
        }

        @Override
        public void run() {
            final float progress = getProgress();

            final float newScale = startScale + (targetScale - startScale) * progress;
            // The factor is taken against the scale reached so far, so each frame lands on the
            // interpolated value: going from 0.5 to 1.0, progress 0.5 aims at 0.75, and a current
            // scale of 0.6 gives a factor of 1.25. Going through onScale keeps the min and max
            // checks and the listener call.
            final float scaleFactor = newScale / getScale();

            onScale(scaleFactor, focusX, focusY);

            // We haven't hit our target scale yet, so post ourselves again
            if (progress < 1.0f) {
                ViewCompat.postOnAnimation(imageView, this);
            }
        }
    }
}
