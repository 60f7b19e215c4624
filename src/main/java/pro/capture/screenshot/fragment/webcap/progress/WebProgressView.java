/*
 * Draws a thin progress bar whose filled width is progress percent of the view width, driven by a
 * linear ValueAnimator. show starts a slow "spinning" run toward 90, setProgress moves on from 90
 * upward, and requestFinish marks the run so the bar hides once an animation ends at exactly 100.
 * Each animation update writes progress and redraws. Each animation end goes through
 * onAnimationFinished to finishIfDone, which returns state to idle.
 */
package pro.capture.screenshot.fragment.webcap.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import app.util.ScreenUtils;

public class WebProgressView extends FrameLayout {

    /**
     * Pixel width used to scale animation durations. It starts as the screen width and is replaced
     * by the measured width in onSizeChanged.
     */
    public int viewWidth = 0;
    public Paint paint;
    public int color;
    public float progress = 0;


    public int state = 0; // 0 : idle, 1 : running, 2 : finish requested

    public float targetProgress = 0;

    public ValueAnimator animator;

    public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            WebProgressView.this.onAnimationUpdate(valueAnimator);
        }
    };

    public AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
            onAnimationFinished(WebProgressView.this);
        }
    };

    public WebProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        invalidate();
    }


    /**
     * Runs on every animation end, including ends caused by cancel. It hides and zeroes the bar
     * only when a finish was requested and the value reached 100, and it always sets state back to
     * idle.
     */
    public final void finishIfDone() {
        if (state == 2 && progress == 100) {
            setVisibility(GONE);
            progress = 0;
        }

        state = 0;
    }

    /**
     * animateTo sets state to 1 after it starts, so this must be called after the last animateTo
     * for finishIfDone to hide the bar.
     */
    public void requestFinish() {
        state = 2;
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {
        paint = new Paint();
        color = Color.parseColor("#1aad19");

        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);

        viewWidth = context.getResources().getDisplayMetrics().widthPixels;
    }


    @Override
    public void onDraw(Canvas canvas) {
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // For example, progress 45 on a 1080 px wide view fills 0 to 486 px over the full height.
        canvas.drawRect(0, 0, progress / 100 * (float) getWidth(), getHeight(), paint);
    }

    public void reset() {

        progress = 0f;

        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }

    }


    public void show() {
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            progress = 0;
            // -1 differs from any real target, so it passes both early-return checks in animateTo;
            // spinning then replaces it with 90.
            animateTo(-1, true);
        }
    }

    public final float getStepFactor(float currentProgress, float progress) {
        float diff = Math.abs(currentProgress - progress);
        // A distance under 25 gives 4, a distance strictly between 25 and 50 gives 3, and anything
        // else, including exactly 25, gives 2.
        return diff < 25 ? 4 : (diff > 25 && diff < 50) ? 3 : 2;
    }

    public final void animateTo(float newProgress, boolean spinning) {

        // This comparison runs before spinning rewrites the value, so after a spin to 90, a later
        // request for 90 is ignored.
        if (targetProgress == newProgress) {
            return;
        }

        // The bar never animates backwards, except for the -1 spin request.
        if (newProgress < progress && newProgress != -1) {
            return;
        }

        newProgress = spinning ? 90 : newProgress;

        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }

        progress = progress == 0 ? 0.00000001f :  progress; // initial value

        animator = ValueAnimator.ofFloat(progress, newProgress);
        animator.setInterpolator(new LinearInterpolator());
        // The duration in ms equals the pixel distance to cover. On a 1080 px view, 0 to 90 is 972
        // px, and a spin multiplies that by 4 to about 3888 ms.
        long duration = (long) Math.abs(viewWidth * (newProgress / 100) - viewWidth * (progress / 100));
        long finalDuration = spinning ? duration * 4L : (long) (duration * getDurationFactor(newProgress, progress));
        animator.setDuration(finalDuration);
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);
        animator.start();

        state = 1;

        targetProgress = newProgress;
    }

    public final float getDurationFactor(float currentProgress, float progress) {
        // The first argument is the target. For example, 90 to 100 on 1080 px is 108 px; target
        // 100 is above 85, so factor 0.8 gives about 86 ms. Targets of exactly 70 or 85 fall
        // through to the step factor.
        if (currentProgress > 70 && currentProgress < 85) {
            return 1.5f;
        } else if (currentProgress > 85) {
            return 0.8f;
        } else {
            return getStepFactor(currentProgress, progress);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = (widthMode == MeasureSpec.AT_MOST && widthSize > getContext().getResources().getDisplayMetrics().widthPixels) ? getContext().getResources().getDisplayMetrics().widthPixels : widthSize;
        // An AT_MOST width is capped at the screen width and an AT_MOST height becomes a fixed 2
        // dp; other modes use the spec size.
        int height = (heightMode == MeasureSpec.AT_MOST) ? ScreenUtils.dpToPx(2.0F) : heightSize;

        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    public void setColor(String color) {
        int c = Color.parseColor(color);
        setColor(c);
    }

    public void setProgress(float progress) {
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }

        // Values below 90 only make the bar visible, because the spin started by show already runs
        // up to 90.
        if (progress < 90) {
            return;
        }

        boolean spinning = false;
        animateTo(progress, spinning);
    }

    public void setProgress(int progress) {
        setProgress(((Integer) progress).floatValue());
    }

    public static void onAnimationFinished(WebProgressView progressView) {
        progressView.finishIfDone();
    }
}
