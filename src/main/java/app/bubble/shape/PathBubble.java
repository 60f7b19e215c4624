/*
 * Fits a fixed vector outline around a text box. layout copies the template, moves its anchor
 * point onto the box centre, scales it from the ratio of widths and mirrors it by direction, then
 * replaces the box with the bounds of the transformed path. layout leaves bounds and scale set for
 * getOffset.
 */
package app.bubble.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Path bubble.
 */
public abstract class PathBubble extends AbstractBubbleShape {
    /**
     * Template shared with the subclass's static field. layout only ever transforms a copy.
     */
    public final Path path;
    public final Matrix matrix;
    /**
     * Untransformed template bounds, refreshed by each layout.
     */
    public final RectF bounds;

    public final float scaleX;
    public final float scaleY;
    public final float border;
    public final float anchorX;
    public final float anchorY;
    public final float textRatio;

    /**
     * Vertical scale factor from the last layout, including its sign.
     */
    public float scale;

    public PathBubble(Path svgPath, float scaleX, float scaleY, float textRatio, float border, float anchorX, float anchorY) {
        super(true, true, true, false);
        this.path = svgPath;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.textRatio = textRatio;
        this.border = border;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.matrix = new Matrix();
        this.bounds = new RectF();
        this.scale = 1;
    }

    @Override
    public void layout(RectF originRect, Path result, float borderWidth, float paddingLeft, float paddingTop, int dirX, int dirY) {
        result.rewind();
        result.set(path);
        result.computeBounds(bounds, true);

        float width = bounds.width();
        float height = bounds.height();
        // The anchor multiplies the centre coordinate itself, not a fraction of the size. Template
        // bounds 0 to 50 give x 25, and anchorX 0.92 moves it to 23.
        float x = bounds.left + width / 2;
        x *= anchorX;
        float y = bounds.top + height / 2;
        y *= anchorY;

        float originWidth = originRect.width();
        float originHeight = originRect.height();
        float originX = originRect.left + originWidth / 2;
        float originY = originRect.top + originHeight / 2;

        // Both factors use the width ratio, so the outline's proportions come only from scaleX and
        // scaleY.
        float scaleFactorX = originWidth / width;
        float scaleFactorY = originWidth / width;

        // A negative direction mirrors the outline about the box centre. Box width 100, path width
        // 50, scaleX 1.4 and dirX -1 give -2.8.
        scaleFactorX *= scaleX * dirX;
        scaleFactorY *= scaleY * dirY;

        scale = scaleFactorY;

        matrix.reset();
        // Translating first and then scaling about the box centre keeps the anchor point on that
        // centre.
        matrix.postTranslate(originX - x, originY - y);
        matrix.postScale(scaleFactorX, scaleFactorY, originX, originY);

        result.transform(matrix);
        // The caller's rect now describes the outline, not the text.
        result.computeBounds(originRect, true);
    }

    @Override
    public void fitText(int minWidth, int minHeight, RectF textRectF) {
        // textRatio sets the width from the smaller minimum side, and border sets width over
        // height. For CircleBubble with minimums of 100 by 60, w is 60 and h is round(33.7), which
        // is 34.
        int w = Math.round(textRatio * Math.min(minWidth, minHeight));
        int h = Math.round(w / border);
        textRectF.set(0, 0, w, h);
    }

    @Override
    public float getOffset(int dir) {
        switch (dir) {
            case 1:
                return super.getOffset(dir);

            case -1:
            default:
                float pathHeight = bounds.height();
                float pathY = bounds.top + pathHeight / 2;

                // This reduces to pathY times (2 minus 2 times anchorY) times scale, which is zero
                // when anchorY is 1, as in Circle and Tag.
                return (pathY * (1 - anchorY + 1) - pathY * anchorY) * scale;
        }
    }
}
