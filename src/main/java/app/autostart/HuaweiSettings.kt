/*
 * Supplies vendor-specific ways to open the app-protection and auto-start screens and to read the
 * notch height, on top of VendorSettingsBase. Each open method tries a fixed list of intents in
 * order through startIntent and stops at the first one that resolves and starts. Notch height is
 * read by reflection from a vendor utility class, but only after hasNotch reports a notch.
 * Otherwise the base value is used.
 */
package app.autostart

import android.content.ComponentName
import android.content.Context
import android.content.Intent

class HuaweiSettings : VendorSettingsBase() {

    /**
     * Calls the static hasNotchInScreen on the vendor notch utility class by reflection. Any
     * failure, such as a missing class or method or a failed cast, is swallowed and yields false.
     */
    fun hasNotch(context: Context): Boolean {
        var ret = false
        try {
            val classLoader = context.classLoader
            val HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
            // The Class object is passed as the receiver, which reflection ignores for a static
            // method.
            ret = get.invoke(HwNotchSizeUtil) as Boolean
        } catch (e: Exception) {
        }
        return ret
    }

    /**
     * Tries three targets in order: an action intent, then two explicit components. It returns at
     * the first startIntent success; if none starts, it falls back to the base app-details screen.
     */
    override fun openAppDetails(context: Context) {
        var result = startIntent(context, Intent("huawei.intent.action.HSM_PROTECTED_APPS"))
        if (result) {
            return
        }
        val intent = Intent()
        intent.component = ComponentName.unflattenFromString(
            "com.huawei.systemmanager/.power.ui.HwPowerManagerActivity"
        )
        result = startIntent(context, intent)
        if (result) {
            return
        }
        // The same Intent is reused, so only the component changes between attempts.
        intent.component = ComponentName(
            "com.huawei.systemmanager",
            "com.huawei.systemmanager.optimize.process.ProtectActivity"
        )
        result = startIntent(context, intent)
        if (result) {
            return
        }
        super.openAppDetails(context)
    }

    /**
     * Up to five candidates are tried in order. The result of the last attempt is not checked, so
     * when none starts, nothing is opened and the base version is not called.
     */
    override fun openAutoStartSettings(context: Context) {
        var result = startIntent(context, Intent("huawei.intent.action.HSM_BOOTAPP_MANAGER"))
        if (result) {
            return
        }
        val intent = Intent()
        intent.component = ComponentName(
            "com.miui.securitycenter",
            "com.miui.permcenter.autostart.AutoStartManagementActivity"
        )
        result = startIntent(context, intent)
        if (result) {
            return
        }
        intent.component = ComponentName(
            "com.huawei.systemmanager",
            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
        )
        result = startIntent(context, intent)
        if (result) {
            return
        }
        intent.component = ComponentName(
            "com.huawei.systemmanager",
            "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
        )

        result = startIntent(context, intent)
        if (result) {
            return
        }
        intent.component = ComponentName(
            "com.huawei.systemmanager",
            "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
        )
        result = startIntent(context, intent)
    }

    /**
     * On a notched device, returns index 1 of the getNotchSize array; for example, {a, 80} gives
     * 80. A failed lookup or an array with fewer than two entries gives 0 instead of the base
     * value.
     */
    override fun getNotchHeight(context: Context): Int {
        if (hasNotch(context)) {
            try {
                val classLoader = context.classLoader
                val ret = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                val get = ret.getMethod("getNotchSize")
                val notchSize = get.invoke(ret) as IntArray
                if (notchSize.size > 1) {
                    return notchSize[1]
                }
            } catch (e: Exception) {
            }
            return 0
        }
        return super.getNotchHeight(context)
    }
}
