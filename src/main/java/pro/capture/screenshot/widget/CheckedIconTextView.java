package pro.capture.screenshot.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;

import d.i.f.b;
import d.i.g.m.a;

import app.glide.AttrIds;
import app.ui.widgets.InsetDrawable;
import e.o.a.c_2;
import e.o.a.g_2;

import pro.capture.screenshot.pay.R;

/**
 * Icon text view whose compound drawables and text color follow the checked state.
 */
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
            // Falls back to 0 when the list has no checked entry.
            checkedColor = colors.getColorForState(new int[] {android.R.attr.state_checked}, 0);
        } else {
            uncheckedColor = b.d(context, R.color.c7);
            checkedColor = b.d(context, R.color.ap);
        }
        a.recycle();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean isChecked) {
        if (checked != isChecked) {
            checked = isChecked;
        } else {
            return;
        }

        // All four compound drawable slots are retinted. Empty slots are skipped and inset
        // wrappers are unwrapped first.
        for (Drawable d : getCompoundDrawables()) {
            if (d instanceof InsetDrawable) {
                d = ((InsetDrawable) d).getInnerDrawable();
            }
            if (d instanceof g_2) {
                ((g_2) d).g(c_2.a(isChecked ? checkedColor : uncheckedColor));
            } else if (d != null) {
                a.n(d, isChecked ? checkedColor : uncheckedColor);
            }
        }
        // The text color switches together with the drawables.
        setTextColor(checked ? checkedColor : uncheckedColor);

        refreshDrawableState();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

}
