package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import d.i.p.c0;

/**
 * Subclasses add their animators to animatorSet in animateView. Duration, repeatCount and
 * repeatMode are only stored and reach the children in applyAndStart, while interpolator and start
 * delay go straight to the set.
 */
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

    public void resetViewProperties(View target)
    {
        c0.q0(target, 1.0f);
        c0.H0(target, 1.0f);
        c0.I0(target, 1.0f);
        c0.N0(target, 0);
        c0.O0(target, 0);
        c0.E0(target, 0);
        c0.G0(target, 0);
        c0.F0(target, 0);
    }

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


    /**
     * Runs resetViewProperties on the target before animateView builds animators for it.
     */
    public BaseAnimator animate(View target)
    {
        resetViewProperties(target);
        animateView(target);
        return this;
    }

    /**
     * Repeat settings are copied onto each ValueAnimator child because AnimatorSet itself has no
     * repeat count. The set's duration then overrides every child's own duration.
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
