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

import e.o.a.c_2;
import e.o.a.g_2;

import j.c0.n_2;
import j.c0.o;
import j.w.d.k_2;

import java.util.List;

public final class ViewBindingsKt {
    /**
     * Does nothing when the view has no icon.
     */
    public static final void setIconColorRes(IconicsImageView iconicsImageView, int colorRes) {
        k_2.e(iconicsImageView, "<this>");
        g_2 iconicsDrawable = iconicsImageView.getIcon();
        if (iconicsDrawable != null) {
            iconicsDrawable.g(c_2.a.a(colorRes));
        }
    }

    public static final void setIconByName(IconicsImageView iconicsImageView, String name) {
        k_2.e(iconicsImageView, "<this>");
        setIconByNameAndTint(iconicsImageView, name, 0);
    }

    /**
     * A null name leaves the view unchanged. Only a g_2 drawable is updated, whether it is set
     * directly or held by an IconBadgeDrawable or WrapperDrawable; any other drawable is ignored.
     */
    public static final void setIconByNameAndTint(IconicsImageView iconicsImageView, String name, int tint) {
        k_2.e(iconicsImageView, "<this>");
        if (name == null) {
            return;
        }
        Drawable drawable = iconicsImageView.getDrawable();
        if (drawable instanceof IconBadgeDrawable) {
            drawable = ((IconBadgeDrawable) drawable).getIcon();
            if (drawable == null) {
                return;
            }
        } else if (drawable instanceof WrapperDrawable) {
            drawable = ((WrapperDrawable) drawable).getWrappedDrawable();
        }

        if (drawable instanceof g_2) {
            Drawable iconDrawable;
            if (n_2.j(name, "drawable", false, 2, null)) {
                Context context = iconicsImageView.getContext();
                k_2.d(context, "context");
                // The list built from name and "_" needs at least two entries, and the second must
                // parse as an int. Otherwise get(1) or parseInt throws.
                List<String> list = o.J(name, new String[]{"_"}, false, 0, 6, null);
                iconDrawable = new IconBadgeDrawable(context, Integer.parseInt(list.get(1)), (g_2) drawable);
            } else {
                ((g_2) drawable).z(name);
                iconDrawable = drawable;
            }
            iconicsImageView.setImageDrawable(iconDrawable);

            // A nonzero tint replaces the image just set with a WrapperDrawable around the bare
            // g_2 drawable, so an IconBadgeDrawable made above is not kept.
            if (tint != 0) {
                iconicsImageView.setImageDrawable(new WrapperDrawable(drawable, tint));
            }
        }
    }

    public static final void setDividerWidth(FlexboxLayout flexboxLayout, float width) {
        k_2.e(flexboxLayout, "<this>");
        // width is in dp and is converted to pixels; the height passed is 0.
        flexboxLayout.setDividerDrawableVertical(new SizedShapeDrawable(ScreenUtils.dpToPx(width), 0));
    }

    /**
     * false gives GONE, so the view also gives up its layout space.
     */
    public static final void setVisible(View view, boolean state) {
        k_2.e(view, "<this>");
        view.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    /**
     * false gives INVISIBLE, so the view keeps its layout space; true makes it VISIBLE.
     */
    public static final void setInvisible(View view, boolean state) {
        k_2.e(view, "<this>");
        view.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
    }
}
