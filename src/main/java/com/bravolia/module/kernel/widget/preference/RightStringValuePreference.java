/*
 * A plain preference that shows valueText in a text view on the right of the row. The constructor
 * sets the widget layout, and each bind copies the value into it, hiding the view when the value
 * is null or empty.
 */
package com.bravolia.module.kernel.widget.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import app.res.LayoutRes;
import app.res.ViewIds;

public final class RightStringValuePreference extends Preference {

    /**
     * Read only on bind, so changes need a rebind to appear.
     */
    public String valueText;

    public final String getValueText() {
        return valueText;
    }

    public RightStringValuePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(LayoutRes.preference_widget_right_value);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Does nothing if the widget layout has no TextView with this id.
        View widget = holder.findViewById(ViewIds.right_value_text);
        TextView summary = widget instanceof TextView ? (TextView) widget : null;
        if (summary != null) {
            String value = getValueText();
            summary.setText(value == null ? "" : value);
            // For a null or "" value the text is cleared and the view is hidden.
            summary.setVisibility(!TextUtils.isEmpty(getValueText()) ? View.VISIBLE : View.GONE);
        }
    }
}
