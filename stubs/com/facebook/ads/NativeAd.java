// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which no
// registry here serves: a native ad whose title is "Ad" and whose images are plain
// colours; a tap on the registered view reports a click.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

public class NativeAd extends NativeAdBase {

    private static final int PLACEHOLDER_COLOR = Color.rgb(0xE0, 0xE0, 0xE0);

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public String getAdTitle() {
        return "Ad";
    }

    public String getAdBody() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public Image getAdIcon() {
        return new Image(PLACEHOLDER_COLOR);
    }

    public Image getAdCoverImage() {
        return new Image(PLACEHOLDER_COLOR);
    }

    /** No rating, as when the real ad has none. */
    public Rating getAdStarRating() {
        return null;
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(this);
            }
        });
    }

    /** Nothing is downloaded: the image is its colour. */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        if (image != null) {
            imageView.setImageDrawable(new ColorDrawable(image.color));
        }
    }

    public static class Image {
        private final int color;

        Image(int color) {
            this.color = color;
        }
    }

    /** A star rating; the placeholder has none. */
    public static class Rating {
        private Rating() {}
    }
}
