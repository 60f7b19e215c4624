package app.res.service;

import android.net.Uri;

import java.util.List;

import app.shared.base.core.service.Component;

/**
 * Keeps the media store in step with the files the app writes and deletes. The type is the name
 * of the file's MediaType.
 */
public interface MediaScanner extends Component {
    void scan(Uri uri, String mediaType);

    void onMediaAdded(Uri uri, String mediaType);

    void onMediaDeleted(List<Uri> uris, String mediaType);
}
