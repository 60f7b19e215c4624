package app.base.core.utils;

import android.content.Context;

import app.misc.NavUtil;

/**
 * Brings the capture service back when the system has stopped it while the user had it on.
 */
public final class KeepAliveUtils {

    private KeepAliveUtils() {
    }

    /**
     * @param fromBackground true when called from a background component, so the service is
     *                       started as a foreground service
     */
    public static void start(Context context, boolean fromBackground) {
        NavUtil.startScreenshotServiceIfEnabled(context, fromBackground);
    }
}
