/*
 * Holds a bitmap together with a selection flag.
 */
package app.model;

import android.graphics.Bitmap;

public class BitmapHolder {
    public Bitmap bitmap;
    /**
     * The one-argument constructor leaves this false.
     */
    public boolean selected;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public BitmapHolder(Bitmap bitmap, boolean selected) {
        this.bitmap = bitmap;
        this.selected = selected;
    }
}
