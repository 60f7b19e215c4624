// Part of the stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no
// registry here serves: the view a stand-in banner shows, and the main-thread delivery of events.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class AdPlaceholder {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {}

    static View create(Context context) {
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.DKGRAY);
        label.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        return label;
    }

    static void post(Runnable action) {
        MAIN.post(action);
    }
}
