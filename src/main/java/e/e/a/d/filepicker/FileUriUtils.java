package e.e.a.d.filepicker;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;

/**
 * Turns the folder picker's result uri back into the file it names.
 */
public final class FileUriUtils {

    private FileUriUtils() {
    }

    /**
     * Only file uris name a file; any other uri is refused with IllegalArgumentException.
     */
    public static File getFileForUri(Uri uri) {
        if (uri == null || !ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getPath() == null) {
            throw new IllegalArgumentException("not a file uri: " + uri);
        }
        return new File(uri.getPath());
    }

    public static File getFilePath(Uri uri) {
        return getFileForUri(uri);
    }
}
