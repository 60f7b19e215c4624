/*
 * Maps a capture failure to a short tag string and runs the matching recovery: a dialog, a
 * permission or settings request, a save path reset, or a toast. Checks run in order and the first
 * match wins; a null throwable returns null with no side effects.
 */
package app.misc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import app.locator.ServiceLocator;
import app.res.media.MediaType;
import app.storage.AppStorage;
import app.util.MediaException;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.StorageInfo;
import app.util.ToastUtils;
import app.util.XLogger;

import pro.capture.screenshot.pay.R;

public class CaptureExceptionHandler {

    public static String handleCaptureError(Context context, Throwable e, String msg) {
        if (e == null) {
            return null;
        }
        // Matched on the exact message "1000"; the dialog appears only for a live activity, but
        // the tag is returned either way.
        if ("1000".equals(e.getMessage())) {
            //被篡改
            if (context instanceof Activity && !((Activity) context).isDestroyed()) {
                AppDialogUtil.showNoCancelDialog(context, null);
            }
            return "PiratedError";
        } else if (e instanceof WindowManager.BadTokenException || e instanceof SecurityException) {
            NavUtil.requestOverlayPermission(context);
            return "WindowManagerError";
        } else if (StorageInfo.isWriteError(e)) {
            // Without storage permission a request starts with a new JPEG output Uri; with
            // permission granted, the save path is cleared instead.
            if (!PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                NavUtil.startScreenRequest(context, ServiceLocator.get(AppStorage.class).getOutputUri(MediaType.JPEG.getMimeType()));
                return "WritePermissionError";
            }
            EventLog.saveLogForSup("CaptureExceptionHandler", "resetSavePath", "1");
            XLogger.infoAndReport("CaptureExceptionHandler", "no write permission, reset save path");
            ServiceLocator.get(AppStorage.class).setSavePath(null);
            return "WritePathError";
        } else if (StorageInfo.isNoSpaceError(e)) {
            ToastUtils.showShortToast(msg + ": " + ResUtils.getString(R.string.dx3));
            return "NoSpaceError";
        } else if (e instanceof MediaException) {
            ToastUtils.showShortToast(msg + ": " + ResUtils.getString(R.string.dx5));
            return "OutMemoryError";
        } else {
            // Unmatched errors toast only msg and return the raw message, which may be null.
            ToastUtils.showShortToast(msg);
            return e.getMessage();
        }
    }
}
