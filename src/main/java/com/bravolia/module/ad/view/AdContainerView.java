package com.bravolia.module.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.mediation.core.AdInstance;

/**
 * Place of a banner or native ad on a screen. Handed to the ad loader as the listener of a load,
 * it shows the loaded ad's view; the screen clears it (removeAllViews) when ads go away.
 */
public class AdContainerView extends FrameLayout implements AdInstance.AdListener {

    /**
     * Told when the user clicks the ad shown here; the ad then opens its own page. A screen that
     * floats over other apps (the capture preview) closes through this, under the name of its
     * back action, so that the page is not hidden behind it.
     */
    public interface OnAdClickedListener {
        void onBackPressed();
    }

    public OnAdClickedListener onAdClickedListener;

    public AdContainerView(Context context) {
        super(context);
    }

    public AdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAdClickedListener(OnAdClickedListener listener) {
        onAdClickedListener = listener;
    }

    /**
     * Replaces what is shown by the ad's view.
     */
    public void showAd(AdInstance adInstance) {
        View adView = adInstance != null ? adInstance.createView(getContext()) : null;
        if (adView == null) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        removeAllViews();
        addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(VISIBLE);
    }

    @Override
    public void onAdLoaded(AdInstance adInstance) {
        showAd(adInstance);
    }

    @Override
    public void onAdStarted(AdInstance adInstance) {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdFailed(AdInstance adInstance) {
    }

    @Override
    public void onRewarded(Object reward) {
    }

    @Override
    public void onAdClicked() {
        if (onAdClickedListener != null) {
            onAdClickedListener.onBackPressed();
        }
    }

    @Override
    public void onAdClosed() {
    }
}
