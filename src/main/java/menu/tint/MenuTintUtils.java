/*
 * The menu is inflated, then colorControlNormal is read from the given context's theme and applied
 * to each top-level item's icon.
 */
package menu.tint;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Inflates a menu and tints its icons with the theme's control colour, so they match the toolbar.
 */
public final class MenuTintUtils {

    private MenuTintUtils() {
    }

    public static void inflate(MenuInflater inflater, Context context, int menuRes, Menu menu) {
        inflater.inflate(menuRes, menu);
        TypedArray a = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorControlNormal});
        // A missing attribute gives 0, and in that case the icons are left untinted.
        int color = a.getColor(0, 0);
        a.recycle();
        if (color == 0) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate keeps the tint off other users of the same drawable, and wrap lets
                // DrawableCompat tint it on every API level.
                icon = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(icon, color);
                item.setIcon(icon);
            }
        }
    }
}
