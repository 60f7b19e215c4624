package app.sticker.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A curved arrow: the shaft bows to the left of the line between the points, the head sits at
 * the end point.
 */
public class ArrowRectShape extends BaseShape {
    @Override
    public void drawShape(Canvas canvas, float[] viewPoints, float[] startPoints, float[] endPoints, Path path, Paint paint) {
        float width = strokeOf(paint);
        float x1 = viewPoints[0], y1 = viewPoints[1], x2 = viewPoints[2], y2 = viewPoints[3];
        float cx = (x1 + x2) / 2f + (y2 - y1) / 4f, cy = (y1 + y2) / 2f - (x2 - x1) / 4f;
        Path shaft = new Path();
        shaft.moveTo(x1, y1);
        shaft.quadTo(cx, cy, x2, y2);
        Paint stroke = new Paint(paint);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(width);
        canvas.drawPath(shaft, stroke);
        Path head = new Path();
        addArrowHead(head, cx, cy, x2, y2, width);
        Paint fill = new Paint(paint);
        fill.setStyle(Paint.Style.FILL);
        canvas.drawPath(head, fill);
    }

    @Override
    public boolean isLineShape() {
        return true;
    }
}
