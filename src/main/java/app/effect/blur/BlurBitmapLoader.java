/*
 * Blurs cheaply by working on a shrunken copy: render scales the bitmap down, reads its pixels,
 * runs boxBlur three times along rows and columns, and scales the result back to the original
 * size. boxBlur keeps a running channel sum per line, so a pass costs the same for any radius;
 * index and clamp turn a line and position into an array offset and repeat edge pixels.
 */
package app.effect.blur;

import android.content.Context;
import android.graphics.Bitmap;

import app.effect.EffectBitmapDecoder;

/**
 * Renders a BlurSource: the bitmap scaled down by 2 + depth, box-blurred three times (close to a
 * gaussian) with the source's radius, and scaled back to full size.
 */
public class BlurBitmapLoader extends EffectBitmapDecoder<BlurSource> {

    public BlurBitmapLoader(Context context) {
        super(context);
    }

    @Override
    protected Bitmap render(BlurSource source) {
        Bitmap bitmap = source.bitmap;
        // Depth 3 gives factor 5, so a 1000 x 800 bitmap is blurred at 200 x 160; a negative depth
        // counts as 0.
        int factor = 2 + Math.max(0, source.depth);
        int w = Math.max(1, bitmap.getWidth() / factor), h = Math.max(1, bitmap.getHeight() / factor);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // The guard keeps the source from being recycled if scaling handed back the same instance.
        if (small != bitmap) small.recycle();
        // A third of the radius per pass, kept between 1 and the longer side; radius 30 gives 10,
        // a window of 21 pixels.
        int radius = Math.max(1, Math.min(source.radius / 3, Math.max(w, h)));
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxBlur(pixels, w, h, radius, true);
            pixels = boxBlur(pixels, w, h, radius, false);
        }
        Bitmap blurred = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        Bitmap result = Bitmap.createScaledBitmap(blurred, bitmap.getWidth(), bitmap.getHeight(), true);
        if (result != blurred) blurred.recycle();
        return result;
    }

    /**
     * One box blur along rows (horizontal) or columns, edges clamped.
     */
    static int[] boxBlur(int[] in, int w, int h, int r, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w, length = horizontal ? w : h;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            // Sums start over positions -r to r, clamped, so at i = 0 with r = 1 the window holds
            // in[0] twice and in[1] once.
            long a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[index(line, clamp(i, length), w, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, w, horizontal)] = (int) (a / window) << 24 | (int) (red / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                // Slides the window one step: the pixel entering at i + r + 1 is added and the one
                // leaving at i - r dropped, both clamped to the line.
                int add = in[index(line, clamp(i + r + 1, length), w, horizontal)];
                int sub = in[index(line, clamp(i - r, length), w, horizontal)];
                a += (add >>> 24) - (sub >>> 24);
                red += ((add >> 16) & 0xFF) - ((sub >> 16) & 0xFF);
                g += ((add >> 8) & 0xFF) - ((sub >> 8) & 0xFF);
                b += (add & 0xFF) - (sub & 0xFF);
            }
        }
        return out;
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
