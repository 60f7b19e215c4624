/*
 * Draws a looping loading indicator: a half-circle stroke that spins once and then settles as a
 * mouth with two eye dots. The animation callbacks from BaseLoadingView set progress, sweepAngle
 * and smileVisible, and onDraw reads them; onMeasure supplies the square size, margin and dot
 * radius that onDraw depends on. The animation starts when the view is attached and stops when it
 * is detached, and it repeats from the start without end.
 */
package com.bravolia.module.kernel.widget.loading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.core.module.kernel.widget.loading.BaseLoadingView;

public class LVCircularSmile extends BaseLoadingView {

    /**
     * Smaller of the measured width and height, so the arc is drawn in a square anchored at the
     * top-left corner.
     */
    public float viewSize = 0.0f;

    public float dotRadius = 0f;

    public float margin = 0f;

    public Paint paint;

    /**
     * Used as the start angle of the 180-degree arc in onDraw, not as its sweep.
     */
    public float sweepAngle = 0f;

    public boolean smileVisible = false;

    public RectF arcBounds = new RectF();

    public float progress = 0f;


    public LVCircularSmile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onInit() {
        initPaint();
    }

    @Override
    public int onAnimationReset() {
        smileVisible = false;
        progress = 0f;
        sweepAngle = 0f;
        return 0;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public int getRepeatMode() {
        return ValueAnimator.RESTART;
    }

    @Override
    public int getRepeatCount() {
        return ValueAnimator.INFINITE;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Worked values: progress 0.25 gives 180, so the arc begins at 9 o'clock; from 0.5 onward
        // the angle is fixed at 720, which is 0 degrees, and the eyes show.
        progress = (float) animator.getAnimatedValue();
        if (progress < 0.5f) {
            sweepAngle = 720 * progress;
            smileVisible = false;
        } else {
            sweepAngle = 720;
            smileVisible = true;
        }
        invalidate();
    }

    public final void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(dpToPx(2));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnim();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Margin and viewSize are set in onMeasure; before the first measure all three are 0 and
        // the arc has no size.
        arcBounds.set(margin, margin, viewSize - margin, viewSize - margin);

        paint.setStyle(Paint.Style.STROKE);
        // Canvas angles run clockwise from 3 o'clock, so at 720 (0 degrees) the half circle covers
        // the lower half and forms the mouth.
        canvas.drawArc(arcBounds, sweepAngle, 180, false, paint);

        paint.setStyle(Paint.Style.FILL);
        // Eye centres sit 1.5 radii inside the margin at a third of the height; with viewSize 90,
        // margin 20 and radius 6 they fall at x 29 and x 61, y 30.
        if (smileVisible) {
            // 给出2分间距
            canvas.drawCircle(margin + dotRadius + dotRadius / 2, viewSize / 3, dotRadius, paint);
            canvas.drawCircle(viewSize - margin - dotRadius - dotRadius / 2, viewSize / 3, dotRadius, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the measured size is read; the measured dimensions themselves come from the base
        // class unchanged.
        viewSize = getMeasuredWidth() > getMeasuredHeight() ? getMeasuredHeight() : getMeasuredWidth();
        margin = dpToPx(10);
        dotRadius = dpToPx(3);
    }

    /**
     * 设置动画View的颜色
     */
    public void setViewColor(int color) {
        // postInvalidate queues the redraw, so the new colour shows on the next frame even when
        // called off the UI thread.
        paint.setColor(color);
        postInvalidate();
    }
}
