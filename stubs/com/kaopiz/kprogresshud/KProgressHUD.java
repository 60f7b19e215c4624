// Stand-in for KProgressHUD (com.kaopiz:kprogresshud), which no registry here serves: a dialog with
// a spinner, or a bar for the determinate styles, and a label, on a dark rounded panel.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE
    }

    private final Context context;
    private Style style = Style.SPIN_INDETERMINATE;
    private String label;
    private int progress;
    private DialogInterface.OnCancelListener cancelListener;

    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView labelView;

    public KProgressHUD(Context context) {
        this.context = context;
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        if (labelView != null) {
            updateLabel();
        }
        return this;
    }

    /** Shown by the determinate styles only, out of 100. */
    public KProgressHUD setProgress(int progress) {
        this.progress = progress;
        if (progressBar != null && style != Style.SPIN_INDETERMINATE) {
            progressBar.setProgress(progress);
        }
        return this;
    }

    /** A listener makes the dialog cancellable by back or an outside tap, and is told of it. */
    public KProgressHUD setCancellable(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
        if (dialog != null) {
            applyCancellable();
        }
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            if (dialog == null) {
                dialog = createDialog();
            }
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog createDialog() {
        Dialog created = new Dialog(context);
        created.requestWindowFeature(Window.FEATURE_NO_TITLE);

        int padding = dp(20);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth(dp(100));
        panel.setMinimumHeight(dp(100));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#b0000000"));
        background.setCornerRadius(dp(10));
        panel.setBackground(background);

        if (style == Style.SPIN_INDETERMINATE) {
            progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            panel.addView(progressBar, new LinearLayout.LayoutParams(dp(48), dp(48)));
        } else {
            // PIE_DETERMINATE and ANNULAR_DETERMINATE also get this horizontal bar, where the
            // library draws a filling pie and a ring.
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            progressBar.setProgress(progress);
            panel.addView(progressBar, new LinearLayout.LayoutParams(dp(120), ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        labelView = new TextView(context);
        labelView.setTextColor(Color.WHITE);
        labelView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = dp(8);
        panel.addView(labelView, labelParams);
        updateLabel();

        created.setContentView(panel);
        Window window = created.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
            window.setGravity(Gravity.CENTER);
        }
        dialog = created;
        applyCancellable();
        return created;
    }

    private void applyCancellable() {
        dialog.setCancelable(cancelListener != null);
        dialog.setOnCancelListener(cancelListener);
    }

    private void updateLabel() {
        labelView.setText(label);
        labelView.setVisibility(label != null ? View.VISIBLE : View.GONE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
            context.getResources().getDisplayMetrics());
    }
}
