package app.common.base.core.lifecycle;

import android.app.Activity;
import android.app.Application;

/**
 * Watches the process and activity lifecycles once init has been called with the application.
 */
public interface LifecycleMonitor {
    void init(Application application);

    boolean isBackground();

    Activity getForegroundTopActivity();
}
