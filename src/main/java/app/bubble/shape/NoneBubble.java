package app.bubble.shape;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * No border: the text with its padding, no stroke.
 */
public final class NoneBubble extends AbstractBubbleShape {

    public NoneBubble() {
        super(false, false, false, true);
    }

    @Override
    public void layout(RectF originRect, Path result, float borderWidth, float paddingLeft, float paddingTop, int dirX, int dirY) {
        originRect.inset(-paddingLeft, -paddingTop);
        result.rewind();
        result.addRect(originRect, Path.Direction.CW);
    }
}
