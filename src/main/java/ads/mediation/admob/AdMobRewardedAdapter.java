/*
 * Loads and shows a rewarded ad through the Mobile Ads SDK as a FullscreenAd. loadAdInternal
 * builds a content callback and starts RewardedAd.load, and the loaded ad gets the callback before
 * it reaches onLoadSuccess. showInternal shows this.ad on the activity that ActivityTracker
 * reports as current, passing a reward callback. When the user earns the reward, notifyReward
 * forwards the SDK's RewardItem to the listener. Dismiss and show go to onClose and onOpen, and a
 * show failure is only logged.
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
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdMobRewardedAdapter extends FullscreenAd<RewardedAd> {

    public static final AdInstance.AdCreator FACTORY = AdMobRewardedAdapter::new;

    public AdMobRewardedAdapter(AdConfig<RewardedAd> adConfig, AdInstance.AdListener adListener) {
        super(adConfig, adListener);
    }

    @Override
    public void releaseAd(Context context) {
        // Only the reference is cleared; no callback is detached and nothing is destroyed.
        this.ad = null;
    }

    @Override
    public void loadAdInternal(Context context) {
        // When useTestAdUnit(context) is true, a fixed unit id is used instead of
        // adConfig.adUnitId.
        String adId = useTestAdUnit(context) ? "ca-app-pub-3940256099942544/5224354917" : this.adConfig.adUnitId;

        // Unlike the other full-screen adapters, no held ad is cleared before this load.
        AdRequest adRequest = new AdRequest.Builder().build();
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onClose();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                AdLogger.error("AbRewardAd id: %s, show content error: %s", adConfig.adUnitId, adError);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                onOpen();
            }
        };

        RewardedAd.load(context, adId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                onLoadError(loadAdError);
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // The callback is attached before onLoadSuccess, so dismiss and show are routed
                // from the first show.
                rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
                onLoadSuccess(rewardedAd);
            }
        });
    }

    @Override
    public void showInternal() {
        Activity currentActivity = ServiceLocator.get(ActivityTracker.class).getCurrentActivity();
        if (currentActivity == null) {
            AdLogger.error("Ad id: %s, cannot show ad, cause foreground activity is null", this.adConfig.adUnitId);
        } else {
            // The earned-reward callback fires separately from the content callback, so a reward
            // and a close are two distinct events.
            this.ad.show(currentActivity, rewardItem -> notifyReward(rewardItem));
        }
    }

    /**
     * With no listener set, the reward is not delivered anywhere.
     */
    private void notifyReward(RewardItem rewardItem) {
        if (this.listener != null) {
            this.listener.onRewarded(rewardItem);
        }
    }
}
