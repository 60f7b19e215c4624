package app.ui.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import d.b.k.b;
import d.l.f_2;

import pro.capture.screenshot.databinding.WidgetLoadingDialogBinding;
import pro.capture.screenshot.pay.R;

/**
 * Back press and outside touches do not cancel it, so the caller's button listener decides how it
 * ends.
 */
public class LoadingDialog extends b {

  public final WidgetLoadingDialogBinding binding;

  public LoadingDialog(Context context, String message,
                       DialogInterface.OnClickListener listener) {
    super(context);

    LayoutInflater inflater = LayoutInflater.from(context);
    binding = f_2.f(inflater, R.layout.hn, null, false);
    binding.messageText.setText(message);

    t(binding.f0());
    s(-1, context.getString(R.string.dt6), listener);
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  /**
   * Replaces the loading layout with a text message. No method here brings the loading layout
   * back.
   */
  public void showStatus(String message) {
    binding.titleText.setText(message);
    binding.loadingLayout.setVisibility(View.GONE);
    binding.titleText.setVisibility(View.VISIBLE);
  }
}
