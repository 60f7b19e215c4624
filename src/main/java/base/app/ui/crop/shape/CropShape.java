/*
 * Each constant pairs a crop shape with a panel button id, and getPath builds that shape's outline
 * scaled to any rectangle. draw fills the outline and clip confines a canvas to it; both build a
 * fresh Path on every call.
 */
package base.app.ui.crop.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import pro.capture.screenshot.pay.R;

/**
 * The shapes the crop panel offers, each with the id of the panel button that picks it.
 */
public enum CropShape {
    RECTANGLE(R.id.gc),
    OVAL(R.id.ga),
    TRIANGLE(R.id.ge),
    HEART(R.id.gb),
    STAR(R.id.gd);

    private final int viewId;

    CropShape(int viewId) {
        this.viewId = viewId;
    }

    public int getViewId() {
        return viewId;
    }

    /**
     * The outline of this shape filling bound.
     */
    public Path getPath(RectF bound) {
        Path path = new Path();
        float w = bound.width(), h = bound.height(), l = bound.left, t = bound.top;
        switch (this) {
            case OVAL:
                path.addOval(bound, Path.Direction.CW);
                break;
            // Apex at the top centre, base along the bottom edge.
            case TRIANGLE:
                path.moveTo(l + w / 2f, t);
                path.lineTo(bound.right, bound.bottom);
                path.lineTo(l, bound.bottom);
                path.close();
                break;
            // Two cubic curves run from a notch a quarter down the centre line to the bottom
            // centre and back; their control points lie outside bound (10% of the height above it,
            // 15% of the width beyond each side), which forms the lobes, so the outline may reach
            // slightly past bound.
            case HEART:
                path.moveTo(l + w / 2f, t + h * 0.25f);
                path.cubicTo(l + w * 0.9f, t - h * 0.1f, l + w * 1.15f, t + h * 0.55f, l + w / 2f, bound.bottom);
                path.cubicTo(l - w * 0.15f, t + h * 0.55f, l + w * 0.1f, t - h * 0.1f, l + w / 2f, t + h * 0.25f);
                path.close();
                break;
            // Ten points alternate outer and inner radius (inner = 0.4 × outer) every 36°,
            // starting at −90°, which is straight up since y grows downward. The radius uses the
            // shorter side, so a 200×100 bound gives outer 50 and inner 20 around its centre.
            case STAR: {
                float cx = bound.centerX(), cy = bound.centerY();
                float outer = Math.min(w, h) / 2f, inner = outer * 0.4f;
                for (int i = 0; i < 10; i++) {
                    double angle = Math.PI / 5 * i - Math.PI / 2;
                    float r = i % 2 == 0 ? outer : inner;
                    float x = cx + (float) (r * Math.cos(angle));
                    float y = cy + (float) (r * Math.sin(angle));
                    if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
                }
                path.close();
                break;
            }
            // RECTANGLE and any other value fill the whole bound.
            case RECTANGLE:
            default:
                path.addRect(bound, Path.Direction.CW);
                break;
        }
        return path;
    }

    /**
     * Fills this shape over bound with paint.
     */
    public void draw(RectF bound, Canvas canvas, Paint paint) {
        canvas.drawPath(getPath(bound), paint);
    }

    /**
     * Limits later drawing on canvas to this shape over bound.
     */
    public void clip(RectF bound, Canvas canvas) {
        // The clip intersects any clip already set and stays until the canvas is restored.
        canvas.clipPath(getPath(bound));
    }
}
