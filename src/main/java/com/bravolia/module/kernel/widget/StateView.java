/*
 * A FrameLayout cover that builds its spinner and message column (icon, text, retry button) in
 * code, centres both, and starts hidden in the content state. Each show method stores a code in
 * the public state field and sets which children and the cover itself are visible. showEmpty and
 * showError both go through showMessage, which redraws the icon and text on every call. The retry
 * button's visibility follows whether a click listener is attached, checked when showError runs
 * and again when a listener is set during an error.
 */
package com.bravolia.module.kernel.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import pro.capture.screenshot.pay.R;

/**
 * Cover laid over a screen's content while it has none to show: a spinner while loading, a note
 * when there is nothing, an error with a retry button. Showing the content hides the cover.
 */
public class StateView extends FrameLayout {

    /**
     * getState returns these codes, but showMessage stores whatever int it is given, so it can
     * hold other values too.
     */
    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    /**
     * These children are public, but the show methods set their visibility on each call, so
     * visibility set from outside lasts only until the next show call.
     */
    public final ProgressBar progressBar;
    public final LinearLayout messageLayout;
    public final IconicsImageView messageIcon;
    public final TextView messageText;
    public final Button retryButton;
    public int state = STATE_CONTENT;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cover takes the touches, so the content under it cannot be used meanwhile.
        setClickable(true);

        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        messageLayout = new LinearLayout(context);
        messageLayout.setOrientation(LinearLayout.VERTICAL);
        messageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // dp converts with the display density, e.g. at density 2.0 this is 96 px; the icon
        // drawable below is also 48 dp, so it fills this box.
        int iconSize = dp(48);
        messageIcon = new IconicsImageView(context);
        messageLayout.addView(messageIcon, new LinearLayout.LayoutParams(iconSize, iconSize));
        messageText = new TextView(context);
        messageText.setGravity(Gravity.CENTER);
        messageText.setPadding(dp(16), dp(8), dp(16), dp(8));
        messageLayout.addView(messageText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        retryButton = new Button(context);
        retryButton.setText(R.string.state_view_retry);
        messageLayout.addView(retryButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The cover starts GONE, so it takes no space until a show method runs.
        showContent();
    }

    /**
     * applyDimension returns a float and the cast truncates, e.g. 1 dp at density 1.5 gives 1.5
     * and then 1 px.
     */
    public final int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The retry button shows with the error only while a listener is set.
     */
    public void setOnRetryListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
        // In other states the button is left alone; showError reads hasOnClickListeners when it
        // runs, so a listener set earlier still counts.
        if (state == STATE_ERROR) {
            retryButton.setVisibility(listener != null ? VISIBLE : GONE);
        }
    }

    public int getState() {
        return state;
    }

    public void showContent() {
        state = STATE_CONTENT;
        // Only the cover is hidden; the children keep their last visibility until showLoading or
        // showMessage sets it again.
        setVisibility(GONE);
    }

    public void showLoading() {
        state = STATE_LOADING;
        progressBar.setVisibility(VISIBLE);
        messageLayout.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    public void showEmpty() {
        showMessage(STATE_EMPTY, GoogleMaterial.Icon.gmd_inbox, R.string.state_view_empty, false);
    }

    public void showError() {
        // Passing null to setOnRetryListener clears the listener, so this is false afterwards and
        // the error shows without the button.
        showMessage(STATE_ERROR, GoogleMaterial.Icon.gmd_error_outline, R.string.state_view_error,
                retryButton.hasOnClickListeners());
    }

    /**
     * This hides the spinner and shows the message column, so it switches from loading to a
     * message without another call.
     */
    public final void showMessage(int state, GoogleMaterial.Icon icon, int textRes, boolean retry) {
        this.state = state;
        messageIcon.setIcon(new IconicsDrawable(getContext(), icon)
                .color(IconicsColor.colorInt(Color.GRAY))
                .size(IconicsSize.dp(48)));
        messageText.setText(textRes);
        retryButton.setVisibility(retry ? VISIBLE : GONE);
        progressBar.setVisibility(GONE);
        messageLayout.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }
}
