package app.capture.core.component.picker.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads the picker's images into its views.
 */
public interface ImageEngine {

    /**
     * A square thumbnail of about resize pixels for the grid.
     */
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}
