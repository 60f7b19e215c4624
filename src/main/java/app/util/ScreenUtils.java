/*
 * Screen geometry and unit-conversion helpers that read display metrics and resources from the
 * context held by ServiceLocator. From API 17 sizes come from the real display, and below that
 * from the app's usable area. Navigation-bar presence is derived by comparing the two, and bar
 * heights come from the platform's own dimension resources.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import app.locator.ServiceLocator;
import app.screen.ScreenInsets;
import app.service.ContextProvider;

public class ScreenUtils {

    /**
     * Shared output point that getScreenWidth and getScreenHeight overwrite on every call; reading
     * it directly gives only the most recent result.
     */
    public static final Point tempSize = new Point();

    /**
     * Returns degrees from the arcsine of x over the vector length, placed by quadrant. For
     * example, (1,-1) gives 315, (-1,-1) gives 45, (-1,1) gives 135 and (1,1) gives 225.
     */
    public static float computeAngle(float x, float y) {
        double d = x / Math.sqrt(x * x + y * y);
        // Clamps rounding error so asin never receives a value beyond ±1, which would make it NaN.
        if (d > 1.0) {
            d = 1.0;
        } else if (d < -1.0) {
            d = -1.0;
        }
        float arcsine = (float) (Math.asin(d) * 180.0 / Math.PI);
        if (x >= 0.0f && y <= 0.0f) {
            return 360.0f - arcsine;
        }
        if (x <= 0 && y <= 0) {
            return -arcsine;
        }
        if (y >= 0) {
            return 180.0f + arcsine;
        }
        return 0.0f;
    }

    public static float vectorLength(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * The result is truncated, not rounded: 3dp at density 1.5 is 4.5 and returns 4.
     */
    public static int dpToPx(float value) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, ServiceLocator.get(ContextProvider.class).getContext().getResources().getDisplayMetrics());
    }

    public static int dimenResToPx(int resId) {
        return ServiceLocator.get(ContextProvider.class).getContext().getResources().getDimensionPixelSize(resId);
    }

    /**
     * From API 17 the real metrics include areas covered by system bars; older releases report
     * only the app's usable area.
     */
    public static void fillDisplayMetrics(WindowManager windowManager, DisplayMetrics outMetrics) {
        if (VersionUtils.isAtLeast(17)) {
            windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
        } else {
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
        }
    }

    /**
     * Returns 0 when hasNavigationBar says there is none. Otherwise orientation picks which system
     * dimen is read, and a missing resource also gives 0.
     */
    public static int getNavigationBarHeight() {
        Context context = ServiceLocator.get(ContextProvider.class).getContext();
        if (!hasNavigationBar()) {
            return 0;
        }
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return getSystemDimenPixelSize(context.getResources(), landscape ? "navigation_bar_height_landscape" : "navigation_bar_height");
    }

    /**
     * Writes into the shared tempSize, so the value is read back before any other width or height
     * call.
     */
    public static int getScreenHeight() {
        Context context = ServiceLocator.get(ContextProvider.class).getContext();
        Point point = tempSize;
        fillScreenSize(context, point);
        return point.y;
    }

    public static int getOrientation() {
        return ServiceLocator.get(ContextProvider.class).getContext().getResources().getConfiguration().orientation;
    }

    public static void fillScreenSize(Context context, Point outSize) {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        if (VersionUtils.isAtLeast(17)) {
            display.getRealSize(outSize);
        } else {
            display.getSize(outSize);
        }
    }

    public static int getScreenWidth() {
        Context context = ServiceLocator.get(ContextProvider.class).getContext();
        Point point = tempSize;
        fillScreenSize(context, tempSize);
        return point.x;
    }

    public static int getStatusBarHeight() {
        Context context = ServiceLocator.get(ContextProvider.class).getContext();
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return getSystemDimenPixelSize(context.getResources(), landscape ? "status_bar_height_landscape" : "status_bar_height");
    }

    /**
     * getIdentifier returns 0 for unknown names, which maps to a size of 0.
     */
    public static int getSystemDimenPixelSize(Resources res, String key) {
        int resourceId = res.getIdentifier(key, "dimen", "android");
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * From API 17 a bar is assumed when the real size exceeds the app size by more than
     * ScreenInsets' extra pixels, compared by width in landscape and by height otherwise. For
     * example, real height 2400 and app height 2270 give true with 0 extra pixels, and false with
     * 130.
     */
    public static boolean hasNavigationBar() {
        Context context = ServiceLocator.get(ContextProvider.class).getContext();
        boolean hasNavBar = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics d = new DisplayMetrics();
            DisplayMetrics realD = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(d);
            windowManager.getDefaultDisplay().getRealMetrics(realD);

            int adjustment = ScreenInsets.getInstance().getExtraPixels(context);

            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                hasNavBar = !(realD.widthPixels <= d.widthPixels + adjustment);
            } else {
                hasNavBar = !(realD.heightPixels <= d.heightPixels + adjustment);
            }
        } else {
            // Below API 17, the bar is ruled out only when the system config does not request one
            // and the device has a menu or back key.
            Resources resources = context.getResources();
            boolean hasPermanentMenuKey = ViewConfiguration.get(context)
                    .hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            boolean showNavBar = false;
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id != 0) {
                showNavBar = resources.getBoolean(id);
            }

            if (!showNavBar && (hasPermanentMenuKey || hasBackKey)) {
                hasNavBar = false;
            }
        }

        return hasNavBar;

    }

    /**
     * Adds 0.5 to the quotient without truncating, so 30px at density 3 returns 10.5.
     */
    public static float pxToDp(float value) {
        Resources resources = ServiceLocator.get(ContextProvider.class).getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = value/(metrics.density);
        return dp + 0.5f;
    }

    /**
     * Uses scaledDensity, which includes the user's font scale, so the result differs from pxToDp
     * when text is enlarged.
     */
    public static float pxToSp(float px) {
        Resources resources = ServiceLocator.get(ContextProvider.class).getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / metrics.scaledDensity;
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, ServiceLocator.get(ContextProvider.class).getContext().getResources().getDisplayMetrics());
    }

    /**
     * Rotation values 0 and 2 map to portrait; every other value, including out-of-range ones,
     * maps to landscape.
     */
    public static int rotationToOrientation(int rotation) {
        if (rotation == 0 || rotation == 2) {
            return Configuration.ORIENTATION_PORTRAIT;
        } else {
            return Configuration.ORIENTATION_LANDSCAPE;
        }
    }
}
