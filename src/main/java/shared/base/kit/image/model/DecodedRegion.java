package shared.base.kit.image.model;

import android.graphics.Bitmap;

/**
 * A decoded bitmap with the sample size it was decoded at, its scale against what was decoded
 * (bitmap width / source width) and that source's width and height: the whole image, or the
 * region cut out of a bitmap.
 */
public class DecodedRegion {
    public final Bitmap bitmap;
    public final int sampleSize;
    public final float scale;
    public final int width;
    public final int height;

    public DecodedRegion(Bitmap bitmap, int sampleSize, float scale, int width, int height) {
        this.bitmap = bitmap;
        this.sampleSize = sampleSize;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }
}
