// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves: a loaded native ad.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
