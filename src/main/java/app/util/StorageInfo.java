package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import androidx.core.content.ContextCompat;

import app.locator.ServiceLocator;
import app.service.ContextProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Facts about the storage volumes: where a file's volume starts, whether it is removable, free
 * space, and what a write failure means.
 */
public class StorageInfo {

    /**
     * The root paths of the shared storage volumes the app can see, the primary one first.
     */
    public static List<String> getExternalStoragePaths(Context context) {
        List<String> paths = new ArrayList<>();
        for (File dir : ContextCompat.getExternalFilesDirs(context, null)) {
            if (dir == null) {
                continue;
            }
            String path = dir.getAbsolutePath();
            // App dirs sit at <volume>/Android/data/<package>/files.
            int index = path.indexOf("/Android/data/");
            if (index > 0 && !paths.contains(path.substring(0, index))) {
                paths.add(path.substring(0, index));
            }
        }
        String primary = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (!paths.contains(primary)) {
            paths.add(0, primary);
        }
        return paths;
    }

    /**
     * The root of the volume the file is on, or null when it is on none of them.
     */
    public static String getStorageRoot(Context context, File file) {
        String path = canonicalPath(file);
        String root = null;
        for (String volume : getExternalStoragePaths(context)) {
            String volumePath = canonicalPath(new File(volume));
            if ((path.equals(volumePath) || path.startsWith(volumePath + File.separator))
                    && (root == null || volumePath.length() > root.length())) {
                root = volumePath;
            }
        }
        return root;
    }

    /**
     * True for a file on a volume other than the primary shared storage, such as an SD card.
     */
    public static boolean isOnRemovableStorage(Context context, File file) {
        String root = getStorageRoot(context, file);
        if (root == null) {
            return false;
        }
        String primary = canonicalPath(Environment.getExternalStorageDirectory());
        if (root.equals(primary)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Environment.isExternalStorageRemovable(new File(root));
        }
        return true;
    }

    /**
     * From Android 5 a removable volume is written through the storage access framework, unless
     * the file can be written directly.
     */
    public static boolean needsSafAccess(Context context, File file) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && isOnRemovableStorage(context, file)
                && !FileUtils.canWriteFile(file);
    }

    /**
     * The free space of the primary shared storage, formatted for people.
     */
    public static String getFreeCapacity() {
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long bytes = statFs.getAvailableBytes();
            return Formatter.formatFileSize(ServiceLocator.get(ContextProvider.class).getContext(), bytes);
        } catch (Exception e) {
            return "unknown";
        }
    }

    /**
     * A write refused for permission or a read-only volume, anywhere in the cause chain.
     */
    public static boolean isWriteError(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof SecurityException) {
                return true;
            }
            String message = t.getMessage();
            if (message != null && (message.contains("EACCES") || message.contains("EPERM")
                    || message.contains("EROFS") || message.contains("Permission denied")
                    || message.contains("Read-only file system"))) {
                return true;
            }
            if (t.getCause() == t) {
                break;
            }
        }
        return false;
    }

    /**
     * A write that ran out of space, anywhere in the cause chain.
     */
    public static boolean isNoSpaceError(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            String message = t.getMessage();
            if (message != null && (message.contains("ENOSPC") || message.contains("No space left"))) {
                return true;
            }
            if (t.getCause() == t) {
                break;
            }
        }
        return false;
    }

    private static String canonicalPath(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }
}
