/*
 * Creates and shows toasts through ToastCompat, using the context from ServiceLocator.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import app.locator.ServiceLocator;
import app.service.ContextProvider;

public class ToastUtils {

    /**
     * Does not check the context for null; the show helpers do that before calling it.
     */
    public static Toast makeToast(String text, int duration) {
        return me.drakeet.support.toast.ToastCompat.makeText(ServiceLocator.get(ContextProvider.class).getContext(), text, duration);
    }

    /**
     * Resolves the string first, so an unknown resId throws Resources.NotFoundException before any
     * toast is made.
     */
    public static void showResToast(int resId) {
        Context context = ServiceLocator.get(ContextProvider.class).getContext();
        if (context != null) {
            makeToast(context.getString(resId), Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShortToast(String text) {
        if (ServiceLocator.get(ContextProvider.class).getContext() != null) {
            makeToast(text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLongToast(String text) {
        if (ServiceLocator.get(ContextProvider.class).getContext() != null) {
            makeToast(text, Toast.LENGTH_LONG).show();
        }
    }
}
