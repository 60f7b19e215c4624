package app.model;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import shared.module.core.photo.crop.CropState;

/**
 * A bitmap to render with the editor's edits: the crop state it was cut with (null when uncropped),
 * the sample size it was decoded at, the rotation to apply when uncropped, and edits, the matrix
 * from source-image coordinates to this bitmap, which the edits are drawn through.
 */
public class RenderRequest {
    public final CropState cropData;
    public final Bitmap bitmap;
    public final int sampleSize;
    public final int rotation;
    public final Matrix edits;

    public RenderRequest(CropState cropData, Bitmap bitmap, int sampleSize, int rotation, Matrix edits) {
        this.cropData = cropData;
        this.bitmap = bitmap;
        this.sampleSize = sampleSize;
        this.rotation = rotation;
        this.edits = edits;
    }
}
