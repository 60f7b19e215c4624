package app.util;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.core.content.ContextCompat;

/**
 * Resolves colours from resources and from theme attributes.
 */
public class AttrResolver {

    /**
     * A colour resource, read through the application's themed context.
     */
    public static int getColor(int colorResId) {
        return ContextCompat.getColor(ResUtils.getContext(), colorResId);
    }

    public static int resolveColor(int colorResId) {
        return getColor(colorResId);
    }

    /**
     * The colour the context's theme gives the attribute; 0 when the theme does not set it.
     */
    public static int resolveColor(Context context, int attrId) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attrId});
        try {
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }

    public static int getAttr(Context context, int attrId) {
        return resolveColor(context, attrId);
    }
}
