/*
 * Wraps an Audience Network NativeBannerAd in the same way as the native ad wrapper. previousAd
 * keeps the last shown banner alive until a replacement load succeeds. isAdLoaded and isFresh add
 * the SDK object's loaded and invalidated state to BaseAd's checks. releaseAd destroys both
 * objects and nulls both fields.
 */
package ad.facebook;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import ad.base.BaseAd;
import ads.mediation.core.AdConfig;

public class FacebookNativeBannerAd extends BaseAd<NativeBannerAd> implements com.facebook.ads.NativeAdListener {

    public static final AdCreator FACTORY =
        (config, listener) -> new FacebookNativeBannerAd(config, listener);

    /**
     * Holds at most one earlier banner, destroyed after the next accepted load or on releaseAd.
     */
    public NativeBannerAd previousAd;

    public FacebookNativeBannerAd(AdConfig<NativeBannerAd> adConfig, @Nullable AdListener listener) {
        super(adConfig, listener);
    }

    @Override
    public void releaseAd(@NonNull Context context) {
        if (ad != null) {
            ad.destroy();
            // Nulled after destroy, so isAdLoaded fails at BaseAd's ad != null check.
            ad = null;
        }
        if (previousAd != null) {
            previousAd.destroy();
            previousAd = null;
        }
    }

    @Override
    public void loadAdInternal(@NonNull Context context) {
        // Only one earlier banner is kept: if previousAd is already taken, the current ad is
        // destroyed rather than stored.
        if (ad != null) {
            if (previousAd != null) {
                ad.destroy();
            } else {
                previousAd = ad;
            }
        }
        ad = new NativeBannerAd(context, adConfig.adUnitId);
        ad.loadAd(ad.buildLoadAdConfig()
            .withAdListener(this)
            .build());
    }

    @Override
    public boolean isAdLoaded() {
        // super requires ad non-null before ad.isAdLoaded is reached.
        return super.isAdLoaded() && ad.isAdLoaded();
    }

    @Override
    public boolean isFresh() {
        return super.isFresh() && !ad.isAdInvalidated();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        onLoadError(adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // previousAd is destroyed only when onLoadSuccess accepted the new banner. It returns
        // false once the instance is destroyed.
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
