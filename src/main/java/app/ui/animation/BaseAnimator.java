/*
 * Base for view animations built on one AnimatorSet per instance. A subclass fills the set in
 * animateView, and animate calls it only after resetting the view's transform properties to their
 * identity values. Duration, repeat count and repeat mode are kept in fields and applied when
 * start runs applyAndStart, whereas interpolator and start delay go directly onto the set. Callers
 * therefore must call animate before start; otherwise the set has no children to configure.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

public abstract class BaseAnimator
{
    public long duration = 1000;

    public int repeatCount = 0;

    public int repeatMode = ValueAnimator.RESTART;

    public AnimatorSet animatorSet = new AnimatorSet();

    public BaseAnimator addListener(Animator.AnimatorListener animatorListener)
    {
        animatorSet.addListener(animatorListener);
        return this;
    }

    public void start()
    {
        applyAndStart();
    }

    public AnimatorSet getAnimatorSet()
    {
        return animatorSet;
    }

    /**
     * Sets alpha to 1, scale to 1, and translation and rotation to 0 so each run starts from a
     * neutral state. Pivot is not touched here.
     */
    public void resetViewProperties(View target)
    {
        ViewCompat.setAlpha(target, 1.0f);
        ViewCompat.setScaleX(target, 1.0f);
        ViewCompat.setScaleY(target, 1.0f);
        ViewCompat.setTranslationX(target, 0);
        ViewCompat.setTranslationY(target, 0);
        ViewCompat.setRotation(target, 0);
        ViewCompat.setRotationY(target, 0);
        ViewCompat.setRotationX(target, 0);
    }

    /**
     * Only stored; applyAndStart later sets it on the whole set, which overrides any per-child
     * durations chosen in animateView.
     */
    public BaseAnimator setDuration(long duration)
    {
        this.duration = duration;
        return this;
    }


    public BaseAnimator setInterpolator(Interpolator interpolator)
    {
        animatorSet.setInterpolator(interpolator);
        return this;
    }

    public BaseAnimator setRepeatMode(int repeatMode)
    {
        this.repeatMode = repeatMode;
        return this;
    }


    public BaseAnimator setRepeatCount(int repeatCount)
    {
        this.repeatCount = repeatCount;
        return this;
    }

    public BaseAnimator setStartDelay(long delay)
    {
        getAnimatorSet().setStartDelay(delay);
        return this;
    }


    public abstract void animateView(View target);


    public BaseAnimator animate(View target)
    {
        resetViewProperties(target);
        animateView(target);
        return this;
    }

    /**
     * An AnimatorSet has no repeat of its own, so repeat values go to each ValueAnimator child,
     * which includes ObjectAnimator instances. For example, repeatCount 2 makes each child play
     * three times.
     */
    public void applyAndStart()
    {
        for (Animator animator : animatorSet.getChildAnimations())
        {
            if (animator instanceof ValueAnimator)
            {
                ((ValueAnimator) animator).setRepeatCount(repeatCount);
                ((ValueAnimator) animator).setRepeatMode(repeatMode);
            }
        }
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
