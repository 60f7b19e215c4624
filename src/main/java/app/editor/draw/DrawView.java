/*
 * A touch-driven sketch layer over an image. A single-finger drag builds a DrawMove from the
 * current tool, mode, color, width and paint settings, previews it in dispatchDraw, and on release
 * commits it as a DrawItemView child. The preview's points are mapped through the inverse of the
 * supplementary matrix and drawn under that matrix again, and matrix updates are forwarded to
 * children that observe them. The children also serve as the undo stack: undo moves the newest
 * child into undoneViews, redo re-adds it, and a newly committed stroke clears that list. The
 * touch listener and the initial tool are only installed by resetDefaults.
 */
package app.editor.draw;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.drawable.MatrixObserver;
import app.sticker.shape.IconSource;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Handles sketching stuff
 */
public class DrawView extends FrameLayout implements View.OnTouchListener, MatrixObserver {

    // stroke width
    public float drawWidth;
    // 绘图画笔的配置
    public Paint.Cap lineCap;
    public PathEffect pathEffect;
    public Paint.Style paintStyle;
    public DrawListener listener;
    /**
     * touchSlop is twice the system's scaled slop. touchAction holds the last masked action of the
     * current gesture, with -1 meaning none; a stroke is created only on a MOVE that directly
     * follows a DOWN.
     */
    public int touchSlop, touchAction = -1;
    /**
     * startX and startY hold the down point that a new stroke starts from. lastAngle is the
     * previous drag angle, used by line-shape snapping.
     */
    public float startX, startY, lastAngle;
    /**
     * Freehand path for pen, mosaic draw and eraser strokes. It stays null for other tools and
     * between gestures.
     */
    public Path currentPath;
    public RectF tmpRect = new RectF();
    public StrokeMode drawMode;
    public DrawTool tool;
    /**
     * The stroke being dragged. It is null when no drag is in progress and is reset on every
     * release or cancel.
     */
    public DrawMove currentMove;
    // 反锯齿
    public boolean antiAlias;
    // Dither
    public boolean dither;
    /**
     * drawAlpha is passed to Paint.setAlpha, so it is meant for the 0 to 255 range.
     */
    public int drawColor, drawAlpha;

    public Matrix suppMatrix = new Matrix();
    /**
     * Kept in step with suppMatrix by both updateMatrix and onMatrixChanged. dispatchDraw maps the
     * preview's points through this inverse and then draws them under suppMatrix.
     */
    public Matrix invertSuppMatrix = new Matrix();

    // shader for mosaic, magnify and eraser
    public BitmapShader shader;
    /**
     * Strokes removed by undo, newest last, so redo's pollLast restores the most recent one first.
     */
    public final LinkedList<View> undoneViews = new LinkedList<>();

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups are created with the will-not-draw flag set. Clearing it lets this view take
        // part in drawing.
        this.setWillNotDraw(false);
        // The doubled slop is halved again on release. With a system slop of 8 px, touchSlop is
        // 16, and a non-pen stroke must travel more than 8 px to be kept.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
    }

    /**
     * 获取创建绘制线的新的画笔
     */
    private Paint getNewPaintParams() {
        // A new Paint is created for every move, so each stroke gets its own Paint object.
        // Branches that only call setPaintStyle leave this Paint at its default FILL style.
        Paint paint = new Paint();
        // This is set before the arrow branch, so arrow moves override it with a SQUARE cap
        // below.
        paint.setStrokeCap(lineCap);
        // When shader is null, setShader(null) just leaves the paint without a shader.
        if (tool == DrawTool.MOSAIC_DRAW || tool == DrawTool.MOSAIC_RECT || tool == DrawTool.MAGNIFY || drawMode == StrokeMode.ERASER) {
            paint.setShader(shader);
        }
        // setPaintStyle changes the view's paintStyle field, not this Paint. The SQUARE cap is set
        // on this Paint only.
        if (tool == DrawTool.ARROW || tool == DrawTool.ARROW_RECT || tool == DrawTool.ARROW_BOTH_RECT || tool == DrawTool.MOSAIC_RECT || tool == DrawTool.MAGNIFY) {
            setPaintStyle(Paint.Style.FILL);
            if (tool == DrawTool.ARROW || tool == DrawTool.ARROW_RECT || tool == DrawTool.ARROW_BOTH_RECT) {
                paint.setStrokeCap(Paint.Cap.SQUARE);
            }
        } else {
            // Eraser strokes with shape tools keep the default FILL paint. Only this else branch
            // sets STROKE on the Paint itself.
            if (drawMode == StrokeMode.ERASER && tool != DrawTool.PEN) {
                setPaintStyle(Paint.Style.FILL);
            } else {
                paint.setStyle(Paint.Style.STROKE);
            }
        }
        paint.setColor(drawColor);
        paint.setDither(dither);
        paint.setStrokeWidth(drawWidth);
        paint.setAlpha(drawAlpha);
        paint.setAntiAlias(antiAlias);
        // The path effect, a CornerPathEffect(100) after resetDefaults, is applied only to the two
        // path-based freehand tools.
        if (tool == DrawTool.PEN || tool == DrawTool.MOSAIC_DRAW) {
            paint.setPathEffect(pathEffect);
        }
        return paint;
    }

    /**
     * Sets the shader's local matrix to the image matrix only when a shader-using tool or the
     * eraser is active, then copies the supplementary matrix and recomputes its inverse.
     */
    public void updateMatrix(Matrix imgMatrix, Matrix suppMatrix) {
        if (tool == DrawTool.MOSAIC_DRAW || tool == DrawTool.MOSAIC_RECT || tool == DrawTool.MAGNIFY || drawMode == StrokeMode.ERASER) {
            if (shader != null)
                shader.setLocalMatrix(imgMatrix);
        }
        this.suppMatrix.set(suppMatrix);
        suppMatrix.invert(invertSuppMatrix);
    }

    @Override
    public void onMatrixChanged(Matrix imgMatrix, Matrix suppMatrix, RectF imageRect) {
        // Unlike updateMatrix, this leaves the shader alone. It updates the local matrices and
        // forwards the change to every child that is itself a MatrixObserver.
        this.suppMatrix.set(suppMatrix);
        this.suppMatrix.invert(invertSuppMatrix);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MatrixObserver) {
                ((MatrixObserver) child).onMatrixChanged(imgMatrix, suppMatrix, imageRect);
            }
        }
    }

    /**
     * Restores opaque red, width 5, round caps, pen tool and draw mode, and installs this view as
     * its own touch listener. clearAll calls it after removing every child.
     */
    public final void resetDefaults() {
        drawColor = 0XFFFF0000;
        drawWidth = 5f;
        drawAlpha = 0XFF;
        antiAlias = dither = true;
        paintStyle = Paint.Style.STROKE;
        pathEffect = new CornerPathEffect(100);
        lineCap = Paint.Cap.ROUND;
        tool = DrawTool.PEN;
        drawMode = StrokeMode.DRAW;
        setWillNotDraw(false);
        setOnTouchListener(this);
    }

    private DrawItemView getSelectedChild() {
        for (int i = 0; i < getChildCount(); i++) {
            // Children are cast without a check, here and in uncheckExcept and addView, so only
            // DrawItemView instances may be added. The first checked child is returned, or null
            // when none is checked.
            DrawItemView child = (DrawItemView) getChildAt(i);
            if (child.isChecked()) return child;
        }
        return null;
    }

    /**
     * Color, width and alpha setters set the default for later strokes and also restyle the
     * selected item, if there is one.
     */
    public DrawView setDrawAlpha(int alpha) {
        this.drawAlpha = alpha;
        DrawItemView selItem = getSelectedChild();
        if (selItem != null) selItem.setDrawAlpha(alpha);
        return this;
    }

    public int getDrawAlpha() {
        return drawAlpha;
    }

    public DrawView setDrawColor(int color) {
        this.drawColor = color;
        DrawItemView selItem = getSelectedChild();
        if (selItem != null) selItem.setDrawColor(color);
        return this;
    }

    public int getDrawColor() {
        return drawColor;
    }

    /**
     * Mode, tool, cap and style setters only affect moves created afterwards. Items that are
     * already drawn keep their settings.
     */
    public DrawView setDrawMode(StrokeMode drawMode) {
        this.drawMode = drawMode;
        return this;
    }

    public StrokeMode getDrawMode() {
        return drawMode;
    }

    public List<DrawMove> getDrawMoves() {
        // Returns null rather than an empty list when there are no children. Children that are not
        // DrawItemView are skipped.
        if (getChildCount() > 0) {
            List<DrawMove> moves = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof DrawItemView) {
                    moves.add(((DrawItemView) child).getDrawMove());
                }
            }
            return moves;
        }
        return null;
    }

    public DrawView setDrawTool(DrawTool tool) {
        this.tool = tool;
        return this;
    }

    public DrawTool getDrawTool() {
        return tool;
    }

    public DrawView setDrawWidth(float width) {
        this.drawWidth = width;
        DrawItemView selItem = getSelectedChild();
        if (selItem != null) selItem.setDrawWidth(width);
        return this;
    }

    public float getDrawWidth() {
        return drawWidth;
    }

    public Paint.Cap getLineCap() {
        return lineCap;
    }

    public DrawView setLineCap(Paint.Cap lineCap) {
        this.lineCap = lineCap;
        return this;
    }

    public Matrix getInvertSuppMatrix() {
        return invertSuppMatrix;
    }

    public Matrix getSuppMatrix() {
        return suppMatrix;
    }

    public DrawView setShader(BitmapShader shader) {
        this.shader = shader;
        return this;
    }

    public boolean hasShader() {
        return shader != null;
    }

    public Paint.Style getPaintStyle() {
        return paintStyle;
    }

    public DrawView setPaintStyle(Paint.Style paintStyle) {
        this.paintStyle = paintStyle;
        return this;
    }

    public void copySelected() {
        DrawItemView selItem = getSelectedChild();
        if (selItem != null) {
            try {
                // The copy is shifted 20 dp right and down so it does not hide the original.
                // addView makes it the only checked item. Any exception while copying is ignored
                // and nothing is added.
                DrawMove copy = selItem.getDrawMove().copy();
                DrawItemView itemView = new DrawItemView(this, copy);
                float offset = ScreenUtils.dpToPx(20);
                itemView.translate(offset, offset);
                addView(itemView);
            } catch (Exception ignore) {
            }
        }
    }

    public void deselectAll() {
        uncheckExcept(null);
    }

    /**
     * Passing null unchecks every child. Passing a child unchecks all the others.
     */
    public final void uncheckExcept(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != view) {
                ((DrawItemView) child).setChecked(false);
            }
        }
    }

    public boolean hasDrawing() {
        // Returns true during a drag even before the first stroke has been committed.
        return currentMove != null || getChildCount() > 0;
    }

    @Override
    public void bringChildToFront(View child) {
        super.bringChildToFront(child);
        // After moving a child to the front, that child is the only one that can stay checked.
        uncheckExcept(child);
    }

    public void setOnDrawViewListener(DrawListener onDrawViewListener) {
        this.listener = onDrawViewListener;
    }

    public boolean undo() {
        if (hasChildren()) {
            // The last child is the newest stroke, so undo removes strokes in reverse order of
            // creation. It returns false when there are no children.
            View view = getChildAt(getChildCount() - 1);
            if (view instanceof DrawItemView) {
                moveChildToRedo((DrawItemView) view);
                return true;
            }
        }
        return false;
    }

    public void moveChildToRedo(DrawItemView view) {
        // The view is unchecked before removal so it is not still selected when redo re-adds it.
        // The listener is told that the drawing changed.
        view.setChecked(false);
        removeView(view);
        undoneViews.add(view);
        if (listener != null) listener.onDrawChanged();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the in-progress preview appears on top of the committed
        // strokes.
        super.dispatchDraw(canvas);
        // mapping new points to original image
        if (currentMove != null) {
            // The preview's points are mapped through the inverse matrix, and the canvas then
            // concatenates suppMatrix. The net effect lines the preview up with the finger while
            // its mapped coordinates are in the space the inverse maps to.
            currentMove.transform(invertSuppMatrix, false);
            IconSource drawShape = currentMove.getShape();
            if (drawShape != null) {
                canvas.save();
                canvas.concat(suppMatrix);
                drawShape.draw(canvas, currentMove.getMappedStartX(),
                        currentMove.getMappedStartY(),
                        currentMove.getMappedEndX(),
                        currentMove.getMappedEndY(), currentMove.getPaint()
                );
                canvas.restore();
            }
        }
    }

    public boolean applyShader() {
        // The selected item takes priority over the stroke being dragged. Returns false when
        // neither exists.
        DrawItemView selItem = getSelectedChild();
        if (selItem != null) {
            selItem.setDrawShader(shader);
            return true;
        }
        if (currentMove != null) {
            currentMove.getPaint().setShader(shader);
            return true;
        }
        return false;
    }

    public final DrawMove createMove(float x, float y) {
        // Start and end are both set to the given point, so a fresh move is zero-length until the
        // first drag update. It gets a new paint from the current settings and a new shape from
        // the tool.
        DrawMove move = new DrawMove();
        move.setPaint(getNewPaintParams());
        move.setStartX(x);
        move.setStartY(y);
        move.setEndX(x);
        move.setEndY(y);
        move.setShape(tool.createShape());
        move.setDrawMode(drawMode);
        move.setDrawTool(tool);
        return move;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent intercept) {
        // A DOWN is recorded and passed on (false), so a child can receive it. Returning true for
        // every later action takes the gesture over for this view, where onTouch starts a stroke
        // from the recorded down point.
        int action = intercept.getActionMasked();
        float sx = intercept.getX();
        float sy = intercept.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            touchAction = action;
            startX = sx;
            startY = sy;
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float sx = event.getX();
        float sy = event.getY();
        int action = event.getActionMasked();

        // multi-touch drops the current drawing and is not consumed
        if (event.getPointerCount() != 1) {
            // Clearing touchAction means the next single-finger MOVE will not start a stroke. A
            // new DOWN is needed first.
            touchAction = -1;
            if (currentMove != null) {
                currentPath = null;
                currentMove = null;
                postInvalidateOnAnimation();
            }
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // A DOWN only records the start point, so a tap without movement creates nothing.
                touchAction = action;
                startX = sx;
                startY = sy;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Only the first MOVE after a DOWN creates the move, anchored at the down point
                // rather than the current point. It also fires onDrawBegin before the move exists.
                if (touchAction == MotionEvent.ACTION_DOWN) {
                    if (listener != null) listener.onDrawBegin();
                    currentMove = createMove(startX, startY);
                    IconSource drawShape = currentMove.getShape();

                    if (drawShape.isLineShape()) {
                        float startAngle = ScreenUtils.computeAngle(sx - startX, sy - startY);
                        lastAngle = startAngle;
                    }

                    if (tool == DrawTool.PEN || tool == DrawTool.MOSAIC_DRAW || drawMode == StrokeMode.ERASER) {
                        currentPath = new Path();
                        // The freehand path begins at the first move point, not at the down point.
                        currentPath.moveTo(sx, sy);
                        currentPath.lineTo(sx, sy);
                        currentMove.setPath(currentPath);
                    }
                }
                if (currentMove != null) {
                    if (currentMove.getShape().isLineShape()) {
                        // Snapping for line shapes: an angle of 178.5 gives mod 88.5, so angleM is
                        // 1.5 and total is 180, which snaps x to the start. An angle of 91.5 gives
                        // mod 1.5, so total is 90, which snaps y. Outside those bands, total comes
                        // out at about the previous angle modulo 360.
                        float currentAngle = ScreenUtils.computeAngle(sx - currentMove.getStartX(), sy - currentMove.getStartY());

                        float angleM = lastAngle - currentAngle;
                        float mod = currentAngle % 90;
                        if (mod > 0 && mod <= 2) angleM = -mod;
                        else if (mod < 90 && mod > 88) angleM = 90 - mod;


                        float total = (currentAngle + angleM) % 360;
                        lastAngle = currentAngle;

                        // snap to the start x
                        if (total == 0 || total == 180) {
                            sx = currentMove.getStartX();
                        }
                        // snap to the start y
                        else if (total == 90 || total == 270) {
                            sy = currentMove.getStartY();
                        }
                    }
                    currentMove.setEndX(sx);
                    currentMove.setEndY(sy);
                    currentMove.setMapped(false);
                    if (tool == DrawTool.PEN || tool == DrawTool.MOSAIC_DRAW || drawMode == StrokeMode.ERASER) {
                        if (currentPath != null) {
                            currentPath.lineTo(sx, sy);
                            currentMove.setPath(currentPath);
                        }
                    }
                    postInvalidateOnAnimation();
                }
                // Recording MOVE here stops later MOVEs from creating another stroke.
                touchAction = action;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Any release or cancel clears the selection first, whether or not a stroke is
                // committed.
                deselectAll();
                // A stroke is committed only if a drag actually happened.
                if (currentMove != null && touchAction == MotionEvent.ACTION_MOVE) {
                    // compute the distance of root point with current moving point.
                    float distance = Integer.MAX_VALUE;
                    if (tool == DrawTool.PEN && currentPath != null) {
                        currentPath.computeBounds(tmpRect, true);
                        distance = Math.max(tmpRect.width(), tmpRect.height());
                    } else if (tool != DrawTool.MOSAIC_DRAW) {
                        float[] init = currentMove.getStartPoint();
                        float distanceX = sx - init[0];
                        float distanceY = sy - init[1];
                        distance = ScreenUtils.vectorLength(distanceX, distanceY);
                    }
                    // Pen strokes are always kept. Other tools are kept only when distance exceeds
                    // touchSlop / 2, which is exact because touchSlop is doubled.
                    if (tool == DrawTool.PEN || distance > touchSlop / 2) {
                        currentMove.finish();
                        addView(new DrawItemView(this, currentMove));
                        // Committing a new stroke drops the redo history.
                        undoneViews.clear();
                        if (listener != null) listener.onDrawChanged();
                    }
                }
                // State is cleared whether or not the stroke was kept, so a discarded stroke
                // disappears from the preview.
                touchAction = -1;
                currentPath = null;
                currentMove = null;
                postInvalidateOnAnimation();
                break;
            }
            default: {
                // Other masked actions are recorded and left unconsumed.
                touchAction = action;
                return false;
            }
        }
        return true;
    }

    public boolean redo() {
        if (canRedo()) {
            // Re-adds the most recently undone view through addView, which makes it the checked
            // item.
            View view = undoneViews.pollLast();
            if (view != null) {
                addView(view);
                return true;
            }
        }
        return false;
    }

    public boolean canRedo() {
        return undoneViews.size() > 0;
    }

    @Override
    public void addView(View child) {
        // Every added child becomes the only checked one. Only this single-argument overload does
        // this.
        deselectAll();
        ((DrawItemView) child).setChecked(true);
        super.addView(child);
    }

    public void clearAll() {
        // undoneViews is not cleared here, so redo can still re-add strokes that were undone
        // before clearing.
        removeAllViews();
        resetDefaults();
    }

    public boolean hasChildren() {
        return getChildCount() > 0;
    }

    public void setSelectedChildValue(int value) {
        DrawItemView selItem = getSelectedChild();
        // Nothing happens when no item is selected.
        if (selItem != null) selItem.setValue(value);
    }

    public void notifyLocked(boolean locked) {
        if (listener != null) listener.onLockChanged(locked);
    }

    /**
     * onDrawBegin fires on the first MOVE of a stroke. onDrawChanged fires after a stroke is
     * committed or undone. onLockChanged is relayed from notifyLocked.
     */
    public interface DrawListener {
        void onDrawBegin();

        void onDrawChanged();

        void onLockChanged(boolean locked);
    }
}
