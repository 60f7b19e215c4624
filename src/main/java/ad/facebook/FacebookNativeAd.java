/*
 * Wraps an Audience Network NativeAd and keeps the earlier ad alive in previousAd while a
 * replacement loads. On each load the current ad moves into previousAd if that slot is empty, and
 * is destroyed otherwise. A load that onLoadSuccess accepts then destroys previousAd. isAdLoaded
 * and isFresh add the SDK object's own loaded and invalidated state to BaseAd's checks.
 */
package ad.facebook;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import ad.base.BaseAd;
import ads.mediation.core.AdConfig;

public class FacebookNativeAd extends BaseAd<NativeAd> implements NativeAdListener {

    public static final AdCreator FACTORY =
        (config, listener) -> new FacebookNativeAd(config, listener);

    /**
     * Holds at most one earlier ad. It is destroyed when a newer load succeeds, or on releaseAd.
     */
    public NativeAd previousAd;

    public FacebookNativeAd(AdConfig<NativeAd> adConfig, @Nullable AdListener listener) {
        super(adConfig, listener);
    }

    /**
     * ad stays assigned after destroy. isAdLoaded still reports false because destroy sets
     * destroyed first.
     */
    @Override
    public void releaseAd(@NonNull Context context) {
        if (ad != null) {
            ad.destroy();
        }
        if (previousAd != null) {
            previousAd.destroy();
            previousAd = null;
        }
    }

    @Override
    public void loadAdInternal(@NonNull Context context) {
        // Example: a reload with ad A and no previousAd moves A into previousAd. A second reload
        // before success, with B as ad, destroys B and keeps A.
        if (ad != null) {
            if (previousAd != null) {
                ad.destroy();
            } else {
                previousAd = ad;
            }
        }
        ad = new NativeAd(context, adConfig.adUnitId);
        ad.loadAd(ad.buildLoadAdConfig()
            .withAdListener(this)
            .build());
    }

    @Override
    public boolean isAdLoaded() {
        // && stops before ad.isAdLoaded unless super found ad non-null.
        return super.isAdLoaded() && ad.isAdLoaded();
    }

    @Override
    public boolean isFresh() {
        // In BaseAd.load this runs only after isAdLoaded returned true, so ad is non-null there.
        return super.isFresh() && !ad.isAdInvalidated();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        onLoadError(adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // After destroy, onLoadSuccess returns false, so previousAd is left untouched here.
        if (onLoadSuccess(this.ad) && previousAd != null) {
            previousAd.destroy();
            previousAd = null;
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        onClick();
    }

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onMediaDownloaded(Ad ad) {}
}
