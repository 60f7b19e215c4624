/*
 * Plain rounded-rectangle bubble: layout grows the text box by the padding and outlines it with
 * 4dp corners, with the direction ignored.
 */
package app.bubble.shape;

import static app.util.ScreenUtils.dpToPx;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * A round rect bubble shape.
 */
public final class RectBubble extends AbstractBubbleShape {
    public final float cornerRadius = dpToPx(4f);

    public RectBubble() {
        super(true, false, false, true);
    }

    @Override
    public void layout(RectF originRect, Path result, float borderWidth, float paddingLeft, float paddingTop, int dirX, int dirY) {
        // A negative inset enlarges the caller's rect in place, so it ends up as the outline's
        // bounds.
        originRect.inset(-paddingLeft, -paddingTop);
        result.rewind();
        result.addRoundRect(originRect, cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
