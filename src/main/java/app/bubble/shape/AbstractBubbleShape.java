/*
 * Base class for bubble shapes. Four flags fixed at construction answer the isInset, isFilled and
 * isRotated queries and control whether draw strokes the outline. Subclasses supply layout. copy
 * goes through Object.clone, which is shallow, so a copy shares any Path, Matrix or RectF fields
 * with the original.
 */
package app.bubble.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class AbstractBubbleShape implements BubbleShape, Cloneable {
    public final boolean hasStroke;
    public final boolean hasFill;
    public final boolean hasInset;
    public final boolean hasRotation;

    public AbstractBubbleShape(boolean hasStroke, boolean hasFill, boolean hasInset, boolean hasRotation) {
        this.hasStroke = hasStroke;
        this.hasFill = hasFill;
        this.hasInset = hasInset;
        this.hasRotation = hasRotation;
    }

    @Override
    public BubbleShape copy() {
        return clone();
    }

    @Override
    public void fitText(int minWidth, int minHeight, RectF textRectF) {
        // Sets a box whose width is minHeight and whose height is Integer.MAX_VALUE. minWidth is
        // not read, so only the width is bounded.
        textRectF.set(0, 0, minHeight, Integer.MAX_VALUE);
    }

    @Override
    public boolean isInset() {
        return hasInset;
    }

    @Override
    public boolean isFilled() {
        return hasFill;
    }

    @Override
    public boolean isRotated() {
        return hasRotation;
    }

    @Override
    public float getOffset(int dir) {
        // Default shapes need no shift in either direction.
        return 0;
    }

    @Override
    public void draw(Canvas canvas, Path borderPath, RectF borderRectF, Paint borderPaint, Paint bgPaint) {
        // The background is painted only when the fill paint is not fully transparent. The stroke
        // comes after it so the outline sits on top of the fill.
        if (bgPaint.getColor() != Color.TRANSPARENT) {
            canvas.drawPath(borderPath, bgPaint);
        }
        if (hasStroke) {
            canvas.drawPath(borderPath, borderPaint);
        }
    }

    @Override
    public BubbleShape clone() {
        try {
            // The catch cannot run, because this class implements Cloneable.
            return (BubbleShape) super.clone();
        } catch (CloneNotSupportedException e) {
            throw AbstractBubbleShape.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
