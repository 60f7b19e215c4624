/*
 * Lets the user mark spotlight areas with strokes on a SpotlightDrawView overlay and replays them
 * onto a canvas. It works like the draw mode, with four differences. The overlay is inserted
 * beneath the editor's other children. The mode listens to the overlay's draw events itself,
 * invalidating the editor and forwarding each event to an optional listener. Commits append to one
 * growing move list instead of replacing it. Every stroke that has a shader is repainted from the
 * rendered bitmap. Brushes always erase, and only the pen gets a non-zero width.
 */
package app.editor.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import ui.zoom.ImageEditorView;
import app.editor.draw.DrawMove;
import app.editor.draw.DrawTool;
import app.editor.draw.DrawView;
import app.editor.draw.SpotlightDrawView;
import app.editor.draw.StrokeMode;
import app.ui.widgets.CachedMatrixShader;

import java.util.ArrayList;
import java.util.List;

import shared.module.core.photo.crop.CropState;
import app.util.ScreenUtils;

public class SpotlightMode extends EditMode implements View.OnLayoutChangeListener, DrawView.DrawListener {

    public final DrawView drawView;
    /**
     * Converted once when the class loads; the pen width that setBrushMode applies.
     */
    public static final int defaultStrokeWidth = ScreenUtils.dpToPx(12.0F);
    /**
     * Overwritten on every commit, so all accumulated moves are drawn with the single inverse
     * taken at the latest commit.
     */
    public final Matrix baseInverseMatrix = new Matrix();
    public final Matrix tempMatrix = new Matrix();
    /**
     * Starts empty, so draw before any commit draws nothing; each non-empty commit appends to it.
     */
    public List<DrawMove> moves = new ArrayList<>();
    /**
     * Optional; each DrawListener callback checks it for null before forwarding.
     */
    public DrawView.DrawListener listener;

    public SpotlightMode(ImageEditorView editor) {
        super(editor);
        drawView = new SpotlightDrawView(editor.getContext());
    }

    @Override
    public void draw(Canvas canvas, Matrix baseMatrix, RectF bound, CropState cropData, Bitmap bitmap) {
        canvas.save();
        if (cropData != null) {
            // Crop data clips to its shape within the bound, a bare bound clips to a rectangle,
            // and with neither the strokes are not clipped.
            cropData.cropShape.clip(bound, canvas);
        } else if (bound != null) {
            canvas.clipRect(bound);
        }
        final Matrix drawMatrix = getDrawMatrix(baseMatrix);
        canvas.concat(drawMatrix);
        drawMoves(canvas, drawMatrix, bitmap);
        // save/restore keeps the clip and the concat from leaking into the caller's later drawing.
        canvas.restore();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            drawView.clearAll();
            // Registering the mode itself lets onDrawBegin invalidate the editor before the
            // outside listener hears of it.
            drawView.setOnDrawViewListener(this);
            editor.removeView(drawView);
            // Index 0 makes the overlay the first child drawn, beneath the editor's other
            // children; removing first avoids adding it twice.
            editor.addView(drawView, 0);
            editor.addOnLayoutChangeListener(this);
            editor.setOnMatrixChangeListener(drawView);
        } else {
            // Detached on disable so a hidden overlay no longer reaches the mode or the outside
            // listener.
            drawView.setOnDrawViewListener(null);
            editor.setOnMatrixChangeListener(null);
            editor.removeView(drawView);
            editor.removeOnLayoutChangeListener(this);
        }
    }

    public void commit() {
        // Detached even when there is nothing to commit.
        editor.setOnMatrixChangeListener(null);
        final List<DrawMove> moves = drawView.getDrawMoves();
        if (moves == null || moves.isEmpty()) return;
        updateBaseInverse();
        // Appends rather than replaces, so earlier commits stay in the replay.
        this.moves.addAll(moves);
        editor.applyMode(this);
    }

    public boolean canUndo() {
        return drawView.hasChildren();
    }

    public boolean canRedo() {
        return drawView.canRedo();
    }

    public final void drawMoves(Canvas canvas, Matrix baseMatrix, Bitmap bitmap) {
        for (DrawMove move : moves) {
            Paint paint = move.getPaint();
            Shader shader = paint != null ? paint.getShader() : null;
            // Unlike the draw mode, any stroke with a shader is repainted from the bitmap,
            // whatever its tool. The inverse local matrix cancels the canvas concat, so the bitmap
            // lines up with where it was drawn before the concat. The Paint is copied so the
            // stored move keeps its own shader.
            if (bitmap != null && shader != null) {
                Matrix drawMatrix = new Matrix();
                baseMatrix.invert(drawMatrix);
                paint = new Paint(paint);
                shader = new CachedMatrixShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                shader.setLocalMatrix(drawMatrix);
                paint.setShader(shader);
            }
            move.getShape().draw(
                    canvas, move.getStartX(), move.getStartY(), move.getEndX(), move.getEndY(), paint);
        }
    }

    /**
     * With supp null the result is the base inverse snapshot alone. The shared tempMatrix is
     * overwritten on the next call.
     */
    public final Matrix getDrawMatrix(Matrix supp) {
        tempMatrix.set(baseInverseMatrix);
        if (supp != null) tempMatrix.postConcat(supp);
        return tempMatrix;
    }

    public void redo() {
        drawView.redo();
    }

    public final void updateBaseInverse() {
        baseInverseMatrix.set(editor.getImageBaseInverseMatrix());
    }

    public void setTexture(Bitmap bm) {
        if (bm != null) {
            final CachedMatrixShader shader = new CachedMatrixShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            drawView.setShader(shader);
        }
        // Runs even when bm is null, so the overlay always receives the current base and supp
        // matrices.
        drawView.updateMatrix(editor.getBaseMatrix(), editor.getSuppMatrix());
    }

    public void setBrushMode(DrawTool tool) {
        drawView.deselectAll();
        // Every spotlight brush erases; the pen gets the default width and any other tool gets
        // width 0.
        drawView.setDrawMode(StrokeMode.ERASER);
        if (tool == DrawTool.PEN) {
            drawView.setDrawWidth(defaultStrokeWidth);
        } else {
            drawView.setDrawWidth(0.0F);
        }
        drawView.setDrawTool(tool);
    }

    public void setChangeListener(DrawView.DrawListener listener) {
        this.listener = listener;
    }

    public void setSpotlightDepth(int opacity) {
        editor.setSpotlightDepth(opacity);
    }

    public void undo() {
        drawView.undo();
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
            drawView.updateMatrix(editor.getBaseMatrix(), editor.getSuppMatrix());
        }
    }

    @Override
    public void onDrawBegin() {
        // The editor is redrawn at the start of each stroke, even when no outside listener is set.
        editor.invalidate();
        if (listener != null) listener.onDrawBegin();
    }

    @Override
    public void onDrawChanged() {
        if (listener != null) listener.onDrawChanged();
    }

    @Override
    public void onLockChanged(boolean locked) {
        if (listener != null) listener.onLockChanged(locked);
    }
}
