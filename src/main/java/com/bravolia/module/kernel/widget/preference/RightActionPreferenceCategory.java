/*
 * A preference category header with an optional button on the right. The button label comes from
 * the actionText styled attribute, read once in the constructor; on each bind the button shows
 * only when that text is non-empty, is enabled only when visible and buttonEnabled is set, and
 * gets the current clickListener.
 */
package com.bravolia.module.kernel.widget.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;

import app.res.DefaultValues;
import pro.capture.screenshot.pay.R;
import app.res.ViewIds;

public final class RightActionPreferenceCategory extends PreferenceCategory {

    public String actionText;

    public RightActionPreferenceCategory(Context context, AttributeSet attrs) {
        // Uses the library's default style resource when none is given.
        this(context, attrs, 0, DefaultValues.right_action_category_style);
    }

    public RightActionPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The TypedArray is recycled right after reading, so the label is fixed at construction
        // unless actionText is changed later.
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.RightActionPreferenceCategory, defStyleAttr, defStyleRes);
        this.actionText = a.getString(R.styleable.RightActionPreferenceCategory_actionText);
        a.recycle();
    }

    /**
     * Changes take effect only on the next bind of the view.
     */
    public boolean buttonEnabled;

    public View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Layouts without a Button of this id are left alone.
        View widget = holder == null ? null : holder.findViewById(ViewIds.right_action_button);
        Button actionButton = widget instanceof Button ? (Button) widget : null;
        if (actionButton != null) {
            actionButton.setText(actionText == null ? "" : actionText);
            CharSequence actionText = this.actionText;
            actionButton.setVisibility(
                    !(actionText == null || actionText.length() == 0) ? View.VISIBLE : View.GONE);
            // Hidden buttons are always disabled, whatever buttonEnabled says.
            actionButton.setEnabled(actionButton.getVisibility() == View.VISIBLE && buttonEnabled);
            final View.OnClickListener clickListener = this.clickListener;
            // A null listener clears any earlier one.
            actionButton.setOnClickListener(clickListener);
        }
    }
}
