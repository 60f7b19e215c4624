/*
 * Alert dialog showing a message beside a loading indicator. It cannot be dismissed by back or
 * outside touch, only through its single button, whose clicks go to the supplied listener.
 * showStatus then replaces the loading area with a title text.
 */
package app.ui.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import pro.capture.screenshot.databinding.WidgetLoadingDialogBinding;
import pro.capture.screenshot.pay.R;

public class LoadingDialog extends AlertDialog {

  public final WidgetLoadingDialogBinding binding;

  public LoadingDialog(Context context, String message,
                       DialogInterface.OnClickListener listener) {
    super(context);

    LayoutInflater inflater = LayoutInflater.from(context);
    binding = DataBindingUtil.inflate(inflater, R.layout.hn, null, false);
    binding.messageText.setText(message);

    setView(binding.getRoot());
    // -1 is DialogInterface.BUTTON_POSITIVE.
    setButton(-1, context.getString(R.string.dt6), listener);
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  public void showStatus(String message) {
    binding.titleText.setText(message);
    binding.loadingLayout.setVisibility(View.GONE);
    binding.titleText.setVisibility(View.VISIBLE);
  }
}
