/*
 * Reads an optional color from the first styled attribute; when one is present, binding the row
 * shows the summary in that color and in bold.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;

import androidx.preference.PreferenceViewHolder;

import app.glide.AttrIds;

/**
 * A {@link Preference} whose summary text is shown in bold in a configurable color.
 */
public class ColorPreference extends Preference {

    // -1 keeps the default summary color.
    public int color = -1;

    public ColorPreference(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public ColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ColorPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.colorAttrIds, defStyleAttr, 0);
        // Opaque white is the same int as -1 (0xFFFFFFFF), so a white attribute value also leaves
        // the summary unchanged.
        color = a.getColor(0, -1);
        a.recycle();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        if (color != -1) {
            // Expects the bound layout to contain a TextView with the summary id.
            TextView summaryText = (TextView) holder.findViewById(android.R.id.summary);
            summaryText.setTextColor(color);
            // Keeps the current typeface family and adds bold to it.
            summaryText.setTypeface(summaryText.getTypeface(), Typeface.BOLD);
        }
    }

}
