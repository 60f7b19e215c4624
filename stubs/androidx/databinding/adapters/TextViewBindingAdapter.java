// Stands in for the androidx data-binding runtime, which no registry serves.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Binding adapters for TextView attributes.
 */
public class TextViewBindingAdapter {

    /**
     * android:text. The same plain text is not set again, so the cursor and selection stay; styled
     * text is always set, as its spans may differ.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        boolean same = text == null ? oldText.length() == 0
                : !(text instanceof Spanned) && TextUtils.equals(text, oldText);
        if (!same) {
            view.setText(text);
        }
    }

    /**
     * android:drawablePadding, in pixels.
     */
    public static void setDrawablePadding(TextView view, int padding) {
        view.setCompoundDrawablePadding(padding);
    }
}
