/*
 * A loading dialog that closes itself when the host lifecycle is destroyed and can also close
 * after a delay. The Factory builds an instance, copies in the dim, outside-cancel, delay and
 * dismiss-callback settings, and registers it as an observer of the owner's lifecycle. onStart
 * schedules autoDismissRunnable on the main thread when a delay is set, and onDismiss cancels that
 * task before running the caller's dismissAction.
 */
package com.bravolia.module.kernel.widget.loading;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.res.LayoutRes;
import app.ui.base.BaseDialogFragment;
import app.util.ThreadUtils;

public final class LoadingDialogFragment extends BaseDialogFragment implements LifecycleEventObserver {

    /**
     * Shared factory used by showLoading; it keeps no state, so one instance serves all calls.
     */
    public static final Factory factory = new Factory();

    /**
     * Milliseconds before the dialog closes itself; zero or a negative value means it stays until
     * dismissed.
     */
    public long autoDismissDelay;

    public Runnable dismissAction;

    /**
     * One fixed instance, so onDismiss can cancel the same task that onStart posted.
     */
    public final Runnable autoDismissRunnable =
            () -> autoDismiss(this);

    public boolean dimmed = true;

    public boolean cancelableOutside = true;

    public LoadingDialogFragment() {

    }

    public static final void autoDismiss(LoadingDialogFragment fragment) {
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public float getDimAmount() {
        // Dimmed dialogs use 0.4; otherwise 1.0 is returned.
        return this.dimmed ? 0.4F : 1.0F;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.dialog_loading, container, false);
    }

    @Override
    public boolean isFullScreen() {
        // The cancelableOutside setting is what this override reports as full-screen mode.
        return cancelableOutside;
    }


    public final void show(FragmentManager fragmentManager) {
        // The class name is the fragment tag.
        show(fragmentManager, LoadingDialogFragment.class.getName());
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Closing on ON_DESTROY ties the dialog to the owner; the state-loss variant avoids
        // failing when state has already been saved.
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A delay of 1500 posts the task 1.5 seconds after each start; a delay of 0 schedules
        // nothing.
        if (this.autoDismissDelay > 0) {
            ThreadUtils.runOnMainThreadDelayed(this.autoDismissRunnable, this.autoDismissDelay);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancels a pending auto-dismiss first, so a manual close does not trigger a second
        // dismiss later.
        ThreadUtils.cancelMainTask(this.autoDismissRunnable);
        final Runnable dismissAction = this.dismissAction;
        if (dismissAction != null) {
            dismissAction.run();
        }
    }

    public static final LoadingDialogFragment showLoading(LifecycleOwner lifecycleOwner,
                                              boolean dimmed,
                                              boolean cancelableOutside,
                                              long autoDismissDelay,
                                              Runnable dismissAction) {
        return factory.create(lifecycleOwner, dimmed, cancelableOutside, autoDismissDelay, dismissAction);
    }

    public static final class Factory {

        /**
         * The dialog is not shown here; the caller still has to call show, while the lifecycle
         * observer is already registered.
         */
        public final LoadingDialogFragment create(LifecycleOwner lifecycleOwner, boolean dimmed,
                                            boolean cancelableOutside, long autoDismissDelay,
                                            final Runnable dismissAction) {
            final LoadingDialogFragment dialogFragment = new LoadingDialogFragment();
            dialogFragment.dismissAction = dismissAction;
            dialogFragment.autoDismissDelay = autoDismissDelay;
            dialogFragment.dimmed = dimmed;
            dialogFragment.cancelableOutside = cancelableOutside;
            lifecycleOwner.getLifecycle().addObserver(dialogFragment);
            return dialogFragment;
        }

        public Factory() {
        }
    }
}
