/*
 * Declares what a floating-bubble host must offer: adding, removing and tearing down the bubble,
 * reacting to the start, stop and result of a capture in a given CaptureMode, and reporting the
 * status and navigation bar heights used by previews.
 */
package n.a.a.l.floating;

import android.graphics.Bitmap;
import android.net.Uri;

import app.screenshot.model.CaptureMode;
import app.screenshot.model.ScreenDecorStatus;

/**
 * Controls the floating bubble and receives capture lifecycle events; FloatingViewHandler
 * implements it.
 */
public interface FloatingBubbleController {
    void destroy();

    boolean isBubbleShown();

    void addBubble(int color, int alpha, int size, boolean autoHide, boolean locked);

    void removeBubble();

    void onCaptureStart(CaptureMode mode);

    void onCaptureStop(CaptureMode mode);

    void onCaptureResult(
        CaptureMode mode, Bitmap bitmap, Uri uri);

    ScreenDecorStatus getDecorStatus();
}
