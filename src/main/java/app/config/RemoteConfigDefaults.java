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
        defaults.put("capture_dialog_card_v2", banner);
        String interstitial = "abf:ids=ca-app-pub-3940256099942544/1033173712";
        for (String screen : new String[]{"gift", "splash", "sf"}) {
            defaults.put(screen + "_ads_case_v2", interstitial);
        }
        defaults.put("bg_ads_case_v2", "abo:ids=ca-app-pub-3940256099942544/9257395921");
        // Milliseconds a loaded ad stays usable and a load may take.
        defaults.put("ad_expire_time", "3600000");
        defaults.put("full_ad_expire", "3600000");
        defaults.put("ad_load_timeout", "30000");
        // Milliseconds between two showings of the gift button and of each full-screen ad.
        defaults.put("gif_interval", "3600000");
        defaults.put("splash_ad_interval", "3600000");
        defaults.put("bg_ads_interval_v2", "3600000");
        defaults.put("save_ad_interval", "600000");
        // The purchase dialog's prices in dollars (m yearly, o monthly, y lifetime) and the yearly
        // discount in percent, as k=v pairs split on ",".
        defaults.put("purchase_config", "m=19.99,o=2.99,y=39.99,d=44");
        defaults.put("translate_url", "https://screenshot.example/translate.html");
        return defaults;
    }
}
