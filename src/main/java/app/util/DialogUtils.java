package app.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Plain alert dialogs: a message with OK and Cancel, and a single-choice list.
 */
public class DialogUtils {

    /**
     * OK runs okListener; Cancel runs cancelListener. Either listener may be null, and the dialog
     * closes on both buttons.
     */
    public static AlertDialog showDialog(Context context, CharSequence title, CharSequence message,
                                         DialogInterface.OnClickListener okListener,
                                         DialogInterface.OnClickListener cancelListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .setNegativeButton(android.R.string.cancel, cancelListener)
                .show();
    }

    public static AlertDialog showDialog(Context context, int titleResId, int messageResId,
                                         DialogInterface.OnClickListener okListener) {
        return showDialog(context, context.getString(titleResId), context.getString(messageResId), okListener, null);
    }

    public static AlertDialog showConfirmDialog(Context context, CharSequence title, CharSequence message,
                                                DialogInterface.OnClickListener okListener) {
        return showDialog(context, title, message, okListener, null);
    }

    public static AlertDialog showConfirm(Context context, CharSequence title, CharSequence message,
                                          DialogInterface.OnClickListener okListener) {
        return showConfirmDialog(context, title, message, okListener);
    }

    /**
     * Picking an item calls listener with its index; the listener decides when to dismiss.
     */
    public static AlertDialog showSingleChoice(Context context, CharSequence title, CharSequence[] items,
                                               int checkedIndex, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, checkedIndex, listener)
                .show();
    }
}
