/*
 * Base fragment that forwards lifecycle events to an optional FragmentDelegate from the
 * ServiceLocator, takes content from createContentView and keeps the parent view until
 * onDestroyView. It tracks the screen orientation so onOrientationChanged fires only when a
 * configuration change actually flips it. Back presses are declined by default.
 */
package app.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.locator.ServiceLocator;
import app.ui.binding.ViewHost;

public class BaseFragment extends Fragment implements BackPressListener, ViewHost {
    public ViewGroup containerView;
    /**
     * Built in the constructor and may be null, which each lifecycle method tolerates by skipping
     * the call.
     */
    public final FragmentDelegate delegate;
    /**
     * Starts as Configuration.ORIENTATION_LANDSCAPE; it is replaced by the current orientation on
     * create, before any change is compared.
     */
    public int orientation = Configuration.ORIENTATION_LANDSCAPE;

    public BaseFragment() {
        delegate = ServiceLocator.get(DelegateFactory.class).createDelegate(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (delegate != null) {
            delegate.onCreate(bundle);
        }
        // Read after the delegate's onCreate, replacing the landscape default with the real
        // orientation.
        orientation = getResources().getConfiguration().orientation;
    }

    /**
     * Final, so subclasses provide their view only through createContentView.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        containerView = viewGroup;
        return createContentView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        containerView = null;
        if (delegate != null) {
            delegate.onDestroyView();
        }
    }

    @Override
    public ViewGroup getContainerView() {
        return containerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (delegate != null) {
            delegate.onStop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (delegate != null) {
            delegate.onViewCreated();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        int newOrientation = configuration.orientation;
        // Example: stored 1 (portrait) and new config 2 (landscape) update the field and call
        // onOrientationChanged(2); a later change that keeps landscape, such as a locale change,
        // calls nothing.
        if (newOrientation != orientation) {
            orientation = newOrientation;
            onOrientationChanged(newOrientation);
        }
    }

    /**
     * The default null gives a fragment without a view, and then onViewCreated, with its delegate
     * call, is not invoked.
     */
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return null;
    }

    /**
     * Hook for subclasses; receives the new Configuration orientation value.
     */
    public void onOrientationChanged(int newOrientation) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
