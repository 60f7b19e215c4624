package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

/**
 * Shows a drawable in one tint color.
 */
public class WrapperDrawable extends DrawableWrapperCompat {

    /**
     * @param tint the color to draw in; 0 keeps the drawable's own colors
     */
    public WrapperDrawable(Drawable drawable, int tint) {
        super(drawable);
        if (tint != 0) {
            setTint(tint);
        }
    }

    public Drawable getWrappedDrawable() {
        return getDrawable();
    }
}
