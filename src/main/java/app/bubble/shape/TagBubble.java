/*
 * Tag-shaped bubble: PathBubble fits the fixed outline, and layout then places a dot near the end
 * chosen by dirX. draw paints the dot on top, in the stroke colour.
 */
package app.bubble.shape;

import static app.util.ScreenUtils.dpToPx;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.graphics.PathDataParser;

public final class TagBubble extends PathBubble {
    /**
     * The radius is measured before half the stroke width is added at draw time.
     */
    public final float dotRadius = dpToPx(5f);

    public static final Path tagPath = PathDataParser.parse("M22.15,12.2 C21.3245116,12.9213828 20.2840544,13.3502199 19.19,13.42 L1.6,13.42 C1.26,13.42 0.93,13.29 0.69,13.04 C0.449327978,12.8020371 0.312698369,12.4784407 0.31,12.14 L0.31,1.86 C0.31,1.51 0.45,1.19 0.69,0.95 C0.93,0.7 1.26,0.57 1.59,0.57 L19.2,0.57 C20.12,0.57 21.5,1.14 22.16,1.8 L26.44,6.08 C26.94,6.58 26.94,7.4 26.44,7.9 L22.16,12.18 L22.15,12.2 Z");
    /**
     * Dot centre from the latest layout, read by draw.
     */
    public float dotX, dotY;

    public TagBubble() {
        // anchorX 0.92 shifts the text centre toward the left of the tag path.
        super(tagPath, 1.72f, 1.8f, 0.8f, 1, 0.92f, 1);
    }

    @Override
    public void layout(RectF originRect, Path result, float borderWidth, float paddingLeft, float paddingTop, int dirX, int dirY) {
        super.layout(originRect, result, borderWidth, paddingLeft, paddingTop, dirX, dirY);
        // The dot sits 10 percent of the outline width in from the edge on the dirX side, plus its
        // radius and half the border. For right 200, width 200 and dirX 1, that is 180 minus the
        // radius and the half border.
        dotX = dirX > 0 ? originRect.right - originRect.width() * 0.1f - dotRadius - borderWidth / 2 : originRect.left + originRect.width() * 0.1f + dotRadius + borderWidth / 2;
        dotY = originRect.top + originRect.height() * 0.5f;
    }

    @Override
    public void draw(Canvas canvas, Path path, RectF area, Paint strokePaint, Paint fillPaint) {
        // The fill and outline come first so the dot is drawn over them.
        super.draw(canvas, path, area, strokePaint, fillPaint);
        // The style is switched to FILL for the dot and then set back to STROKE.
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(dotX, dotY, dotRadius + strokePaint.getStrokeWidth() / 2, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
    }
}
