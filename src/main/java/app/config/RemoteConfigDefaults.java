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
        // Ad placements: network key and unit ids (the networks' published sample units), which a
        // fetch replaces with the live ones.
        String banner = "abb:ids=ca-app-pub-3940256099942544/6300978111";
        for (String screen : new String[]{"edit", "stitch", "webcap", "function", "shot", "save", "screenlist"}) {
            defaults.put(screen + "_ads_case_v2", banner);
        }
        defaults.put("gift_ads_case_v2", "abf:ids=ca-app-pub-3940256099942544/1033173712");
        return defaults;
    }
}
