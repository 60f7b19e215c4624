package app.res.lifecycle;

import android.app.Activity;

import lib.base.kit.core.dependency.Dependency;

/**
 * A module told of the app going to the foreground or background and of activities coming up:
 * on foreground it gets onAppStarted then showBackgroundAd, on background onAppStopped then
 * loadBackgroundAd.
 */
public interface AppLifecycleListener extends Dependency {
    void loadBackgroundAd();

    void showBackgroundAd();

    void onAppStarted();

    void onAppStopped();

    void onActivityResumed(Activity activity);
}
