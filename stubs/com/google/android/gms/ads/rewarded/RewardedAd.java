// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves: a rewarded ad that loads at once and, when shown, reports shown, grants one reward and
// reports dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    private FullScreenContentCallback callback;

    private RewardedAd() {}

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        // Always loads on the next main-loop turn, ignoring the ad unit id and request; the SDK
        // fetches an ad over the network and can call onAdFailedToLoad instead.
        MAIN.post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        MAIN.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        MAIN.post(() -> rewardListener.onUserEarnedReward(REWARD));
        MAIN.post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
