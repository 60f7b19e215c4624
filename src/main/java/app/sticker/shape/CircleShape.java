/*
 * Draws the circle whose diameter is the segment between the two view points, using the caller's
 * paint and style.
 */
package app.sticker.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The circle whose diameter runs between the two points.
 */
public class CircleShape extends BaseShape {
    @Override
    public void drawShape(Canvas canvas, float[] viewPoints, float[] startPoints, float[] endPoints, Path path, Paint paint) {
        float cx = (viewPoints[0] + viewPoints[2]) / 2f, cy = (viewPoints[1] + viewPoints[3]) / 2f;
        // The radius is half the distance between the points. For example, (0,0) and (6,8) give r
        // = 5 around the centre (3,4).
        float r = (float) Math.hypot(viewPoints[2] - viewPoints[0], viewPoints[3] - viewPoints[1]) / 2f;
        canvas.drawCircle(cx, cy, r, paint);
    }
}
