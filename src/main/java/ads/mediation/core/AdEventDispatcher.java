package ads.mediation.core;

/**
 * The default listener events under the names SplashActivity calls; each does what AdEvents
 * does.
 */
public final class AdEventDispatcher {

    private AdEventDispatcher() {}

    public static void dispatchClicked(AdInstance.AdListener listener) {
        AdEvents.dispatchClicked(listener);
    }

    public static void dispatchRewarded(AdInstance.AdListener listener, Object reward) {
        AdEvents.dispatchRewarded(listener, reward);
    }

    public static void dispatchStarted(AdInstance.AdListener listener, AdInstance<?> ad) {
        AdEvents.dispatchStarted(listener, ad);
    }
}
