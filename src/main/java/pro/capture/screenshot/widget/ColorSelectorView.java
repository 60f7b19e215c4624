/*
 * A view that draws a filled circle of the chosen color. When it is checked or showAll is set, it
 * instead draws a white 1dp ring of diameter innerSize with a smaller filled circle of diameter
 * ringSize inside. Both sizes are derived in onLayout from the laid-out width, but ringSize is
 * computed only while it is unset (-1). setSize overrides ringSize in pixels. Setters store their
 * value and invalidate, and all drawing happens in onDraw.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

import app.glide.AttrIds;
import app.util.ScreenUtils;

/**
 * A simple circular view which displays a color set by {@link #setColor(int)}.
 */
public class ColorSelectorView extends View implements Checkable {

    public final Paint ringPaint;
    public final Paint fillPaint;
    /**
     * 2dp in pixels, used to shrink both circle diameters in onLayout.
     */
    public final int ringGap;

    public int color;
    public int innerSize;
    public boolean checked, showAll;
    /**
     * -1 means unsized; onLayout fills it once, after which only setSize changes it.
     */
    public int ringSize = -1;

    public ColorSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.drawableAttrIds, defStyleAttr, 0);
        color = a.getColor(1, 0xffff0000);
        // Safe before the paints exist, because setChecked and setShowAll only store a value and
        // invalidate.
        setChecked(a.getBoolean(0, false));
        setShowAll(a.getBoolean(2, false));
        a.recycle();

        int ringStrokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());
        ringGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.getResources().getDisplayMetrics());

        ringPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(0xffffffff);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringStrokeWidth);

        fillPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Starts with the attribute color (red when absent); setColor keeps the paint in step with
        // the color field.
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public boolean isShowAll() {
        return showAll;
    }

    /**
     * @return The currently displaying color.
     */
    public int getColor() {
        return color;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        // The small inner fill is only drawn with the ring, so unchecked views without showAll
        // show a single larger disc.
        if (isChecked() || isShowAll()) {
            canvas.drawCircle(cx, cy, innerSize / 2f, ringPaint);
            canvas.drawCircle(cx, cy, ringSize / 2f, fillPaint);
        } else {
            canvas.drawCircle(cx, cy, innerSize / 2f, fillPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int sideSize = right - left;
        // Example: width 100px, ringGap 6px and no padding give innerSize 94; ringSize becomes 100
        // - 24 = 76, a 76px fill inside a 94px ring.
        innerSize = sideSize - ringGap - getPaddingLeft() - getPaddingRight();
        // Runs only once, so a later layout at a different width keeps the earlier ringSize.
        if (ringSize == -1) {
            ringSize = sideSize - (4 * ringGap);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        fillPaint.setColor(this.color);
        invalidate();
    }

    public void setShowAll(boolean show) {
        this.showAll = show;
        invalidate();
    }

    /**
     * Converts dp to pixels and only redraws; it does not request a new layout.
     */
    public void setSize(int dp) {
        this.ringSize = ScreenUtils.dpToPx(dp);
        invalidate();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
