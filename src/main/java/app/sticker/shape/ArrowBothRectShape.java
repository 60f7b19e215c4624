/*
 * Draws a straight arrow with heads at both ends as one path built from BaseShape's band and head
 * helpers, filled in a single draw.
 */
package app.sticker.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A straight arrow with a head at both ends.
 */
public class ArrowBothRectShape extends BaseShape {
    @Override
    public void drawShape(Canvas canvas, float[] viewPoints, float[] startPoints, float[] endPoints, Path path, Paint paint) {
        float width = strokeOf(paint);
        Path arrow = new Path();
        addShaft(arrow, viewPoints[0], viewPoints[1], viewPoints[2], viewPoints[3], width);
        addArrowHead(arrow, viewPoints[0], viewPoints[1], viewPoints[2], viewPoints[3], width);
        // Swapping the start and end points makes this second head point back toward the start
        // point.
        addArrowHead(arrow, viewPoints[2], viewPoints[3], viewPoints[0], viewPoints[1], width);
        Paint fill = new Paint(paint);
        // The shaft is a filled band rather than a stroke, so FILL is set on a copy, which leaves
        // the caller's paint as it was.
        fill.setStyle(Paint.Style.FILL);
        canvas.drawPath(arrow, fill);
    }

    @Override
    public boolean isLineShape() {
        return true;
    }
}
