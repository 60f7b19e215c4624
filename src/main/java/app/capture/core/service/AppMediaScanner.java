package app.capture.core.service;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.model.MediaChangedEvent;
import app.res.media.MediaType;
import app.res.service.MediaScanner;
import app.util.XLogger;
import event.bus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tells the media store about saved and deleted files: plain files are scanned by path, and for
 * media store rows their observers are notified.
 */
public final class AppMediaScanner implements MediaScanner {

    private final Context context;

    public AppMediaScanner(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void scan(Uri uri, String mediaType) {
        if (uri != null) {
            update(Collections.singletonList(uri), mediaType);
        }
    }

    @Override
    public void onMediaAdded(Uri uri, String mediaType) {
        scan(uri, mediaType);
        if (uri != null) {
            EventBus.getChannel("m_d_change").post(new MediaChangedEvent(Collections.singletonList(uri), mediaType, false));
        }
    }

    @Override
    public void onMediaDeleted(List<Uri> uris, String mediaType) {
        if (uris != null && !uris.isEmpty()) {
            update(uris, mediaType);
            // The screenshot list reloads on this.
            EventBus.getChannel("m_d_change").post(new MediaChangedEvent(new ArrayList<>(uris), mediaType, true));
        }
    }

    private void update(List<Uri> uris, String mediaType) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                context.getContentResolver().notifyChange(uri, null);
            } else if (uri.getPath() != null) {
                paths.add(uri.getPath());
            }
        }
        if (paths.isEmpty()) {
            return;
        }
        String mimeType = mimeTypeOf(mediaType);
        String[] mimeTypes = new String[paths.size()];
        for (int i = 0; i < mimeTypes.length; i++) {
            mimeTypes[i] = mimeType;
        }
        MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), mimeTypes,
                (path, uri) -> XLogger.info("AppMediaScanner", "scanned %s -> %s", path, uri));
    }

    private static String mimeTypeOf(String mediaType) {
        try {
            return MediaType.valueOf(mediaType).getMimeType();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
