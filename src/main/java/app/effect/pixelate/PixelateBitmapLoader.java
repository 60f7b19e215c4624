/*
 * Pixelates by tiling the image with square blocks of getBlockSize pixels, averaging each channel
 * over a block and filling the block with that colour in the same array; this works in place
 * because blocks never overlap and each is fully read before it is written.
 */
package app.effect.pixelate;

import android.content.Context;
import android.graphics.Bitmap;

import app.effect.EffectBitmapDecoder;

/**
 * Renders a PixelateSource: each block takes the average colour of its pixels.
 */
public class PixelateBitmapLoader extends EffectBitmapDecoder<PixelateSource> {

    public PixelateBitmapLoader(Context context) {
        super(context);
    }

    @Override
    protected Bitmap render(PixelateSource source) {
        Bitmap bitmap = source.bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight(), block = source.getBlockSize();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int by = 0; by < h; by += block) {
            for (int bx = 0; bx < w; bx += block) {
                int ex = Math.min(w, bx + block), ey = Math.min(h, by + block);
                long a = 0, r = 0, g = 0, b = 0;
                // Blocks at the right and bottom edges are cut short, so n counts only real
                // pixels; width 250 with block 100 leaves a last block 50 wide.
                int n = (ex - bx) * (ey - by);
                for (int y = by; y < ey; y++) {
                    for (int x = bx; x < ex; x++) {
                        int p = pixels[y * w + x];
                        a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
                    }
                }
                int color = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
                for (int y = by; y < ey; y++) {
                    java.util.Arrays.fill(pixels, y * w + bx, y * w + ex, color);
                }
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
