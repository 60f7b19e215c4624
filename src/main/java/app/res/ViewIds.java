/*
 * Re-exposes ten view ids from the pay module's generated R class: three image actions, two
 * feedback dialog views, two preference widget views and three crop screen views. Each value is a
 * resource id for findViewById.
 */
package app.res;

import pro.capture.screenshot.pay.R;

/**
 * View ids inside the layouts of LayoutRes and of the photo crop screen.
 */
public final class ViewIds {
    public static final int DELETE = R.id.image_action_delete;
    public static final int EDIT = R.id.image_action_edit;
    public static final int SHARE = R.id.image_action_share;
    public static final int feedbackContent = R.id.feedback_content;
    public static final int attachLog = R.id.feedback_attach_log;
    public static final int right_value_text = R.id.right_value_text;
    public static final int right_action_button = R.id.right_action_button;
    public static final int toolbar = R.id.crop_toolbar;
    public static final int cropContainer = R.id.crop_container;
    public static final int cropImageView = R.id.crop_image_view;
}
