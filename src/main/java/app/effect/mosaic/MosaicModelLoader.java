package app.effect.mosaic;

import e.d.a.g_2;
import e.d.a.o.i_2;
import e.d.a.o.n.d_2;
import e.d.a.o.p.n_2;

/**
 * Glide 的模型加载器, 直接把 MosaicSource 本身作为数据返回
 */
public class MosaicModelLoader implements n_2<MosaicSource, MosaicSource> {

    /**
     * The fetcher hands back the model itself, so no decoding or I/O happens.
     */
    @Override
    public n_2.a<MosaicSource> b(MosaicSource model, int width, int height, i_2 options) {
        return new n_2.a<>(options, new MosaicDataFetcher(model));
    }

    @Override
    public boolean a(MosaicSource model) {
        // Accepts every MosaicSource.
        return true;
    }

    public static class MosaicDataFetcher implements d_2<MosaicSource> {

        public final MosaicSource model;

        public MosaicDataFetcher(MosaicSource model) {
            this.model = model;
        }

        @Override
        public void b() {

        }

        @Override
        public void cancel() {

        }

        @Override
        public Class<MosaicSource> a() {
            return MosaicSource.class;
        }

        @Override
        public e.d.a.o.a d() {
            return e.d.a.o.a.LOCAL;
        }

        /**
         * Delivers the model at once on the calling thread. With nothing pending, cancel and b
         * have nothing to do.
         */
        @Override
        public void e(g_2 priority, d_2.a<? super MosaicSource> callback) {
            callback.f(model);
        }
    }

}
