/*
 * Holds the drawing state of one text sticker and renders it: a bubble-shape border with fill and
 * stroke paints, a path, bounds, a text Layout, an optional hint Layout and a transform matrix.
 * computeBounds lays the border out around a rect, grows the rect by the stroke width and records
 * a vertical text offset. drawWithMatrix then draws border, hint and text under a matrix. setSize
 * must be called with the view size before computeBounds, because viewWidth and viewHeight feed
 * both the shape layout and the offset. setLayout must be called before drawing or reading size.
 */
package app.sticker.view2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;

import app.bubble.shape.BubbleShape;
import app.util.ScreenUtils;

/**
 * Sticker渲染器
 */
public class TextSticker {

    /**
     * Created from the BubbleType in the constructor. It is replaced by copyFrom (with a copy) or
     * by setBorder (with the reference itself).
     */
    public BubbleShape border;
    public Paint fillPaint;
    /**
     * Set only by computeBounds from border.getOffset(viewHeight). drawWithMatrix applies it only
     * when positive.
     */
    public float offsetY;
    /**
     * Must be set before draw, getWidth, getHeight or getLineCount, which use it without a null
     * check.
     */
    public Layout layout;

    /**
     * Optional. It is drawn after the border but before the offsetY shift, so only the main text
     * moves down.
     */
    public Layout hintLayout;
    public Matrix matrix;
    /**
     * Scratch matrix returned by getConcatMatrix. Each call overwrites it, so a caller that keeps
     * the returned reference sees it change.
     */
    public Matrix tempMatrix;
    public Paint strokePaint;
    public Path path;
    /**
     * bounds is the shape rect grown by the stroke width. rect is the object filled and returned
     * by measureRect.
     */
    public RectF bounds, rect;

    public int viewWidth = 1, viewHeight = 1;

    /**
     * Defaults are a transparent fill and a red stroke of 2 dp. Both paints are anti-aliased and
     * dithered.
     */
    public TextSticker(BubbleShape.BubbleType type) {
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        this.matrix = new Matrix();
        this.tempMatrix = new Matrix();
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.DITHER_FLAG);
        this.path = new Path();

        this.bounds = new RectF();
        this.rect = new RectF();

        this.fillPaint.setColor(Color.TRANSPARENT);
        this.fillPaint.setStyle(Paint.Style.FILL);

        this.strokePaint.setColor(Color.RED);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(ScreenUtils.dpToPx(2.0F));
        this.border = type.newShape();
    }

    /**
     * bounds is handed to border.layout before the inset, so the shape is laid out on the unpadded
     * rect. Whatever rect is then left in bounds grows by the stroke width on every side. With a
     * stroke of 6, (10,20,110,70) becomes (4,14,116,76), so the stroke's outer half is not
     * clipped.
     */
    public RectF computeBounds(float left, float top, float right, float bottom, float width, float height) {
        bounds.set(left, top, right, bottom);
        border.layout(bounds, path, strokePaint.getStrokeWidth(), width, height, viewWidth, viewHeight);
        bounds.inset(-strokePaint.getStrokeWidth(), -strokePaint.getStrokeWidth());
        offsetY = border.getOffset(viewHeight);
        return bounds;
    }

    /**
     * 逆变换后拿到宽高后进行布局
     */
    public RectF measureRect(int safeWidth, int safeHeight) {
        // Every call fills and returns the same rect object, so callers must copy it if they need
        // to keep it.
        border.fitText(safeWidth, safeHeight, rect);
        return rect;
    }

    /**
     * postConcat applies touchMatrix after the current transform, so it accumulates across calls.
     */
    public void postTransform(Matrix touchMatrix) {
        matrix.postConcat(touchMatrix);
    }

    /**
     * Values are copied into this object's own paints, path, rects and matrices, and the border is
     * cloned with copy(). layout and hintLayout are not copied. The source sticker passed in is
     * returned, not this.
     */
    public TextSticker copyFrom(TextSticker sticker) {
        this.fillPaint.set(sticker.fillPaint);
        this.strokePaint.set(sticker.strokePaint);
        this.border = sticker.border.copy();
        this.strokePaint.set(sticker.strokePaint);
        this.path.set(sticker.path);
        this.bounds.set(sticker.bounds);
        this.rect.set(sticker.rect);
        this.viewWidth = sticker.viewWidth;
        this.viewHeight = sticker.viewHeight;
        this.offsetY = sticker.offsetY;
        this.matrix.set(sticker.matrix);
        this.tempMatrix.set(sticker.tempMatrix);
        return sticker;
    }

    public void setSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public int getAlpha() {
        return fillPaint.getAlpha();
    }

    public int getFillColor() {
        return fillPaint.getColor();
    }

    public int getStrokeColor() {
        return strokePaint.getColor();
    }

    /**
     * The float width is rounded to the nearest int. For example, 5.5 becomes 6 and 5.4 becomes 5.
     */
    public int getStrokeWidth() {
        return Math.round(strokePaint.getStrokeWidth());
    }

    public int getHeight() {
        return layout.getHeight();
    }

    public int getLineCount() {
        return layout.getLineCount();
    }

    public BubbleShape getBorder() {
        return this.border;
    }

    public int getWidth() {
        return layout.getWidth();
    }


    /**
     * With a null touchMatrix the result is just a copy of matrix. The stored matrix itself is
     * never changed here.
     */
    public Matrix getConcatMatrix(Matrix touchMatrix) {
        tempMatrix.set(matrix);
        if (touchMatrix != null) {
            tempMatrix.postConcat(touchMatrix);
        }
        return tempMatrix;
    }

    public void draw(Canvas canvas) {
        drawWithMatrix(canvas, this.matrix);
    }

    /**
     * save and restore keep the concat and the offset translate from leaking into later drawing on
     * the same canvas.
     */
    public void drawWithMatrix(Canvas canvas, Matrix matrix) {
        canvas.save();
        canvas.concat(matrix);
        border.draw(canvas, path, bounds, strokePaint, fillPaint);
        if (hintLayout != null) {
            hintLayout.draw(canvas);
        }
        // Zero or negative offsets are ignored, so the text is never moved up.
        if (this.offsetY > 0) {
            canvas.translate(0, offsetY);
        }
        layout.draw(canvas);
        canvas.restore();
    }

    public void setAlpha(int alpha) {
        this.fillPaint.setAlpha(alpha);
    }

    public void setFillColor(int color) {
        this.fillPaint.setColor(color);
    }

    public void setStrokeColor(int color) {
        this.strokePaint.setColor(color);
    }

    /**
     * The new width affects the inset only on the next computeBounds call.
     */
    public void setStrokeWidth(int width) {
        this.strokePaint.setStrokeWidth(width);
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }
    /**
     * Copies the values of matrix. setBorder below keeps the passed reference instead.
     */
    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    public void setHintLayout(Layout layout) {
        this.hintLayout = layout;
    }
    public void setBorder(BubbleShape border) {
        this.border = border;
    }
}
