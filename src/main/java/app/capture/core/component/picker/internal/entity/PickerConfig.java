package app.capture.core.component.picker.internal.entity;

import android.app.Activity;

import java.util.Set;

import app.capture.core.component.picker.engine.ImageEngine;
import app.library.picker.engine.image.ImageLoaderEngine;
import app.res.media.MediaType;

/**
 * The options of the current pick, shared by the builder that sets them and the picker screen that
 * reads them; the screen puts them back to their defaults once the pick is delivered.
 */
public final class PickerConfig {

    /**
     * Set when a builder asks for the picker's state to be restored.
     */
    public static boolean restore;

    private static final PickerConfig INSTANCE = new PickerConfig();

    public Set<MediaType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public int orientation;
    public boolean previewEnabled;
    public Class<? extends Activity> targetActivity;
    public boolean forResult;
    public ImageEngine imageEngine;
    public int maxSelectable;
    public int gridColumns;

    private PickerConfig() {
        reset();
    }

    public static PickerConfig getInstance() {
        return INSTANCE;
    }

    public void reset() {
        mimeTypeSet = MediaType.ofImage();
        mediaTypeExclusive = true;
        orientation = -1;
        previewEnabled = false;
        targetActivity = null;
        forResult = false;
        imageEngine = new ImageLoaderEngine();
        maxSelectable = 1;
        gridColumns = 3;
        restore = false;
    }
}
