package app.storage;

import android.net.Uri;

import app.shared.base.core.service.Component;

/**
 * The user's storage and app settings kept across runs: where captures are saved and under which
 * name, the storage-access tree, the language, the theme mode, the messaging token and the install
 * id. A type argument is a MediaType extension or mime type, in any case ("PNG", "mp4",
 * "image/jpeg").
 */
public interface AppStorage extends Component {

    /**
     * The chosen language code, empty for the system language.
     */
    String getLanguage();

    String getLanguageCode();

    void setLanguageCode(String code);

    /**
     * The theme mode as an AppCompatDelegate night mode: -1 follows the system, 1 light, 2 dark.
     */
    int getCaptureMode();

    void setCaptureMode(int mode);

    /**
     * The stored theme mode, for StorageConfig to apply at start-up.
     */
    int getSettings();

    void saveToken(String token);

    /**
     * A random id made on first use and kept for this install.
     */
    String getUuid();

    /**
     * The folder files of the type are saved in.
     */
    String getSaveDir(String type);

    /**
     * The save folder path to ask write access for.
     */
    String getOutputUri(String type);

    /**
     * The save folder as shown in the settings.
     */
    String getFormatLabel(String type);

    /**
     * A folder chosen by the user for images; null returns to the default folder.
     */
    void setSavePath(String path);

    String getRootPath(String type);

    /**
     * The folder under getRootPath, empty when files go straight into the root.
     */
    String getSubDirectory(String type);

    /**
     * The file name prefix set by the user.
     */
    String getFilePrefix(String type);

    void setSafUri(Uri uri);

    /**
     * The storage-access tree granted by the user, or null.
     */
    String getTreeUri();
}
