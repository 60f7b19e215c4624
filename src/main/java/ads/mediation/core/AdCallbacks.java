package ads.mediation.core;

/**
 * The default listener events under the names PurchaseDialog calls; each does what AdEvents
 * does. Opened is the start of an ad.
 */
public final class AdCallbacks {

    private AdCallbacks() {}

    public static void dispatchClick(AdInstance.AdListener listener) {
        AdEvents.dispatchClicked(listener);
    }

    public static void dispatchOpened(AdInstance.AdListener listener, AdInstance<?> ad) {
        AdEvents.dispatchStarted(listener, ad);
    }

    public static void dispatchImpression(AdInstance.AdListener listener) {
        AdEvents.dispatchImpression(listener);
    }
}
