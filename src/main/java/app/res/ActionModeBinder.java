/*
 * Finds the view under the given id in the fragment's activity and inflates it first if it is a
 * ViewStub. It wraps the toolbar in a ToolbarHost, runs the caller's setup on that host, and only
 * then makes the toolbar visible. The host stays active until destroy succeeds. destroy first asks
 * the stored callback, which may refuse, then hides the toolbar and detaches its listeners.
 */
package app.res;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.utils.IconicsMenuInflaterUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens the action bar in the toolbar (or view stub holding one) that the host activity has under
 * the given id.
 */
public final class ActionModeBinder {
    private ActionModeBinder() {
    }

    /**
     * Shows the bar in the fragment's activity and lets setup configure it; returns the open bar.
     */
    public static ActionModeHost b(Fragment fragment, int toolbarId, Function1<? super ActionModeHost, Unit> setup) {
        // requireActivity throws if the fragment is not attached. The cast below requires the
        // found view, or the layout the stub inflates, to be a Toolbar.
        View view = fragment.requireActivity().findViewById(toolbarId);
        if (view instanceof ViewStub) {
            // A ViewStub can be inflated only once: inflate removes the stub from the hierarchy
            // and returns the inflated view.
            view = ((ViewStub) view).inflate();
        }
        ToolbarHost host = new ToolbarHost((Toolbar) view);
        setup.invoke(host);
        // Made visible only after setup, so the bar first appears already styled and filled.
        host.toolbar.setVisibility(View.VISIBLE);
        return host;
    }

    static final class ToolbarHost implements ActionModeHost {
        final Toolbar toolbar;
        private Function1<? super ActionModeHost, Boolean> onDestroy;
        private boolean active = true;

        ToolbarHost(Toolbar toolbar) {
            this.toolbar = toolbar;
            // Clears any item listener left on this toolbar by an earlier bar. A navigation tap
            // goes through destroy so that the destroy callback can still refuse to close.
            toolbar.setOnMenuItemClickListener(null);
            toolbar.setNavigationOnClickListener(v -> destroy());
        }

        @Override
        public Menu d() {
            return toolbar.getMenu();
        }

        @Override
        public void b(int menuRes) {
            // through Iconics, so the items' glyphs (ico_icon) are their icons
            IconicsMenuInflaterUtil.inflate(new SupportMenuInflater(toolbar.getContext()), toolbar.getContext(),
                    menuRes, toolbar.getMenu());
        }

        @Override
        public void g(int drawableRes) {
            toolbar.setNavigationIcon(drawableRes);
        }

        @Override
        public void e(Function1<? super MenuItem, Boolean> onSelection) {
            // The Boolean the function returns tells the toolbar whether the item was handled.
            toolbar.setOnMenuItemClickListener(onSelection::invoke);
        }

        @Override
        public void h(Function1<? super ActionModeHost, Boolean> onDestroy) {
            this.onDestroy = onDestroy;
        }

        @Override
        public void setBackgroundColor(int color) {
            toolbar.setBackgroundColor(color);
        }

        @Override
        public void setTitle(CharSequence title) {
            toolbar.setTitle(title);
        }

        @Override
        public void setTitleColor(int color) {
            toolbar.setTitleTextColor(color);
        }

        @Override
        public Context getContext() {
            return toolbar.getContext();
        }

        @Override
        public boolean isActive() {
            return active;
        }

        @Override
        public boolean destroy() {
            // Once closed, later calls return false, so ActionModeUtils.a reports a close only
            // once.
            if (!active) {
                return false;
            }
            // When the callback refuses, the bar stays visible and active.
            if (onDestroy != null && !onDestroy.invoke(this)) {
                return false;
            }
            active = false;
            toolbar.setVisibility(View.GONE);
            // Both listeners are detached so that taps on the hidden toolbar do nothing. A later
            // call to b attaches new ones.
            toolbar.setOnMenuItemClickListener(null);
            toolbar.setNavigationOnClickListener(null);
            return true;
        }
    }
}
