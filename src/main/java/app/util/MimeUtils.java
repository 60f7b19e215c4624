package app.util;

import android.webkit.MimeTypeMap;

import java.io.File;

public class MimeUtils {

    /**
     * The mime type of the file's extension, or null when the extension is missing or unknown.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return null;
        }
        String extension = name.substring(dot + 1).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
