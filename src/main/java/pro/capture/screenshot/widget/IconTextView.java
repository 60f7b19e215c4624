/*
 * A text view that builds its left, top and right compound drawables from icon-font names given in
 * styled attributes. All of them share one color, background color, size, inset, corner radius and
 * rotation. onDraw shifts the canvas so the text and its drawable are centered as one block before
 * the normal drawing runs. onMeasure can force a square size taken from whichever dimensions are
 * bounded. setDrawableTop replaces the top drawable later, either from a name or from a drawable
 * that is restyled with the stored values.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.glide.AttrIds;
import app.core.main.graphics.RotatedDrawable;

import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;

public class IconTextView extends AppCompatTextView {
    public int drawableRotation;
    public int iconInset;
    public int textOffset;
    public int iconColor;
    public int iconStrokeColor;
    public int iconSize;
    public int iconPadding;
    public boolean squareMeasure;
    /**
     * When false, onDraw skips the centering shift and draws as a plain text view.
     */
    public boolean drawIcon;
    public final Rect textBounds = new Rect();

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray arr = context.obtainStyledAttributes(attrs, AttrIds.layoutAttrIds, defStyleAttr, 0);

        String iconTop = arr.getString(10);
        String iconLeft = arr.getString(3);
        String iconRight = arr.getString(6);
        iconPadding = arr.getDimensionPixelSize(5, 0);
        // -1 is the value kept when the attribute is absent.
        iconSize = arr.getDimensionPixelSize(9, -1);
        iconColor = arr.getColor(2, Color.TRANSPARENT);
        iconStrokeColor = arr.getColor(1, Color.TRANSPARENT);
        iconInset = arr.getDimensionPixelSize(8, 0);
        drawableRotation = arr.getInteger(7, 0);
        textOffset = arr.getDimensionPixelSize(4, 0);
        squareMeasure = arr.getBoolean(11, false);
        drawIcon = arr.getBoolean(0, true);

        Drawable icon_left = createIconDrawable(context, iconLeft, iconColor, iconStrokeColor, iconSize, iconPadding, iconInset, drawableRotation);
        Drawable icon_top = createIconDrawable(context, iconTop, iconColor, iconStrokeColor, iconSize, iconPadding, iconInset, drawableRotation);
        Drawable icon_right = createIconDrawable(context, iconRight, iconColor, iconStrokeColor, iconSize, iconPadding, iconInset, drawableRotation);
        // The bottom slot is always empty here. setCompoundDrawables uses each drawable's existing
        // bounds rather than its intrinsic size.
        setCompoundDrawables(icon_left, icon_top, icon_right, null);
        arr.recycle();
    }

    public final Drawable createIconDrawable(Context context, String icon, int iconColor, int iconStrokeColor, int iconSize, int iconPadding, int iconInset, int drawableRotation) {
        // A null or empty name gives null, which leaves that side without a drawable.
        if (!TextUtils.isEmpty(icon)) {
            IconicsDrawable drawable = new IconicsDrawable(context, icon);
            drawable.color(IconicsColor.colorInt(iconColor));
            drawable.backgroundColor(IconicsColor.colorInt(iconStrokeColor));
            drawable.size(IconicsSize.px(iconSize));
            drawable.padding(IconicsSize.px(iconInset));
            // The padding attribute sets the corner radius here, while the inset sets the icon's
            // inner padding.
            drawable.roundedCorners(IconicsSize.px(iconPadding));
            if (drawableRotation != 0) {
                // The rotation wraps the icon, which is why setDrawableTop(Drawable) unwraps it
                // before restyling.
                return new RotatedDrawable(drawable, drawableRotation);
            } else {
                return drawable;
            }
        }

        return null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (drawIcon && getText() != null) {
            final int width = getWidth();
            final int height = getHeight();
            final int left = getPaddingLeft();
            final int top = getPaddingTop();
            final int right = getPaddingRight();
            final int bottom = getPaddingBottom();
            final int padding = getCompoundDrawablePadding();
            Drawable[] draws = getCompoundDrawables();
            Drawable left_drawable = draws[0];
            Drawable top_drawable = draws[1];
            Drawable right_drawable = draws[2];
            Drawable bottom_drawable = draws[3];
            final int len = getText().length();
            String text = getText().toString();
            getPaint().getTextBounds(text, 0, len, textBounds);
            // Center the text together with its drawable
            if (left_drawable != null || right_drawable != null) {
                // Only one side drawable's width counts, the left one if present.
                int drawable_width = left_drawable != null ? left_drawable.getBounds().width() : right_drawable.getBounds().width();
                // Example: width 300, text 100, drawable 40, drawable padding 10, left and right
                // padding 20 each gives (300 - 150 - 40) / 2 = 55.
                float offsetX = ((float) width - (textBounds.width() + drawable_width + padding) - left - right) / 2f;
                canvas.translate(offsetX, 0);
            } else if (top_drawable != null || bottom_drawable != null) {
                int drawable_height = top_drawable != null ? top_drawable.getBounds().height() : bottom_drawable.getBounds().height();
                // textOffset is subtracted, which lifts the block. Example: height 200, text 30,
                // drawable 50, padding 8, top and bottom padding 10 each, textOffset 12 gives (200
                // - 88 - 20 - 12) / 2 = 40.
                float offsetY = ((float) height - (textBounds.height() + drawable_height + padding) - top - bottom - textOffset) / 2f;
                canvas.translate(0, offsetY);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int wms, int hms) {
        if (!squareMeasure) {
            super.onMeasure(wms, hms);
        } else {
            int ws = MeasureSpec.getSize(wms);
            int hs = MeasureSpec.getSize(hms);
            int wm = MeasureSpec.getMode(wms);
            int hm = MeasureSpec.getMode(hms);

            // When both sides are exact, or both are unconstrained, there is no single bound to
            // copy, so the normal measure is used.
            if ((wm == MeasureSpec.EXACTLY && hm == MeasureSpec.EXACTLY) || (wm == MeasureSpec.UNSPECIFIED && hm == MeasureSpec.UNSPECIFIED)) {
                super.onMeasure(wms, hms);
            } else {
                // Only bounded dimensions take part in the square size
                if (wm != MeasureSpec.AT_MOST && wm != MeasureSpec.EXACTLY) {
                    ws = -1;
                }
                if (hm != MeasureSpec.AT_MOST && hm != MeasureSpec.EXACTLY) {
                    hs = -1;
                }
                int size;
                // The smaller of the two bounds wins. Example: width at most 300 and height
                // exactly 200 give 200 by 200. Width unspecified and height at most 150 give 150.
                if (ws > -1 && hs > -1) {
                    size = Math.min(hs, ws);
                } else if (ws > -1) {
                    size = ws;
                } else {
                    size = hs;
                }
                super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
            }
        }
    }

    /**
     * Only drawables created after this call use the new rotation.
     */
    public void setDrawableRotation(int rotation) {
        drawableRotation = rotation;
    }

    public void setDrawableTop(String icon) {
        Drawable drawable = createIconDrawable(getContext(), icon, iconColor, iconStrokeColor, iconSize, iconPadding, iconInset, drawableRotation);
        Drawable[] drawables = getCompoundDrawables();
        // The left, right and bottom drawables are kept as they are.
        setCompoundDrawables(drawables[0], drawable, drawables[2], drawables[3]);
    }

    public void setDrawableTop(Drawable drawable) {
        Drawable d = drawable;
        // Unwraps a rotated drawable so the styling reaches the icon inside it.
        if (d instanceof RotatedDrawable) {
            d = ((RotatedDrawable) d).getWrappedDrawable();
        }
        if (d instanceof IconicsDrawable) {
            IconicsDrawable icon = (IconicsDrawable) d;
            icon.color(IconicsColor.colorInt(iconColor));
            icon.backgroundColor(IconicsColor.colorInt(iconStrokeColor));
            icon.size(IconicsSize.px(iconSize));
            icon.padding(IconicsSize.px(iconInset));
            icon.roundedCorners(IconicsSize.px(iconPadding));
        }
        Drawable[] drawables = getCompoundDrawables();
        // The bounds go on the drawable that was passed in, wrapper included, as an iconSize
        // square.
        drawable.setBounds(0, 0, iconSize, iconSize);
        setCompoundDrawables(drawables[0], drawable, drawables[2], drawables[3]);
    }
}
