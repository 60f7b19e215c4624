/*
 * Lets Glide load an EffectSource model with no real fetching step: the model serves as both cache
 * key and fetched data, so the decoder registered for that source type receives it unchanged and
 * renders from it.
 */
package app.effect;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Glide model loader that hands an effect source on as its own data, keyed by the source itself.
 */
public class EffectModelLoader<T extends EffectSource> implements ModelLoader<T, T> {

    public final Class<T> sourceClass;

    public EffectModelLoader(Class<T> sourceClass) {
        this.sourceClass = sourceClass;
    }

    @Override
    public LoadData<T> buildLoadData(final T model, int width, int height, Options options) {
        // The model is the LoadData key, so Glide's caches match it through EffectSource's equals,
        // hashCode and disk cache key.
        return new LoadData<>(model, new DataFetcher<T>() {
            @Override
            public void loadData(Priority priority, DataCallback<? super T> callback) {
                // Delivered at once on the calling thread; nothing is opened or held, so cleanup
                // and cancel have no work.
                callback.onDataReady(model);
            }

            @Override
            public void cleanup() {
            }

            @Override
            public void cancel() {
            }

            @Override
            public Class<T> getDataClass() {
                return sourceClass;
            }

            @Override
            public DataSource getDataSource() {
                return DataSource.LOCAL;
            }
        });
    }

    @Override
    public boolean handles(T model) {
        return true;
    }
}
