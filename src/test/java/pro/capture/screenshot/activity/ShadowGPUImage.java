/*
 * Replaces GPUImage under Robolectric: the constructor and setFilter do nothing, setImage keeps
 * the bitmap, and getBitmapWithFilterApplied draws a new grayscale ARGB copy of it on the CPU
 * whatever filter was set. setImage must be called first, since the copy is built from the stored
 * image.
 */
package pro.capture.screenshot.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The device's GPU for GPUImage, which Robolectric cannot give (no OpenGL ES): the one filter the
 * app runs through it, grayscale, drawn on the CPU.
 */
@Implements(GPUImage.class)
public class ShadowGPUImage {
    private Bitmap image;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    @Implementation
    protected void setFilter(GPUImageFilter filter) {
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied() {
        Bitmap gray = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 maps each pixel to its luminance, so the copy has equal red, green and blue
        // and keeps the source's alpha.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(gray).drawBitmap(image, 0, 0, paint);
        return gray;
    }
}
