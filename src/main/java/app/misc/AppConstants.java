/*
 * Defines app-wide constants: three strings formed by appending a suffix to the package name, the
 * default and preset folder names, old notification channel ids, and two lazily resolved
 * preference keys that ConfigUtil uses for the default export format and quality.
 */
package app.misc;

import app.util.AppInfo;
import app.util.ResUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Arrays;
import java.util.List;

import pro.capture.screenshot.pay.R;

public class AppConstants {
    public static final String deleteAction = AppInfo.getPackageName() + ".delete";
    public static final String serviceChangeAction = AppInfo.getPackageName() + ".serviceChange";
    public static final String receiveSavingAction = AppInfo.getPackageName() + ".receive_saving_msg";

    /**
     * AppMiscUtil.isAltFeatureDisabled returns false, so this resolves to "Screenshot";
     * ConfigUtil.getSavePrefix falls back to it.
     */
    public static final String defaultFolder = AppMiscUtil.isAltFeatureDisabled() ? "iMarkup" : "Screenshot";

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> presetFolders = Arrays.asList(new String[]{"Screenshot", "common", "common_1"});

    // Channels of versions before 66, which replaced "Screenshot" by "Screenshot_1"
    public static final List<String> NOTIFICATION_CHANNEL_IDS = Arrays.asList(new String[]{"Screenshot"});

    /**
     * Read from resources on the first getValue rather than at class load, and the cached string
     * is reused after that.
     */
    public static final Lazy<String> formatPrefKey = LazyKt.lazy(() -> ResUtils.getString(R.string.dsr));

    public static final Lazy<String> qualityPrefKey = LazyKt.lazy(() -> ResUtils.getString(R.string.dss));

}
