/*
 * Every billing call is wrapped in a Request and passed to execute, which runs it at once on a
 * ready client, queues it and opens a connection when the client is not ready, or fails it at once
 * when attach has not been called. onBillingSetupFinished then runs or fails the queued requests
 * in order. Query results and purchase-flow results both pass through dispatchPurchases, which
 * acknowledges purchases and hands them on. Subclasses react through the two protected hooks.
 */
package lib.core.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import app.util.XLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Play billing client. Requests made before the connection is up wait for it; if the store
 * can't be reached they get its failure result and an empty list. Purchases reported by a flow or
 * found by notifyPurchasesUpdated go to onPurchasesChanged, purchase errors to onPurchaseError.
 * Without a reachable store nothing is reported, so the stored paid state stays as it is.
 */
public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Log tag for every XLogger report in this class.
     */
    private static final String TAG = "Billing";

    /**
     * One operation on billingClient. run is called when the client is ready, and fail is called
     * with the setup result when the connection cannot be made. Draining clears the queue, so a
     * request never gets both calls.
     */
    private interface Request {
        void run();

        void fail(BillingResult result);
    }

    /**
     * Requests waiting for setup, guarded by this monitor. Only onBillingSetupFinished empties it;
     * a disconnect leaves it as it is.
     */
    private final List<Request> pendingRequests = new ArrayList<>();
    /**
     * Null until attach. It is never reset, which is what makes a repeated attach a no-op.
     */
    private BillingClient billingClient;
    /**
     * True from startConnection until setup finishes or the service disconnects. It stops several
     * execute calls made during that time from each opening a connection.
     */
    private boolean connecting;

    /**
     * Builds the client and connects; once connected, the owned purchases are loaded.
     */
    public synchronized void attach(Context context) {
        // Only the first attach builds a client. Later calls ignore their context.
        if (billingClient != null) {
            return;
        }
        // The client is built from the application context, so it does not hold on to an activity.
        billingClient = BillingClient.newBuilder(context.getApplicationContext())
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // The new client is not ready yet, so this query is queued and also opens the first
        // connection.
        notifyPurchasesUpdated();
    }

    /**
     * Queries the owned in-app products and subscriptions and reports the purchased ones. When
     * either query fails nothing is reported.
     */
    public void notifyPurchasesUpdated() {
        // The subscription query starts only after the in-app query returns OK. If either query
        // fails, the hooks are not called at all, not even with an empty list.
        queryPurchases(BillingClient.SkuType.INAPP, (inAppResult, inAppPurchases) -> {
            if (inAppResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                XLogger.infoAndReport(TAG, "query inapp failed: %s", inAppResult.getResponseCode());
                return;
            }
            queryPurchases(BillingClient.SkuType.SUBS, (subsResult, subsPurchases) -> {
                if (subsResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    XLogger.infoAndReport(TAG, "query subs failed: %s", subsResult.getResponseCode());
                    return;
                }
                // The combined list holds the in-app purchases first, then the subscriptions.
                List<Purchase> all = new ArrayList<>(inAppPurchases);
                all.addAll(subsPurchases);
                dispatchPurchases(all);
            });
        });
    }

    public void queryPurchases(String skuType, PurchasesResponseListener listener) {
        execute(new Request() {
            @Override
            public void run() {
                billingClient.queryPurchasesAsync(skuType, listener);
            }

            @Override
            public void fail(BillingResult result) {
                // When setup fails, the caller gets the setup result and an empty list. This is
                // the same shape as a real response, so notifyPurchasesUpdated simply logs the
                // failure and stops.
                listener.onQueryPurchasesResponse(result, Collections.emptyList());
            }
        });
    }

    public void querySkuDetails(String skuType, String skuId, SkuDetailsResponseListener listener) {
        execute(new Request() {
            @Override
            public void run() {
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setType(skuType)
                        .setSkusList(Collections.singletonList(skuId))
                        .build();
                // Details are requested for this one sku only.
                billingClient.querySkuDetailsAsync(params, listener);
            }

            @Override
            public void fail(BillingResult result) {
                listener.onSkuDetailsResponse(result, Collections.emptyList());
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, SkuDetails skuDetails) {
        // A missing SkuDetails is reported as ITEM_UNAVAILABLE without touching the client or
        // opening a connection.
        if (skuDetails == null) {
            onPurchaseError(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE);
            return;
        }
        execute(new Request() {
            @Override
            public void run() {
                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                // The returned result only says whether the flow could start. The outcome of the
                // purchase itself arrives later in onPurchasesUpdated, the listener set in attach.
                BillingResult result = billingClient.launchBillingFlow(activity, params);
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    // A failed start goes through the same handling as a flow result, so a cancel
                    // stays silent and ITEM_ALREADY_OWNED triggers a fresh query.
                    onPurchasesUpdated(result, null);
                }
            }

            @Override
            public void fail(BillingResult result) {
                onPurchaseError(result.getResponseCode());
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int code = result.getResponseCode();
        XLogger.infoAndReport(TAG, "purchases updated: %s, %s", code, purchases);
        // On OK a null list is treated as empty, so onPurchasesChanged is still called, with an
        // empty list.
        if (code == BillingClient.BillingResponseCode.OK) {
            dispatchPurchases(purchases != null ? purchases : Collections.emptyList());
        } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // When the item is already owned, the owned items are queried again so that the owned
            // item reaches onPurchasesChanged.
            notifyPurchasesUpdated();
        } else if (code != BillingClient.BillingResponseCode.USER_CANCELED) {
            // A user cancel reports nothing. Every other code reaches onPurchaseError.
            onPurchaseError(code);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        List<Request> requests;
        // The queue is copied and cleared under the lock, and the requests run after the lock is
        // released. A request executed during the loop therefore either runs directly or joins a
        // new queue; it is never lost in the one being drained.
        synchronized (this) {
            // The flag is cleared first. If setup failed, a fail callback that calls execute again
            // therefore starts a fresh connection.
            connecting = false;
            requests = new ArrayList<>(pendingRequests);
            pendingRequests.clear();
        }
        // Any code other than OK fails every drained request with that same result.
        boolean ready = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
        XLogger.infoAndReport(TAG, "setup finished: %s", result.getResponseCode());
        for (Request request : requests) {
            if (ready) {
                request.run();
            } else {
                request.fail(result);
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        synchronized (this) {
            // Only the flag is cleared. Queued requests stay queued, and the next execute finds
            // the client not ready and reconnects.
            connecting = false;
        }
        XLogger.infoAndReport(TAG, "service disconnected");
    }

    /**
     * Purchased items, already acknowledged or acknowledged now; pending ones are left out.
     */
    protected void onPurchasesChanged(List<Purchase> purchased) {
    }

    /**
     * The default does nothing. The codes come from a failed flow start, a flow result, a failed
     * setup, or ITEM_UNAVAILABLE for a missing SkuDetails.
     */
    protected void onPurchaseError(int responseCode) {
    }

    private void dispatchPurchases(List<Purchase> purchases) {
        List<Purchase> purchased = new ArrayList<>();
        for (Purchase purchase : purchases) {
            // Only PURCHASED items are kept. For example, one pending item and two purchased items
            // hand on two purchases.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                purchased.add(purchase);
                // Acknowledgement is asynchronous, so the hook receives the list before the
                // acknowledgements finish.
                acknowledge(purchase);
            }
        }
        onPurchasesChanged(purchased);
    }

    private void acknowledge(Purchase purchase) {
        // Purchases that are already acknowledged are not sent again.
        if (purchase.isAcknowledged()) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        execute(new Request() {
            @Override
            public void run() {
                // The acknowledgement result is only logged; a failure is not retried.
                billingClient.acknowledgePurchase(params, result ->
                        XLogger.infoAndReport(TAG, "acknowledge %s: %s", purchase.getOrderId(), result.getResponseCode()));
            }

            @Override
            public void fail(BillingResult result) {
                XLogger.infoAndReport(TAG, "acknowledge %s failed: %s", purchase.getOrderId(), result.getResponseCode());
            }
        });
    }

    private void execute(Request request) {
        BillingClient client;
        boolean queued = false;
        boolean connect = false;
        synchronized (this) {
            // The client is read under the lock but used after the lock is released.
            client = billingClient;
            if (client != null && !client.isReady()) {
                queued = true;
                pendingRequests.add(request);
                if (!connecting) {
                    connecting = true;
                    connect = true;
                }
            }
        }
        // If attach has not been called, the request fails at once on the calling thread with
        // SERVICE_DISCONNECTED.
        if (client == null) {
            request.fail(BillingResult.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                    .setDebugMessage("billing not attached")
                    .build());
        } else if (connect) {
            // Only the call that set connecting opens the connection. Other callers just leave
            // their request in the queue.
            client.startConnection(this);
        } else if (!queued) {
            // The client is ready, so the request runs on the calling thread.
            request.run();
        }
    }
}
