package app.config;

import java.util.HashMap;
import java.util.Map;

import lib.base.kit.remote.RemoteConfig;

/**
 * The in-app values of the remote config keys that the code reads without a default of its own.
 * They hold until a fetch brings others.
 */
public final class RemoteConfigDefaults implements RemoteConfig {

    @Override
    public Map<String, String> getDefaults() {
        Map<String, String> defaults = new HashMap<>();
        // Milliseconds between two automatic showings of the purchase screen.
        defaults.put("purchase_interval", "3600000");
        return defaults;
    }
}
