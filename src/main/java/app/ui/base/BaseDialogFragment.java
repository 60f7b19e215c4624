package app.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import d.p.d.h_2;

import kotlin.jvm.internal.Intrinsics;

import app.di.ServiceLocator;
import app.ui.binding.ViewHost;

/**
 * Dialog fragment base that forwards lifecycle steps to a FragmentDelegate and, when isFullScreen
 * is true, makes its window fill the screen.
 */
public class BaseDialogFragment extends h_2 implements ViewHost {

    public ViewGroup container;
    public final FragmentDelegate delegate;

    public BaseDialogFragment() {
        // The delegate comes from ServiceLocator at construction; every forward below still checks
        // it for null.
        delegate = ServiceLocator.get(DelegateFactory.class).createDelegate(this);
    }

    @Override
    public void P4(Bundle bundle) {
        FragmentDelegate fragmentDelegate = delegate;
        if (fragmentDelegate != null) {
            fragmentDelegate.onCreate(bundle);
        }
        super.P4(bundle);
        FragmentDelegate fragmentDelegate2 = delegate;
        if (fragmentDelegate2 != null) {
            fragmentDelegate2.onCreate(bundle);
        }
    }

    @Override
    public final View T4(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.e(layoutInflater, "inflater");
        // Window features must be requested before the dialog gets its content, so this runs while
        // the content view is still being created.
        if (isFullScreen()) {
            Dialog dialog = s6();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // Full screen: no title bar, hide the status bar
                    window.requestFeature(1);
                    window.addFlags(1024);
                }
            }
        }
        // Kept for getContainerView and cleared again when the view is destroyed.
        this.container = viewGroup;
        return createContentView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void U4() {
        super.U4();
        FragmentDelegate fragmentDelegate = delegate;
        if (fragmentDelegate != null) {
            fragmentDelegate.onResume();
        }
    }

    @Override
    public void W4() {
        super.W4();
        container = null;
        FragmentDelegate fragmentDelegate = delegate;
        if (fragmentDelegate != null) {
            fragmentDelegate.onDestroyView();
        }
    }

    @Override
    public ViewGroup getContainerView() {
        return container;
    }

    @Override
    public void k5() {
        super.k5();
        FragmentDelegate fragmentDelegate = delegate;
        if (fragmentDelegate != null) {
            fragmentDelegate.onPause();
        }
    }

    @Override
    public void m5() {
        super.m5();
        FragmentDelegate fragmentDelegate = delegate;
        if (fragmentDelegate != null) {
            fragmentDelegate.onStart();
        }
    }

    @Override
    public void n5() {
        super.n5();
        FragmentDelegate fragmentDelegate = delegate;
        if (fragmentDelegate != null) {
            fragmentDelegate.onStop();
        }
    }

    @Override
    public void o5(View view, Bundle bundle) {
        Intrinsics.e(view, "view");
        FragmentDelegate fragmentDelegate = delegate;
        if (fragmentDelegate != null) {
            fragmentDelegate.onViewCreated();
        }
        if (isFullScreen()) {
            Dialog dialog = s6();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent background and MATCH_PARENT (-1) in both directions let the
                    // content cover the whole screen; dimming comes from getDimAmount.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setLayout(-1, -1);
                    window.setDimAmount(getDimAmount());
                }
            }
        }
    }

    @Override
    public Dialog u6(Bundle bundle) {
        Context context = Q5();
        int theme = t6();
        // Back presses on the dialog go to handleBackPressed so subclasses can override them.
        return new Dialog(context, theme) {

            @Override
            public void onBackPressed() {
                handleBackPressed();
            }
        };
    }

    public void handleBackPressed() {
        q6();
    }

    /**
     * Subclasses return true to get the full-screen window setup in both view steps.
     */
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Only applied when full screen; 0.0 means no dimming and 1.0 means fully dark.
     */
    public float getDimAmount() {
        return 0.4f;
    }

    /**
     * The default supplies no view; subclasses override this to build their layout.
     */
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.e(layoutInflater, "inflater");
        return null;
    }
}
