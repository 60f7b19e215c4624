package app.sticker.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Freehand stroke: the path drawn by the finger, or a straight line without one.
 */
public class PenShape extends BaseShape {
    @Override
    public void drawShape(Canvas canvas, float[] viewPoints, float[] startPoints, float[] endPoints, Path path, Paint paint) {
        if (path != null) {
            canvas.drawPath(path, paint);
        } else {
            canvas.drawLine(viewPoints[0], viewPoints[1], viewPoints[2], viewPoints[3], paint);
        }
    }
}
