package app.ui.base;

import android.os.Bundle;

/**
 * Fragment-side lifecycle hooks; DelegateFactory builds one of these for each BaseFragment and
 * BaseDialogFragment.
 */
public interface FragmentDelegate {
    void onCreate(Bundle bundle);

    void onViewCreated();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
