/*
 * Static helpers that decode, copy, transform and save Android bitmaps, with most decode and copy
 * paths turning an OutOfMemoryError into a null result. Uri decoding goes through openInputStream,
 * which on API 29+ reads the file path directly under legacy storage, or asks for the original
 * media when location permission is held, and otherwise falls back to the content resolver.
 * decodeBounds reads only the dimensions, so callers can size Options before calling decodeUri.
 * saveBitmap writes either a plain file or a MediaStore entry, then asks MediaScanner to index
 * anything outside the cache dir.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import androidx.core.content.ContextCompat;
import androidx.core.util.ObjectsCompat;

import app.res.media.MediaType;
import app.locator.ServiceLocator;
import app.res.service.AppContextProvider;
import app.res.service.MediaScanner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public class ImageUtil {

    /**
     * Returns null for a null or recycled input. On OOM it retries once with RGB_565, which takes
     * 2 bytes per pixel instead of the 4 of ARGB_8888. A second failure at RGB_565 returns null,
     * so the recursion stops.
     */
    public static Bitmap copyBitmap(final Bitmap origin, final Bitmap.Config config, final boolean isMutable) {
        if (null == origin) {
            return null;
        }
        if (origin.isRecycled()) {
            return null;
        }
        try {
            return origin.copy(config, isMutable);
        } catch (OutOfMemoryError e) {
            final Bitmap.Config lowerConfig = Bitmap.Config.RGB_565;
            if (!config.equals(lowerConfig)) {
                return copyBitmap(origin, lowerConfig, isMutable);
            }
            return null;
        }
    }

    /**
     * Both a file that cannot be decoded and an OOM give null, so callers cannot tell them apart.
     */
    public static Bitmap decodeFile(final String pathName, final BitmapFactory.Options opts) {
        try {
            return BitmapFactory.decodeFile(pathName, opts);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public static Bitmap decodeResource(final int resId) {
        return decodeResource(resId, null);
    }

    /**
     * Resources come from the AppContextProvider in ServiceLocator, which must be registered
     * before this is called.
     */
    public static Bitmap decodeResource(final int resId, final BitmapFactory.Options opts) {
        try {
            return BitmapFactory.decodeResource(ServiceLocator.get(AppContextProvider.class).getContext().getResources(), resId, opts);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * options must be non-null because its color space is set here. Any failure is logged and
     * reported, then rethrown. The stream is closed in every case.
     */
    public static Bitmap decodeUri(final Context ctx, final Uri uri, final BitmapFactory.Options options) throws FileNotFoundException {
        InputStream is = null;
        Bitmap bitmap = null;
        try {
            is = openInputStream(ctx, uri);
            // A null stream from the resolver becomes an NPE here, so it goes through the same
            // logging and rethrow path.
            Objects.requireNonNull(is);
            // On API 26 and above, the decoder is asked for sRGB output.
            if (VersionUtils.isAtLeast(28)) { // api level 28
                options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
            } else if (Build.VERSION.SDK_INT >= 26) {
                options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
            }
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
            XLogger.errorAndReport("ImageUtil", e, "decodeFromUri failed");
            // Rethrowing the caught Exception compiles with only FileNotFoundException declared
            // because Java's precise rethrow sees only that checked type in the try.
            throw e;
        } finally {
            StreamUtil.closeQuietly(is);
        }
        return bitmap;
    }

    /**
     * Fills outWidth, outHeight and outMimeType without allocating pixels. The flag is reset so
     * the returned Options can go straight into decodeUri, which opens a new stream because this
     * one is closed.
     */
    public static BitmapFactory.Options decodeBounds(final Context ctx, final Uri uri) throws FileNotFoundException {
        InputStream is = null;
        try {
            is = openInputStream(ctx, uri);
            final BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, opts);
            opts.inJustDecodeBounds = false;
            return opts;
        } finally {
            StreamUtil.closeQuietly(is);
        }
    }

    /**
     * Only "jpg" and "png" are accepted, in any case. For example, "jpeg" or "webp" throws
     * IllegalArgumentException, and a null format throws NPE.
     */
    public static Bitmap.CompressFormat getCompressFormat(final String format) {
        final Bitmap.CompressFormat compressFormat;
        if (format.equalsIgnoreCase("jpg")) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        } else if (format.equalsIgnoreCase("png")) {
            compressFormat = Bitmap.CompressFormat.PNG;
        } else {
            throw new IllegalArgumentException("Invalid format: " + format);
        }
        return compressFormat;
    }

    public static Drawable getDrawable(final int resId) {
        return getDrawable(ServiceLocator.get(AppContextProvider.class).getContext(), resId);
    }

    /**
     * An OOM while inflating the drawable yields null.
     */
    public static Drawable getDrawable(final Context ctx, final int resId) {
        try {
            return ContextCompat.getDrawable(ctx, resId);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * 获取Drawable名称
     *
     * @param drawableResId Drawable的resId
     * @return Drawable的名称
     */
    public static String getDrawableName(final int drawableResId) {
        // The string comes from the numeric id alone, with no resource lookup. For example, id 42
        // yields "drawable_42".
        String resIdStr;
        resIdStr = "drawable_" + drawableResId;
        return resIdStr;
    }

    public static InputStream openInputStream(final Context ctx, Uri uri) throws FileNotFoundException {
        InputStream is = null;
        if (VersionUtils.isAtLeast(29)) {  // api level >= 29
            // Under legacy external storage, the Uri is resolved to a path and read directly. A
            // failed open is logged and left null, so the resolver below is used instead.
            if (Environment.isExternalStorageLegacy()) {
                final String path = PathUtils.getPath(ctx, uri);
                if (!TextUtils.isEmpty(path)) {
                    try {
                        is = new FileInputStream(new File(path));
                    } catch (Exception e) {
                        XLogger.errorAndReport("ImageUtil", e, "open file failed");
                    }
                }
            } else if (PermissionUtils.hasPermission("android.permission.ACCESS_MEDIA_LOCATION")) {
                // Asks MediaStore for the unredacted original bytes, which requires
                // ACCESS_MEDIA_LOCATION.
                uri = MediaStore.setRequireOriginal(uri);
            }
        }
        return null == is ? ctx.getContentResolver().openInputStream(uri) : is;
    }

    /**
     * pixelSize must be positive. The image is tiled with squares centred at (i - 0.5) *
     * pixelSize, and each square is painted opaque in the colour of its clamped centre pixel, so
     * alpha is dropped. For width 100 and size 10: hCount = 11; x=0 gives cX=-5 and spans -10..5,
     * sampling column 0; x=10 gives cX=95 and spans 90..100. The extra cell covers the right and
     * bottom edges.
     */
    public static Bitmap pixelate(final Bitmap source, final int pixelSize) {
        final long start = System.currentTimeMillis();
        final int width = source.getWidth();
        final int height = source.getHeight();
        final int half = pixelSize / 2;
        final int hCount = (int) Math.ceil(width / (float) pixelSize + 1);
        final int vCount = (int) Math.ceil(height / (float) pixelSize + 1);
        // The source is copied into a mutable ARGB_8888 bitmap so the Canvas can draw on it; the
        // source itself is left unchanged.
        final Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        final Canvas canvas = new Canvas(result);
        final int[] pixels = new int[width * height];
        // All pixels are read once up front rather than calling getPixel for each cell.
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int x0;
        int x1;
        int y0;
        int y1;
        int cX, cY;
        int color;
        int r, g, b;
        int index;
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect();
        for (int y = 0; y < vCount; y++) {
            cY = Math.round((y - 0.5f) * pixelSize);
            y0 = cY - half;
            y1 = cY + pixelSize - half;
            if (y1 < 0) continue;
            // The centre is clamped into the image so edge cells sample a real pixel.
            cY = Math.max(Math.min(cY, height - 1), 0);
            for (int x = 0; x < hCount; x++) {
                cX = Math.round((x - 0.5f) * pixelSize);
                x0 = cX - half;
                x1 = cX + pixelSize - half;
                if (x1 < 0) continue;
                cX = Math.max(Math.min(cX, width - 1), 0);
                index = cX + cY * width;
                if (index > pixels.length) {
                    XLogger.error("index out of length");
                    return result;
                }
                color = pixels[index];

                r = Color.red(color);
                g = Color.green(color);
                b = Color.blue(color);
                rect.set(x0, y0, x1, y1);
                paint.setARGB(255, r, g, b);
                canvas.drawRect(rect, paint);
            }
        }
        // Logs the elapsed milliseconds at info level.
        XLogger.info("ellipse time: %s", System.currentTimeMillis() - start);
        return result;
    }

    /**
     * Null and already-recycled bitmaps are no-ops.
     */
    public static void recycleBitmap(final Bitmap bitmap) {
        if (null == bitmap) {
            return;
        }
        if (!bitmap.isRecycled()) bitmap.recycle();
    }

    /**
     * Rotates about (0,0). createBitmap shifts the result to fit its bounds, so a 100x50 image
     * turned 90 degrees comes out 50x100. Filtering is on, and the input is recycled afterwards.
     */
    public static Bitmap rotateBitmap(Bitmap origin, final float degrees) {
        final Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        final Bitmap rotatedImg = Bitmap.createBitmap(origin, 0, 0,
                origin.getWidth(), origin.getHeight(), matrix, true);
        recycleBitmap(origin);
        return rotatedImg;
    }

    public static Uri saveBitmap(
            final Context ctx,
            final Bitmap bitmap,
            final Uri uri,
            final Bitmap.CompressFormat format,
            final int quality,
            final boolean isRecycled) {
        // The target file is taken from the Uri path.
        final File file = new File(uri.getPath());
        // Compression runs only when the chosen writer calls this with its stream. The bitmap is
        // recycled only after it has been written.
        final ThrowingConsumer<OutputStream> outConsumer = os -> {
            ObjectsCompat.requireNonNull(bitmap);
            bitmap.compress(format, quality, os);
            if (isRecycled) bitmap.recycle();
        };
        // Any format other than PNG is labelled JPEG.
        final MediaType mediaType = format == Bitmap.CompressFormat.PNG ? MediaType.PNG : MediaType.JPEG;
        final Uri path;
        // On API 30+, targets outside the cache dir go through MediaStore unless storage is
        // legacy. Only the immediate parent is compared, so a file in a subfolder of the cache dir
        // takes this branch.
        if (Build.VERSION.SDK_INT >= 30 && !file.getParentFile().getPath().equals(FileUtils.getCacheDir().getPath())) {
            if (Environment.isExternalStorageLegacy()) {
                path = MediaFiles.writeLegacyFile(ctx, file, outConsumer);
            } else
                path = MediaFiles.writeMediaStoreFile(
                        ctx,
                        file,
                        mediaType,
                        outConsumer);
        } else {
            path = MediaFiles.writeLegacyFile(
                    ctx,
                    file,
                    outConsumer);
        }
        // Scanning runs only when the write produced a Uri and the file is not directly in the
        // cache dir.
        if (null != path && !file.getParentFile().getPath().equals(FileUtils.getCacheDir().getPath())) {
            ServiceLocator
                    .get(MediaScanner.class)
                    .scan(
                            path,
                            mediaType.toString()
                    );
        }
        return path;
    }

    /**
     * Scales about the centre, using integer halves. The output size follows the scaled bounds:
     * for example, 200x100 at 0.5 becomes 100x50. createBitmap can return the same instance, for
     * example at scale 1 on an immutable source, so the input is recycled only when a new bitmap
     * was made.
     */
    public static Bitmap scaleBitmap(Bitmap origin, final float scale, final boolean shouldRecycle) {
        final int width = origin.getWidth();
        final int height = origin.getHeight();
        final Matrix matrix = new Matrix();
        matrix.postScale(scale, scale, width / 2, height / 2);
        final Bitmap newBM = Bitmap.createBitmap(
                origin,
                0,
                0,
                width,
                height,
                matrix,
                true);
        if (shouldRecycle && newBM != origin) {
            recycleBitmap(origin);
        }
        return newBM;
    }

}
