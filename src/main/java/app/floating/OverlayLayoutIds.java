package app.floating;

import pro.capture.screenshot.pay.R;

/**
 * Layout of the overlay permission dialog that lists both permissions.
 */
public final class OverlayLayoutIds {
    public static final int permissionDialogContent = R.layout.overlay_permission_content;
}
