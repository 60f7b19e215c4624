/*
 * Base activity for screens whose toolbar holds a pro button and a gift button, with both wired to
 * this activity's click handler. onResume and purchase updates toggle the buttons' visibility. The
 * pro button opens the purchase dialog. The gift button requests a full-size ad; when it finishes,
 * a loading dialog is shown and the button is hidden. The ad listener callbacks then show the
 * loaded ad, dismiss the dialog, or forward events to AdEvents.
 */
package app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.bravolia.module.kernel.widget.loading.LoadingDialogFragment;

import androidx.fragment.app.FragmentManager;

import ads.mediation.core.AdEvents;
import ads.mediation.core.AdInstance;
import ads.mediation.core.AdSize;

import app.misc.AdUtil;
import app.misc.AnalyticsLogger;
import app.ui.edit.PurchaseDialog;
import app.util.AppInfo;
import app.util.ThreadUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pro.capture.screenshot.pay.R;

public abstract class BaseToolbarActivity<V extends ViewDataBinding> extends BaseBindingActivity<V>
        implements AdInstance.AdListener, View.OnClickListener {

    public View proButton, giftButton;
    public LoadingDialogFragment loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {


        // super.onCreate inflates binding, which the lookups below dereference, so it must come
        // first and binding must not be null.
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawableResource(R.color.as);
        }

        // The layout must contain ids y6, qb and jv. proButton and giftButton are used
        // unconditionally here and in later callbacks.
        Toolbar toolbar = binding.getRoot().findViewById(R.id.y6);

        proButton = toolbar.findViewById(R.id.qb);
        proButton.setOnClickListener(this);
        giftButton = toolbar.findViewById(R.id.jv);
        giftButton.setOnClickListener(this);

        setSupportActionBar(toolbar);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Reports the gift_ads_case_v2 event to adLoader every time the activity is destroyed.
        trackGiftAdsCase();

    }

    @Override
    public void onStart() {
        super.onStart();

        // Permissions are requested on every start. Subclasses change the set by overriding
        // requiredPermissions, which returns a fresh mutable list.
        requestPermissions(requiredPermissions());
    }

    @Override
    public void onResume() {
        super.onResume();

        updateBadgeVisibility();


    }


    public List<String> requiredPermissions() {
        return new ArrayList<>(Arrays.asList(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_NETWORK_STATE));
    }

    @Override
    public void onPurUpdate(boolean isPro) {

        // Pro hides both buttons. Non-pro only re-shows the pro button, leaving the gift button to
        // updateBadgeVisibility.
        if (isPro) {
            proButton.setVisibility(View.GONE);
            giftButton.setVisibility(View.GONE);
        } else {
            proButton.setVisibility(View.VISIBLE);

        }

        super.onPurUpdate(isPro);
    }


    public final void updateBadgeVisibility() {

        // The gift button is made visible only here and hidden only by a pro update or
        // onGiftAdsFinished.
        if (AdUtil.isGiftFullCanShow()) {
            giftButton.setVisibility(View.VISIBLE);
        }

        proButton.setVisibility(AppInfo.isPro() ? View.GONE : View.VISIBLE);

    }


    @Override
    public void onClick(View v) {


        if (v.getId() == R.id.qb) {
            showMainPage();

            AnalyticsLogger.logEvent("MainPage", "pro");
        } else if (v.getId() == R.id.jv) {
            showGiftAd();

            AnalyticsLogger.logEvent("MainPage", "gift");
        }
    }




    @Override
    public void onAdImpression() {
        AdEvents.dispatchImpression(this);


    }

    @Override
    public void onAdStarted(AdInstance ad) {
        AdEvents.dispatchStarted(this, ad);

    }

    @Override
    public void onAdLoaded(AdInstance ad) {

        // An ad that finishes loading after the activity is destroyed is neither shown nor
        // followed by a dismissal.
        if (!isDestroyed()) {
            ad.show();
            dismissLoadingDialog();
        }
    }

    @Override
    public void onAdFailed(AdInstance ad) {

        dismissLoadingDialog();
    }

    @Override
    public void onRewarded(Object item) {
        AdEvents.dispatchRewarded(this, item);

    }

    @Override
    public void onAdClicked() {
        AdEvents.dispatchClicked(this);


    }

    @Override
    public void onAdClosed() {
        AdEvents.dispatchClosed(this);
    }


    public final void showLoadingDialog() {

        if (loadingDialog == null) {
            // Created once and then reused. The lambda handed to the dialog schedules the
            // gift-case tracking.
            loadingDialog = LoadingDialogFragment.showLoading(this, true,
                    true, 0L, () -> scheduleGiftAds());
        }

        // Prevents adding the same fragment twice while it is already attached.
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager());
        }
    }


    public final void dismissLoadingDialog() {

        if (loadingDialog != null) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after
            // onSaveInstanceState, which ad callbacks could hit.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public final void showGiftAd() {

        // This activity is the ad listener, and onGiftAdsFinished is the finish callback.
        adLoader.showAd("gift_ads_case_v2",
                AdSize.FULL,
                this,
                () -> onGiftAdsFinished(),
                null);
    }


    /**
     * Shows the purchase dialog, reusing an existing instance if one is attached
     */
    public final void showMainPage() {

        FragmentManager fm = getSupportFragmentManager();
        Fragment frag = fm.findFragmentByTag(PurchaseDialog.TAG);
        if (frag instanceof PurchaseDialog) {

            if (!frag.isVisible()) {
                ((PurchaseDialog) frag).show(getSupportFragmentManager(), PurchaseDialog.TAG);
            }
        } else {
            PurchaseDialog.newInstance("MainPage",
                    null).show(getSupportFragmentManager(), PurchaseDialog.TAG);
        }
    }


    private void scheduleGiftAds() {
        ThreadUtils.runOnMainThreadDelayed(() -> {

            trackGiftAdsCase();

        }, 500L);
    }

    /**
     * Called when the gift ad finishes: shows the loading dialog and hides the gift button
     */
    private boolean onGiftAdsFinished() {


        showLoadingDialog();

        AdUtil.markGiftFullShown();

        giftButton.setVisibility(View.GONE);

        return true;
    }

    public final void trackGiftAdsCase() {


        adLoader.trackEvent("gift_ads_case_v2");

    }


}
