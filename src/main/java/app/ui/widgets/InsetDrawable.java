package app.ui.widgets;

import android.graphics.drawable.Drawable;

/**
 * A drawable with the same empty margin, in pixels, on all four sides; its intrinsic size grows by
 * twice the margin.
 */
public class InsetDrawable extends android.graphics.drawable.InsetDrawable {

    public InsetDrawable(Drawable drawable, int inset) {
        super(drawable, inset);
    }

    /**
     * @return the drawable inside the margin, e.g. to tint it
     */
    public Drawable getInnerDrawable() {
        return getDrawable();
    }
}
