/*
 * Serves ConfigService reads by sending each one to the shared FirebaseRemoteConfig instance, and
 * fetches updates through fetchConfig. initialize, called once at startup, subscribes to the
 * "PUSH_RC" topic and installs the defaults; once the defaults are installed, it requests a
 * reload-and-activate through ConfigUtils.fetchConfig. MessageListener sets the CONFIG_STATE flag
 * when a push message carries that key, and the next fetchConfig then skips the fetch cache. All
 * state lives in Firebase and PrefUtils; the class has no fields.
 */
package app.init;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.shared.base.core.config.ConfigService;
import app.util.ConfigUtils;
import app.util.PrefUtils;
import app.util.XLogger;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.RemoteMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.Map;

/**
 * ConfigService over the shared instance from FirebaseRemoteConfig.getInstance(). The CONFIG_STATE
 * flag in PrefUtils links incoming messages to the next fetch.
 */
public final class RemoteConfigManager implements ConfigService {
    /**
     * Holds startup helpers; initialize calls into it.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    public String getString2(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Returns the active value, or the default from setupDefaults when no fetched value is
        // active for the key.
        String value = FirebaseRemoteConfig.getInstance().getString(key);
        Intrinsics.checkNotNullExpressionValue(value, "getInstance().getString(key)");
        return value;
    }

    @Override
    public boolean hasKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // getAll covers both activated values and defaults, so a key present only in the defaults
        // still counts.
        return FirebaseRemoteConfig.getInstance().getAll().containsKey(key);
    }

    @Override
    public boolean getBoolean(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    @Override
    public long getLong(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }

    @Override
    public void fetchConfig(boolean reload, boolean activate, Runnable callback) {
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        // A pending CONFIG_STATE flag, set by MessageListener, turns this fetch into a reload. The
        // flag is cleared once a stale fetch succeeds. Stale fetches pass 0; all others pass 43200.
        boolean isStale = reload || PrefUtils.getBoolean("CONFIG_STATE", false);
        // Example: reload false and flag unset gives 43200 seconds (12 hours), so Firebase may
        // reuse a recent fetch; with the flag set, 0 forces a network fetch.
        long period = isStale ? 0L : 43200L;
        instance.fetch(period)
                .addOnCompleteListener(it -> {
                    // The flag is cleared only on success, so a failed stale fetch keeps forcing a
                    // fetch on later calls.
                    if (isStale && it.isSuccessful()) {
                        PrefUtils.putBoolean("CONFIG_STATE", Boolean.FALSE);
                    }
                    // Runs whether or not the fetch succeeded, so activate applies whatever was
                    // last fetched.
                    onFetchComplete(activate, callback, it);
                });
    }

    /**
     * activate() is started but not awaited before the callback runs. Any Throwable from either is
     * caught and dropped, so callers get no error.
     */
    public static final void onFetchComplete(boolean activate, Runnable callback, Task it) {
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            if (activate) {
                FirebaseRemoteConfig.getInstance().activate();
            }
            if (null != callback) {
                callback.run();
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * Needs FirebaseApp initialized first, as MessagingSetup does.
     */
    public static final void initialize(Map<String, String> map) {
        Companion.setupDefaults(map);
    }

    public static final class MessageListener implements ConfigListener {

        @Override
        public void onToken(String token) {
            // The token is checked for null and otherwise ignored.
            Intrinsics.checkNotNullParameter(token, "token");
        }

        @Override
        public void onMessage(RemoteMessage data) {
            // A null message is ignored; only the presence of the CONFIG_STATE key matters, not
            // its value.
            if (null != data) {
                Map<String, String> map = data.getData();
                if (map.containsKey("CONFIG_STATE")) {
                    XLogger.infoAndReport("FbRemoteConfig", "on message receive config stale");
                    PrefUtils.putBoolean("CONFIG_STATE", Boolean.TRUE);
                }
            }
        }

        @Override
        public void onAttach() {}

        @Override
        public void onDetach() {}
    }

    public static final class Companion {
        public Companion() {}

        public static final void onSubscribed(Task task) {
            Intrinsics.checkNotNullParameter(task, "task");
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;

            Object[] objArr = new Object[1];
            objArr[0] = Boolean.valueOf(task.isSuccessful());

            // Example: a successful subscription logs "sub topic true".
            String format = String.format("sub topic %s", Arrays.copyOf(objArr, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            XLogger.info(format);
        }

        public static final void onSubscribeFailed(Exception exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            XLogger.error("messaging failed: %s", exception);
        }

        /**
         * Called after setDefaultsAsync completes, whether it succeeded or failed.
         */
        public static final void putDefaults(Task task) {
            Intrinsics.checkNotNullParameter(task, "it");
            ConfigUtils.fetchConfig(true, true, null);
        }

        public final void setupDefaults(Map<String, String> map) {
            Intrinsics.checkNotNullParameter(map, "defaults");
            // Subscription and defaults run independently; neither waits for the other.
            FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC")
                    .addOnCompleteListener(task -> onSubscribed(task))
                    .addOnFailureListener(exception -> onSubscribeFailed(exception));

            // The cast keeps the String values; Firebase converts them when getBoolean or getLong
            // is called.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync((Map<String, Object>) (Map) map)
                    .addOnCompleteListener(task -> putDefaults(task));
        }

        /**
         * Delegates to the no-argument constructor; the marker is unused.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
