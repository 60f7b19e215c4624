/*
 * Adds a shown flag to the BaseAd lifecycle for ads that take over the screen. show marks the
 * instance shown before handing off to showInternal. From then on isAdLoaded reports false until
 * startLoading clears the flag for the next load. onOpen and onClose pass the open and close
 * events to the listener, and the expire duration falls back to the remote "full_ad_expire" value
 * instead of "ad_expire_time".
 */
package ad.base;

import androidx.annotation.Nullable;

import ads.mediation.core.AdConfig;
import ads.mediation.core.AdLogger;
import app.util.ConfigUtils;

public abstract class FullscreenAd<T>
    extends BaseAd<T> {

    /**
     * While true, isAdLoaded is false, so BaseAd.load requests a new ad instead of handing the
     * shown one back to the listener.
     */
    public boolean shown = false;

    public FullscreenAd(AdConfig<T> adConfig, @Nullable AdListener listener) {
        super(adConfig, listener);
    }

    @Override
    public boolean isReady() {
        // The remote flag decides readiness, with false passed to ConfigUtils as the default.
        return ConfigUtils.getBoolean("enable_full_ad_race_feature", false);
    }

    /**
     * Final, so subclasses keep this fallback. Example: expireMillis -1 reads "full_ad_expire",
     * and 60000 is used as 60000.
     */
    @Override
    public final long getExpireDuration(AdConfig<T> adConfig) {
        final long expireMillis = adConfig.expireMillis;
        return expireMillis == -1L ? ConfigUtils.getLong("full_ad_expire") : expireMillis;
    }

    @Override
    public void startLoading() {
        // super runs first, so listener.onAdStarted has already fired when shown is cleared.
        super.startLoading();

        shown = false;
    }

    @Override
    public boolean isAdLoaded() {
        return super.isAdLoaded() && !shown;
    }

    /**
     * An expireTime of -1 makes isFresh false, so the next load requests a new ad rather than
     * reusing this one.
     */
    public void onOpen() {
        AdLogger.warn("Ad id: %s, onOpenAd", adConfig.adUnitId);

        expireTime = -1L;
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    public void onClose() {
        AdLogger.warn("Ad id: %s, onCloseAd", adConfig.adUnitId);

        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void show() {
        AdLogger.warn("Ad id: %s, showAd", adConfig.adUnitId);

        // Set before showInternal, so the instance stops counting as loaded even if showInternal
        // fails.
        shown = true;
        showInternal();
    }

    public abstract void showInternal();
}
