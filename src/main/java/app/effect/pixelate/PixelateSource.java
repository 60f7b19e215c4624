package app.effect.pixelate;

import android.graphics.Bitmap;

import app.effect.EffectSource;

/**
 * Square pixelation of bitmap; depth (1 to 5) sets the block size, a higher depth giving larger
 * blocks.
 */
public class PixelateSource extends EffectSource {

    public final int depth;

    public PixelateSource(Bitmap bitmap, int depth) {
        super(bitmap);
        this.depth = depth;
    }

    /**
     * The block side in pixels: 1/100 of the longer side per depth step, at least 2.
     */
    public int getBlockSize() {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Math.max(2, longer * Math.max(1, depth) / 100);
    }

    @Override
    protected int[] params() {
        return new int[]{depth};
    }
}
