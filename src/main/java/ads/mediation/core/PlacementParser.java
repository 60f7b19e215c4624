/*
 * Turns the config string stored under a placement label into the flat, ordered list of AdConfigs
 * that a waterfall runs. parseConfig splits the string into keys, each with a parameter map. Each
 * key picks its template from the caller's map, and distributePlacements turns every
 * comma-separated id into a config placed in the layer that matches its position. The TreeMap of
 * layers is then flattened in ascending order, so the first id of every key comes before any key's
 * second id.
 */
package ads.mediation.core;

import android.text.TextUtils;

import app.util.ConfigUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Parses the server config of a placement into an ordered list of AdConfig.
 * Config format: <key>:<param>=<value>&<param>=<value>^<key>:...
 * Params: ids (comma separated), width, height, expire, timeout, option, order.
 */
public class PlacementParser {

    /**
     * For example, "abf:ids=A,B^fanf:ids=C" gives layers {0:[A, C], 1:[B]} and the result [A, C,
     * B]; within a layer, keys keep their order in the string because parseConfig uses a
     * LinkedHashMap.
     */
    public static List<AdConfig> parsePlacements(String tag, Map<String, AdConfig> defaultAdConfigs) {
        TreeMap<Integer, List<AdConfig>> layersMap = new TreeMap<>();
        // Lower index will be run first
        Map<String, Map<String, String>> configMap = parseConfig(ConfigUtils.getString(tag));
        if (configMap != null && configMap.size() > 0) {
            for (Map.Entry<String, Map<String, String>> entry : configMap.entrySet()) {
                String key = entry.getKey();
                Map<String, String> params = entry.getValue();
                // A key that has no template, such as "fanf" when the FAN source is disabled,
                // yields null and is skipped.
                AdConfig adConfig = defaultAdConfigs.get(key);
                distributePlacements(adConfig, params, layersMap);
            }
        }

        return flatten(layersMap);
    }

    public static void distributePlacements(AdConfig adConfig, Map<String, String> params, Map<Integer, List<AdConfig>> layersMap) {

        if (adConfig == null) {
            return;
        }
        List<AdConfig> adsLayer;
        String ids = getStringParam(params, "ids", null);

        // width and height default to the template's values; expire, timeout and option default to
        // -1, and order defaults to 1. A value that does not parse falls back to the same default.
        int width = getIntParam(params, "width", adConfig.width);
        int height = getIntParam(params, "height", adConfig.height);
        long expire = getLongParam(params, "expire", -1);
        long timeout = getLongParam(params, "timeout", -1);
        int adChoicesPlacement = getIntParam(params, "option", -1);
        int order = getIntParam(params, "order", 1);
        // Without an ids parameter, the key contributes no config at all.
        String[] idList = ids != null ? ids.split(",") : null;

        if (idList != null) {
            for (int i = 0; i < idList.length; i++) {
                adsLayer = layersMap.get(i);
                if (adsLayer == null) {
                    adsLayer = new ArrayList<>();
                }

                AdConfig.AdConfigBuilder configBuilder = new AdConfig.AdConfigBuilder();
                configBuilder.withAdUnitId(idList[i]);
                // Priority is the id's position within its own key, so the first id of every key
                // gets 0.
                configBuilder.withPriority(i);
                configBuilder.withExpireMillis(expire);
                configBuilder.withAdapterFactory(adConfig.adapterFactory);
                configBuilder.withPlacement(adConfig.placement);
                configBuilder.withWidth(width);
                configBuilder.withHeight(height);
                configBuilder.withAdChoicesPlacement(adChoicesPlacement);
                // The order parameter is stored as the config's limit.
                configBuilder.withLimit(order);
                configBuilder.withLoadTimeoutMillis(timeout);
                AdConfig config = configBuilder.build();

                adsLayer.add(config);
                layersMap.put(i, adsLayer);
            }
        }
    }

    public static int getIntParam(Map<String, String> params, String key, int defaultValue) {
        // A null params map, a missing key and a non-numeric value all return defaultValue.
        if (params != null && params.containsKey(key)) {
            try {
                return Integer.parseInt(params.get(key));
            } catch (Exception ignored) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static long getLongParam(Map<String, String> params, String key, long defaultValue) {
        if (params != null && params.containsKey(key)) {
            try {
                return Long.parseLong(params.get(key));
            } catch (Exception ignored) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static String getStringParam(Map<String, String> params, String key, String defaultValue) {
        return params != null && params.containsKey(key) ? params.get(key) : defaultValue;
    }

    /**
     * Relies on the map's iteration order; parsePlacements passes a TreeMap, so layers come out in
     * ascending index order.
     */
    public static List<AdConfig> flatten(Map<Integer, List<AdConfig>> map) {
        List<AdConfig> configs = new ArrayList<>();
        if (!map.isEmpty()) {

            for (Map.Entry<Integer, List<AdConfig>> entry : map.entrySet()) {
                configs.addAll(entry.getValue());
            }
        }
        return configs;
    }

    public static void parseParams(String params, Map<String, String> paramsMap) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        try {
            // A pair with no '=' throws on paramVal[1], and the catch then drops that pair and
            // every pair after it while keeping those already read; for "a=b=c", only "b" is kept.
            String[] values = params.split("&");
            for (String value : values) {
                String[] paramVal = value.split("=");
                paramsMap.put(paramVal[0], paramVal[1]);
            }
        } catch (Exception ignored) {
            // Ignore malformed params
        }
    }

    public static Map<String, Map<String, String>> parseConfig(String config) {
        if (!TextUtils.isEmpty(config)) {

            // key:params^key:params
            Map<String, Map<String, String>> configMap = new LinkedHashMap<>();
            String[] adUnits = config.split("\\^");
            for (String adUnit : adUnits) {
                // Only the text between the first and second ':' is parsed as params; a repeated
                // key keeps its first position in the map but takes the later params.
                String[] keyVals = adUnit.split(":");
                String name = keyVals[0];
                Map<String, String> params = new HashMap<>();
                if (keyVals.length > 1) {
                    String paramVal = keyVals[1];
                    parseParams(paramVal, params);
                }
                configMap.put(name, params);
            }
            return configMap;
        }
        // Returns null for a null or empty config; parsePlacements then returns an empty list.
        return null;
    }
}
