package app.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.misc.AnalyticsLogger;

/**
 * Fragment-side behavior shared by the base fragments: each time a fragment is resumed it counts
 * as a page view, named after its class.
 */
public class FragmentLifecycleDelegate implements FragmentDelegate {
    public final Fragment fragment;

    public FragmentLifecycleDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
    }

    @Override
    public void onViewCreated() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        AnalyticsLogger.logPageView(fragment.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onDestroy() {
    }
}
