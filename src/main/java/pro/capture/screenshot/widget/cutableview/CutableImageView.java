package pro.capture.screenshot.widget.cutableview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * Image of one stitch item: the picture scaled to the crop rect, of which only the kept part
 * (the last cut) is shown.
 */
public class CutableImageView extends AppCompatImageView {

    public final Matrix drawMatrix = new Matrix();
    public Uri imageUri;
    public final Rect cropRect = new Rect();
    public final Rect visibleRect = new Rect();

    public CutableImageView(Context context) {
        this(context, null);
    }

    public CutableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * @param uri the picture
     * @param cropRect its laid-out size (0, 0, width, height); nothing is shown while it is null
     * @param lastRect the part to show, in crop-rect coordinates; null shows it whole
     */
    public void showImage(Uri uri, Rect cropRect, Rect lastRect) {
        if (cropRect == null || cropRect.isEmpty()) {
            return;
        }
        boolean sizeChanged = !cropRect.equals(this.cropRect);
        this.cropRect.set(cropRect);
        Rect visible = lastRect != null && !lastRect.isEmpty() ? lastRect : cropRect;
        if (!visible.equals(visibleRect)) {
            visibleRect.set(visible);
            requestLayout();
        }
        updateMatrix();
        if (uri != null && (!uri.equals(imageUri) || sizeChanged)) {
            imageUri = uri;
            Glide.with(this)
                    .load(uri)
                    .override(cropRect.width(), cropRect.height())
                    .dontTransform()
                    .into(this);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (visibleRect.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(visibleRect.width(), visibleRect.height());
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    /**
     * Scales the picture to the crop rect and moves the kept part to the view's origin.
     */
    public final void updateMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null || cropRect.isEmpty()) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        drawMatrix.reset();
        if (dw > 0 && dh > 0) {
            drawMatrix.setScale(cropRect.width() / (float) dw, cropRect.height() / (float) dh);
        }
        drawMatrix.postTranslate(-visibleRect.left, -visibleRect.top);
        setImageMatrix(drawMatrix);
    }
}
