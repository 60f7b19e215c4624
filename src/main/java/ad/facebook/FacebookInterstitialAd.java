/*
 * Wraps an Audience Network InterstitialAd in the FullscreenAd lifecycle, with the instance acting
 * as its own SDK listener. loadAdInternal creates and loads the SDK object. The SDK callbacks then
 * route to onLoadSuccess, onLoadError, onClick, onOpen and onClose, which update state and notify
 * the listener. isAdLoaded also requires the SDK object to report itself loaded, and releaseAd
 * destroys the object and nulls it.
 */
package ad.facebook;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ad.base.FullscreenAd;
import ads.mediation.core.AdConfig;

public class FacebookInterstitialAd extends FullscreenAd<InterstitialAd> implements com.facebook.ads.InterstitialAdListener {

    /**
     * Each call builds a new instance bound to the given config and listener.
     */
    public static final AdCreator FACTORY =
        (config, listener) -> new FacebookInterstitialAd(config, listener);

    public FacebookInterstitialAd(AdConfig<InterstitialAd> adConfig, @Nullable AdListener listener) {
        super(adConfig, listener);
    }

    @Override
    public void releaseAd(@NonNull Context context) {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    /**
     * An earlier interstitial is destroyed before it is replaced. Every load builds a new object
     * from adUnitId with all cache flags.
     */
    @Override
    public void loadAdInternal(@NonNull Context context) {
        if (ad != null) {
            ad.destroy();
        }
        ad = new InterstitialAd(context, adConfig.adUnitId);
        ad.loadAd(ad.buildLoadAdConfig()
            .withCacheFlags(CacheFlag.ALL)
            .withAdListener(this)
            .build());
    }

    @Override
    public boolean isAdLoaded() {
        // super already requires ad to be non-null, and && stops before ad.isAdLoaded when it is
        // null.
        return super.isAdLoaded() && ad.isAdLoaded();
    }

    /**
     * ad is null after releaseAd, so this must not run on an instance passed to destroy.
     */
    @Override
    public void showInternal() {
        ad.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        onOpen();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        onClose();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // onLoadError calls onAdFailed only if this load has not finished yet.
        onLoadError(adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Passes the field this.ad, not the callback's parameter, which shadows it under the same
        // name.
        onLoadSuccess(this.ad);
    }

    @Override
    public void onAdClicked(Ad ad) {
        onClick();
    }

    /**
     * Left empty; the impression reaches the listener through onInterstitialDisplayed and onOpen
     * instead.
     */
    @Override
    public void onLoggingImpression(Ad ad) {}
}
