/*
 * Re-exposes four layout ids from the pay module's generated R class as constants, so shared views
 * and dialogs can inflate them.
 */
package app.res;

import pro.capture.screenshot.pay.R;

/**
 * Layouts that shared views and dialogs inflate.
 */
public final class LayoutRes {
    public static final int IMAGE_ACTIONS_VIEW = R.layout.image_actions_view;
    public static final int dialogFeedback = R.layout.dialog_feedback;
    public static final int dialog_loading = R.layout.dialog_loading;
    public static final int preference_widget_right_value = R.layout.preference_widget_right_value;
}
