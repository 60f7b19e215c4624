/*
 * Decides whether a captured bitmap is blank by passing it to a native content check and inverting
 * that check's answer. Any failure inside the check is logged and reported, and the bitmap is then
 * treated as blank.
 */
package app.screen;

import android.graphics.Bitmap;

import app.capture.validate.BlankChecker;
import app.util.XLogger;

import pro.capture.screenshot.s.t.CaptureRegion;
import pro.capture.screenshot.s.t.NativeImageOps;

public final class BlankPageChecker implements BlankChecker {

    @Override
    public boolean isBlank(final Bitmap bitmap) {
        try {
            final CaptureRegion region = new CaptureRegion();
            region.bitmap = bitmap;
            // The native check reports whether content was found, so true from it means the bitmap
            // is not blank.
            final boolean passed = NativeImageOps.hasContent(region);
            return !passed;

        } catch (final Throwable e) {
            XLogger.errorAndReport("NativeScreenBlankChecker", e, "blank check failed");
            // Because a failing check counts as blank, an exception always produces the blank
            // answer, never the content answer.
            return true;
        }
    }
}
