package app.shared.base.core.config;

import app.shared.base.core.service.Component;

/**
 * The remote configuration values, with the in-app defaults behind them. has, getString and fetch
 * are the names ConfigUtils calls; they do the same as hasKey, getString2 and fetchConfig.
 */
public interface ConfigService extends Component {

    String getString2(String key);

    boolean hasKey(String key);

    boolean getBoolean(String key);

    long getLong(String key);

    /**
     * Fetches new values (reload skips the cache), activates them when asked, then runs the
     * callback if there is one.
     */
    void fetchConfig(boolean reload, boolean activate, Runnable callback);

    default String getString(String key) {
        return getString2(key);
    }

    default boolean has(String key) {
        return hasKey(key);
    }

    default void fetch(boolean reload, boolean activate, Runnable callback) {
        fetchConfig(reload, activate, callback);
    }
}
