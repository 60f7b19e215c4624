package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import app.locator.ServiceLocator;
import app.service.ContextProvider;

/**
 * Facts about the installed app and the user's paid state. Every paid check reads the "is_p_u"
 * preference that TheApplication.onPurchaseUpdated keeps from the billing results.
 */
public class AppInfo {

    private static final String PREF_PAID = "is_p_u";
    private static final String PREF_DEBUG = "d_m";

    private static Context context() {
        return ServiceLocator.get(ContextProvider.class).getContext();
    }

    public static String getPackageName() {
        return context().getPackageName();
    }

    /**
     * The prefix of the app's own intent actions, such as "<prefix>.shortcuts.imageEdit".
     */
    public static String getPackagePrefix() {
        return getPackageName();
    }

    public static String getAppName() {
        Context context = context();
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info != null ? info.versionName : "";
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info != null ? (int) PackageInfoCompat.getLongVersionCode(info) : 0;
    }

    public static int versionCode() {
        return getVersionCode();
    }

    /**
     * For example "1.0 (66)".
     */
    public static String getVersionLabel() {
        return getVersionName() + " (" + getVersionCode() + ")";
    }

    /**
     * The debug mode the user turns on with 21 taps in the settings.
     */
    public static boolean isDebug() {
        return PrefUtils.getBoolean(PREF_DEBUG, false);
    }

    /**
     * A debuggable build.
     */
    public static boolean isDebugBuild() {
        return (context().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * A build that registers the ad test devices: a debuggable one.
     */
    public static boolean isOpenBuild() {
        return isDebugBuild();
    }

    /**
     * Ads run with test timings in a debuggable build or in the user's debug mode.
     */
    public static boolean isTestMode() {
        return isDebugBuild() || isDebug();
    }

    /**
     * Rating needs the store app that the rating opens.
     */
    public static boolean canShowRate() {
        return isAppInstalled("com.android.vending");
    }

    public static boolean isAppInstalled(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(String packageName) {
        return isAppInstalled(packageName);
    }

    public static boolean isPro() {
        return PrefUtils.getBoolean(PREF_PAID, false);
    }

    public static boolean isPremium() {
        return isPro();
    }

    public static boolean isProUser() {
        return isPro();
    }

    public static boolean isPurchased() {
        return isPro();
    }

    public static boolean isPaidUser() {
        return isPro();
    }

    public static boolean isUnlocked() {
        return isPro();
    }

    /**
     * Paid users see no ads.
     */
    public static boolean isAdsBlocked() {
        return isPro();
    }

    private static PackageInfo getPackageInfo() {
        try {
            Context context = context();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
