// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves: no server, so a fetch finds nothing new and the values are the in-app defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;

    private static final Pattern TRUE_REGEX =
        Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Replaces the defaults; values are kept as strings, a byte array as its text. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        // The defaults are in place before this returns and the task is already complete, where
        // the library stores them in the background.
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
                Object value = entry.getValue();
                defaults.put(entry.getKey(),
                    value instanceof byte[] ? new String((byte[]) value) : String.valueOf(value));
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * The interval is ignored and nothing is fetched, where the library asks the server unless its
     * cached values are newer than the interval.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** False: nothing was fetched, so the active values do not change. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String value = get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        String value = get(key);
        return value != null ? TRUE_REGEX.matcher(value.trim()).matches() : DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key) {
        String value = get(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        synchronized (defaults) {
            for (String key : defaults.keySet()) {
                all.put(key, new Value(key));
            }
        }
        return all;
    }

    private String get(String key) {
        synchronized (defaults) {
            return defaults.get(key);
        }
    }

    private final class Value implements FirebaseRemoteConfigValue {
        private final String key;

        Value(String key) {
            this.key = key;
        }

        @Override
        public String asString() {
            return getString(key);
        }

        @Override
        public long asLong() {
            return getLong(key);
        }

        @Override
        public boolean asBoolean() {
            return getBoolean(key);
        }

        @Override
        public int getSource() {
            return get(key) != null ? VALUE_SOURCE_DEFAULT : VALUE_SOURCE_STATIC;
        }
    }
}
