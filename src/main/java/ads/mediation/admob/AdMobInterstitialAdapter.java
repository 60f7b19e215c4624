/*
 * Loads and shows an interstitial ad through the Mobile Ads SDK as a FullscreenAd. loadAdInternal
 * detaches and drops any held ad, builds a content callback and a load callback, and starts
 * InterstitialAd.load. The callback is attached to the loaded ad before onLoadSuccess receives it.
 * showInternal shows this.ad on the activity that ActivityTracker reports as current. Dismiss,
 * show and click events go to onClose, onOpen and onClick, while a show failure is only logged
 * with the unit id.
 */
package ads.mediation.admob;

import android.app.Activity;
import android.content.Context;

import ads.mediation.app.lifecycle.ActivityTracker;
import app.locator.ServiceLocator;
import ads.mediation.core.AdConfig;
import ads.mediation.core.AdInstance;
import ads.mediation.core.AdLogger;
import ad.base.FullscreenAd;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdMobInterstitialAdapter extends FullscreenAd<InterstitialAd> {

    public static final AdInstance.AdCreator FACTORY = AdMobInterstitialAdapter::new;

    public AdMobInterstitialAdapter(AdConfig<InterstitialAd> adConfig, AdInstance.AdListener adListener) {
        super(adConfig, adListener);
    }

    @Override
    public void releaseAd(Context context) {
        if (this.ad != null) {
            // The callback is detached before the reference is dropped, so the released ad no
            // longer holds this adapter's callback.
            this.ad.setFullScreenContentCallback(null);
            this.ad = null;
        }
    }

    @Override
    public void loadAdInternal(Context context) {
        // Same detach as in releaseAd, so this.ad stays null until the next onLoadSuccess stores
        // the new ad.
        if (this.ad != null) {
            this.ad.setFullScreenContentCallback(null);
            this.ad = null;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        // Clicks are forwarded here through onClick, which the app open adapter's callback does
        // not do.
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onClose();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                AdLogger.error("Ad id: %s, onAdFailedToShowFullScreenContent: %s", adConfig.adUnitId, adError);
            }

            @Override
            public void onAdClicked() {
                onClick();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                onOpen();
            }
        };

        InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                onLoadError(loadAdError);
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The callback is attached before onLoadSuccess, so all show events on this ad
                // reach the adapter.
                interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                onLoadSuccess(interstitialAd);
            }
        };

        // When useTestAdUnit(context) is true, a fixed unit id is used instead of
        // adConfig.adUnitId.
        String adId = useTestAdUnit(context) ? "ca-app-pub-3940256099942544/1033173712" : this.adConfig.adUnitId;
        // The result comes back asynchronously through loadCallback.
        InterstitialAd.load(context, adId, adRequest, loadCallback);
    }

    @Override
    public void showInternal() {
        Activity currentActivity = ServiceLocator.get(ActivityTracker.class).getCurrentActivity();
        if (currentActivity == null) {
            // No activity means nothing is shown, and the caller gets no other signal than this
            // log line.
            AdLogger.error("Ad id: %s, cannot show ad, cause foreground activity is null", this.adConfig.adUnitId);
        } else {
            this.ad.show(currentActivity);
        }
    }
}
