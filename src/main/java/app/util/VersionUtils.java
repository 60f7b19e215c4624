/*
 * Compares the device's Build.VERSION.SDK_INT with a given API level: at least, strictly below, or
 * strictly above.
 */
package app.util;

import android.os.Build;

public class VersionUtils {
    public static boolean isAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    public static boolean isBelow(int sdk) {
        return Build.VERSION.SDK_INT < sdk;
    }

    public static boolean isAbove(int sdk) {
        return Build.VERSION.SDK_INT > sdk;
    }
}
