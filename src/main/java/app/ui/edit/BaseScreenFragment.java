/*
 * Base for screen fragments that passes purchase-state callbacks on to their child fragments and
 * leaves back presses unhandled by default. Each of the three purchase callbacks wraps its call in
 * a function and hands it to dispatchToChildReceivers. That method walks the child fragment
 * manager's list and invokes the function on each child that is a listener. The ad loader service
 * is fetched from the service locator when the fragment is constructed.
 */
package app.ui.edit;

import androidx.fragment.app.Fragment;

import ad.service.AdLoaderService;
import app.locator.ServiceLocator;
import app.ui.base.BackPressListener;
import app.ui.base.BaseFragment;

import com.bravolia.module.purchase.receiver.PurChangeReceiver;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Collection;

public class BaseScreenFragment extends BaseFragment implements PurChangeReceiver.PurChangeListener, BackPressListener {
    public AdLoaderService adLoader;

    public BaseScreenFragment() {
        adLoader = (AdLoaderService) ServiceLocator.get(AdLoaderService.class);
    }

    // Forwards a purchase callback to every child fragment that listens for it and is at least created.
    public final void dispatchToChildReceivers(Function1<? super PurChangeReceiver.PurChangeListener, Unit> dispatcher) {
        FragmentManager manager = getChildFragmentManager();
        Collection<Fragment> fragments = manager.getFragments();
        if (!fragments.isEmpty()) {
            // Children are visited in the reverse of the order the manager lists them.
            for (Fragment fragment : kotlin.collections.CollectionsKt.reversed(fragments)) {
                // isAtLeast(CREATED) skips children still INITIALIZED and children already
                // DESTROYED.
                if (fragment instanceof PurChangeReceiver.PurChangeListener && fragment.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.CREATED)) {
                    dispatcher.invoke((PurChangeReceiver.PurChangeListener) fragment);
                }
            }
        }
    }

    @Override
    public void onPurUpdate(final boolean needCount) {
        dispatchToChildReceivers(it -> {
            it.onPurUpdate(needCount);
            // Returning Unit.INSTANCE satisfies the Kotlin Function1 signature that
            // dispatchToChildReceivers expects.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onPurFailed() {
        dispatchToChildReceivers(it -> {
            it.onPurFailed();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onPurCancel() {
        dispatchToChildReceivers(it -> {
            it.onPurCancel();
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean onBackPressed() {
        // False tells the caller the back press was not consumed; subclasses such as
        // WebCapFragment override this.
        return false;
    }
}
