/*
 * Wraps a colour int or a colour resource id in the Iconics colour type that IconDrawable's
 * setters take.
 */
package iconkit;

import com.mikepenz.iconics.IconicsColor;

/**
 * Icon colours for {@link IconDrawable}.
 */
public final class ColorFactory {

    private ColorFactory() {
    }

    public static IconicsColor fromColor(int color) {
        return IconicsColor.colorInt(color);
    }

    public static IconicsColor fromRes(int colorRes) {
        return IconicsColor.colorRes(colorRes);
    }
}
