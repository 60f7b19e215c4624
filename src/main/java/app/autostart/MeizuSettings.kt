/*
 * Provides vendor-specific launching of security-center screens and a fringe (notch) height
 * lookup, layered on VendorSettingsBase. Each open method tries action or component intents in
 * order via startIntent and stops at the first that starts. The notch height comes from a system
 * dimen resource, which is consulted only when a reflected feature flag marks the device as a
 * fringe device.
 */
package app.autostart

import android.content.ComponentName
import android.content.Context
import android.content.Intent

class MeizuSettings : VendorSettingsBase() {

    /**
     * Tries two components in order with one reused Intent. If neither starts, the base
     * app-details screen opens.
     */
    override fun openAppDetails(context: Context) {
        val intent = Intent()
        intent.component = ComponentName.unflattenFromString(
            "com.meizu.safe/" + ".SecurityCenterActivity"
        )
        var result = startIntent(context, intent)
        if (result) {
            return
        }
        intent.component = ComponentName(
            "com.meizu.safe",
            "com.meizu.safe.permission.SmartBGActivity"
        )
        result = startIntent(context, intent)
        if (result) {
            return
        }
        super.openAppDetails(context)
    }

    /**
     * Reads the static boolean IS_FRINGE_DEVICE by reflection, passing null because the field is
     * static. Any exception, including a missing class, gives false.
     */
    fun isFringeDevice(): Boolean {
        var ret = false
        try {
            val featureClass = Class.forName("flyme.config.FlymeFeature")
            val field = featureClass.getDeclaredField("IS_FRINGE_DEVICE")
            ret = field.get(null) as Boolean
        } catch (e: Exception) {
        }

        return ret
    }

    override fun getNotchHeight(context: Context): Int {
        if (isFringeDevice()) {
            val resourceId =
                context.resources.getIdentifier("fringe_height", "dimen", "android")
            // getIdentifier returns 0 when the resource does not exist, so that case falls through
            // to the base value.
            if (resourceId > 0) {
                return context.resources.getDimensionPixelSize(resourceId)
            }
        }
        return super.getNotchHeight(context)
    }

    /**
     * The action intent carries this app's package name as an extra. If both it and the
     * security-center fallback fail to start, nothing is opened.
     */
    override fun openAutoStartSettings(context: Context) {
        val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra("packageName", context.packageName)
        var result = startIntent(context, intent)
        if (result) {
            return
        }
        val securityCenterIntent = Intent()
        securityCenterIntent.component = ComponentName(
            "com.meizu.safe",
            "com.meizu.safe.SecurityCenterActivity"
        )
        result = startIntent(context, securityCenterIntent)
        if (result) {
            return
        }
    }

}
