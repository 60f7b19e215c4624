/*
 * Sends analytics events to the tracker obtained from the service locator, each as an event type
 * plus a Bundle. Every method refills the one static Bundle in the same order: clear it, put its
 * keys, then send. Because of the clear, keys from an earlier event never carry over to the next
 * one.
 */
package app.misc;

import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.AnalyticsTracker;
import app.locator.ServiceLocator;

import java.util.Map;

public class AnalyticsLogger {
    public static final Bundle sharedParams = new Bundle();

    public static void logEvent(String action, String label) {
        logClickEvent(action, label, null);
    }

    /**
     * params are put after event and label, so a params entry keyed "event" or "label" replaces
     * those values; with null params only the two base keys are sent.
     */
    public static void logClickEvent(String action, String label, Map<String, String> params) {
        sharedParams.clear();
        sharedParams.putString("event", action);
        sharedParams.putString("label", label);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sharedParams.putString(entry.getKey(), entry.getValue());
            }
        }

        ServiceLocator.get(AnalyticsTracker.class).sendEvent("click", sharedParams);
    }

    public static void logCommonEvent(String label, String value) {
        sharedParams.clear();
        sharedParams.putString("event", label);
        sharedParams.putString("label", value);
        ServiceLocator.get(AnalyticsTracker.class).sendEvent("common", sharedParams);
    }

    public static void logCategoryEvent(String category, String event, String label) {
        sharedParams.clear();
        sharedParams.putString("category", category);
        sharedParams.putString("event", event);
        sharedParams.putString("label", label);
        ServiceLocator.get(AnalyticsTracker.class).sendEvent("event", sharedParams);
    }

    /**
     * Records an error of the screen tag, as an "error" category event.
     */
    public static void logError(String tag, String message) {
        logCategoryEvent("error", tag, message);
    }

    public static void logPageView(String page) {
        sharedParams.clear();
        sharedParams.putString("page", page);
        ServiceLocator.get(AnalyticsTracker.class).sendEvent("page_view", sharedParams);
    }

    /**
     * key names the field and mode is its value. A non-empty error is added under key plus
     * "_error", so key "media" gives "media_error"; a null or empty error adds nothing.
     */
    public static void logScreenCaptureError(String key, String mode, String error) {
        sharedParams.clear();
        sharedParams.putString(key, mode);

        if (!TextUtils.isEmpty(error)) {
            sharedParams.putString(key + "_error", error);
        }

        ServiceLocator.get(AnalyticsTracker.class).sendEvent("screen_capture", sharedParams);
    }
}
