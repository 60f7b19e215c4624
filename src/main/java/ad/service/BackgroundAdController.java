/*
 * Loads and shows an app-open (AdSize.OPEN) ad and passes that ad's events on to AdEventTracker.
 * loadBackgroundAd requests the ad for the subclass's key, with this as listener and isEnabled as
 * the policy condition. showBackgroundAd shows it only when four checks pass: the ad is available,
 * a foreground activity exists that the subclass does not exclude, the user is not premium, and
 * enough time has passed since a full-screen ad activity last resumed. onActivityResumed records
 * that time. Subclasses supply the key, delay key, enable check, excluded activities and
 * onAdShown.
 */
package ad.service;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdActivity;

import ads.mediation.core.AdEventTracker;
import ads.mediation.core.AdInstance;
import ads.mediation.core.AdLayoutIds;
import ads.mediation.core.AdLayouts;
import ads.mediation.core.AdSize;
import app.locator.ServiceLocator;
import app.res.lifecycle.AppLifecycleListener;
import app.res.lifecycle.ForegroundActivityProvider;
import app.util.AppInfo;
import app.util.AttrResolver;
import app.util.ConfigUtils;
import app.util.ThreadUtils;
import app.util.XLogger;

import kotlin.jvm.internal.Intrinsics;

public abstract class BackgroundAdController implements AppLifecycleListener, AdInstance.AdListener {

    /**
     * -1 until an ad activity resumes, so the first elapsed time is the current time in ms plus 1,
     * far above the interval.
     */
    public long lastFullAdTime = -1;

    @Override
    public void loadBackgroundAd() {
        // isEnabled is passed as the policy condition rather than evaluated here.
        ServiceLocator.get(AdLoaderService.class).loadAd(
            getAdKey(),
            AdSize.OPEN,
            this,
            this::isEnabled,
            null
        );
    }

    @Override
    public void showBackgroundAd() {
        final Activity foregroundAct = ServiceLocator.get(ForegroundActivityProvider.class).getCurrentActivity();
        final boolean isAdLoad = ServiceLocator.get(AdLoaderService.class).isAdAvailable(getAdKey());
        // True only when a foreground activity exists and isPreventingActivity returns false for it.
        final boolean isNotPreventShowBgAd = foregroundAct != null && !isPreventingActivity(foregroundAct);
        final long elapsedTime = System.currentTimeMillis() - lastFullAdTime;
        // Example: an ad activity resumed 1000 ms ago gives elapsedTime 1000. That passes in test
        // mode (above 0) but not otherwise (above 600000 needed).
        final boolean isFullAdIntervalEnough = elapsedTime > (AppInfo.isTestMode() ? 0 : 600_000);// 10min.
        XLogger.info("pre show bg ad, isAdLoad: %s, isNotPreventShowBgAd: %s, isFullAdIntervalEnough: %s,%s",
            isAdLoad, isNotPreventShowBgAd, isFullAdIntervalEnough, (600_000 - elapsedTime));
        // All four checks must hold, and premium users never get the ad.
        if (isAdLoad && isNotPreventShowBgAd && isFullAdIntervalEnough && !AppInfo.isPremium()) {
            XLogger.infoAndReport("AppBgAdLoadService", "show bg ad, foreAct: %s, lastFullTime: %s", foregroundAct, lastFullAdTime);

            // The remote value under getDelayKey is the overlay delay in ms. Zero or less shows
            // the ad at once and shows no overlay.
            long delayMillis = ConfigUtils.getLong(getDelayKey());
            if (delayMillis <= 0 || foregroundAct == null) {
                ServiceLocator.get(AdLoaderService.class).showLoadedAd(getAdKey());
                return;
            }

            // Show a loading overlay, then continue after the configured delay.
            final ViewGroup group = foregroundAct.findViewById(android.R.id.content);
            View view = foregroundAct.getLayoutInflater()
                .inflate(
                    AdLayouts.LOADING,
                    group,
                    false
                );
            view.setBackgroundColor(AttrResolver.resolveColor(AdLayoutIds.NATIVE_AD_LAYOUT));
            // Inflated with attachToRoot false and then added explicitly, so view is the overlay
            // itself, which the delayed removeView needs.
            group.addView(view);

            // After the delay the ad is shown, and the overlay is removed 200 ms later.
            ThreadUtils.runOnMainThreadDelayed(() -> {
                ServiceLocator.get(AdLoaderService.class).showLoadedAd(getAdKey());
                // Removal is posted on the content view, 200 ms after showLoadedAd is called.
                group.postDelayed(() -> group.removeView(view), 200);
            }, delayMillis);
        }
    }

    @Override
    public void onAdClicked() {
        AdEventTracker.trackClick(this);
    }

    /**
     * An impression from the loaded instance triggers onAdShown.
     */
    @Override
    public void onAdImpression() {
        onAdShown();
    }

    @Override
    public void onAdStarted(AdInstance<?> adInstance) {
        AdEventTracker.trackStart(this, adInstance);
    }

    /**
     * No action on load or failure; showBackgroundAd checks availability itself when it runs.
     */
    @Override
    public void onAdLoaded(AdInstance<?> adInstance) {}

    @Override
    public void onAdFailed(AdInstance<?> adInstance) {}

    @Override
    public void onAdClosed() {
        AdEventTracker.trackClose(this);
    }

    @Override
    public void onRewarded(Object object) {
        AdEventTracker.trackReward(this, object);
    }

    @Override
    public void onAppStarted() {}

    @Override
    public void onAppStopped() {}

    @Override
    public void onActivityResumed(Activity activity) {
        // Google's AdActivity is matched by type and the Audience Network activity by class name.
        // Either one resuming restarts the interval that showBackgroundAd checks.
        if (activity instanceof AdActivity || Intrinsics.areEqual(activity.getClass().getName(), "com.facebook.ads.AudienceNetworkActivity")) {
            lastFullAdTime = System.currentTimeMillis();
        }
    }

    public abstract void onAdShown();

    /**
     * The same key is used to load, to check availability and to show, so it must stay stable
     * across calls.
     */
    public abstract String getAdKey();

    /**
     * Remote config key whose long value is the overlay delay in ms.
     */
    public abstract String getDelayKey();

    public abstract boolean isEnabled();

    /**
     * Returning true for the foreground activity stops showBackgroundAd from showing the ad over
     * it.
     */
    public abstract boolean isPreventingActivity(Activity activity);
}
