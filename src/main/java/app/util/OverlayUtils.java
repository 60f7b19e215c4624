/*
 * Decides whether the app may draw overlay windows and picks window layer types for each SDK
 * level. canShowOverlay normally trusts the permission checks, but on SDK 26 or the ROMs that
 * RomInfo recognises it probes by actually adding a 1x1 Space view. isOverlayAllowed combines that
 * probe with the AppOpsUtils checks.
 */
package app.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Space;

public class OverlayUtils {

  public static boolean canShowOverlay(Context context) {
    // Apart from SDK 26 and the listed ROMs, the result is true without touching WindowManager.
    if (Build.VERSION.SDK_INT != 26
        && !RomInfo.isMiui()
        && !RomInfo.isEmui()
        && !RomInfo.isOppo()
        && !RomInfo.isVivo()
        && !RomInfo.isFlyme()) {
      return true;
    }
    WindowManager windowManager =
        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    WindowManager.LayoutParams params = new LayoutParams();
    params.width = 1;
    params.height = 1;
    params.type = getAppLayerType();
    params.flags =
        LayoutParams.FLAG_LAYOUT_IN_SCREEN
            | LayoutParams.FLAG_NOT_TOUCH_MODAL
            | LayoutParams.FLAG_LAYOUT_INSET_DECOR
            | LayoutParams.FLAG_NOT_FOCUSABLE
            | LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    params.format = PixelFormat.TRANSLUCENT;
    params.gravity = Gravity.BOTTOM | Gravity.LEFT;
    Space space = new Space(context);
    try {
      // Any exception from addView means the overlay cannot be shown. A failing removeView is
      // ignored, because the add has already proved the overlay works.
      windowManager.addView(space, params);
    } catch (Exception e) {
      XLogger.infoAndReport("OverlayUtil", "testAddFloatingView failed");
      return false;
    }
    try {
      windowManager.removeView(space);
    } catch (Exception ignore) {}

    return true;
  }

  public static int getAppLayerType() {
    if (VersionUtils.isAtLeast(VERSION_CODES.O)) {
      return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    } else {
      return WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
    }
  }

  public static int getToastLayerType() {
    if (VersionUtils.isAtLeast(VERSION_CODES.O)) {
      return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    } else {
      return WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
    }
  }

  /**
   * From O the overlay type is used. N_MR1 up to before O uses TYPE_PHONE, and older releases use
   * TYPE_TOAST.
   */
  public static int getSysAlertLayerType() {
    if (VersionUtils.isAtLeast(VERSION_CODES.O)) {
      return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    } else {
      if (VersionUtils.isAtLeast(VERSION_CODES.N_MR1)) {
        return WindowManager.LayoutParams.TYPE_PHONE;
      } else {
        return WindowManager.LayoutParams.TYPE_TOAST;
      }
    }
  }

  public static boolean isOverlayAllowed(Context context) {
    // The short-circuit order means the view probe runs only after canDrawOverlays passes, and the
    // op check runs last.
    return AppOpsUtils.canDrawOverlays(context)
        && OverlayUtils.canShowOverlay(context)
        && AppOpsUtils.isOverlayOpAllowed(context);
  }
}
