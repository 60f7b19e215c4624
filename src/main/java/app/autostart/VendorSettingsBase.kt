/*
 * Default AutoStartManager behaviour that the vendor classes extend. All launches go through
 * startIntentForResult, which checks that an activity resolves the intent and reports success as a
 * Boolean, so subclasses can chain fallbacks. Battery settings fall back to app details when the
 * launch fails or the API level is below 23. Cutout bounds come from the display cutout on API 28
 * and above, read reflectively on 28. Below 28, levels passing isAbove(26) use getNotchHeight, and
 * all others get an empty Rect; getSettingsStatus reduces the bounds to one number.
 */
package app.autostart

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.provider.Settings
import android.view.Display
import android.view.DisplayCutout
import android.view.WindowManager
import app.util.AppInfo
import app.util.PermissionUtils
import app.util.VersionUtils
import app.util.XLogger

abstract class VendorSettingsBase : AutoStartManager {
    /**
     * Opens the system app-details screen for appPackage. Its result is ignored, so it is the last
     * step of the subclasses' fallback chains.
     */
    open fun openAppDetails(context: Context) {
        val intent = Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:" + appPackage))
        startIntent(context, intent)
    }

    /**
     * With the permission held, asks directly to exempt this package; without it, opens the
     * general optimization list. A failed launch is logged and reported before app details open.
     */
    override fun openBatterySettings(context: Context) {
        if (VersionUtils.isAtLeast(23)) {
            val intent = Intent()
            // 本身请求白名单权限
            if (PermissionUtils.hasPermission(
                    Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                )
            ) {
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                intent.data = Uri.parse("package:$appPackage")
            } else {
                intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
            }
            if (!startIntent(context, intent)) {
                XLogger.infoAndReport(
                    "IDevice_Android",
                    "start ignore batter optimize failed"
                )
                openAppDetails(context)
            }
        } else {
            openAppDetails(context)
        }
    }

    // First positive inset of the cutout bounds, or 0 when there is none
    final override fun getSettingsStatus(context: Context): Int =
        getSettingsBounds(context).run {
            // Checks top, left, bottom, right in that order. For example, Rect(0, 80, 0, 0) gives
            // 80, while an empty Rect gives 0.
            listOf(top, left, bottom, right).firstOrNull { it > 0 } ?: 0
        }

    /**
     * Returns the cutout's safe insets as left, top, right, bottom, or an empty Rect when there is
     * no cutout or it cannot be read.
     */
    override fun getSettingsBounds(context: Context): Rect {
        if (VersionUtils.isAtLeast(28)) {
            val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val cutout: DisplayCutout?
            if (VersionUtils.isAtLeast(29)) {
                cutout = display.cutout
            } else {
                // On API 28, Display has no public cutout getter, so a DisplayInfo is filled
                // through getDisplayInfo and its displayCutout field is read. Any reflection
                // failure is logged and treated as no cutout.
                cutout = try {
                    val displayInfoClass = Class.forName("android.view.DisplayInfo")
                    val displayInfo = displayInfoClass.newInstance()
                    val getDisplayInfo = Display::class.java.getDeclaredMethod("getDisplayInfo", displayInfoClass)
                    getDisplayInfo.invoke(display, displayInfo)
                    val displayCutoutField = displayInfoClass.getDeclaredField("displayCutout")
                    // as? gives null if the field holds anything other than a DisplayCutout.
                    displayCutoutField[displayInfo] as? DisplayCutout
                } catch (e: Exception) {
                    XLogger.error(e, "getCutoutSizeByP failed")
                    null
                }
            }

            // safe insets of the display cutout, if any
            return cutout?.run { Rect(safeInsetLeft, safeInsetTop, safeInsetRight, safeInsetBottom) }
                ?: Rect()
        } else if (VersionUtils.isAbove(26)) {
            // Only the top inset is set, taken from the subclass's notch height.
            return Rect(0, getNotchHeight(context), 0, 0)
        }
        return Rect()
    }

    open fun getNotchHeight(context: Context): Int {
        return 0
    }

    /**
     * Queries matching activities with MATCH_DEFAULT_ONLY first, so an unhandled intent returns
     * false instead of throwing. startActivityForResult is used only for an Activity context with
     * a code other than -1. Any launch exception is logged and returns false.
     */
    fun startIntentForResult(
        context: Context,
        intent: Intent,
        code: Int
    ): Boolean {
        val packageManager = context.packageManager
        val resolveInfos = packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        return if (resolveInfos.size > 0) {
            // Assignment replaces any flags the caller set. NEW_TASK lets a non-Activity context
            // start the activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                if (context is Activity && code != -1) {
                    context.startActivityForResult(intent, code)
                } else {
                    context.startActivity(intent)
                }
                return true
            } catch (e: Exception) {
                XLogger.error(e, "Intent is not available!")
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Does nothing by default; the vendor subclasses override it.
     */
    override fun openAutoStartSettings(context: Context) {

    }

    /**
     * Fetched from AppInfo on every access, not cached.
     */
    val appPackage: String get() = AppInfo.getPackageName()

    /**
     * Passing -1 means a plain startActivity is always used.
     */
    fun startIntent(context: Context, intent: Intent) = startIntentForResult(context, intent, -1)
}
