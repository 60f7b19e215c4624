package app.ui.edit;

import androidx.fragment.app.Fragment;

import ad.service.AdLoaderService;
import app.di.ServiceLocator;
import app.ui.base.BackPressListener;
import app.ui.base.BaseFragment;

import com.bravolia.module.purchase.receiver.PurChangeReceiver;

import d.p.d.r;

import j.q;
import j.w.c.l_2;

import java.util.Collection;

/**
 * Relays purchase results to child fragments and does not consume back presses; subclasses
 * override onBackPressed to claim them.
 */
public class BaseScreenFragment extends BaseFragment implements PurChangeReceiver.PurChangeListener, BackPressListener {
    public AdLoaderService adLoader;

    public BaseScreenFragment() {
        // Resolved in the constructor, so every subclass instance has a loader before any other
        // method runs.
        adLoader = (AdLoaderService) ServiceLocator.get(AdLoaderService.class);
    }

    // Forwards a purchase callback to every child fragment that listens for it and is at least created.
    public final void dispatchToChildReceivers(l_2<? super PurChangeReceiver.PurChangeListener, q> dispatcher) {
        r manager = N3();
        Collection<Fragment> fragments = manager.r0();
        if (!fragments.isEmpty()) {
            for (Fragment fragment : j.r.r.z(fragments)) {
                if (fragment instanceof PurChangeReceiver.PurChangeListener && fragment.t().b().c(d.r.k_2.c_2.CREATED)) {
                    dispatcher.a((PurChangeReceiver.PurChangeListener) fragment);
                }
            }
        }
    }

    @Override
    public void onPurUpdate(final boolean needCount) {
        dispatchToChildReceivers(it -> {
            it.onPurUpdate(needCount);
            return q.a;
        });
    }

    @Override
    public void onPurFailed() {
        dispatchToChildReceivers(it -> {
            it.onPurFailed();
            return q.a;
        });
    }

    @Override
    public void onPurCancel() {
        dispatchToChildReceivers(it -> {
            it.onPurCancel();
            return q.a;
        });
    }

    @Override
    public boolean onBackPressed() {
        // false hands the back press on; WebCapFragment first steps through page history.
        return false;
    }
}
