package app.lifecycle;

/**
 * Tells whether the app is in the background (no activity started).
 */
public interface AppStateMonitor {
    boolean isInBackground();
}
