/*
 * Draws an Iconics icon and then its badge drawable over the icon's top right corner, sizing the
 * badge from the current bounds on every draw.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;
import androidx.core.content.ContextCompat;

import com.mikepenz.iconics.IconicsDrawable;

/**
 * An icon with a small badge, the drawable resource it is given, on its top right corner.
 */
public class IconBadgeDrawable extends DrawableWrapperCompat {

    public final IconicsDrawable icon;
    public final Drawable badge;
    public final float minRadius;

    public IconBadgeDrawable(Context context, int badgeRes, IconicsDrawable icon) {
        super(icon);
        this.icon = icon;
        this.badge = ContextCompat.getDrawable(context, badgeRes);
        minRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f,
                context.getResources().getDisplayMetrics());
    }

    public IconicsDrawable getIcon() {
        return icon;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        // Empty bounds leave no room for a badge.
        if (bounds.isEmpty() || badge == null) {
            return;
        }
        // The badge takes about a third of the icon.
        int radius = Math.round(Math.max(minRadius, Math.min(bounds.width(), bounds.height()) / 6f));
        // Example: 48 by 48 pixel bounds give 48/6 = 8 and a 16-pixel badge from right-16 to right
        // and from top to top+16. At density 2 the 5dp minimum is 10 pixels and wins, giving a
        // 20-pixel badge.
        badge.setBounds(bounds.right - 2 * radius, bounds.top, bounds.right, bounds.top + 2 * radius);
        badge.draw(canvas);
    }
}
