/*
 * Wraps the default SharedPreferences of the context from the ContextProvider in static typed
 * getters and setters. Each call fetches the preferences again, and each write opens its own
 * editor and applies it, so values are visible in memory at once while the disk write finishes
 * later. Readers and writers share keys only by string, so a key must keep one type.
 */
package app.util;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.locator.ServiceLocator;
import app.service.ContextProvider;

/**
 * The app's default shared preferences. Writes are applied asynchronously.
 */
public class PrefUtils {

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(ServiceLocator.get(ContextProvider.class).getContext());
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * A missing key returns defValue; a key stored under another type makes the getter throw
     * ClassCastException, as SharedPreferences does.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return getPreferences().getFloat(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    /**
     * apply returns before the disk write, but later reads in this process already see the new
     * value.
     */
    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static void putFloat(String key, float value) {
        getPreferences().edit().putFloat(key, value).apply();
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Stores a Boolean, Integer, Long, Float or String under its own type; null removes the key.
     */
    public static void put(String key, Object value) {
        // The whole write goes through one editor and a single apply at the end.
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            // Any other type, such as a Double, throws before apply, so nothing is written;
            // put("k", 3) stores an int, while put("k", 3.0) throws.
            throw new IllegalArgumentException("Unsupported preference type for " + key + ": " + value.getClass().getName());
        }
        editor.apply();
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    /**
     * SharedPreferences holds listeners weakly, so the caller must keep its own reference or the
     * listener may stop being called.
     */
    public static void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPreferences().registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPreferences().unregisterOnSharedPreferenceChangeListener(listener);
    }
}
