/*
 * Reads feature switches and tuning values from remote config, each with a built-in default used
 * when the key is absent. Two flags also depend on the device. The auto-scroll stitch needs a
 * version check at 24 to pass, and the media projection default depends on the ROM and SDK level.
 */
package app.misc;

import android.os.Build;

import app.util.ConfigUtils;
import app.util.RomInfo;
import app.util.VersionUtils;

public class FeatureFlags {
    public static boolean isCapturePreviewDialogEnabled() {
        return ConfigUtils.getBoolean("enable_capture_preview_dialog", true);
    }

    public static boolean isCustomBigContentViewEnabled() {
        return ConfigUtils.getBoolean("enable_custom_big_content_view", true);
    }

    public static long getForegroundFinishDelay() {
        return ConfigUtils.getLong("foreground_activity_finish_delay", 1000L);
    }

    public static boolean isAutoScrollStitchEnabled() {
        return VersionUtils.isAtLeast(24) && ConfigUtils.getBoolean("enable_auto_scroll_stitch_v2", true);
    }

    public static boolean isRateDisabled() {
        return ConfigUtils.getBoolean("config_not_rate", false);
    }

    public static boolean isRecordExceptionDisabled() {
        return ConfigUtils.getBoolean("disable_record_exception", true);
    }

    public static boolean isExternalSdCardEnabled() {
        return ConfigUtils.getBoolean("enable_external_sd_card", true);
    }

    public static boolean isPromoRecordAppEnabled() {
        return ConfigUtils.getBoolean("promo_record_app", true);
    }

    public static boolean isPurchaseProApp() {
        return ConfigUtils.getBoolean("purchase_pro_app", false);
    }

    public static boolean isScreenshotCapturerV4Enabled() {
        return ConfigUtils.getBoolean("use_screenshot_capturer_v4", true);
    }

    public static boolean shouldNotPersistMediaProjection() {
        // The computed default only matters when the key is unset: true on a special ROM whose
        // SDK_INT is at least the configured minimum, which is 31 if that key is unset too, so SDK
        // 30 gives false.
        return ConfigUtils.getBoolean("not_persist_media_projection_data", RomInfo.isSpecialRom() && Build.VERSION.SDK_INT >= ConfigUtils.getLong("not_persist_media_projection_data_min_version", 31L));
    }
}
