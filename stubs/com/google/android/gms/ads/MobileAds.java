// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves: no ad server, every load succeeds with a local placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    static final String TAG = "MobileAds";

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static boolean appMuted;

    private MobileAds() {}

    public static void initialize(Context context) {
        Log.i(TAG, "initialized (stand-in, no ad server)");
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    public static synchronized void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static synchronized RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
