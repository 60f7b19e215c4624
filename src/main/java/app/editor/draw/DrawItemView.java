/*
 * Wraps one DrawMove as a full-size child view and lets its brush change after drawing. Each
 * setter edits the Paint from drawMove.getPaint() and invalidates. onDraw hands the shape its
 * start and end points and that paint, on a canvas concatenated with the DrawView's supp matrix.
 */
package app.editor.draw;

import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One finished stroke in a DrawView, drawn through the view's zoom. The checked item is the one the
 * brush settings change.
 */
public class DrawItemView extends View {

    public final DrawView drawView;
    public final DrawMove drawMove;
    public boolean checked;

    public DrawItemView(DrawView drawView, DrawMove drawMove) {
        super(drawView.getContext());
        this.drawView = drawView;
        this.drawMove = drawMove;
        // Filling the parent gives the item the DrawView's own coordinate origin, so the supp
        // matrix maps it the same way it maps the DrawView.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public DrawMove getDrawMove() {
        return drawMove;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDrawAlpha(int alpha) {
        drawMove.getPaint().setAlpha(alpha);
        invalidate();
    }

    public void setDrawColor(int color) {
        Paint paint = drawMove.getPaint();
        int alpha = paint.getAlpha();
        paint.setColor(color);
        // Paint.setColor also replaces the alpha, so the old alpha is put back to keep the
        // stroke's transparency.
        paint.setAlpha(alpha);
        invalidate();
    }

    public void setDrawWidth(float width) {
        drawMove.getPaint().setStrokeWidth(width);
        invalidate();
    }

    public void setDrawShader(BitmapShader shader) {
        drawMove.getPaint().setShader(shader);
        invalidate();
    }

    /**
     * Softens the stroke's edge by value pixels; 0 keeps it hard.
     */
    public void setValue(int value) {
        // Zero or a negative value removes the mask filter instead of building a blur.
        drawMove.getPaint().setMaskFilter(value > 0 ? new BlurMaskFilter(value, BlurMaskFilter.Blur.NORMAL) : null);
        invalidate();
    }

    public void translate(float dx, float dy) {
        // The shift is stored in the DrawMove itself; the view only redraws.
        drawMove.offset(dx, dy);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawMove.getShape() == null) return;
        // save and restore keep the matrix from reaching anything drawn after this item.
        canvas.save();
        canvas.concat(drawView.getSuppMatrix());
        drawMove.getShape().draw(canvas, drawMove.getStartX(), drawMove.getStartY(),
                drawMove.getEndX(), drawMove.getEndY(), drawMove.getPaint());
        canvas.restore();
    }
}
