// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which no
// registry here serves: the AdChoices mark of a native ad, here a small "AdChoices" label.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdChoicesView extends LinearLayout {

    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context);
        TextView label = new TextView(context);
        label.setText("AdChoices");
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        label.setTextColor(Color.DKGRAY);
        addView(label);
    }
}
