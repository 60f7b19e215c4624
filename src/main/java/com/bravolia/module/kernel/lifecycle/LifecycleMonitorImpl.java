package com.bravolia.module.kernel.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleInitializer;

import app.common.base.core.lifecycle.ActivityTracker;
import app.common.base.core.lifecycle.LifecycleMonitor;
import app.common.base.core.lifecycle.MemoryCallbacks;
import app.common.base.core.service.ServiceLocator;
import app.util.XLogger;

import d.r.a0;
import d.r.d_2;
import d.r.e_2;
import d.r.k_2;
import d.r.q;
import d.r.r;

import java.lang.ref.WeakReference;

/**
 * 生命周期全局管理。
 */
public final class LifecycleMonitorImpl implements LifecycleMonitor,
        q,
        Application.ActivityLifecycleCallbacks, ComponentCallbacks2,
        e_2 {

    public WeakReference<Activity> activityRef;
    public int activityCount;

    @Override
    public void init(Application application) {
        k_2 lifecycle = new ProcessLifecycleInitializer()
                .b(application).t();
        lifecycle.a(this);
        application.registerActivityLifecycleCallbacks(this);
        application.registerComponentCallbacks(this);
    }

    @Override
    public void A(@NonNull r owner) {
        d_2.d(this, owner);
    }

    @Override
    public void K(@NonNull r owner) {
        d_2.a(this, owner);
    }

    @Override
    public void N1(@NonNull r owner) {
        d_2.b(this, owner);
    }

    @Override
    public void f0(@NonNull r owner) {
        d_2.c(this, owner);
    }

    // app moved to foreground
    @Override
    public void y2(@NonNull r owner) {
        XLogger.infoAndReport("Lifecycle", "app onForeground: %s", activityRef == null ? null : activityRef.get());

        ActivityTracker activityTracker = ServiceLocator.instance.provider(ActivityTracker.class).get();
        activityTracker.notifyForeground();
    }

    // app moved to background
    @Override
    public void e1(@NonNull r owner) {
        XLogger.infoAndReport("Lifecycle", "app onBackground: %s", activityRef == null ? null : activityRef.get());

        ActivityTracker activityTracker = ServiceLocator.instance.provider(ActivityTracker.class).get();
        activityTracker.notifyBackground();
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        activityCount += 1;
        XLogger.info("onActivityCreated: %s, activityCount: %s", activity, activityCount);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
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
    public void onTrimMemory(int i) {
        MemoryCallbacks memoryCallbacks = ServiceLocator.instance.provider(MemoryCallbacks.class).get();
        memoryCallbacks.onTrimMemory(i);
    }

    @Override
    public boolean isBackground() {
        return !a0.h().t().b()
                .c(k_2.c_2.STARTED);
    }

    @Override
    public Activity getForegroundTopActivity() {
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
