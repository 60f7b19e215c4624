/*
 * Tracks app-wide lifecycle state and forwards it to services fetched from ServiceLocator. Once
 * init registers this single object with the process lifecycle, the Application's activity
 * callbacks and its component callbacks, process ON_START and ON_STOP become foreground and
 * background notices to ActivityTracker. Each started activity becomes the weakly held current
 * activity and is handed to ActivityTracker, and memory callbacks pass straight to
 * MemoryCallbacks. Activity creation and destruction keep a running count. isBackground reads the
 * process lifecycle state directly, while getForegroundTopActivity returns the last started
 * activity if it is still reachable.
 */
package com.bravolia.module.kernel.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import ads.mediation.app.lifecycle.ActivityTracker;
import app.common.base.core.lifecycle.LifecycleMonitor;
import app.common.base.core.lifecycle.MemoryCallbacks;
import app.locator.ServiceLocator;
import app.util.XLogger;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * 生命周期全局管理。
 */
public final class LifecycleMonitorImpl implements LifecycleMonitor,
        LifecycleObserver,
        Application.ActivityLifecycleCallbacks, ComponentCallbacks2,
        DefaultLifecycleObserver {

    /**
     * Last activity that reached onActivityStarted; it is held weakly so it can still be
     * garbage-collected, and it is reset to null when that same activity is destroyed.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Created-minus-destroyed count: it rises in onActivityCreated and falls in
     * onActivityDestroyed, so stopped but undestroyed activities still count.
     */
    public int activityCount;

    /**
     * Nothing in this class runs until init registers it; the three registrations feed the
     * process, activity and memory callbacks below.
     */
    @Override
    public void init(Application application) {
        // The startup provider declared in the manifest sets up the process owner; this only observes it.
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        lifecycle.addObserver(this);
        application.registerActivityLifecycleCallbacks(this);
        application.registerComponentCallbacks(this);
    }

    /**
     * The process-level onCreate, onResume, onPause and onDestroy overrides only defer to
     * DefaultLifecycleObserver's empty defaults; only onStart and onStop act.
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    // app moved to foreground
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // The logged activity is null if none has started yet or the weak reference was cleared.
        XLogger.infoAndReport("Lifecycle", "app onForeground: %s", activityRef == null ? null : activityRef.get());

        // ActivityTracker is looked up from ServiceLocator on every event instead of being kept in
        // a field.
        ActivityTracker activityTracker = ServiceLocator.instance.provider(ActivityTracker.class).get();
        activityTracker.notifyForeground();
    }

    // app moved to background
    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        XLogger.infoAndReport("Lifecycle", "app onBackground: %s", activityRef == null ? null : activityRef.get());

        ActivityTracker activityTracker = ServiceLocator.instance.provider(ActivityTracker.class).get();
        activityTracker.notifyBackground();
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        // Example: open A, open B on top, then finish B, and the count goes 1, 2, 1.
        activityCount += 1;
        XLogger.info("onActivityCreated: %s, activityCount: %s", activity, activityCount);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Each start replaces the reference, so returning from B to A points it at A again,
        // because A's onActivityStarted runs again.
        activityRef = new WeakReference<>(activity);
        ActivityTracker activityTracker = ServiceLocator.instance.provider(ActivityTracker.class).get();
        activityTracker.trackActivity(activity);

        XLogger.info("onActivityStarted: %s", activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        XLogger.info("onActivityResumed: %s", activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears only when the destroyed activity is the remembered one, so destroying an older A
        // after B started leaves B in place; equals is called on the non-null activity, so an
        // absent or cleared reference compares false.
        if (activity.equals(activityRef == null ? null : activityRef.get())) {
            activityRef = null;
        }
        activityCount -= 1;
        XLogger.info("onActivityDestroyed: %s, activityCount: %s", activity, activityCount);
    }

    @Override
    public void onLowMemory() {
        MemoryCallbacks memoryCallbacks = ServiceLocator.instance.provider(MemoryCallbacks.class).get();
        memoryCallbacks.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        // The trim level is passed on unchanged.
        MemoryCallbacks memoryCallbacks = ServiceLocator.instance.provider(MemoryCallbacks.class).get();
        memoryCallbacks.onTrimMemory(level);
    }

    @Override
    public boolean isBackground() {
        // Background means the process lifecycle is below STARTED, as before the first activity
        // starts or after the process owner dispatches ON_STOP.
        return !ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                .isAtLeast(Lifecycle.State.STARTED);
    }

    @Override
    public Activity getForegroundTopActivity() {
        // May be null; the activity is not checked for being resumed or finishing.
        Activity topActivity = activityRef == null ? null : activityRef.get();
        if (null != topActivity) {
            XLogger.info("getForegroundTopActivity: %s", topActivity);
        }

        return topActivity;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
    }
}
