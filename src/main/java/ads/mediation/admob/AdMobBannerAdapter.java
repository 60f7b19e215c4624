/*
 * Loads a banner AdView of the configured size and keeps the previously loaded view alive until
 * its replacement loads. loadAdInternal moves the current view into bannerView, or destroys it
 * when a view is already parked there, then creates a fresh AdView with the unit id and size from
 * AdConfig and starts a load. When onLoadSuccess accepts the new view, the parked bannerView is
 * destroyed and cleared. releaseAd tears down both views and detaches their listeners.
 */
package ads.mediation.admob;

import android.content.Context;

import ads.mediation.core.AdConfig;
import ads.mediation.core.AdInstance;
import ad.base.BaseAd;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdMobBannerAdapter extends BaseAd<AdView> {

    public static final AdInstance.AdCreator FACTORY = AdMobBannerAdapter::new;

    /**
     * The previous AdView, held while a new one loads; it is null when no swap is pending.
     */
    public AdView bannerView;

    public AdMobBannerAdapter(AdConfig<AdView> adConfig, AdInstance.AdListener adListener) {
        super(adConfig, adListener);
    }

    @Override
    public void releaseAd(Context context) {
        if (this.ad != null) {
            this.ad.destroy();
            this.ad.setAdListener(null);
            this.ad = null;
        }
        if (this.bannerView != null) {
            this.bannerView.destroy();
            this.bannerView.setAdListener(null);
            this.bannerView = null;
        }
    }

    @Override
    public void loadAdInternal(Context context) {
        // Example: on the first reload with this.ad = A and no bannerView, A moves to bannerView.
        // On a second reload before A's replacement has loaded, the in-flight view is destroyed
        // instead and A stays parked.
        if (this.ad != null) {
            if (this.bannerView != null) {
                this.ad.destroy();
            } else {
                this.bannerView = this.ad;
            }
        }

        // When useTestAdUnit(context) is true, a fixed unit id is used instead of
        // adConfig.adUnitId.
        String adId = useTestAdUnit(context) ? "ca-app-pub-3940256099942544/6300978111" : this.adConfig.adUnitId;

        this.ad = new AdView(context);
        this.ad.setAdUnitId(adId);
        // width and height come straight from AdConfig, whose builder defaults both to -1 when
        // they are not set.
        this.ad.setAdSize(new AdSize(adConfig.width, adConfig.height));

        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // The parked view is released only when onLoadSuccess returns true, so a rejected
                // load keeps the old banner.
                if (onLoadSuccess(ad)) {
                    if (bannerView != null) {
                        bannerView.destroy();
                        bannerView.setAdListener(null);
                        bannerView = null;
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                onLoadError(adError);
            }

            @Override
            public void onAdClicked() {
                onClick();
            }
        };

        AdRequest adRequest = new AdRequest.Builder().build();

        this.ad.setAdListener(adListener);
        this.ad.loadAd(adRequest);
    }
}
