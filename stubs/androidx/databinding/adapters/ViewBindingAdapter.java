// Stands in for the androidx data-binding runtime, which no registry serves.
package androidx.databinding.adapters;

import android.view.View;

/**
 * Binding adapters for View attributes.
 */
public class ViewBindingAdapter {

    /**
     * android:onClick with android:clickable: the listener is set first, since setting it makes
     * the view clickable.
     */
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
