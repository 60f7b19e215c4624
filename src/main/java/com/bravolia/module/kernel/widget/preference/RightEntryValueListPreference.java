/*
 * A list preference that shows its chosen entry in a text view on the right of the row. The
 * constructor sets the widget layout, and each bind writes the current entry into it.
 */
package com.bravolia.module.kernel.widget.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import app.res.LayoutRes;
import app.res.ViewIds;

public final class RightEntryValueListPreference extends ListPreference {

    public RightEntryValueListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Supplies the right-side text view read in onBindViewHolder.
        setWidgetLayoutResource(LayoutRes.preference_widget_right_value);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // If the layout lacks a TextView with this id, the entry is not shown.
        View widget = holder.findViewById(ViewIds.right_value_text);
        TextView summary = widget instanceof TextView ? (TextView) widget : null;
        if (summary != null) {
            summary.setText(getEntry());
        }
    }
}
