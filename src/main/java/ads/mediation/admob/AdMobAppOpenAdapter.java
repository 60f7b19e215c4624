/*
 * Loads and shows an app open ad through the Mobile Ads SDK as a FullscreenAd. loadAdInternal
 * drops any held ad, builds a content callback and a load callback, and starts AppOpenAd.load with
 * the orientation ScreenUtils reports at that moment. On success the loaded ad gets the content
 * callback before it is passed to onLoadSuccess. showInternal later shows this.ad on the activity
 * that ActivityTracker reports as current, or logs and reports when there is none. Dismissal and
 * display go to onClose and onOpen, while a show failure is only logged.
 */
package ads.mediation.admob;

import android.app.Activity;
import android.content.Context;

import ads.mediation.app.lifecycle.ActivityTracker;
import app.locator.ServiceLocator;
import app.util.ScreenUtils;
import app.util.XLogger;
import ads.mediation.core.AdConfig;
import ads.mediation.core.AdInstance;
import ads.mediation.core.AdLogger;
import ad.base.FullscreenAd;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AdMobAppOpenAdapter extends FullscreenAd<AppOpenAd> {

    /**
     * AdWaterfall calls create(config, listener) on this reference to build one adapter per
     * config.
     */
    public static final AdInstance.AdCreator FACTORY = AdMobAppOpenAdapter::new;

    public AdMobAppOpenAdapter(AdConfig<AppOpenAd> adConfig, AdInstance.AdListener adListener) {
        super(adConfig, adListener);
    }

    @Override
    public void releaseAd(Context context) {
        //Do nothing
    }

    @Override
    public void loadAdInternal(Context context) {
        // The old ad is dropped before the new load starts, so this.ad holds no earlier ad while
        // the request is pending.
        if (this.ad != null) {
            this.ad = null;
        }

        // When useTestAdUnit(context) is true, a fixed unit id is used instead of
        // adConfig.adUnitId.
        final String adId = useTestAdUnit(context) ? "ca-app-pub-3940256099942544/3419835294" : this.adConfig.adUnitId;

        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onClose();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                AdLogger.error("Ad id: %s, show content error: %s", adConfig.adUnitId, adError);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                onOpen();
            }
        };

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                onLoadError(loadAdError);
            }

            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                // The content callback is attached before onLoadSuccess sees the ad, so dismiss
                // and show events are routed from the very first show.
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                onLoadSuccess(appOpenAd);
            }
        };

        AdRequest adRequest = new AdRequest.Builder().build();

        // The result arrives later through loadCallback, on success or on failure.
        AppOpenAd.load(context, adId, adRequest, ScreenUtils.getOrientation(), loadCallback);
    }

    @Override
    public void showInternal() {
        Activity currentActivity = ServiceLocator.get(ActivityTracker.class).getCurrentActivity();
        if (currentActivity == null) {
            XLogger.infoAndReport("AbOpenAd", "cannot show ad, cause foreground activity is null");
        } else {
            // this.ad is read without a null check, so this relies on being reached only after
            // onLoadSuccess has stored an ad.
            this.ad.show(currentActivity);
        }
    }
}
