/*
 * Pairs a numeric code with an icon drawable, given either directly or built from a font icon
 * name.
 */
package app.model;

import android.graphics.drawable.Drawable;

import pro.capture.screenshot.TheApplication;

public class IconItem {
    public final int code;
    public final Drawable icon;

    public IconItem(int code, int iconSize, String fontIcon) {
        this.code = code;
        // The icon is created with the application context, sized in dp from iconSize and given a
        // fixed colour, so every icon built this way looks the same apart from its glyph.
        com.mikepenz.iconics.IconicsDrawable icon = new com.mikepenz.iconics.IconicsDrawable(TheApplication.getAppContext(), fontIcon);
        icon.size(com.mikepenz.iconics.IconicsSize.dp(iconSize));
        icon.color(com.mikepenz.iconics.IconicsColor.colorInt(-1));
        this.icon = icon;
    }

    public IconItem(int code, Drawable icon) {
        this.code = code;
        this.icon = icon;
    }
}
