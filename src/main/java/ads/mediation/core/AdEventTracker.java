package ads.mediation.core;

/**
 * The default listener events under the names BackgroundAdController calls; each does what
 * AdEvents does.
 */
public final class AdEventTracker {

    private AdEventTracker() {}

    public static void trackClick(AdInstance.AdListener listener) {
        AdEvents.dispatchClicked(listener);
    }

    public static void trackStart(AdInstance.AdListener listener, AdInstance<?> ad) {
        AdEvents.dispatchStarted(listener, ad);
    }

    public static void trackClose(AdInstance.AdListener listener) {
        AdEvents.dispatchClosed(listener);
    }

    public static void trackReward(AdInstance.AdListener listener, Object reward) {
        AdEvents.dispatchRewarded(listener, reward);
    }
}
