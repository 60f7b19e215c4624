// Stand-in for circleprogress (com.github.lzyzsd:circleprogress), which no registry here serves: an
// open arc of 288 degrees, filled for progress out of max, with the progress and "%" in its middle.
// It reads no XML attributes; the look is the library's default.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ArcProgress extends View {

    private static final float ARC_ANGLE = 360 * 0.8f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private final int finishedColor = Color.WHITE;
    private final int unfinishedColor = Color.rgb(72, 106, 176);
    private final float strokeWidth;
    private final float textSize;
    private final float suffixTextSize;
    private final String suffixText = "%";

    private int progress = 0;
    /**
     * The library lets max be changed with setMax; here it is fixed at 100, and the colours and
     * sizes likewise have no setters.
     */
    private final int max = 100;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = dp(4);
        textSize = sp(40);
        suffixTextSize = sp(15);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(Color.WHITE);
        setMinimumWidth((int) dp(100));
        setMinimumHeight((int) dp(100));
    }

    /** Like the library, a progress above max wraps around it. */
    public void setProgress(int progress) {
        this.progress = progress;
        if (this.progress > max) {
            this.progress %= max;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
            getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + strokeWidth / 2f;
        float top = (getHeight() - size) / 2f + strokeWidth / 2f;
        arcRect.set(left, top, left + size - strokeWidth, top + size - strokeWidth);

        float startAngle = 270 - ARC_ANGLE / 2f;
        float finishedSweep = max > 0 ? progress / (float) max * ARC_ANGLE : 0;
        arcPaint.setColor(unfinishedColor);
        canvas.drawArc(arcRect, startAngle, ARC_ANGLE, false, arcPaint);
        arcPaint.setColor(finishedColor);
        canvas.drawArc(arcRect, startAngle, finishedSweep, false, arcPaint);

        String text = String.valueOf(progress);
        textPaint.setTextSize(textSize);
        float textWidth = textPaint.measureText(text);
        textPaint.setTextSize(suffixTextSize);
        float suffixWidth = textPaint.measureText(suffixText);
        float x = (getWidth() - textWidth - suffixWidth) / 2f;
        textPaint.setTextSize(textSize);
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, x, baseline, textPaint);
        textPaint.setTextSize(suffixTextSize);
        canvas.drawText(suffixText, x + textWidth, baseline, textPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
