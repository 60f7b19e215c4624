/*
 * A static logging layer over android.util.Log with one global threshold. The report variants also
 * forward messages to the FeedbackData in ServiceLocator whatever the threshold, so init must run
 * before them. Messages go through String.format only when arguments are given.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import app.locator.ServiceLocator;
import app.res.service.FeedbackData;

public class XLogger {

    /**
     * The default MAX_VALUE makes isLoggable false for every level, so nothing reaches logcat
     * until setLogLevel lowers it.
     */
    public static int logLevel = Integer.MAX_VALUE;

    /**
     * The comparison is strict: with logLevel 4 (Log.INFO), WARN 5 and ERROR 6 print, but INFO
     * itself does not.
     */
    public static boolean isLoggable(final int level) {
        return level > logLevel;
    }

    /**
     * With no args, msg is returned untouched, so a literal % is safe. With args, a malformed
     * pattern throws.
     */
    public static String format(final String msg, final Object... args) {
        final String formatted;
        if (args != null && args.length != 0) {
            formatted = String.format(msg, args);
        } else {
            formatted = msg;
        }
        return formatted;
    }

    public static void debug(final String tag, final String msg, final Object... args) {
        if (!isLoggable(Log.DEBUG)) return;
        Log.d(tag, format(msg, args));
    }

    public static void debug(String msg, final Object... args) {
        final String tag = "XLogger";
        debug(tag, msg, args);
    }

    public static void error(String tag, final Throwable tr, final String msg, final Object... args) {
        if (!isLoggable(Log.ERROR)) return;
        Log.e(tag, format(msg, args), tr);
    }

    public static void error(final String msg, final Object... args) {
        String tag = "XLogger";
        error(tag, null, msg, args);
    }

    public static void error(final Throwable tr, final String msg, final Object... args) {
        String tag = "XLogger";
        error(tag, tr, msg, args);
    }

    /**
     * Reporting ignores logLevel. The tag prefix is formatted along with msg, so a % in the tag is
     * parsed too. A throwable adds its stack trace to the report.
     */
    public static void errorAndReport(String tag, final Throwable tr, final String msg, final Object... args) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, format(msg, args), tr);
        }
        final String message = format("[" + tag + "]" + msg, args);
        if (tr != null) {
            ServiceLocator.get(FeedbackData.class).logError(
                    message + " : " + Log.getStackTraceString(tr),
                    tr
            );
        } else {
            ServiceLocator.get(FeedbackData.class).log(message);
        }
    }

    public static void info(final String tag, final String msg, final Object... args) {
        if (!isLoggable(Log.INFO)) return;
        Log.i(tag, format(msg, args));
    }

    public static void info(String msg, final Object... args) {
        final String tag = "XLogger";
        info(tag, msg, args);
    }

    /**
     * Registers feedbackData, then routes ServiceLocator messages of WARN or above to it with a
     * prefix. Lower levels are dropped.
     */
    public static synchronized void init(final Context context, final FeedbackData feedbackData) {
        feedbackData.init(context);
        ServiceLocator.register(FeedbackData.class, feedbackData);
        ServiceLocator.setLogCallback((level, message) -> {
            if (level >= Log.WARN) {
                feedbackData.log(format("CCProxy -> " + message));
            }
        });
    }

    /**
     * Like errorAndReport, this reports even when logcat output is filtered out.
     */
    public static void infoAndReport(String tag, String msg, final Object... args) {
        if (isLoggable(Log.INFO)) Log.i(tag, format(msg, args));
        final String message = "[" + tag + "]" + msg;
        ServiceLocator.get(FeedbackData.class).log(format(message, args));
    }

    public static void setLogLevel(final int logLevel) {
        XLogger.logLevel = logLevel;
    }

    public static void warn(final String tag, final String msg, final Object... args) {
        if (!isLoggable(Log.WARN)) return;
        Log.w(tag, format(msg, args));
    }

    public static void warn(String msg, final Object... args) {
        final String tag = "XLogger";
        warn(tag, msg, args);
    }
}
