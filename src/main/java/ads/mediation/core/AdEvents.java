package ads.mediation.core;

/**
 * Default handling of the AdInstance.AdListener events that a listener does not handle itself:
 * the event is logged under the listener's class name.
 */
public final class AdEvents {

    private AdEvents() {}

    public static void dispatchImpression(AdInstance.AdListener listener) {
        AdLogger.debug("%s: ad impression", nameOf(listener));
    }

    public static void dispatchStarted(AdInstance.AdListener listener, AdInstance<?> ad) {
        AdLogger.debug("%s: ad %s started", nameOf(listener), adUnitIdOf(ad));
    }

    public static void dispatchRewarded(AdInstance.AdListener listener, Object reward) {
        AdLogger.debug("%s: ad reward %s", nameOf(listener), reward);
    }

    public static void dispatchClicked(AdInstance.AdListener listener) {
        AdLogger.debug("%s: ad clicked", nameOf(listener));
    }

    public static void dispatchClosed(AdInstance.AdListener listener) {
        AdLogger.debug("%s: ad closed", nameOf(listener));
    }

    private static String nameOf(AdInstance.AdListener listener) {
        return listener == null ? "null" : listener.getClass().getSimpleName();
    }

    private static String adUnitIdOf(AdInstance<?> ad) {
        return ad == null || ad.getAdConfig() == null ? null : ad.getAdConfig().adUnitId;
    }
}
