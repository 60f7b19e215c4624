package app.sticker.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Mosaic rectangle: the rectangle spanned by the two points filled with the effect bitmap's
 * shader.
 */
public class MosaicRectShape extends BaseShape {
    @Override
    public void drawShape(Canvas canvas, float[] viewPoints, float[] startPoints, float[] endPoints, Path path, Paint paint) {
        Paint fill = new Paint(paint);
        fill.setStyle(Paint.Style.FILL);
        canvas.drawRect(Math.min(viewPoints[0], viewPoints[2]), Math.min(viewPoints[1], viewPoints[3]),
                Math.max(viewPoints[0], viewPoints[2]), Math.max(viewPoints[1], viewPoints[3]), fill);
    }
}
