/*
 * Holds a captured bitmap and, when it was written out, the target file, compression format and
 * quality.
 */
package app.screenshot.model;

import android.graphics.Bitmap;

import java.io.File;

public class CaptureInfo {

    public int quality;

    public Bitmap bitmap;

    public File file;

    public Bitmap.CompressFormat format;

    /**
     * Leaves file and format null and quality at 0, as for preview captures that save nothing.
     */
    public CaptureInfo(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public CaptureInfo(Bitmap originBitmap, File file, int quality, Bitmap.CompressFormat format) {
        this.quality = quality;
        this.bitmap = originBitmap;
        this.file = file;
        this.format = format;
    }
}
