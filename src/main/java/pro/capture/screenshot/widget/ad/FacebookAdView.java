/*
 * A linear layout that inflates an ad layout into itself and fills it from a loaded native ad,
 * including its title, body, call-to-action text and icon, plus an ad-choices view added only
 * once. It registers itself for interaction with the ad and relays the ad's click callback to an
 * optional listener, then makes itself visible.
 */
package pro.capture.screenshot.widget.ad;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;

import pro.capture.screenshot.databinding.FacebookAdBinding;
import pro.capture.screenshot.pay.R;

public class FacebookAdView extends LinearLayout {

    /**
     * Created in the constructor with attachToParent true, so the inflated layout becomes this
     * view's content.
     */
    private final FacebookAdBinding binding;
    /**
     * Read when a click arrives, so a listener set after setNativeAd still receives clicks; when
     * it is null, clicks are ignored.
     */
    private OnAdClickedListener clickListener;

    public FacebookAdView(Context context) {
        this(context, null);
    }

    public FacebookAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FacebookAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.ci, this, true);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // For a null ad, or when isAdLoaded() is false, nothing is bound and visibility stays as it was.
        if (nativeAd != null && nativeAd.isAdLoaded()) {
            String adTitle = nativeAd.getAdTitle();
            nativeAd.getAdCoverImage();
            NativeAd.Image adIcon = nativeAd.getAdIcon();
            nativeAd.getAdSocialContext();
            String adCallToAction = nativeAd.getAdCallToAction();
            String adBody = nativeAd.getAdBody();
            nativeAd.getAdStarRating();


            binding.titleView.setText(adTitle);
            binding.bodyView.setText(adBody);
            binding.callToActionView.setText(adCallToAction);

            NativeAd.downloadAndDisplayImage(adIcon, binding.iconView);

            // The empty-container check stops repeated calls from stacking ad-choices views, and a
            // later ad keeps the view built for the first one.
            if (binding.adChoicesContainer.getChildCount() == 0) {
                AdChoicesView adChoicesView = new AdChoicesView(getContext(), nativeAd, true);
                binding.adChoicesContainer.addView(adChoicesView);
            }

            nativeAd.registerViewForInteraction(this);
            // Each call replaces the ad's listener with one that forwards only clicks to
            // clickListener.
            nativeAd.setAdListener(new com.facebook.ads.AbstractAdListener() {
                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                    if (clickListener != null) {
                        clickListener.onAdClicked();
                    }
                }
            });

            setVisibility(VISIBLE);
        }
    }

    public void setOnAdClickedListener(OnAdClickedListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A callback with no arguments, fired for each click the bound ad reports.
     */
    public interface OnAdClickedListener {
        void onAdClicked();
    }
}
