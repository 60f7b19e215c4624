/*
 * Contract for a keyed loader that takes CaptureParams and is released by destroy, plus a callback
 * reporting start, success with bitmap and Uri, or failure, each with its CaptureMode.
 */
package image.loader;

import android.graphics.Bitmap;
import android.net.Uri;

import app.screenshot.model.CaptureMode;
import app.screenshot.model.CaptureParams;

public interface ImageLoader {

  String getKey();

  void load(CaptureParams params);

  void destroy();

  interface LoadCallback {

    void onLoadStarted(CaptureMode mode);

    void onLoadSuccess(Bitmap bitmap, Uri uriResult, CaptureMode captureMode);

    void onLoadFailed(CaptureMode mode, Throwable throwable);
  }
}
