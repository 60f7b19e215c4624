package app.lib.picker;

import java.util.Set;

import app.res.media.MediaType;

/**
 * The media types the picker is opened with.
 */
public final class PickerMimeTypes {

    private PickerMimeTypes() {
    }

    public static Set<MediaType> imageTypes() {
        return MediaType.ofImage();
    }
}
