/*
 * Sends mediation log messages to Logcat under one fixed tag at debug, error, info or warn level;
 * every call is dropped unless AppInfo.isDebug() is true, so formatting is skipped as well.
 */
package ads.mediation.core;

import android.util.Log;

import app.util.AppInfo;

public class AdLogger {
    private static final String TAG = "AdLogger";

    public static String format(String msg, Object... args) {
        // With no arguments the message is returned as is, so a literal percent sign needs no
        // escaping.
        if (args == null || args.length == 0) {
            return msg;
        } else {
            return String.format(msg, args);
        }
    }

    public static void debug(String msg, Object... args) {
        if (AppInfo.isDebug()) {
            Log.d(TAG, format(msg, args));
        }
    }

    public static void error(String msg, Object... args) {
        if (AppInfo.isDebug()) {
            Log.e(TAG, format(msg, args));
        }
    }

    public static void info(String msg, Object... args) {
        if (AppInfo.isDebug()) {
            Log.i(TAG, format(msg, args));
        }
    }

    public static void warn(String msg, Object... args) {
        if (AppInfo.isDebug()) {
            Log.w(TAG, format(msg, args));
        }
    }
}
