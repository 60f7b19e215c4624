/*
 * Read-only content provider that answers queries with rows from the app's default
 * SharedPreferences. onCreate loads the preferences once. query treats the array passed in the
 * projection position as a list of keys and the selection string as a type name, and builds a
 * two-column key/value cursor. insert, delete and update change nothing, getType reports no MIME
 * type, and buildUri forms the URI clients query from the static authority.
 */
package com.bravolia.module.kernel.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;

/**
 * Exposes the default shared preferences as read-only key/value rows.
 */
public class PreferenceProvider extends ContentProvider {

    public static String authority;

    static {
        new UriMatcher(UriMatcher.NO_MATCH);
    }

    public SharedPreferences prefs;

    public static Uri buildUri() {
        Uri uri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(PreferenceProvider.authority)
                .encodedPath("preference")
                .build();
        return uri;
    }

    public static final String[] keyValueColumns = {
            "key",
            "value",
    };

    @Override
    public boolean onCreate() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    /**
     * Returns one key/value row for each key in {@code selection}, read as the type
     * whose simple class name is given in {@code selectionColumn}.
     */
    @Override
    public Cursor query(Uri uri, String[] selection, String selectionColumn, String[] selectionArgs, String sortOrder) {
        // Without keys there is nothing to look up, so no cursor at all is returned rather than an
        // empty one.
        if (selection == null) {
            return null;
        }

        // column value
        final MatrixCursor cursor = new MatrixCursor(keyValueColumns);

        for (String select : selection) {
            // The type is picked by simple class name, so selectionColumn must be exactly String,
            // Boolean, Long, Integer or Float; any other value, null included, adds no rows and
            // the cursor comes back empty. Example: keys {a, b} with Integer give rows (a, 5) and
            // (b, null) when only a is stored, as 5.
            if (String.class.getSimpleName().equals(selectionColumn)) {
                Object[] rowData = new Object[2];
                rowData[0] = select; // key
                // A missing key yields null through the default, matching the contains checks
                // below.
                rowData[1] = prefs.getString(select, null);
                cursor.addRow(rowData);
            } else if (Boolean.class.getSimpleName().equals(selectionColumn)) {
                Object[] rowData = new Object[2];
                rowData[0] = select; // key
                // contains is checked first so a missing key reads as null instead of the default
                // false; the -1 defaults below are skipped the same way. A key stored with another
                // type makes the typed getter throw ClassCastException.
                rowData[1] = prefs.contains(select) ? prefs.getBoolean(select, false) : null;
                cursor.addRow(rowData);
            } else if (Long.class.getSimpleName().equals(selectionColumn)) {
                Object[] rowData = new Object[2];
                rowData[0] = select; // key
                rowData[1] = prefs.contains(select) ? prefs.getLong(select, -1) : null;
                cursor.addRow(rowData);
            }  else if (Integer.class.getSimpleName().equals(selectionColumn)) {
                Object[] rowData = new Object[2];
                rowData[0] = select; // key
                rowData[1] = prefs.contains(select) ? prefs.getInt(select, -1) : null;
                cursor.addRow(rowData);
            }  else if (Float.class.getSimpleName().equals(selectionColumn)) {
                Object[] rowData = new Object[2];
                rowData[0] = select; // key
                rowData[1] = prefs.contains(select) ? prefs.getFloat(select, -1f) : null;
                cursor.addRow(rowData);
            }
        }

        return cursor;
    }

    /**
     * Preference UNSUPPORTED!
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null; // DO NOT SUPPORT
    }

    /**
     * Preference UNSUPPORTED!
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0; // DO NOT SUPPORT
    }

    /**
     * Preference UNSUPPORTED!
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0; // DO NOT SUPPORT
    }

}
