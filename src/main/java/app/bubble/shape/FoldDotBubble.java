/*
 * Callout drawn as a filled rectangle behind the text, with a bent leader line that ends in a dot.
 * layout stores the body box and the dot position, and draw reuses them. The leader leaves the
 * side chosen by dirX and rises when dirY is 1 or falls when dirY is -1 by half the spacing.
 */
package app.bubble.shape;

import static app.util.ScreenUtils.dpToPx;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class FoldDotBubble extends AbstractBubbleShape {
    /**
     * Horizontal reach of the leader. Half of it is the vertical rise of the tip.
     */
    public final float spacing = dpToPx(40f);
    public final float halfSpacing = spacing / 2;
    public final float dotRadius = dpToPx(4f);
    public final RectF bodyBounds = new RectF();

    /**
     * Tip position from the latest layout. Zero in either coordinate makes draw skip the dot.
     */
    public float tipX, tipY;

    public FoldDotBubble() {
        super(true, false, true, true);
    }

    @Override
    public void layout(RectF originRect, Path result, float borderWidth, float paddingLeft, float paddingTop, int dirX, int dirY) {
        // A negative inset grows the box by the padding on each side.
        originRect.inset(-paddingLeft, -paddingTop);
        // The body is captured before the box is widened for the leader.
        bodyBounds.set(originRect);

        // Starts at the right edge when dirX is 1 and at the left edge when it is -1. For example,
        // left 10 and width 100 give 110 or 10.
        final float base = originRect.left + originRect.width() * Math.max(0, dirX);
        final float center = originRect.top + originRect.height() / 2;

        final float tipX = base + spacing * dirX;
        final float tipY = center - halfSpacing * dirY;

        // Grows the box on the leader side by the leader length, the dot radius and half the
        // stroke, so the dot lies inside the reported bounds.
        if (dirX < 0) {
            originRect.left -= spacing + dotRadius + borderWidth / 2;
        } else {
            originRect.right += spacing + dotRadius + borderWidth / 2;
        }
        // Grows vertically only when the tip would pass the body. With halfSpacing 20 and a body
        // 30 tall, this adds 5 plus paddingTop, and with a body 50 tall it adds only paddingTop.
        if (dirY < 0) {
            originRect.bottom += Math.max(0, halfSpacing - originRect.height() / 2) + paddingTop;
        } else {
            originRect.top -= Math.max(0, halfSpacing - originRect.height() / 2) + paddingTop;
        }

        // The path holds only the leader: a flat half-spacing segment, then a diagonal to the tip.
        result.rewind();
        result.moveTo(base, center);
        result.lineTo(base + dirX * spacing / 2, center);
        result.lineTo(tipX, tipY);
        this.tipX = tipX;
        this.tipY = tipY;
    }

    @Override
    public void fitText(int minWidth, int minHeight, RectF text) {
        // Reserves the leader spacing out of the minimum height. The int cast truncates the
        // spacing.
        super.fitText(minWidth, minHeight - (int) spacing, text);
    }

    @Override
    public void draw(Canvas canvas, Path path, RectF area, Paint strokePaint, Paint fillPaint) {
        // The body is filled as a plain rect, and not at all before the first layout, when
        // bodyBounds is empty.
        if (fillPaint.getColor() != Color.TRANSPARENT && !bodyBounds.isEmpty()) {
            canvas.drawRect(bodyBounds, fillPaint);
        }
        // Only the leader is stroked. The body gets no outline.
        canvas.drawPath(path, strokePaint);

        if (tipX != 0 && tipY != 0) {
            // The shared stroke paint is switched to FILL for the dot and then set to STROKE, not
            // to whatever style it had before.
            strokePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(tipX, tipY, dotRadius + strokePaint.getStrokeWidth() / 2, strokePaint);
            strokePaint.setStyle(Paint.Style.STROKE);
        }
    }
}
