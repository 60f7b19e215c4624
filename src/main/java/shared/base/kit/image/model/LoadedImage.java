package shared.base.kit.image.model;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * An image loaded for the editor: the decoded bitmap with the sample size and scale it was
 * decoded at, its rotation in degrees, and the width and height of the source image.
 */
public class LoadedImage {
    public final Uri uri;
    public final Bitmap bitmap;
    public final int sampleSize;
    public final int rotation;
    public final float scale;
    public final int width;
    public final int height;

    public LoadedImage(Uri uri, Bitmap bitmap, int sampleSize, int rotation, float scale, int width, int height) {
        this.uri = uri;
        this.bitmap = bitmap;
        this.sampleSize = sampleSize;
        this.rotation = rotation;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }
}
