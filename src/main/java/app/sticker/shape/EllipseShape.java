/*
 * Draws an axis-aligned oval with the caller's paint and style.
 */
package app.sticker.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The ellipse inside the rectangle spanned by the two points.
 */
public class EllipseShape extends BaseShape {
    @Override
    public void drawShape(Canvas canvas, float[] viewPoints, float[] startPoints, float[] endPoints, Path path, Paint paint) {
        // min and max order the corners, so dragging up or left still gives a valid box. For
        // example, (10,20) to (0,5) becomes 0,5..10,20.
        canvas.drawOval(Math.min(viewPoints[0], viewPoints[2]), Math.min(viewPoints[1], viewPoints[3]),
                Math.max(viewPoints[0], viewPoints[2]), Math.max(viewPoints[1], viewPoints[3]), paint);
    }
}
