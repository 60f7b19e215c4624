/*
 * Glide request manager that makes every request start as an AppRequestBuilder and keeps its
 * default options as AppRequestOptions. The superclass asBitmap, asDrawable, asGif and load
 * methods all go through as, which is overridden here, so their results can be cast. The memory
 * helpers forward to the shared Glide instance.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out {@link AppRequestBuilder} instances.
 */
public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle,
                             RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // A new builder for each call, bound to this manager so its requests follow this manager's
        // lifecycle.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    public AppRequestBuilder<GifDrawable> asGif() {
        return (AppRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    public AppRequestBuilder<Drawable> load(Uri uri) {
        // Behaves like asDrawable().load(uri) in the superclass.
        return (AppRequestBuilder<Drawable>) super.load(uri);
    }

    public AppRequestBuilder<Drawable> loadFromResourceId(Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.load(resourceId);
    }

    public AppRequestBuilder<Drawable> loadFromString(String string) {
        return (AppRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        // Options of another type are copied into a new AppRequestOptions, so the stored defaults
        // always have this subclass type.
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(options));
        }
    }

    /**
     * Clears Glide's memory caches, as on low memory.
     */
    public void clearMemory() {
        glide.clearMemory();
    }

    /**
     * Trims Glide's memory caches for the given ComponentCallbacks2 level.
     */
    public void trimMemory(int level) {
        glide.trimMemory(level);
    }
}
