/*
 * Formats millisecond timestamps as yyyyMMdd_HHmmss strings through one shared formatter.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static final SimpleDateFormat fileTimestampFormat =
            new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());

    public static String formatTimestamp(long timestamp) {
        // SimpleDateFormat keeps mutable state, so the shared instance is locked per call; its
        // locale is fixed at class load.
        synchronized (fileTimestampFormat) {
            return fileTimestampFormat.format(new Date(timestamp));
        }
    }
}
