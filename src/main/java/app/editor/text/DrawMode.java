/*
 * Lets the user paint strokes on a DrawView overlay and later replays the committed strokes onto
 * any canvas. While the mode is on, the overlay sits in the editor and follows the editor's matrix
 * and layout changes. commit captures the overlay's moves and a snapshot of the editor's image
 * base inverse matrix, then passes the mode to editor.applyMode. draw later maps those strokes
 * through that snapshot followed by the matrix it is given, clipped to the crop shape or bound.
 * Brush, texture, undo and redo calls are forwarded to the overlay.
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
import app.editor.draw.StrokeMode;
import app.ui.widgets.CachedMatrixShader;

import java.util.List;

import shared.module.core.photo.crop.CropState;

public class DrawMode extends EditMode implements View.OnLayoutChangeListener {

    public final DrawView drawView;
    /**
     * Set only by updateBaseInverse at commit time; getDrawMatrix composes it with the caller's
     * matrix, so strokes committed under one base matrix can be replayed under another.
     */
    public final Matrix baseInverseMatrix = new Matrix();
    /**
     * Reused by every getDrawMatrix call, so the returned matrix is overwritten by the next call
     * and must not be kept.
     */
    public final Matrix tempMatrix = new Matrix();
    /**
     * Stays null until a commit with at least one move; drawMoves iterates it, so draw must only
     * run after such a commit.
     */
    public List<DrawMove> moves;

    public DrawMode(ImageEditorView editor) {
        super(editor);
        drawView = new DrawView(editor.getContext());
    }

    @Override
    public void draw(Canvas canvas, Matrix baseMatrix, RectF bound, CropState cropData, Bitmap bitmap) {
        // save/restore keeps the clip and the concat from leaking into whatever the caller draws
        // next.
        canvas.save();
        if (cropData != null) {
            // Crop data clips to its shape within the bound, a bare bound clips to a rectangle,
            // and with neither the strokes are not clipped.
            cropData.cropShape.clip(bound, canvas);
        } else if (bound != null) {
            canvas.clipRect(bound);
        }
        // The same composed matrix is concatenated and passed on, so drawMoves can invert it for
        // shaders.
        final Matrix drawMatrix = getDrawMatrix(baseMatrix);
        canvas.concat(drawMatrix);
        drawMoves(canvas, drawMatrix, bitmap);
        canvas.restore();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // Each enable starts from an empty overlay; strokes from earlier sessions survive only
            // in moves.
            drawView.clearAll();
            editor.removeView(drawView);
            editor.addView(drawView);
            editor.addOnLayoutChangeListener(this);
            editor.setOnMatrixChangeListener(drawView);
        } else {
            editor.setOnMatrixChangeListener(null);
            editor.removeView(drawView);
            editor.removeOnLayoutChangeListener(this);
        }
    }

    public void commit() {
        // The matrix listener is detached even when there is nothing to commit, so the overlay
        // stops following the editor either way.
        editor.setOnMatrixChangeListener(null);
        final List<DrawMove> moves = drawView.getDrawMoves();
        // With no strokes, nothing is applied and moves keeps its previous value.
        if (moves == null || moves.isEmpty()) return;
        // The inverse must be captured before applyMode, which may draw the mode straight away.
        updateBaseInverse();
        this.moves = moves;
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
            // Eraser and magnify strokes are repainted from the bitmap being rendered. The
            // shader's local matrix is the inverse of the canvas matrix, which cancels the concat,
            // so the bitmap lines up with where it was drawn before the concat and the stroke
            // shows those exact pixels. The Paint is copied so the stored move keeps its own
            // shader.
            if (bitmap != null && shader != null
                    && (move.getStrokeMode() == StrokeMode.ERASER || move.getDrawTool() == DrawTool.MAGNIFY)
            ) {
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

    public DrawView getDrawView() {
        return drawView;
    }

    public boolean isTextureLoaded() {
        return drawView.hasShader();
    }

    public boolean isErasing() {
        return drawView.getDrawMode() == StrokeMode.ERASER;
    }

    public boolean isInteractive() {
        return drawView.applyShader();
    }

    /**
     * With supp null the result is just the base inverse snapshot; otherwise supp is applied after
     * it.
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

    public void setBrushAlpha(int alpha) {
        drawView.setDrawAlpha(alpha);
    }

    public void setBrushColor(int color) {
        drawView.setDrawColor(color);
    }

    public void resetBrush() {
        drawView.deselectAll();
        // Leaves the overlay erasing with the pen tool and nothing selected.
        drawView.setDrawMode(StrokeMode.ERASER);
        drawView.setDrawTool(DrawTool.PEN);
    }

    public void setTexture(Bitmap bm) {
        if (bm != null) {
            final CachedMatrixShader shader = new CachedMatrixShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            drawView.setShader(shader);
        }
        // Runs even when bm is null, so the overlay always picks up the editor's current base and
        // supp matrices.
        drawView.updateMatrix(editor.getBaseMatrix(), editor.getSuppMatrix());
    }

    public void startDrawing(DrawTool tool) {
        drawView.deselectAll();
        drawView.setDrawMode(StrokeMode.DRAW);
        drawView.setDrawTool(tool);
    }

    public void setBrushWidth(int width) {
        drawView.setDrawWidth(width);
    }

    public void setDrawViewListener(DrawView.DrawListener listener) {
        drawView.setOnDrawViewListener(listener);
    }

    public void undo() {
        drawView.undo();
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Skips layout passes that leave the bounds unchanged.
        if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
            drawView.updateMatrix(editor.getBaseMatrix(), editor.getSuppMatrix());
        }
    }
}
