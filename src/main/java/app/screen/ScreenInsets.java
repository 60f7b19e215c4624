package app.screen;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowManager;

/**
 * Screen areas that make the usable size smaller than the real one without being a navigation
 * bar: the display cutout.
 */
public final class ScreenInsets {

    private static final ScreenInsets INSTANCE = new ScreenInsets();

    private ScreenInsets() {
    }

    public static ScreenInsets getInstance() {
        return INSTANCE;
    }

    /**
     * The cutout's safe insets along the axis ScreenUtils compares: left and right in landscape,
     * top and bottom in portrait. 0 before Android 10, where the display does not report them.
     */
    public int getExtraPixels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
        DisplayCutout cutout = display != null ? display.getCutout() : null;
        if (cutout == null) {
            return 0;
        }
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return cutout.getSafeInsetLeft() + cutout.getSafeInsetRight();
        }
        return cutout.getSafeInsetTop() + cutout.getSafeInsetBottom();
    }
}
