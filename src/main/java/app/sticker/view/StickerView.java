/*
 * Shows one sticker drawable placed by the `transform` matrix. When checked, it also draws a
 * border, a delete icon at the first padded corner and a rotate/scale handle at the opposite
 * corner. `transform` maps item coordinates to view coordinates with the parent matrix applied
 * last. After each move, rotation or scale, `updateBounds` recomputes the corner arrays that
 * drawing and hit tests read. On ACTION_DOWN three gesture detectors are tried in order: delete,
 * transform, then toggle. The first to accept gets the rest of the gesture. Parent matrix changes
 * swap the old parent factor out of `transform` for the new one.
 */
package app.sticker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

import androidx.core.view.GestureDetectorCompat;

import app.drawable.MatrixObserver;

import app.util.AttrResolver;
import app.util.ScreenUtils;

import app.misc.AppMiscUtil;

import app.geometry.PointMath;

import pro.capture.screenshot.pay.R;

public class StickerView extends View implements Checkable, MatrixObserver {

    // Original defaultScale.
    public float defaultScale = 1;

    // Min scale.
    public float minScale = 0.5f;

    // Max scale.
    public float maxScale = 3;

    // View bounds.
    public int viewWidth = -1;
    /**
     * Stays -1 until the first onLayout; drawing and parent-matrix updates are skipped while
     * either size is not positive.
     */
    public int viewHeight = -1;

    // X, Y padding.
    public int paddingX;
    /**
     * Also used as the extra hit margin for the toggle and delete hit tests.
     */
    public int paddingY;

    // Rotation angle.
    public float rotation;

    // View scale.
    public float scale = 1f;

    /**
     * When true the border and icons are drawn, and the delete and transform detectors accept
     * touches.
     */
    public boolean checked;

    public StickerLayout layout;
    /**
     * Stays null when the constructor receives a null drawable; the methods that check item then
     * do nothing.
     */
    public StickerItem item;

    /**
     * Each array holds four corners as x,y pairs: top-left, top-right, bottom-right, bottom-left
     * before mapping. Here they are the drawable's own bounds mapped by transform.
     */
    public float[] boundsPoints = new float[8];
    /**
     * Bounds grown by paddingX and paddingY in item space, then mapped, so they turn and scale
     * with the sticker.
     */
    public float[] stickerPoints = new float[8];
    /**
     * An axis-aligned icon-sized box centred on the first stickerPoints corner; it does not rotate
     * or scale.
     */
    public float[] deletePoints = new float[8];
    /**
     * Same kind of box, centred on the third stickerPoints corner.
     */
    public float[] flipPoints = new float[8];

    /**
     * Scratch point for fitToView.
     */
    public float[] tempPoint = new float[2];

    /**
     * Item space to view space; the parent matrix is always the last factor concatenated.
     */
    public Matrix transform = new Matrix();
    public Matrix parentMatrix = new Matrix();
    /**
     * Kept as the inverse of parentMatrix, to strip the parent factor back out of transform.
     */
    public Matrix invertedParentMatrix = new Matrix();

    public IconicsDrawable deleteIcon;
    public IconicsDrawable flipIcon;

    /**
     * Finger distance from the sticker centre at the last applied scale step.
     */
    public float lastDistance;
    /**
     * Finger angle around the centre at the last applied rotation step.
     */
    public float lastAngle;

    public Path path = new Path();

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    public GestureDetectorCompat deleteDetector;
    public GestureDetectorCompat toggleDetector;
    public GestureDetectorCompat transformDetector;
    /**
     * The detector that accepted the latest ACTION_DOWN; it receives the remaining events of that
     * gesture.
     */
    public GestureDetectorCompat activeDetector;

    /**
     * A null drawable returns at once, leaving layout and item null.
     */
    public StickerView(Context context, Drawable drawable, final StickerLayout layout, float defaultScale) {
        super(context);
        if (drawable == null) {
            return;
        }

        this.layout = layout;
        // Setup sticker drawable.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        item = new StickerItem(drawable);

        parentMatrix.set(this.layout.getSuppMatrix());
        parentMatrix.invert(invertedParentMatrix);

        this.defaultScale = defaultScale;
        // Keeps the starting scale above the lower limit, e.g. defaultScale 0.3 gives minScale 0.3
        // instead of 0.5.
        minScale = Math.min(defaultScale, 0.5f);

        // Setup padding;
        paddingX = ScreenUtils.dpToPx(10);
        paddingY = ScreenUtils.dpToPx(12);

        // Setup border paint.
        paint.setColor(AttrResolver.getColor(R.color.bi));
        paint.setStrokeWidth(ScreenUtils.dpToPx(2));
        paint.setStyle(Paint.Style.STROKE);

        // Setup delete and flip icons.
        deleteIcon = new IconicsDrawable(context, FontAwesome.Icon.faw_times);
        flipIcon = new IconicsDrawable(context, FontAwesome.Icon.faw_arrows_alt_h);

        // Style icons.
        {
            deleteIcon.size(IconicsSize.dp(24));
            deleteIcon.color(IconicsColor.colorInt(Color.WHITE));
            deleteIcon.backgroundColor(IconicsColor.colorInt(0xFFFF3D00));
            deleteIcon.roundedCorners(IconicsSize.dp(12));
            deleteIcon.padding(IconicsSize.dp(6));

            flipIcon.size(IconicsSize.dp(24));
            flipIcon.color(IconicsColor.colorInt(Color.BLACK));
            flipIcon.backgroundColor(IconicsColor.colorRes(R.color.bi));
            flipIcon.roundedCorners(IconicsSize.dp(12));
            flipIcon.padding(IconicsSize.dp(4));
        }

        toggleDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                // Accepts a down anywhere in the padded sticker box plus a paddingY margin,
                // whether or not the sticker is checked.
                return hitTest(StickerView.this, event.getX(), event.getY(), stickerPoints, paddingY);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                toggle();
                return true;
            }

            // Invert for Canvas.
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dX, float dY) {
                // Dragging an unselected sticker selects it first, which also brings it to the
                // front.
                if (!isChecked()) setChecked(true);
                moveSelected(StickerView.this, -dX, -dY);
                invalidate();
                return true;
            }
        });
        // With long press on, holding still would suppress the later scroll or tap, so it is
        // turned off.
        toggleDetector.setIsLongpressEnabled(false);

        deleteDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                // Delete only responds while selected, on the icon box plus the paddingY margin.
                return isChecked() && hitTest(StickerView.this, event.getX(), event.getY(), deletePoints, paddingY);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Goes through the layout's removeView, so the listener fires, but the view is not
                // pushed onto the undo history.
                getLayout(StickerView.this).removeView(StickerView.this);
                return true;
            }
        });
        deleteDetector.setIsLongpressEnabled(false);

        transformDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent event) {
                // The handle needs an exact hit, with padding 0. On success the finger's starting
                // offset from the centre seeds lastDistance and lastAngle for the first scroll
                // step.
                boolean success = checked && hitTest(StickerView.this, event.getX(), event.getY(), flipPoints, 0);
                if (success) {
                    float centerX = event.getX() - PointMath.getCenterX(getStickerPoints(StickerView.this));
                    float centerY = event.getY() - PointMath.getCenterY(getStickerPoints(StickerView.this));

                    lastDistance = getDistance(StickerView.this, centerX, centerY);
                    lastAngle = getAngle(StickerView.this, centerX, centerY);
                }
                return success;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dX, float dY) {
                // The offset is taken from the centre in view coordinates. Rotation and scaling
                // both pivot on that centre.
                float centerX = e2.getX() - PointMath.getCenterX(getStickerPoints(StickerView.this));
                float centerY = e2.getY() - PointMath.getCenterY(getStickerPoints(StickerView.this));

                // Rotation runs first, and both steps update the points that the next step reads.
                rotateSelected(StickerView.this, centerX, centerY);
                scaleSelected(StickerView.this, centerX, centerY);
                invalidate();
                return true;
            }
        });
        transformDetector.setIsLongpressEnabled(false);
        AppMiscUtil.fixTouchSlop(getContext(), transformDetector);
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change acts. Selecting asks the layout to bring this view forward and
        // uncheck the others.
        if (this.checked != checked) {
            this.checked = checked;
            if (checked) {
                layout.bringChildToFront(this);
            }
            invalidate();
        }
    }

    /**
     * The scale changes by the relative change in finger distance. Example: scale 1, lastDistance
     * 100, finger now 120: newScale 0.2, nextScale 1.2, matrix factor 1.2. At scale 2 with 100 to
     * 110, nextScale is 2.1 and the factor 2.1/2 = 1.05.
     */
    public final void scaleByGesture(float cX, float cY) {
        final float newDistance = lengthOf(cX, cY);
        final float newScale = newDistance / lastDistance - 1;
        final float lastScale = scale;
        final float nextScale = lastScale + newScale;

        // Reach max scale.
        if (nextScale >= maxScale) {
            // Rejected steps leave lastDistance unchanged, so the next step is measured from the
            // last accepted distance.
            return;
        }

        // Reach min scale.
        if (nextScale <= minScale) {
            return;
        }

        scale = nextScale;
        lastDistance = newDistance;

        // (newScale + lastScale) / lastScale equals nextScale / lastScale, so the factor
        // accumulated in transform keeps pace with scale.
        scaleAroundCenter((newScale + lastScale) / lastScale);
        updateBounds();
    }

    public final void scaleAroundCenter(float z) {
        // Pivots on the centre that PointMath computes from stickerPoints, so that point stays
        // fixed on screen.
        transform.postScale(z, z, PointMath.getCenterX(stickerPoints), PointMath.getCenterY(stickerPoints));
    }

    /**
     * alpha is the change in finger angle. Moving clockwise, a result within 5 degrees past a
     * multiple of 90 is ignored, and one within 5 degrees before it snaps onto it. Rotation 87
     * with alpha 1 gives 88, so alpha becomes 3 and rotation 90.
     */
    public final void rotateSnapped(float cX, float cY) {
        // The angle grows anticlockwise from the finger's position (see angleOf), so lastAngle
        // minus beta is positive for clockwise movement.
        final float beta = angleOf(cX, cY);
        float alpha = lastAngle - beta;

        /*
         Snapped rotation.
         */
        final float angleMod90 = (rotation + alpha) % 90;

        // Clockwise.
        if (alpha > 0) {
            // Java's % keeps the sign of the dividend, so a negative sum gives a negative
            // angleMod90 that matches none of these ranges.
            if (angleMod90 > 0 && angleMod90 <= 5) {
                return;
            }
            if (angleMod90 < 90 && angleMod90 > 85) {
                alpha += 90 - angleMod90;
            }
        } else {  // Counterclockwise
            if (angleMod90 < 90 && angleMod90 > 85) {
                // Mirror of the clockwise case: a result just below a multiple while turning back
                // is ignored.
                return;
            }
            if (angleMod90 > 0 && angleMod90 <= 5) {
                // Snaps down, e.g. rotation 93 with alpha -1 gives remainder 2, alpha -3, rotation
                // 90.
                alpha -= angleMod90;
            }
        }

        // Updated only for applied steps. Ignored steps let the difference build up until it
        // passes the snap zone, e.g. at rotation 90 a 3-degree move is ignored, but a further move
        // giving alpha 6 lands at 96 and is applied.
        lastAngle = beta;
        rotation += alpha;

        // Ensure that the result is positive number.
        if (rotation < 0) {
            // Example: -30 and -390 both become 330. The result stays between 0 and 360.
            rotation = 360 + rotation % 360;
        } else {
            rotation %= 360;
        }

        // The matrix turns by alpha including any snap adjustment. The points are then refreshed
        // so the next pivot reads the new corners.
        rotateAroundCenter(alpha);
        updateBounds();
    }

    public final void rotateAroundCenter(float angle) {
        transform.postRotate(angle, PointMath.getCenterX(stickerPoints), PointMath.getCenterY(stickerPoints));
    }

    public final void translateBy(float dX, float dY) {
        // Applied after the existing transform, so dX and dY are in view pixels whatever the
        // rotation or scale.
        transform.postTranslate(dX, dY);
        updateBounds();
    }

    public void setDrawable(Drawable drawable) {
        if (item != null) {
            // Sized like the constructor's drawable; transform is kept, so a drawable of another
            // size changes the box in place.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            item.replaceDrawable(drawable);

            updateBounds();
            invalidate();
        }
    }

    public final void updateStickerPoints(float left, float top, float right, float bottom) {
        // Padding is added before mapping, e.g. paddingX 10 on an item 0..100 wide gives -10..110
        // in item space.
        stickerPoints[0] = left - paddingX;
        stickerPoints[1] = top - paddingY;
        stickerPoints[2] = right + paddingX;
        stickerPoints[3] = stickerPoints[1];
        stickerPoints[4] = stickerPoints[2];
        stickerPoints[5] = bottom + paddingY;
        stickerPoints[6] = stickerPoints[0];
        stickerPoints[7] = stickerPoints[5];
        transform.mapPoints(stickerPoints);
    }

    public final void updateDeletePoints() {
        final float dW = deleteIcon.getIntrinsicWidth();
        final float dH = deleteIcon.getIntrinsicHeight();

        // Example: a 24 by 24 icon at corner (50,60) gives the box 38..62 by 48..72.
        deletePoints[0] = stickerPoints[0] - dW / 2;
        deletePoints[1] = stickerPoints[1] - dH / 2;
        deletePoints[2] = deletePoints[0] + dW;
        deletePoints[3] = deletePoints[1];
        deletePoints[4] = deletePoints[2];
        deletePoints[5] = deletePoints[3] + dH;
        deletePoints[6] = deletePoints[0];
        deletePoints[7] = deletePoints[5];
    }

    public final void updateFlipPoints() {
        final float dW = flipIcon.getIntrinsicWidth();
        final float dH = flipIcon.getIntrinsicHeight();

        // Indexes 4 and 5 are the mapped bottom-right padded corner.
        flipPoints[0] = stickerPoints[4] - dW / 2;
        flipPoints[1] = stickerPoints[5] - dH / 2;
        flipPoints[2] = flipPoints[0] + dW;
        flipPoints[3] = flipPoints[1];
        flipPoints[4] = flipPoints[2];
        flipPoints[5] = flipPoints[3] + dH;
        flipPoints[6] = flipPoints[0];
        flipPoints[7] = flipPoints[5];
    }

    public final void updateViewPoints(float left, float top, float right, float bottom) {
        boundsPoints[0] = left;
        boundsPoints[1] = top;
        boundsPoints[2] = right;
        boundsPoints[3] = top;
        boundsPoints[4] = right;
        boundsPoints[5] = bottom;
        boundsPoints[6] = left;
        boundsPoints[7] = bottom;
        // The item receives the same transform so it draws where the points say.
        transform.mapPoints(boundsPoints);
        // update bounds.
        item.updateMatrix(transform);

        // Order matters: the delete and flip boxes are derived from stickerPoints, so these must
        // run first.
        updateStickerPoints(left, top, right, bottom);
        updateDeletePoints();
        updateFlipPoints();
    }

    public final void updateBounds() {
        updateViewPoints(0, 0, item.getWidth(), item.getHeight());
    }

    @Override
    public void onMatrixChanged(Matrix matrix, Matrix parentMatrix, RectF viewRect) {
        // Applied before storing, because applyParentMatrix uses the still-old inverse to remove
        // the previous parent.
        applyParentMatrix(parentMatrix);
        this.parentMatrix.set(parentMatrix);
        this.parentMatrix.invert(invertedParentMatrix);
    }

    public final void applyParentMatrix(Matrix matrix) {
        if (item != null) {
            if (viewWidth > 0 && viewHeight > 0) {
                // transform is local times old parent; the inverse cancels that parent and the new
                // one is concatenated. Before the first layout this is skipped, and fitToView
                // later uses the stored parentMatrix.
                transform.postConcat(invertedParentMatrix);
                transform.postConcat(matrix);
                updateViewPoints(0, 0, item.getWidth(), item.getHeight());
                invalidate();
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public final void fitToView(int viewWidth, int viewHeight) {
        if (this.item != null && viewWidth > 0 && viewHeight > 0) {
            final float stickerWidth = this.item.getWidth();
            final float stickerHeight = this.item.getHeight();

            // Resets any user move, rotation or scale.
            transform.reset();

            // Set sticker at center of view.
            tempPoint[0] = viewWidth / 2;
            tempPoint[1] = viewHeight / 2;
            invertedParentMatrix.mapPoints(tempPoint);

            // scale is reset to match the scale now in transform.
            this.scale = this.defaultScale;

            // Example with identity parent: view 1000 by 800, item 200 by 100, defaultScale 1.5.
            // This translates by (400,350), then scales around (500,400), so the item spans x
            // 350..650 and y 325..475.
            transform.postTranslate(tempPoint[0] - stickerWidth / 2, tempPoint[1] - stickerHeight / 2);
            transform.postScale(this.scale, this.scale, tempPoint[0], tempPoint[1]);
            transform.postConcat(this.parentMatrix);

            updateViewPoints(0, 0, stickerWidth, stickerHeight);
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The item is always drawn; border and icons only while checked.
        if (item != null && viewWidth > 0 && viewHeight > 0) {
            // Render sticker item.
            item.draw(canvas);

            // Render extra if selected.
            if (checked) {
                // Render border.
                int saveCount = canvas.save();
                {
                    path.rewind();
                    // Drawn from the mapped corners, so the border turns with the sticker.
                    path.moveTo(stickerPoints[0], stickerPoints[1]);
                    path.lineTo(stickerPoints[2], stickerPoints[3]);
                    path.lineTo(stickerPoints[4], stickerPoints[5]);
                    path.lineTo(stickerPoints[6], stickerPoints[7]);
                    path.close();
                    canvas.drawPath(path, paint);
                }
                canvas.restoreToCount(saveCount);

                // Render delete icon.
                saveCount = canvas.save();
                {
                    canvas.translate(PointMath.getMinX(deletePoints), PointMath.getMinY(deletePoints));
                    deleteIcon.draw(canvas);
                }
                canvas.restoreToCount(saveCount);

                // Render flip indicator.
                saveCount = canvas.save();
                {
                    canvas.translate(PointMath.getMinX(flipPoints), PointMath.getMinY(flipPoints));
                    // The pivot is half the box's width and height, which after the translate is
                    // the box centre, so the icon turns 45 degrees in place.
                    canvas.rotate(45, (PointMath.getMaxX(flipPoints) - PointMath.getMinX(flipPoints)) / 2, (PointMath.getMaxY(flipPoints) - PointMath.getMinY(flipPoints)) / 2);
                    flipIcon.draw(canvas);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Refitting only on a size change keeps user edits across layouts where the size stays the
        // same.
        if (viewWidth != right - left || viewHeight != bottom - top) {
            this.viewWidth = right - left;
            this.viewHeight = bottom - top;

            fitToView(viewWidth, viewHeight);
        }

        // The current mapped width divided by defaultScale gives the width at scale 1 when
        // unrotated. maxScale is then the scale at which the sticker spans the view width, e.g.
        // view 1000 with width 300 at defaultScale 1.5 gives 5. It is recomputed on every layout
        // from the present bounds.
        maxScale = viewWidth / (PointMath.getWidth(boundsPoints) / defaultScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a down picks a detector. Delete comes before transform and toggle, so icons that
        // overlap the sticker box take the touch.
        if (item != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (deleteDetector.onTouchEvent(event)) {
                activeDetector = deleteDetector;
                return true;
            }

            if (transformDetector.onTouchEvent(event)) {
                activeDetector = transformDetector;
                return true;
            }

            if (toggleDetector.onTouchEvent(event)) {
                activeDetector = toggleDetector;
                return true;
            }
        }
        return activeDetector != null && activeDetector.onTouchEvent(event);
    }

    public StickerItem getStickerItem() {
        // Converts the item out of the parent matrix before it is handed out.
        item.mapTo(invertedParentMatrix);
        return item;
    }

    public final boolean isPointInside(float x, float y, float[] points, float padding) {
        // Tests the axis-aligned box around the four points grown by padding, so for a rotated
        // sticker the corners of that box also count as hits.
        return x >= PointMath.getMinX(points) - padding && x <= PointMath.getMaxX(points) + padding && y >= PointMath.getMinY(points) - padding && y <= PointMath.getMaxY(points) + padding;
    }

    public final float lengthOf(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * asin(x / r) gives -90..90 degrees, and the branches spread it over a full turn measured from
     * straight up. Up gives 360, right 270, down 180 and left 90, so the value falls as the finger
     * moves clockwise.
     */
    public final float angleOf(float rawX, float rawY) {
        final double sqrt = Math.sqrt(rawX * rawX + rawY * rawY);
        double rad = rawX / sqrt;
        if (rad > 1) {
            rad = 1;
        } else if (rad < -1) {
            rad = -1;
        }

        float angle = (float) (Math.asin(rad) * 180 / Math.PI);

        if (rawX >= 0 && rawY <= 0) {
            return 360 - angle;
        }

        if (rawX <= 0 && rawY <= 0) {
            return -angle;
        }

        if (rawY >= 0) {
            return 180 + angle;
        }
        return 0;
    }

    @Override
    public void toggle() {
        // Selecting through toggle also brings the view to the front.
        setChecked(!checked);
    }

    /**
     * Acts on the item only, apart from View.setAlpha(float).
     */
    public void setAlpha(int alpha) {
        if (item != null) {
            item.setAlpha(alpha);
            invalidate();
        }
    }

    public void setFlipX(int flip) {
        if (item != null) {
            item.setFlipX(flip);
            invalidate();
        }
    }

    public void setFlipY(int flip) {
        if (item != null) {
            item.setFlipY(flip);
            invalidate();
        }
    }

    public void moveBy(float dX, float dY) {
        // Used by the layout's drag on empty space.
        translateBy(dX, dY);
        invalidate();
    }

    /**
     * These static helpers forward to the instance members and are what the gesture listeners
     * call.
     */
    public static boolean hitTest(StickerView view, float downX, float downY, float[] mPoints, float padding) {
        return view.isPointInside(downX, downY, mPoints, padding);
    }

    public static float[] getStickerPoints(StickerView mView) {
        return mView.stickerPoints;
    }

    public static int getPaddingY(StickerView mView) {
        return mView.paddingY;
    }

    public static void moveSelected(StickerView lastView, float dX, float dY) {
        lastView.translateBy(dX, dY);
    }

    public static float[] getDeletePoints(StickerView mView) {
        return mView.deletePoints;
    }

    public static StickerLayout getLayout(StickerView mView) {
        return mView.layout;
    }

    public static float[] getFlipPoints(StickerView mView) {
        return mView.flipPoints;
    }

    public static void rotateSelected(StickerView mView, float centerX, float centerY) {
        mView.rotateSnapped(centerX, centerY);
    }

    public static void scaleSelected(StickerView mView, float centerX, float centerY) {
        mView.scaleByGesture(centerX, centerY);
    }

    public static float getDistance(StickerView mView, float centerX, float centerY) {
        return mView.lengthOf(centerX, centerY);
    }

    public static float getAngle(StickerView mView, float centerX, float centerY) {
        return mView.angleOf(centerX, centerY);
    }

    /**
     * The two setters return the value they store.
     */
    public static float setLastAngle(StickerView mView, float v) {
        mView.lastAngle = v;
        return v;
    }

    public static float setLastDistance(StickerView mView, float lastDistance) {
        mView.lastDistance = lastDistance;
        return lastDistance;
    }

}
