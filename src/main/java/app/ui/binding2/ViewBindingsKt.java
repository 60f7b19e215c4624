/*
 * Helpers for icons, divider spacing and visibility. The icon helpers work only when the view's
 * drawable is an IconicsDrawable, either directly or inside an IconBadgeDrawable or
 * WrapperDrawable. A name starting with "drawable" builds a new IconBadgeDrawable around that
 * icon; any other name changes the IconicsDrawable's glyph in place. A nonzero tint then wraps the
 * bare icon in a WrapperDrawable. The visibility helpers differ only in whether false hides with
 * GONE or INVISIBLE.
 */
package app.ui.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.drawable.IconBadgeDrawable;
import app.drawable.SizedShapeDrawable;
import app.drawable.WrapperDrawable;
import app.util.ScreenUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ViewBindingsKt {
    public static final void setIconColorRes(IconicsImageView iconicsImageView, int colorRes) {
        Intrinsics.checkNotNullParameter(iconicsImageView, "<this>");
        IconicsDrawable iconicsDrawable = iconicsImageView.getIcon();
        // With no icon set, the view is left unchanged.
        if (iconicsDrawable != null) {
            iconicsDrawable.color(IconicsColor.Companion.colorInt(colorRes));
        }
    }

    public static final void setIconByName(IconicsImageView iconicsImageView, String name) {
        Intrinsics.checkNotNullParameter(iconicsImageView, "<this>");
        // Tint 0 means the image is not wrapped in a WrapperDrawable.
        setIconByNameAndTint(iconicsImageView, name, 0);
    }

    /**
     * A null name leaves the view unchanged. Only an IconicsDrawable is updated, whether it is set
     * directly or held by an IconBadgeDrawable or WrapperDrawable; any other drawable is ignored.
     */
    public static final void setIconByNameAndTint(IconicsImageView iconicsImageView, String name, int tint) {
        Intrinsics.checkNotNullParameter(iconicsImageView, "<this>");
        if (name == null) {
            return;
        }
        Drawable drawable = iconicsImageView.getDrawable();
        // Unwraps one level so the IconicsDrawable check below also matches badged or wrapped
        // icons; a badge with no icon stops here.
        if (drawable instanceof IconBadgeDrawable) {
            drawable = ((IconBadgeDrawable) drawable).getIcon();
            if (drawable == null) {
                return;
            }
        } else if (drawable instanceof WrapperDrawable) {
            drawable = ((WrapperDrawable) drawable).getWrappedDrawable();
        }

        if (drawable instanceof IconicsDrawable) {
            Drawable iconDrawable;
            // The name is split on "_" and its second part is parsed as an int, e.g. "drawable_3"
            // gives 3 and "drawable_3_x" also gives 3. A name with no "_" or a non-numeric second
            // part throws.
            if (StringsKt.startsWith(name, "drawable", false)) {
                Context context = iconicsImageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                List<String> list = StringsKt.split(name, new String[]{"_"}, false, 0);
                iconDrawable = new IconBadgeDrawable(context, Integer.parseInt(list.get(1)), (IconicsDrawable) drawable);
            } else {
                ((IconicsDrawable) drawable).icon(name);
                iconDrawable = drawable;
            }
            iconicsImageView.setImageDrawable(iconDrawable);

            // A nonzero tint replaces the image just set with a WrapperDrawable around the bare
            // IconicsDrawable, so an IconBadgeDrawable made above is not kept.
            if (tint != 0) {
                iconicsImageView.setImageDrawable(new WrapperDrawable(drawable, tint));
            }
        }
    }

    public static final void setDividerWidth(FlexboxLayout flexboxLayout, float width) {
        Intrinsics.checkNotNullParameter(flexboxLayout, "<this>");
        // The width in dp is converted to pixels; the divider's height is 0.
        flexboxLayout.setDividerDrawableVertical(new SizedShapeDrawable(ScreenUtils.dpToPx(width), 0));
    }

    public static final void setVisible(View view, boolean state) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // GONE removes the view from layout, so neighbours move into its space.
        view.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    public static final void setInvisible(View view, boolean state) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // INVISIBLE keeps the view's space in layout while hiding it.
        view.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
    }
}
