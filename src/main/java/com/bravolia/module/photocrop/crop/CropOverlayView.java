/*
 * Draws the crop window over the image and turns touch drags into changes of that window. The
 * window lives on cropImageView as cropWindow, in image pixels. getWindowInView maps it into view
 * pixels for drawing and for hit-testing on ACTION_DOWN. ACTION_MOVE maps the finger's view-pixel
 * delta back through the inverted matrix, and moveWindow applies it to cropWindow. dragTarget is
 * set on down and cleared on up or cancel, and onDraw also reads it to decide whether ON_TOUCH
 * guidelines show. Drawing and touch both do nothing until cropImageView and its bitmap are set.
 */
package com.bravolia.module.photocrop.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the crop window of its CropImageView (the rest dimmed, the shape's outline, guidelines)
 * and lets the user move the window or drag its corners.
 */
public class CropOverlayView extends View {

    public CropImageView cropImageView;
    public final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A corner is grabbed when the down point lies within this distance of it; at density 2 that
     * is 48 px.
     */
    public final float touchRadius;
    /**
     * -1 none, 0..3 a corner (left-top, right-top, right-bottom, left-bottom), 4 the whole window.
     */
    public int dragTarget = -1;
    /**
     * The previous finger position in view pixels; each move applies only the difference since the
     * last event.
     */
    public float lastX, lastY;

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Radius, stroke widths and guideline width scale with density, so they keep the same
        // physical size on every screen.
        touchRadius = 24 * density;
        // Colours are ARGB ints; the dim and guideline colours are translucent, so the image shows
        // through them.
        dimPaint.setColor(0xAA000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        guidelinePaint.setColor(0x88FFFFFF);
        guidelinePaint.setStrokeWidth(density);
    }

    public final RectF getWindowInView() {
        // A copy is mapped, so cropWindow itself stays in image pixels.
        RectF rect = new RectF(cropImageView.cropWindow);
        cropImageView.getImageToViewMatrix().mapRect(rect);
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropImageView == null || cropImageView.bitmap == null) return;
        RectF window = getWindowInView();
        Path outside = new Path();
        // With even-odd filling, the area inside both the full view rectangle and the shape is
        // left unfilled, so only the outside of the shape is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addPath(cropImageView.cropShape.getPath(window));
        canvas.drawPath(outside, dimPaint);
        canvas.drawPath(cropImageView.cropShape.getPath(window), borderPaint);
        // With ON the guidelines always show; with ON_TOUCH they show only while a corner or the
        // window is being dragged.
        boolean showGuides = cropImageView.guidelines == CropImageView.Guidelines.ON
                || (cropImageView.guidelines == CropImageView.Guidelines.ON_TOUCH && dragTarget >= 0);
        if (showGuides) {
            // i = 1 and 2 put lines at one and two thirds; for a window from 0 to 300 wide, x is
            // 100 and 200.
            for (int i = 1; i < 3; i++) {
                float x = window.left + window.width() * i / 3f;
                float y = window.top + window.height() * i / 3f;
                canvas.drawLine(x, window.top, x, window.bottom, guidelinePaint);
                canvas.drawLine(window.left, y, window.right, y, guidelinePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropImageView == null || cropImageView.bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                RectF window = getWindowInView();
                float[][] corners = {{window.left, window.top}, {window.right, window.top},
                        {window.right, window.bottom}, {window.left, window.bottom}};
                // Reset first, so a target left from an earlier gesture is never reused.
                dragTarget = -1;
                // Corners are tried in order 0 to 3 and the first within reach wins. A corner
                // beats a whole-window move, which is tried only after no corner matched.
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= touchRadius) {
                        dragTarget = i;
                        break;
                    }
                }
                if (dragTarget < 0 && window.contains(x, y)) dragTarget = 4;
                lastX = x;
                lastY = y;
                invalidate();
                // Returning false when the window is missed declines the gesture, so the view gets
                // no further events of it.
                return dragTarget >= 0;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragTarget < 0) return false;
                Matrix toImage = new Matrix();
                // The inverse turns the view delta into image pixels, and mapVectors ignores
                // translation; with the image shown at 2x, a 10 px finger move becomes 5 image
                // pixels.
                cropImageView.getImageToViewMatrix().invert(toImage);
                float[] delta = {x - lastX, y - lastY};
                toImage.mapVectors(delta);
                // The last position advances even when moveWindow clamps the move, so the next
                // delta counts from the finger's new place.
                lastX = x;
                lastY = y;
                moveWindow(delta[0], delta[1]);
                cropImageView.notifyChanged();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the target hides ON_TOUCH guidelines on the redraw that invalidate asks
                // for.
                dragTarget = -1;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    /**
     * Moves the window or the dragged corner by (dx, dy) image pixels, inside the image, keeping
     * a fixed ratio by following the horizontal move.
     */
    public final void moveWindow(float dx, float dy) {
        RectF w = cropImageView.cropWindow;
        float iw = cropImageView.getImageWidth(), ih = cropImageView.getImageHeight();
        // The window is kept at least a tenth of the shorter image side wide and high; a 1000x600
        // image gives 60.
        float min = Math.min(iw, ih) / 10f;
        if (dragTarget == 4) {
            // dx and dy are clamped so the window stays inside the image at an unchanged size.
            // With left 50, right 950, width 1000 and dx -80, dx becomes max(-50, min(50, -80)) =
            // -50.
            dx = Math.max(-w.left, Math.min(iw - w.right, dx));
            dy = Math.max(-w.top, Math.min(ih - w.bottom, dy));
            w.offset(dx, dy);
            return;
        }
        // Corners 0 and 3 move the left edge and 0 and 1 the top edge; the others move the right
        // and bottom edges.
        boolean left = dragTarget == 0 || dragTarget == 3;
        boolean top = dragTarget == 0 || dragTarget == 1;
        // The moved edge stays inside the image and at least min away from the opposite edge.
        if (left) w.left = Math.max(0, Math.min(w.right - min, w.left + dx));
        else w.right = Math.min(iw, Math.max(w.left + min, w.right + dx));
        if (cropImageView.fixedAspectRatio) {
            // The height follows the new width; at ratio 4:3 a width of 400 gives 300. The
            // vertical edge is clamped to the image, then the width is recomputed from the
            // resulting height so the ratio holds again. A height clamped to 240 gives a width of
            // 320.
            float height = w.width() * cropImageView.aspectRatioY / (float) cropImageView.aspectRatioX;
            if (top) w.top = Math.max(0, w.bottom - height);
            else w.bottom = Math.min(ih, w.top + height);
            float width = w.height() * cropImageView.aspectRatioX / (float) cropImageView.aspectRatioY;
            if (left) w.left = w.right - width;
            else w.right = w.left + width;
        } else {
            // Without a fixed ratio, the vertical edge follows dy under the same clamps as the
            // horizontal one.
            if (top) w.top = Math.max(0, Math.min(w.bottom - min, w.top + dy));
            else w.bottom = Math.min(ih, Math.max(w.top + min, w.bottom + dy));
        }
    }
}
