package app.analytics;

import android.os.Bundle;

/**
 * Receives the app's usage events from AnalyticsLogger.
 */
public interface AnalyticsTracker {
    /**
     * The params bundle is reused by the caller, so it must be read before returning.
     */
    void sendEvent(String name, Bundle params);
}
