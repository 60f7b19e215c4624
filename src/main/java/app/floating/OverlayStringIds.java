/*
 * Holds the string resource ids of the overlay permission dialog's texts as int constants, taken
 * from the generated R class.
 */
package app.floating;

import pro.capture.screenshot.pay.R;

/**
 * Texts of the overlay permission dialog.
 */
public final class OverlayStringIds {
    public static final int overlayPermissionMessage = R.string.overlay_permission_message;
    public static final int backgroundStartPermission = R.string.background_start_permission;
    public static final int fallbackTitle = R.string.overlay_fallback_title;
    public static final int fallbackMessage = R.string.overlay_fallback_message;
}
