/*
 * Glide request options subclass with covariant return types, so chained calls such as placeholder
 * then override stay typed as this class. Each method runs the superclass and casts back. The cast
 * holds because the superclass returns this object or, after autoClone, a clone, and a clone keeps
 * the runtime class. AppRequestManager keeps its default options in this type.
 */
package app.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public AppRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    public AppRequestOptions error(int resourceId) {
        return (AppRequestOptions) super.error(resourceId);
    }

    @Override
    public AppRequestOptions error(Drawable drawable) {
        return (AppRequestOptions) super.error(drawable);
    }

    /**
     * After lock, changing this instance throws IllegalStateException unless autoClone is in
     * effect.
     */
    @Override
    public AppRequestOptions lock() {
        // The superclass result is dropped and this instance is returned, so the chain stays on
        // the same object whatever super.lock() returns.
        super.lock();
        return (AppRequestOptions) this;
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions override(int width, int height) {
        // Width and height are in pixels; override(300, 300) asks for a 300 by 300 size.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public AppRequestOptions placeholder(int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public AppRequestOptions placeholder(Drawable drawable) {
        return (AppRequestOptions) super.placeholder(drawable);
    }

    @Override
    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> AppRequestOptions set(Option<Y> option, Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public AppRequestOptions sizeMultiplier(float value) {
        // Factor from 0 to 1 applied to the target size; 0.25 with an 800 pixel view loads at 200
        // pixels.
        return (AppRequestOptions) super.sizeMultiplier(value);
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public AppRequestOptions transform(Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public AppRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * AppRequestManager.setRequestOptions relies on this to copy options of another type into a fresh instance of
     * this class.
     */
    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> other) {
        return (AppRequestOptions) super.apply(other);
    }

    @Override
    public AppRequestOptions autoClone() {
        // After autoClone, each further change is made on a copy rather than on this locked
        // object, so callers cannot alter a shared default.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions clone() {
        // Copies every option into a new, unlocked instance of this class.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions decode(Class<?> clazz) {
        return (AppRequestOptions) super.decode(clazz);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestOptions dontTransform() {
        // Drops every transformation set so far.
        return (AppRequestOptions) super.dontTransform();
    }
}
