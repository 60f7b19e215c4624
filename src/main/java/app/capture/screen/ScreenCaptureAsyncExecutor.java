package app.capture.screen;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.view.WindowManager;

import app.screenshot.model.CaptureParams;
import app.screenshot.transform.CropRegionProvider;
import app.util.WrappedException;

/**
 * Capture driven by the reader's frame listener on the given handler's thread; the first frame
 * ends the capture.
 */
public final class ScreenCaptureAsyncExecutor extends ScreenCaptureExecutor {

    /**
     * A capture that gets no frame in 3 s fails.
     */
    private static final long FRAME_TIMEOUT = 3000L;

    public final Handler handler;
    public boolean capturing;
    private ExecutorCallback callback;
    private CropRegionProvider transform;

    public ScreenCaptureAsyncExecutor(Handler handler) {
        this.handler = handler;
    }

    public boolean isCapturing() {
        return capturing;
    }

    public void startCapture(WindowManager wm, MediaProjectionManager mpm, CaptureParams params,
                             ExecutorCallback executorCallback) {
        capturing = true;
        callback = executorCallback;
        transform = params.getTransform();
        handler.postDelayed(() -> open(wm, mpm, params), Math.max(0L, params.getDelayMillis()));
    }

    private void open(WindowManager wm, MediaProjectionManager mpm, CaptureParams params) {
        ImageReader reader;
        try {
            reader = openReader(wm, mpm, params, handler);
        } catch (WrappedException e) {
            finish(e, null);
            return;
        }
        reader.setOnImageAvailableListener(r -> {
            Image image = r.acquireLatestImage();
            if (image == null || !capturing) {
                if (image != null) {
                    image.close();
                }
                return;
            }
            Bitmap bitmap = null;
            Throwable error = null;
            try {
                bitmap = toBitmap(image, transform);
            } catch (Throwable t) {
                error = t;
            } finally {
                image.close();
            }
            finish(error, bitmap);
        }, handler);
        handler.postDelayed(() -> {
            if (capturing) {
                finish(new WrappedException(new IllegalStateException("no frame from the screen")), null);
            }
        }, FRAME_TIMEOUT);
    }

    private void finish(Throwable error, Bitmap bitmap) {
        ExecutorCallback cb = callback;
        callback = null;
        capturing = false;
        handler.removeCallbacksAndMessages(null);
        destroy();
        if (cb == null) {
            return;
        }
        if (bitmap != null) {
            cb.onSuccess(bitmap);
        } else {
            cb.onError(error);
        }
    }
}
