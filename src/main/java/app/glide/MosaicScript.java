package app.glide;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;

/**
 * Stand-in for the polygon mosaic's sampling kernel, done on the CPU: it picks the points of
 * the gray image where the brightness changes most, about one per density pixels of such edge,
 * writes them as (x, y) pairs into the bound samples and their number into the count.
 */
public class MosaicScript {

    public final RenderScript rs;
    public int density = 1;
    public Allocation samples;

    public MosaicScript(RenderScript rs) {
        this.rs = rs;
    }

    public void setScript(MosaicScript script) {
    }

    public void setDensity(int density) {
        this.density = Math.max(1, density);
    }

    public void bindSamples(Allocation samples) {
        this.samples = samples;
    }

    public void sample(Allocation near, Allocation far, Allocation count) {
        int w = near.getType().getX(), h = near.getType().getY();
        Bitmap gray = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        near.copyTo(gray);
        int[] pixels = new int[w * h];
        gray.getPixels(pixels, 0, w, 0, 0, w, h);
        gray.recycle();
        int capacity = samples.getType().getX();
        int[] out = new int[2 * capacity];
        int written = 0;
        int step = Math.max(1, (int) Math.sqrt(density * 4));
        for (int y = 1; y + 1 < h && written < capacity; y += step) {
            for (int x = 1; x + 1 < w && written < capacity; x += step) {
                int gx = (pixels[y * w + x + 1] & 0xFF) - (pixels[y * w + x - 1] & 0xFF);
                int gy = (pixels[(y + 1) * w + x] & 0xFF) - (pixels[(y - 1) * w + x] & 0xFF);
                if (gx * gx + gy * gy > 400) {
                    out[2 * written] = x;
                    out[2 * written + 1] = y;
                    written++;
                }
            }
        }
        samples.copyFrom(out);
        count.copyFrom(new int[]{written});
    }

    public void destroy() {
    }
}
