package ui.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bravolia.module.photocrop.crop.CropImageView;

import java.util.ArrayList;
import java.util.List;

import app.drawable.MatrixObserver;
import app.editor.text.CropMode;
import app.editor.text.EditMode;
import app.editor.text.SpotlightMode;
import app.main.core.editor.view.OnInterceptedTouchListener;
import shared.base.kit.image.util.PointMath;
import shared.module.core.photo.crop.CropState;

/**
 * The editor's image view. It shows the decoded bitmap (cut, turned and mirrored by the latest
 * committed crop), zoomable through a TouchZoomAttacher, with the committed edits of every tool
 * drawn over it in order. Tools commit through applyMode; undo and redo step through that list.
 * Edits are kept in source-bitmap pixels, so drawEdits can draw them again at any output size.
 */
public class ImageEditorView extends FrameLayout implements CropImageView.CropDrawListener {

    /**
     * Told when the list of committed edits changes (stateChanged) or is read again after a
     * layout (stateRefreshed), so undo and redo controls can follow.
     */
    public interface Listener {
        void onStateChanged();

        void onStateRefreshed();
    }

    public final TouchZoomAttacher attacher;
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    public final List<EditMode> modes = new ArrayList<>();
    public final List<EditMode> undoneModes = new ArrayList<>();
    public final Matrix drawMatrix = new Matrix();
    public Bitmap bitmap;
    /**
     * The bitmap as shown: cut and turned by the crop, or the bitmap itself without one.
     */
    public Bitmap displayBitmap;
    /**
     * From source-bitmap pixels to displayBitmap pixels.
     */
    public final Matrix sourceToDisplay = new Matrix();
    public float scale = 1f;
    public int degreesRotated;
    public boolean imageVisible = true;
    public boolean inAnimating;
    public int spotlightDepth = 60;
    public Listener listener;
    public OnInterceptedTouchListener interceptedTouchListener;
    public MatrixObserver matrixObserver;

    public ImageEditorView(Context context) {
        this(context, null);
    }

    public ImageEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        attacher = new TouchZoomAttacher(this);
    }

    /**
     * Shows bitmap, decoded at scale of the source and to be turned by rotation degrees.
     */
    public void setImage(Bitmap bitmap, float scale, int rotation) {
        this.bitmap = bitmap;
        this.scale = scale;
        this.degreesRotated = rotation;
        modes.clear();
        undoneModes.clear();
        updateDisplay();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getDegreesRotated() {
        return degreesRotated;
    }

    public float getMaxScale() {
        return attacher.maxScale;
    }

    public void setImageVisible(boolean visible) {
        imageVisible = visible;
        invalidate();
    }

    public void setInAnimating(boolean animating) {
        inAnimating = animating;
    }

    public void setOperatorChangeListener(Listener listener) {
        this.listener = listener;
    }

    public void setOnInterceptedTouchListener(OnInterceptedTouchListener listener) {
        this.interceptedTouchListener = listener;
    }

    public void setOnMatrixChangeListener(MatrixObserver observer) {
        this.matrixObserver = observer;
        attacher.setMatrixChangeListener(observer);
    }

    public void setSpotlightDepth(int depth) {
        spotlightDepth = depth;
        invalidate();
    }

    public int getSpotlightDepth() {
        return spotlightDepth;
    }

    /**
     * The crop of the latest committed crop tool, or null when the image is uncut.
     */
    public CropState getCropData() {
        for (int i = modes.size() - 1; i >= 0; i--) {
            EditMode mode = modes.get(i);
            if (mode instanceof CropMode && ((CropMode) mode).getSavedCropData() != null) {
                return ((CropMode) mode).getSavedCropData();
            }
        }
        return null;
    }

    /**
     * The crop that changes nothing: the whole bitmap with its own rotation.
     */
    public CropState getOriginCropData() {
        if (bitmap == null) return null;
        CropState state = new CropState();
        state.rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        state.rotation = degreesRotated;
        state.degreesRotated = degreesRotated;
        return state;
    }

    /**
     * Commits a tool's edits as the newest step; the redo list is dropped.
     */
    public void applyMode(EditMode mode) {
        modes.add(mode);
        undoneModes.clear();
        onModesChanged();
    }

    public void applyEditMode(EditMode mode) {
        applyMode(mode);
    }

    public boolean canUndo() {
        return !modes.isEmpty();
    }

    public boolean canRedo() {
        return !undoneModes.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            undoneModes.add(modes.remove(modes.size() - 1));
            onModesChanged();
        }
    }

    public void redo() {
        if (canRedo()) {
            modes.add(undoneModes.remove(undoneModes.size() - 1));
            onModesChanged();
        }
    }

    public final void onModesChanged() {
        updateDisplay();
        if (listener != null) listener.onStateChanged();
    }

    /**
     * Builds displayBitmap and sourceToDisplay from the latest crop, then fits it into the view.
     */
    public final void updateDisplay() {
        if (bitmap == null) {
            displayBitmap = null;
            sourceToDisplay.reset();
            invalidate();
            return;
        }
        CropState crop = getCropData();
        if (crop == null) {
            Matrix turn = new Matrix();
            turn.setRotate(degreesRotated);
            RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            turn.mapRect(bounds);
            turn.postTranslate(-bounds.left, -bounds.top);
            sourceToDisplay.set(turn);
            displayBitmap = degreesRotated % 360 == 0 ? bitmap
                    : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotationOnly(), true);
        } else {
            displayBitmap = crop.applyFlip(PointMath.decodeRegion(bitmap, PointMath.toFloatArray(crop.rect),
                    0, 0, 1, crop.rotation, 0, 0).bitmap);
            sourceToDisplay.set(crop.getSourceToCropMatrix(1f, 1f, displayBitmap.getWidth(), displayBitmap.getHeight()));
        }
        updateBaseMatrix();
        invalidate();
    }

    private Matrix rotationOnly() {
        Matrix matrix = new Matrix();
        matrix.setRotate(degreesRotated);
        return matrix;
    }

    public final void updateBaseMatrix() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (displayBitmap == null || width <= 0 || height <= 0) return;
        Matrix fit = new Matrix();
        fit.setRectToRect(new RectF(0, 0, displayBitmap.getWidth(), displayBitmap.getHeight()),
                new RectF(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height),
                Matrix.ScaleToFit.CENTER);
        attacher.setBaseMatrix(fit);
        attacher.updateMatrixBounds();
        if (listener != null) listener.onStateRefreshed();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    /**
     * Takes the attacher's display matrix; always accepted.
     */
    public boolean setDisplayMatrix(Matrix matrix) {
        drawMatrix.set(matrix);
        invalidate();
        return true;
    }

    /**
     * The displayed bitmap's bounds in its own pixels, or null before an image is set.
     */
    public Rect getDisplayRect() {
        if (displayBitmap == null) return null;
        return new Rect(0, 0, displayBitmap.getWidth(), displayBitmap.getHeight());
    }

    /**
     * The image's rect on screen, as zoomed.
     */
    public RectF getImageRect() {
        RectF rect = attacher.getMappedDisplayRect(attacher.getDisplayMatrix());
        return rect != null ? new RectF(rect) : new RectF();
    }

    /**
     * From source-bitmap pixels to the view, before zoom.
     */
    public Matrix getBaseMatrix() {
        Matrix matrix = new Matrix(sourceToDisplay);
        Matrix base = new Matrix();
        attacher.copyBaseMatrix(base);
        matrix.postConcat(base);
        return matrix;
    }

    public Matrix getImageBaseInverseMatrix() {
        Matrix inverse = new Matrix();
        getBaseMatrix().invert(inverse);
        return inverse;
    }

    public Matrix getSuppMatrix() {
        Matrix supp = new Matrix();
        attacher.copySuppMatrix(supp);
        return supp;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptedTouchListener != null) interceptedTouchListener.onInterceptTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onCropWindowChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (displayBitmap == null || !imageVisible) return;
        canvas.drawBitmap(displayBitmap, drawMatrix, bitmapPaint);
        Matrix sourceToView = new Matrix(sourceToDisplay);
        sourceToView.postConcat(drawMatrix);
        RectF bound = new RectF(0, 0, displayBitmap.getWidth(), displayBitmap.getHeight());
        drawMatrix.mapRect(bound);
        // The tools' own shaders already follow the view, so no bitmap is handed on here.
        drawModes(canvas, bound, getCropData(), sourceToView, null);
    }

    /**
     * Draws the committed edits onto an output canvas of size bound. For a cut bitmap, cropState
     * holds the crop in the pixels of the bitmap that edits (source to that bitmap) maps to; for
     * an uncut one, edits maps straight to the canvas.
     */
    public void drawEdits(Canvas canvas, RectF bound, CropState cropState, Matrix edits, Bitmap bitmap) {
        Matrix matrix = new Matrix(edits);
        if (cropState != null && cropState.rect != null) {
            matrix.postConcat(cropState.getSourceToCropMatrix(1f, 1f, Math.round(bound.width()), Math.round(bound.height())));
        }
        drawModes(canvas, bound, cropState, matrix, bitmap);
    }

    public final void drawModes(Canvas canvas, RectF bound, CropState cropState, Matrix sourceToCanvas, Bitmap bitmap) {
        for (EditMode mode : modes) {
            if (mode instanceof CropMode) continue;
            if (mode instanceof SpotlightMode) {
                canvas.save();
                canvas.clipRect(bound);
                canvas.drawColor(Math.round(spotlightDepth * 255 / 100f) << 24);
                canvas.restore();
            }
            mode.draw(canvas, sourceToCanvas, bound, cropState, bitmap);
        }
    }
}
