/*
 * Shows dialogs that send the user to auto-start or battery settings so the service is not
 * stopped. Whether the stop warning appears on its own is governed by the "c_k_l" preference,
 * which defaults to true. It is cleared by confirming the warning or by dismissing it with its
 * checkbox ticked. A forced call ignores the preference.
 */
package app.misc;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import app.util.PrefUtils;
import app.autostart.AutoStartManager;

import pro.capture.screenshot.pay.R;

public final class ServiceDialogs {

    public static final ServiceDialogs.DialogHelper dialogHelper = new ServiceDialogs.DialogHelper();

    public static final void showStopWarning(Context context, boolean flag) {
        dialogHelper.showAvoidStopDialog(context, flag);
    }

    public static final class DialogHelper {
        private static final DialogInterface.OnClickListener onConfirmClick(final Context context) {
            // The AutoStartManager is fetched from the factory when the button is clicked, not
            // when the dialog is built.
            return (di, i) -> AutoStartManager.factory.get().openAutoStartSettings(context);
        }

        private static final DialogInterface.OnClickListener onDisableAndStart(final AutoStartManager autoStartManager, final Context context) {
            // Clears "c_k_l" before opening battery settings. The dialog's dismissal runs after
            // this listener, so onDialogDismissed sees false and leaves the preference alone,
            // whatever the checkbox shows.
            return (dialog, which) -> {
                PrefUtils.putBoolean("c_k_l", Boolean.FALSE);
                autoStartManager.openBatterySettings(context);
            };
        }

        /**
         * Runs only while "c_k_l" is still true. It stores the inverse of the R.id.p4 checkbox, so
         * a ticked box means "don't show again". The pref stays unchanged if the dialog is not an
         * AlertDialog or has no such checkbox.
         */
        private static final DialogInterface.OnDismissListener onDialogDismissed() {
            return dialog -> {
                if (PrefUtils.getBoolean("c_k_l", true)) {
                    AlertDialog alertDialog;
                    if (dialog instanceof AlertDialog) {
                        alertDialog = (AlertDialog) dialog;
                    } else {
                        alertDialog = null;
                    }
                    if (alertDialog != null) {
                        CheckBox checkBox = alertDialog.findViewById(R.id.p4);
                        if (checkBox != null) {
                            PrefUtils.putBoolean("c_k_l", !checkBox.isChecked());
                        }
                    }
                }
            };
        }

        public final void showHintDialog(Context context) {
            String title = context.getString(R.string.dtk);
            String appName = context.getString(R.string.ba);
            // The app name fills two placeholders in the message.
            String message = context.getString(R.string.e07, appName, appName);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, onConfirmClick(context));
            builder.show();
        }

        public final void showAvoidStopDialog(Context context, boolean z) {
            // Fetched once when the dialog is shown, unlike onConfirmClick, and captured by the OK
            // listener.
            AutoStartManager device = AutoStartManager.factory.get();
            // z forces the dialog even after "c_k_l" was cleared. Only the unforced dialog gets
            // the gl layout, which is the view the dismiss listener searches for the R.id.p4
            // checkbox.
            if (z || PrefUtils.getBoolean("c_k_l", true)) {
                String title = context.getString(R.string.bn);
                String appName = context.getString(R.string.ba);
                String message = context.getString(R.string.dy3, appName);

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, onDisableAndStart(device, context));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.setOnDismissListener(onDialogDismissed());
                if (!z) {
                    builder.setView(R.layout.gl);
                }
                builder.show();
            }
        }

        public DialogHelper() {
        }
    }
}
