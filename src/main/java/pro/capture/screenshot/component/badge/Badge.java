package pro.capture.screenshot.component.badge;

import android.view.View;

/**
 * A badge shown on the corner of a target view.
 */
public interface Badge {

    /**
     * @param text the text in the badge; empty shows a plain dot, null hides the badge
     */
    Badge setBadgeText(String text);

    /**
     * Moves the badge in from the target's top right corner.
     *
     * @param isDpValue whether the offsets are in dp rather than pixels
     */
    Badge setBadgeOffset(float offsetRight, float offsetTop, boolean isDpValue);

    /**
     * Shows the badge on the target.
     */
    Badge bindTarget(View target);

    /**
     * Removes the badge, with a burst of particles when asked.
     */
    void hide(boolean animate);
}
