// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves: an ad request; a device is a test device when the MD5 of its ANDROID_ID is listed in the
// request configuration, as with the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class AdRequest {

    private AdRequest() {}

    public boolean isTestDevice(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return false;
        }
        return MobileAds.getRequestConfiguration().getTestDeviceIds().contains(md5(androidId));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
