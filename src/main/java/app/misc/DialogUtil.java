/*
 * Shows one-time onboarding dialogs from inflated layouts, each remembered by a boolean preference
 * that is set when the dialog is dismissed. The floating guide shows two steps inside one dialog
 * by swapping its image and text. The image view's tag records which step is currently showing.
 */
package app.misc;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.PrefUtils;
import app.util.ImageUtil;

import pro.capture.screenshot.pay.R;

public class DialogUtil {
    /**
     * Shows a two-step guide dialog once.
     * @param activity activity context
     * @param dismissListener dismiss listener
     * @return shown or not
     */
    public static boolean showFloatingGuideDialog(final Activity activity, final DialogInterface.OnDismissListener dismissListener) {
        // The "fl_c" check makes the guide one-time; in these cases, and for a null or finishing
        // activity, nothing is shown and false tells the caller so.
        if (activity == null || activity.isFinishing() || PrefUtils.getBoolean("fl_c")) {
            return false;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.bi, null);
        final ImageView imageView = (ImageView) dialogView.findViewById(R.id.oh);
        // The tag holds the drawable id of the current step, and the button listener reads it to
        // decide what a click does; md marks the first step.
        imageView.setTag(R.drawable.md);
        imageView.setImageDrawable(ImageUtil.getDrawable(R.drawable.md));
        final TextView tvMessage = (TextView) dialogView.findViewById(R.id.oi);
        tvMessage.setText(String.format("1. %s\n2. %s", activity.getString(R.string.c_), activity.getString(R.string.dd)));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        // The empty listener only makes the builder create the positive button; the behaviour it
        // really needs is attached after show().
        builder.setPositiveButton(R.string.ac, (dialogInterface, i) -> {
        });
        // Runs on every kind of dismissal, including back press or a touch outside, so the guide
        // counts as seen even if the second step was never reached.
        builder.setOnDismissListener(dialogInterface -> {
            PrefUtils.putBoolean("fl_c", Boolean.TRUE);
            if (dismissListener != null) {
                dismissListener.onDismiss(dialogInterface);
            }
        });

        // The button listener below can only be attached once the dialog is shown, since getButton
        // needs the shown dialog; replacing the listener this way also keeps the first click from
        // dismissing it.
        AlertDialog dialog = builder.create();
        dialog.show();

        // first click moves to the second step, the next one closes the dialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            // A tag that is not an Integer makes the click do nothing.
            if (imageView.getTag() instanceof Integer) {
                int tag = (Integer) imageView.getTag();
                if (tag == R.drawable.md) {
                    imageView.setTag(R.drawable.me);
                    imageView.setImageResource(R.drawable.me);
                    tvMessage.setText(R.string.de);
                    Button button = (Button) v;
                    button.setText(activity.getString(android.R.string.ok));
                } else {
                    dialog.dismiss();
                }
            }
        });

        return true;
    }

    public static void showProtectDialog(Activity activity) {
        // Same one-time pattern, keyed by "p_z", with a single step and no result; the OK button
        // only dismisses.
        if (activity == null || activity.isFinishing() || PrefUtils.getBoolean("p_z")) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.bh, null);
        final ImageView imageView = (ImageView) dialogView.findViewById(R.id.oh);
        final TextView tvMessage = (TextView) dialogView.findViewById(R.id.oi);
        imageView.setImageDrawable(ImageUtil.getDrawable(R.drawable.hi));
        tvMessage.setText(R.string.dxx);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setOnDismissListener(dialogInterface -> {
            PrefUtils.putBoolean("p_z", Boolean.TRUE);
        });
        builder.show();
    }
}
