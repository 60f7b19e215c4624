/*
 * Keeps the language, capture mode, token, install id, custom save path and storage-access tree
 * uri in the default shared preferences through PrefUtils. A save directory is a root path plus a
 * subdirectory. Images use the custom path alone when one is set, and otherwise Pictures plus the
 * default folder. Videos always use Movies plus the default folder. isVideo decides which rule
 * applies from an extension or a mime type.
 */
package app.platform;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import app.misc.AppConstants;
import app.res.media.MediaType;
import app.storage.AppStorage;
import app.util.PrefUtils;

import java.io.File;
import java.util.UUID;

/**
 * AppStorage over the default shared preferences. Images go to Pictures/<default folder> unless
 * the user chose another folder, videos to Movies/<default folder>.
 */
public final class StorageSettings implements AppStorage {

    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_THEME_MODE = "n_mode";
    private static final String KEY_TOKEN = "us_t";
    private static final String KEY_UUID = "u_uid";
    private static final String KEY_SAVE_PATH = "s_path";
    private static final String KEY_SAF_URI = "saf_uri";

    @Override
    public String getLanguage() {
        return PrefUtils.getString(KEY_LANGUAGE, "");
    }

    @Override
    public String getLanguageCode() {
        return getLanguage();
    }

    @Override
    public void setLanguageCode(String code) {
        PrefUtils.putString(KEY_LANGUAGE, code);
    }

    @Override
    public int getCaptureMode() {
        return PrefUtils.getInt(KEY_THEME_MODE, -1);
    }

    @Override
    public void setCaptureMode(int mode) {
        PrefUtils.putInt(KEY_THEME_MODE, mode);
    }

    @Override
    public int getSettings() {
        return getCaptureMode();
    }

    @Override
    public void saveToken(String token) {
        PrefUtils.putString(KEY_TOKEN, token);
    }

    /**
     * Synchronized so that two first callers cannot each generate and store a different id. Once
     * an id is stored, every later call returns it, and an empty stored value is replaced like a
     * missing one.
     */
    @Override
    public synchronized String getUuid() {
        String uuid = PrefUtils.getString(KEY_UUID, null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PrefUtils.putString(KEY_UUID, uuid);
        }
        return uuid;
    }

    @Override
    public String getSaveDir(String type) {
        String root = getRootPath(type);
        String subdir = getSubDirectory(type);
        // An empty subdirectory returns the root with no trailing separator. For example, "jpg"
        // with custom path "/sdcard/Shots" gives "/sdcard/Shots", and with no custom path gives
        // the Pictures path, a separator and the default folder.
        return TextUtils.isEmpty(subdir) ? root : root + File.separator + subdir;
    }

    @Override
    public String getOutputUri(String type) {
        return getSaveDir(type);
    }

    @Override
    public String getFormatLabel(String type) {
        return getSaveDir(type);
    }

    @Override
    public void setSavePath(String path) {
        // Null or empty removes the key, so getRootPath and getSubDirectory fall back to Pictures
        // plus the default folder.
        if (TextUtils.isEmpty(path)) {
            PrefUtils.remove(KEY_SAVE_PATH);
        } else {
            PrefUtils.putString(KEY_SAVE_PATH, path);
        }
    }

    @Override
    public String getRootPath(String type) {
        // Videos ignore any custom path.
        if (isVideo(type)) {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath();
        }
        String custom = PrefUtils.getString(KEY_SAVE_PATH, null);
        if (!TextUtils.isEmpty(custom)) {
            return custom;
        }
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
    }

    @Override
    public String getSubDirectory(String type) {
        // Uses the same custom-path check as getRootPath, so the two agree: the default folder is
        // dropped only for an image type while a custom path is set.
        if (!isVideo(type) && !TextUtils.isEmpty(PrefUtils.getString(KEY_SAVE_PATH, null))) {
            return "";
        }
        return AppConstants.defaultFolder;
    }

    /**
     * The prefix the settings store through ConfigUtil.setSavePrefix.
     */
    @Override
    public String getFilePrefix(String type) {
        return PrefUtils.getString("s_pre", AppConstants.defaultFolder);
    }

    @Override
    public void setSafUri(Uri uri) {
        if (uri == null) {
            PrefUtils.remove(KEY_SAF_URI);
        } else {
            PrefUtils.putString(KEY_SAF_URI, uri.toString());
        }
    }

    @Override
    public String getTreeUri() {
        return PrefUtils.getString(KEY_SAF_URI, null);
    }

    /**
     * Where the media store puts saved images from Android 10: Pictures/<name of the save folder>,
     * whatever folder the name came from.
     */
    public String resolveSavePath() {
        // getName keeps only the last path segment. For example, a custom path
        // "/sdcard/DCIM/Shots" becomes Pictures/Shots.
        String folder = new File(getSaveDir(MediaType.JPEG.getExtension())).getName();
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()
                + File.separator + folder;
    }

    private static boolean isVideo(String type) {
        // A null type counts as an image.
        if (type == null) {
            return false;
        }
        for (MediaType mediaType : MediaType.values()) {
            // Matches either form case-insensitively. For example, "MP4" or "video/mp4" finds MP4
            // and gives true, while "png" finds PNG and gives false.
            if (type.equalsIgnoreCase(mediaType.getExtension()) || type.equalsIgnoreCase(mediaType.getMimeType())) {
                return MediaType.isVideo(mediaType);
            }
        }
        // A type that matches no constant counts as video only when it starts with "video", as
        // "video/webm" does.
        return type.toLowerCase().startsWith("video");
    }
}
