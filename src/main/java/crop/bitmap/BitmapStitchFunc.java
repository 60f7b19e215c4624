/*
 * Joins a list of bitmaps into one new bitmap and returns it in a BitmapHolder: top to bottom when
 * stackOrientation is 1, left to right otherwise. A first pass sizes the canvas and a second draws
 * each bitmap in list order at a running offset.
 */
package crop.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.model.BitmapHolder;

import app.util.MediaException;

import java.util.List;

public class BitmapStitchFunc extends BaseTaskFunc<List<Bitmap>, BitmapHolder> {

    // 1: vertical, otherwise horizontal
    public final int stackOrientation;
    public BitmapStitchFunc(int stackOrientation) {
        this.stackOrientation = stackOrientation;
    }
    @Override
    public BitmapHolder process(List<Bitmap> bitmaps) throws Exception {
        int w = 0;
        int h = 0;
        // Vertically the width is the widest input and the heights add up, so 100x50 and 80x30
        // give 100x80, with the narrower one drawn at x 0. An empty list gives 0x0, which
        // createBitmap rejects.
        if (stackOrientation == 1) {
            for (Bitmap b : bitmaps) {
                w = Math.max(w, b.getWidth());
                h += b.getHeight();
            }
        } else {
            for (Bitmap b : bitmaps) {
                w += b.getWidth();
                h = Math.max(h, b.getHeight());
            }
        }
        Bitmap stitchedBitmap;
        try {
            stitchedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            try {
                // The fallback RGB_565 config uses half the memory per pixel but has no alpha
                // channel.
                stitchedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError e1) {
                throw new MediaException(String.format("require size: %sx%s\n", w, h) + e.getMessage());
            }
        }
        final Canvas c = new Canvas(stitchedBitmap);
        int left = 0, top = 0;
        if (stackOrientation == 1) {
            for (Bitmap b : bitmaps) {
                c.drawBitmap(b, 0, top, null);
                top += b.getHeight();
            }
        } else {
            for (Bitmap b : bitmaps) {
                c.drawBitmap(b, left, 0, null);
                left += b.getWidth();
            }
        }
        return new BitmapHolder(stitchedBitmap);
    }

}
