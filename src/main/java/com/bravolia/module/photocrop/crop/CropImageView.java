package com.bravolia.module.photocrop.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.ImageUtil;
import app.util.ThreadUtils;

/**
 * Shows a bitmap with a crop window and writes the part inside the window to a file.
 */
public class CropImageView extends AppCompatImageView {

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

    private Bitmap bitmap;
    private final Rect cropRect = new Rect();
    private OnCropCompleteListener onCropCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        resetCrop();
    }

    /**
     * The window covers the whole image again.
     */
    public void resetCrop() {
        if (bitmap != null) {
            cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        } else {
            cropRect.setEmpty();
        }
        invalidate();
    }

    /**
     * Sets the window in image pixels; it is kept inside the image.
     */
    public void setCropRect(Rect rect) {
        if (rect == null) {
            return;
        }
        cropRect.set(rect);
        if (bitmap != null && !cropRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            resetCrop();
        }
        invalidate();
    }

    public Rect getCropRect() {
        return new Rect(cropRect);
    }

    public void setOnCropImageCompleteListener(OnCropCompleteListener listener) {
        this.onCropCompleteListener = listener;
    }

    /**
     * Writes the part inside the window to the file of saveUri in the background; the listener
     * gets the result.
     */
    public void saveCroppedImage(Uri saveUri, Bitmap.CompressFormat format, int quality) {
        final Bitmap source = bitmap;
        final Rect rect = new Rect(cropRect);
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
