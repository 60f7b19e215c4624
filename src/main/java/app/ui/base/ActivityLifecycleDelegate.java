/*
 * Lifecycle callbacks for one BaseActivity, kept alongside a static list of weak references to
 * every non-translucent activity created through such delegates. Creating a full-screen activity
 * finishes all activities still in that list, and each delegate drops its own entry and cleared
 * ones in onDestroy. onStart applies the activity's rotation setting, and onViewCreated applies
 * the stored language, a translucent status bar, a config fetch and an orientation reset.
 */
package app.ui.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.locator.ServiceLocator;
import app.storage.AppStorage;
import app.util.ActivityUtils;
import app.util.ConfigUtils;
import app.util.LanguageUtil;
import app.util.VersionUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ActivityLifecycleDelegate implements LifecycleCallbacks {
    // Open activities; a full-screen activity finishes the others when it is created
    @Deprecated
    public static final ArrayList<WeakReference<FragmentActivity>> instances = new ArrayList<>();
    /**
     * The activity whose flags (full screen, translucent, rotation, language) drive every
     * callback.
     */
    public final BaseActivity activity;

    public ActivityLifecycleDelegate(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        this.activity = baseActivity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs before this activity adds itself to the list, so it never finishes itself.
        if (activity.isFullScreen()) {
            for (WeakReference<FragmentActivity> next : instances) {
                Activity instance = next.get();
                if (instance != null) {
                    instance.finish();
                }
            }
        }
        // Translucent activities stay out of the list, so a later full-screen activity will not
        // finish them.
        if (!activity.isTranslucent()) {
            instances.add(new WeakReference<>(activity));
        }
    }

    @Override
    public void onStart() {
        ActivityUtils.applyRotation(activity, activity.isRotationEnabled());
    }

    // Matches cleared references and this delegate's own activity
    class ActivityFilter extends Lambda<Boolean> implements Function1<WeakReference<FragmentActivity>, Boolean> {
        ActivityFilter() {
            super(1);
        }

        @Override
        public final Boolean invoke(WeakReference<FragmentActivity> weakReference) {
            Intrinsics.checkNotNullParameter(weakReference, "it");
            FragmentActivity instance = weakReference.get();
            return Boolean.valueOf(instance == null || Intrinsics.areEqual(instance, ActivityLifecycleDelegate.this.getActivity()));
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onViewCreated(Bundle bundle) {
        if (this.activity.isAppLanguageEnabled()) {
            LanguageUtil.applyLanguage(this.activity, ServiceLocator.get(AppStorage.class).getLanguage());
        }
        // The translucent status bar is applied only on API 21 and above.
        if (VersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP) && this.activity.isTranslucent()) {
            ActivityUtils.applyTranslucentStatusBar(this.activity);
        }
        ConfigUtils.fetchConfig(false, true, null);
        // Limited to API level 26 exactly: a translucent or floating activity not requesting
        // landscape is switched to an unspecified orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && this.activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && ActivityUtils.isTranslucentOrFloating(this.activity)) {
            ActivityUtils.setRequestedOrientation(this.activity, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Removes this activity's entry along with any references already cleared, which keeps the
        // list from growing.
        CollectionsKt.removeAll(instances, new ActivityFilter());
    }

    public final BaseActivity getActivity() {
        return this.activity;
    }
}
