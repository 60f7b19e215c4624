package app.effect.mosaic;

import android.graphics.Bitmap;

import app.effect.EffectSource;

/**
 * A polygon (triangle) mosaic of bitmap. depth (1 to 5) sets how sparse the sampled points are,
 * so a higher depth gives larger triangles; the points are taken on a copy scaled down by
 * compress.
 */
public class MosaicSource extends EffectSource {

    public final int depth;
    /**
     * The sampling density the point picker is given: one point per density pixels of edge.
     */
    public final int density;
    public final int compress;

    public MosaicSource(Bitmap bitmap, int depth) {
        super(bitmap);
        this.depth = depth;
        this.density = 4 + 4 * Math.max(1, depth);
        this.compress = Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1000 ? 3 : 2;
    }

    @Override
    protected int[] params() {
        return new int[]{depth};
    }
}
