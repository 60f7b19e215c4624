package app.effect.blur;

import android.graphics.Bitmap;

import app.effect.EffectSource;

/**
 * A blur of bitmap: radius is the blur radius in pixels of the scaled-down copy, depth (1 to 5)
 * how far it is scaled down first, so a higher depth blurs more.
 */
public class BlurSource extends EffectSource {

    public final int radius;
    public final int depth;

    public BlurSource(Bitmap bitmap, int radius, int depth) {
        super(bitmap);
        this.radius = radius;
        this.depth = depth;
    }

    @Override
    protected int[] params() {
        return new int[]{radius, depth};
    }
}
