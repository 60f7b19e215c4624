package app.capture.status;

import android.net.Uri;

/**
 * A save state that waits until the save screen is listening.
 */
public class StatusMessage {
    public final int state;
    public final int progress;
    public final Uri uri;

    public StatusMessage(int state, int progress, Uri uri) {
        this.state = state;
        this.progress = progress;
        this.uri = uri;
    }
}
