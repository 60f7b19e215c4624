/*
 * Holds one ad slot's settings together with the factory that builds its adapter. Instances are
 * usually made with AdConfigBuilder, which fills defaults for unset fields. AdWaterfall reads
 * adapterFactory to create each adapter and compares priority across adapters. The adapters read
 * adUnitId, width, height and adChoicesPlacement when they build their requests.
 */
package ads.mediation.core;

import androidx.core.util.ObjectsCompat;

/**
 * Immutable settings for one ad slot. equals and hashCode use only adUnitId, adapterFactory,
 * placement, width, height and priority, so configs that differ only in limit, adChoicesPlacement,
 * expireMillis or loadTimeoutMillis are equal.
 */
public class AdConfig<T> {
    /**
     * AdWaterfall calls create(config, listener) on this to build the adapter for the config.
     */
    public final AdInstance.AdCreator adapterFactory;
    public final String adUnitId;
    public final AdInstance.ViewFactory<T> placement;
    public final int width;
    public final int height;
    /**
     * AdWaterfall.loadAt lets a ready adapter with a lower priority value displace a loaded, fresh
     * current ad.
     */
    public final int priority;
    public final long expireMillis;
    /**
     * The builder default is 180000 ms, which is three minutes.
     */
    public final long loadTimeoutMillis;
    /**
     * The builder default is 1. This field is left out of equals and hashCode.
     */
    public final int limit;
    public final int adChoicesPlacement;

    public AdConfig(String adUnitId, AdInstance.AdCreator adapterFactory, AdInstance.ViewFactory<T> placement, int width, int height, int priority, int limit, int adChoicesPlacement, long expireMillis, long loadTimeoutMillis) {
        this.adUnitId = adUnitId;
        this.adapterFactory = adapterFactory;
        this.placement = placement;
        this.width = width;
        this.height = height;
        this.priority = priority;
        this.limit = limit;
        this.adChoicesPlacement = adChoicesPlacement;
        this.expireMillis = expireMillis;
        this.loadTimeoutMillis = loadTimeoutMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so an instance of a subclass never equals an AdConfig.
        if (o == null || AdConfig.class != o.getClass()) return false;

        // A raw cast is used; the type argument T plays no part in the comparison.
        AdConfig that = (AdConfig) o;
        return width == that.width &&
                height == that.height &&
                priority == that.priority &&
                ObjectsCompat.equals(adUnitId, that.adUnitId) &&
                ObjectsCompat.equals(adapterFactory, that.adapterFactory) &&
                ObjectsCompat.equals(placement, that.placement);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal configs always produce equal
        // hashes.
        return ObjectsCompat.hash(adUnitId, adapterFactory, placement, width, height, priority);
    }

    public static class AdConfigBuilder {
        public AdInstance.AdCreator adapterFactory;
        public String adUnitId;
        public AdInstance.ViewFactory placement = null;
        public int priority;
        /**
         * Unset width and height stay -1 and are passed unchanged into the banner adapter's
         * AdSize.
         */
        public int height = -1;
        public int width = -1;
        public int limit = 1;
        /**
         * -1 marks adChoicesPlacement as not set. The native adapter turns -1 into 1.
         */
        public int adChoicesPlacement = -1;
        public long expireMillis = -1;
        /**
         * 180000 ms equals 3 × 60 × 1000, three minutes.
         */
        public long loadTimeoutMillis = 180000;

        public AdConfigBuilder withPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public AdConfigBuilder withAdapterFactory(AdInstance.AdCreator adapterFactory) {
            this.adapterFactory = adapterFactory;
            return this;
        }

        public AdConfigBuilder withAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public AdConfigBuilder withPlacement(AdInstance.ViewFactory placement) {
            this.placement = placement;
            return this;
        }

        public AdConfigBuilder withWidth(int width) {
            this.width = width;
            return this;
        }

        public AdConfigBuilder withHeight(int height) {
            this.height = height;
            return this;
        }

        public AdConfigBuilder withLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public AdConfigBuilder withAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public AdConfigBuilder withExpireMillis(long expireMillis) {
            this.expireMillis = expireMillis;
            return this;
        }

        public AdConfigBuilder withLoadTimeoutMillis(long loadTimeoutMillis) {
            this.loadTimeoutMillis = loadTimeoutMillis;
            return this;
        }

        /**
         * Returns a raw AdConfig. adUnitId and adapterFactory stay null unless set, and
         * adapterFactory must be set before the config reaches AdWaterfall, which calls create on
         * it.
         */
        public AdConfig build() {
            return new AdConfig(adUnitId, adapterFactory, placement, width, height, priority, limit, adChoicesPlacement, expireMillis, loadTimeoutMillis);
        }
    }
}
