package com.bravolia.module.photocrop.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.FrameLayout;

import base.app.ui.crop.shape.CropShape;
import app.util.ImageUtil;
import app.util.ThreadUtils;
import shared.module.core.photo.crop.CropState;

/**
 * Shows a bitmap turned and mirrored as asked, under a crop window (a CropOverlayView child). The
 * window is kept in the coordinates of the turned image, so it does not depend on the view's size;
 * getCropSavedState maps it back to the bitmap's pixels.
 */
public class CropImageView extends FrameLayout {

    /**
     * Told once per saveCroppedImage, on the main thread.
     */
    public interface OnCropCompleteListener {
        void onCropComplete(CropImageView view, CropResult result);
    }

    /**
     * The outcome of a saveCroppedImage: the written file's uri, or the error.
     */
    public static class CropResult {
        private final Uri uri;
        private final Throwable error;
        private final Rect cropRect;

        public CropResult(Uri uri, Throwable error, Rect cropRect) {
            this.uri = uri;
            this.error = error;
            this.cropRect = cropRect;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Uri getUri() {
            return uri;
        }

        public Throwable getError() {
            return error;
        }

        public Rect getCropRect() {
            return cropRect;
        }
    }

    /**
     * When the window's guidelines show: never, while touched, always.
     */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    /**
     * Told whenever the crop window or the image changes.
     */
    public interface CropDrawListener {
        void onCropWindowChanged();
    }

    public final CropOverlayView overlay;
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public Bitmap bitmap;
    public int degreesRotated;
    public boolean flipHorizontally;
    public boolean flipVertically;
    public boolean fixedAspectRatio;
    public boolean restrictCenter;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public int maxZoom = 4;
    public CropShape cropShape = CropShape.RECTANGLE;
    public Guidelines guidelines = Guidelines.ON_TOUCH;
    /**
     * The crop window in turned-image coordinates.
     */
    public final RectF cropWindow = new RectF();
    public CropDrawListener cropDrawListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        overlay = new CropOverlayView(context, attrs);
        overlay.cropImageView = this;
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCropDrawListener(CropDrawListener listener) {
        this.cropDrawListener = listener;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        overlay.invalidate();
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape != null ? cropShape : CropShape.RECTANGLE;
        notifyChanged();
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    /**
     * Sets the image and its turn in degrees; the mirror flips are cleared and the window covers
     * the whole image (or the largest centred part of the fixed ratio).
     */
    public void setImage(Bitmap bitmap, int degrees) {
        this.bitmap = bitmap;
        this.degreesRotated = ((degrees % 360) + 360) % 360;
        flipHorizontally = false;
        flipVertically = false;
        resetCropWindow();
    }

    /**
     * Clears the ratio, the flags and the flips, before a saved state is put back.
     */
    public void resetOptions() {
        fixedAspectRatio = false;
        restrictCenter = false;
        aspectRatioX = 1;
        aspectRatioY = 1;
        flipHorizontally = false;
        flipVertically = false;
        cropShape = CropShape.RECTANGLE;
    }

    /**
     * Drops the image when the crop tool closes.
     */
    public void clearImage() {
        bitmap = null;
        cropWindow.setEmpty();
    }

    /**
     * Fixes the window to aspectX:aspectY and resets it to the largest centred part of that ratio.
     */
    public void setAspectRatio(int aspectX, int aspectY) {
        if (aspectX <= 0 || aspectY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        aspectRatioX = aspectX;
        aspectRatioY = aspectY;
        fixedAspectRatio = true;
        resetCropWindow();
    }

    /**
     * Frees the ratio; the window stays as it is.
     */
    public void clearAspectRatio() {
        fixedAspectRatio = false;
        aspectRatioX = 1;
        aspectRatioY = 1;
        notifyChanged();
    }

    public void enableFixedAspectRatio() {
        fixedAspectRatio = true;
    }

    public void enableRestrictCenter() {
        restrictCenter = true;
    }

    public boolean isFixedAspectRatio() {
        return fixedAspectRatio;
    }

    public Pair<Integer, Integer> getAspectRatio() {
        return new Pair<>(aspectRatioX, aspectRatioY);
    }

    /**
     * Turns the image (and the window with it) by degrees clockwise.
     */
    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        float w = getImageWidth(), h = getImageHeight();
        Matrix turn = new Matrix();
        turn.setRotate(flipHorizontally != flipVertically ? -degrees : degrees, w / 2f, h / 2f);
        RectF bounds = new RectF(0, 0, w, h);
        turn.mapRect(bounds);
        turn.postTranslate(-bounds.left, -bounds.top);
        turn.mapRect(cropWindow);
        degreesRotated = ((degreesRotated + degrees) % 360 + 360) % 360;
        clampWindow();
        notifyChanged();
    }

    public void flipImageHorizontally() {
        flipHorizontally = !flipHorizontally;
        float w = getImageWidth();
        cropWindow.set(w - cropWindow.right, cropWindow.top, w - cropWindow.left, cropWindow.bottom);
        notifyChanged();
    }

    public void flipImageVertically() {
        flipVertically = !flipVertically;
        float h = getImageHeight();
        cropWindow.set(cropWindow.left, h - cropWindow.bottom, cropWindow.right, h - cropWindow.top);
        notifyChanged();
    }

    /**
     * The width of the turned image.
     */
    public float getImageWidth() {
        if (bitmap == null) return 0;
        return degreesRotated % 180 == 0 ? bitmap.getWidth() : bitmap.getHeight();
    }

    public float getImageHeight() {
        if (bitmap == null) return 0;
        return degreesRotated % 180 == 0 ? bitmap.getHeight() : bitmap.getWidth();
    }

    /**
     * From bitmap pixels to the turned and mirrored image.
     */
    public Matrix getBitmapToImageMatrix() {
        Matrix matrix = new Matrix();
        if (bitmap == null) return matrix;
        matrix.setRotate(degreesRotated);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        matrix.postTranslate(-bounds.left, -bounds.top);
        matrix.postScale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1, getImageWidth() / 2f, getImageHeight() / 2f);
        return matrix;
    }

    /**
     * From the turned image to this view: centred, fitting inside.
     */
    public Matrix getImageToViewMatrix() {
        Matrix matrix = new Matrix();
        float w = getImageWidth(), h = getImageHeight();
        if (w <= 0 || h <= 0 || getWidth() <= 0 || getHeight() <= 0) return matrix;
        matrix.setRectToRect(new RectF(0, 0, w, h), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        return matrix;
    }

    /**
     * The window as a crop of the bitmap, or null without an image.
     */
    public CropState getCropSavedState() {
        if (bitmap == null || cropWindow.isEmpty()) return null;
        Matrix inverse = new Matrix();
        getBitmapToImageMatrix().invert(inverse);
        RectF rect = new RectF(cropWindow);
        inverse.mapRect(rect);
        CropState state = new CropState();
        state.rect = new Rect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
        state.rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        state.rotation = degreesRotated;
        state.degreesRotated = degreesRotated;
        state.flipHorizontally = flipHorizontally;
        state.flipVertically = flipVertically;
        state.cropShape = cropShape;
        state.fixedAspectRatio = fixedAspectRatio;
        state.restrictCenter = restrictCenter;
        state.hasAspectRatio = fixedAspectRatio;
        state.aspectRatioX = fixedAspectRatio ? aspectRatioX : -1;
        state.aspectRatioY = fixedAspectRatio ? aspectRatioY : -1;
        return state;
    }

    /**
     * The whole image, or its largest centred part of the fixed ratio.
     */
    public void resetCropWindow() {
        float w = getImageWidth(), h = getImageHeight();
        if (fixedAspectRatio && w > 0 && h > 0) {
            float ratio = aspectRatioX / (float) aspectRatioY;
            float cw = w, ch = w / ratio;
            if (ch > h) {
                ch = h;
                cw = h * ratio;
            }
            cropWindow.set((w - cw) / 2f, (h - ch) / 2f, (w + cw) / 2f, (h + ch) / 2f);
        } else {
            cropWindow.set(0, 0, w, h);
        }
        notifyChanged();
    }

    public final void clampWindow() {
        float w = getImageWidth(), h = getImageHeight();
        if (!cropWindow.intersect(0, 0, w, h)) {
            cropWindow.set(0, 0, w, h);
        }
    }

    public final void notifyChanged() {
        invalidate();
        overlay.invalidate();
        if (cropDrawListener != null) cropDrawListener.onCropWindowChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            Matrix matrix = getBitmapToImageMatrix();
            matrix.postConcat(getImageToViewMatrix());
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
    }
    private OnCropCompleteListener onCropCompleteListener;

    /**
     * The screenshot preview's image, unturned, with the window over all of it.
     */
    public void setImageBitmap(Bitmap bm) {
        setImage(bm, 0);
    }

    /**
     * The window covers the whole image again.
     */
    public void resetCrop() {
        resetCropWindow();
    }

    /**
     * Sets the window in bitmap pixels; it is kept inside the image.
     */
    public void setCropRect(Rect rect) {
        if (rect == null) {
            return;
        }
        RectF window = new RectF(rect);
        getBitmapToImageMatrix().mapRect(window);
        cropWindow.set(window);
        clampWindow();
        notifyChanged();
    }

    /**
     * The window in bitmap pixels, empty without an image.
     */
    public Rect getCropRect() {
        CropState state = getCropSavedState();
        return state == null ? new Rect() : state.rect;
    }

    public void setOnCropImageCompleteListener(OnCropCompleteListener listener) {
        this.onCropCompleteListener = listener;
    }

    /**
     * Writes the part inside the window to the file of saveUri in the background; the listener
     * gets the result on the main thread.
     */
    public void saveCroppedImage(Uri saveUri, Bitmap.CompressFormat format, int quality) {
        final Bitmap source = bitmap;
        final Rect rect = getCropRect();
        ThreadUtils.executeInBackground(() -> {
            CropResult result;
            try {
                if (source == null || rect.isEmpty()) {
                    throw new IllegalStateException("no image to crop");
                }
                Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(),
                        rect.height());
                ImageUtil.saveBitmap(getContext(), cropped, saveUri, format, quality,
                        cropped != source);
                result = new CropResult(saveUri, null, rect);
            } catch (Throwable e) {
                result = new CropResult(null, e, rect);
            }
            final CropResult done = result;
            ThreadUtils.runOnMainThread(() -> {
                if (onCropCompleteListener != null) {
                    onCropCompleteListener.onCropComplete(this, done);
                }
            });
        });
    }
}
