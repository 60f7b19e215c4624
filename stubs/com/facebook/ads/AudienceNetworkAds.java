// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which no
// registry here serves: no ad server, every load succeeds with a local placeholder.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

    private AudienceNetworkAds() {}

    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialized (stand-in, no ad server)");
    }
}
