/*
 * Builds the ordered ad config list for each kind of placement. Each getter returns null when the
 * policy disallows ads. Otherwise it fills a map of template AdConfigs, keyed by short names and
 * carrying an adapter factory, a style and sizes, and passes that map to PlacementParser together
 * with policy.label. The parser keeps only the keys named in the config string for that label and
 * supplies their ad unit ids. An Audience Network template is added only when
 * AdSdkInitializer.isFanAdEnabled returns true.
 */
package ads.mediation.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import ad.facebook.FacebookInterstitialAd;
import ad.facebook.FacebookNativeAd;
import ad.facebook.FacebookNativeBannerAd;
import ads.mediation.admob.AdMobAppOpenAdapter;
import ads.mediation.admob.AdMobBannerAdapter;
import ads.mediation.admob.AdMobInterstitialAdapter;
import ads.mediation.admob.AdMobNativeAdapter;
import ads.mediation.admob.AdMobRewardedAdapter;
import ads.mediation.style.AdStyles;
import app.res.service.AppContextProvider;
import app.locator.ServiceLocator;
import app.util.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdPlacements {

    /**
     * Width in dp is widthPixels / density, e.g. 1080 px at density 3.0 gives 360 dp. defValue is
     * returned when getCurrentOrientationAnchoredAdaptiveBannerAdSize yields INVALID.
     */
    public static int getAdaptiveBannerHeight(int defValue) {
        // Display metrics come from the application context obtained through ServiceLocator, not
        // from an Activity.
        Context context = ServiceLocator.get(AppContextProvider.class).getContext();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The cast truncates toward zero: for example, 1080 px at density 2.625 is 411.4 dp, which
        // is passed as 411.
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (outMetrics.widthPixels / outMetrics.density));
        int heightDp = (adSize != com.google.android.gms.ads.AdSize.INVALID) ? adSize.getHeight() : defValue;

        return heightDp;
    }

    public static List<AdConfig> getInterstitialAds(AdPolicy policy) {
        if (!policy.isAllowed()) {
            return null;
        }
        Map<String, AdConfig> adConfigMap = new HashMap<>();

        AdConfig.AdConfigBuilder googleBuilder = new AdConfig.AdConfigBuilder();
        googleBuilder.withAdapterFactory(AdMobInterstitialAdapter.FACTORY);
        // Only the adapter factory is set on the template; ad unit ids, expiry and timeout are
        // filled in from the config string during parsing.
        adConfigMap.put("abf", googleBuilder.build());

        // isFanAdEnabled caches its answer after the first call, so the config flag and the SDK
        // check are not repeated here.
        if (AdSdkInitializer.isFanAdEnabled()) {
            AdConfig.AdConfigBuilder fanBuilder = new AdConfig.AdConfigBuilder();
            fanBuilder.withAdapterFactory(FacebookInterstitialAd.FACTORY);
            adConfigMap.put("fanf", fanBuilder.build());
        }
        // Returns an empty list, not null, when none of the map's keys appear in the label's
        // config.
        return PlacementParser.parsePlacements(policy.label, adConfigMap);
    }

    public static List<AdConfig> getBannerAds(AdPolicy policy) {
        if (!policy.isAllowed()) {
            return null;
        }
        Map<String, AdConfig> adConfigMap = new HashMap<>();

        AdConfig.AdConfigBuilder googleBuilder = new AdConfig.AdConfigBuilder();
        googleBuilder.withAdapterFactory(AdMobNativeAdapter.FACTORY);
        // The native entry and the FAN entry get a style but no size; only the banner adapter
        // entry is sized in this method.
        googleBuilder.withPlacement(AdStyles.ADMOB_BANNER);
        adConfigMap.put("abn", googleBuilder.build());

        googleBuilder = new AdConfig.AdConfigBuilder();
        googleBuilder.withAdapterFactory(AdMobBannerAdapter.FACTORY);
        // A positive policy.width overrides the width; otherwise it is the screen width from
        // pxToDp minus 24, e.g. 360 gives 336.
        googleBuilder.withWidth(getWidthOrDefault(policy, (int) (ScreenUtils.pxToDp(ScreenUtils.getScreenWidth()) - 24)));
        // A positive policy.height replaces the default of 250.
        googleBuilder.withHeight(getHeightOrDefault(policy, 250));
        adConfigMap.put("abb", googleBuilder.build());

        if (AdSdkInitializer.isFanAdEnabled()) {
            AdConfig.AdConfigBuilder fanBuilder = new AdConfig.AdConfigBuilder();
            fanBuilder.withAdapterFactory(FacebookNativeAd.FACTORY);
            fanBuilder.withPlacement(AdStyles.FAN_BANNER);
            adConfigMap.put("fann", fanBuilder.build());
        }
        return PlacementParser.parsePlacements(policy.label, adConfigMap);
    }

    public static List<AdConfig> getBannerAdsAlt(AdPolicy policy) {
        if (!policy.isAllowed()) {
            return null;
        }
        Map<String, AdConfig> adConfigMap = new HashMap<>();

        AdConfig.AdConfigBuilder googleBuilder = new AdConfig.AdConfigBuilder();
        googleBuilder.withAdapterFactory(AdMobNativeAdapter.FACTORY);
        googleBuilder.withPlacement(AdStyles.ADMOB_BANNER_ALT);
        adConfigMap.put("abn", googleBuilder.build());

        googleBuilder = new AdConfig.AdConfigBuilder();
        googleBuilder.withAdapterFactory(AdMobBannerAdapter.FACTORY);
        // Unlike getBannerAds, policy.width is not consulted here; the width is the screen width
        // in dp minus 24, so 360 gives 336.
        googleBuilder.withWidth((int) (ScreenUtils.pxToDp(ScreenUtils.getScreenWidth()) - 24));
        googleBuilder.withHeight(getHeightOrDefault(policy, 250));
        adConfigMap.put("abb", googleBuilder.build());

        if (AdSdkInitializer.isFanAdEnabled()) {
            AdConfig.AdConfigBuilder fanBuilder = new AdConfig.AdConfigBuilder();
            fanBuilder.withAdapterFactory(FacebookNativeAd.FACTORY);
            fanBuilder.withPlacement(AdStyles.FAN_BANNER_ALT);
            adConfigMap.put("fann", fanBuilder.build());
        }
        return PlacementParser.parsePlacements(policy.label, adConfigMap);
    }

    public static List<AdConfig> getMediumBannerAds(AdPolicy policy) {
        if (!policy.isAllowed()) {
            return null;
        }
        Map<String, AdConfig> adConfigMap = new HashMap<>();

        AdConfig.AdConfigBuilder googleBuilder = new AdConfig.AdConfigBuilder();
        googleBuilder.withAdapterFactory(AdMobNativeAdapter.FACTORY);
        googleBuilder.withPlacement(AdStyles.ADMOB_MEDIUM_BANNER);
        // The native entry defaults to a height of 120 and the FAN entry to 130; a positive
        // policy.height replaces either default.
        googleBuilder.withHeight(getHeightOrDefault(policy, 120));
        adConfigMap.put("abn", googleBuilder.build());


        googleBuilder = new AdConfig.AdConfigBuilder();
        googleBuilder.withAdapterFactory(AdMobBannerAdapter.FACTORY);
        // The policy height, or 50, is only the fallback: a valid adaptive size takes precedence,
        // so a positive policy.height matters only when the adaptive size is INVALID.
        googleBuilder.withHeight(getAdaptiveBannerHeight(getHeightOrDefault(policy, 50)));
        // No width is set for this banner entry.
        adConfigMap.put("abb", googleBuilder.build());

        if (AdSdkInitializer.isFanAdEnabled()) {
            AdConfig.AdConfigBuilder fanBuilder = new AdConfig.AdConfigBuilder();
            fanBuilder.withAdapterFactory(FacebookNativeAd.FACTORY);
            fanBuilder.withPlacement(AdStyles.FAN_MEDIUM_BANNER);
            fanBuilder.withHeight(getHeightOrDefault(policy, 130));
            adConfigMap.put("fann", fanBuilder.build());
        }
        return PlacementParser.parsePlacements(policy.label, adConfigMap);
    }

    /**
     * App-open entries come only from the app-open and interstitial adapters; no FAN entry is
     * offered.
     */
    public static List<AdConfig> getAppOpenAds(AdPolicy policy) {
        if (!policy.isAllowed()) {
            return null;
        }
        Map<String, AdConfig> adConfigMap = new HashMap<>();

        AdConfig.AdConfigBuilder builder = new AdConfig.AdConfigBuilder();
        builder.withAdapterFactory(AdMobAppOpenAdapter.FACTORY);
        adConfigMap.put("abo", builder.build());

        builder = new AdConfig.AdConfigBuilder();
        builder.withAdapterFactory(AdMobInterstitialAdapter.FACTORY);
        adConfigMap.put("abf", builder.build());

        return PlacementParser.parsePlacements(policy.label, adConfigMap);
    }

    /**
     * A positive policy.height overrides the default height; zero or a negative value keeps it, e.g.
     * height 0 with default 250 gives 250.
     */
    public static int getHeightOrDefault(AdPolicy policy, int defaultHeight) {
        return policy.height > 0 ? policy.height : defaultHeight;
    }

    /**
     * Same rule for the width, read from policy.width.
     */
    public static int getWidthOrDefault(AdPolicy policy, int defaultWidth) {
        return policy.width > 0 ? policy.width : defaultWidth;
    }

    /**
     * Rewarded ads come only from the AdMob rewarded adapter; no FAN entry is added.
     */
    public static List<AdConfig> getRewardedAds(AdPolicy policy) {
        if (!policy.isAllowed()) {
            return null;
        }
        Map<String, AdConfig> adConfigMap = new HashMap<>();
        AdConfig.AdConfigBuilder googleBuilder = new AdConfig.AdConfigBuilder();
        googleBuilder.withAdapterFactory(AdMobRewardedAdapter.FACTORY);
        adConfigMap.put("abr", googleBuilder.build());
        return PlacementParser.parsePlacements(policy.label, adConfigMap);
    }

    public static List<AdConfig> getNativeBannerAds(AdPolicy policy) {
        if (!policy.isAllowed()) {
            return null;
        }
        Map<String, AdConfig> adConfigMap = new HashMap<>();
        AdConfig.AdConfigBuilder googleBuilder = new AdConfig.AdConfigBuilder();
        googleBuilder.withAdapterFactory(AdMobNativeAdapter.FACTORY);
        googleBuilder.withPlacement(AdStyles.ADMOB_NATIVE_BANNER);
        // Both AdMob entries take the adaptive banner height and fall back to policy.height, or
        // 50, only when the adaptive size is INVALID.
        googleBuilder.withHeight(getAdaptiveBannerHeight(getHeightOrDefault(policy, 50)));
        adConfigMap.put("abn", googleBuilder.build());

        googleBuilder = new AdConfig.AdConfigBuilder();
        googleBuilder.withAdapterFactory(AdMobBannerAdapter.FACTORY);
        googleBuilder.withHeight(getAdaptiveBannerHeight(getHeightOrDefault(policy, 50)));
        adConfigMap.put("abb", googleBuilder.build());

        if (AdSdkInitializer.isFanAdEnabled()) {
            AdConfig.AdConfigBuilder fanBuilder = new AdConfig.AdConfigBuilder();
            fanBuilder.withAdapterFactory(FacebookNativeBannerAd.FACTORY);
            fanBuilder.withPlacement(AdStyles.FAN_NATIVE_BANNER);
            // The FAN native banner entry is given neither a width nor a height here.
            adConfigMap.put("fann", fanBuilder.build());
        }
        return PlacementParser.parsePlacements(policy.label, adConfigMap);
    }
}
