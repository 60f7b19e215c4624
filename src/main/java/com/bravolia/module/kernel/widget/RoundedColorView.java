/*
 * View that shows a solid color with rounded corners as its background. setImageColor builds a new
 * PaintDrawable from the current cornerRadius, which is 2 dp by default. setRadius only changes
 * the value later setImageColor calls use, not a background already set.
 */
package com.bravolia.module.kernel.widget;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import app.util.ScreenUtils;

public class RoundedColorView extends View {

    public float cornerRadius;

    public RoundedColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaultRadius();
    }

    public final void applyDefaultRadius() {
        cornerRadius = ScreenUtils.dpToPx(2);
    }

    public void setImageColor(@ColorInt int color) {
        PaintDrawable paintDrawable = new PaintDrawable(color);
        paintDrawable.setCornerRadius(cornerRadius);
        setBackground(paintDrawable);
    }


    /**
     * 2dp，默认圆角
     * @param radiusDp 设置圆角
     */
    public void setRadius(int radiusDp) {
        this.cornerRadius = ScreenUtils.dpToPx(radiusDp);
    }
}
