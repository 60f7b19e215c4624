package app.model;

import android.net.Uri;

/**
 * An image uri with the width (a) and height (b) it shows at, after its EXIF orientation; c is the
 * uri.
 */
public class UriSize {
    public final int a;
    public final int b;
    public final Uri c;

    public UriSize(Uri uri, int width, int height) {
        this.c = uri;
        this.a = width;
        this.b = height;
    }
}
