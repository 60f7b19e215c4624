package lib.core.util;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the stored theme mode at start-up, before the first activity is created.
 */
public final class StorageConfig {

    private StorageConfig() {
    }

    /**
     * The mode is an AppCompatDelegate night mode (-1 system, 1 light, 2 dark).
     */
    public static void apply(int themeMode) {
        AppCompatDelegate.setDefaultNightMode(themeMode);
    }
}
