/*
 * Turns Iconics' builder-style calls into void setters, each passing its argument unchanged to the
 * IconicsDrawable call of the same purpose. Sizes come from SizeFactory and colours from
 * ColorFactory.
 */
package iconkit;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.typeface.IIcon;

/**
 * An icon-font drawable (or a short text) with setter names for the sticker handles.
 */
public class IconDrawable extends IconicsDrawable {

    public IconDrawable(Context context) {
        super(context);
    }

    public IconDrawable(Context context, IIcon icon) {
        super(context, icon);
    }

    public void setText(String text) {
        // The text is drawn in the default bold typeface in place of a font glyph.
        iconText(text, Typeface.DEFAULT_BOLD);
    }

    public void setIconSize(IconicsSize size) {
        size(size);
    }

    public void setIconColor(IconicsColor color) {
        color(color);
    }

    public void setBackgroundColor(IconicsColor color) {
        backgroundColor(color);
    }

    public void setCornerRadius(IconicsSize radius) {
        roundedCorners(radius);
    }

    public void setIconPadding(IconicsSize padding) {
        padding(padding);
    }
}
