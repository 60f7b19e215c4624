/*
 * Holds an image's width and height, and optionally its Uri.
 */
package app.model;

import android.net.Uri;

public class PhotoRef {
    public int width;
    public int height;
    public Uri uri;

    /**
     * The Uri stays null with this constructor.
     */
    public PhotoRef(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public PhotoRef(int width, int height, Uri uri) {
        this.width = width;
        this.height = height;
        this.uri = uri;
    }
}
