/*
 * Produces the final bitmap for a render request. The source is copied into a new ARGB_8888 bitmap
 * of the same size, the editor's edits are drawn over it through view.drawEdits, and the source is
 * then recycled. For a non-rectangular crop shape, the copy is masked by that shape and the result
 * is flagged as cropped. With no crop state at all, a non-zero request rotation is applied to the
 * result. Running out of memory surfaces as a MediaException.
 */
package crop.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import ui.zoom.ImageEditorView;
import app.model.BitmapHolder;
import app.model.RenderRequest;

import java.util.Objects;

import lombok.SneakyThrows;
import base.app.ui.crop.shape.CropShape;
import shared.module.core.photo.crop.CropState;
import app.util.ImageUtil;
import app.util.MediaException;

public class CropBitmapRenderer extends BaseTaskFunc<RenderRequest, BitmapHolder> {

    public ImageEditorView view;

    public CropBitmapRenderer(ImageEditorView view) {
        this.view = view;
    }

    @Override
    @SneakyThrows
    public BitmapHolder apply(RenderRequest item) {
        Bitmap bitmap = item.bitmap;
        // A missing bitmap fails here with a message, before any allocation.
        Objects.requireNonNull(bitmap, "bitmap is null");
        try {
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();

            final CropState cropState = item.cropData;
            RectF bound = new RectF(0, 0, width, height);
            // Same size as the source; an allocation failure here is caught below.
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Canvas resultCanvas = new Canvas(result);
            boolean cropped = false;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            if (cropState != null && cropState.cropShape != CropShape.RECTANGLE) {
                resultCanvas.save();
                // Starts from fully transparent pixels, so everything outside the shape stays
                // transparent.
                resultCanvas.drawARGB(0, 0, 0, 0);
                cropState.cropShape.draw(bound, resultCanvas, paint);
                // SRC_IN keeps source pixels only where the shape was painted, so the bitmap takes
                // the crop shape's outline.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                resultCanvas.drawBitmap(bitmap, 0.0f, 0.0f, paint); // draw bitmap at 0,0
                resultCanvas.restore();

                // The edits go in after the restore and are handed the source before it is
                // recycled, because stroke shaders sample that bitmap; recycling earlier would
                // break them.
                view.drawEdits(resultCanvas, bound, cropState, item.edits, bitmap);
                bitmap.recycle();
                cropped = true;
            } else {
                resultCanvas.drawBitmap(bitmap, 0.0f, 0.0f, paint); // draw bitmap at 0,0
                view.drawEdits(resultCanvas, bound, cropState, item.edits, bitmap);
                bitmap.recycle();
                // Rotation is applied only when there is no crop state; a rectangle crop with a
                // rotation is returned unrotated.
                if (cropState == null && item.rotation != 0) {
                    result = ImageUtil.rotateBitmap(result, item.rotation);
                }
            }
            return new BitmapHolder(result, cropped);
        } catch (OutOfMemoryError e) {
            throw new MediaException(e.getMessage());
        }
    }
}
