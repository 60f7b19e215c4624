/*
 * Holds a weak reference to the activity last passed to trackActivity and answers
 * getCurrentActivity from it. Activity, foreground and background events are forwarded to every
 * AppLifecycleListener module that ModuleBootstrap returns at call time. Background state comes
 * from the LifecycleMonitor given to the constructor, and memory callbacks are only logged and
 * reported.
 */
package com.bravolia.module.kernel.lifecycle;

import android.app.Activity;

import ads.mediation.app.lifecycle.ActivityTracker;
import app.common.base.core.lifecycle.LifecycleMonitor;
import app.common.base.core.lifecycle.MemoryCallbacks;
import app.lifecycle.AppStateMonitor;
import app.res.lifecycle.AppLifecycleListener;
import app.res.lifecycle.ForegroundActivityProvider;
import app.util.XLogger;
import lib.core.module.ModuleBootstrap;

import java.lang.ref.WeakReference;

/**
 * Keeps the last started activity and hands the app's foreground and background changes on to
 * the attached modules that listen for them.
 */
public final class ActivityTrackerImpl implements ActivityTracker, ForegroundActivityProvider,
        AppStateMonitor, MemoryCallbacks {

    private final LifecycleMonitor lifecycleMonitor;
    /**
     * Weak so a tracked activity can still be garbage-collected; null until the first
     * trackActivity.
     */
    private WeakReference<Activity> currentActivity;

    public ActivityTrackerImpl(LifecycleMonitor lifecycleMonitor) {
        this.lifecycleMonitor = lifecycleMonitor;
    }

    @Override
    public Activity getCurrentActivity() {
        WeakReference<Activity> ref = currentActivity;
        Activity activity = ref == null ? null : ref.get();
        // A finishing or destroyed activity counts as none, so callers get null rather than an
        // activity that is going away.
        return activity == null || activity.isFinishing() || activity.isDestroyed() ? null : activity;
    }

    @Override
    public void trackActivity(Activity activity) {
        // Replaced before the listeners run, so a listener calling getCurrentActivity sees this
        // activity.
        currentActivity = new WeakReference<>(activity);
        for (AppLifecycleListener listener : ModuleBootstrap.getModules(AppLifecycleListener.class)) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void notifyForeground() {
        // Each listener gets onAppStarted, then showBackgroundAd, before the next listener is
        // called.
        for (AppLifecycleListener listener : ModuleBootstrap.getModules(AppLifecycleListener.class)) {
            listener.onAppStarted();
            listener.showBackgroundAd();
        }
    }

    @Override
    public void notifyBackground() {
        // Mirrors notifyForeground: onAppStopped, then loadBackgroundAd, per listener.
        for (AppLifecycleListener listener : ModuleBootstrap.getModules(AppLifecycleListener.class)) {
            listener.onAppStopped();
            listener.loadBackgroundAd();
        }
    }

    @Override
    public boolean isInBackground() {
        return lifecycleMonitor.isBackground();
    }

    @Override
    public void onLowMemory() {
        // Logs the live current activity, or null when there is none.
        XLogger.infoAndReport("Lifecycle", "low memory, foreground: %s", getCurrentActivity());
    }

    @Override
    public void onTrimMemory(int level) {
        XLogger.infoAndReport("Lifecycle", "trim memory: %s", level);
    }
}
