/*
 * Lays out a saturation/brightness square above a hue strip and keeps the current color in hsv.
 * onSizeChanged places the two rects and builds the hue gradient. updateShaders rebuilds the
 * square's shader whenever the hue changes, and onDraw paints both areas with a marker circle on
 * each. onTouchEvent picks the area on down, then moveTo turns the finger position into hue, or
 * into saturation and value, clamped to the area, and tells the listener.
 */
package app.drawable.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Free color choice: a saturation/brightness square over a hue strip. The colors it reports are
 * opaque; the alpha stays with whoever shows the color.
 */
public class ColorPicker extends View {

    /**
     * Color events, each sent under every name the listeners use. While the finger moves:
     * onColorPreview and onColorChanged(int). When it is lifted: onColorChanged(int, boolean) and
     * onColorSelected(int, boolean), with true, since the color comes from this picker and carries
     * no alpha of its own. A color list reports its picks through the same two-argument names with
     * false. onLockChanged is for a palette that locks entries; no event of this picker sends it.
     */
    public interface OnColorChangeListener {

        default void onColorPreview(int color) {
        }

        default void onColorChanged(int color) {
        }

        default void onColorChanged(int color, boolean fromPicker) {
        }

        default void onColorSelected(int color, boolean fromPicker) {
        }

        default void onLockChanged(int index) {
        }
    }

    public final Paint squarePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF squareRect = new RectF();
    public final RectF hueRect = new RectF();
    /**
     * Hue runs in degrees from 0 to below 360, and saturation and value run from 0 to 1; the
     * picker starts at fully saturated, bright red.
     */
    public final float[] hsv = {0f, 1f, 1f};

    public final float hueHeight;
    public final float spacing;
    public final float markerRadius;

    /**
     * 1 while a drag started in the square, 2 in the hue strip, 0 otherwise.
     */
    public int dragTarget;
    public OnColorChangeListener listener;

    public ColorPicker(Context context) {
        this(context, null);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        hueHeight = dp(20f);
        spacing = dp(8f);
        markerRadius = dp(7f);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(dp(2f));
        markerPaint.setColor(Color.WHITE);
    }

    public final float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given color; its alpha is ignored. A fully transparent color (none) leaves the
     * picker where it is.
     */
    public void setColor(int color) {
        if (color == Color.TRANSPARENT) {
            return;
        }
        // colorToHSV drops the alpha, and getColor rebuilds an opaque color from hsv alone.
        Color.colorToHSV(color, hsv);
        // Before the view has a size, updateShaders does nothing; onSizeChanged calls it again
        // once the size is known.
        updateShaders();
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = (int) dp(240f) + getPaddingLeft() + getPaddingRight();
        // About 240 by 148 dp before padding: a 120 dp square, the 8 dp gap and the 20 dp hue
        // strip. resolveSize lets an exact or smaller parent spec win.
        int desiredHeight = (int) (dp(120f) + spacing + hueHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float left = getPaddingLeft();
        float right = w - getPaddingRight();
        float bottom = h - getPaddingBottom();
        hueRect.set(left, bottom - hueHeight, right, bottom);
        // max keeps the square from getting a negative height when the view is shorter than the
        // strip plus the gap. An empty square then skips its shader and ignores drags.
        squareRect.set(left, getPaddingTop(), right, Math.max(getPaddingTop(), hueRect.top - spacing));
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f % 360f, 1f, 1f});
        }
        // The stops fall at 0, 60 and so on up to 360 degrees; the last one repeats red, so the
        // strip runs once round the color wheel.
        hues[6] = hues[0];
        huePaint.setShader(new LinearGradient(hueRect.left, 0, hueRect.right, 0, hues, null, Shader.TileMode.CLAMP));
        updateShaders();
    }

    public final void updateShaders() {
        if (squareRect.isEmpty()) {
            return;
        }
        int pure = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
        Shader saturation = new LinearGradient(squareRect.left, 0, squareRect.right, 0, Color.WHITE, pure, Shader.TileMode.CLAMP);
        Shader brightness = new LinearGradient(0, squareRect.top, 0, squareRect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        // Multiplying a vertical white-to-black ramp by a horizontal white-to-hue ramp gives white
        // at the top left, the pure hue at the top right and black along the bottom.
        squarePaint.setShader(new ComposeShader(brightness, saturation, PorterDuff.Mode.MULTIPLY));
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRect(squareRect, squarePaint);
        canvas.drawRect(hueRect, huePaint);

        float sx = squareRect.left + hsv[1] * squareRect.width();
        // Value 1 sits at the top. Example: in a 240-pixel-wide square, saturation 0.5 puts the
        // marker 120 pixels in from the left edge.
        float sy = squareRect.top + (1f - hsv[2]) * squareRect.height();
        canvas.drawCircle(sx, sy, markerRadius, markerPaint);
        // Example: hue 180 puts the marker in the middle of the strip.
        float hx = hueRect.left + hsv[0] / 360f * hueRect.width();
        canvas.drawCircle(hx, hueRect.centerY(), markerRadius, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The hue zone also takes the lower half of the gap above the strip, across the
                // full width, so a touch just above the strip still moves the hue.
                if (y >= hueRect.top - spacing / 2f) {
                    dragTarget = 2;
                } else if (squareRect.contains(x, y)) {
                    dragTarget = 1;
                } else {
                    dragTarget = 0;
                    // Returning false on down means the rest of this gesture isn't delivered here.
                    return false;
                }
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x, y);
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(x, y);
                // The final color goes out once per gesture, after the last move has been applied.
                if (dragTarget != 0 && listener != null) {
                    int color = getColor();
                    listener.onColorChanged(color, true);
                    listener.onColorSelected(color, true);
                }
                dragTarget = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends without the two-argument events.
                dragTarget = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public final void moveTo(float x, float y) {
        if (dragTarget == 2 && hueRect.width() > 0) {
            // Example: a finger left of the strip gives 0, and one past its right end gives 1,
            // which is hue 360 before the cap on the next line.
            float fraction = Math.max(0f, Math.min(1f, (x - hueRect.left) / hueRect.width()));
            // 360 is the same hue as 0; keep the marker at the right end anyway.
            hsv[0] = Math.min(fraction * 360f, 359.99f);
            // The square's gradient depends on the hue, so it is rebuilt here but not during
            // square drags.
            updateShaders();
        } else if (dragTarget == 1 && squareRect.width() > 0 && squareRect.height() > 0) {
            hsv[1] = Math.max(0f, Math.min(1f, (x - squareRect.left) / squareRect.width()));
            hsv[2] = 1f - Math.max(0f, Math.min(1f, (y - squareRect.top) / squareRect.height()));
        } else {
            // With no drag target or an empty area, nothing changes and no event is sent.
            return;
        }
        invalidate();
        if (listener != null) {
            int color = getColor();
            listener.onColorPreview(color);
            listener.onColorChanged(color);
        }
    }
}
