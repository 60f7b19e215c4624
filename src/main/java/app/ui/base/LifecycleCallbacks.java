/*
 * Lifecycle hooks a per-activity delegate receives; ActivityLifecycleDelegate implements all
 * seven, several as no-ops.
 */
package app.ui.base;

import android.os.Bundle;

public interface LifecycleCallbacks {
    void onCreate(Bundle bundle);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onViewCreated(Bundle savedInstanceState);
}
