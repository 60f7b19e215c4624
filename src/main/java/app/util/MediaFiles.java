/*
 * Deletes and copies image or video files while handling scoped storage. On SDK 30 or higher,
 * outside the app cache directory and without legacy external storage, the work goes through
 * MediaStore; otherwise it uses plain file operations. Successful changes outside the cache
 * directory are reported to the MediaScanner service. A delete refused with
 * RecoverableSecurityException is collected and sent to IntentRequester for user consent, and its
 * outcome completes the delete callback. Copy failures escape as unchecked throwables through
 * rethrow.
 */
package app.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

import androidx.core.util.ObjectsCompat;
import androidx.core.util.Pair;

import app.res.callback.Callback;
import app.res.callback.Result;
import app.locator.ServiceLocator;
import app.res.media.MediaType;
import app.res.service.IntentRequester;
import app.res.service.MediaScanner;
import app.res.ui.result.ResultCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class MediaFiles {

    /**
     * Completes through callback on the main thread with a Result. The result is Success(true)
     * only when every uri ended up deleted, or when the user later consented to the queued
     * deletes.
     */
    public static void deleteMedia(Context context, List<Uri> uriList, MediaType mediaType, Callback<Boolean> callback) {

        // Collects the uris deleted outside the cache directory. The consent callback may add more
        // before done reports them to the scanner.
        final List<Uri> scanFinishUris = new ArrayList<>();
        // The scanner is notified even when callback is null, and always before the callback is
        // posted.
        final Callback<Boolean> done = value -> {
            ServiceLocator.get(MediaScanner.class).onMediaDeleted(scanFinishUris, mediaType.toString());
            if (callback != null) {
                ThreadUtils.runOnMainThread(() -> callback.onResult(value));
            }
        };

        // On a null or empty list the method returns at once, and neither done nor callback is
        // invoked.
        if (uriList == null || uriList.size() <= 0) {
            return;
        }

        // Works on a copy so that successfully deleted entries can be removed. Whatever remains
        // afterwards are the failures.
        List<Uri> deleteUris = new ArrayList<>(uriList);
        List<Pair<Uri, Uri>> couldDeleteUris = new ArrayList<>();

        for (Iterator<Uri> it = deleteUris.iterator(); it.hasNext(); ) {
            Uri uri = it.next();
            Uri mediaUri = uri;
            boolean deleteRet = false;

            try {
                File file = new File(uri.getPath());

                // Scoped storage: shared files have to be deleted through MediaStore
                if (Build.VERSION.SDK_INT >= 30
                        && !file.getParentFile().getPath().equals(FileUtils.getCacheDir().getPath())
                        && !Environment.isExternalStorageLegacy()) {

                    // A file scheme uri must become a MediaStore content uri before
                    // ContentResolver can delete it; content uris are used as given.
                    mediaUri = "file".equalsIgnoreCase(uri.getScheme()) ? getMediaUri(context, uri, mediaType) : uri;
                    deleteRet = context.getContentResolver().delete(mediaUri, null) > 0;
                } else {
                    mediaUri = uri;
                    deleteRet = FileUtils.deleteFile(context, new File(uri.getPath()));
                }

                if (deleteRet) {
                    // 删除成功，从列表中移除
                    it.remove();

                    // Cache directory files are deleted but are not reported to the scanner.
                    if (!file.getParentFile().getPath().equals(FileUtils.getCacheDir().getPath())) {
                        scanFinishUris.add(uri);
                    }
                }
            } catch (Exception e) {
                // Files owned by other apps need the user's consent to be deleted
                if (VersionUtils.isAtLeast(30)
                        && e instanceof RecoverableSecurityException) {
                    // Pairs the uri that needs consent with the caller's original uri. The first
                    // is sent in the consent request, and the second is reported to the scanner if
                    // consent is given.
                    couldDeleteUris.add(Pair.create(mediaUri, uri));
                }

                // The recoverable flag is true once any uri so far has been queued, not only the
                // current one.
                XLogger.errorAndReport("MediaUtil", e, "delete %s failed, recoverable: %s", mediaUri, !couldDeleteUris.isEmpty());
            }
        }

        // The method returns early here, so done runs only from the consent callbacks.
        if (!couldDeleteUris.isEmpty()) {
            Bundle data = new Bundle();
            // The request gets item.first of every entry under the key "data".
            data.putParcelableArrayList("data", (ArrayList<Uri>) CollectionsKt.map(couldDeleteUris, item -> item.first));

            ServiceLocator.get(IntentRequester.class).request(context, "MediaStore_DeleteRequest", data, new ResultCallback() {
                @Override
                public void onSuccess(Intent intent, boolean isSuccess) {
                    // When the user consents, the item.second uris are queued for the scanner and the
                    // result is true even if other uris failed; otherwise the result is false.
                    if (isSuccess) {
                        scanFinishUris.addAll(CollectionsKt.map(couldDeleteUris, item -> item.second));
                    }
                    done.onResult(new Result.Success<>(Boolean.valueOf(isSuccess)));
                }

                @Override
                public void onFailure(String message) {
                    // The request failure becomes a Failure result. Uris that were already deleted
                    // directly are still reported to the scanner.
                    done.onResult(new Result.Failure(new IllegalStateException(message)));
                }
            });

            return;
        }
        // Success is true only if every uri was removed from deleteUris. For example, with three
        // uris of which one fails, the result is false.
        done.onResult(new Result.Success<>(deleteUris.isEmpty()));
    }


    @SuppressLint("Range")
    public static Uri getMediaUri(Context context, Uri uri, MediaType mediaType) {
        // Looks for the row in the external video or images table whose _data column equals the
        // file path. If a match has _id 42, the result is that table's uri with 42 appended. If no
        // row matches, the result is null.
        Uri queryUri = MediaType.isVideo(mediaType) ? MediaStore.Video.Media.getContentUri("external")
                : MediaStore.Images.Media.getContentUri("external");

        try (Cursor cursor = context.getContentResolver().query(queryUri, null, "_data=?", new String[]{uri.getPath()}, null)) {
            if (cursor.getCount() <= 0) {
                return null;
            }
            cursor.moveToPosition(0);
            return ContentUris.withAppendedId(queryUri, cursor.getLong(cursor.getColumnIndex("_id")));
        }
    }

    /**
     * Copies the file at srcMedia's path to destMedia's path, using the same storage rule as
     * deleteMedia. Write errors propagate unchecked to the caller.
     */
    public static Uri copyMedia(Context context, Uri srcMedia, Uri destMedia, final MediaType mediaType) {
        final File destFile = new File(destMedia.getPath());
        Uri retVal = null;

        // Reads the source file into whatever stream the writer opens. Only the input stream is
        // closed here, because each writer closes its own output stream.
        final ThrowingConsumer<OutputStream> streamConsumer = outputStream -> {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(srcMedia.getPath());
                StreamUtil.copy(inputStream, outputStream);
            } finally {
                StreamUtil.closeQuietly(inputStream);
            }
        };

        if (Build.VERSION.SDK_INT >= 30
                && !destFile.getParentFile().getPath().equals(FileUtils.getCacheDir().getPath())
                && !Environment.isExternalStorageLegacy()) {
            retVal = writeMediaStoreFile(context, destFile, mediaType, streamConsumer);
        } else {
            retVal = writeLegacyFile(context, destFile, streamConsumer);
        }

        // Only copies written outside the cache directory are reported to the scanner as added
        // media.
        if (retVal != null
                && !destFile.getParentFile().getPath().equals(FileUtils.getCacheDir().getPath())) {
            ServiceLocator.get(MediaScanner.class).onMediaAdded(retVal, mediaType.toString());
        }

        return retVal;
    }

    /**
     * Opens the destination through FileUtils and writes it with streamConsumer. It returns the
     * destination's file uri, and any failure, including a null stream, is rethrown unchecked.
     */
    public static Uri writeLegacyFile(Context context, File destFile, ThrowingConsumer<OutputStream> streamConsumer) {
        OutputStream outputStream = null;
        try {
            outputStream = FileUtils.openOutputStream(context, destFile);

            if (outputStream == null) {
                throw new FileNotFoundException("getOutputStream error " + destFile.getPath());
            }

            streamConsumer.accept(outputStream);
            return Uri.fromFile(destFile);
        } catch (Throwable e) {
            throw rethrow(e);
        } finally {
            StreamUtil.closeQuietly(outputStream);
        }
    }

    @SuppressLint("Range")
    @TargetApi(VERSION_CODES.Q)
    public static Uri writeMediaStoreFile(Context context, File destFile, MediaType mediaType, ThrowingConsumer<OutputStream> streamConsumer) {
        OutputStream outputStream = null;
        try {
            Uri insertUri = null;
            Uri uri = null;
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaColumns.DISPLAY_NAME, destFile.getName());
            contentValues.put(MediaColumns.MIME_TYPE, MediaType.isVideo(mediaType) ? "video/*" : "image/*");
            // Uses the external collection when external storage is mounted, otherwise the
            // internal one.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                insertUri = MediaType.isVideo(mediaType) ? MediaStore.Video.Media.getContentUri("external")
                        : MediaStore.Images.Media.getContentUri("external");
            } else {
                insertUri = MediaType.isVideo(mediaType) ? MediaStore.Video.Media.getContentUri("internal")
                        : MediaStore.Images.Media.getContentUri("internal");
            }
            File parentFile = destFile.getParentFile();
            ObjectsCompat.requireNonNull(parentFile);
            // The relative path is the standard Movies or Pictures directory plus the
            // destination's parent directory name. For example, /x/Album/a.jpg stored as an image
            // gives "Pictures/Album".
            contentValues.put(MediaColumns.RELATIVE_PATH,
                    (MediaType.isVideo(mediaType) ? Environment.DIRECTORY_MOVIES
                            : Environment.DIRECTORY_PICTURES) + "/" + parentFile.getName());

            // Marks the entry as pending while it is written. Clearing the flag after a successful
            // copy makes the finished item visible.
            contentValues.put(MediaColumns.IS_PENDING, 1);
            uri = context.getContentResolver().insert(insertUri, contentValues);

            if (uri == null) {
                throw new FileNotFoundException("getInsertUri error " + destFile.getPath());
            }

            try {
                outputStream = context.getContentResolver().openOutputStream(uri);
                if (outputStream == null) {
                    throw new FileNotFoundException("openOutputStream error " + destFile.getPath());
                }
                streamConsumer.accept(outputStream);
                contentValues.put(MediaColumns.IS_PENDING, 0);
                context.getContentResolver().update(uri, contentValues, null, null);
            } catch (Exception e) {
                // Drop the pending entry so no broken media record is left behind
                context.getContentResolver().delete(uri, null, null);
                throw e;
            } finally {
                StreamUtil.closeQuietly(outputStream);
            }
            return Uri.fromFile(destFile);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. Its
        // RuntimeException return type lets callers write "throw rethrow(e)" so no return
        // statement is needed after it.
        throw (T) thrown;
    }
}
