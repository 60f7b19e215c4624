package ads.mediation.style;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.mediation.core.AdConfig;
import ads.mediation.core.AdInstance;
import pro.capture.screenshot.pay.R;

/**
 * The views a loaded native ad is shown in, one per placement kind. A config height above 0 (dp)
 * replaces the style's own height.
 */
public final class AdStyles {

    public static final AdInstance.ViewFactory<NativeAd> ADMOB_BANNER = new AdMobStyle(250);
    public static final AdInstance.ViewFactory<NativeAd> ADMOB_BANNER_ALT = new AdMobStyle(250);
    public static final AdInstance.ViewFactory<NativeAd> ADMOB_MEDIUM_BANNER = new AdMobStyle(120);
    public static final AdInstance.ViewFactory<NativeAd> ADMOB_NATIVE_BANNER = new AdMobStyle(50);

    public static final AdInstance.ViewFactory<com.facebook.ads.NativeAd> FAN_BANNER = new FanStyle(250);
    public static final AdInstance.ViewFactory<com.facebook.ads.NativeAd> FAN_BANNER_ALT = new FanStyle(250);
    public static final AdInstance.ViewFactory<com.facebook.ads.NativeAd> FAN_MEDIUM_BANNER = new FanStyle(130);
    public static final AdInstance.ViewFactory<NativeBannerAd> FAN_NATIVE_BANNER = new FanBannerStyle(50);

    private AdStyles() {}

    static int heightPx(Context context, AdConfig template, int defaultHeightDp) {
        int heightDp = template != null && template.height > 0 ? template.height : defaultHeightDp;
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, context.getResources().getDisplayMetrics());
    }

    static TextView text(Context context, CharSequence value, float sizeSp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(ContextCompat.getColor(context, R.color.ad_text));
        return view;
    }

    /**
     * A row with the "Ad" badge and the AdChoices mark, the start of every Audience Network view.
     */
    static LinearLayout fanHeader(Context context, NativeAdBase ad) {
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(text(context, context.getString(R.string.ad_badge), 12),
            new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(new AdChoicesView(context, ad, true));
        return header;
    }

    static LinearLayout card(Context context, AdConfig template, int defaultHeightDp) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(ContextCompat.getColor(context, R.color.ad_card_background));
        card.setMinimumHeight(heightPx(context, template, defaultHeightDp));
        return card;
    }

    /**
     * A native ad of the Google SDK: the badge on a card of the placement's height.
     */
    static final class AdMobStyle implements AdInstance.ViewFactory<NativeAd> {
        final int defaultHeightDp;

        AdMobStyle(int defaultHeightDp) {
            this.defaultHeightDp = defaultHeightDp;
        }

        @Override
        public View create(Context context, NativeAd instance, AdConfig template) {
            FrameLayout frame = new FrameLayout(context);
            frame.setBackgroundColor(ContextCompat.getColor(context, R.color.ad_card_background));
            frame.setMinimumHeight(heightPx(context, template, defaultHeightDp));
            frame.addView(text(context, context.getString(R.string.ad_badge), 14),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return frame;
        }
    }

    /**
     * An Audience Network native ad: badge, icon, title, body and call to action; a tap anywhere
     * on the card is the ad's click.
     */
    static final class FanStyle implements AdInstance.ViewFactory<com.facebook.ads.NativeAd> {
        final int defaultHeightDp;

        FanStyle(int defaultHeightDp) {
            this.defaultHeightDp = defaultHeightDp;
        }

        @Override
        public View create(Context context, com.facebook.ads.NativeAd ad, AdConfig template) {
            LinearLayout card = card(context, template, defaultHeightDp);
            card.addView(fanHeader(context, ad));

            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView icon = new ImageView(context);
            com.facebook.ads.NativeAd.downloadAndDisplayImage(ad.getAdIcon(), icon);
            int iconSize = heightPx(context, null, 40);
            row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            row.addView(text(context, ad.getAdTitle(), 16));
            card.addView(row);

            card.addView(text(context, ad.getAdBody(), 14));
            card.addView(text(context, ad.getAdCallToAction(), 14));
            ad.registerViewForInteraction(card);
            return card;
        }
    }

    /**
     * An Audience Network native banner: the badge row on a card of the placement's height.
     */
    static final class FanBannerStyle implements AdInstance.ViewFactory<NativeBannerAd> {
        final int defaultHeightDp;

        FanBannerStyle(int defaultHeightDp) {
            this.defaultHeightDp = defaultHeightDp;
        }

        @Override
        public View create(Context context, NativeBannerAd ad, AdConfig template) {
            LinearLayout card = card(context, template, defaultHeightDp);
            card.addView(fanHeader(context, ad));
            return card;
        }
    }
}
