package app.effect;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Glide decoder from an effect source to the rendered bitmap; no resource when rendering gives
 * nothing.
 */
public abstract class EffectBitmapDecoder<T extends EffectSource> implements ResourceDecoder<T, Bitmap> {

    public final Context context;

    protected EffectBitmapDecoder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The effect rendered at the source bitmap's size, or null.
     */
    protected abstract Bitmap render(T source);

    @Override
    public boolean handles(T source, Options options) {
        return source.bitmap != null && !source.bitmap.isRecycled();
    }

    @Override
    public Resource<Bitmap> decode(T source, int width, int height, Options options) {
        Bitmap bitmap = render(source);
        return bitmap == null ? null : BitmapResource.obtain(bitmap, Glide.get(context).getBitmapPool());
    }
}
