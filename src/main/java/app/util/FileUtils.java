/*
 * Static helpers for files the app creates, shares and removes, falling back to the Storage Access
 * Framework (or MediaStore on KitKat) when plain java.io access to removable storage fails.
 * getCacheDir picks one directory lazily, and the temp-file, cache-clearing and zip helpers write
 * there; createCacheFile writes under the share folder that AppStorage describes. getDocumentFile
 * maps a File onto a DocumentFile by stripping the storage root from its canonical path and
 * walking the tree URI one segment at a time. deleteFileWithUri, openOutputStream and
 * isDirWritable all build on that mapping, and when no tree URI is passed, the one stored in
 * AppStorage is used.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bravolia.module.kernel.provider.ShareProvider;

import app.locator.ServiceLocator;
import app.storage.AppStorage;
import app.service.ContextProvider;

import androidx.documentfile.provider.DocumentFile;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {

    private static final String TAG = "FileUtil";

    // cache directory, chosen on first use from config flags
    public final static Lazy<File> cacheDir = LazyKt.lazy(() -> {
        Context context = ServiceLocator.get(ContextProvider.class).getContext();
        File dir = null;
        if (ConfigUtils.getBoolean("use_internal_dir_for_cache", true)) {
            dir = context.getFilesDir();
        } else {
            if (VersionUtils.isAtLeast(Build.VERSION_CODES.R) && ConfigUtils.getBoolean("fix_androidR_cache_dir_issue", false)) {
                try {
                    File[] mediaDirs = context.getExternalMediaDirs();
                    if (mediaDirs != null && mediaDirs.length > 0) {
                        File mediaDir = mediaDirs[0];
                        File tempDir = new File(mediaDir, ".data");
                        // An existing folder is reused; if it cannot be created, dir stays null
                        // and the fallback below applies.
                        if (tempDir.exists() || tempDir.mkdirs()) {
                            dir = tempDir;
                        }
                    }
                } catch (Exception e) {
                    XLogger.errorAndReport(TAG, e, "setup mediaDir failed");
                }
            } else {
                dir = context.getExternalCacheDir();
            }
        }

        // Any branch that left dir null falls back to the internal cache directory. This covers no
        // media dir, a failed mkdirs, a caught exception, or no external cache dir.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        XLogger.infoAndReport(TAG, "use cache dir: %s", dir);
        return dir;
    });

    public static File getCacheDir() {
        return cacheDir.getValue();
    }

    /**
     * A null dir or a SecurityException lands in the catch and yields false, so callers get an
     * answer instead of an exception.
     */
    public static boolean isReadableDir(File dir){
        boolean ret = false;
        try {
            ret = dir.canRead() && dir.isDirectory();
        } catch (Exception e) {
            // NOOP
        }
        return ret;
    }

    /**
     * Deletes only regular files directly inside the cache directory; subfolders and their
     * contents stay, and delete failures are ignored. With the default config the cache directory
     * is the app's files directory, so top-level files there are removed too.
     */
    public static void clearCache() {
        File cacheDir = getCacheDir();
        if (cacheDir == null || !cacheDir.exists()) {
            return;
        }

        FilenameFilter filenameFilter = (dir, name) -> !TextUtils.isEmpty(name);

        String[] files = cacheDir.list(filenameFilter);
        if (files != null && files.length > 0) {
            for (String filename : files) {
                File file = new File(cacheDir, filename);
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Removes the document at file's position in the tree without creating anything. It walks
     * existing segments with findFile and stops silently at the first missing one. The storage
     * root itself is never deleted. A non-IO error while resolving the path is treated like the
     * root, so nothing is deleted then either.
     */
    public static void deleteFromDocumentTree(Context context, File file, Uri treeUri) {
        String basePath = StorageInfo.getStorageRoot(context, file);
        if (basePath == null) {
            return;
        }

        boolean isBaseDir = false;
        String relativePath = null;
        try {
            String canonicalPath = file.getCanonicalPath();
            if (!basePath.equals(canonicalPath)) {
                // The +1 skips the separator after the root. For example, root /storage/X and file
                // /storage/X/DCIM/a.jpg give DCIM/a.jpg, walked as DCIM then a.jpg.
                relativePath = canonicalPath.substring(basePath.length() + 1);
            } else {
                isBaseDir = true;
            }
        } catch (IOException e) {
            return;
        } catch (Exception e) {
            isBaseDir = true;
        }

        // Without an explicit tree URI, the one stored in AppStorage is used.
        if (treeUri == null) {
            AppStorage storage = ServiceLocator.get(AppStorage.class);
            String treeStr = storage.getTreeUri();
            if (treeStr != null) {
                treeUri = Uri.parse(treeStr);
            }
        }

        if (treeUri == null) {
            return;
        }
        DocumentFile documentFile = DocumentFile.fromTreeUri(context, treeUri);
        if (documentFile == null) {
            return;
        }

        if (isBaseDir) {
            // NOOP
            return;
        }

        String[] paths = relativePath.split("/");
        for (String path : paths) {
            DocumentFile res = documentFile.findFile(path);
            if (res == null) {
                return;
            }
            documentFile = res;
        }

        documentFile.delete();
    }

    public static boolean deleteFile(Context context, File file) {
        return deleteFileWithUri(context, file, null);
    }

    /**
     * Tries a direct delete first, then a recursive delete. Only for removable storage does it go
     * on to the document tree (Lollipop and up) or MediaStore (KitKat). A null file counts as
     * already deleted. Except in the document-tree branch, which returns DocumentFile.delete's
     * result, success means the file no longer exists.
     */
    public static boolean deleteFileWithUri(Context context, File file, Uri treeUri) {
        if (file == null) {
            return true;
        }

        if (file.delete()) {
            return true;
        }

        if (deleteRecursively(file)) {
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && StorageInfo.isOnRemovableStorage(context, file)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // getDocumentFile creates missing segments on the way. For a path absent from the
                // tree, its parent folders are therefore created, and the last segment is created
                // as a file and then deleted.
                DocumentFile documentFile = getDocumentFile(context, file, treeUri, false);
                if (documentFile != null) {
                    return documentFile.delete();
                }
            } else { // use MediaStore API
                if (!file.exists()) {
                    return true;
                }

                // This route does not remove folder contents, so a non-empty directory is reported
                // as not deleted.
                if (file.isDirectory()) {
                    String[] files = file.list();
                    if (files != null && files.length > 0) {
                        return false;
                    }
                }

                // Match on the file path
                String selection = MediaStore.Images.Media.DATA + "=?";
                String[] selectionArgs = new String[] { file.getAbsolutePath() };

                Uri queryUri = MediaStore.Files.getContentUri("external");
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver contentResolver = context.getContentResolver();
                contentResolver.delete(queryUri, selection, selectionArgs);
                // When the file survives the first delete, a row for its path is inserted into the
                // images table and the same delete is repeated.
                if (file.exists()) {
                    ContentValues photo = new ContentValues();
                    photo.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                    contentResolver.insert(uri, photo);
                    contentResolver.delete(queryUri, selection, selectionArgs);
                }
            }
        }

        return !file.exists();
    }

    /**
     * Children are deleted depth-first and their results are ignored. The return value reflects
     * only whether the top-level entry was removed, which for a directory fails if any child
     * survived. Unlike deleteFileWithUri, null returns false.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null) {
            return false;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File inner : files) {
                    deleteRecursively(inner);
                }
            }

            if (!file.delete()) {
                return false;
            }
        } else {
            if (!file.delete()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Unlike deleteFromDocumentTree, this creates every missing segment, so it can return a newly
     * created document. Intermediate segments are always directories; the last is a directory when
     * isDir is true and otherwise a file with MIME type "image". Returns the tree root when file
     * is the storage root. Returns null when there is no storage root or tree URI, the path cannot
     * be canonicalised, or any creation fails.
     */
    public static DocumentFile getDocumentFile(
            Context context,
            File file,
            Uri treeUri,
            boolean isDir
    ) {
        String basePath = StorageInfo.getStorageRoot(context, file);
        if (basePath == null) {
            return null;
        }

        boolean isBaseDir = false;
        String relativePath = null;
        try {
            String canonicalPath = file.getCanonicalPath();
            if (!basePath.equals(canonicalPath)) {
                relativePath = canonicalPath.substring(basePath.length() + 1);
            } else {
                isBaseDir = true;
            }
        } catch (IOException e) {
            return null;
        } catch (Exception e) {
            isBaseDir = true;
        }

        if (treeUri == null) {
            AppStorage storage = ServiceLocator.get(AppStorage.class);
            String treeStr = storage.getTreeUri();
            if (treeStr != null) {
                treeUri = Uri.parse(treeStr);
            }
        }

        if (treeUri == null) {
            XLogger.infoAndReport(TAG, "no valid treeUri");
            return null;
        }

        DocumentFile documentFile = null;
        try {
            documentFile = DocumentFile.fromTreeUri(context, treeUri);
        } catch (Exception e) {
            XLogger.errorAndReport(TAG, e, "fromTreeUri failed: %s", treeUri);
        }

        if (documentFile == null) {
            return null;
        }

        if (isBaseDir) {
            return documentFile;
        }

        // Example: relative path Pictures/App/x.png with isDir false, where only Pictures exists,
        // creates directory App and then file x.png inside it.
        String[] paths = relativePath.split("\\/");

        for (int i = 0; i < paths.length; i ++) {
            DocumentFile res = documentFile.findFile(paths[i]);
            if (res == null) {
                boolean isLast = i >= paths.length - 1;
                if (isLast && !isDir) {
                    res = documentFile.createFile("image", paths[i]);
                } else {
                    res = documentFile.createDirectory(paths[i]);
                }
            }
            documentFile = res;

            if (documentFile == null) {
                return null;
            }
        }

        return documentFile;
    }

    /**
     * Builds prefix_timestamp.ext with a one-second timestamp and the extension lower-cased from
     * formatStr, so "PNG" gives a name ending in .png. Two calls in the same second with the same
     * format return the same name.
     */
    public static String createCacheFileName(String formatStr) {
        AppStorage storage = ServiceLocator.get(AppStorage.class);
        String prefix = storage.getFilePrefix(formatStr);
        String timestamp = TimeUtils.formatTimestamp(System.currentTimeMillis());
        return prefix + "_" + timestamp + "." + formatStr.toLowerCase();
    }

    /**
     * Returns a stream for file, trying a plain file URI first. On removable storage it falls back
     * to a new document in the tree or a new MediaStore row. Failures are rethrown unchanged
     * through sneakyThrow although none are declared, so callers that care must catch Exception.
     * The KitKat branch returns null when MediaStore refuses the insert.
     */
    public static FileOutputStream openOutputStream(Context context, File file) {
        FileOutputStream ret = null;
        try {
            Exception exception = null;

            try {
                Uri uri = Uri.fromFile(file);
                // If the resolver hands back another stream type, the cast throws
                // ClassCastException, which is caught like any other failure and leads to the
                // fallbacks.
                ret = (FileOutputStream) context.getContentResolver().openOutputStream(uri);
            } catch (Exception e) {
                exception = e;
                XLogger.infoAndReport(TAG, "getOutputStream: direct open failed, %s", file);
            }

            if (ret != null) {
                return ret;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                    StorageInfo.isOnRemovableStorage(context, file)
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // isDir true makes getDocumentFile create missing parent folders as
                    // directories. The file itself is then created with the MIME type MimeUtils
                    // gives for it.
                    DocumentFile parentDocument = getDocumentFile(context, file.getParentFile(), null, true);

                    if (parentDocument != null) {
                        DocumentFile documentFile = parentDocument.createFile(MimeUtils.getMimeType(file), file.getName());
                        if (documentFile != null) {
                            ret = (FileOutputStream) context.getContentResolver().openOutputStream(documentFile.getUri());
                        } else {
                            XLogger.infoAndReport(TAG, "no valid documentFile: %s", file);
                        }
                    } else {
                        XLogger.infoAndReport(TAG, "no valid parentDocument: %s", file.getParentFile());
                    }

                } else { // use MediaStore API for old android
                    Uri mediaUri = MediaStore.Files.getContentUri("external");
                    ContentResolver contentResolver = context.getContentResolver();
                    // Any existing row for the path is removed first, so the insert below creates
                    // a fresh entry.
                    contentResolver.delete(mediaUri, MediaStore.MediaColumns.DATA + "=?", new String[] {file.getAbsolutePath()});

                    // Create a new value of media
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                    mediaUri = contentResolver.insert(mediaUri, values);

                   if (mediaUri == null) {
                       return null;
                   }
                   try {
                       ret = (FileOutputStream) contentResolver.openOutputStream(mediaUri);
                   } catch (Exception e) {
                       exception = e;
                   }
                }
            }

            if (ret != null) {
                return ret;
            }

            // Reached only when no route produced a stream; the last recorded exception is thrown.
            throw exception;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Only creates the share folder and builds the File; the file itself is not created here.
     */
    public static File createCacheFile(String formatStr) {
        File parentDir = getShareFolder(formatStr);
        ensureDirectory(parentDir);
        String name = createCacheFileName(formatStr);
        return new File(parentDir, name);
    }

    /**
     * Same as createCacheFile but in the cache directory, with a name from createTempFileName;
     * only the folder is created.
     */
    public static File createTempFile(String formatStr) {
        File parentDir = getCacheDir();
        ensureDirectory(parentDir);
        String name = createTempFileName(formatStr);
        return new File(parentDir, name);
    }

    /**
     * Gives timestamp_temp.ext, so "JPG" yields a name ending in _temp.jpg; names repeat within
     * one second.
     */
    public static String createTempFileName(String formatStr) {
        String timestamp = TimeUtils.formatTimestamp(System.currentTimeMillis());
        return timestamp + "_temp" + "." + formatStr.toLowerCase();
    }

    /**
     * Probes writability by creating a temporary file, first with java.io and, failing that,
     * through the document tree. The probe is removed afterwards in both cases. A null, missing or
     * non-directory path is not writable.
     */
    public static boolean isDirWritable(Context context,  File dir, Uri treeUri) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists() || !dir.isDirectory()) {
            return false;
        }

        File checkFile;
        {
            int i = 0;
            // Numbers the probe name from 1 upward until one is free, so no existing file is
            // touched.
            do {
                i ++;
                String checkName = "AugendiagnoseDummyFile" + i;
                checkFile = new File(dir, checkName);
            } while (checkFile.exists());
        }
        {
            boolean isWritable = false;
            if (canWriteFile(checkFile)) {
                return true;
            }
            // isDir false makes getDocumentFile create the probe as a document. The probe must
            // then also be visible through java.io for the directory to count as writable.
            DocumentFile df = FileUtils.getDocumentFile(context, checkFile, treeUri, false);
            if (df == null) {
                return false;
            }
            isWritable = df.canWrite() && checkFile.exists();
            // A probe not visible as a File is removed through the tree only; otherwise the full
            // delete chain runs.
            if (!isWritable) {
                FileUtils.deleteFromDocumentTree(context, checkFile, treeUri);
            } else {
                FileUtils.deleteFileWithUri(context, checkFile, treeUri);
            }
            return isWritable;
        }
    }

    /**
     * Opens in append mode so an existing file keeps its content; a file that did not exist before
     * is created by the open and deleted again. Only FileNotFoundException maps to false. After a
     * successful open, the answer comes from File.canWrite.
     */
    public static boolean canWriteFile(File file) {
        if (file == null) {
            return false;
        }
        boolean exists = file.exists();
        try {
            FileOutputStream fos = new FileOutputStream(file, true);
            try {
                fos.close();
            } catch (IOException e) {
                // NOOP
            }
            boolean result = file.canWrite();
            if (!exists) {
                file.delete();
            }
            return result;
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    /**
     * Reads to the end in 4096-byte chunks and closes the stream, so the caller hands over
     * ownership of is. An empty stream yields an empty array.
     */
    public static byte[] readAllBytes(InputStream is) throws IOException {
        try (ByteArrayOutputStream os = new ByteArrayOutputStream(); InputStream input = is) {
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = input.read(buffer)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
            return os.toByteArray();
        }
    }

    /**
     * Joins the AppStorage root and, when non-empty, its subdirectory: root /a and subdir b give
     * /a/b, while an empty subdir gives /a. The folder is not created here.
     */
    public static File getShareFolder(String formatStr) {
        AppStorage storage = ServiceLocator.get(AppStorage.class);
        String root = storage.getRootPath(formatStr);
        String subdir = storage.getSubDirectory(formatStr);
        String parentDir = !TextUtils.isEmpty(subdir) ? root + File.separator + subdir : root;
        return new File(parentDir);
    }

    /**
     * A regular file at the path is deleted so mkdirs can create the directory. The results of
     * delete and mkdirs are not checked, and dir is returned either way.
     */
    public static File ensureDirectory(File dir) {
        if (!dir.isDirectory()) {
            // make sure it is a directory
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Zips only the regular files directly inside path, flat and under their own names, into
     * baseName in the cache directory, overwriting any archive of that name. Returns a share URI
     * for the archive. Returns null for a missing or unlistable folder, or for an I/O failure
     * outside a single entry.
     */
    public static Uri zipFolderToUri(String path, String baseName) {
        File folder = new File(path);
        if (!folder.exists() || !folder.isDirectory()) {
            return null;
        }

        ZipOutputStream out = null;
        try {
            byte[] buffer = new byte[8192];
            File zipFile = new File(getCacheDir(), baseName);
            if (!zipFile.exists() && !zipFile.createNewFile()) {
                return null;
            }

            out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
            String[] filenames = folder.list();
            if (filenames == null) {
                return null;
            }

            for (String filename : filenames) {
                if (filename.equals(".") || filename.equals("..")) {
                    continue;
                }
                File file = new File(folder, filename);
                if (!file.isFile()) {
                    continue;
                }

                BufferedInputStream in = null;
                try {
                    in = new BufferedInputStream(new FileInputStream(file), 8192);
                    ZipEntry entry = new ZipEntry(filename);
                    out.putNextEntry(entry);
                    int len;
                    // One 8192-byte buffer is reused across all entries.
                    while ((len = in.read(buffer, 0, 8192)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } catch (Exception e) {
                    // skip files that cannot be read or added
                } finally {
                    StreamUtil.closeQuietly(in);
                }
            }
            return ShareProvider.getShareUri(zipFile);
        } catch (Exception e) {
            return null;
        } finally {
            // Runs after the return value is computed but before the caller receives it, so the
            // archive goes to StreamUtil.closeQuietly before the URI is used.
            StreamUtil.closeQuietly(out);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original checked exception is thrown as is. Callers write throw sneakyThrow(e) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
