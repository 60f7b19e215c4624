package pro.capture.screenshot.widget.cutableview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame of one stitch image. Once a cut is set it is exactly as large as the part of the image
 * that is kept, and clips its children to it.
 */
public class CutableFrameLayout extends FrameLayout {

    public int cutWidth;
    public int cutHeight;

    public CutableFrameLayout(Context context) {
        super(context);
    }

    public CutableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param cropRect the whole image as laid out (0, 0, width, height); null before it is known
     * @param lastRect the kept part of it, in the same coordinates; null keeps the whole image
     */
    public void updateCut(Rect cropRect, Rect lastRect) {
        Rect cut = lastRect != null ? lastRect : cropRect;
        int width = cut != null ? cut.width() : 0;
        int height = cut != null ? cut.height() : 0;
        if (width != cutWidth || height != cutHeight) {
            cutWidth = width;
            cutHeight = height;
            requestLayout();
        }
    }

    public boolean hasCut() {
        return cutWidth > 0 && cutHeight > 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (hasCut()) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(cutWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cutHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
