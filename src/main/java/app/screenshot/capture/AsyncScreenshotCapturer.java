/*
 * Runs screen captures through a worker executor bound to a private background HandlerThread and
 * relays each outcome to the caller's Callback on the main thread. The thread and its Handler are
 * created once in the constructor, the executor is created on the first start and then reused, and
 * stop ends the thread. After a successful capture the bitmap is handed over first. A CaptureInfo
 * is then built from it, which may write a file, and that info, or any failure from building it,
 * follows as a separate main-thread post.
 */
package app.screenshot.capture;

import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.WindowManager;

import app.util.ThreadUtils;
import app.capture.screen.ScreenCaptureAsyncExecutor;
import app.capture.screen.ScreenCaptureExecutor;
import app.screenshot.model.CaptureInfo;
import app.screenshot.model.CaptureParams;

import kotlin.jvm.internal.Intrinsics;

public final class AsyncScreenshotCapturer implements ScreenCapturer {

    /**
     * Started in the constructor and never recreated, so once stop has quit it this instance has
     * no thread for further capture work.
     */
    public final HandlerThread thread;
    public final Handler handler;
    /**
     * Null until the first start, and isCapturing reports false while it is null.
     */
    public ScreenCaptureAsyncExecutor worker;

    public AsyncScreenshotCapturer() {
        super();
        this.thread = new HandlerThread("AsyncScreenshotCapturer");
        this.thread.start();
        handler = new Handler(thread.getLooper());
    }

    public CaptureInfo buildCaptureInfo(Bitmap bitmap, CaptureParams params) {
        return ScreenCapturer.CaptureHelper.buildCaptureInfo(this, bitmap, params);
    }

    @Override
    public void stop() {
        // quitSafely lets messages already due on the looper finish and drops later ones.
        this.thread.quitSafely();
    }

    @Override
    public boolean isCapturing() {
        return this.worker != null && worker.isCapturing();
    }

    @Override
    public void start(WindowManager wm, MediaProjectionManager mpm, CaptureParams params, ScreenCapturer.Callback callback) {
        Intrinsics.checkNotNullParameter(wm, "wm");
        Intrinsics.checkNotNullParameter(mpm, "mpm");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Kept across calls, so every capture made by this instance runs through the same executor
        // and handler thread.
        if (worker == null) {
            this.worker = new ScreenCaptureAsyncExecutor(handler);
        }
        Intrinsics.checkNotNull(worker);
        worker.startCapture(wm, mpm, params, new ScreenCaptureExecutor.ExecutorCallback() {

            @Override
            public void onError(Throwable ex) {
                Intrinsics.checkNotNullParameter(ex, "ex");
                ThreadUtils.runOnMainThread(() -> AsyncScreenshotCapturer.deliverError(callback, ex));
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                ThreadUtils.runOnMainThread(() -> AsyncScreenshotCapturer.deliverSuccess(callback, bitmap));
                // If building the info throws, the caller has already been sent onBitmap and then
                // receives onError for the same capture.
                try {
                    CaptureInfo captureInfo = AsyncScreenshotCapturer.this.buildCaptureInfo(bitmap, params);
                    ThreadUtils.runOnMainThread(() -> AsyncScreenshotCapturer.deliverCaptureInfo(callback, captureInfo));
                } catch (Throwable ex) {
                    ThreadUtils.runOnMainThread(() -> AsyncScreenshotCapturer.reportError(callback, ex));
                }
            }
        });
    }

    @Override
    public String getName() {
        return "ScreenshotCapturer2";
    }

    private static void deliverSuccess(Callback callback, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
        callback.onBitmap(bitmap);
    }

    private static void deliverCaptureInfo(Callback callback, CaptureInfo captureInfo) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(captureInfo, "$captureInfo");
        callback.onInfo(captureInfo);
    }

    private static void deliverError(Callback callback, Throwable ex) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(ex, "$ex");
        callback.onError(ex);
    }

    /**
     * Same body as deliverError, but used for failures raised while building the CaptureInfo,
     * whereas deliverError carries capture failures reported by the executor.
     */
    private static void reportError(Callback callback, Throwable ex) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(ex, "$ex");
        callback.onError(ex);
    }
}
