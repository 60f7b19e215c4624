/*
 * Draws a straight segment between the two view points with the caller's paint. It reports itself
 * as a line shape, which IconSource ties to axis snapping.
 */
package app.sticker.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class LineShape extends BaseShape {
    @Override
    public void drawShape(Canvas canvas, float[] viewPoints, float[] startPoints, float[] endPoints, Path path, Paint paint) {
        canvas.drawLine(viewPoints[0], viewPoints[1], viewPoints[2], viewPoints[3], paint);
    }

    @Override
    public boolean isLineShape() {
        return true;
    }
}
