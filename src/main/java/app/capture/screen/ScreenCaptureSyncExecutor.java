package app.capture.screen;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjectionManager;
import android.view.WindowManager;

import app.screenshot.model.CaptureParams;
import app.screenshot.transform.CropRegionProvider;
import app.util.WrappedException;

/**
 * Blocking capture: startCapture opens the mirror, captureWithRetry waits for a frame on the
 * calling (background) thread.
 */
public final class ScreenCaptureSyncExecutor extends ScreenCaptureExecutor {

    /**
     * Frames are polled every 50 ms for up to 3 s.
     */
    private static final int MAX_TRIES = 60;
    private static final long TRY_INTERVAL = 50L;

    public ImageReader startCapture(WindowManager wm, MediaProjectionManager mpm,
                                    CaptureParams params) throws WrappedException {
        return openReader(wm, mpm, params, null);
    }

    public Bitmap captureWithRetry(ImageReader reader, CropRegionProvider transform)
            throws WrappedException, InterruptedException {
        for (int i = 0; i < MAX_TRIES; i++) {
            Image image = reader.acquireLatestImage();
            if (image != null) {
                try {
                    return toBitmap(image, transform);
                } finally {
                    image.close();
                }
            }
            Thread.sleep(TRY_INTERVAL);
        }
        throw new WrappedException(new IllegalStateException("no frame from the screen"));
    }
}
