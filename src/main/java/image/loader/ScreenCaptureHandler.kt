/*
 * Runs screen captures for an ImageLoader, one at a time, and reports start, success and failure
 * to the listener. load reuses the current capturer or creates one, choosing the async capturer
 * when params.isHideDecor is set. Its callback shows a preview bitmap and sends the final info or
 * error to onCaptureSucceeded or onCaptureFailed. destroy clears the listener before stopping, so
 * later callbacks reach no listener.
 */
package image.loader

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.view.WindowManager
import app.screenshot.capture.ScreenCapturer
import app.screenshot.capture.ScreenshotCapturer
import app.screenshot.capture.AsyncScreenshotCapturer
import app.screenshot.model.CaptureInfo
import app.screenshot.model.CaptureMode
import app.screenshot.model.CaptureParams
import app.util.XLogger
import screenshot.ui.ScreenshotFlash
import screenshot.ui.ScreenshotOverlay
import java.io.File

/**
 * A [ImageLoader] using real capture features.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ScreenCaptureHandler(private val context: Context, private var listener: ImageLoader.LoadCallback?) :
    ImageLoader {

    /**
     * Gives "Unknown" before the first load and after stopCapture clears the session.
     */
    override fun getKey(): String =
        session?.name ?: "Unknown"

    private val windowManager: WindowManager
    private val projectionManager: MediaProjectionManager
    private var session: ScreenCapturer? = null

    init {
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        projectionManager =
            context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }

    override fun load(params: CaptureParams) {
        val capturer = session
        // A load during a running capture is dropped without any listener callback.
        if (capturer != null && capturer.isCapturing) {
            XLogger.infoAndReport("ScreenCaptureHandler", "inCapturing, ignore this: %s", session?.name)
            return
        }

        // The session is kept between loads, so the capturer type comes from the first load's
        // isHideDecor until stopCapture resets it.
        val c = session ?: if (params.isHideDecor) {
            AsyncScreenshotCapturer()
        } else {
            ScreenshotCapturer()
        }
        session = c

        listener?.onLoadStarted(params.mode)
        XLogger.infoAndReport("ScreenCaptureHandler", "${getKey()}: begin capture, mode: ${params.mode}")
        // Start time captured here and passed to onCaptureSucceeded, which logs the elapsed
        // milliseconds as cost.
        val time = System.currentTimeMillis()

        c.start(
            windowManager,
            projectionManager,
            params,
            object : ScreenCapturer.Callback {
                override fun onError(exception: Throwable) {
                    onCaptureFailed(params.mode, exception)
                }

                override fun onBitmap(bitmap: Bitmap) {
                    // Save is tested first, so a mode that is both save and stitch only shows the
                    // overlay; other modes show no preview.
                    if (params.mode.isSave) {
                        ScreenshotOverlay(context, params.isSaveEnabled).showScreenshot(
                            bitmap,
                            null,
                            true,
                            true
                        )
                    } else if (params.mode.isStitch) {
                        ScreenshotFlash(context).flash(bitmap)
                    }
                }

                override fun onInfo(result: CaptureInfo) {
                    onCaptureSucceeded(result.file, result.bitmap, params.mode, time)
                }
            }
        )
    }

    override fun destroy() {
        listener = null
        stopCapture()
    }

    fun onCaptureFailed(mode: CaptureMode, e: Throwable) {
        XLogger.errorAndReport("ScreenCaptureHandler", e, "${getKey()}: %s capture failed", mode)
        listener?.onLoadFailed(mode, e)
    }

    fun onCaptureSucceeded(file: File?, bitmap: Bitmap, mode: CaptureMode, startTime: Long) {
        XLogger.infoAndReport(
            "ScreenCaptureHandler",
            "${getKey()}: capture success, cost: %s",
            System.currentTimeMillis() - startTime
        )
        // A null file gives a null Uri, with the bitmap still delivered.
        listener?.onLoadSuccess(bitmap, file?.let { Uri.fromFile(it) }, mode)
    }

    fun stopCapture() {
        session?.stop()
        // Cleared so the next load builds a fresh capturer.
        session = null
    }
}
