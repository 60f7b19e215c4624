package app.sticker.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A shape the brush tools draw between a start and an end point, also drawn as a tool icon.
 */
public interface IconSource {

    /**
     * Draws from (startX, startY) to (endX, endY).
     */
    void draw(Canvas canvas, float startX, float startY, float endX, float endY, Paint paint);

    /**
     * Draws over viewPoints {startX, startY, endX, endY}; the other arguments may be null.
     */
    void draw(Canvas canvas, float[] viewPoints, float[] startPoints, float[] endPoints, Path path, Paint paint);

    /**
     * True for shapes drawn along a line, whose angle snaps to the axes.
     */
    boolean isLineShape();
}
