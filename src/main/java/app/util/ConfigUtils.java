/*
 * Reads typed values from the ConfigService found through ServiceLocator, and can start a fetch
 * through the same service. Each getter first checks has(key) and returns the caller's default
 * when the key is absent. The one-argument forms default to false, 0 or an empty string.
 */
package app.util;

import android.text.TextUtils;

import app.locator.ServiceLocator;
import app.shared.base.core.config.ConfigService;

public class ConfigUtils {

  public static void fetchConfig(boolean openForceSync, boolean openCacheExpired, Runnable runnable) {
    ServiceLocator.get(ConfigService.class).fetch(openForceSync, openCacheExpired, runnable);
  }

  public static boolean getBoolean(String key) {
    return getBoolean(key, false);
  }

  public static boolean getBoolean(String key, boolean defValue) {
    if (ServiceLocator.get(ConfigService.class).has(key)) {
      return ServiceLocator.get(ConfigService.class).getBoolean(key);
    }
    return defValue;
  }

  public static long getLong(String key) {
    return getLong(key, 0);
  }

  public static long getLong(String key, long defValue) {
    if (ServiceLocator.get(ConfigService.class).has(key)) {
      return ServiceLocator.get(ConfigService.class).getLong(key);
    }
    return defValue;
  }

  public static String getString(String key) {
    return getString(key, "");
  }

  public static String getString(String key, String defValue) {
    if (ServiceLocator.get(ConfigService.class).has(key)) {
      return ServiceLocator.get(ConfigService.class).getString(key);
    }
    return defValue;
  }

  /**
   * The value read under path is split on commas, so "a,b,c" gives {"a","b","c"}. A missing key
   * reads as "", and an empty value returns defValue unchanged.
   */
  public static String[] getStringArray(String path, String[] defValue) {
    String[] retVal = defValue;

    String strVal = getString(path);
    if (!TextUtils.isEmpty(strVal)) {
      try {
        retVal = strVal.split(",");
      } catch (Exception e) {
      }
    }

    return retVal;
  }
}
