/*
 * Exposes the app's default shared preferences to readers through a content provider query. The
 * caller lists keys in the projection and names the value type in the selection, and gets back one
 * key and value row per key. Only query returns data; the other operations return null or 0 and
 * change nothing.
 */
package pro.capture.screenshot.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import app.util.AppInfo;

/** 内容：访问用户的个性化偏好 */
public class PreferenceProvider extends ContentProvider {
  
  public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
  public static final String[] COLUMNS = new String[]{"key", "value"};
  
  public static final String AUTHORITY = AppInfo.getPackageName() + ".preference";
  static {
    URI_MATCHER.addURI(
        AUTHORITY,
        "preference", 1);
  }
  
  public SharedPreferences preferences;
  
  @Override
  public boolean onCreate() {
    // query reads this field, and the platform calls onCreate before it serves any query.
    preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
    return true;
  }
  
  @Override
  public Cursor query(Uri uri, String[] projection, String selection,
                      String[] selectionArgs,
                      String sortOrder) {
    
    // The uri is not checked. With no projection there are no keys to read, so null is returned.
    if (projection != null) {
      MatrixCursor matrixCursor = new MatrixCursor(COLUMNS);
      for (String key : projection) {
        // The selection is compared to simple type names such as "Boolean" or "Integer". An
        // unknown or null selection adds no rows, so the cursor comes back empty.
        if (String.class.getSimpleName().equals(selection)) {
          // A missing string key gives a null value, because null is the default passed in.
          matrixCursor.addRow(new String[] {key, preferences.getString(key, null)});
        } else if (Boolean.class.getSimpleName().equals(selection)) {
          // contains is checked first, so a missing key gives null rather than the false or -1
          // default. For example, an absent Long key returns a row of the key and null.
          matrixCursor.addRow(new Object[] {key, preferences.contains(key)
              ? preferences.getBoolean(key, false) : null});
        } else if (Long.class.getSimpleName().equals(selection)) {
          matrixCursor.addRow(new Object[] {key, preferences.contains(key)
              ? preferences.getLong(key, -1) : null});
        } else if (Integer.class.getSimpleName().equals(selection)) {
          matrixCursor.addRow(new Object[] {key, preferences.contains(key)
              ? preferences.getInt(key, -1) : null});
        } else if (Float.class.getSimpleName().equals(selection)) {
          matrixCursor.addRow(new Object[] {key, preferences.contains(key)
              ? preferences.getFloat(key, -1) : null});
        }
      }
      return matrixCursor;
    }
    return null;
  }
  
  @Override
  public String getType(Uri uri) {
    return null;
  }
  
  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }
  
  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }
  
  @Override
  public int update(Uri uri, ContentValues values, String selection,
                    String[] selectionArgs) {
    return 0;
  }
}
