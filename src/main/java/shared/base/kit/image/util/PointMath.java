package shared.base.kit.image.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import shared.base.kit.image.model.DecodedRegion;

/**
 * Crop points and sampled decoding for the editor's load and save pipeline.
 */
public final class PointMath {

    private PointMath() {
    }

    /**
     * The four corners of a rect as x, y pairs, clockwise from the top left.
     */
    public static float[] toFloatArray(Rect rect) {
        return new float[]{
                rect.left, rect.top,
                rect.right, rect.top,
                rect.right, rect.bottom,
                rect.left, rect.bottom
        };
    }

    /**
     * Cuts the bounds of the points (x, y pairs) out of the bitmap, rotated by rotation degrees,
     * then scales the result down to fit inside the target size and inside the maximum size (a
     * size of 0 or less sets no bound). sampleSize is the one the bitmap was decoded at.
     */
    public static DecodedRegion decodeRegion(Bitmap bitmap, float[] points, int targetWidth, int targetHeight,
                                             int sampleSize, int rotation, int maxWidth, int maxHeight) {
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < points.length; i += 2) {
            left = Math.min(left, points[i]);
            right = Math.max(right, points[i]);
            top = Math.min(top, points[i + 1]);
            bottom = Math.max(bottom, points[i + 1]);
        }
        // at least one pixel, inside the bitmap
        int x = clamp(Math.round(left), 0, bitmap.getWidth() - 1);
        int y = clamp(Math.round(top), 0, bitmap.getHeight() - 1);
        int width = clamp(Math.round(right) - x, 1, bitmap.getWidth() - x);
        int height = clamp(Math.round(bottom) - y, 1, bitmap.getHeight() - y);

        Matrix matrix = new Matrix();
        matrix.setRotate(rotation);
        Bitmap region = Bitmap.createBitmap(bitmap, x, y, width, height, matrix, true);
        region = fitInside(region, targetWidth, targetHeight);
        region = fitInside(region, maxWidth, maxHeight);
        float scale = Math.max(region.getWidth(), region.getHeight()) / (float) Math.max(width, height);
        return new DecodedRegion(region, sampleSize, scale, width, height);
    }

    /**
     * The power of two to decode the image of options.outWidth x options.outHeight with.
     * atLeastRequested keeps both sides at least the requested size; otherwise the image is sampled
     * until it fits inside the requested size. 1 when a size is unknown.
     */
    public static int computeSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight,
                                        boolean atLeastRequested) {
        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize = 1;
        if (width <= 0 || height <= 0 || reqWidth <= 0 || reqHeight <= 0) {
            return sampleSize;
        }
        if (atLeastRequested) {
            while (width / (sampleSize * 2) >= reqWidth && height / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        } else {
            while (width / sampleSize > reqWidth || height / sampleSize > reqHeight) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    /**
     * Decodes the image at uri with the sample size computeSampleSize gives for the requested size.
     * The region's width and height are the image's own; its bitmap is null when the image cannot be
     * decoded.
     */
    public static DecodedRegion decodeUriSampled(Context context, Uri uri, int reqWidth, int reqHeight,
                                                 boolean atLeastRequested) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(context, uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int width = options.outWidth;
        int height = options.outHeight;
        options.inJustDecodeBounds = false;
        options.inSampleSize = computeSampleSize(options, reqWidth, reqHeight, atLeastRequested);
        Bitmap bitmap;
        try (InputStream in = open(context, uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        float scale = bitmap != null && width > 0 ? bitmap.getWidth() / (float) width : 0f;
        return new DecodedRegion(bitmap, options.inSampleSize, scale, width, height);
    }

    /**
     * decodeUriSampled keeping both sides at least the requested size.
     */
    public static DecodedRegion decodeSampled(Context context, Uri uri, int reqWidth, int reqHeight)
            throws IOException {
        return decodeUriSampled(context, uri, reqWidth, reqHeight, true);
    }

    /**
     * The clockwise rotation in degrees (0, 90, 180 or 270) that the image's EXIF orientation asks
     * for; 0 when it has none or cannot be read.
     */
    public static int getExifOrientation(Context context, Uri uri) {
        try (InputStream in = open(context, uri)) {
            return new ExifInterface(in).getRotationDegrees();
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static InputStream open(Context context, Uri uri) throws FileNotFoundException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        return in;
    }

    private static Bitmap fitInside(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (maxWidth <= 0 || maxHeight <= 0
                || (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight)) {
            return bitmap;
        }
        float scale = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
