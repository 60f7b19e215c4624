/*
 * Process-wide registry that attaches badge views to target views and removes them by view id.
 * showBadge binds a new badge to a view and records it under that view's id. hideBadge looks the
 * badge up, hides it with or without the burst effect, and drops the entry.
 */
package app.ui.badge;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import pro.capture.screenshot.component.badge.Badge;
import pro.capture.screenshot.component.badge.QBadgeView;

public class BadgeManager {

    public static BadgeManager instance;

    public final SparseArray<Badge> badges = new SparseArray<>();

    /**
     * Lazily creates the single instance, taking the lock only while it is still null.
     */
    public static BadgeManager getInstance() {

        if (instance == null) {
            synchronized (BadgeManager.class) {
                if (instance == null) {
                    instance = new BadgeManager();
                }
            }
        }

        return instance;
    }

    public void showBadge(Context context, View view, int marginRight, int marginTop) {

        if (view == null) {
            return;
        }
        QBadgeView badgeView = new QBadgeView(context);
        badgeView.setBadgeText("");
        badgeView.setBadgeOffset(marginRight, marginTop, true);

        // A second badge for the same id replaces the earlier entry, which can then no longer be
        // hidden through this manager.
        badges.put(view.getId(), badgeView);

        badgeView.bindTarget(view);

    }

    public void hideBadge(int id, boolean withBurstEffect) {

        int index = badges.indexOfKey(id);

        if (index >= 0) {

            Badge badgeView = badges.valueAt(index);

            if (badgeView != null) {
                badgeView.hide(withBurstEffect);
            }

            badges.remove(id);
        }
    }

    public void hideBadgeForView(View view, boolean withBurstEffect) {

        if (view == null) {
            return;
        }

        // When the view sits inside a badge container, the container's id is used as the key
        // instead of the view's own id.
        if (view.getParent() instanceof QBadgeView.BadgeContainer) {

            hideBadge(((View) view.getParent()).getId(), withBurstEffect);

        } else {
            hideBadge(view.getId(), withBurstEffect);
        }
    }

}
