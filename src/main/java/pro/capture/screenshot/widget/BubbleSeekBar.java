/*
 * Measures and draws itself in code: a bubble band on top, then the track with a filled part up to
 * the thumb, then the thumb circle. The raw value field is clamped by getProgressFloat on every
 * read. thumbX maps the clamped value linearly onto the track between trackLeft and trackRight.
 * onTouchEvent drives a drag through moveTo, which turns a touch x back into a value and fires the
 * listener. The dragging flag, shared by touch handling, drawing and setEnabled, enlarges the
 * thumb and shows the bubble, and while it is set the parent is asked not to intercept touches.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A horizontal seek bar between a float min and max (0 and 100 by default). While the thumb is
 * dragged, a bubble above it shows the rounded value. Only touches report to the listener; values
 * set through {@link #setProgress(float)} do not.
 */
public class BubbleSeekBar extends View {

    /**
     * Progress events of a drag. Each event is sent under every name that the listeners use, so a
     * listener implements the names it needs: onStartTrackingTouch when the thumb is pressed,
     * onProgressChanged and onProgressUpdate for every new value, onActionUp and onStopTrackingTouch
     * when the finger is lifted, then onProgressFinished and onProgressEnd with the final value.
     */
    public interface OnBubbleSeekListener {

        /**
         * The one method a listener must implement; called on each change of the clamped value
         * during a drag.
         */
        void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat);

        default void onProgressUpdate(BubbleSeekBar seekBar, int progress, float progressFloat) {
        }

        default void onStartTrackingTouch(BubbleSeekBar seekBar, int progress, float progressFloat) {
        }

        default void onStopTrackingTouch(BubbleSeekBar seekBar, int progress, float progressFloat) {
        }

        default void onActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {
        }

        default void onProgressFinished(BubbleSeekBar seekBar, int progress, float progressFloat) {
        }

        default void onProgressEnd(BubbleSeekBar seekBar, int progress, float progressFloat) {
        }
    }

    /**
     * The same events under the name the floating-button style screen uses.
     */
    public interface ProgressListener extends OnBubbleSeekListener {
    }

    /**
     * Recoloured for each of the two track segments on every draw.
     */
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Draws both the thumb and the bubble in the thumb colour.
     */
    public final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bubbleRect = new RectF();

    /**
     * Pixel sizes, fixed from dp values at construction.
     */
    public final float trackHeight;
    public final float thumbRadius;
    public final float bubbleHeight;
    public final float bubbleGap;

    /**
     * onDraw replaces the alpha of these colours with its own enabled or disabled alpha.
     */
    public int trackColor = 0xFFD6D6D6;
    public int secondTrackColor = 0xFF2196F3;
    public int thumbColor = 0xFF2196F3;

    public float min = 0f;
    /**
     * A max below min is accepted; every read then gives min and the thumb sits at the left end.
     */
    public float max = 100f;
    /**
     * The value as set, kept outside [min, max] so that a range set after the value still clamps
     * it the right way.
     */
    public float value = 0f;

    /**
     * True from ACTION_DOWN until the finger lifts, the gesture is cancelled or the bar is
     * disabled.
     */
    public boolean dragging;
    /**
     * null means no callbacks are sent.
     */
    public OnBubbleSeekListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackHeight = dp(3f);
        thumbRadius = dp(8f);
        bubbleHeight = dp(26f);
        bubbleGap = dp(4f);

        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(trackHeight);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
                context.getResources().getDisplayMetrics()));
    }

    public final float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnProgressChangedListener(OnBubbleSeekListener listener) {
        this.listener = listener;
    }

    public void setMin(float min) {
        // value is left alone; the clamp applied on every read fits it to the new range.
        this.min = min;
        invalidate();
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public void setProgress(float progress) {
        // Stores the raw value without a callback; for example, 150 with max 100 reads as 100, and
        // reads as 150 again if max is raised to 200.
        value = progress;
        invalidate();
    }

    /**
     * The value within [min, max]; with max below min, min wins.
     */
    public float getProgressFloat() {
        // For example, with min 0 and max 100, -5 gives 0 and 42.4 stays 42.4.
        return Math.max(min, Math.min(max, value));
    }

    public int getProgress() {
        // Math.round rounds halves up; for example, 42.5 gives 43 and -2.5 gives -2.
        return Math.round(getProgressFloat());
    }

    public void setThumbColor(int color) {
        thumbColor = color;
        invalidate();
    }

    public void setSecondTrackColor(int color) {
        secondTrackColor = color;
        invalidate();
    }

    public void setTrackColor(int color) {
        trackColor = color;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A drag ended by disabling sends no end callbacks, and the parent may intercept touches
        // again.
        if (!enabled && dragging) {
            dragging = false;
            disallowParentIntercept(false);
        }
        invalidate();
    }

    public final float trackLeft() {
        // One thumb radius is kept clear at each end, so the thumb stays inside the padding.
        return getPaddingLeft() + thumbRadius;
    }

    public final float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    public final float trackY() {
        // The bubble takes the space above the track.
        return getPaddingTop() + bubbleHeight + bubbleGap + thumbRadius;
    }

    public final float thumbX() {
        float range = max - min;
        // A zero or inverted range puts the thumb at the left end. For example, min 0, max 100 and
        // value 25 on a track from 20 to 220 give x 70.
        float fraction = range > 0 ? (getProgressFloat() - min) / range : 0f;
        return trackLeft() + fraction * (trackRight() - trackLeft());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 120 dp of track plus the thumb and padding; resolveSize lets an exact or
        // smaller parent size win.
        int desiredWidth = (int) (getPaddingLeft() + getPaddingRight() + thumbRadius * 2 + dp(120f));
        // Fits the bubble, the gap and a full thumb diameter; ceil keeps the last fraction of a
        // pixel.
        int desiredHeight = (int) Math.ceil(getPaddingTop() + bubbleHeight + bubbleGap + thumbRadius * 2
                + getPaddingBottom());
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float y = trackY();
        float left = trackLeft();
        float right = trackRight();
        float x = thumbX();
        // Disabled parts are drawn with alpha 0x61, which is 97 of 255.
        int alpha = isEnabled() ? 0xFF : 0x61;

        trackPaint.setColor(trackColor);
        trackPaint.setAlpha(alpha);
        // The full track is drawn first, then the filled part from the left end to the thumb on
        // top of it.
        canvas.drawLine(left, y, right, y, trackPaint);
        trackPaint.setColor(secondTrackColor);
        trackPaint.setAlpha(alpha);
        canvas.drawLine(left, y, x, y, trackPaint);

        bubblePaint.setColor(thumbColor);
        bubblePaint.setAlpha(alpha);
        // The thumb grows from three quarters of its radius to the full radius while dragged.
        canvas.drawCircle(x, y, dragging ? thumbRadius : thumbRadius * 0.75f, bubblePaint);

        if (dragging) {
            String text = String.valueOf(getProgress());
            // The bubble is at least a circle bubbleHeight across, and widens to leave 6 dp on
            // each side of the text.
            float halfWidth = Math.max(bubbleHeight / 2f, textPaint.measureText(text) / 2f + dp(6f));
            float top = getPaddingTop();
            bubbleRect.set(x - halfWidth, top, x + halfWidth, top + bubbleHeight);
            canvas.drawRoundRect(bubbleRect, bubbleHeight / 2f, bubbleHeight / 2f, bubblePaint);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baseline = bubbleRect.centerY() - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, x, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar takes no touches, so they go on to its parent.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                // Keeps a scrolling parent from taking over the gesture mid-drag.
                disallowParentIntercept(true);
                if (listener != null) {
                    // The start is reported with the value before the jump to the touch point;
                    // moveTo then reports the jump.
                    listener.onStartTrackingTouch(this, getProgress(), getProgressFloat());
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Only an up moves the thumb to the final x; a cancel keeps the value from the
                    // last move.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        moveTo(event.getX());
                    }
                    dragging = false;
                    disallowParentIntercept(false);
                    invalidate();
                    // The value is read once, so all four end callbacks get the same value.
                    if (listener != null) {
                        int progress = getProgress();
                        float progressFloat = getProgressFloat();
                        listener.onActionUp(this, progress, progressFloat);
                        listener.onStopTrackingTouch(this, progress, progressFloat);
                        listener.onProgressFinished(this, progress, progressFloat);
                        listener.onProgressEnd(this, progress, progressFloat);
                    }
                }
                return true;
            default:
                // Other actions, such as extra pointers, get View's default handling.
                return super.onTouchEvent(event);
        }
    }

    /**
     * Puts the thumb under x and reports a new value to the listener.
     */
    public final void moveTo(float x) {
        float left = trackLeft();
        float right = trackRight();
        // A track with no length maps every x to min.
        float fraction = right > left ? (x - left) / (right - left) : 0f;
        fraction = Math.max(0f, Math.min(1f, fraction));
        float old = getProgressFloat();
        // For example, a track from 20 to 220, a touch at 120 and a range of 0 to 100 give
        // fraction 0.5 and value 50; a touch at 300 clamps to 100.
        value = min + fraction * (max - min);
        invalidate();
        // Compared on the clamped value, so a move that leaves it unchanged, such as one past the
        // end, sends nothing.
        if (listener != null && getProgressFloat() != old) {
            int progress = getProgress();
            float progressFloat = getProgressFloat();
            listener.onProgressChanged(this, progress, progressFloat);
            listener.onProgressUpdate(this, progress, progressFloat);
        }
    }

    public final void disallowParentIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
