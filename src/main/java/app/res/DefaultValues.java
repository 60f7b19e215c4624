package app.res;

import pro.capture.screenshot.pay.R;

/**
 * Default styles of the bottom dialogs and of the preference category with an action button.
 */
public final class DefaultValues {
    public static final int DEFAULT_DIALOG_STYLE = R.style.default_dialog;
    public static final int right_action_category_style = R.style.right_action_category;
}
