/*
 * Resolves a language code to a Locale and writes that locale into the context's resource
 * configuration. parseLocale looks the code up in the LanguageCode enum and falls back to the
 * system locale. applyLanguage then uses the result to set layout direction and locale, and pushes
 * the configuration back to the Resources.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import app.model.LanguageCode;

import java.util.Locale;

/**
 * 应用语言相关工具类
 */

public class LanguageUtil {

    public static void applyLanguage(Context context, String language) {
        Locale locale = parseLocale(language);
        if (locale != null) {
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();

            // Layout direction is set only from API 17. The locale is set with setLocale from API
            // 24 and through the deprecated locale field below that.
            if (VersionUtils.isAtLeast(17)) {
                config.setLayoutDirection(locale);
            }
            if (VersionUtils.isAtLeast(24)) {
                config.setLocale(locale);
            } else {
                config.locale = locale;
            }
            // The configuration is modified in place and only takes effect once
            // updateConfiguration is called.
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    /**
     * Returns the locale for the given language code, or the system locale if none matches.
     */
    public static Locale parseLocale(String language) {
        Locale local = null;
        if (!TextUtils.isEmpty(language)) {
            try {
                // The code is upper-cased before valueOf, so a lowercase code matches its
                // constant. An unknown name throws; the exception is logged and reported, and the
                // method falls back to the system locale.
                local = LanguageCode.valueOf(language.toUpperCase()).getLocale();
            } catch (Exception e) {
                XLogger.errorAndReport("LanguageUtil", e, "getLanguageType failed");
            }
        }
        if (null == local) {
            // The system locale is also returned for null or empty input.
            return Resources.getSystem().getConfiguration().locale;
        }
        return local;
    }
}
