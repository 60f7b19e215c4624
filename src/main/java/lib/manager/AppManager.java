package lib.manager;

import android.app.Application;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import app.locator.ServiceLocator;
import app.misc.ProductIds;
import app.util.AppInfo;
import app.util.XLogger;
import lib.core.billing.BillingManager;

import java.util.List;

/**
 * The application's billing manager: it registers itself as the BillingManager, tells the
 * listener about the purchase that unlocks the app (null when none does) and about purchase
 * errors, and opens the purchase screen for users who have not paid.
 */
public class AppManager extends BillingManager {

    public interface Listener {
        /**
         * The owned purchase of one of ProductIds, or null when there is none.
         */
        void onPurchaseUpdated(Purchase purchase);

        void onPurchaseFailed(int errorCode);
    }

    public final Application application;
    public final Listener listener;

    public AppManager(Application application, Listener listener) {
        this.application = application;
        this.listener = listener;
        ServiceLocator.register(BillingManager.class, this);
    }

    /**
     * Opens the purchase screen through the action handler, as NavUtil.openPurchase does, unless
     * the user has paid.
     */
    public void showPurchase() {
        if (AppInfo.isPro()) {
            return;
        }
        XLogger.infoAndReport("AppManager", "show purchase");
        Intent intent = new Intent("show_pur");
        intent.setClassName(application, "pro.capture.screenshot.pay.activity.ActionHandleActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        application.startActivity(intent);
    }

    @Override
    protected void onPurchasesChanged(List<Purchase> purchased) {
        List<String> productIds = ProductIds.getProductIds();
        Purchase unlocking = null;
        for (Purchase purchase : purchased) {
            for (String sku : purchase.getSkus()) {
                if (productIds.contains(sku)) {
                    unlocking = purchase;
                    break;
                }
            }
            if (unlocking != null) {
                break;
            }
        }
        listener.onPurchaseUpdated(unlocking);
    }

    @Override
    protected void onPurchaseError(int responseCode) {
        listener.onPurchaseFailed(responseCode);
    }
}
