/*
 * Passes purchase results between components of the same process over LocalBroadcastManager. The
 * static helpers send update or failure intents and register or unregister a receiver for three
 * actions. The receiver holds its listener only weakly, so once the listener has been collected,
 * deliveries are dropped silently. onReceive turns each action into one listener callback, and a
 * null intent is treated as a failure. The same receiver instance must be passed to
 * registerReceiver and unregisterReceiver, because LocalBroadcastManager matches receivers by
 * instance.
 */
package com.bravolia.module.purchase.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;

public class PurChangeReceiver extends BroadcastReceiver {
    /**
     * The action strings must match between the senders and createIntentFilter; the two extra keys
     * carry each intent's payload.
     */
    private static final String PURCHASE_VAL_UPDATE_ACTION = "pur_update_action";
    private static final String PURCHASE_FAILED_ACTION = "pur_failed_action";
    private static final String PURCHASE_CANCEL_ACTION = "pur_cancel_action";
    private static final String PURCHASE_FAILED_MSG = "pur_failed_msg";
    private static final String PURCHASE_VAL_UPDATE_MSG = "pur_update_msg";

    /**
     * A weak reference keeps the receiver from holding the listener, for example a screen, in
     * memory after it is gone.
     */
    public WeakReference<PurChangeListener> listenerRef;

    public PurChangeReceiver(PurChangeListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    public static IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(PURCHASE_VAL_UPDATE_ACTION);
        filter.addAction(PURCHASE_FAILED_ACTION);
        filter.addAction(PURCHASE_CANCEL_ACTION);
        return filter;
    }

    /**
     * The int goes under PURCHASE_FAILED_MSG; onReceive calls onPurFailed without reading it.
     */
    public static void broadcastPurFailed(Context ctx, int msg) {
        Intent intent = new Intent(PURCHASE_FAILED_ACTION);
        intent.putExtra(PURCHASE_FAILED_MSG, msg);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
    }

    public static void broadcastPurUpdate(Context ctx, boolean purchased) {
        Intent intent = new Intent(PURCHASE_VAL_UPDATE_ACTION);
        intent.putExtra(PURCHASE_VAL_UPDATE_MSG, purchased);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
    }

    /**
     * Registration is local to the app process, so these intents never leave it.
     */
    public static void registerReceiver(Context ctx, PurChangeReceiver receiver) {
        LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, createIntentFilter());
    }

    public static void unregisterReceiver(Context ctx, PurChangeReceiver receiver) {
        LocalBroadcastManager.getInstance(ctx).unregisterReceiver(receiver);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // If the listener has been garbage-collected, the broadcast is ignored.
        PurChangeListener listener = listenerRef.get();
        if (listener == null) {
            return;
        }
        if (intent != null) {
            String action = intent.getAction();
            if (PURCHASE_VAL_UPDATE_ACTION.equals(action)) {
                // A missing extra reads as false, meaning not purchased.
                listener.onPurUpdate(intent.getBooleanExtra(PURCHASE_VAL_UPDATE_MSG, false));
            } else if (PURCHASE_FAILED_ACTION.equals(action)) {
                listener.onPurFailed();
            } else if (PURCHASE_CANCEL_ACTION.equals(action)) {
                listener.onPurCancel();
            }
        } else {
            // An intent that is null maps to a failure rather than being ignored.
            listener.onPurFailed();
        }
    }

    public interface PurChangeListener {
        void onPurUpdate(boolean purState);

        void onPurFailed();

        void onPurCancel();
    }
}
