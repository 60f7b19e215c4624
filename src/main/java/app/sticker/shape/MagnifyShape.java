/*
 * Draws a magnifier. It fills a circle, sized like CircleShape, from the paint's shader scaled 2×
 * around the circle's centre for that one draw. It then strokes a white ring on top.
 */
package app.sticker.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

/**
 * A round magnifier: the circle through the two points shows the image under it at twice the
 * size (through the paint's bitmap shader), with a white ring.
 */
public class MagnifyShape extends BaseShape {
    @Override
    public void drawShape(Canvas canvas, float[] viewPoints, float[] startPoints, float[] endPoints, Path path, Paint paint) {
        float cx = (viewPoints[0] + viewPoints[2]) / 2f, cy = (viewPoints[1] + viewPoints[3]) / 2f;
        float r = (float) Math.hypot(viewPoints[2] - viewPoints[0], viewPoints[3] - viewPoints[1]) / 2f;
        Paint fill = new Paint(paint);
        fill.setStyle(Paint.Style.FILL);
        Shader shader = paint.getShader();
        if (shader != null) {
            Matrix local = new Matrix();
            shader.getLocalMatrix(local);
            Matrix zoomed = new Matrix(local);
            // Scaling about the centre keeps the image point under the centre fixed and doubles
            // everything around it. For example, a detail 10 px from the centre appears 20 px
            // away.
            zoomed.postScale(2f, 2f, cx, cy);
            shader.setLocalMatrix(zoomed);
            canvas.drawCircle(cx, cy, r, fill);
            // The fill copy shares the caller's shader, so the original local matrix must be
            // restored here. Otherwise later draws with that paint would stay zoomed.
            shader.setLocalMatrix(local);
        } else {
            canvas.drawCircle(cx, cy, r, fill);
        }
        Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(0xFFFFFFFF);
        // The ring width grows with the radius but never drops below 2. For example, r = 100 gives
        // 5 and r = 20 gives 2.
        ring.setStrokeWidth(Math.max(2f, r / 20f));
        canvas.drawCircle(cx, cy, r, ring);
    }
}
