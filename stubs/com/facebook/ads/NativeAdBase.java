// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which no
// registry here serves: a native ad that loads at once on the main thread; its content
// is a placeholder.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String placementId;
    AdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * No request is made, so onError is never called, and onMediaDownloaded is never called
     * either, unlike the SDK, where a native ad with media reports it.
     */
    public void loadAd(NativeLoadAdConfig config) {
        if (config.listener != null) {
            listener = config.listener;
        }
        destroyed = false;
        MAIN.post(() -> {
            if (destroyed) {
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }

    /** A placeholder never expires. */
    @Override
    public boolean isAdInvalidated() {
        return false;
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static final class NativeLoadAdConfig {
        private final NativeAdListener listener;

        private NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
