/*
 * Serves files to other apps through content URIs whose path is the Base64 form of the file's
 * absolute path. registerFileUri, used by getShareUri on API 23 and later, builds such a URI and
 * records its path in a shared map, and toFile turns a URI back into a File, from that map first
 * and otherwise by decoding the path. query, getType, delete and openFile each start from toFile
 * to report name and size, derive a MIME type from the extension, delete the file, or open it with
 * flags from parseModeFlags. insert and update throw.
 */
package com.bravolia.module.kernel.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import app.util.ConfigUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 通过ContentProvider共享文件，交由系统处理，避免直接通过文件路径交由第三方应用处理。
 */
public class ShareProvider extends ContentProvider {

    // maps paths to files
    public static Map<String, String> pathToFileMap = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * Read by encodeFileUri each time a URI is built, so URIs built before setAuthority carry
     * whatever value it held then.
     */
    public static String authority;

    public static void setAuthority(String authority) {
        ShareProvider.authority = authority;
    }

    /**
     * Decode the given URI to a {@code File} object pointing to the mapped file.
     *
     * @param uri       The original content URI.
     * @return A {@code File} to retrieve detail.
     */
    public static File toFile(Uri uri) {
        File file = null;
        if (uri != null) {
            String path = uri.getPath();
            if (path != null) {
                // The registry is checked first; a path that was never registered still resolves,
                // because the fallback treats the path text itself as the encoded file path.
                String filePath = pathToFileMap.get(path);
                if (filePath == null) {
                    // unknown path: the path itself is the Base64-encoded file path
                    String encodedPath = path.startsWith("/") ? path.substring(1) : path;
                    // Uses the same flags as encodeFileUri after dropping the path's leading
                    // slash, and the platform default charset like path.getBytes(); text that is
                    // not valid Base64 makes Base64.decode throw IllegalArgumentException.
                    filePath = new String(Base64.decode(encodedPath, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
                }
                file = new File(filePath);
            }
        }
        return file;
    }

    /**
     * 获取文件的共享路径。
     */
    public static Uri getShareUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return registerFileUri(file);
        }

        return Uri.fromFile(file);
    }

    /**
     * Return a content URI for a given {@link File} and remember which file it maps to.
     *
     * @param file A {@link File} pointing to the filename for which you
     * want a <code>content</code> {@link Uri}.
     * @return A content URI for the file, or {@code null} if the file is {@code null}.
     */
    public static Uri registerFileUri(File file) {
        // A null file gives a null URI and nothing is recorded.
        Uri uri = encodeFileUri(file);

        if (uri != null) {
            // The key is the URI path that toFile later looks up; registering the same file again
            // rewrites the same entry.
            pathToFileMap.put(uri.getPath(), file.getAbsolutePath());
        }
        return uri;
    }

    public static Uri encodeFileUri(File file) {
        if (file != null) {
            String path = file.getAbsolutePath();
            // URL_SAFE uses '-' and '_' instead of '+' and '/', so the result is one path segment,
            // and NO_PADDING and NO_WRAP drop '=' and line breaks.
            String encodePath = Base64.encodeToString(path.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            Uri.Builder builder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).encodedPath(encodePath);
            return builder.build();
        }

        return null;
    }

    /**
     * Copies the first aLength entries into a new array of exactly that length; query uses it, and
     * copyStrings below, to cut off unused trailing slots.
     */
    public static Object[] copyObjects(Object[] aInputs, int aLength) {
        Object cOutputs[] = new Object[aLength];
        System.arraycopy(aInputs, 0, cOutputs, 0, aLength);
        return cOutputs;
    }

    public static String[] copyStrings(String[] aInputs, int aLength) {
        String cOutputs[] = new String[aLength];
        System.arraycopy(aInputs, 0, cOutputs, 0, aLength);
        return cOutputs;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        File file = toFile(uri);

        // A null projection returns the display name and size columns.
        if (projection == null) {
            projection = defaultProjection;
        }

        String[] cols = new String[projection.length];
        Object[] values = new Object[projection.length];
        int i = 0;

        // Each requested column is matched in turn; unknown names are skipped and i counts only
        // matches. Example: projection {_display_name, title, _size} fills slots 0 and 1, leaving
        // i = 2.
        for (String col : projection) {

            if (OpenableColumns.DISPLAY_NAME.equals(col)) {
                cols[i] = OpenableColumns.DISPLAY_NAME;
                values[i++] = file.getName();
            } else if (OpenableColumns.SIZE.equals(col)) {
                cols[i] = OpenableColumns.SIZE;
                values[i++] = file.length();
            } else if (MediaStore.MediaColumns.DATA.equalsIgnoreCase(col)
                    && ConfigUtils.getBoolean("append_file_path_to_share_cursor", false)
                    && file.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                // The _data column, matched case-insensitively, is added only when the
                // append_file_path_to_share_cursor config flag is on and the file lies under
                // external storage.
                cols[i] = MediaStore.MediaColumns.DATA;
                values[i++] = file.getAbsolutePath();
            }
        }
        // Trims both arrays to the i matched columns, so the single row's values line up with cols
        // and no column is left without a name.
        cols = copyStrings(cols, i);
        values = copyObjects(values, i);

        MatrixCursor cursor = new MatrixCursor(cols, 1);
        cursor.addRow(values);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        File file = toFile(uri);
        // The MIME type comes from the text after the last dot of the file name, so report.tar.gz
        // gives gz; a name without a dot, or an extension MimeTypeMap doesn't know, falls back to
        // application/octet-stream.
        int lastDot = file.getName().lastIndexOf('.');
        if (lastDot >= 0) {
            String extension = file.getName().substring(lastDot + 1);
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes the file itself and reports one row changed on success, zero otherwise; the map
        // entry stays.
        return toFile(uri).delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = toFile(uri);
        // The file is opened directly with the parsed flags, so open failures surface as
        // FileNotFoundException.
        int fileMode = parseModeFlags(mode);
        return ParcelFileDescriptor.open(file, fileMode);
    }

    /**
     * Maps ContentResolver mode strings: r reads only; w and wt create and truncate; wa creates
     * and appends; rw creates without truncating; rwt creates and truncates. Any other string,
     * null included, throws IllegalArgumentException.
     */
    public static int parseModeFlags(String mode) {
        if ("r".equals(mode)) {
            return ParcelFileDescriptor.MODE_READ_ONLY;
        } else if ("w".equals(mode) || "wt".equals(mode)) {
            return ParcelFileDescriptor.MODE_WRITE_ONLY
                    | ParcelFileDescriptor.MODE_CREATE
                    | ParcelFileDescriptor.MODE_TRUNCATE;
        } else if ("wa".equals(mode)) {
            return ParcelFileDescriptor.MODE_WRITE_ONLY
                    | ParcelFileDescriptor.MODE_CREATE
                    | ParcelFileDescriptor.MODE_APPEND;
        } else if ("rw".equals(mode)) {
            return ParcelFileDescriptor.MODE_READ_WRITE
                    | ParcelFileDescriptor.MODE_CREATE;
        } else if ("rwt".equals(mode)) {
            return ParcelFileDescriptor.MODE_READ_WRITE
                    | ParcelFileDescriptor.MODE_CREATE
                    | ParcelFileDescriptor.MODE_TRUNCATE;
        } else {
            throw new IllegalArgumentException("Invalid mode: " + mode);
        }
    }

    /**
     * Columns query uses when it receives a null projection.
     */
    public static final String[] defaultProjection = new String[]{
            OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};

}
