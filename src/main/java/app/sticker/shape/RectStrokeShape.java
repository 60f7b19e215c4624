/*
 * Draws an axis-aligned rectangle outline between two corner points and builds the shapes used to
 * hit-test it. `viewPoints` holds the two corners as x0, y0, x1, y1 in any order. Both methods
 * first sort them into left, top, right and bottom. `computeRegion` also rebuilds the `rectPath`
 * outline, grown by half the stroke width, and two handle circles at the corners, each with its
 * bounds. It then sets the region to the unpadded box.
 */
package app.sticker.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;

public class RectStrokeShape extends BaseShape {
    @Override
    public void drawShape(Canvas canvas, float[] viewPoints, float[] startPoints, float[] endPoints, Path path, Paint paint) {
        // The comparisons give a valid rectangle whichever way the corners were dragged, e.g.
        // (50,10) to (20,40) gives left 20, top 10, right 50, bottom 40.
        float left = viewPoints[0] < viewPoints[2] ? viewPoints[0] : viewPoints[2];
        float top = viewPoints[1] < viewPoints[3] ? viewPoints[1] : viewPoints[3];
        float right = viewPoints[0] < viewPoints[2] ? viewPoints[2] : viewPoints[0];
        float bottom = viewPoints[1] < viewPoints[3] ? viewPoints[3] : viewPoints[1];

        canvas.drawRect(left, top, right, bottom, paint);
    }

    @Override
    public void computeRegion(Region region, float[] viewPoints, Path path, Paint paint) {
        float left = viewPoints[0] < viewPoints[2] ? viewPoints[0] : viewPoints[2];
        float top = viewPoints[1] < viewPoints[3] ? viewPoints[1] : viewPoints[3];
        float right = viewPoints[0] < viewPoints[2] ? viewPoints[2] : viewPoints[0];
        float bottom = viewPoints[1] < viewPoints[3] ? viewPoints[3] : viewPoints[1];
        
        // The stroke is centred on the edge, so the drawn outline reaches half the stroke width
        // outside the geometric box.
        float halfStroke = paint.getStrokeWidth() / 2;

        // The outline is pushed out by halfStroke on every side, e.g. box 20..50 with stroke 4
        // becomes 18..52.
        rectPath.rewind();
        rectPath.moveTo(left - halfStroke, top - halfStroke);
        rectPath.lineTo(right + halfStroke, top - halfStroke);
        rectPath.lineTo(right + halfStroke, bottom + halfStroke);
        rectPath.lineTo(left - halfStroke, bottom + halfStroke);
        rectPath.close();

        // dirX and dirY are +1 when the second point lies right of or below the first. The circle
        // at the second point is shifted outward along the drag and the circle at the first point
        // is shifted the opposite way. For (20,10) to (50,40) with stroke 4, this places them at
        // (52,42) and (18,8).
        int dirX = viewPoints[0] > viewPoints[2] ? -1 : 1;
        int dirY = viewPoints[1] > viewPoints[3] ? -1 : 1;

        startCirclePath.rewind();
        startCirclePath.addCircle(viewPoints[2] + (dirX * halfStroke), viewPoints[3] + (dirY * halfStroke), radius, Path.Direction.CW);
        startCirclePath.computeBounds(startBounds, true);

        //end circle
        endCirclePath.rewind();
        endCirclePath.addCircle(viewPoints[0] - (dirX * halfStroke), viewPoints[1] - (dirY * halfStroke), radius, Path.Direction.CW);
        endCirclePath.computeBounds(endBounds, true);

        // The region uses the unpadded box with coordinates truncated to int, not the padded
        // rectPath.
        region.set((int) left, (int) top, (int) right, (int) bottom);
    }
}
