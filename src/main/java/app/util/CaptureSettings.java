package app.util;

import android.app.Activity;

import lib.core.util.StorageConfig;

/**
 * Applies settings that take effect on the running app at once: the theme mode chosen as capture
 * mode, and whether the screens may turn to landscape.
 */
public final class CaptureSettings {

    private CaptureSettings() {
    }

    /**
     * The mode is an AppCompatDelegate night mode (-1 system, 1 light, 2 dark), as stored in
     * AppStorage.
     */
    public static void applyNightMode(int mode) {
        StorageConfig.apply(mode);
    }

    /**
     * With the flag the activity follows the sensor, without it it stays in portrait, as every
     * screen does on its next start.
     */
    public static void applyRotation(Activity activity, boolean landscape) {
        if (activity != null) {
            ActivityUtils.applyRotation(activity, landscape);
        }
    }
}
