package app.ui.edit;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device's media store: image rows by id with their file path; an insert adds a
 * row whose file lies in the cache under the given name, opened for writing as a file; a delete
 * removes the row and the file.
 */
public class FakeMediaStore extends ContentProvider {
    static final Map<Long, String> ROWS = new LinkedHashMap<>();

    /** Empty, and answering for MediaStore's authority, as the device's store would. */
    public static void install() {
        ROWS.clear();
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    static Uri add(File file) {
        long id = ROWS.size() + 1;
        ROWS.put(id, file.getPath());
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data"});
        List<Long> ids = new ArrayList<>(ROWS.keySet());
        // newest first, as the picker asks
        java.util.Collections.reverse(ids);
        for (Long id : ids) {
            String path = ROWS.get(id);
            if (selection != null && selection.startsWith("_data") && !path.equals(selectionArgs[0])) {
                continue;
            }
            cursor.addRow(new Object[]{id, path});
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String path = ROWS.remove(ContentUris.parseId(uri));
        return path != null && new File(path).delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return add(new File(getContext().getCacheDir(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File(ROWS.get(ContentUris.parseId(uri))), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
