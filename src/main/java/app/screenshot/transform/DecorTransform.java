/*
 * Crops the system bars out of a screen rectangle for save and stitch captures, according to the
 * chosen ExcludeMode and the bars' current visibility. A bar is removed only when it is both
 * selected for exclusion and not hidden. Preview modes, and cases with nothing to remove, get the
 * input rectangle back unchanged. The resulting bounds are logged and reported.
 */
package app.screenshot.transform;

import android.graphics.Rect;

import app.util.ScreenUtils;
import app.util.XLogger;
import app.screenshot.model.CaptureMode;
import app.screenshot.model.ExcludeMode;
import app.screenshot.model.ScreenDecorStatus;

import kotlin.jvm.internal.Intrinsics;

public final class DecorTransform implements CropRegionProvider {

    public final ScreenDecorStatus decorStatus;
    public final CaptureMode captureMode;
    public final ExcludeMode excludeMode;

    public DecorTransform(CaptureMode captureMode, ExcludeMode excludeMode, ScreenDecorStatus decorStatus) {
        Intrinsics.checkNotNullParameter(captureMode, "captureMode");
        Intrinsics.checkNotNullParameter(excludeMode, "excludeMode");
        Intrinsics.checkNotNullParameter(decorStatus, "decorStatus");
        this.captureMode = captureMode;
        this.excludeMode = excludeMode;
        this.decorStatus = decorStatus;
    }

    @Override
    public Rect transformRect(Rect rect, int rotation) {
        Intrinsics.checkNotNullParameter(rect, "screenRect");
        CaptureMode mode = this.captureMode;
        if (mode != CaptureMode.SAVE_DOUBLE && mode != CaptureMode.SAVE_SHAKE && mode != CaptureMode.STITCH) {
            return rect;
        }
        // A hidden bar takes no screen space, so it is not cut even when the exclude mode asks for
        // it.
        boolean excludeStatusBar = !this.decorStatus.isStatusBarHidden() && (this.excludeMode == ExcludeMode.EXCLUDE_STATUS_BAR || this.excludeMode == ExcludeMode.EXCLUDE_STATUS_NAV_BAR);
        boolean excludeNavBar = !this.decorStatus.isNavBarHidden() && (this.excludeMode == ExcludeMode.EXCLUDE_NAV_BAR || this.excludeMode == ExcludeMode.EXCLUDE_STATUS_NAV_BAR);
        if (!excludeStatusBar && !excludeNavBar) {
            return rect;
        }
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        int navBarHeight = ScreenUtils.getNavigationBarHeight();
        int newWidth = rect.width();
        int newHeight = rect.height();
        int offsetX = 0;
        int offsetY = 0;
        if (excludeStatusBar) {
            newHeight -= statusBarHeight;
            offsetY += statusBarHeight;
        }
        // Only rotations 0 to 3 are handled; any other value leaves the navigation bar uncut.
        // Rotation 1 keeps offsetX at 0, cutting from the right, while rotation 3 also shifts
        // offsetX past a bar on the left.
        if (excludeNavBar) {
            // rotation 1 and 3 cut the width, 0 and 2 the height
            switch (rotation) {
                case 1:
                    newWidth -= navBarHeight;
                    break;
                case 3:
                    newWidth -= navBarHeight;
                    offsetX = 0 + navBarHeight;
                    break;
                case 2:
                    newHeight -= navBarHeight;
                    break;
                case 0:
                    newHeight -= navBarHeight;
                    break;
            }
        }
        XLogger.infoAndReport("ScreenDecorTransform", "exclude area, newWidth: %s, newHeight: %s, statusBarHeight: %s, navBarHeight: %s, offsetX: %s, offsetY: %s",
                newWidth, newHeight, statusBarHeight, navBarHeight, offsetX, offsetY);

        // The offsets become left and top, and the reduced sizes become right and bottom. Example:
        // a 1080x2400 rect at rotation 0 with status bar 80 and navigation bar 120, both excluded,
        // gives newHeight 2200 and offsetY 80, so Rect(0, 80, 1080, 2200).
        return new Rect(offsetX, offsetY, newWidth, newHeight);
    }
}
