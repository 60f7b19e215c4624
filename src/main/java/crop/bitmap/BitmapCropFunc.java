/*
 * Maps a crop rectangle given in source-bitmap pixels onto the smaller bitmap from an earlier load
 * step, then cuts and renders that region. The result is wrapped in a RenderRequest together with
 * the source-to-scaled matrix. process first derives one uniform scale. With no crop set it passes
 * the whole loaded bitmap through; otherwise it rewrites cropParams.rect in place to scaled
 * coordinates before handing it to PointMath.decodeRegion and applyFlip.
 */
package crop.bitmap;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import app.model.RenderRequest;

import app.util.MediaException;
import shared.module.core.photo.crop.CropState;
import shared.base.kit.image.model.DecodedRegion;
import shared.base.kit.image.model.LoadedImage;
import shared.base.kit.image.util.PointMath;

public class BitmapCropFunc extends BaseTaskFunc<LoadedImage, RenderRequest> {

    public final CropState cropParams;

    public final Bitmap sourceBitmap;

    public BitmapCropFunc(Bitmap sourceBitmap, CropState cropParams) {
        this.sourceBitmap = sourceBitmap;
        this.cropParams = cropParams != null ? new CropState(cropParams) : null;
    }
    @Override
    public RenderRequest process(final LoadedImage loadedImage) throws Exception {
        final Bitmap scaledBitmap = loadedImage.bitmap;
        if (scaledBitmap == null) {

            throw new BitmapLoadException("bitmap is null");
        }

        // The smaller of the two ratios is used for both axes; for a 4000x3000 source loaded at
        // 1000x750 both ratios are 0.25.
        final float scale = Math.min(scaledBitmap.getWidth() / (float)sourceBitmap.getWidth(),
                                     scaledBitmap.getHeight() / (float)sourceBitmap.getHeight());
        Matrix srcToDest = new Matrix();
        srcToDest.postScale(scale, scale);

        if (cropParams == null || cropParams.rect == null) {

            // Without a crop rect, the whole scaled bitmap is used with the load's own rotation.
            return new RenderRequest(null, scaledBitmap, loadedImage.sampleSize,  loadedImage.rotation, srcToDest);
        }

        RectF cropDstRect = new RectF(cropParams.rect);
        srcToDest.mapRect(cropDstRect);

        // Coordinates are truncated: a left edge at source pixel 401 maps to 100.25 and is stored
        // as 100.
        cropParams.rect.left = (int)cropDstRect.left;
        cropParams.rect.top = (int)cropDstRect.top;
        cropParams.rect.right = (int)cropDstRect.right;
        cropParams.rect.bottom = (int)cropDstRect.bottom;

        final float[] cropQuad = PointMath.toFloatArray(cropParams.rect);

        try {
            final DecodedRegion decodedRegion = PointMath.decodeRegion(scaledBitmap, cropQuad, cropParams.targetWidth,
                            cropParams.targetHeight, cropParams.sampleSize, cropParams.rotation,
                            cropParams.maxWidth, cropParams.maxHeight);
            return new RenderRequest(cropParams, cropParams.applyFlip(decodedRegion.bitmap), decodedRegion.sampleSize, cropParams.targetWidth, srcToDest);
        } catch (OutOfMemoryError error) {
            throw new MediaException(error.getMessage());
        }
    }

}
