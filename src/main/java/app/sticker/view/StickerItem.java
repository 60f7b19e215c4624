package app.sticker.view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * What a sticker draws: its drawable (bounds 0,0..w,h) through matrix, at an opacity in percent
 * (the photo tool's bar runs from 0 to 100), mirrored by the photo tool's flips: setFlipX and
 * setFlipY multiply the horizontal and vertical scale by their value (-1 turns the mirror over).
 */
public class StickerItem {

    public Drawable drawable;
    public final Matrix matrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public int alpha = 100;
    public int flipX = 1;
    public int flipY = 1;

    public StickerItem(Drawable drawable) {
        this.drawable = drawable;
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
        canvas.scale(flipX, flipY, drawable.getBounds().exactCenterX(), drawable.getBounds().exactCenterY());
        drawable.setAlpha(alpha * 255 / 100);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setFlipX(int flip) {
        flipX *= flip;
    }

    public void setFlipY(int flip) {
        flipY *= flip;
    }
}
