package app.common.base.core.lifecycle;

/**
 * Memory warnings forwarded by LifecycleMonitorImpl.
 */
public interface MemoryCallbacks {
    void onLowMemory();

    void onTrimMemory(int level);
}
