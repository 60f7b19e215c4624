package app.model;

import android.net.Uri;

/**
 * An image to decode for the editor, with the size of the view it is shown in.
 */
public class DecodeRequest {
    public final Uri uri;
    public final int width;
    public final int height;

    public DecodeRequest(Uri uri, int width, int height) {
        this.uri = uri;
        this.width = width;
        this.height = height;
    }
}
