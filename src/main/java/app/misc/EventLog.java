package app.misc;

import app.util.XLogger;

/**
 * User events kept in the app's log, which goes with crash reports and feedback.
 */
public final class EventLog {

    private EventLog() {
    }

    public static void saveLogForSup(String page, String action, String label) {
        XLogger.infoAndReport(page, "%s: %s", action, label);
    }
}
