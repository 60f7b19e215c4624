package app.sticker.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * What a sticker draws: its drawable (bounds 0,0..w,h) through matrix, at an opacity in percent
 * (the photo tool's bar runs from 0 to 100), with an
 * optional border around it. The photo tool sets the border colour (setFlipX) and width in px
 * (setFlipY); a width of 0 draws no border.
 */
public class StickerItem {

    public Drawable drawable;
    public final Matrix matrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public int alpha = 100;
    public int borderColor = Color.WHITE;
    public int borderWidth;

    public StickerItem(Drawable drawable) {
        this.drawable = drawable;
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void replaceDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public int getWidth() {
        return drawable.getBounds().width();
    }

    public int getHeight() {
        return drawable.getBounds().height();
    }

    /**
     * The view's transform: drawable box to view pixels.
     */
    public void updateMatrix(Matrix transform) {
        matrix.set(transform);
    }

    /**
     * Appends a matrix, e.g. the inverse of the view's parent matrix when the sticker is handed
     * over, or the image's base inverse when it is committed.
     */
    public void mapTo(Matrix inverse) {
        matrix.postConcat(inverse);
    }

    public void applyMatrix(Matrix matrix) {
        mapTo(matrix);
    }

    /**
     * The matrix to draw with when the canvas maps the image through baseMatrix.
     */
    public Matrix getDrawMatrix(Matrix baseMatrix) {
        drawMatrix.set(matrix);
        if (baseMatrix != null) {
            drawMatrix.postConcat(baseMatrix);
        }
        return drawMatrix;
    }

    public void draw(Canvas canvas) {
        draw(canvas, matrix);
    }

    public void draw(Canvas canvas, Matrix matrix) {
        int save = canvas.save();
        canvas.concat(matrix);
        drawable.setAlpha(alpha * 255 / 100);
        drawable.draw(canvas);
        if (borderWidth > 0) {
            rect.set(drawable.getBounds());
            borderPaint.setColor(borderColor);
            borderPaint.setAlpha(Color.alpha(borderColor) * alpha / 100);
            borderPaint.setStrokeWidth(borderWidth);
            rect.inset(borderWidth / 2f, borderWidth / 2f);
            canvas.drawRect(rect, borderPaint);
        }
        canvas.restoreToCount(save);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setFlipX(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setFlipY(int borderWidth) {
        this.borderWidth = borderWidth;
    }
}
