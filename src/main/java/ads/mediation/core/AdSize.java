package ads.mediation.core;

/**
 * The kind of ad a placement asks for. AdLoaderServiceImpl maps each kind to one placement list
 * of AdPlacements.
 */
public enum AdSize {
    /**
     * A small banner row, as under a screen.
     */
    SMALL,
    /**
     * A medium banner.
     */
    MEDIUM,
    /**
     * A large card as wide as the screen.
     */
    LARGE,
    /**
     * A large card whose size the caller may give.
     */
    LARGE2,
    /**
     * A full-screen interstitial.
     */
    FULL,
    /**
     * A full-screen ad that grants a reward.
     */
    REWARD,
    /**
     * An app-open ad, shown when the app comes back to the foreground.
     */
    OPEN
}
