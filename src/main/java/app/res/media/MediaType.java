package app.res.media;

import java.util.EnumSet;
import java.util.Set;

/**
 * The media file types the app saves, shares and picks, with their file extension and mime type.
 * MediaItem stores the constant's name, so names must not change.
 */
public enum MediaType {
    JPEG("jpg", "image/jpeg"),
    PNG("png", "image/png"),
    WEBP("webp", "image/webp"),
    GIF("gif", "image/gif"),
    MP4("mp4", "video/mp4");

    private final String extension;
    private final String mimeType;

    MediaType(String extension, String mimeType) {
        this.extension = extension;
        this.mimeType = mimeType;
    }

    /**
     * Lower case, without the dot.
     */
    public String getExtension() {
        return extension;
    }

    public String getMimeType() {
        return mimeType;
    }

    public static boolean isVideo(MediaType type) {
        return type != null && type.mimeType.startsWith("video/");
    }

    public static boolean isImage(MediaType type) {
        return type != null && type.mimeType.startsWith("image/");
    }

    /**
     * Every image type, for the picker.
     */
    public static Set<MediaType> ofImage() {
        Set<MediaType> types = EnumSet.noneOf(MediaType.class);
        for (MediaType type : values()) {
            if (isImage(type)) {
                types.add(type);
            }
        }
        return types;
    }

    /**
     * Every type, for the picker.
     */
    public static Set<MediaType> ofAll() {
        return EnumSet.allOf(MediaType.class);
    }
}
