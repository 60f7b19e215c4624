/*
 * Resolves a content, document or file uri to a filesystem path, mostly by querying the provider's
 * _data column. Document uris are handled by authority: external storage, downloads and media each
 * build the query differently. Non-empty results are kept in a static map, so repeated lookups
 * return without logging or querying. Any exception is logged and yields null.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PathUtils {
  /**
   * Only non-empty paths are stored, so failed lookups are tried again each time. Entries are
   * never removed.
   */
  public static Map<Uri, String> uriPathCache = new HashMap<>();

  /**
   * Returns the _data value of the first row, or null when the cursor is null or empty. A missing
   * column makes getColumnIndexOrThrow throw.
   */
  public static String queryDataColumn(Context context, Uri uri, String selection, String[] args) {
    final String[] projection = {"_data"};
    try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        final int index = cursor.getColumnIndexOrThrow("_data");
        return cursor.getString(index);
      }
    }

    return null;
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  public static String getPath(Context context, Uri uri) {
    if (uriPathCache.containsKey(uri)) {
      return uriPathCache.get(uri);
    }

    String path = null;
    try {
      // DocumentProvider
      if (VersionUtils.isAtLeast(Build.VERSION_CODES.KITKAT)
          && DocumentsContract.isDocumentUri(context, uri)) {

        if (isExternalStorageDocument(uri)) {
          XLogger.infoAndReport("PathUtils", "isExternalStorageDocument: %s", uri);
          final String docId = DocumentsContract.getDocumentId(uri);
          // A document id such as "primary:DCIM/a.jpg" resolves to the external storage directory
          // plus "/DCIM/a.jpg". Other volumes leave path null.
          final String[] split = docId.split(":");
          if ("primary".equalsIgnoreCase(split[0])) {
            path = Environment.getExternalStorageDirectory() + "/" + split[1];
          }
        } else if (isDownloadsDocument(uri)) {
          XLogger.infoAndReport("PathUtils", "isDownloadsDocument: %s", uri);
          final String id = DocumentsContract.getDocumentId(uri);
          final Uri contentUri = ContentUris
              .withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
          path = queryDataColumn(context,contentUri, null, null);
        } else if (isMediaDocument(uri)) {
          XLogger.infoAndReport("PathUtils", "isMediaDocument: %s", uri);
          final String docId = DocumentsContract.getDocumentId(uri);
          // An id such as "image:42" queries the images table with _id=42. Types other than image,
          // video or audio give a null table uri.
          final String[] split = docId.split(":");
          final String type = split[0];

          Uri contentUri;
          if ("image".equals(type)) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
          } else if ("video".equals(type)) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
          } else if ("audio".equals(type)) {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
          } else {
            contentUri = null;
          }
          path = queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
        }
      } else if ("content".equalsIgnoreCase(uri.getScheme())) {
        XLogger.infoAndReport("PathUtils", "isContent: %s", uri);
        path = queryDataColumn(context, uri, null, null);
      } else if ("file".equalsIgnoreCase(uri.getScheme())) {
        XLogger.infoAndReport("PathUtils", "isFile: %s", uri);
        path = uri.getPath();
      }
    } catch (Exception e) {
      XLogger.errorAndReport("PathUtils", e, "getPath failed: %s", uri);
    }

    // A null or empty path is logged but not cached.
    if (!TextUtils.isEmpty(path)) {
      uriPathCache.put(uri, path);
    }
    XLogger.infoAndReport("PathUtils", "getPath for uri: %s, path: %s", uri, path);
    return path;
  }


  public static boolean isExternalStorageDocument(Uri uri) {
    return "com.android.externalstorage.documents".equals(uri.getAuthority());
  }

  public static boolean isDownloadsDocument(Uri uri) {
    return "com.android.providers.downloads.documents".equals(uri.getAuthority());
  }

  public static boolean isMediaDocument(Uri uri) {
    return "com.android.providers.media.documents".equals(uri.getAuthority());
  }

}
