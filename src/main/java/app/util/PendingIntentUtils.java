package app.util;

import android.app.PendingIntent;
import android.os.Build;

public class PendingIntentUtils {

    /**
     * Adds FLAG_IMMUTABLE from Android 6, which Android 12 requires of every PendingIntent that
     * doesn't ask for FLAG_MUTABLE.
     */
    public static int compatFlags(int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (flags & PendingIntent.FLAG_MUTABLE) == 0) {
            return flags | PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }
}
