/*
 * A text view with icons, implementing Checkable, that switches its compound drawables and text
 * between an unchecked and a checked color. The colors come from index 2 of the styled attributes,
 * with resource colors as the fallback. When no style attribute is given, R.attr.fo is the
 * default. Nothing is recolored at construction, so the initial colors stay as inflated until the
 * first actual change in checked state.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.glide.AttrIds;
import app.ui.widgets.InsetDrawable;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;

import pro.capture.screenshot.pay.R;

public class CheckedIconTextView extends IconTextView implements Checkable {

    public final int checkedColor;
    public final int uncheckedColor;

    public boolean checked;

    public CheckedIconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.fo);
    }

    public CheckedIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.layoutAttrIds, defStyleAttr, 0);
        ColorStateList colors = a.getColorStateList(2);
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
        // Setting the same value again returns early without recoloring anything.
        if (checked != isChecked) {
            checked = isChecked;
        } else {
            return;
        }

        // Covers all four compound slots (left, top, right, bottom); empty slots are null and
        // skipped. InsetDrawables are unwrapped first. Unlike CheckedIconImageView,
        // StateListDrawables are tinted too.
        for (Drawable d : getCompoundDrawables()) {
            if (d instanceof InsetDrawable) {
                d = ((InsetDrawable) d).getInnerDrawable();
            }
            if (d instanceof IconicsDrawable) {
                ((IconicsDrawable) d).color(IconicsColor.colorInt(isChecked ? checkedColor : uncheckedColor));
            } else if (d != null) {
                DrawableCompat.setTint(d, isChecked ? checkedColor : uncheckedColor);
            }
        }
        // The text uses the same color as the icons, so both change together.
        setTextColor(checked ? checkedColor : uncheckedColor);

        refreshDrawableState();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

}
