/*
 * Plays a BaseAnimator on a view: a Builder collects the timing, repeat, pivot and listener
 * settings with defaults, and into(view) copies them into an Animate and starts the animation at
 * once through buildAnimator. buildAnimator first calls animate(target), which resets the view and
 * lets the subclass fill its AnimatorSet. Only then does it set pivots, timing, repeat,
 * interpolator, delay and listeners, and call start. Because of this order, everything reaches the
 * set before applyAndStart pushes repeat values onto its children. Float.MAX_VALUE in a pivot
 * field means "centre of the view's measured size", not a real coordinate.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

public class Animate {
  public View target;
  public BaseAnimator animator;
  public long duration;
  public long delay;
  public int repeatCount;
  public int repeatMode;
  public Interpolator interpolator;
  public float pivotX;
  public float pivotY;
  public List<Animator.AnimatorListener> listeners;

  /**
   * Fields are assigned by reference, so listeners is the very list the Builder filled, not a
   * copy.
   */
  public Animate(Builder builder) {
    animator         = builder.animator;
    duration         = builder.duration;
    delay            = builder.delay;
    repeatCount      = builder.repeatCount;
    repeatMode       = builder.repeatMode;
    interpolator     = builder.interpolator;
    pivotX           = builder.pivotX;
    pivotY           = builder.pivotY;
    listeners        = builder.listeners;
    target           = builder.target;
  }

  /**
   * Static bridge used by Builder.into; it configures and starts the animator in one call and
   * returns that same animator.
   */
  public static BaseAnimator animatorOf(Animate flowup) {
    return flowup.buildAnimator();
  }

  public static Builder builder(BaseAnimator animator) {
    return new Builder(animator);
  }

  /**
   * Order matters: animate(target) must run before applyAndStart (reached via start) so the
   * subclass has already added the child animations that receive the repeat settings.
   */
  public final BaseAnimator buildAnimator() {
    animator.animate(target);
    // The sentinel falls back to the measured centre, e.g. a measured width of 200 gives pivotX
    // 100; a view not yet measured reports 0, so the pivot ends up at 0.
    if (pivotX == Float.MAX_VALUE) {
      ViewCompat.setPivotX(target, target.getMeasuredWidth() / 2.0f);
    } else {
      target.setPivotX(pivotX);
    }
    if (pivotY == Float.MAX_VALUE) {
      ViewCompat.setPivotY(target, target.getMeasuredHeight() / 2f);
    } else {
      target.setPivotY(pivotY);
    }

    // Duration and repeat values are only stored on the animator and applied in applyAndStart,
    // while interpolator and delay are set directly on its AnimatorSet.
    animator.setDuration(duration);
    animator.setRepeatCount(repeatCount);
    animator.setRepeatMode(repeatMode);
    animator.setInterpolator(interpolator);
    animator.setStartDelay(delay);
    // Listeners are attached to the AnimatorSet, so they receive set-level events rather than
    // events from each child animation.
    if (listeners.size() > 0) {
      for (Animator.AnimatorListener listener : listeners) {
        animator.addListener(listener);
      }
    }
    animator.start();
    return animator;
  }

  /**
   * Returned by Builder.into and holds only the view; by the time it exists the animation has
   * already started.
   */
  public static final class Target {
    public View target;

    public Target(BaseAnimator animator, View target) {
      this.target = target;
    }
  }

  public static final class Builder {
    public BaseAnimator animator;
    public long duration = 1000;
    public View target;
    public long delay = 0;
    public boolean resetState = false;
    public int repeatCount = 0;
    public int repeatMode = ValueAnimator.RESTART;
    public Interpolator interpolator;
    /**
     * Both pivots default to the Float.MAX_VALUE sentinel, which buildAnimator turns into the
     * view's centre.
     */
    public float pivotX = Float.MAX_VALUE;
    public float pivotY = Float.MAX_VALUE;
    public List<Animator.AnimatorListener> listeners = new ArrayList<>();

    public Builder(BaseAnimator animator) {
      this.animator = animator;
    }

    /**
     * The wrapper forwards only onAnimationStart; the other callbacks fall through to the no-op
     * methods of EmptyAnimatorListener.
     */
    public Builder addStartListener(final StartListener listener) {
      this.listeners.add(new EmptyAnimatorListener() {
        @Override public void onAnimationStart(Animator animation) {
          listener.onStart(animation);
        }
      });
      return this;
    }

    /**
     * Terminal step: it builds and starts the animation immediately, so every other builder call
     * has to come before it.
     */
    public Target into(View target) {
      this.target  = target;
      return new Target(Animate.animatorOf(new Animate(this)), this.target);
    }
  }

  /**
   * No-op implementation of all four callbacks, so subclasses override only the ones they need.
   */
  public static class EmptyAnimatorListener implements Animator.AnimatorListener {
    public EmptyAnimatorListener() {
    }

    @Override public void onAnimationStart(Animator animation) {

    }

    @Override public void onAnimationEnd(Animator animation) {

    }

    @Override public void onAnimationCancel(Animator animation) {

    }

    @Override public void onAnimationRepeat(Animator animation) {

    }

  }

  public interface StartListener {
    /**
     * Notifies the start of the animation.
     *
     * @param animation The started animation.
     */
    void onStart(Animator animation);
  }
}
