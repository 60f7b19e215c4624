package ads.mediation.app.lifecycle;

import android.app.Activity;

/**
 * Follows the started activity and the app's foreground state. LifecycleMonitorImpl feeds it.
 */
public interface ActivityTracker {
    /**
     * The last started activity that is still alive, or null.
     */
    Activity getCurrentActivity();

    void trackActivity(Activity activity);

    void notifyForeground();

    void notifyBackground();
}
