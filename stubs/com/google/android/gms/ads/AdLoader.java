// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves: loads a native ad, which here is a local placeholder delivered on the main thread.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {

    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;

    private AdLoader(Builder builder) {
        this.nativeAdListener = builder.nativeAdListener;
    }

    /**
     * The listener, options, context and unit id given to the Builder are ignored; no failure is
     * ever reported through the AdListener, as the SDK does on a failed load.
     */
    public void loadAd(AdRequest adRequest) {
        AdPlaceholder.post(() -> {
            if (nativeAdListener != null) {
                nativeAdListener.onNativeAdLoaded(new PlaceholderNativeAd());
            }
        });
    }

    private static final class PlaceholderNativeAd extends NativeAd {
        /**
         * Empty here, whereas the SDK's destroy releases the native ad's resources.
         */
        @Override
        public void destroy() {}
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;
        private NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
