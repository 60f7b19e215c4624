package app.model;

import android.net.Uri;

import java.util.List;

/**
 * Posted on the "m_d_change" channel when saved media was added or deleted.
 */
public final class MediaChangedEvent {
    public final List<Uri> uris;
    public final String mediaType;
    public final boolean deleted;

    public MediaChangedEvent(List<Uri> uris, String mediaType, boolean deleted) {
        this.uris = uris;
        this.mediaType = mediaType;
        this.deleted = deleted;
    }
}
