/*
 * Takes one screenshot in a coroutine on the main scope. After an optional delay it starts a
 * capture, grabs a bitmap and builds its capture info on the IO dispatcher, and reports the
 * bitmap, the info or any error through the callback. The stored job is the only shared state:
 * stop cancels it and isCapturing reads it.
 */
package app.screenshot.capture

import android.media.projection.MediaProjectionManager
import android.view.WindowManager
import app.capture.screen.ScreenCaptureSyncExecutor
import app.screenshot.model.CaptureParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScreenshotCapturer : ScreenCapturer {
    private var job: Job? = null
    override fun isCapturing(): Boolean =
        job?.isActive == true

    override fun start(
        wm: WindowManager,
        mpm: MediaProjectionManager,
        params: CaptureParams,
        callback: ScreenCapturer.Callback
    ) {
        job = MainScope().launch {
            // A zero or negative delay skips the wait.
            if (params.delayMillis > 0) {
                delay(params.delayMillis)
            }
            val captureExecutor = ScreenCaptureSyncExecutor()
            try {
                val reader = captureExecutor.startCapture(wm, mpm, params)
                val bitmap =
                    withContext(Dispatchers.IO) { captureExecutor.captureWithRetry(reader, params.transform) }
                // The bitmap goes to the callback before the info is built, so the caller still
                // gets the image if building the info then fails and lands in onError.
                callback.onBitmap(bitmap)
                val captureInfo =
                    withContext(Dispatchers.IO) { ScreenCapturer.CaptureHelper.buildCaptureInfo(this@ScreenshotCapturer, bitmap, params) }
                callback.onInfo(captureInfo)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                callback.onError(e)
            } finally {
                // The executor is destroyed on success, on error and on cancellation alike.
                captureExecutor.destroy()
            }
        }
    }

    override fun stop() {
        job?.cancel()
        job = null
    }

    override fun getName(): String =
        "ScreenshotCapturer1"

}
