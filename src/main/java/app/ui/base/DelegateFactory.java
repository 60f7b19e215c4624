/*
 * Service component that builds the delegate for each activity and each fragment.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;

import app.shared.base.core.service.Component;

public interface DelegateFactory extends Component {
    LifecycleCallbacks createActivityDelegate(BaseActivity baseActivity);

    FragmentDelegate createDelegate(Fragment fragment);
}
