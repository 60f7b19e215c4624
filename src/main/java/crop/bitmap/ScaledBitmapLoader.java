/*
 * Loads a crop controller's image scaled to fit the screen while keeping the source aspect ratio.
 * fitMode 1 fixes the screen width, and any other value fixes the screen height. When the
 * controller has no last rect, the decoded bitmap is returned whole. Otherwise the last rect is
 * scaled from crop rect coordinates into the decoded size and that area is copied into a new
 * bitmap. Interrupted loads become BitmapLoadException, and running out of memory while copying
 * becomes MediaException.
 */
package crop.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import app.glide.AppRequestManager;
import app.glide.ImageLoader;
import app.model.CropController;

import java.util.concurrent.Future;

import lombok.SneakyThrows;
import pro.capture.screenshot.TheApplication;
import app.util.MediaException;
import app.util.ScreenUtils;

public class ScaledBitmapLoader extends BaseTaskFunc<CropController, Bitmap> {

    public final int fitMode;
    public final int targetWidth, targetHeight;
    public final AppRequestManager imageLoader;

    public ScaledBitmapLoader(int fitMode) {
        this.fitMode = fitMode;
        // Screen size is read once, when the loader is built.
        this.targetWidth = ScreenUtils.getScreenWidth();
        this.targetHeight = ScreenUtils.getScreenHeight();
        imageLoader = ImageLoader.with(TheApplication.getAppContext());
    }

    @Override
    @SneakyThrows
    public Bitmap apply(CropController item) {
        // The float cast avoids integer division. A 1080x2400 source gives 0.45: with fitMode 1
        // and a 1080 screen width the height is round(1080 / 0.45) = 2400, and with a 2000 screen
        // height the width is round(2000 * 0.45) = 900.
        final float ratio = item.getSourceWidth() / (float) item.getSourceHeight();
        int width, height;
        // 1: fit to screen width, otherwise fit to screen height
        if (fitMode == 1) {
            width = targetWidth;
            height = Math.round(width / ratio);
        } else {
            height = targetHeight;
            width = Math.round(height * ratio);
        }
        Bitmap decoded;
        Future<Bitmap> future = imageLoader
                .asBitmap()
                .load(item.getImageUri())
                .prepare()
                .submit(width, height);
        try {
            decoded = future.get();
        } catch (InterruptedException ignored) {
            throw new BitmapLoadException();
        }
        // A null decode returns null instead of failing.
        if (decoded == null) return null;
        final Rect cropRegion = item.getCropRect();
        final Rect lastRect = item.getLastRect();
        if (lastRect == null) {
            return decoded;
        }
        // Converts crop rect units to decoded pixels: a 540-wide crop rect decoded at 1080 gives
        // 2.0, so a last rect starting at x = 100 maps to 200.
        float widthRatio = decoded.getWidth() / (float) cropRegion.width();
        float heightRatio = decoded.getHeight() / (float) cropRegion.height();
        final Matrix drawMatrix = new Matrix();
        drawMatrix.postScale(widthRatio, heightRatio);
        final RectF lastBound = new RectF(lastRect);
        drawMatrix.mapRect(lastBound);
        final Matrix translateMatrix = new Matrix();
        // Shifts the mapped rect's top-left to the origin, so only that area lands in the new
        // bitmap.
        translateMatrix.postTranslate(-lastBound.left, -lastBound.top);

        try {
            // Casting the sizes to int truncates fractional widths and heights.
            Bitmap resizedBitmap = Bitmap.createBitmap(
                    (int) lastBound.width(), (int) lastBound.height(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(resizedBitmap);
            canvas.drawBitmap(decoded, translateMatrix, null);
            return resizedBitmap;
        } catch (OutOfMemoryError e) {
            // The requested size is added to the message to show how large an allocation failed.
            String message = String.format("require size: %sx%s\n", lastBound.width(), lastBound.height());
            throw new MediaException(message + e.getMessage());
        }
    }
}
