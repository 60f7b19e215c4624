package app.capture.core.service;

import androidx.fragment.app.Fragment;

import app.ui.base.ActivityLifecycleDelegate;
import app.ui.base.BaseActivity;
import app.ui.base.DelegateFactory;
import app.ui.base.FragmentDelegate;
import app.ui.base.FragmentLifecycleDelegate;
import app.ui.base.LifecycleCallbacks;

/**
 * The app's DelegateFactory: every base activity and fragment gets a new delegate of its own.
 */
public final class AppAdDelegateFactory implements DelegateFactory {

    @Override
    public LifecycleCallbacks createActivityDelegate(BaseActivity baseActivity) {
        return new ActivityLifecycleDelegate(baseActivity);
    }

    @Override
    public FragmentDelegate createDelegate(Fragment fragment) {
        return new FragmentLifecycleDelegate(fragment);
    }
}
