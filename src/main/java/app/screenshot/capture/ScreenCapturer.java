/*
 * Declares the contract for a screen capturer: it is started with window and projection services
 * plus CaptureParams, reports through a three-method Callback, and can be queried and stopped. Its
 * CaptureHelper turns a captured bitmap into a CaptureInfo, writing the image to a file first when
 * the capture mode calls for it.
 */
package app.screenshot.capture;

import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.view.WindowManager;

import app.res.service.AppContextProvider;
import app.locator.ServiceLocator;
import app.util.FileUtils;
import app.util.ImageUtil;
import app.screenshot.model.CaptureInfo;
import app.screenshot.model.CaptureParams;

import kotlin.jvm.internal.Intrinsics;

public interface ScreenCapturer {

    interface Callback {

        void onInfo(CaptureInfo captureInfo);

        void onBitmap(Bitmap bitmap);

        void onError(Throwable ex);
    }

    void start(WindowManager windowManager, MediaProjectionManager projectionManager,
               CaptureParams params, Callback callback);

    boolean isCapturing();

    void stop();

    String getName();

    static final class CaptureHelper {

        public CaptureHelper() {
        }

        public static CaptureInfo buildCaptureInfo(ScreenCapturer screenCapturer,
                                                   Bitmap bitmap,
                                                   CaptureParams params) {
            Intrinsics.checkNotNullParameter(screenCapturer, "this");
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            Intrinsics.checkNotNullParameter(params, "params");
            // Preview modes are neither save nor stitch, so they get a bitmap-only CaptureInfo
            // with no file, format or quality, and nothing is written.
            if (!params.getMode().isSave() && !params.getMode().isStitch()) {
                return new CaptureInfo(bitmap);
            }

            // Save modes get a cache file and stitch gets a temp file; both use the params
            // extension to name the file and to pick the compression format.
            CaptureInfo captureInfo = new CaptureInfo(bitmap,
                    params.getMode().isSave() ? FileUtils.createCacheFile(params.getExtension()) : FileUtils.createTempFile(params.getExtension()),
                    params.getQuality(),
                    ImageUtil.getCompressFormat(params.getExtension()));
            // Writes the bitmap to the new file with the same format and quality stored in the
            // returned info, using the application context taken from the service locator.
            ImageUtil.saveBitmap(ServiceLocator.get(AppContextProvider.class).getContext(), captureInfo.bitmap,
                    Uri.fromFile(captureInfo.file),
                    captureInfo.format,
                    captureInfo.quality,
                    false);

            return captureInfo;
        }
    }
}
