/*
 * Produces a mutable bitmap for editing from a ResizeRequest, either as a same-size copy or fitted
 * to a target size taken from maxSize or from the app's maximum image size. When the sample size
 * implied by that target differs from the request's, the uri is decoded again; otherwise the given
 * bitmap is rescaled. The returned LoadedImage never holds the request's bitmap object itself.
 * Out-of-memory failures become a MediaException that names the size that was tried.
 */
package crop.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.model.ResizeRequest;
import app.misc.AppMiscUtil;

import app.util.ImageUtil;
import app.util.MediaException;
import shared.base.kit.image.model.DecodedRegion;
import shared.base.kit.image.model.LoadedImage;
import shared.base.kit.image.util.PointMath;

import pro.capture.screenshot.TheApplication;

import java.util.Objects;

public class BitmapResizeFunc extends BaseTaskFunc<ResizeRequest, LoadedImage> {

    @Override
    public LoadedImage process(ResizeRequest request) throws Exception {
        final Uri uri = request.uri;
        final Bitmap bitmap = request.bitmap;
        final int w = request.width;
        final int h = request.height;
        final int orientation = request.rotation;
        final int samplesize = request.sampleSize;
        final float scale = request.scale;
        Objects.requireNonNull(bitmap, "bitmap is null");
        int resizedWidth = -1, resizedHeight = -1;
        try {
            // With no size limit and a sample size of at most 2, the bitmap keeps its dimensions
            // and is only copied; copy needs a non-null config, so a missing one falls back to
            // ARGB_8888.
            if (request.maxSize <= 0 && samplesize <= 2) {
                resizedWidth = bitmap.getWidth();
                resizedHeight = bitmap.getHeight();

                Bitmap newBitmap = bitmap;
                Bitmap.Config config = newBitmap.getConfig();
                if (config == null) {
                    config = Bitmap.Config.ARGB_8888;
                }
                newBitmap = bitmap.copy(config, true);
                return new LoadedImage(uri, newBitmap, samplesize, orientation, scale, w, h);
            } else {
                final Context context = TheApplication.getAppContext();
                resizedHeight = request.maxSize;
                if (resizedHeight <= 0) {
                    resizedHeight = Math.min(AppMiscUtil.getMaxImageSize(), Math.min(w, h));
                }
               
                final float bw = bitmap.getWidth();
                final float bh = bitmap.getHeight();
                // The target edge stays on the height for 90 and 270 rotations and moves to the
                // width otherwise. A 2000x1000 bitmap with target 1080 becomes 2160x1080 when
                // rotated and 1080x540 when not.
                if (request.rotation == 90 || request.rotation == 270) {
                    resizedWidth = Math.round(resizedHeight * (bw / bh));
                } else {
                    resizedWidth = resizedHeight;
                    resizedHeight = Math.round(resizedHeight / (bw / bh));
                }

                BitmapFactory.Options options = new BitmapFactory.Options();
                // Filling outWidth and outHeight with the request's dimensions lets
                // computeSampleSize work from those sizes without reading the bounds again.
                options.outWidth = w;
                options.outHeight = h;

                int actualSamplesize = samplesize;
                float actualScale = scale;
                Bitmap decodedBitmap;
                // The uri test compares references with Uri.EMPTY, so only that exact instance
                // skips the re-decode.
                if (PointMath.computeSampleSize(options, resizedWidth, resizedHeight, true) != samplesize && uri != Uri.EMPTY) {
                    final DecodedRegion decodedRegion;
                    decodedRegion = PointMath.decodeUriSampled(context, uri, resizedWidth, resizedHeight, true);
                    decodedBitmap = decodedRegion.bitmap;
                    if (decodedBitmap == null) {
                        throw new NullPointerException("bitmap is null");
                    }
                    actualSamplesize = decodedRegion.sampleSize;
                    actualScale = decodedRegion.scale;
                } else {
                    decodedBitmap = bitmap;
                }

                // Only a bitmap decoded here may be released by scaleBitmap; the request's bitmap
                // is left to its owner.
                boolean needClose = decodedBitmap != bitmap;
                try {
                    decodedBitmap = scaleBitmap(decodedBitmap, resizedWidth, resizedHeight, needClose);
                } catch (OutOfMemoryError e) {
                    // After the first out-of-memory failure, one retry is made at half the target
                    // in each direction; if that also fails, the unscaled bitmap is kept.
                    int rw = resizedWidth / 2;
                    int rh = resizedHeight / 2;
                    try {
                        decodedBitmap = scaleBitmap(decodedBitmap, rw, rh, decodedBitmap != bitmap);
                    } catch (OutOfMemoryError e1) {
                        // 缩放失败时继续使用当前图片
                    }
                }
                if (decodedBitmap == bitmap) {
                    Bitmap.Config config = decodedBitmap.getConfig();
                    if (config == null) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    decodedBitmap = decodedBitmap.copy(config, true);
                }

                return new LoadedImage(uri, decodedBitmap, actualSamplesize, orientation, actualScale, w, h);
            }
        } catch (OutOfMemoryError e) {
            throw new MediaException(String.format("require size: %sx%s\n", resizedWidth, resizedHeight));
        }
    }

    /**
     * Scales uniformly by the smaller of the two ratios so the result fits inside the target box,
     * and returns the input itself when it already has exactly the target size.
     */
    public Bitmap scaleBitmap(final Bitmap bitmap, final int resizedWidth, final int resizedHeight, boolean needClose) {
        if (bitmap.getWidth() == resizedWidth && bitmap.getHeight() == resizedHeight) {
            return bitmap;
        }
        final float wb = resizedWidth / (float)bitmap.getWidth();
        final float hb = resizedHeight / (float)bitmap.getHeight();
        return ImageUtil.scaleBitmap(bitmap, Math.min(wb, hb), needClose);
    }
}
