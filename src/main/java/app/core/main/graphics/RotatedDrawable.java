/*
 * Wraps a drawable and turns it at draw time by the given angle in degrees. For a quarter turn,
 * onBoundsChange gives the inner drawable a rect with width and height swapped and centered on the
 * outer bounds. Draw then rotates the canvas about that same center, so the turned picture exactly
 * fills the outer bounds.
 */
package app.core.main.graphics;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

/**
 * Draws a drawable turned by a fixed angle around its center. A quarter or three-quarter turn
 * swaps the intrinsic width and height.
 */
public class RotatedDrawable extends DrawableWrapperCompat {

    public final int rotation;
    public final Rect innerBounds = new Rect();

    /**
     * @param rotation clockwise, in degrees
     */
    public RotatedDrawable(Drawable drawable, int rotation) {
        super(drawable);
        this.rotation = rotation;
    }

    public Drawable getWrappedDrawable() {
        return getDrawable();
    }

    public final boolean isQuarterTurn() {
        // True for 90, 270 and -90; false for 0, 180 or 45.
        return Math.abs(rotation) % 180 == 90;
    }

    @Override
    public int getIntrinsicWidth() {
        return isQuarterTurn() ? super.getIntrinsicHeight() : super.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return isQuarterTurn() ? super.getIntrinsicWidth() : super.getIntrinsicHeight();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        if (isQuarterTurn()) {
            // The inner drawable lies across the bounds before it is turned.
            int cx = bounds.centerX();
            int cy = bounds.centerY();
            // Example: bounds 0,0,100,200 give center 50,100 and inner bounds -50,50,150,150,
            // which are 200 wide and 100 tall; turned 90 degrees they cover 0..100 by 0..200.
            // Adding the full sizes instead of doubling the halves keeps odd sizes exact.
            int halfWidth = bounds.height() / 2;
            int halfHeight = bounds.width() / 2;
            innerBounds.set(cx - halfWidth, cy - halfHeight, cx - halfWidth + bounds.height(),
                    cy - halfHeight + bounds.width());
        } else {
            innerBounds.set(bounds);
        }
        drawable.setBounds(innerBounds);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int save = canvas.save();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
