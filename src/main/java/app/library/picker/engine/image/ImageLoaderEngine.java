/*
 * Loads picker thumbnails through the app's Glide wrapper; each request is tied to the lifecycle
 * of the given context.
 */
package app.library.picker.engine.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import app.capture.core.component.picker.engine.ImageEngine;
import app.glide.ImageLoader;

/**
 * The picker's image engine over the app's Glide loader.
 */
public final class ImageLoaderEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        // Asks for a resize by resize pixel square. optionalCenterCrop crops to fill that square
        // when the resource can be transformed, and leaves other resources uncropped.
        ImageLoader.with(context)
                .load(uri)
                .override(resize, resize)
                .optionalCenterCrop()
                .into(imageView);
    }
}
