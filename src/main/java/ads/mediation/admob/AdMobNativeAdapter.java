/*
 * Loads native ads with an AdLoader built from the unit id, muted video options and an ad choices
 * placement. The ad in use is parked in nativeAd during a reload and stays usable until a
 * replacement arrives. Each loaded ad goes to releasePreviousAd, which reports it through
 * onLoadSuccess and destroys the parked ad once the new one is accepted. Load failures and clicks
 * reach onLoadError and onClick through an SDK AdListener, and releaseAd destroys the current ad.
 */
package ads.mediation.admob;

import android.content.Context;

import ads.mediation.core.AdConfig;
import ads.mediation.core.AdInstance;
import ad.base.BaseAd;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdMobNativeAdapter extends BaseAd<NativeAd> {

    public static final AdInstance.AdCreator FACTORY = AdMobNativeAdapter::new;

    /**
     * The previous native ad, kept while a new one loads and destroyed once the replacement is
     * accepted.
     */
    public NativeAd nativeAd;

    public AdMobNativeAdapter(AdConfig<NativeAd> adConfig, AdInstance.AdListener adListener) {
        super(adConfig, adListener);
    }

    @Override
    public void releaseAd(Context context) {
        if (this.ad != null) {
            this.ad.destroy();
            this.ad = null;
        }
    }

    @Override
    public void loadAdInternal(Context context) {
        if (this.ad != null) {
            // The current ad is parked here rather than destroyed, so it can still be used until
            // the new ad arrives.
            this.nativeAd = this.ad;
        }
        // When useTestAdUnit(context) is true, a fixed unit id is used instead of
        // adConfig.adUnitId.
        String adId = useTestAdUnit(context) ? "ca-app-pub-3940256099942544/2247696110" : this.adConfig.adUnitId;

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video assets start with sound off.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adParamsBuilder = new NativeAdOptions.Builder();
        adParamsBuilder.setVideoOptions(videoOptions);
        // An adChoicesPlacement value of -1 (the builder default) is turned into 1 here. Any other
        // value is passed through unchanged.
        adParamsBuilder.setAdChoicesPlacement(this.adConfig.adChoicesPlacement != -1 ? this.adConfig.adChoicesPlacement : 1);
        NativeAdOptions adParams = adParamsBuilder.build();

        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                onLoadError(adError);
            }

            @Override
            public void onAdClicked() {
                onClick();
            }
        };

        // A successful load is handled here rather than in the AdListener, which overrides only
        // failure and click.
        NativeAd.OnNativeAdLoadedListener loadCallback = this::releasePreviousAd;

        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, adId);
        adLoaderBuilder.forNativeAd(loadCallback);
        adLoaderBuilder.withAdListener(adListener);
        adLoaderBuilder.withNativeAdOptions(adParams);
        AdLoader adLoader = adLoaderBuilder.build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Called by the AdLoader for each native ad it loads.
     */
    private void releasePreviousAd(NativeAd nativeAd) {
        // The old ad's destroy() is called and the reference cleared only when onLoadSuccess returns
        // true and an old ad exists.
        if (onLoadSuccess(nativeAd) && this.nativeAd != null) {
            this.nativeAd.destroy();
            this.nativeAd = null;
        }
    }
}
