package app.analytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util.XLogger;

/**
 * No analytics SDK is linked, so events become crash-report breadcrumbs and log lines.
 */
public final class BreadcrumbTracker implements AnalyticsTracker {

    @Override
    public void sendEvent(String name, Bundle params) {
        StringBuilder builder = new StringBuilder(name);
        if (params != null) {
            for (String key : params.keySet()) {
                builder.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        String line = builder.toString();
        FirebaseCrashlytics.getInstance().log(line);
        XLogger.info("Analytics", "%s", line);
    }
}
