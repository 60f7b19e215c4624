package app.misc;

import java.util.concurrent.TimeUnit;

import app.util.ConfigUtils;
import app.util.AppInfo;
import app.util.PrefUtils;
import app.util.XLogger;

public class AdUtil {
    /**
     * A negative interval disables the ad entirely. Test mode replaces the interval with 1 minute.
     * Elapsed time must be strictly greater than the interval. Never shown (last = 0) passes.
     * Blocked ads always give false. Example: interval 60000 ms, last shown 30 s ago, gives false.
     */
    public static boolean isFullAdCanShow(String key, String adIntervalKey) {
        long adIntervalMillis = ConfigUtils.getLong(adIntervalKey);
        long last = PrefUtils.getLong(key, 0L);
        long current = System.currentTimeMillis();
        boolean canShow = adIntervalMillis >= 0 && current - last > (AppInfo.isTestMode() ? TimeUnit.MINUTES.toMillis(1) : adIntervalMillis);
        return !AppInfo.isAdsBlocked() && canShow;

    }

    /**
     * check if can show gift full ad
     * @return true or false
     */
    public static boolean isGiftFullCanShow() {
        boolean result = isFullAdCanShow("f_i_t", "gif_interval");
        XLogger.debug("isGiftFullCanShow: %s", result);
        return result;
    }

    /**
     * check if can show background full ad
     * @return true or false
     */
    public static boolean isBgFullCanShow() {
        // Premium users never get background, save or splash ads. The gift check ignores premium.
        boolean abTest = !AppInfo.isPremium();
        boolean adCanShow = isFullAdCanShow("b_f_l_t", "bg_ads_interval_v2");
        XLogger.debug("isBgFullCanShow: %s, %s", abTest, adCanShow);
        return abTest && adCanShow;
    }

    /**
     * check if can show save image full ad
     * @return true or false
     */
    public static boolean isSaveFullCanShow() {
        boolean abTest = !AppInfo.isPremium();
        boolean adCanShow = isFullAdCanShow("s_l_a_t", "save_ad_interval");
        // A save ad also needs 10 minutes since the last background ad, read from the background
        // key "b_f_l_t".
        boolean lastBgAd = System.currentTimeMillis() - PrefUtils.getLong("b_f_l_t", 0L) > TimeUnit.MINUTES.toMillis(10);
        XLogger.debug("isSaveFullCanShow: %s, %s, %s", abTest, adCanShow, lastBgAd);
        return abTest && adCanShow && lastBgAd;
    }

    /**
     * check if can show splash full ad
     * @return true or false
     */
    public static boolean isSplashFullCanShow() {
        boolean abTest = !AppInfo.isPremium();
        boolean adCanShow = isFullAdCanShow("s_i_t", "splash_ad_interval");
        XLogger.debug("isSplashFullCanShow: %s, %s", abTest, adCanShow);
        return abTest && adCanShow;
    }

    /**
     * mark bg full ad shown
     */
    public static void markBgFullShown() {
        // Each mark method writes the timestamp key that the matching check reads. Renaming one
        // key without the other breaks the interval.
        PrefUtils.putLong("b_f_l_t", System.currentTimeMillis());
        XLogger.infoAndReport("Ads", "markBgFullShowed");
    }


    /**
     * mark gift full ad shown
     */
    public static void markGiftFullShown() {
        PrefUtils.putLong("f_i_t", System.currentTimeMillis());
        XLogger.infoAndReport("Ads", "markGiftFullShowed");
    }

    /**
     * mark save full ad shown
     */
    public static void markSaveFullShown() {
        PrefUtils.putLong("s_l_a_t", System.currentTimeMillis());
        XLogger.infoAndReport("Ads", "markSaveFullShowed");
    }

    /**
     * mark splash full ad shown
     */
    public static void markSplashFullShown() {
        PrefUtils.putLong("s_i_t", System.currentTimeMillis());
        XLogger.infoAndReport("Ads", "markSplashFullShowed");
    }
}
