/*
 * Holds the ids of the views inside the overlay permission dialog's content layout as int
 * constants, taken from the generated R class.
 */
package app.floating;

import pro.capture.screenshot.pay.R;

/**
 * Views of OverlayLayoutIds.permissionDialogContent.
 */
public final class OverlayViewIds {
    public static final int startBg = R.id.overlay_item_start_bg;
    public static final int divider = R.id.overlay_item_divider;
    public static final int popup = R.id.overlay_item_popup;
    public static final int indicator = R.id.overlay_item_indicator;
}
