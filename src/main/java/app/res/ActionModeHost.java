package app.res;

import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

/**
 * A contextual action bar shown over the screen's toolbar while items are selected; created by
 * ActionModeBinder and closed through ActionModeUtils.
 */
public interface ActionModeHost {

    /**
     * The bar's menu.
     */
    Menu d();

    /**
     * Inflates the menu resource into the bar.
     */
    void b(int menuRes);

    /**
     * The navigation icon; tapping it closes the bar.
     */
    void g(int drawableRes);

    /**
     * Called with the tapped menu item; returns whether it was handled.
     */
    void e(Function1<? super MenuItem, Boolean> onSelection);

    /**
     * Called when the bar is about to close; returning false keeps it open.
     */
    void h(Function1<? super ActionModeHost, Boolean> onDestroy);

    void setBackgroundColor(int color);

    void setTitle(CharSequence title);

    void setTitleColor(int color);

    android.content.Context getContext();

    boolean isActive();

    /**
     * Closes the bar unless the destroy callback refuses; true if it closed.
     */
    boolean destroy();

    /**
     * Style helpers taking either a resource or a literal value; bit 1 of the mask drops the
     * resource, bit 2 the literal.
     */
    final class a {
        private a() {
        }

        /**
         * Background colour from a colour resource or a colour int.
         */
        public static void a(ActionModeHost host, Integer res, Integer literal, int mask, Object marker) {
            Integer color = (mask & 1) == 0 && res != null ? Integer.valueOf(ContextCompat.getColor(host.getContext(), res))
                    : ((mask & 2) == 0 ? literal : null);
            if (color != null) {
                host.setBackgroundColor(color);
            }
        }

        /**
         * Title from a string resource or a literal.
         */
        public static void b(ActionModeHost host, Integer res, String literal, int mask, Object marker) {
            CharSequence title = (mask & 1) == 0 && res != null ? host.getContext().getString(res)
                    : ((mask & 2) == 0 ? literal : null);
            host.setTitle(title);
        }

        /**
         * Title colour from a colour resource or a colour int.
         */
        public static void c(ActionModeHost host, Integer res, Integer literal, int mask, Object marker) {
            Integer color = (mask & 1) == 0 && res != null ? Integer.valueOf(ContextCompat.getColor(host.getContext(), res))
                    : ((mask & 2) == 0 ? literal : null);
            if (color != null) {
                host.setTitleColor(color);
            }
        }
    }
}
