package shared.module.core.photo.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.Objects;

import base.app.ui.crop.shape.CropShape;

/**
 * A committed crop of the editor's image: rect is the kept part in source-bitmap pixels (before
 * rotation), rotation and degreesRotated the clockwise turn in degrees applied after cutting, and
 * the flips are applied after the turn. targetWidth/targetHeight and maxWidth/maxHeight bound the
 * cut bitmap (0 for no bound); the shape masks it, and the aspect fields restore the crop window.
 */
public class CropState {
    public Rect rect;
    public int targetWidth;
    public int targetHeight;
    public int sampleSize = 1;
    public int rotation;
    public int degreesRotated;
    public int maxWidth;
    public int maxHeight;
    public boolean flipHorizontally;
    public boolean flipVertically;
    public CropShape cropShape = CropShape.RECTANGLE;
    public boolean fixedAspectRatio;
    public boolean restrictCenter;
    public boolean hasAspectRatio;
    public int aspectRatioX;
    public int aspectRatioY;

    public CropState() {
    }

    public CropState(CropState other) {
        rect = other.rect != null ? new Rect(other.rect) : null;
        targetWidth = other.targetWidth;
        targetHeight = other.targetHeight;
        sampleSize = other.sampleSize;
        rotation = other.rotation;
        degreesRotated = other.degreesRotated;
        maxWidth = other.maxWidth;
        maxHeight = other.maxHeight;
        flipHorizontally = other.flipHorizontally;
        flipVertically = other.flipVertically;
        cropShape = other.cropShape;
        fixedAspectRatio = other.fixedAspectRatio;
        restrictCenter = other.restrictCenter;
        hasAspectRatio = other.hasAspectRatio;
        aspectRatioX = other.aspectRatioX;
        aspectRatioY = other.aspectRatioY;
    }

    /**
     * The matrix from source-bitmap pixels to the cut bitmap of width x height: the rect's corner
     * to the origin, the turn, the flips, then a scale to the given size.
     */
    public Matrix getSourceToCropMatrix(float scaleRectX, float scaleRectY, int width, int height) {
        Matrix matrix = new Matrix();
        matrix.postTranslate(-rect.left * scaleRectX, -rect.top * scaleRectY);
        boolean turned = rotation % 180 != 0;
        float rw = rect.width() * scaleRectX;
        float rh = rect.height() * scaleRectY;
        matrix.postRotate(rotation);
        android.graphics.RectF bounds = new android.graphics.RectF(0, 0, rw, rh);
        Matrix rotate = new Matrix();
        rotate.setRotate(rotation);
        rotate.mapRect(bounds);
        matrix.postTranslate(-bounds.left, -bounds.top);
        float cw = turned ? rh : rw;
        float ch = turned ? rw : rh;
        matrix.postScale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1, cw / 2f, ch / 2f);
        if (cw > 0 && ch > 0) {
            matrix.postScale(width / cw, height / ch);
        }
        return matrix;
    }

    /**
     * The bitmap mirrored as the flips ask; the same bitmap when there is no flip.
     */
    public Bitmap applyFlip(Bitmap bitmap) {
        if (!flipHorizontally && !flipVertically) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1);
        Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (flipped != bitmap) {
            bitmap.recycle();
        }
        return flipped;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CropState)) return false;
        CropState that = (CropState) o;
        return rotation == that.rotation && degreesRotated == that.degreesRotated
                && flipHorizontally == that.flipHorizontally && flipVertically == that.flipVertically
                && cropShape == that.cropShape && Objects.equals(rect, that.rect);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rect, rotation, degreesRotated, flipHorizontally, flipVertically, cropShape);
    }
}
