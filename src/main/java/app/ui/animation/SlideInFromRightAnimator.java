/*
 * Slides the target in from its parent's right edge while fading it from transparent to opaque,
 * with both animators played together. The parent must be a ViewGroup, or the cast throws. For
 * example, with a parent width of 1080 and a target left of 100, translationX starts at 980, which
 * puts the view's left edge on the parent's right edge.
 */
package app.ui.animation;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

public class SlideInFromRightAnimator extends BaseAnimator
{
    @Override
    public void animateView(View target)
    {
        final ViewGroup parent = (ViewGroup) target.getParent();
        final int distanceToLeft = parent.getWidth() - target.getLeft();
        final ObjectAnimator alphaAni = ObjectAnimator.ofFloat(target, "alpha", 0, 1);
        final ObjectAnimator xAni = ObjectAnimator.ofFloat(target, "translationX", distanceToLeft, 0);
        getAnimatorSet().playTogether(alphaAni, xAni);
    }
}
