// Stands in for the androidx data-binding runtime, which no registry serves.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/**
 * Binding adapters for CompoundButton attributes.
 */
public class CompoundButtonBindingAdapter {

    /**
     * android:checked. An unchanged state is not set again, so no change listener fires for it.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
