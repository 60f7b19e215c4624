/*
 * A plain view that shows a solid color as a background with rounded corners. The radius starts at
 * 2 dp. setRadius takes dp too, but only backgrounds built by later setImageColor calls use the
 * new value.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.View;

import app.util.ScreenUtils;

public class RoundedColorView extends View {
    public float cornerRadius;

    public RoundedColorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initCornerRadius();
    }

    public final void initCornerRadius() {
        cornerRadius = ScreenUtils.dpToPx(2.0F);
    }

    public void setImageColor(int color) {
        // A new drawable is built on each call, with the radius already in pixels.
        PaintDrawable drawable = new PaintDrawable(color);
        drawable.setCornerRadius(cornerRadius);
        setBackground(drawable);
    }

    public void setRadius(int radius) {
        this.cornerRadius = ScreenUtils.dpToPx(radius);
    }
}
