// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves: the banner and ad loader events.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    /** The older form of onAdFailedToLoad, with the error code only. */
    @Deprecated
    public void onAdFailedToLoad(int errorCode) {}

    public void onAdClicked() {}
}
