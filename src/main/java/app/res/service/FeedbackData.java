package app.res.service;

import android.content.Context;
import android.net.Uri;

/**
 * The app's feedback log: XLogger reports go to it, and a feedback mail attaches it.
 */
public interface FeedbackData {
    void init(Context context);

    void log(String message);

    void logError(String message, Throwable throwable);

    /**
     * Extra lines for the body of a feedback mail.
     */
    String getExtraInfo();

    /**
     * A readable uri of the log file to attach, or null when there is none.
     */
    Uri getCrashLogUri();
}
