package app.res;

/**
 * Null-safe checks on an action bar that may never have been opened.
 */
public final class ActionModeUtils {
    private ActionModeUtils() {
    }

    /**
     * Closes the bar; true if one was open and it closed.
     */
    public static boolean a(ActionModeHost host) {
        return host != null && host.isActive() && host.destroy();
    }

    /**
     * True while the bar is shown.
     */
    public static boolean b(ActionModeHost host) {
        return host != null && host.isActive();
    }
}
