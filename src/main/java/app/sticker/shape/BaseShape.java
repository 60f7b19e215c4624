package app.sticker.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * Common part of the brush shapes: the freehand path when there is one, the outline paths used to
 * hit-test a drawn shape, and the arrow-head geometry.
 */
public abstract class BaseShape implements IconSource {

    public final Path rectPath = new Path();
    public final Path startCirclePath = new Path();
    public final Path endCirclePath = new Path();
    public final RectF startBounds = new RectF();
    public final RectF endBounds = new RectF();
    public float radius = 20f;
    public Path path;

    public void setPath(Path path) {
        this.path = path;
    }

    public Path getPath() {
        return path;
    }

    @Override
    public void draw(Canvas canvas, float startX, float startY, float endX, float endY, Paint paint) {
        drawShape(canvas, new float[]{startX, startY, endX, endY}, new float[]{startX, startY},
                new float[]{endX, endY}, path, paint);
    }

    @Override
    public void draw(Canvas canvas, float[] viewPoints, float[] startPoints, float[] endPoints, Path path, Paint paint) {
        drawShape(canvas, viewPoints, startPoints, endPoints, path, paint);
    }

    public abstract void drawShape(Canvas canvas, float[] viewPoints, float[] startPoints, float[] endPoints, Path path, Paint paint);

    /**
     * The area a touch selects the shape in: its bounds grown by half the stroke.
     */
    public void computeRegion(Region region, float[] viewPoints, Path path, Paint paint) {
        RectF bounds = new RectF();
        if (path != null) {
            path.computeBounds(bounds, true);
        } else {
            bounds.set(Math.min(viewPoints[0], viewPoints[2]), Math.min(viewPoints[1], viewPoints[3]),
                    Math.max(viewPoints[0], viewPoints[2]), Math.max(viewPoints[1], viewPoints[3]));
        }
        float half = paint != null ? paint.getStrokeWidth() / 2 : 0;
        bounds.inset(-half, -half);
        region.set((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
    }

    @Override
    public boolean isLineShape() {
        return false;
    }

    /**
     * Adds to out a filled arrow head with its tip at (tipX, tipY), pointing away from
     * (fromX, fromY), sized from the stroke width.
     */
    public static void addArrowHead(Path out, float fromX, float fromY, float tipX, float tipY, float width) {
        double angle = Math.atan2(tipY - fromY, tipX - fromX);
        float length = Math.max(width * 3f, 12f);
        double spread = Math.PI / 6;
        out.moveTo(tipX, tipY);
        out.lineTo((float) (tipX - length * Math.cos(angle - spread)), (float) (tipY - length * Math.sin(angle - spread)));
        out.lineTo((float) (tipX - length * Math.cos(angle + spread)), (float) (tipY - length * Math.sin(angle + spread)));
        out.close();
    }

    /**
     * Adds to out the shaft from (x1, y1) to (x2, y2) as a filled band of the given width.
     */
    public static void addShaft(Path out, float x1, float y1, float x2, float y2, float width) {
        double angle = Math.atan2(y2 - y1, x2 - x1);
        float dx = (float) (Math.sin(angle) * width / 2), dy = (float) (-Math.cos(angle) * width / 2);
        out.moveTo(x1 + dx, y1 + dy);
        out.lineTo(x2 + dx, y2 + dy);
        out.lineTo(x2 - dx, y2 - dy);
        out.lineTo(x1 - dx, y1 - dy);
        out.close();
    }

    public static float strokeOf(Paint paint) {
        return paint != null && paint.getStrokeWidth() > 0 ? paint.getStrokeWidth() : 4f;
    }
}
