/*
 * Models one text sticker on a TextStickerView. It owns the text styles, a TextSticker renderer
 * that draws the text inside a bubble border, the matrices that place it in the view, and the
 * handle icons drawn at its corners. handleTouch picks one of six gesture detectors on ACTION_DOWN
 * and feeds it the rest of the gesture; those detectors move, rotate, scale, rewidth, delete,
 * duplicate or reshape the item. Most text style setters end in refreshLayout, which needs the
 * view size from setBoundsFromLayout and otherwise only sets needsLayout. Geometry changes end in
 * recenterOnCorners and updateAllBounds, which recompute the screen-space corners, outline path
 * and handle hit boxes that drawContent paints.
 */
package app.sticker.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Checkable;

import androidx.core.view.GestureDetectorCompat;

import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

import app.misc.AppMiscUtil;
import app.bubble.shape.BubbleShape;
import app.geometry.PointMath;
import base.text.TextStyle;
import app.drawable.MatrixObserver;
import app.glyph.table.GlyphCode;
import app.util.AttrResolver;
import app.util.ScreenUtils;
import iconkit.ColorFactory;
import iconkit.IconDrawable;
import iconkit.SizeFactory;

import java.util.List;

import pro.capture.screenshot.pay.R;

/**
 * The checked flag controls the handles: while it is true the item draws its dashed outline and
 * handle icons, and the onDown of every handle detector accepts touches only in that state. The
 * body detector accepts touches whether or not the item is checked.
 */
public class StickerItem implements Checkable, MatrixObserver {
    /**
     * Computed once when the class loads: 18sp converted to pixels with the display density at
     * that moment.
     */
    private static final float DEFAULT_FONT_SIZE = ScreenUtils.spToPx(18F);
    private TextStickerView.TextStickerListener listener;
    /**
     * line height of font
     */
    private int textHeight;
    /**
     * Index into shapeType.getPoints() for the size most recently picked by the cycle handle; it
     * wraps back to 0 after the last entry.
     */
    private int selectedIndex;
    /**
     * When greater than 0 it replaces viewWidth as the width handed to renderer.measureRect in
     * refreshLayout; -1 means unset.
     */
    private int fixedWidth = -1;
    /**
     * Upper limit, exclusive, for scale in scaleByDrag; recomputed on the thumbnail path of
     * refreshLayout.
     */
    private float maxScale = 3F;
    /**
     * -1 means refreshLayout derives the text width from the measured bounds; any other value is a
     * width set by dragging the edit handle and is used as is.
     */
    private int textWidth = -1;

    // View width/height
    private int viewWidth = -1;
    /**
     * Both sizes stay -1 until setBoundsFromLayout runs, and resetState sets them back to -1;
     * while either is 0 or less, centerInView, applyTransform, drawContent and refreshLayout
     * return early.
     */
    private int viewHeight = -1;

    /**
     * Accumulated rotation in degrees, folded back into the range 0 to 360 after every rotate
     * step.
     */
    private float rotation;
    /**
     * Last accepted finger position of an edit-handle drag, in view coordinates; it moves only
     * when a width change is applied.
     */
    private float touchX;
    private float touchY;
    /**
     * Finger distance from the bounds centre at the last accepted resize step; scaleByDrag divides
     * by it to get the relative change.
     */
    private float lastDistance;
    /**
     * Finger angle, from computeAngle, at the last applied resize rotation step; rotateWithSnap
     * leaves it unchanged when it holds a snap.
     */
    private float lastAngle;
    /**
     * Cumulative scale of the item, kept above 0.5 and below maxScale by scaleByDrag.
     */
    private float scale = 1F;
    /**
     * Eight floats in the same corner layout as boundsCorners; copy duplicates it and
     * refreshLayout divides viewWidth by its width to get maxScale.
     */
    private float originalBounds[] = new float[8];
    // text bounds.
    private float boundsCorners[] = new float[8];
    /**
     * Centre of the bounds in untransformed renderer coordinates; recenterOnCorners uses it as the
     * anchor that must stay fixed on screen when the renderer size changes.
     */
    private float[] centerPoint = new float[2];
    // point (x, y) is mapped.
    private float[] mappedPoint = new float[2];

    // transformed path
    private Path outlinePath = new Path();
    /**
     * Dashed stroke used to draw outlinePath around a checked item; its colour, width and dash
     * pattern are set in the constructor.
     */
    private Paint outlinePaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);

    /**
     * Bounds
     * <pre>
     * p0---p1
     * |     |
     * p3---p2
     * </pre>
     */
    private float[] deleteIconBounds = new float[8];
    /**
     * Each handle hit box is an axis-aligned rectangle of its icon's intrinsic size, centred on a
     * mapped corner: delete on the top-left corner, cycle on the top-right, resize on the
     * bottom-right and duplicate on the bottom-left. The edit box is centred on the midpoint of
     * the right edge.
     */
    private float[] resizeIconBounds = new float[8];
    private float[] duplicateIconBounds = new float[8];
    private float[] editIconBounds = new float[8];
    private float[] cycleIconBounds = new float[8];
    private float extraBounds[] = new float[9];

    /**
     * Maps renderer coordinates to view coordinates. centerInView builds it as a centring
     * translation followed by baseMatrix; later translations, rotations and scales are
     * post-applied in view space.
     */
    private Matrix transformMatrix = new Matrix();
    /**
     * baseMatrix and baseInverseMatrix are always set together, so applyTransform and syncRenderer
     * can undo the current base matrix.
     */
    private Matrix baseMatrix = new Matrix();
    private Matrix baseInverseMatrix = new Matrix();
    /**
     * Collects only the rotations applied to the item, about the bounds centre; its inverse lets
     * the edit-handle drag measure finger motion along the item's own x axis.
     */
    private Matrix rotationMatrix = new Matrix();
    private Matrix inverseRotationMatrix = new Matrix();
    private TextStyle textStyle = new TextStyle();
    /**
     * Null means no outline. When set, it is a stroke style whose text, width, size, weight, line
     * limit and alignment are copied from textStyle in refreshLayout and built as the renderer's
     * hint layout.
     */
    private TextStyle outlineStyle;

    private String text;
    private boolean checked;
    private String fontFamily;
    private TextStickerView container;
    /**
     * padding is 10dp and handleRadius is 12dp. Both go into renderer.computeBounds, and
     * handleRadius also widens the delete, duplicate, cycle and body hit tests on every side.
     */
    private int padding, handleRadius, highlightColor;
    private BubbleShape.BubbleType shapeType = BubbleShape.BubbleType.NONE;

    /**
     * A colour of 0 means no shadow; setShadowColor then clears it from textStyle.
     */
    private int shadowColor = 0;
    private int shadowDx = 1;
    private int shadowDy = 0;

    /**
     * Starts with the NONE shape; setShadowType is not involved here, and setShapeType later swaps
     * in the border built by the chosen type.
     */
    private TextSticker renderer = new TextSticker(shapeType);


    private IconDrawable deleteIcon;
    private IconDrawable resizeIcon;
    private IconDrawable duplicateIcon;
    private IconDrawable editIcon;
    private IconDrawable cycleIcon;

    /**
     * Set on ACTION_DOWN to the detector that accepted the touch; every later event of that
     * gesture goes to it alone.
     */
    private GestureDetectorCompat activeDetector;
    private GestureDetectorCompat bodyDetector;
    private GestureDetectorCompat deleteDetector;
    private GestureDetectorCompat resizeDetector;
    private GestureDetectorCompat duplicateDetector;
    private GestureDetectorCompat rotateDetector;
    private GestureDetectorCompat cycleDetector;
    /**
     * Set when refreshLayout runs before the view size is known, so that setBoundsFromLayout runs
     * the layout once a size arrives.
     */
    private boolean needsLayout;

    public StickerItem(Context context, TextStickerView container) {
        this(context, container, true);
    }

    /**
     * Sets defaults and builds the icons and detectors but does no layout; the item has no
     * geometry until a view size and refreshLayout or setBaseMatrix provide it.
     */
    public StickerItem(Context context, TextStickerView container, boolean checked) {
        this.container = container;
        this.checked = checked;

        textStyle.setTextSize(DEFAULT_FONT_SIZE);
        textStyle.setColor(Color.RED);
        textStyle.setAntiAlias(true);

        highlightColor = Color.RED;

        // Padding and handle radius are given in dp and converted to pixels for the current
        // display.
        int size = 10;
        padding = ScreenUtils.dpToPx(size);
        size = 12;
        handleRadius = ScreenUtils.dpToPx(size);

        outlinePaint.setColor(AttrResolver.getColor(R.color.bi));
        outlinePaint.setStrokeWidth(ScreenUtils.dpToPx(2));  // in pixels
        outlinePaint.setStyle(Paint.Style.STROKE);
        // Dash pattern of 3dp drawn and 2dp skipped, starting at phase 0.
        float[] dashes = new float[]{ScreenUtils.dpToPx(3), ScreenUtils.dpToPx(2)};
        outlinePaint.setPathEffect(new DashPathEffect(dashes, 0));

        deleteIcon = new IconDrawable(context, FontAwesome.Icon.faw_times);
        resizeIcon = new IconDrawable(context, FontAwesome.Icon.faw_arrows_alt_h);
        duplicateIcon = new IconDrawable(context);
        duplicateIcon.setText("+1");
        editIcon = new IconDrawable(context, GlyphCode.GlyphKind.gmd_lens);
        cycleIcon = new IconDrawable(context, GlyphCode.GlyphKind.gmd_repeat);


        // iconSize is reused for different values: for the delete icon, 24 for the size, 12 for
        // the corner radius and 6 for the padding.
        int iconSize = 24;
        deleteIcon.setIconSize(SizeFactory.of(iconSize));
        deleteIcon.setIconColor(ColorFactory.fromColor(Color.WHITE));
        deleteIcon.setBackgroundColor(ColorFactory.fromColor(Color.rgb(255, 61, 0)));
        iconSize = 12;
        deleteIcon.setCornerRadius(SizeFactory.of(iconSize));
        iconSize = 6;
        deleteIcon.setIconPadding(SizeFactory.of(iconSize));

        resizeIcon.setIconSize(SizeFactory.of(24));
        resizeIcon.setIconColor(ColorFactory.fromColor(Color.BLACK));
        resizeIcon.setBackgroundColor(ColorFactory.fromRes(R.color.bi));
        resizeIcon.setCornerRadius(SizeFactory.of(12));
        iconSize = 4;
        resizeIcon.setIconPadding(SizeFactory.of(iconSize));

        duplicateIcon.setIconSize(SizeFactory.of(24));
        duplicateIcon.setIconColor(ColorFactory.fromColor(Color.BLACK));
        duplicateIcon.setBackgroundColor(ColorFactory.fromRes(R.color.bi));
        duplicateIcon.setCornerRadius(SizeFactory.of(12));
        duplicateIcon.setIconPadding(SizeFactory.of(6));

        editIcon.setIconSize(SizeFactory.of(24));
        // iconSize still holds 4 from the resize setup, so the edit icon gets 4 as padding; it is
        // given no background or corner radius.
        editIcon.setIconPadding(SizeFactory.of(iconSize));
        editIcon.setIconColor(ColorFactory.fromColor(AttrResolver.getColor(R.color.bi)));

        cycleIcon.setIconSize(SizeFactory.of(24));
        cycleIcon.setIconColor(ColorFactory.fromColor(Color.BLACK));
        cycleIcon.setBackgroundColor(ColorFactory.fromRes(R.color.bi));
        cycleIcon.setCornerRadius(SizeFactory.of(12));
        cycleIcon.setIconPadding(SizeFactory.of(4));

        // Body gestures: onDown claims any touch inside the PointMath box of the mapped corners,
        // widened by handleRadius. Handles are tested earlier in handleTouch, so this only
        // receives touches no handle took.
        bodyDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return isInsideBounds(e.getX(), e.getY(), boundsCorners, handleRadius);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on a checked item is reported to the listener; a tap on an unchecked item
                // brings it to the front and turns edit mode on.
                if (isChecked()) {
                    if (listener != null) {
                        listener.onSelectedItemTapped(StickerItem.this);
                    }
                } else {
                    container.bringToFront(StickerItem.this);
                    listener.onEditModeChanged(true);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging an unchecked item first selects it, as a tap would, and then moves it.
                if (!isChecked()) {
                    container.bringToFront(StickerItem.this);
                    listener.onEditModeChanged(true);
                }
                // GestureDetector gives distance as previous position minus current position, so
                // it is negated to move with the finger.
                translateBy(-distanceX, -distanceY);
                invalidateView();
                return true;
            }
        });
        // Long press is turned off because GestureDetector stops sending onScroll after a long
        // press, which would freeze a drag that starts with the finger held still.
        bodyDetector.setIsLongpressEnabled(false);

        deleteDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The delete handle accepts a touch only on a checked item, inside the icon box
                // widened by handleRadius.
                return isChecked() &&
                        isInsideBounds(e.getX(), e.getY(), deleteIconBounds, handleRadius);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // If removeItem reports success, the view is redrawn and edit mode is turned off;
                // otherwise the listener is told that the text was lost.
                if (container.removeItem(StickerItem.this)) {
                    invalidateView();
                    listener.onEditModeChanged(false);
                } else {
                    if (listener != null) listener.onTextLost();
                }
                return true;
            }
        });
        deleteDetector.setIsLongpressEnabled(false);

        // Resize handle: both rotation and scaling are measured from the vector between the bounds
        // centre and the finger. onDown stores that vector's length and angle as the baseline, and
        // its hit test adds no extra margin.
        resizeDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (isChecked()) {
                    boolean isInside = isInsideBounds(e.getX(), e.getY(), resizeIconBounds, 0);
                    if (isInside) {
                        float eventX = e.getX() - PointMath.centerX(boundsCorners);
                        float eventY = e.getY() - PointMath.centerY(boundsCorners);
                        lastDistance = computeDistance(eventX, eventY);
                        lastAngle = computeAngle(eventX, eventY);
                    }
                    return isInside;
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The centre is read again on every event because rotateWithSnap and scaleByDrag
                // each move the bounds.
                float eventX = e2.getX() - PointMath.centerX(boundsCorners);
                float eventY = e2.getY() - PointMath.centerY(boundsCorners);
                // Rotation is applied before scaling; both compare against the stored baseline and
                // update it only when they apply a change.
                rotateWithSnap(eventX, eventY);
                scaleByDrag(eventX, eventY);
                invalidateView();
                return true;
            }
        });
        resizeDetector.setIsLongpressEnabled(false);
        AppMiscUtil.fixTouchSlop(context, resizeDetector);

        duplicateDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The duplicate handle also requires a checked item; a tap delegates the copying
                // to the container.
                return isChecked() && isInsideBounds(e.getX(), e.getY(), duplicateIconBounds, handleRadius);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                container.duplicateSelected();
                return true;
            }
        });
        duplicateDetector.setIsLongpressEnabled(false);

        // Edit handle: it is active only for borders that report isRotated. onDown stores the
        // start point that the first onScroll compares against.
        rotateDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (isChecked() && renderer != null
                    && renderer.getBorder().isRotated()) {
                    boolean isInside = isInsideBounds(e.getX(), e.getY(), editIconBounds, 0);
                    if (isInside) {
                        touchX = e.getX();
                        touchY = e.getY();
                    }
                    return isInside;
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e0, MotionEvent e2, float distanceX, float distanceY) {

                // To get correct value, reverse rotate the vector (touchX, touchY) with the reverse rotation matrix.
                mappedPoint[0] = touchX;
                mappedPoint[1] = touchY;
                inverseRotationMatrix.mapPoints(mappedPoint);
                // Both the stored point and the new point pass through the same inverse rotation,
                // so their x difference is the motion along the item's own x axis. With the item
                // rotated 90° clockwise, a straight downward drag maps to a positive x and counts
                // as a rightward drag.
                final float lastX = mappedPoint[0];
                mappedPoint[0] = e2.getX();
                mappedPoint[1] = e2.getY();
                inverseRotationMatrix.mapPoints(mappedPoint);
                final float newX = mappedPoint[0];

                // Negative when dragging from right to left.
                final int sign = ((newX - lastX) < 0) ? -1 : 1;

                // Signed length of this scroll step; a step of (3, 4) moving leftward gives -5.
                final int tmp = Math.round(computeDistance(distanceX, distanceY)) * sign;
                final int lines = renderer.getLineCount();
                //如果从右往左拖拽文本编辑区，并且内容只有1行或以内，就是跟编辑小图标一样逆方向缩放文本编辑区
                if (sign < 0 && lines <= 1) {
                    // The new width is applied only if it stays above the style's minimum width.
                    // touchX and touchY move only on an applied change, so the next direction test
                    // compares against the last applied point.
                    int mWidth = renderer.getWidth() + tmp;
                    if (mWidth > textStyle.getMinWidth()) {
                        textWidth = mWidth;
                        touchX = e2.getX();
                        touchY = e2.getY();
                        refreshLayout(false);
                    }
                } else {
                    //默认是一行的情况，调整角度
                    if (lines == 1) {
                        // The drag distance from the gesture's first event is passed to
                        // applyRotationDelta, which widens the untransformed bounds by half of it
                        // on each side. A 40px drag adds 20px left and right until release calls
                        // applyRotationDelta with 0.
                        final float distance = computeDistance(e2.getX() - e0.getX(), e2.getY() - e0.getY());
                        applyRotationDelta(distance);
                        invalidateView();
                    }
                    // More than one line: change the text width.
                    else if (lines > 1) {
                        // With more than one line, both directions change the width, which lets
                        // the text rewrap.
                        int mWidth = renderer.getWidth() + tmp;
                        //如果大于边处理，否则不变
                        if (mWidth > textStyle.getMinWidth()) {
                            textWidth = mWidth;
                            touchX = e2.getX();
                            touchY = e2.getY();
                            refreshLayout(false);
                        }
                    }
                }
                return true;
            }
        });
        rotateDetector.setIsLongpressEnabled(false);

        /**
         * 切换气泡形状
         */
        cycleDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            // The cycle handle is active only on a checked item whose border reports isInset,
            // inside the icon box widened by handleRadius.
            @Override
            public boolean onDown(MotionEvent e) {
                return isChecked() && renderer != null
                       && renderer.getBorder().isInset()
                       && isInsideBounds(e.getX(), e.getY(), cycleIconBounds, handleRadius);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Moves to the next entry, wrapping from the last to 0; with three entries, index
                // 2 goes to 0. Each entry must be two integers separated by a comma, and the list
                // must not be empty, or get or parseInt throws.
                List<String> shapePoints = shapeType.getPoints();
                if (selectedIndex >= shapePoints.size() - 1) {
                    selectedIndex = 0;
                } else {
                    selectedIndex++;
                }
                final String[] arrays = shapePoints.get(selectedIndex).split(",");
                renderer.setSize(Integer.parseInt(arrays[0]),
                        Integer.parseInt(arrays[1]));
                // setSize changes the renderer size, so the item is re-anchored on its old screen
                // centre before redrawing.
                recenterOnCorners();
                invalidateView();
                return true;
            }
        });
        cycleDetector.setIsLongpressEnabled(false);
    }

    public void setFontFamily(String fontFamily, boolean isThumbnail) {
        // Does nothing when the style's current text already equals the argument. Otherwise it
        // stores the value, sets it as the style text, measures the line height from it and
        // relayouts.
        if (textStyle.getText() == null || !textStyle.getText().equals(fontFamily)) {
            this.fontFamily = fontFamily;
            textStyle.setText(fontFamily);
            textHeight = textStyle.measureLineHeight(fontFamily);
            refreshLayout(isThumbnail);
        }
    }

    /**
     * The matrix used to transform original bitmap
     */
    public void setBaseMatrix(Matrix matrix) {
        // The inverse is computed right away so that applyTransform and syncRenderer can later
        // undo this base matrix. Re-centring is skipped until the view size is known.
        baseMatrix.set(matrix);
        baseMatrix.invert(baseInverseMatrix);
        centerInView(viewWidth, viewHeight);
    }

    /**
     * Discards every translation, rotation and scale and places the bounds centre at the view
     * centre, then appends baseMatrix. For a bounds centre of (100, 40) in a 1080 by 1920 view,
     * the translation is (440, 920).
     */
    private void centerInView(int width, int height) {
        if (null == renderer || width <= 0 || height <= 0) {
            return;
        }
        transformMatrix.reset();
        rotationMatrix.reset();
        inverseRotationMatrix.reset();

        // Calculate text bounds in untransformed (before rotation or scale) text bitmap.
        computeBounds(0, 0, renderer.getWidth(), renderer.getHeight(), 0);

        // Center of the text bounds.
        final float cx = PointMath.centerX(boundsCorners);
        final float cy = PointMath.centerY(boundsCorners);
        final int viewCx = width / 2;
        final int viewCy = height / 2;
        // Stored in untransformed coordinates; recenterOnCorners maps it through transformMatrix
        // to find where the item currently sits.
        centerPoint[0] = cx;
        centerPoint[1] = cy;

        transformMatrix.postTranslate(viewCx - cx, viewCy - cy);
        transformMatrix.postConcat(baseMatrix);
        updateAllBounds();
        invalidateView();
    }

    public void setFixedWidth(int mFixedWidth) {
        // Only stored; it takes effect on the next refreshLayout.
        this.fixedWidth = mFixedWidth;
    }

    private void applyTransform(Matrix mMatrix) {
        if (null == renderer || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // Post-applying the old base inverse cancels the old base, which is the last transform in
        // transformMatrix, and the new base is then applied last. This works only while
        // baseInverseMatrix still holds the old inverse.
        transformMatrix.postConcat(baseInverseMatrix);
        transformMatrix.postConcat(mMatrix);

        recenterOnCorners();
        invalidateView();
    }

    public void setText(String text) {
        updateText(text, false);
    }

    public TextSticker syncRenderer() {
        // Returns this item's own renderer instance after passing baseInverseMatrix to its
        // postTransform, so the caller shares state with this item.
        renderer.postTransform(baseInverseMatrix);
        return renderer;
    }

    public void updateText(String text, boolean isThumbnail) {
        // Null or empty text puts the font family back as the style text and relayouts, while the
        // text field keeps its previous value.
        if (TextUtils.isEmpty(text)) {
            textStyle.setText(fontFamily);
            refreshLayout(isThumbnail);
            return;
        }
        //如果文本内容相同，则不刷新
        if (textStyle.getText() == null
            || !textStyle.getText().equals(text)) {
            this.text = text;
            textStyle.setText(text);
            refreshLayout(isThumbnail);
        }
    }

    public void setTextColor(int color) {
        // Both colour setters change a TextStyle property and relayout only when the value
        // actually differs.
        if (textStyle.getTextColor() != color) {
            textStyle.setTextColor(color);
            refreshLayout(false);
        }
    }

    public void setPaintColor(int color) {
        if (textStyle.getColor() != color) {
            textStyle.setColor(color);
            refreshLayout(false);
        }
    }

    private void computeBounds(float left, float top, float right, float bottom, float angle) {
        // The angle value widens the rectangle by half of it on each side before
        // renderer.computeBounds adds padding and handleRadius. For example, (0, 0, 200, 80) with
        // 40 is passed on as left -20 and right 220. The result is untransformed, so callers must
        // map it through updateAllBounds.
        float extra = angle / 2;
        boundsCorners[0] = left - extra;
        boundsCorners[1] = top;
        boundsCorners[2] = right + extra;
        boundsCorners[3] = top;
        boundsCorners[4] = right + extra;
        boundsCorners[5] = bottom;
        boundsCorners[6] = left - extra;
        boundsCorners[7] = bottom;
        final RectF border = renderer.computeBounds(boundsCorners[0], boundsCorners[1], boundsCorners[4], boundsCorners[5]
                , padding, handleRadius);
        boundsCorners[0] = border.left;
        boundsCorners[1] = border.top;
        boundsCorners[2] = border.right;
        boundsCorners[3] = border.top;
        boundsCorners[4] = border.right;
        boundsCorners[5] = border.bottom;
        boundsCorners[6] = border.left;
        boundsCorners[7] = border.bottom;
    }

    public void setRendererAlpha(int alpha) {
        // Alpha, stroke and fill are renderer drawing properties, so they only trigger a redraw,
        // not a text relayout.
        if (alpha != getRendererAlpha()) {
            renderer.setAlpha(alpha);
            invalidateView();
        }
    }

    public void setRendererStrokeColor(int color) {
        if (renderer.getStrokeColor() != color) {
            renderer.setStrokeColor(color);
            invalidateView();
        }
    }

    public void setRendererFillColor(int color) {
        if (color != getRendererFillColor()) {
            renderer.setFillColor(color);
            invalidateView();
        }
    }

    private float computeDistance(float x, float y) {
        // Euclidean length; (3, 4) gives 5.
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle of the vector in degrees, counter-clockwise on screen from straight up, with y
     * pointing down: up gives 360, left 90, down 180, right 270, and (1, 1) gives 225. A zero
     * vector divides 0 by 0 and yields NaN.
     */
    private float computeAngle(float x, float y) {
        final double d = Math.sqrt(x * x + y * y);
        double sin = x / d;
        // Clamping keeps rounding error in x / d from pushing asin outside its domain.
        if (sin > 1.0) {
            sin = 1.0;
        } else if (sin < -1.0) {
            sin = -1.0;
        }
        final float result = (float) (Math.asin(sin) * 180 / Math.PI);
        if (x >= 0 && y <= 0) { // quadrant I
            return 360 - result;
        } else if (x <= 0 && y <= 0) { // quadrant II
            return -result;
        } else if (y >= 0) { // quadrant III, IV
            return 180 + result;
        }
        return 0F;
    }

    public void setShapeType(BubbleShape.BubbleType shapeType) {
        // A null type is ignored; otherwise the renderer gets a fresh border from the type and the
        // text is laid out again for it.
        if (null != shapeType) {
            this.shapeType = shapeType;
            renderer.setBorder(shapeType.newShape());
            refreshLayout(false);
        }
    }

    private boolean isInsideBounds(final float x, final float y, float[] bounds, float padding) {
        // Inclusive box test against the PointMath extents of the eight-float bounds, extended by
        // padding on all sides.
        return x >= PointMath.left(bounds) - padding
               && x <= PointMath.right(bounds) + padding
               && y >= PointMath.top(bounds) - padding
               && y <= PointMath.bottom(bounds) + padding;
    }

    public StickerItem copy(Context context, TextStickerView container) {
        // The two-argument constructor makes the copy checked. rotationMatrix, its inverse and
        // maxScale keep the copy's constructor values.
        StickerItem copy = new StickerItem(context, container);
        copy.listener = listener;
        copy.textHeight = textHeight;
        copy.selectedIndex = selectedIndex;
        copy.fixedWidth = fixedWidth;
        copy.shapeType = shapeType;
        copy.textWidth = textWidth;
        copy.padding = padding;
        copy.handleRadius = handleRadius;
        copy.highlightColor = highlightColor;
        copy.viewWidth = viewWidth;
        copy.rotation = rotation;
        copy.lastDistance = lastDistance;
        copy.lastAngle = lastAngle;
        copy.touchX = touchX;
        copy.touchY = touchY;
        copy.scale = scale;
        copy.viewHeight = viewHeight;
        System.arraycopy(originalBounds, 0, copy.originalBounds, 0, originalBounds.length);
        System.arraycopy(centerPoint, 0, copy.centerPoint, 0, centerPoint.length);
        System.arraycopy(boundsCorners, 0, copy.boundsCorners, 0, boundsCorners.length);
        System.arraycopy(deleteIconBounds, 0, copy.deleteIconBounds, 0, deleteIconBounds.length);
        System.arraycopy(resizeIconBounds, 0, copy.resizeIconBounds, 0, resizeIconBounds.length);
        System.arraycopy(duplicateIconBounds, 0, copy.duplicateIconBounds, 0, duplicateIconBounds.length);
        System.arraycopy(cycleIconBounds, 0, copy.cycleIconBounds, 0, cycleIconBounds.length);
        System.arraycopy(extraBounds, 0, copy.extraBounds, 0, extraBounds.length);
        System.arraycopy(editIconBounds, 0, copy.editIconBounds, 0, editIconBounds.length);

        copy.text = text;
        copy.fontFamily = fontFamily;
        copy.outlinePath.set(outlinePath);
        copy.outlinePaint.set(outlinePaint);
        copy.transformMatrix.set(transformMatrix);
        copy.baseMatrix.set(baseMatrix);
        copy.baseInverseMatrix.set(baseInverseMatrix);

        if (outlineStyle != null) {
            // The outline style is rebuilt from its stroke style, width and colour; the renderer's
            // hint layout is built from the source outline style.
            TextStyle style = new TextStyle();
            style.setStyle(outlineStyle.getStyle());
            style.setStrokeWidth(outlineStyle.getStrokeWidth());
            style.setColor(outlineStyle.getColor());
            copy.outlineStyle = style;
            copy.renderer.setHintLayout(outlineStyle.build());
        }

        copy.textStyle.setWidth(textStyle.getWidth());
        copy.textStyle.setText(textStyle.getText());
        copy.textStyle.setTextSize(textStyle.getTextSize());
        copy.textStyle.setColor(textStyle.getColor());
        copy.textStyle.setTextColor(textStyle.getTextColor());
        copy.textStyle.setMaxLines(textStyle.getMaxLines());
        copy.textStyle.setAlignment(textStyle.getAlignment());
        copy.textStyle.setBold(textStyle.isBold());
        // The shadow is applied to the copy's style only when the colour is non-zero, matching
        // setShadowColor.
        if (shadowColor != 0) {
            copy.textStyle.setShadow(shadowDx, shadowDy, shadowDy, shadowColor);
        }
        copy.shadowColor = shadowColor;
        copy.shadowDx = shadowDx;
        copy.shadowDy = shadowDy;
        // The renderer copies its own state first, then gets a layout built from the source's
        // textStyle.
        copy.renderer.copyFrom(renderer);
        copy.renderer.setLayout(textStyle.build());

        return copy;
    }

    //====font=============================================


    public void setTextSize(int size) {
        // The size is given in sp and stored in pixels; getTextSize converts it back and truncates
        // to an int. Line height is measured again because refreshLayout passes it to
        // renderer.measureRect.
        float textSize = ScreenUtils.spToPx(size);
        if (textSize != textStyle.getTextSize()) {
            textStyle.setTextSize(textSize);
            textHeight = textStyle.measureLineHeight(fontFamily);
            refreshLayout(false);
        }
    }

    public void setRendererStrokeWidth(int width) {
        // Width is given in dp and stored in pixels; getRendererStrokeWidth converts it back and
        // truncates.
        if (renderer.getStrokeWidth() != ScreenUtils.dpToPx(width)) {
            renderer.setStrokeWidth(ScreenUtils.dpToPx(width));
            invalidateView();
        }
    }

    private void applyRotationDelta(float angle) {
        // Calculate text bounds in untransformed (before rotation or scale) text bitmap.
        computeBounds(0, 0, renderer.getWidth(), renderer.getHeight(), angle);
        updateAllBounds();
    }

    //====alignment============================================


    public Layout.Alignment getTextAlignment() {
        return textStyle.getAlignment();
    }


    public void setListener(TextStickerView.TextStickerListener listener) {
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public void setShadowDy(int shadowDy) {
        // Rebuilds the shadow from the stored dx, dy and colour; an unchanged value does nothing.
        if (shadowDy != getShadowDy()) {
            this.shadowDy = shadowDy;
            textStyle.setShadow(shadowDx, shadowDy, shadowDy, shadowColor);
            refreshLayout(false);
        }
    }

//====Text Style=====

    public int getTextColor() {
        return textStyle.getTextColor();
    }

    public int getPaintColor() {
        return textStyle.getColor();
    }

    public void setShadowColor(int shadowColor) {
        if (this.shadowColor != shadowColor) {
            this.shadowColor = shadowColor;
            // A colour of 0 removes the shadow while keeping dx and dy for when a colour is set
            // again.
            if (shadowColor == 0) {
                textStyle.clearShadow();
            } else {
                textStyle.setShadow(shadowDx, shadowDy, shadowDy, shadowColor);
            }
            refreshLayout(false);
        }
    }

    public int getRendererAlpha() {
        return renderer.getAlpha();
    }

    public void setShadowDx(int shadowDx) {
        if (shadowDx != getShadowDx()) {
            this.shadowDx = shadowDx;
            // A dx of 0 removes the shadow while the colour stays stored.
            if (shadowDx == 0) {
                textStyle.clearShadow();
            } else {
                textStyle.setShadow(shadowDx, shadowDy, shadowDy, shadowColor);
            }
            refreshLayout(false);
        }
    }

    public int getRendererFillColor() {
        return renderer.getFillColor();
    }

    public int getRendererStrokeColor() {
        return renderer.getStrokeColor();
    }

    public void setOutlineColor(int outlineColor) {
        if (outlineColor != getOutlineColor()) {
            // Transparent drops the outline style entirely. Any other colour recolours the
            // existing style or creates a 2dp stroke style, whose text fields refreshLayout fills.
            if (outlineColor == Color.TRANSPARENT) {
                outlineStyle = null;
            } else {
                if (outlineStyle != null) {
                    outlineStyle.setColor(outlineColor);
                } else {
                    TextStyle style = new TextStyle();
                    style.setStyle(Paint.Style.STROKE);
                    style.setStrokeWidth(ScreenUtils.dpToPx(2));
                    style.setColor(outlineColor);
                    outlineStyle = style;
                }
            }
            refreshLayout(false);
        }
    }

    public int getRendererStrokeWidth() {
        return (int) ScreenUtils.pxToDp(renderer.getStrokeWidth());
    }

    public int getOutlineColor() {
        return outlineStyle != null ? outlineStyle.getColor() : Color.TRANSPARENT;
    }

    public void setOutlineWidth(float width) {
        // Ignored while no outline exists. The width is given in sp and stored in pixels, and
        // getOutlineWidth converts it back.
        if (outlineStyle != null && width != getOutlineWidth()) {
            outlineStyle.setStrokeWidth(ScreenUtils.spToPx(width));
            refreshLayout(false);
        }
    }

    //====Modifier============================================

    /**
     * <pre>
     *       mMatrix          transform
     * Bmp0 ----------> Bmp1 ---------> Bmp2
     * |                ^
     * |----------------|
     *       baseMatrix
     * </pre>
     */
    @Override
    public void onMatrixChanged(Matrix mMatrix, Matrix baseMatrix, RectF imageRect) {
        // applyTransform must run before baseMatrix is overwritten, because it needs the old
        // inverse to strip the old base. Only the baseMatrix argument is used.
        applyTransform(baseMatrix);
        this.baseMatrix.set(baseMatrix);
        this.baseMatrix.invert(baseInverseMatrix);
    }

    public float getOutlineWidth() {
        return outlineStyle != null ? ScreenUtils.pxToSp(outlineStyle.getStrokeWidth()) : 0F;
    }

    public BubbleShape.BubbleType getShapeType() {
        return shapeType;
    }

    public void setTextLines(final int maxLines) {
        // Changing the line limit rewraps the text, so the layout is rebuilt.
        if (maxLines != getTextLines()) {
            textStyle.setMaxLines(maxLines);
            refreshLayout(false);
        }
    }

    public void setBoundsFromLayout(boolean force, int l, int t, int r, int b) {
        // The size is taken from the layout edges; for example, l = 0 and r = 1080 give a width of
        // 1080. Nothing happens when the size is unchanged.
        final boolean boundsChanged = viewWidth != r - l || viewHeight != b - t;
        if (boundsChanged) {
            viewWidth = r - l;
            viewHeight = b - t;
            // A pending or forced layout runs in thumbnail mode, which re-centres the item and
            // resets rotation, scale and gesture state.
            if (needsLayout || force) {
                refreshLayout(true);
            }
        }
    }

    public int getTextSize() {
        return (int) ScreenUtils.pxToSp(textStyle.getTextSize());
    }

    public void setHighlightColor(int highlightColor) {
        // Only stores the value.
        this.highlightColor = highlightColor;
    }

    public int getShadowDy() {
        return shadowDy;
    }

    public void setTextBold(boolean bold) {
        if (bold != isTextBold()) {
            textStyle.setBold(bold);
            refreshLayout(false);
        }
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getShadowDx() {
        return shadowDx;
    }

    public int getTextLines() {
        return textStyle.getMaxLines();
    }

    /**
     * Translates the item by given offsets.
     *
     * @param dx the x offset in pixels to move the item.
     * @param dy the y offset in pixels to move the item.
     */
    private void translateBy(float dx, float dy) {
        // The offset is post-applied in view coordinates, so a move follows the screen regardless
        // of the item's rotation or scale.
        transformMatrix.postTranslate(dx, dy);
        recenterOnCorners();
    }

    private void invalidateView() {
        // Schedules a redraw of the container for the next animation frame rather than drawing
        // immediately.
        container.postInvalidateOnAnimation();
    }

    public boolean isTextBold() {
        return textStyle.isBold();
    }

    /**
     * Update all bounds & position.
     */
    private void updateAllBounds() {
        // The body path must be updated first: it maps boundsCorners into view coordinates in
        // place, and the icon updates read those mapped corners. Calling this twice without
        // recomputing the bounds would map them twice.
        renderer.setMatrix(transformMatrix);

        updateBodyPath();
        updateDeleteIconBounds();
        updateResizeIconBounds();
        updateDuplicateIconBounds();
        updateCycleIconBounds();
        updateEditIconBounds();
    }
    private void updateBodyPath() {
        // After this call boundsCorners holds view coordinates, and the outline follows the
        // rotated corners.
        transformMatrix.mapPoints(boundsCorners);
        outlinePath.rewind();
        outlinePath.moveTo(boundsCorners[0], boundsCorners[1]);
        outlinePath.lineTo(boundsCorners[2], boundsCorners[3]);
        outlinePath.lineTo(boundsCorners[4], boundsCorners[5]);
        outlinePath.lineTo(boundsCorners[6], boundsCorners[7]);
        outlinePath.close();
    }

    private void updateDeleteIconBounds() {
        // For a top-left corner at (100, 200) and a 48 by 48 icon, the box runs from 76 to 124 in
        // x and from 176 to 224 in y.
        final float deleteWidth = deleteIcon.getIntrinsicWidth();
        final float deleteHeight = deleteIcon.getIntrinsicHeight();
        final float deleteCx = boundsCorners[0];
        final float deleteCy = boundsCorners[1];
        deleteIconBounds[0] = deleteCx - deleteWidth / 2;
        deleteIconBounds[1] = deleteCy - deleteHeight / 2;
        deleteIconBounds[2] = deleteIconBounds[0] + deleteWidth;
        deleteIconBounds[3] = deleteIconBounds[1];
        deleteIconBounds[4] = deleteIconBounds[2];
        deleteIconBounds[5] = deleteIconBounds[3] + deleteHeight;
        deleteIconBounds[6] = deleteIconBounds[0];
        deleteIconBounds[7] = deleteIconBounds[5];
    }

    private void updateDuplicateIconBounds() {
        // Centred on the bottom-left corner.
        final float duplicateWidth = duplicateIcon.getIntrinsicWidth();
        final float duplicateHeight = duplicateIcon.getIntrinsicHeight();
        final float duplicateCx = boundsCorners[6];
        final float duplicateCy = boundsCorners[7];
        duplicateIconBounds[0] = duplicateCx - duplicateWidth / 2;
        duplicateIconBounds[1] = duplicateCy - duplicateHeight / 2;
        duplicateIconBounds[2] = duplicateIconBounds[0] + duplicateWidth;
        duplicateIconBounds[3] = duplicateIconBounds[1];
        duplicateIconBounds[4] = duplicateIconBounds[2];
        duplicateIconBounds[5] = duplicateIconBounds[3] + duplicateHeight;
        duplicateIconBounds[6] = duplicateIconBounds[0];
        duplicateIconBounds[7] = duplicateIconBounds[5];
    }

    private void updateCycleIconBounds() {
        // Centred on the top-right corner.
        final float mWidth = cycleIcon.getIntrinsicWidth();
        final float mHeight = cycleIcon.getIntrinsicHeight();
        final float cx = boundsCorners[2];
        final float cy = boundsCorners[3];
        cycleIconBounds[0] = cx - mWidth / 2;
        cycleIconBounds[1] = cy - mHeight / 2;
        cycleIconBounds[2] = cycleIconBounds[0] + mWidth;
        cycleIconBounds[3] = cycleIconBounds[1];
        cycleIconBounds[4] = cycleIconBounds[2];
        cycleIconBounds[5] = cycleIconBounds[3] + mHeight;
        cycleIconBounds[6] = cycleIconBounds[0];
        cycleIconBounds[7] = cycleIconBounds[5];
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    private void updateEditIconBounds() {
        // Centred on the midpoint of the right edge, between the top-right and bottom-right
        // corners.
        final float mWidth = editIcon.getIntrinsicWidth();
        final float mHeight = editIcon.getIntrinsicHeight();
        final float cx = (boundsCorners[2] + boundsCorners[4]) / 2;
        final float cy = (boundsCorners[3] + boundsCorners[5]) / 2;
        editIconBounds[0] = cx - mWidth / 2;
        editIconBounds[1] = cy - mHeight / 2;
        editIconBounds[2] = editIconBounds[0] + mWidth;
        editIconBounds[3] = editIconBounds[1];
        editIconBounds[4] = editIconBounds[2];
        editIconBounds[5] = editIconBounds[3] + mHeight;
        editIconBounds[6] = editIconBounds[0];
        editIconBounds[7] = editIconBounds[5];
    }

    private void updateResizeIconBounds() {
        // Same construction as the other handle boxes, on the bottom-right corner.
        final float mWidth = resizeIcon.getIntrinsicWidth();
        final float mHeight = resizeIcon.getIntrinsicHeight();
        final float cx = boundsCorners[4];  // boundsCorners[4], [5] is right bottom corner.
        final float cy = boundsCorners[5];
        resizeIconBounds[0] = cx - mWidth / 2;
        resizeIconBounds[1] = cy - mHeight / 2;
        resizeIconBounds[2] = resizeIconBounds[0] + mWidth;
        resizeIconBounds[3] = resizeIconBounds[1];
        resizeIconBounds[4] = resizeIconBounds[2];
        resizeIconBounds[5] = resizeIconBounds[3] + mHeight;
        resizeIconBounds[6] = resizeIconBounds[0];
        resizeIconBounds[7] = resizeIconBounds[5];
    }

    /**
     * Keeps the item anchored when the renderer size changes. It maps the old centre to the
     * screen, recomputes the untransformed bounds from the current size, maps the new centre, and
     * translates back by the difference. If the untransformed centre moves from x 100 to 130 with
     * no rotation or scale, the item shifts left by 30, so it grows evenly on both sides.
     */
    private void recenterOnCorners() {
        final int w = renderer.getWidth();
        final int h = renderer.getHeight();

        // Calculate center point in transformed(rotated/scaled) bitmap.
        final float cx = centerPoint[0];
        final float cy = centerPoint[1];

        mappedPoint[0] = cx;
        mappedPoint[1] = cy;
        transformMatrix.mapPoints(mappedPoint);
        final float oldCx = mappedPoint[0];
        final float oldCy = mappedPoint[1];

        // Calculate bounds with composite(transformMatrix * baseMatrix) matrix.
        computeBounds(0, 0, w, h, 0);
        final float newCx = PointMath.centerX(boundsCorners);
        final float newCy = PointMath.centerY(boundsCorners);
        centerPoint[0] = newCx;
        centerPoint[1] = newCy;

        mappedPoint[0] = newCx;
        mappedPoint[1] = newCy;
        transformMatrix.mapPoints(mappedPoint); // map center with composite(transformMatrix * baseMatrix)
        final float offsetX = mappedPoint[0] - oldCx;
        final float offsetY = mappedPoint[1] - oldCy;
        // When the centre has not moved, no translation is added.
        if (offsetX != 0 || offsetY != 0) {
            transformMatrix.postTranslate(-offsetX, -offsetY);
        }

        updateAllBounds();
    }

    public void translateAndInvalidate(float dx, float dy) {
        // Public entry for moving the item by a view-space offset and redrawing.
        translateBy(dx, dy);
        invalidateView();
    }

    /**
     * Direction 0 to 3 means left, right, up or down by 5 pixels in view coordinates; any other
     * value moves nothing but still re-anchors and redraws.
     */
    public void nudge(int direction) {
        float dx = 0;
        float dy = 0;
        final int nudge = 5;
        switch (direction) {
            case 0: // Left
                dx = -nudge;
                break;
            case 1: // Right
                dx = nudge;
                break;
            case 2: // Up
                dy = -nudge;
                break;
            case 3: // Down
                dy = nudge;
                break;
        }
        translateAndInvalidate(dx, dy);
    }

    public void drawContent(Canvas canvas) {
        // Nothing is drawn until the view size is known, since the bounds and icon boxes are not
        // set up before then.
        if (null == renderer || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        renderer.draw(canvas);
        if (checked) {
            // Handles are painted over the text, in the same order as their hit tests. Each icon
            // is moved to the top-left of its box and drawn there.
            canvas.drawPath(outlinePath, outlinePaint);
            int save = canvas.save();
            canvas.translate(PointMath.left(deleteIconBounds), PointMath.top(deleteIconBounds));
            deleteIcon.draw(canvas);
            canvas.restoreToCount(save);

            save = canvas.save();
            canvas.translate(PointMath.left(resizeIconBounds), PointMath.top(resizeIconBounds));
            // After the translation, half of the box width and height is the icon centre, so the
            // resize icon turns 45° in place.
            canvas.rotate(45, (PointMath.right(resizeIconBounds) - PointMath.left(resizeIconBounds)) / 2, (PointMath.bottom(resizeIconBounds) - PointMath.top(resizeIconBounds)) / 2);
            resizeIcon.draw(canvas);
            canvas.restoreToCount(save);

            save = canvas.save();
            canvas.translate(PointMath.left(duplicateIconBounds), PointMath.top(duplicateIconBounds));
            duplicateIcon.draw(canvas);
            canvas.restoreToCount(save);

            // The edit and cycle icons are drawn under the same border conditions that their
            // detectors' onDown checks.
            if (renderer.getBorder().isRotated()) {
                save = canvas.save();
                canvas.translate(PointMath.left(editIconBounds), PointMath.top(editIconBounds));
                editIcon.draw(canvas);
                canvas.restoreToCount(save);
            }
            if (renderer.getBorder().isInset()) {
                save = canvas.save();
                canvas.translate(PointMath.left(cycleIconBounds), PointMath.top(cycleIconBounds));
                cycleIcon.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
    }

    /**
     * On ACTION_DOWN picks the first handle detector that accepts the event,
     * later events go to that detector.
     */
    public boolean handleTouch(MotionEvent event) {
        // The order on ACTION_DOWN sets the priority: delete, cycle, resize, duplicate, edit, then
        // body. The body box covers the corners too, so a touch on a handle must be offered to the
        // handle detector first. Detectors that refuse still receive that ACTION_DOWN.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            if (deleteDetector.onTouchEvent(event)) {
                activeDetector = deleteDetector;
                return true;
            }
            if (cycleDetector.onTouchEvent(event)) {
                activeDetector = cycleDetector;
                return true;
            }
            if (resizeDetector.onTouchEvent(event)) {
                activeDetector = resizeDetector;
                return true;
            }
            if (duplicateDetector.onTouchEvent(event)) {
                activeDetector = duplicateDetector;
                return true;
            }
            if (rotateDetector.onTouchEvent(event)) {
                activeDetector = rotateDetector;
                return true;
            }
            if (bodyDetector.onTouchEvent(event)) {
                activeDetector = bodyDetector;
                return true;
            }
            return false;
        }
        // Releasing or cancelling an edit-handle drag removes the temporary widening added by
        // applyRotationDelta, before the event is forwarded.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && activeDetector == rotateDetector) {
            applyRotationDelta(0F);
            invalidateView();
        }
        return activeDetector != null && activeDetector.onTouchEvent(event);
    }

    public void refreshLayout(boolean isThumbnail) {
        // Without a view size, no layout width exists, so the work is postponed until
        // setBoundsFromLayout delivers one.
        if (viewWidth <= 0 || viewHeight <= 0) {
            this.needsLayout = true;
            return;
        }
        needsLayout = false;
        final int width = fixedWidth > 0 ? fixedWidth : viewWidth;
        // The measured rect gives the space the border offers for the text at this line height and
        // layout width.
        final RectF bounds = renderer.measureRect(textHeight, width);

        // Filled borders fit the text size to the measured rect, and the outline style is fitted
        // the same way.
        if (renderer.getBorder().isFilled()) {
            //动态大小调整
            textStyle.fitToSize((int) bounds.width(), (int) bounds.height(), textStyle.getTextSize(), container.getResources().getDisplayMetrics());
            if (outlineStyle != null) {
                outlineStyle.fitToSize((int) bounds.width(), (int) bounds.height(), textStyle.getTextSize(), container.getResources().getDisplayMetrics());
            }
        } else {
            //重置
            int _width = textWidth == -1 ? (int) bounds.width() - padding * 4 : textWidth;
            textStyle.clearFit();
            textStyle.setWidth(_width);
            if (outlineStyle != null) {
                outlineStyle.clearFit();
                outlineStyle.setWidth(_width);
            }
        }

        renderer.setLayout(textStyle.build());
        // The outline style copies every layout-relevant field from textStyle after building, so
        // both layouts wrap the same way.
        if (outlineStyle != null) {
            outlineStyle.setText(textStyle.getText());
            outlineStyle.setWidth(textStyle.getWidth());
            outlineStyle.setTextSize(textStyle.getTextSize());
            outlineStyle.setBold(textStyle.isBold());
            outlineStyle.setMaxLines(textStyle.getMaxLines());
            outlineStyle.setAlignment(textStyle.getAlignment());
            renderer.setHintLayout(outlineStyle.build());
        } else {
            renderer.setHintLayout(null);
        }
        // Thumbnail mode re-centres the item and clears rotation, scale and gesture baselines;
        // otherwise the current placement is kept and re-anchored.
        if (isThumbnail) {
            // Reset angle, scale and translation.
            centerInView(viewWidth, viewHeight);
            scale = 1F;
            rotation = 0F;
            lastAngle = 0F;
            lastDistance = 0F;
            lastAngle = 0F;
            touchX = 0f;
            touchY = 0f;
            // Maximum scale is the view width divided by the width of originalBounds.
            maxScale = viewWidth / PointMath.width(originalBounds);
        } else {
            recenterOnCorners();
            invalidateView();
        }
    }

    public void resetState() {
        // Clears all transforms and the view size. The next setBoundsFromLayout therefore sees a
        // size change, but it relayouts only if needsLayout or force is set. baseMatrix is left
        // unchanged.
        transformMatrix.reset();
        rotationMatrix.reset();
        inverseRotationMatrix.reset();

        rotation = 0f;
        scale = 1f;
        viewWidth = -1;
        viewHeight = -1;
        textWidth = -1;

        touchX = 0f;
        touchY = 0f;
        lastDistance = 0f;
        lastAngle = 0;
        activeDetector = null;
        // The text is cleared and the style text set back to the font family, as updateText does
        // for empty text.
        text = null;
        textStyle.setText(fontFamily);
        renderer.setMatrix(transformMatrix);
    }

    @Override
    public void setChecked(boolean checked) {
        // Redraws only when the state changes, since the checked state controls whether the
        // handles are drawn.
        if (this.checked != checked) {
            this.checked = checked;
            invalidateView();
        }
    }

    /**
     * Direction 1 rotates 10° clockwise, 0 rotates 10° counter-clockwise, and any other value
     * rotates 0°. When the result would land within 5° past a multiple of 90°, the step is
     * shortened: from 85°, +10 gives 95 % 90 = 5, so only 5° is applied and the rotation becomes
     * 90°.
     */
    public void rotateStep(final int direction) {
        float angle = 0F;
        switch (direction) {
            case 1:
                angle = 10F;
                break;
            case 0:
                angle = -10F;
                break;
        }
        final float tmpAngle = (rotation + angle) % 90;
        final float delta = Math.abs(tmpAngle);
        if (delta <= 5.0) {
            angle -= delta;
        }
        rotation += angle;
        // Negative values are folded into the 0 to 360 range: -10 becomes 350.
        if (rotation < 0) {
            rotation = (rotation % 360) + 360;
        } else {
            rotation = rotation % 360;
        }
        rotateMatrices(angle);
        recenterOnCorners();
        invalidateView();
    }

    @Override
    public void toggle() {
        // Flips the checked state and redraws so the handles appear or disappear.
        checked = !checked;
        invalidateView();
    }

    private void rotateMatrices(float angle) {
        // The pivot is the centre of the mapped corners, so the item turns in place on screen.
        // rotationMatrix records the same turn, and its inverse is refreshed for the edit-handle
        // drag.
        final float cx = PointMath.centerX(boundsCorners);
        final float cy = PointMath.centerY(boundsCorners);
        transformMatrix.postRotate(angle, cx, cy);
        rotationMatrix.postRotate(angle, cx, cy);
        rotationMatrix.invert(inverseRotationMatrix);
    }

    private void rotateWithSnap(final float eventX, final float eventY) {
        // computeAngle grows counter-clockwise, so lastAngle - angle is positive for clockwise
        // finger motion, which is also positive rotation for Matrix.
        float angle = computeAngle(eventX, eventY);
        float delta = lastAngle - angle;
        final float tmpAngle = (rotation + delta) % 90;
        // Snap to multiples of 90 degrees within 5 degrees.
        if (delta > 0) {
            // Returning early leaves lastAngle unchanged, so the held motion adds up until it
            // passes 5°. From 90°, steps of 3° are ignored until the finger has moved 6°, and then
            // 6° is applied at once.
            if (tmpAngle > 0 && tmpAngle <= 5) {
                return;
            } else if (tmpAngle < 90 && tmpAngle > 85) {
                // Inside the 5° before a multiple of 90°, the step is extended to reach it: from
                // 80° a step of 7° gives 87 and becomes 10°, ending at 90°.
                delta += 90 - tmpAngle;
            }
        } else {
            if (tmpAngle < 90 && tmpAngle > 85) {
                return;
            } else if (tmpAngle > 0 && tmpAngle <= 5) {
                delta -= tmpAngle;
            }
        }
        lastAngle = angle;
        rotation += delta;
        if (rotation < 0) {
            rotation = (rotation % 360) + 360;
        } else {
            rotation = rotation % 360;
        }
        rotateMatrices(delta);
        recenterOnCorners();
    }

    private void scaleBy(float scaleFactor) {
        // Scales about the centre of the mapped corners, so the item grows or shrinks in place.
        transformMatrix.postScale(scaleFactor, scaleFactor, PointMath.centerX(boundsCorners), PointMath.centerY(boundsCorners));
    }

    private void scaleByDrag(float eventX, float eventY) {
        final float distance = computeDistance(eventX, eventY);
        // The relative change in finger distance is added to scale. From a distance of 100 to 120
        // with scale 1.5, scale becomes 1.7 and the matrix is scaled by 1.7 / 1.5.
        final float previous_change = (distance / lastDistance - 1);
        float current_scale_diff = scale + previous_change;
        // Out-of-range steps leave lastDistance unchanged, so the next step is measured from the
        // last accepted distance.
        if (!(current_scale_diff >= maxScale || current_scale_diff <= 0.5f)) {
            final float previousScale = scale;
            scale = current_scale_diff;
            lastDistance = distance;
            scaleBy((previous_change + previousScale) / previousScale);
            recenterOnCorners();
        }
    }

    public void setTextAlignment(Layout.Alignment alignment) {
        // A null alignment is ignored, and an unchanged one skips the relayout.
        if (null != alignment && textStyle.getAlignment() != alignment) {
            textStyle.setAlignment(alignment);
            refreshLayout(false);
        }
    }
}
