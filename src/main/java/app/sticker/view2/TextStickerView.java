/*
 * A View that keeps an ordered list of StickerItem text stickers and draws them in list order, so
 * the last item is on top. It starts with one item. On ACTION_DOWN, touches are offered to items
 * from top to bottom. The item that accepts receives the rest of the gesture. Otherwise a
 * GestureDetector handles it: a tap clears selection and a scroll moves the selected item. Style
 * getters read the selected item, or the first item when none is checked. Most setters change only
 * the selected item, while a few (hint text, color, image matrix, width, listener) apply to every
 * item. Matrix and layout changes are forwarded to all items.
 */
package app.sticker.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.bubble.shape.BubbleShape;
import app.drawable.MatrixObserver;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 文本贴纸视图，管理多个StickerItem
 */
public class TextStickerView extends View implements MatrixObserver {

    /**
     * Receives events only while no item has claimed the current gesture.
     */
    public androidx.core.view.GestureDetectorCompat gestureDetector;
    /**
     * Set when an item accepts ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL. While set,
     * every event goes to that item.
     */
    public StickerItem touchedItem;
    /**
     * List order is draw order and stacking order. Index 0 is drawn first, and the last index is
     * on top and is hit-tested first.
     */
    public List<StickerItem> items;

    /**
     * Called from the detector's single-tap callback, so tapping empty space leaves no item
     * checked.
     */
    public static void clearSelectionOnTap(TextStickerView view) {
        view.deselectAll();
    }

    /**
     * Set on each current item by setTextDrawListener. The callbacks are made from StickerItem.
     */
    public static interface TextStickerListener {

        void onEditModeChanged(boolean isEdit);

        void onSelectedItemTapped(StickerItem sticker);

        void onTextLost();
    }

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextStickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        items = new LinkedList<>();
        // Because of this initial item, items.get(0) in the getters has an element until the list
        // is emptied by removeEmptyItems.
        items.add(new StickerItem(context, this));
        this.gestureDetector = new androidx.core.view.GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {

            public boolean onSingleTapUp(MotionEvent e) {
                clearSelectionOnTap(TextStickerView.this);
                return true;
            }

            // Returning true on down lets GestureDetector go on to report the tap and scroll
            // events of this gesture.
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // The detector reports distance as previous minus current position, so it is negated.
            // A finger moving 15 px right gives distanceX = -15, and the item moves +15.
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                translateSelected(-distanceX, -distanceY);
                return true;
            }
        });
    }

    /**
     * Only an unchecked item already in the list is affected. It becomes the only checked item and
     * moves to the end. For example, bringing A to front in [A,B,C] gives [B,C,A].
     */
    public void bringToFront(StickerItem stickerItem) {
        if (!stickerItem.isChecked()) {
            int position = items.indexOf(stickerItem);
            if (position >= 0) {
                for (StickerItem item : items) {
                    item.setChecked(item==stickerItem);
                }
                items.remove(position);
                items.add(stickerItem);
            }
        }
    }

    @Override
    public void onMatrixChanged(Matrix mCurrentMatrix, Matrix mInverseMatrix, RectF mBaseRect) {
        for (StickerItem item : items) {
            item.onMatrixChanged(mCurrentMatrix, mInverseMatrix, mBaseRect);
        }
    }

    /**
     * One synced renderer per item, in draw order.
     */
    public List<TextSticker> getTextLayers() {
        List<TextSticker> result = new ArrayList<>();
        for (StickerItem si : items) {
            result.add(si.syncRenderer());
        }
        return result;
    }

    /**
     * Only legacy types are collected, one entry per item, so duplicates are kept.
     */
    public List<BubbleShape.BubbleType> getBorderTypes() {
        List<BubbleShape.BubbleType> list = new ArrayList<>();
        for (StickerItem sticker : items) {
            if (sticker.getShapeType().isLegacy()) {
                list.add(sticker.getShapeType());
            }
        }
        return list;
    }

    /**
     * Every item is unchecked, including the source. The copy is shifted 20 dp right and down and
     * added on top.
     */
    public void duplicateSelected() {
        StickerItem item = this.getSelectItem();
        if (item != null) {
            for (StickerItem other : items) {
                other.setChecked(false);
            }
            int offset = ScreenUtils.dpToPx(20.0F);
            StickerItem newItem = item.copy(getContext(), this);
            newItem.translateAndInvalidate(offset, offset);
            items.add(newItem);
        }
    }

    /**
     * The last remaining item is never removed. The result is true whenever more than one item
     * exists, whether or not stickerItem was in the list.
     */
    public boolean removeItem(StickerItem stickerItem) {
        if (items.size() > 1) {
            items.remove(stickerItem);
            return true;
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (StickerItem item : items) {
            item.drawContent(canvas);
        }
    }

    public Layout.Alignment getAlignment() {
        StickerItem sticker = getSelectItem();
        if (sticker == null) {
            sticker = items.get(0);
        }
        return sticker != null ? sticker.getTextAlignment() : null;
    }

    /**
     * Returns the first checked item in list order, or null when none is checked.
     */
    public StickerItem getSelectItem() {
        for (StickerItem item : items) {
            if (item.isChecked()) {
                return item;
            }
        }
        return null;
    }

    public int getTextAlpha() {
        StickerItem sticker = getSelectItem();
        if (sticker == null) {
            sticker = items.get(0);
        }
        return sticker != null ? sticker.getTextColor() : 0;
    }

    public int getTextBgAlpha() {
        StickerItem sticker = getSelectItem();
        if (sticker == null) {
            sticker = items.get(0);
        }
        return sticker != null ? sticker.getRendererAlpha() : 0;
    }

    public int getTextBgColor() {
        StickerItem sticker = getSelectItem();
        if (sticker == null) {
            sticker = items.get(0);
        }
        // A non-zero fill color is returned with alpha forced to 255. For example, 0x00FF0000
        // becomes 0xFFFF0000. A fill color of 0 stays 0.
        return (sticker != null && sticker.getRendererFillColor() != 0) ? (255 << 24) | sticker.getRendererFillColor() : 0;
    }

    public int getTextBorderColor() {
        StickerItem sticker = getSelectItem();
        if (sticker == null) {
            sticker = items.get(0);
        }
        return sticker != null ? sticker.getRendererStrokeColor() : Color.RED;
    }

    public int getTextBorderSize() {
        StickerItem sticker = getSelectItem();
        if (sticker == null) {
            sticker = items.get(0);
        }
        return sticker != null ? sticker.getRendererStrokeWidth() : 2;
    }

    public BubbleShape.BubbleType getTextBorderType() {
        StickerItem sticker = getSelectItem();
        if (sticker == null) {
            sticker = items.get(0);
        }
        return sticker != null ? sticker.getShapeType() : null;
    }

    public int getTextColor() {
        StickerItem sticker = getSelectItem();
        if (sticker == null) {
            sticker = items.get(0);
        }
        // The alpha byte is always forced to 255, even for a color of 0. For example, 0 becomes
        // 0xFF000000 (opaque black), unlike getTextBgColor, which keeps 0.
        return sticker != null ? (255 << 24) | sticker.getPaintColor() : Color.RED;
    }

    public int getTextShadowAngle() {
        StickerItem sticker = getSelectItem();
        if (sticker == null) {
            sticker = items.get(0);
        }
        return sticker != null ? sticker.getShadowDy() : 0;
    }

    public int getTextShadowColor() {
        StickerItem sticker = getSelectItem();
        if (sticker == null) {
            sticker = items.get(0);
        }
        return sticker != null ? sticker.getShadowColor() : 0;
    }

    public int getTextShadowRadius() {
        StickerItem sticker = getSelectItem();
        if (sticker == null) {
            sticker = items.get(0);
        }
        return sticker != null ? sticker.getShadowDx() : 0;
    }

    public int getTextSize() {
        StickerItem sticker = getSelectItem();
        if (sticker == null) {
            sticker = items.get(0);
        }
        return sticker != null ? sticker.getTextSize() : 18;
    }

    public int getTextStrokeColor() {
        StickerItem sticker = getSelectItem();
        if (sticker == null) {
            sticker = items.get(0);
        }
        return sticker != null ? sticker.getOutlineColor() : 0;
    }

    public float getTextStrokeWidth() {
        StickerItem sticker = getSelectItem();
        if (sticker == null) {
            sticker = items.get(0);
        }
        return sticker != null ? sticker.getOutlineWidth() : 0;
    }

    public int getTextStyle() {
        StickerItem sticker = getSelectItem();
        if (sticker == null) {
            sticker = items.get(0);
        }
        return sticker != null ? sticker.getTextLines() : 0;
    }

    public final void deselectAll() {
        for (StickerItem item : items) {
            item.setChecked(false);
        }
    }

    /**
     * ACTION_DOWN walks from the top item down. The first item whose handleTouch returns true
     * claims the gesture. If no item accepts, the event falls through to the detector.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // 处理touch事件的分发和更新
            for (int i = items.size() - 1; i >= 0; i--) {
                StickerItem item = items.get(i);
                if (item.handleTouch(event)) {
                    touchedItem = item;
                    return true;
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            StickerItem current = touchedItem;
            // touchedItem is cleared before the final event is delivered, so the next ACTION_DOWN
            // starts with no claimed item.
            touchedItem = null;
            if (current != null) {
                return current.handleTouch(event);
            }
        }
        if (touchedItem != null) {
            return touchedItem.handleTouch(event);
        }
        // Reached when no item holds the gesture, including an ACTION_DOWN no item accepted.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Removes null items and items with empty text, and returns whether any remain. If none
     * remain, the getters' items.get(0) fallback has nothing to read, so callers must check the
     * result first.
     */
    public boolean removeEmptyItems() {
        Iterator<StickerItem> iterator = items.iterator();
        while(iterator.hasNext()) {
            StickerItem sticker = iterator.next();
            if (sticker == null || TextUtils.isEmpty(sticker.getText())) {
                iterator.remove();
            }
        }
        return items.size() > 0;
    }

    public boolean isTextBold() {
        StickerItem sticker = getSelectItem();
        if (sticker == null) {
            sticker = items.get(0);
        }
        return sticker != null ? sticker.isTextBold() : false;
    }

    /**
     * Used by the detector's scroll callback. It does nothing when no item is checked.
     */
    public void translateSelected(float dx, float dy) {
        StickerItem sticker = getSelectItem();
        if (sticker != null) {
            sticker.translateAndInvalidate(dx, dy);
        }
    }

    public void setSelectedRotation(int newValue) {
        StickerItem sticker = getSelectItem();
        if (sticker != null) {
            sticker.nudge(newValue);
        }
    }

    /**
     * Resets every legacy shape type to NONE. These are the items getBorderTypes would have
     * listed.
     */
    public void clearBorderTypes() {
        for (StickerItem sticker : items) {
            if (sticker.getShapeType().isLegacy()) {
                sticker.setShapeType(BubbleShape.BubbleType.NONE);
            }
        }
    }

    /**
     * Keeps the item at index 0, checks it and calls resetState, then drops every other item. The
     * list must not be empty.
     */
    public void keepOnlySelected() {
        StickerItem sticker = items.get(0);
        sticker.setChecked(true);
        sticker.resetState();
        items.clear();
        items.add(sticker);
    }

    /**
     * Every item gets the same layout bounds and changed flag after the superclass has laid out
     * the view.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (StickerItem item : items) {
            item.setBoundsFromLayout(changed, left, top, right, bottom);
        }
    }

    public void setSelectedOpacity(int newValue) {
        StickerItem sticker = getSelectItem();
        if (sticker != null) {
            sticker.rotateStep(newValue);
        }
    }

    /**
     * Applied to every item. setHintText passes bold as false.
     */
    public void applyHintText(String text, boolean bold) {
        for (StickerItem sticker : items) {
            sticker.setFontFamily(text, bold);
        }
    }

    public void setAlignment(Layout.Alignment newValue) {
        StickerItem sticker = getSelectItem();
        if (sticker != null) {
            sticker.setTextAlignment(newValue);
        }
    }

    public void setDefaultColor(int newValue) {
        for (StickerItem sticker : items) {
            sticker.setHighlightColor(newValue);
        }
    }

    public void setHintText(String text) {
        this.applyHintText(text, false);
    }

    /**
     * Every item receives the same image matrix.
     */
    public void setImageMatrix(Matrix imageMatrix) {
        for (StickerItem sticker : items) {
            sticker.setBaseMatrix(imageMatrix);
        }
    }

    public void setMaxTextWidth(int newValue) {
        for (StickerItem sticker : items) {
            sticker.setFixedWidth(newValue);
        }
    }

    /**
     * This and the other single-item setters do nothing without a checked item, unlike the
     * getters, which fall back to the first item.
     */
    public void setText(String text) {
        StickerItem sticker = getSelectItem();
        if (sticker != null) {
            sticker.setText(text);
        }
    }

    public void setTextAlpha(int newValue) {
        StickerItem item = getSelectItem();
        if (item != null) {
            item.setTextColor(newValue);
        }
    }

    public void setTextBgAlpha(int newValue) {
        StickerItem item = getSelectItem();
        if (item != null) {
            item.setRendererAlpha(newValue);
        }
    }

    public void setTextBgColor(int color) {
        StickerItem sticker = getSelectItem();
        if (sticker != null) {
            sticker.setRendererFillColor(color);
        }
    }

    public void setTextBorderColor(int color) {
        StickerItem sticker = getSelectItem();
        if (sticker != null) {
            sticker.setRendererStrokeColor(color);
        }
    }

    public void setTextBorderSize(int size) {
        StickerItem sticker = getSelectItem();
        if (sticker != null) {
            sticker.setRendererStrokeWidth(size);
        }
    }

    public void setTextBorderType(BubbleShape.BubbleType bubbleType) {
        StickerItem sticker = getSelectItem();
        if (sticker != null) {
            sticker.setShapeType(bubbleType);
        }
    }

    public void setTextColor(int textColor) {
        StickerItem item = getSelectItem();
        if (item != null) {
            item.setPaintColor(textColor);
        }
    }

    public void setTextDrawListener(TextStickerListener listener) {
        for (StickerItem sticker : items) {
            sticker.setListener(listener);
        }
    }

    public void setTextShadowAngle(int angle) {
        StickerItem sticker = getSelectItem();
        if (sticker != null) {
            sticker.setShadowDy(angle);
        }
    }

    public void setTextShadowColor(int color) {
        StickerItem sticker = getSelectItem();
        if (sticker != null) {
            sticker.setShadowColor(color);
        }
    }

    public void setTextShadowRadius(int radius) {
        StickerItem sticker = getSelectItem();
        if (sticker != null) {
            sticker.setShadowDx(radius);
        }
    }

    public void setTextSize(int newValue) {
        StickerItem item = getSelectItem();
        if (item != null) {
            item.setTextSize(newValue);
        }
    }

    public void setTextStrokeColor(int color) {
        StickerItem sticker = getSelectItem();
        if (sticker != null) {
            sticker.setOutlineColor(color);
        }
    }

    public void setTextStrokeWidth(float newValue) {
        StickerItem sticker = getSelectItem();
        if (sticker != null) {
            sticker.setOutlineWidth(newValue);
        }
    }

    public void setTextStyle(int value) {
        StickerItem item = getSelectItem();
        if (item != null) {
            item.setTextLines(value);
        }
    }

    public void setTextBold(boolean newValue) {
        StickerItem item = getSelectItem();
        if (item != null) {
            item.setTextBold(newValue);
        }
    }
}
