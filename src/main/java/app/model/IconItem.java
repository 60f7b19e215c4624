package app.model;

import android.graphics.drawable.Drawable;

import pro.capture.screenshot.TheApplication;

public class IconItem {
    public final int code;
    public final Drawable icon;

    /**
     * Builds the drawable from fontIcon with the application context, so no caller context is
     * needed.
     */
    public IconItem(int code, int iconSize, String fontIcon) {
        this.code = code;
        e.o.a.g_2 icon = new e.o.a.g_2(TheApplication.getAppContext(), fontIcon);
        icon.P(e.o.a.i_2.a(iconSize));
        icon.g(e.o.a.c_2.a(-1));
        this.icon = icon;
    }

    public IconItem(int code, Drawable icon) {
        this.code = code;
        this.icon = icon;
    }
}
