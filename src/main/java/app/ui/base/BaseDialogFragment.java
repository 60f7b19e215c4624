/*
 * Base dialog fragment that forwards lifecycle events to an optional FragmentDelegate from the
 * ServiceLocator and lets subclasses supply content through createContentView. In full-screen mode
 * the window loses its title and status bar before the content view is made. After view creation
 * it gets a transparent background, match-parent size and the subclass's dim amount. Back presses
 * on the dialog go through handleBackPressed, which dismisses while allowing state loss.
 */
package app.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.locator.ServiceLocator;
import app.ui.binding.ViewHost;

public class BaseDialogFragment extends DialogFragment implements ViewHost {

    /**
     * Parent passed to onCreateView, held until onDestroyView and exposed through
     * getContainerView.
     */
    public ViewGroup container;
    public final FragmentDelegate delegate;

    public BaseDialogFragment() {
        delegate = ServiceLocator.get(DelegateFactory.class).createDelegate(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every delegate call is guarded, so a null from createDelegate only turns the forwarding
        // off.
        if (delegate != null) {
            delegate.onCreate(bundle);
        }
    }

    /**
     * Final, so subclasses build their view in createContentView; the window features are
     * requested first because they must be set before content is added.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        if (isFullScreen()) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // Full screen: no title bar, hide the status bar
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        }
        this.container = viewGroup;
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
        // Cleared so the fragment holds no parent view once its own view is gone.
        container = null;
        if (delegate != null) {
            delegate.onDestroyView();
        }
    }

    @Override
    public ViewGroup getContainerView() {
        return container;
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
        // A null from createContentView means Fragment never calls onViewCreated, so this sizing
        // and the delegate call are skipped for dialogs without content.
        if (isFullScreen()) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setDimAmount(getDimAmount());
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Context context = requireContext();
        int theme = getTheme();
        // The anonymous Dialog routes the system back press to handleBackPressed, so subclasses
        // can change it.
        return new Dialog(context, theme) {

            @Override
            public void onBackPressed() {
                handleBackPressed();
            }
        };
    }

    public void handleBackPressed() {
        dismissAllowingStateLoss();
    }

    /**
     * Closes the dialog, also after the activity's state was saved.
     */
    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    public boolean isFullScreen() {
        return false;
    }

    /**
     * Used only in full-screen mode, where onViewCreated applies it to the window.
     */
    public float getDimAmount() {
        return 0.4f;
    }

    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return null;
    }
}
