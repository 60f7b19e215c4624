/*
 * An icon view implementing Checkable that colors its image with an unchecked or a checked color
 * and can optionally measure itself as a square. The constructor reads the colors, the square
 * flag, an inset, a source drawable and a colorSrc flag from styled attributes, wrapping the image
 * in an InsetDrawable when the inset is nonzero. setChecked unwraps that inset to recolor the
 * inner drawable, then refreshes drawable state so onCreateDrawableState can add state_checked.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.mikepenz.iconics.view.IconicsImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.glide.AttrIds;
import app.ui.widgets.InsetDrawable;
import app.util.ScreenUtils;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;

import pro.capture.screenshot.pay.R;

/**
 * A widget for displaying icons, which can be "checked".
 */
public class CheckedIconImageView extends IconicsImageView implements Checkable {

    /**
     * Shared by every instance, both for looking up the checked color and for merging into the
     * drawable state, so it must not be modified.
     */
    public static final int[] CHECKED_STATE = { android.R.attr.state_checked };

    /**
     * Taken from the color list at attribute index 2: the list's default color is the unchecked
     * color and its state_checked color is the checked color; resource colors are used when the
     * attribute is absent.
     */
    public final int checkedColor;
    public final int uncheckedColor;

    public boolean checked, squareMeasure;

    public CheckedIconImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckedIconImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.viewAttrIds, defStyle, 0);
        ColorStateList colors = array.getColorStateList(2);
        if (colors != null) {
            uncheckedColor = colors.getDefaultColor();
            // Returns 0 (transparent) only when no entry in the list matches state_checked.
            checkedColor = colors.getColorForState(CHECKED_STATE, 0);
        } else {
            uncheckedColor = ContextCompat.getColor(context, R.color.c7);
            checkedColor = ContextCompat.getColor(context, R.color.ap);
        }
        squareMeasure = array.getBoolean(4, false);

        // Zero means no InsetDrawable wrapper is created.
        int inset = array.getInteger(3, 0);
        Drawable d = array.getDrawable(1);
        if (d != null) {
            setImageDrawable(d);
        }
        // Re-read so that d also covers a drawable the superclass set from its own attributes.
        // Later tinting still targets this inner drawable, even after the wrapper is installed.
        d = getDrawable();

        if (inset != 0) {
            setImageDrawable(new InsetDrawable(d, inset));
        }
        // Selects the checked color for tinting non-Iconics drawables at construction time;
        // IconicsDrawables ignore it.
        boolean colorSrc = array.getBoolean(0, false);

        if (d instanceof IconicsDrawable) {
            ((IconicsDrawable) d).color(IconicsColor.colorInt(checked ? checkedColor : uncheckedColor));
        } else if (d != null && !(d instanceof StateListDrawable)) {
            DrawableCompat.setTint(d, colorSrc ? checkedColor : uncheckedColor);
        }

        refreshDrawableState();
        // Recycled only after every attribute index has been read.
        array.recycle();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room for state_checked; without it
        // the state would not fit.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!squareMeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Attempt to match the widget's bounds to a perfect square.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Both EXACTLY or both UNSPECIFIED: the specs are passed through unchanged, so the view is
        // not forced square.
        if ((widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) ||
                (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED)) {

            // Don't modify existing specs.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Any side that gives no usable bound is marked -1.
        if (widthMode != MeasureSpec.AT_MOST && widthMode != MeasureSpec.EXACTLY) {
            width = -1;
        }

        if (heightMode != MeasureSpec.AT_MOST && heightMode != MeasureSpec.EXACTLY) {
            height = -1;
        }

        // Example: width AT_MOST 200 and height EXACTLY 150 give 150 by 150. Width UNSPECIFIED and
        // height AT_MOST 120 give 120 by 120 through the else branch. Width EXACTLY 100 and height
        // UNSPECIFIED leave width at 100.
        if (width > -1 && height > -1) {
            width = Math.min(height, width);
        } else if (width <= -1) {
            width = height;
        }

        // Both dimensions get the same EXACTLY size, which makes the result square.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        );
    }

    @Override
    public void setChecked(boolean isChecked) {
        // Setting the current value again returns early, skipping the recolor and the
        // drawable-state refresh.
        if (checked != isChecked) {
            checked = isChecked;
        } else {
            return;
        }

        Drawable d = getDrawable();
        // Unwraps the constructor's inset wrapper so the actual icon receives the color.
        if (d instanceof InsetDrawable) {
            d = ((InsetDrawable) d).getInnerDrawable();
        }

        if (d instanceof IconicsDrawable) {
            ((IconicsDrawable) d).color(IconicsColor.colorInt(checked ? checkedColor : uncheckedColor));
        } else if (d != null && !(d instanceof StateListDrawable)) {
            DrawableCompat.setTint(d, isChecked ? checkedColor : uncheckedColor);
        }

        // Triggers onCreateDrawableState, so state_checked is added or dropped for state-aware
        // drawables and backgrounds.
        refreshDrawableState();
    }

    /**
     * Sets the minimum height in dp, by converting it into pixels.
     * @param minHeight Height in dp.
     */
    public void setMinHeight(int minHeight) {
        // Example: 48 is converted with ScreenUtils.dpToPx before being passed on as a pixel
        // minimum.
        super.setMinimumHeight(ScreenUtils.dpToPx(minHeight));
    }

    /**
     * Sets the minimum width in dp, by converting it into pixels.
     * @param minWidth Width in dp.
     */
    public void setMinWidth(int minWidth) {
        super.setMinimumWidth(ScreenUtils.dpToPx(minWidth));
    }

    @Override
    public void toggle() {
        // Goes through setChecked so toggling also recolors the icon.
        setChecked(!isChecked());
    }

}
