/*
 * Shows the purchase options as a bottom sheet, fills its SettingsViewModel from the remote
 * purchase config, and runs Play Billing for three products plus a restore chain. Gesture
 * callbacks pick the action: onRelease, onDrag and onTap store a purchase in pendingAction and run
 * it, onScroll restores, onPress pins the view and onSwipe opens the subscriptions page. The
 * presenter's selected flag is set when a billing query starts and cleared on billing errors,
 * purchase updates, restore completion and dismiss. Back presses clear selected, then pinned,
 * before dismissing. onCreate registers the purchase receiver and fetches config, and onDestroy
 * unregisters the receiver.
 */
package app.ui.edit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.SkuDetails;
import com.bravolia.module.kernel.viewbind.ViewBindingLazy;
import com.bravolia.module.purchase.receiver.PurChangeReceiver;

import ads.mediation.core.AdCallbacks;
import ads.mediation.core.AdInstance;

import lib.core.billing.BillingManager;
import app.drawable.BottomSheetFragment;
import app.misc.AnalyticsLogger;
import app.misc.AppMiscUtil;
import app.misc.FeatureFlags;
import app.misc.NavUtil;
import app.model.SettingsViewModel;
import app.ui.callback.GestureCallback;
import app.util.AppInfo;
import app.util.ConfigUtils;
import app.util.NetworkUtils;
import app.util.ResUtils;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.capture.screenshot.TheApplication;
import pro.capture.screenshot.databinding.FragmentPurchaseDialogBinding;
import pro.capture.screenshot.pay.R;

// Dialog that offers the pro purchases and restores earlier ones.
public class PurchaseDialog extends BottomSheetFragment implements
        GestureCallback, AdInstance.AdListener, PurChangeReceiver.PurChangeListener {
    public static final String TAG = AppMiscUtil.getClassName(PurchaseDialog.class);

    /**
     * Prefix of every analytics tag built by getLogTag; a null value gives "null_Purchase".
     */
    public String pageTag;
    /**
     * Only read by isFullScreen.
     */
    public boolean autoPurchase;
    /**
     * Sku details cache for this dialog instance, filled by onSkuDetailsLoaded and read by
     * launchPurchase, so a new dialog queries billing again.
     */
    public Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Called from onDismiss, and only with null, once per dismiss.
     */
    public PurchaseCallback callback;
    /**
     * Last purchase picked through a gesture; the error dialog's positive button reruns it.
     * Restoring never sets it.
     */
    public Runnable pendingAction;

    public interface PurchaseCallback {
        void onResult(com.google.android.gms.ads.rewarded.RewardItem result);
    }

    /**
     * fragBinding inflates the layout on first getValue; setupBinding then wires it before the
     * root is returned.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupBinding(fragBinding.getValue());
        return fragBinding.getValue().getRoot();
    }

    @Override
    public boolean isFullScreen() {
        return autoPurchase;
    }

    /**
     * Back unwinds state one step per press: with selected and pinned both set, the first press
     * clears selected, the second clears pinned, and the third dismisses.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (presenterOf(PurchaseDialog.this).isSelected()) {
                    presenterOf(PurchaseDialog.this).setSelected(false);
                } else if (presenterOf(PurchaseDialog.this).isPinned()) {
                    presenterOf(PurchaseDialog.this).setPinned(false);
                } else {
                    super.onBackPressed();
                }
            }
        };
    }

    /**
     * Lets the anonymous Dialog subclass reach this dialog's presenter.
     */
    private static SettingsViewModel presenterOf(PurchaseDialog that) {
        return that.presenter;
    }

    /**
     * The lifecycle owner is wrapped in a Kotlin lazy, so getViewLifecycleOwner is not called
     * while fields are initialized.
     */
    public ViewBindingLazy<FragmentPurchaseDialogBinding> fragBinding = new ViewBindingLazy<>(
            kotlin.jvm.JvmClassMappingKt.getKotlinClass(FragmentPurchaseDialogBinding.class),
            this,
            kotlin.LazyKt.lazy(this::getViewLifecycleOwner));
    /**
     * This dialog is the listener, so its onPurUpdate, onPurCancel and onPurFailed receive the
     * broadcasts between onCreate and onDestroy.
     */
    public final PurChangeReceiver purChangeReceiver = new PurChangeReceiver(this);
    public final SettingsViewModel presenter = new SettingsViewModel(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadPurchaseConfig runs again once the fetch completes, on top of the run from
        // setupBinding that uses the values already held.
        ConfigUtils.fetchConfig(true, true, this::loadPurchaseConfig);
        PurChangeReceiver.registerReceiver(getActivity(), purChangeReceiver);
    }

    /**
     * A purchase change ends any pending billing state and shows the new removeAds value through
     * the checked flag.
     */
    @Override
    public void onPurUpdate(boolean removeAds) {
        presenter.setSelected(false);
        presenter.setChecked(removeAds);
    }

    @Override
    public void onDestroy() {
        PurChangeReceiver.unregisterReceiver(getActivity(), purChangeReceiver);
        super.onDestroy();
    }

    @Override
    public void onAdLoaded(AdInstance ad) {
        AnalyticsLogger.logEvent(getLogTag(), "videoLoaded");
        ad.load(getActivity());
    }

    @Override
    public void onAdClicked() {
        AdCallbacks.dispatchClick(this);
    }

    @Override
    public void onAdStarted(AdInstance ad) {
        AdCallbacks.dispatchOpened(this, ad);
    }

    @Override
    public void onAdClosed() {
        dismissDialog();
    }

    @Override
    public void onAdImpression() {
        AdCallbacks.dispatchImpression(this);
    }

    /**
     * Like onAdClosed, a failed ad dismisses the dialog; the failure is logged first.
     */
    @Override
    public void onAdFailed(AdInstance ad) {
        AnalyticsLogger.logEvent(getLogTag(), "videoFailed");
        dismissDialog();
    }

    /**
     * Second stage of the restore chain built in restorePurchases: queries in-app purchases after
     * subscriptions.
     */
    private void restoreInApp(BillingManager appManager, Runnable itemListener) {
        querySkus(appManager, "inapp", itemListener);
    }

    /**
     * Continuation for each restore query; it runs the next step of the chain built in
     * restorePurchases.
     */
    private void onRestoreQueried(Runnable onInAppComplete, com.android.billingclient.api.BillingResult result, List<?> list) {
        if (!isAdded() && getActivity() != null) {
            return;
        }
        if (onInAppComplete != null) {
            onInAppComplete.run();
        }
    }

    /**
     * Wraps the callback so every query, subscription or in-app, returns through onRestoreQueried.
     */
    public final void querySkus(BillingManager appManager,
                                String skuType,
                                Runnable onComplete) {
        appManager.queryPurchases(skuType, (result, items) -> onRestoreQueried(onComplete, result, items));
    }

    /**
     * Final step of every restore chain, reached once the in-app query returns: it clears the
     * selected state set in restorePurchases, asks the manager to notify purchase updates and
     * shows a toast.
     */
    private void onRestoreFailed(BillingManager appManager) {
        if (!isAdded() && getActivity() != null) {
            return;
        }

        presenter.setSelected(false);
        appManager.notifyPurchasesUpdated();
        ToastUtils.showResToast(R.string.dyb);
    }

    @Override
    public void onRewarded(Object item) {
        AnalyticsLogger.logEvent(getLogTag(), "getReward");
    }

    /**
     * Config is loaded before the view model is bound, and executePendingBindings applies it at
     * once instead of on the next frame. A page view is logged each time the content view is
     * built.
     */
    public void setupBinding(FragmentPurchaseDialogBinding binding) {
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        loadPurchaseConfig();
        binding.setViewModel(presenter);
        binding.executePendingBindings();
        AnalyticsLogger.logPageView(getLogTag());
    }

    /**
     * Reads pendingAction at click time, so the most recent purchase gesture is retried; with none
     * yet, the click does nothing.
     */
    private void onErrorDialogOk(DialogInterface dialog, int which) {
        Runnable action = pendingAction;
        if (action != null) {
            action.run();
        }
    }

    private void onNavigationClick(View v) {
        handleBack();
    }

    /**
     * Returns without touching the cache when the fragment is no longer attached to an activity.
     */
    private void onSkuDetailsLoaded(String skuId,
                                    com.android.billingclient.api.BillingResult result,
                                    List<SkuDetails> skuDetailsList) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // Response code 0 is BillingResponseCode.OK; any other code clears selected and shows the
        // error dialog with that code.
        if (result.getResponseCode() == 0) {
            for (SkuDetails skuDetails : skuDetailsList) {
                // Cached under the value of getSku(), so a later launchPurchase for this id skips the
                // query.
                skuDetailsMap.put(skuDetails.getSku(), skuDetails);
            }
            TheApplication.getAppManager().launchPurchaseFlow(getActivity(), skuDetailsMap.get(skuId));
        } else {
            presenter.setSelected(false);
            showBillingError(getActivity(), result.getResponseCode());
        }
    }

    /**
     * The three launchers pair a product id with its sku type: subscriptions for monthly and
     * yearly, in-app for lifetime.
     */
    private void purchaseMonthly() {
        launchPurchase(Product.PRODUCT_MONTHLY, "subs");
    }

    private void purchaseYearly() {
        launchPurchase(Product.PRODUCT_YEARLY, "subs");
    }

    private void purchaseLifetime() {
        launchPurchase(Product.PRODUCT_LIFETIME, "inapp");
    }

    /**
     * Called before any billing query; returns true only when Play services reports 0
     * (ConnectionResult.SUCCESS).
     */
    public final boolean ensureBillingAvailable(Activity activity) {
        int available = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        // Any non-zero code stops the purchase. The object getErrorDialog returns for that code is shown, with
        // request code 100.
        if (available != 0) {
            com.google.android.gms.common.GoogleApiAvailability.getInstance().getErrorDialog(activity, available, 100).show();
            return false;
        }
        return true;
    }

    /**
     * The code is appended to the message, so onPurFailed produces a message ending in "Error
     * Code: -701".
     */
    public final void showBillingError(Context context, int code) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(R.string.dy6);
        builder.setMessage(getString(R.string.dy7) + "\n\nError Code: " + code);
        builder.setNegativeButton(R.string.dt6, null);
        // This button reruns pendingAction. The button set through setNegativeButton has no listener.
        builder.setPositiveButton(R.string.du5, (dialog, which) -> onErrorDialogOk(dialog, which));
        builder.show();
    }

    // Queries the subscriptions, then the in-app purchases, then reports the result.
    public final void restorePurchases() {
        // Without a network only a toast is shown; no billing call is made and selected stays as
        // it was.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showResToast(R.string.dx6);
            return;
        }
        BillingManager appManager = TheApplication.getAppManager();
        // A null manager, or Play services unavailable (which shows its own error dialog), ends
        // the restore silently.
        if (appManager != null && ensureBillingAvailable(getActivity())) {
            presenter.setSelected(true);
            // The chain is built inside out: subscription query, then restoreInApp, then the
            // in-app query, then onRestoreFailed.
            Runnable onInAppComplete = () -> onRestoreFailed(appManager);
            querySkus(appManager, "subs", () -> restoreInApp(appManager, onInAppComplete));
        }
    }

    /**
     * The first tap on a product queries its details and launches from onSkuDetailsLoaded; later
     * taps in the same dialog find the cached details and launch directly.
     */
    public final void launchPurchase(String productId, String skuType) {
        BillingManager bm = TheApplication.getAppManager();
        if (bm == null || !ensureBillingAvailable(getActivity())) {
            return;
        }
        presenter.setSelected(true);
        if (!skuDetailsMap.containsKey(productId)) {
            bm.querySkuDetails(skuType, productId, (result, skus) -> onSkuDetailsLoaded(productId, result, skus));
        } else {
            bm.launchPurchaseFlow(getActivity(), skuDetailsMap.get(productId));
        }
    }

    @Override
    public void onPurCancel() {
    }

    /**
     * Clears the selected state, then shows the error dialog, whose retry button reruns
     * pendingAction.
     */
    @Override
    public void onPurFailed() {
        presenter.setSelected(false);
        showBillingError(getActivity(), -701);
    }

    /**
     * The ids double as keys in skuDetailsMap, so a cache hit in launchPurchase needs getSku() on
     * the returned details to equal these strings.
     */
    private static final class Product {
        private static final String PRODUCT_MONTHLY = "pro_monthly_v1";
        private static final String PRODUCT_YEARLY = "pro_yearly";
        private static final String PRODUCT_LIFETIME = "pro_life_time";
    }

    public static PurchaseDialog newInstance(String from, PurchaseCallback callback) {
        return newInstanceWithFlag(from, false, callback);
    }

    /**
     * Values go straight into the public fields: pageTag feeds getLogTag, autoPurchase decides
     * isFullScreen and callback is called on dismiss.
     */
    public static PurchaseDialog newInstanceWithFlag(String from, boolean autoPurchase, PurchaseCallback callback) {
        PurchaseDialog dialog = new PurchaseDialog();
        dialog.pageTag = from;
        dialog.callback = callback;
        dialog.autoPurchase = autoPurchase;
        return dialog;
    }

    /**
     * Scrolls to the top and pins; back and the toolbar navigation clear the pin before they
     * dismiss.
     */
    @Override
    public void onPress() {
        fragBinding.getValue().scrollView.scrollTo(0, 0);
        presenter.setPinned(true);
    }

    @Override
    public void onSwipe() {
        NavUtil.openUrl(getActivity(), "http://play.google.com/store/account/subscriptions");
    }

    @Override
    public void onRelease() {
        AnalyticsLogger.logEvent(getLogTag(), "oneTime");
        // When both checks hold, the store opens instead of a purchase and pendingAction keeps its
        // previous value; otherwise the lifetime purchase is stored and then run.
        if (AppMiscUtil.isOtherFeatureDisabled() && FeatureFlags.isPurchaseProApp()) {
            NavUtil.openStore(getActivity());
        } else {
            (pendingAction = this::purchaseLifetime).run();
        }
    }

    /**
     * pendingAction is assigned before it runs, so an error dialog raised during this run retries
     * the monthly purchase.
     */
    @Override
    public void onDrag() {
        AnalyticsLogger.logEvent(getLogTag(), "month");
        (pendingAction = this::purchaseMonthly).run();
    }

    @Override
    public void onTap() {
        AnalyticsLogger.logEvent(getLogTag(), "year");
        (pendingAction = this::purchaseYearly).run();
    }

    /**
     * Restoring leaves pendingAction untouched.
     */
    @Override
    public void onScroll() {
        AnalyticsLogger.logEvent(getLogTag(), "restore");
        restorePurchases();
    }

    /**
     * Unlike system back, this never checks the selected flag: it clears the pin or dismisses.
     */
    public void handleBack() {
        if (presenter.isPinned()) {
            presenter.setPinned(false);
        } else {
            dismissDialog();
        }
    }

    public final String getLogTag() {
        return pageTag + "_Purchase";
    }

    // Splits text such as "k1=v1,k2=v2" into a map, using the given separator patterns.
    public static Map<String, String> parseParams(String paramsLine, String splitRegex, String kvRegex) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(paramsLine)) {
            // Both arguments are regular expressions, which is why loadPurchaseConfig passes "\\^"
            // for a literal caret. Null or empty input gives an empty map.
            String[] arr = paramsLine.split(splitRegex);
            for (String s : arr) {
                // An entry without a value is skipped, and a later duplicate key replaces an
                // earlier one. Only the text up to a second separator is kept: "a=b=c" maps a to
                // b.
                String[] kv = s.split(kvRegex);
                if (kv.length > 1) {
                    map.put(kv[0], kv[1]);
                }
            }
        }
        return map;
    }

    /**
     * Runs from setupBinding and again after the config fetch. Example: purchase_config
     * "y=A,m=B,s=sku:m^price:C^time:T" with T after now gives an offer map {sku=m, price=C,
     * time=T}, so m becomes C and d becomes the offer's d, here null.
     */
    public final void loadPurchaseConfig() {
        Map<String, String> config = parseParams(ConfigUtils.getString("purchase_config"), ",", "=");

        String declare = ConfigUtils.getString("purchase_config_declare");
        // An empty declare string falls back to the resource-built hint.
        if (!TextUtils.isEmpty(declare)) {
            presenter.hint = declare;
        } else {
            presenter.hint = ResUtils.getStringFromRes(R.string.dy5, R.string.ba, R.string.ba);
        }
        // A timed offer replaces the price of its sku and the discount until its end time.
        String specialOffer = config.get("s");
        if (!TextUtils.isEmpty(specialOffer)) {
            Map<String, String> offer = parseParams(specialOffer, "\\^", ":");
            String timeStr = offer.get("time");
            // A missing time gives 0, which is never after the current time, so the offer is not
            // applied.
            long time = timeStr != null ? Long.parseLong(timeStr) : 0L;
            if (System.currentTimeMillis() < time) {
                config.put(offer.get("sku"), offer.get("price"));
                config.put("d", offer.get("d"));
            }
        }
        presenter.setTitle(config.get("y"));
        presenter.setSummary(config.get("m"));
        presenter.setSubtitle(config.get("o"));
        presenter.setCaption(config.get("d"));
        presenter.setChecked(AppInfo.isPurchased());
        // Locked unless dec is exactly "false"; a missing key leaves it locked.
        presenter.setLocked(!"false".equals(config.get("dec")));
        // Each letter is matched anywhere in the value, so "ym" turns off both the enabled and the
        // edit flags. This method never sets these flags back to true, so a later load can't
        // restore them.
        String remove = config.get("gone");
        if (!TextUtils.isEmpty(remove)) {
            if (remove.contains("y")) {
                presenter.setEnabled(false);
            }
            if (remove.contains("m")) {
                presenter.setCanEdit(false);
            }
            if (remove.contains("o")) {
                presenter.setShowDivider(false);
            }
        }
    }

    /**
     * Each dismiss, including one from an ad callback, clears selected and calls the callback with
     * null.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        presenter.setSelected(false);
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
