/*
 * Shows an interactive crop overlay in place of the editor's image and records the crop the user
 * settles on. Turning the mode on rebuilds a CropImageView from the editor's current crop state,
 * or from defaults when there is none, and hides the editor's own image; turning it off clears the
 * overlay and shows the image again. commitCrop reads the overlay's state and, only when it
 * differs from the current crop, keeps it in savedCropData and passes the mode to
 * editor.applyMode. draw paints nothing, so the mode's effect is the saved crop state.
 */
package app.editor.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Pair;

import com.bravolia.module.photocrop.crop.CropImageView;

import java.util.Objects;

import ui.zoom.ImageEditorView;
import base.app.ui.crop.shape.CropShape;
import shared.module.core.photo.crop.CropState;

public class CropMode extends EditMode {

    public final CropImageView cropView;
    public CropState savedCropData;

    public CropMode(ImageEditorView editor) {
        super(editor);
        cropView = new CropImageView(editor.getContext());
        cropView.setCropDrawListener(editor);
        cropView.setGuidelines(CropImageView.Guidelines.ON);
        // The constructor loads the bitmap with the editor's rotation; setEnabled loads it again
        // each time the mode is turned on, using the crop's own rotation when one exists.
        cropView.setImage(editor.getBitmap(), editor.getDegreesRotated());
    }

    @Override
    public void draw(Canvas canvas, Matrix baseMatrix, RectF bound, CropState cropData, Bitmap bitmap) {
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            int rotation = editor.getDegreesRotated();
            CropState cropData = editor.getCropData();
            // The options below are only ever switched on, never off, so this reset is what clears
            // a fixed ratio or centre lock left over from an earlier session.
            cropView.resetOptions();

            // -1 means no aspect ratio. A negative value on either side takes the clearAspectRatio()
            // branch.
            int aspectX = -1, aspectY = -1;
            boolean fixedAspectRatio = false;
            boolean restrictCenter = false;
            CropShape cropShape = null;
            if (cropData != null) {
                // A stored crop's rotation takes precedence over the editor's current rotation.
                rotation = cropData.degreesRotated;
                cropShape = cropData.cropShape;
                fixedAspectRatio = cropData.fixedAspectRatio;
                restrictCenter = cropData.restrictCenter;
                if (cropData.hasAspectRatio) {
                    aspectX = cropData.aspectRatioX;
                    aspectY = cropData.aspectRatioY;
                }
            }
            // With no stored ratio both values stay -1 and the ratio is cleared; a stored 4:3
            // calls setAspectRatio(4, 3). Zero passes this check and is handed on as is.
            if (aspectX >= 0 && aspectY >= 0) {
                cropView.setAspectRatio(aspectX, aspectY);
            } else {
                cropView.clearAspectRatio();
            }
            if (fixedAspectRatio) cropView.enableFixedAspectRatio();
            if (restrictCenter) cropView.enableRestrictCenter();

            // The editor's float scale is rounded, so 4.6 becomes a max zoom of 5.
            cropView.setMaxZoom(Math.round(editor.getMaxScale()));
            if (cropShape == null) cropShape = CropShape.RECTANGLE;
            cropView.setCropShape(cropShape);
            cropView.setImage(editor.getBitmap(), rotation);
            // Removing first stops a repeated enable from adding the view twice, which Android
            // rejects for a child that already has a parent.
            editor.removeView(cropView);
            editor.addView(cropView);
            // Hiding the image leaves only the overlay's own copy visible while cropping.
            editor.setImageVisible(false);
        } else {
            cropView.clearImage();
            editor.removeView(cropView);
            editor.setImageVisible(true);
        }
    }

    public void commitCrop() {
        CropState newCrop = cropView.getCropSavedState();
        CropState currentCrop = editor.getCropData();
        // Before any crop is applied, the editor's origin crop data is the baseline, so a crop the
        // user never changed is not applied.
        if (currentCrop == null) currentCrop = editor.getOriginCropData();
        if (newCrop != null && !isSameCrop(newCrop, currentCrop)) {
            savedCropData = newCrop;
            editor.applyMode(this);
        }
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        if (aspectX >= 0 && aspectY >= 0) {
            cropView.setAspectRatio(aspectX, aspectY);
        } else {
            cropView.clearAspectRatio();
        }
    }

    /**
     * Relies on CropState's equals; two nulls count as the same crop.
     */
    public final boolean isSameCrop(CropState crop1, CropState crop2) {
        return Objects.equals(crop1, crop2);
    }

    public void setFixedAspect() {
        cropView.enableFixedAspectRatio();
    }

    public void setCenterLocked() {
        cropView.enableRestrictCenter();
    }

    /**
     * Returns (-1, -1) unless the ratio is fixed, matching the "no ratio" convention that
     * setAspectRatio uses.
     */
    public Pair<Integer, Integer> getAspectRatio() {
        if (cropView.isFixedAspectRatio())
            return cropView.getAspectRatio();
        return new Pair<>(-1, -1);
    }

    public CropState getSavedCropData() {
        return savedCropData;
    }

    public CropShape getCropShape() {
        return cropView.getCropShape();
    }

    public void rotateBy(int rotation) {
        cropView.rotateImage(rotation);
    }

    public void setCropShape(CropShape cropShape) {
        cropView.setCropShape(cropShape);
    }

    public void flipHorizontal() {
        cropView.flipImageHorizontally();
    }

    public void flipVertical() {
        cropView.flipImageVertically();
    }
}
