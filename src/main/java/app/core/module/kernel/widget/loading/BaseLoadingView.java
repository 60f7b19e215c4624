/*
 * Runs a 1500 ms linear animator from 0 to 1 and hands its values to the subclass. startAnim first
 * cancels any running animator and resets the subclass state, then builds a new one with the
 * subclass's repeat mode and count. stopAnim cancels, resets and redraws. The subclass hooks run
 * in this order: reset, start, then updates, and end only when the animator finishes on its own.
 */
package app.core.module.kernel.widget.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A loading view driven by one animator running from 0 to 1; subclasses draw from the animated
 * value they get in onAnimationUpdate and choose how the animator repeats.
 */
public abstract class BaseLoadingView extends View {

    private static final long DURATION = 1500L;

    private ValueAnimator animator;

    public BaseLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // onInit runs once, during construction.
        onInit();
    }

    public abstract void onInit();

    /**
     * Puts the drawing state back to its start before the animator starts again.
     */
    public abstract int onAnimationReset();

    public abstract void onAnimationStart();

    public abstract void onAnimationEnd(Animator animator);

    public abstract int getRepeatMode();

    public abstract int getRepeatCount();

    public abstract void onAnimationUpdate(ValueAnimator animator);

    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void startAnim() {
        stopAnim();
        onAnimationReset();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(getRepeatMode());
        animator.setRepeatCount(getRepeatCount());
        animator.addUpdateListener(this::onAnimationUpdate);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                BaseLoadingView.this.onAnimationEnd(animation);
            }
        });
        animator.start();
        onAnimationStart();
    }

    public void stopAnim() {
        if (animator != null) {
            // The listeners are removed before cancel, so cancelling never reaches the subclass's
            // onAnimationEnd.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
            // Reset followed by invalidate lets the view redraw in its resting state.
            onAnimationReset();
            invalidate();
        }
    }
}
