package ads.mediation.core;

import androidx.core.util.ObjectsCompat;

/**
 * Immutable settings for one ad slot. equals and hashCode use only networkName, adapterFactory,
 * placement, width, height and priority, so configs that differ only in limit, retries,
 * delayMillis or maxAgeMillis are equal.
 */
public class AdConfig<T> {
    public final AdInstance.AdCreator adapterFactory;
    public final String networkName;
    public final AdInstance.ViewFactory<T> placement;
    public final int width;
    public final int height;
    public final int priority;
    public final long delayMillis;
    public final long maxAgeMillis;
    public final int limit;
    public final int retries;

    public AdConfig(String networkName, AdInstance.AdCreator adapterFactory, AdInstance.ViewFactory<T> placement, int width, int height, int priority, int limit, int retries, long delayMillis, long maxAgeMillis) {
        this.networkName = networkName;
        this.adapterFactory = adapterFactory;
        this.placement = placement;
        this.width = width;
        this.height = height;
        this.priority = priority;
        this.limit = limit;
        this.retries = retries;
        this.delayMillis = delayMillis;
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class match, so an instance of a subclass is never equal to a plain
        // AdConfig.
        if (o == null || AdConfig.class != o.getClass()) return false;

        AdConfig that = (AdConfig) o;
        return width == that.width &&
                height == that.height &&
                priority == that.priority &&
                ObjectsCompat.equals(networkName, that.networkName) &&
                ObjectsCompat.equals(adapterFactory, that.adapterFactory) &&
                ObjectsCompat.equals(placement, that.placement);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, keeping equal configs in the same hash
        // bucket.
        return ObjectsCompat.hash(networkName, adapterFactory, placement, width, height, priority);
    }

    public static class AdConfigBuilder {
        public AdInstance.AdCreator adapterFactory;
        public String networkName;
        public AdInstance.ViewFactory placement = null;
        public int priority;
        /**
         * Both sizes start at -1. Unless they are set, AdConfig receives -1 unchanged, and the
         * banner adapter passes it straight into AdSize.
         */
        public int height = -1;
        public int width = -1;
        public int limit = 1;
        /**
         * -1 marks retries as not set. The native adapter turns -1 into 1.
         */
        public int retries = -1;
        public long delayMillis = -1;
        /**
         * 180000 ms is 3 minutes.
         */
        public long maxAgeMillis = 180000;

        public AdConfigBuilder withPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public AdConfigBuilder withAdapterFactory(AdInstance.AdCreator adapterFactory) {
            this.adapterFactory = adapterFactory;
            return this;
        }

        public AdConfigBuilder withNetworkName(String networkName) {
            this.networkName = networkName;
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

        public AdConfigBuilder withRetries(int retries) {
            this.retries = retries;
            return this;
        }

        public AdConfigBuilder withDelayMillis(long delayMillis) {
            this.delayMillis = delayMillis;
            return this;
        }

        public AdConfigBuilder withMaxAgeMillis(long maxAgeMillis) {
            this.maxAgeMillis = maxAgeMillis;
            return this;
        }

        /**
         * Returns a raw AdConfig because the builder keeps placement as a raw ViewFactory.
         */
        public AdConfig build() {
            return new AdConfig(networkName, adapterFactory, placement, width, height, priority, limit, retries, delayMillis, maxAgeMillis);
        }
    }
}
