package app.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.text.HtmlCompat;

import app.locator.ServiceLocator;
import app.service.ContextProvider;

/**
 * Reads strings, texts and string arrays from the application's resources.
 */
public class ResUtils {

    public static Context getContext() {
        return ServiceLocator.get(ContextProvider.class).getContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Each argument is itself a string resource; its text is put into the format of resId.
     */
    public static String getString(int resId, int... argResIds) {
        Object[] args = new Object[argResIds.length];
        for (int i = 0; i < argResIds.length; i++) {
            args[i] = getString(argResIds[i]);
        }
        return getContext().getString(resId, args);
    }

    public static String getStringFromRes(int resId, int... argResIds) {
        return getString(resId, argResIds);
    }

    public static CharSequence getText(int resId) {
        return getContext().getText(resId);
    }

    public static String[] getStringArray(int arrayResId) {
        return getContext().getResources().getStringArray(arrayResId);
    }

    public static String getArrayItem(int arrayResId, int index) {
        return getStringArray(arrayResId)[index];
    }

    /**
     * The texts of the given string resources, one per line.
     */
    public static String joinStrings(int... resIds) {
        StringBuilder builder = new StringBuilder();
        for (int resId : resIds) {
            if (builder.length() > 0) {
                builder.append("<br>");
            }
            builder.append(getString(resId));
        }
        return builder.toString();
    }

    public static String join(CharSequence delimiter, Iterable<? extends CharSequence> parts) {
        return parts == null ? "" : TextUtils.join(delimiter, parts);
    }

    /**
     * Turns text with simple HTML markup (such as b and br) into styled text.
     */
    public static CharSequence toText(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
