package app.capture.core.util;

import app.misc.ConfigUtil;

/**
 * The stitch settings the floating controls read while capturing; they are stored by ConfigUtil.
 */
public final class AppSettings {

    private AppSettings() {
    }

    /**
     * 0 manual, 1 one scroll per tap, 2 automatic scrolling (kept for paid users only).
     */
    public static int getStitchScrollMode() {
        return ConfigUtil.getStitchScrollMode();
    }

    public static int getStitchDirection() {
        return ConfigUtil.getStitchDirection();
    }
}
