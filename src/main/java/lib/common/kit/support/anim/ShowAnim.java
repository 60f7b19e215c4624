package lib.common.kit.support.anim;

import android.animation.ObjectAnimator;
import android.view.View;

import app.ui.animation.BaseAnimator;

/**
 * Brings a view in: it fades in while growing past its size and settling back.
 */
public class ShowAnim extends BaseAnimator
{
    @Override
    public void animateView(View target)
    {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(target, "scaleX", 0.3f, 1.05f, 0.9f, 1),
                ObjectAnimator.ofFloat(target, "scaleY", 0.3f, 1.05f, 0.9f, 1));
    }
}
