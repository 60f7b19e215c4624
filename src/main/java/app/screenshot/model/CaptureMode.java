/*
 * Lists the capture triggers and sorts them into preview, save and stitch kinds, which decide how
 * a capture result is handled.
 */
package app.screenshot.model;

public enum CaptureMode {

    PREVIEW_TAP,

    PREVIEW_NOTIFICATION,

    PREVIEW_SHORTCUT,

    STITCH,

    SAVE_DOUBLE,

    SAVE_SHAKE;

    public final boolean isPreview() {
        return this == PREVIEW_TAP || this == PREVIEW_NOTIFICATION || this == PREVIEW_SHORTCUT;
    }

    public final boolean isSave() {
        return this == SAVE_DOUBLE || this == SAVE_SHAKE;
    }

    public final boolean isStitch() {
        return this == STITCH;
    }

    /**
     * Builds a new array on each call, in declaration order.
     */
    public static final CaptureMode[] allModes() {
        return new CaptureMode[]{PREVIEW_TAP, PREVIEW_NOTIFICATION, PREVIEW_SHORTCUT, STITCH, SAVE_DOUBLE, SAVE_SHAKE};
    }
}
