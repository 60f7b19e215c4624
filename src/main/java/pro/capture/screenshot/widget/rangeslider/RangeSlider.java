package pro.capture.screenshot.widget.rangeslider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Cut handles laid over a stitch image: two bars that are dragged along the image (down it in a
 * vertical stitch, across it in a horizontal one) and mark the part to keep. The parts outside
 * are dimmed. Each time the slider is shown or resized, the whole image is kept again.
 */
public class RangeSlider extends View {

    public final Paint shadePaint = new Paint();
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float barWidth;
    public final float knobRadius;
    public final float touchSlop;
    public final int minKept;

    /**
     * LinearLayout.HORIZONTAL or VERTICAL (the default), from android:orientation.
     */
    public int orientation;
    public int start;
    public int end;
    /**
     * 1 while the start bar is dragged, 2 for the end bar, 0 otherwise.
     */
    public int dragging;

    public RangeSlider(Context context) {
        this(context, null);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.orientation});
        orientation = a.getInt(0, LinearLayout.VERTICAL);
        a.recycle();

        barWidth = dp(3f);
        knobRadius = dp(10f);
        touchSlop = dp(24f);
        minKept = (int) dp(16f);
        shadePaint.setColor(0x99000000);
        barPaint.setColor(0xFF2196F3);
        barPaint.setStrokeWidth(barWidth);
    }

    public final float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public boolean isHorizontal() {
        return orientation == LinearLayout.HORIZONTAL;
    }

    public final int length() {
        return isHorizontal() ? getWidth() : getHeight();
    }

    /**
     * The part to keep, in this view's coordinates, or null while nothing is cut off.
     */
    public Rect getRange() {
        if (start <= 0 && end >= length()) {
            return null;
        }
        if (isHorizontal()) {
            return new Rect(start, 0, end, getHeight());
        }
        return new Rect(0, start, getWidth(), end);
    }

    /**
     * Keeps the whole image again.
     */
    public void reset() {
        start = 0;
        end = length();
        dragging = 0;
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this && visibility == VISIBLE) {
            reset();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (isHorizontal()) {
            canvas.drawRect(0, 0, start, h, shadePaint);
            canvas.drawRect(end, 0, w, h, shadePaint);
            drawBar(canvas, start, true);
            drawBar(canvas, end, true);
        } else {
            canvas.drawRect(0, 0, w, start, shadePaint);
            canvas.drawRect(0, end, w, h, shadePaint);
            drawBar(canvas, start, false);
            drawBar(canvas, end, false);
        }
    }

    public final void drawBar(Canvas canvas, int position, boolean horizontal) {
        // Bars at the very edge are drawn just inside the view.
        float p = Math.max(barWidth / 2f, Math.min(length() - barWidth / 2f, position));
        if (horizontal) {
            canvas.drawLine(p, 0, p, getHeight(), barPaint);
            canvas.drawCircle(p, getHeight() / 2f, knobRadius, barPaint);
        } else {
            canvas.drawLine(0, p, getWidth(), p, barPaint);
            canvas.drawCircle(getWidth() / 2f, p, knobRadius, barPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int position = Math.round(isHorizontal() ? event.getX() : event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int toStart = Math.abs(position - start);
                int toEnd = Math.abs(position - end);
                if (Math.min(toStart, toEnd) > touchSlop) {
                    return false;
                }
                // Of two bars on top of each other, the one that can still move toward the touch
                // is taken.
                dragging = toStart < toEnd || (toStart == toEnd && position < start) ? 1 : 2;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(position);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(position);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public final void moveTo(int position) {
        int gap = Math.min(minKept, length());
        if (dragging == 1) {
            start = Math.max(0, Math.min(position, end - gap));
        } else if (dragging == 2) {
            end = Math.min(length(), Math.max(position, start + gap));
        } else {
            return;
        }
        invalidate();
    }
}
