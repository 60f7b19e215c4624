/*
 * Implements AdLoaderService by forwarding each call to the AdManager singleton obtained from the
 * stored context. loadAd builds an AdPolicy from the size, the key as label and the condition. It
 * then picks the placement list that matches the AdSize and returns the result of AdManager.loadAd
 * for the key, list and listener. The other methods pass the key to AdManager to destroy the ad,
 * clear its listener, show it, or check whether it is both loaded and fresh.
 */
package ad.service;

import android.content.Context;
import android.graphics.Point;

import androidx.annotation.Nullable;

import ads.mediation.core.AdInstance;
import ads.mediation.core.AdManager;
import ads.mediation.core.AdPlacements;
import ads.mediation.core.AdPolicy;
import ads.mediation.core.AdSize;

import kotlin.NoWhenBranchMatchedException;

public final class AdLoaderServiceImpl implements AdLoaderService {

    /**
     * Stored as given and passed to AdManager.getInstance on every call.
     */
    public final Context appContext;

    public AdLoaderServiceImpl(Context context) {
        appContext = context;
    }

    @Override
    public void destroyAd(String adKey) {
        AdManager.getInstance(appContext).destroyAd(adKey);
    }

    @Override
    public boolean loadAd(String adKey, AdSize adType, @Nullable AdInstance.AdListener listener,
            AdPolicy.AdPolicyCondition condition, Point size) {
        AdPolicy.AdPolicyBuilder builder = new AdPolicy.AdPolicyBuilder();
        // size.x is the width and size.y the height, in dp. Example: Point(2, 5) gives width 2 and
        // height 5, and a null size gives 0 for both.
        builder.withWidth(size == null ? 0 : (int) size.x);
        builder.withHeight(size != null ? (int) size.y : 0);
        // The placement key also serves as the policy label.
        builder.withLabel(adKey);
        builder.withCondition(condition);
        AdPolicy adPolicy = builder.build();
        // Each AdSize maps to one placement list. LARGE uses getBannerAdsAlt, LARGE2 uses
        // getBannerAds and REWARD uses getRewardedAds. Any other value throws
        // NoWhenBranchMatchedException.
        switch (adType) {
            // FULL uses getInterstitialAds, SMALL getNativeBannerAds, OPEN getAppOpenAds and
            // MEDIUM getMediumBannerAds.
            case FULL:
                return AdManager.getInstance(appContext).loadAd(adKey, AdPlacements.getInterstitialAds(adPolicy), listener);
            case SMALL:
                return AdManager.getInstance(appContext).loadAd(adKey, AdPlacements.getNativeBannerAds(adPolicy), listener);

            case OPEN:
                return AdManager.getInstance(appContext).loadAd(adKey, AdPlacements.getAppOpenAds(adPolicy), listener);

            case REWARD:
                return AdManager.getInstance(appContext).loadAd(adKey, AdPlacements.getRewardedAds(adPolicy), listener);

            case LARGE:
                return AdManager.getInstance(appContext).loadAd(adKey, AdPlacements.getBannerAdsAlt(adPolicy), listener);

            case LARGE2:
                return AdManager.getInstance(appContext).loadAd(adKey, AdPlacements.getBannerAds(adPolicy), listener);

            case MEDIUM:
                return AdManager.getInstance(appContext).loadAd(adKey, AdPlacements.getMediumBannerAds(adPolicy), listener);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public boolean isAdAvailable(String adKey) {
        // True only when AdManager reports the key as both loaded and fresh.
        return AdManager.getInstance(appContext).hasLoadedAd(adKey) && AdManager.getInstance(appContext).isFresh(adKey);
    }

    @Override
    public void clearAd(String adKey) {
        // Goes through AdManager.clearListener and, unlike destroyAd, does not call
        // AdManager.destroyAd.
        AdManager.getInstance(appContext).clearListener(adKey);
    }

    @Override
    public void showLoadedAd(String adKey) {
        // No availability check here; BackgroundAdController calls isAdAvailable before this.
        AdManager.getInstance(appContext).showAd(adKey);
    }

}
