/*
 * Builds and shows the app's dialogs: a confirmation around stopping the accessibility service, an
 * info notice, a non-cancelable notice, a drawable preview, a time-limited promotion and a rate
 * prompt. Callers pass listeners that the dialogs forward button and dismiss events to. The promo
 * and rate dialogs share the static lastDialogTime as a gate, so whichever starts first blocks the
 * other until its dismiss listener reopens it. Both also persist state through PrefUtils so they
 * stop appearing once the user acts on them.
 */
package app.misc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;

import app.ui.base.BaseActivity;
import app.ui.edit.PurchaseDialog;
import app.ui.widgets.ImagePreviewRow;
import app.util.AppInfo;
import app.util.AttrResolver;
import app.util.ConfigUtils;
import app.util.PrefUtils;
import app.util.ShareUtil;
import app.util.ThreadUtils;
import app.util.XLogger;
import app.widget.BottomSheet;

import kotlin.jvm.functions.Function1;

import java.util.List;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.service.GlobalActionService;

public class AppDialogUtil {
    /**
     * Gate for the promo and rate dialogs: -1 means neither is pending or showing, otherwise it
     * holds the time one was started. Each path resets it to -1 on dismiss, and the rate path also
     * resets it when the activity finishes before the delayed show.
     */
    public static long lastDialogTime = -1L;

    /**
     * When onceDismiss is true, dismissListener runs only if the dialog closes without either
     * button being clicked, such as by back press; when false it runs on every dismiss, after any
     * button listener.
     */
    public static void showStopServiceDialog(Context context, boolean onceDismiss, DialogInterface.OnClickListener okListener,
                                             DialogInterface.OnClickListener cancelListener, DialogInterface.OnDismissListener dismissListener) {
        // A mutable holder the lambdas can capture, since a captured local boolean would have to
        // be effectively final.
        ObservableBoolean clicked = new ObservableBoolean();
        new AlertDialog.Builder(context).setTitle(R.string.a3).setMessage(R.string.a2)
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                    clicked.set(true);
                    // Opens accessibility settings only when the service is not already enabled,
                    // and forwards the click either way.
                    if (!AccessibilityUtil.isAccessibilityServiceEnabled(context, GlobalActionService.class)) {
                        NavUtil.openAccessibilitySettings(context);
                    }
                    if (okListener != null) {
                        okListener.onClick(dialogInterface, i);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    clicked.set(true);
                    if (cancelListener != null) {
                        cancelListener.onClick(dialog, which);
                    }
                })
                .setOnDismissListener(dialog -> {
                    if (!onceDismiss || !clicked.get()) {
                        if (dismissListener != null) {
                            dismissListener.onDismiss(dialog);
                        }
                    }
                })
                .show();
    }

    public static void showInfoDialog(Context context, DialogInterface.OnClickListener okListener, DialogInterface.OnDismissListener dismissListener) {
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dtk).setMessage(R.string.dx9)
                .setPositiveButton(android.R.string.ok, okListener)
                .setOnDismissListener(dismissListener)
                .create();
        // This needs the Dialog instance, so create() comes before show(); the back key can still
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showNoCancelDialog(Context context, DialogInterface.OnDismissListener dismissListener) {
        // setCancelable(false) blocks back press and outside touches, so the OK button, which
        // still dismisses by AlertDialog default despite its null listener, is the only way out.
        new AlertDialog.Builder(context)
                .setTitle(R.string.dtk).setMessage(R.string.dxy).setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dismissListener)
                .show();
    }

    public static void showDrawableDialog(Context context, List<Drawable> drawables, Function1<DialogInterface, Void> remove, Function1<DialogInterface, Void> accept) {
        // Created before the preview row so both callbacks can hand this dialog to remove and
        // accept, which decide whether to dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        ImagePreviewRow previewRow = new ImagePreviewRow(context, drawables,
                () -> {
                    remove.invoke(dialog);
                    return null;
                },
                () -> {
                    accept.invoke(dialog);
                    return null;
                });
        dialog.setView(previewRow);
        dialog.show();
    }

    public static void showPromoDialog(final BaseActivity baseActivity) {
        // Paid or pro users get nothing here, not even the banner visibility update.
        if (!AppInfo.isPaidUser() && !AppInfo.isPro()) {
            // End time of the current promotion from remote config; the default 0 lies in the
            // past, so with nothing configured the banner is hidden.
            long promoTime = ConfigUtils.getLong("promo_act_time", 0L);
            if (System.currentTimeMillis() < promoTime) {
                baseActivity.findViewById(R.id.qa).setVisibility(View.VISIBLE);
                // The flag key embeds the end time, so each new promotion gets a fresh flag: with
                // promoTime 5000 the key is "promo_5000", and its default true means not yet acted
                // on. It also returns while another gated dialog is up.
                if (!PrefUtils.getBoolean("promo_" + promoTime, true) || lastDialogTime != -1) {
                    return;
                }
                lastDialogTime = System.currentTimeMillis();
                final AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity).setView(R.layout.bj);
                final AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                // Views of a dialog built from a layout exist only once it is shown, so the
                // buttons are wired in the show listener.
                dialog.setOnShowListener(dialogInterface -> {
                    dialog.findViewById(R.id.qq).setOnClickListener((View view) -> {
                        PurchaseDialog.newInstanceWithFlag("PromoAct", true, null).show(baseActivity.getSupportFragmentManager(), PurchaseDialog.class.getName());
                        dialog.dismiss();
                        // Only the two buttons clear the flag; closing the dialog with back leaves
                        // it true, so the promotion appears again on a later call.
                        PrefUtils.putBoolean("promo_" + promoTime, false);
                    });
                    dialog.findViewById(R.id.qp).setOnClickListener((View view) -> {
                        dialog.dismiss();
                        PrefUtils.putBoolean("promo_" + promoTime, false);
                    });
                });
                // Reopens the gate however the dialog closes.
                dialog.setOnDismissListener(dialog1 -> lastDialogTime = -1);
                dialog.show();
            } else {
                baseActivity.findViewById(R.id.qa).setVisibility(View.GONE);
            }
        }
    }

    public static void showRateDialog(final Activity activity) {
        // Both switches must allow rating before any counter or time is checked.
        if (ConfigUtil.getCaptureNoSystemMenuPrompt() && AppInfo.canShowRate()) {
            if (lastDialogTime != -1) return;
            final long now = System.currentTimeMillis();
            // Last time the sheet was shown; the default 0 lets the first eligible call pass the
            // one-day check.
            long lastTime = PrefUtils.getLong("show_rate_lt", 0);
            final int showCount = PrefUtils.getInt("show_rate_cnt", 0);
            boolean showNever = PrefUtils.getBoolean("show_never", false);
            boolean config = FeatureFlags.isRateDisabled();
            //记录保存到现在超过一天，次数少于限制次数
            if (showNever || config || now - lastTime <= DateUtils.DAY_IN_MILLIS) {
                return;
            }
            // With a stored count of 2 the sheet shows as show 3; a day later this branch sets
            // show_never and the prompt is off for good.
            if (showCount >= 3) {
                XLogger.infoAndReport("AppDialogUtil", "rate dialog show reach limit");
                PrefUtils.putBoolean("show_never", true);
                return;
            }
            // Claimed before the 500 ms delay so no other gated dialog starts in between.
            lastDialogTime = System.currentTimeMillis();
            final int finalShowTime = showCount + 1;
            ThreadUtils.runOnMainThreadDelayed(() -> {
                // If the activity finished during the delay, no sheet appears, the gate reopens
                // and no show is counted.
                if (activity.isFinishing()) {
                    lastDialogTime = -1;
                    return;
                }
                XLogger.infoAndReport("AppDialogUtil", "show rate dialog, %s", finalShowTime);
                // Count and time are written only when the sheet actually appears.
                PrefUtils.putInt("show_rate_cnt", finalShowTime);
                PrefUtils.putLong("show_rate_lt", System.currentTimeMillis());
                BottomSheet.Builder builder = new BottomSheet.Builder(activity);
                builder.setColor(AttrResolver.getColor(R.color.c_));
                // Rating or sending feedback turns the prompt off permanently.
                builder.setOnRateListener(sheet -> {
                    PrefUtils.putBoolean("show_never", true);
                    EventLog.saveLogForSup(activity.getClass().getName(), "click", "rate");
                    ShareUtil.rateApp(activity);
                    sheet.dismiss();
                });
                builder.setOnFeedbackListener((sheet, sender) -> {
                    PrefUtils.putBoolean("show_never", true);
                    EventLog.saveLogForSup(activity.getClass().getName(), "click", "feedback");
                    ShareUtil.sendFeedbackEmail(activity, sender, true);
                    sheet.dismiss();
                });
                // Later only dismisses, so the prompt returns after another day until the count
                // limit is reached.
                builder.setOnLaterListener(Dialog::dismiss);

                Dialog dialog = builder.build();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnDismissListener(dialog1 -> lastDialogTime = -1);
                dialog.show();
            }, 500);
        }
    }
}
