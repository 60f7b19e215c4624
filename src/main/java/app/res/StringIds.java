/*
 * Re-exposes six string resource ids from the pay module's generated R class. Each constant holds
 * an id, not the text, so the text must be looked up through a Context.
 */
package app.res;

import pro.capture.screenshot.pay.R;

/**
 * Texts of the feedback, share and permission dialogs.
 */
public final class StringIds {
    public static final int cancel = R.string.cancel;
    public static final int submit = R.string.submit;
    public static final int feedback = R.string.feedback;
    public static final int share = R.string.share;
    public static final int shareFailed = R.string.share_failed;
    public static final int permissionDialogTitle = R.string.permission_dialog_title;
}
