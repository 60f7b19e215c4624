/*
 * When showBadge is true, binding the row adds a 14dp anchor view to the right of the title,
 * inside the title's parent RelativeLayout. It then attaches a QBadgeView to that anchor and
 * stores it in badgeView. When showBadge is false, the row binds exactly like a plain
 * SwitchPreference.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.preference.SwitchPreference;

import androidx.preference.PreferenceViewHolder;

import pro.capture.screenshot.component.badge.Badge;
import app.util.ScreenUtils;

import pro.capture.screenshot.component.badge.QBadgeView;
import pro.capture.screenshot.pay.R;

public class BadgeSwitchPreference extends SwitchPreference {

    /**
     * Read only in onBindViewHolder, so it must be set before the row is bound (or rebound) to
     * have an effect.
     */
    public boolean showBadge;
    public Badge badgeView;

    public BadgeSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View view = holder.findViewById(android.R.id.title);
        if (view != null && showBadge) {
            int size = ScreenUtils.dpToPx(14.0F);
            // The cast assumes the bound layout places the title inside a RelativeLayout; RIGHT_OF
            // on the anchor only works with that parent type.
            RelativeLayout parent = (RelativeLayout) view.getParent();
            View anchorView = new View(getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            // Positions the anchor just after the title text, so the badge follows the title's
            // width.
            params.addRule(RelativeLayout.RIGHT_OF, android.R.id.title);
            anchorView.setLayoutParams(params);
            anchorView.setId(R.id.ce);
            parent.addView(anchorView);
            QBadgeView badge = new QBadgeView(getContext());
            badge.setBadgeText("");
            badge.setBadgeOffset(2.0F, 2.0F, true);
            badgeView = badge;
            // The badge is attached to the anchor, not to the title, so the title's own layout is
            // left untouched.
            badge.bindTarget(anchorView);
        }
    }
}
