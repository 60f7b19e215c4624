/*
 * Decides once per process whether the Audience Network ad source is used, and starts the Google
 * Mobile Ads SDK. isFanAdEnabled reads a config flag and, only when that flag is true, checks that
 * the SDK class exists and initializes it. The result is cached in fanEnabled and reported.
 */
package ads.mediation.core;

import android.content.Context;

import app.res.service.AppContextProvider;
import app.locator.ServiceLocator;
import app.util.CollectionUtils;
import app.util.ConfigUtils;
import app.util.XLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import com.facebook.ads.AudienceNetworkAds;

import java.util.List;

public class AdSdkInitializer {
    /**
     * Null until isFanAdEnabled first runs; the synchronized block lets concurrent first callers
     * compute the value only once.
     */
    public static Boolean fanEnabled;

    public static boolean isFanAdEnabled() {
        if (fanEnabled == null) {
            synchronized (AdSdkInitializer.class) {
                if (fanEnabled == null) {
                    // When the flag is false, the Audience Network SDK is neither looked up nor
                    // initialized.
                    boolean enabledVal = ConfigUtils.getBoolean("enable_fan_ad_source");
                    if (!enabledVal) {
                        fanEnabled = false;
                    } else {
                        try {
                            // Check the Audience Network SDK is present
                            Class.forName("com.facebook.ads.AudienceNetworkAds");

                            Context context = ServiceLocator.get(AppContextProvider.class).getContext();
                            AudienceNetworkAds.initialize(context);
                            fanEnabled = true;
                        } catch (Throwable t) {
                            // SDK missing or failed to initialize
                            fanEnabled = false;
                        }
                    }

                    // Runs only inside the null check, so the decision is logged and reported
                    // once.
                    XLogger.infoAndReport("AdFeatures", "enable fan ad source: %s, result: %s", enabledVal, fanEnabled);
                }
            }
        }
        return fanEnabled;
    }

    public static void initialize(Context context, List<String> testDevices) {
        MobileAds.initialize(context);
        // Ad audio is muted for the whole app right after initialization.
        MobileAds.setAppMuted(true);
        // With no test devices, the request configuration is left unchanged.
        if (!CollectionUtils.isEmpty(testDevices)) {
            RequestConfiguration.Builder configBuilder = new RequestConfiguration.Builder();
            configBuilder.setTestDeviceIds(testDevices);
            MobileAds.setRequestConfiguration(configBuilder.build());
        }
    }
}
