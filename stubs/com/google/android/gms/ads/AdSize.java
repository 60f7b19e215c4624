// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves: a banner size in dp; FULL_WIDTH and AUTO_HEIGHT as in the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * An anchored adaptive banner: the given width and a height of 15% of it, kept between 50 and
     * 90 dp and below 15% of the screen height.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        if (context == null || width <= 0) {
            return INVALID;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int screenHeightDp = (int) (context.getResources().getDisplayMetrics().heightPixels / density);
        int height = Math.max(50, Math.min(90, Math.round(width * 0.15f)));
        height = Math.min(height, Math.max(50, screenHeightDp * 15 / 100));
        return new AdSize(width, height);
    }

    int getWidthInPixels(Context context) {
        return width < 0 ? width : Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    int getHeightInPixels(Context context) {
        return height < 0 ? height : Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
