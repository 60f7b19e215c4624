/*
 * An image view implementing Checkable that tints its image with one color when checked and
 * another when not. The colors come from index 0 of the tint attributes, with resource colors as
 * the fallback. The constructor applies no tint; the image keeps its inflated tint until checked
 * first changes.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import app.glide.AttrIds;

import pro.capture.screenshot.pay.R;

public class CheckedImageView extends AppCompatImageView implements Checkable {

    public final int checkedColor;
    public final int uncheckedColor;

    public boolean checked;

    public CheckedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.tintAttrIds, defStyle, 0);
        ColorStateList colors = a.getColorStateList(0);
        if (colors != null) {
            uncheckedColor = colors.getDefaultColor();
            // Gives 0 (transparent) only when no list entry matches state_checked.
            checkedColor = colors.getColorForState(new int[] {android.R.attr.state_checked}, 0);
        } else {
            uncheckedColor = ContextCompat.getColor(context, R.color.c7);
            checkedColor = ContextCompat.getColor(context, R.color.ap);
        }
        a.recycle();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean isChecked) {
        // Repeating the current value returns before the tint is touched.
        if (checked != isChecked) {
            checked = isChecked;
        } else {
            return;
        }

        // Uses a single-color list, so the tint stays the same across every other drawable state
        // such as pressed or focused.
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(checked ? checkedColor : uncheckedColor));
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

}
