package app.model;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The edited image to resize for saving: maxSize is the chosen export size (0 or less for no
 * limit); the other values describe the loaded image (width and height of the source).
 */
public class ResizeRequest {
    public final Uri uri;
    public final Bitmap bitmap;
    public final int maxSize;
    public final float scale;
    public final int sampleSize;
    public final int rotation;
    public final int width;
    public final int height;

    public ResizeRequest(Uri uri, Bitmap bitmap, int maxSize, float scale, int sampleSize,
                         int rotation, int width, int height) {
        this.uri = uri;
        this.bitmap = bitmap;
        this.maxSize = maxSize;
        this.scale = scale;
        this.sampleSize = sampleSize;
        this.rotation = rotation;
        this.width = width;
        this.height = height;
    }
}
