/*
 * Answers whether the app may draw over other apps or start activities from the background, and
 * opens the settings screens where the user can grant this. The checks read the platform
 * permission state or app-op modes. Any check that cannot read a mode answers true, so callers
 * only send the user to settings when a denial was actually read. All open methods go through
 * start, which picks between a for-result launch and a new-task launch from the kind of context
 * passed in.
 */
package app.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * Checks of the overlay and background-start app-ops and the settings screens that grant them.
 * Each open method returns whether a screen was started; with an Activity it is started for the
 * request code's result.
 */
public class AppOpsUtils {

    // MIUI's op for starting activities from the background.
    private static final int OP_BACKGROUND_START_ACTIVITY = 10021;

    /**
     * From Android 6 the platform answer is used; before that the app-op check decides, and that
     * check is always true below Android 4.4.
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return isOverlayOpAllowed(context);
    }

    /**
     * The SYSTEM_ALERT_WINDOW app-op, which vendor ROMs switch off separately from the
     * permission. True when it can't be read.
     */
    public static boolean isOverlayOpAllowed(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = manager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.getPackageName());
            // MODE_DEFAULT means the op follows the permission, so from Android 6 the permission
            // check decides; below Android 6, MODE_DEFAULT yields false, and every mode other than
            // MODE_ALLOWED is false.
            return mode == AppOpsManager.MODE_ALLOWED
                    || (mode == AppOpsManager.MODE_DEFAULT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && Settings.canDrawOverlays(context));
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * MIUI has its own permission for starting activities from the background.
     */
    public static boolean needCheckBackgroundStart() {
        return RomInfo.isMiui();
    }

    /**
     * The op is looked up with the int-op overload of checkOpNoThrow, which the public SDK does
     * not expose, so it is called reflectively.
     */
    public static boolean canStartBackground(Context context) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOp = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object mode = checkOp.invoke(manager, OP_BACKGROUND_START_ACTIVITY, Binder.getCallingUid(), context.getPackageName());
            // Only an Integer equal to MODE_ALLOWED counts as allowed; any other returned value is
            // false, while a failed lookup or call returns true.
            return mode instanceof Integer && (Integer) mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean openStartBgSettings(Context context, int requestCode) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        // Targets an explicit component of the vendor's security app; where that app is absent the
        // start throws and this returns false.
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        return start(context, intent, requestCode);
    }

    public static boolean openDrawOverlaysSettings(Context context, int requestCode) {
        // The overlay permission screen exists only from Android 6, so earlier versions return
        // false without starting anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        return start(context, intent, requestCode);
    }

    public static boolean openPermissionSettings(Context context, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        return start(context, intent, requestCode);
    }

    /**
     * Since the context is an Activity, start launches the screen for result under requestCode.
     */
    public static boolean openSettingsForResult(Activity activity, int requestCode) {
        return openPermissionSettings(activity, requestCode);
    }

    private static boolean start(Context context, Intent intent, int requestCode) {
        try {
            // Only an Activity can deliver the result back to requestCode; other contexts start a
            // plain new-task launch and get no result.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                // A non-Activity context has no task of its own, so starting an activity from it
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            // Failures such as a missing settings screen are logged and reported, and the caller
            // sees false.
            XLogger.errorAndReport("AppOpsUtils", e, "open settings failed: %s", intent);
            return false;
        }
    }
}
