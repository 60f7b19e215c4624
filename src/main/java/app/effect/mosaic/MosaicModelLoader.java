/*
 * Plugs MosaicSource into Glide as both model and data. The loader hands out a fetcher that
 * returns the model unchanged, so whatever Glide decodes for this model receives the MosaicSource
 * itself.
 */
package app.effect.mosaic;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Glide 的模型加载器, 直接把 MosaicSource 本身作为数据返回
 */
public class MosaicModelLoader implements ModelLoader<MosaicSource, MosaicSource> {

    @Override
    public ModelLoader.LoadData<MosaicSource> buildLoadData(MosaicSource model, int width, int height, Options options) {
        // The model doubles as the cache key, so its key equality decides when Glide reuses a
        // cached result; width, height and options play no part here.
        return new ModelLoader.LoadData<>(model, new MosaicDataFetcher(model));
    }

    @Override
    public boolean handles(MosaicSource model) {
        // Claims every MosaicSource without checking it.
        return true;
    }

    public static class MosaicDataFetcher implements DataFetcher<MosaicSource> {

        public final MosaicSource model;

        public MosaicDataFetcher(MosaicSource model) {
            this.model = model;
        }

        @Override
        public void cleanup() {

        }

        @Override
        public void cancel() {

        }

        @Override
        public Class<MosaicSource> getDataClass() {
            return MosaicSource.class;
        }

        @Override
        public com.bumptech.glide.load.DataSource getDataSource() {
            // LOCAL tells Glide the data came from the device rather than a remote source.
            return com.bumptech.glide.load.DataSource.LOCAL;
        }

        /**
         * Delivers the model at once on the calling thread. With nothing pending, cancel and cleanup
         * have nothing to do.
         */
        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super MosaicSource> callback) {
            callback.onDataReady(model);
        }
    }

}
