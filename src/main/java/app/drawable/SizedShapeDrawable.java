package app.drawable;

import android.graphics.drawable.ShapeDrawable;

import d.i.g.m.DrawableCompat;

/**
 * Shape drawable reporting the constructor's width and height as its intrinsic size.
 */
public final class SizedShapeDrawable extends ShapeDrawable {

    public SizedShapeDrawable(int width, int height) {
        super();
        setIntrinsicWidth(width);
        setIntrinsicHeight(height);
        DrawableCompat.n(this, 0);
    }
}
