/*
 * Draws a region of a WebView into a new ARGB_8888 bitmap and wraps it in a BitmapHolder;
 * WebCapFragment's capture chain uses it as the drawing step.
 */
package app.ui.webcap;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.model.BitmapHolder;
import app.util.MediaException;

public class WebPageCapturer implements io.reactivex.functions.Function<WebPageSnapshot, BitmapHolder> {
    @Override
    public BitmapHolder apply(WebPageSnapshot input) throws MediaException {
        try {
            Bitmap target = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(target);
            // Shifting the canvas up by top puts the region's top at bitmap row 0. For example,
            // top 300 with a 1080x1200 size draws page rows 300 to 1500.
            canvas.translate(0, -input.top);
            input.view.drawWithoutOverlay(canvas);
            return new BitmapHolder(target);
        } catch (OutOfMemoryError e) {
            throw new MediaException(String.format("require size: %sx%s\n", input.width, input.height) + e.getMessage());
        }
    }
}
