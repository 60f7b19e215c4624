package app.bubble.shape;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * A rect bubble whose short sides are half circles.
 */
public final class RoundBubble extends AbstractBubbleShape {

    public RoundBubble() {
        super(true, false, false, true);
    }

    @Override
    public void layout(RectF originRect, Path result, float borderWidth, float paddingLeft, float paddingTop, int dirX, int dirY) {
        originRect.inset(-paddingLeft, -paddingTop);
        float radius = Math.min(originRect.width(), originRect.height()) / 2;
        result.rewind();
        result.addRoundRect(originRect, radius, radius, Path.Direction.CW);
    }
}
