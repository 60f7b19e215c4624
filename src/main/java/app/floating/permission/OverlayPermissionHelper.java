/*
 * Asks for the overlay permission and, when background start is also checked, for that permission
 * too. checkPermission returns true at once if permissionChecker says yes; otherwise it shows a
 * dialog and returns false, and the outcome arrives only through callbacks. Pressing OK runs
 * onConfirm, which opens a settings screen and calls onRequestListener only if that screen opened.
 * If it cannot open, showFallbackDialog tries canFallback, then the general permission settings,
 * then a plain notice. Any dismissal, including the one after OK, calls onDismissListener if it is
 * given.
 */
package app.floating.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;

import com.bravolia.module.kernel.widget.ArrowIndicateView;

import androidx.appcompat.app.AlertDialog;

import app.floating.OverlayLayoutIds;
import app.floating.OverlayStringIds;
import app.floating.OverlayViewIds;
import app.res.StringIds;
import app.util.AppOpsUtils;
import app.util.OverlayUtils;
import app.util.ResUtils;
import app.util.XLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

public final class OverlayPermissionHelper {

    public static final boolean checkPermission(Context context, int icon, final Function0<Unit> onRequestListener,
                                          final Function0<Boolean> canFallback, final Function0<Unit> onDismissListener, final Function0<Boolean> permissionChecker) {

        boolean overlayPermissionAllowed = permissionChecker.invoke();

        if (overlayPermissionAllowed) {
            return true;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringIds.permissionDialogTitle);

        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> OverlayPermissionHelper.onConfirm(context, onRequestListener, canFallback, dialog, which));

        builder.setOnDismissListener(dialog -> OverlayPermissionHelper.onDismiss(onDismissListener, dialog));

        if (AppOpsUtils.needCheckBackgroundStart()) {
            View content = LayoutInflater.from(context).inflate(OverlayLayoutIds.permissionDialogContent, null);
            View divider = content.findViewById(OverlayViewIds.divider);
            View subItem1 = content.findViewById(OverlayViewIds.startBg);
            View subItem2 = content.findViewById(OverlayViewIds.popup);
            ArrowIndicateView indicateView = content.findViewById(OverlayViewIds.indicator);

            boolean isDrawOverlayGranted = AppOpsUtils.canDrawOverlays(context);
            boolean isStartBgGranted = AppOpsUtils.canStartBackground(context);

            // If overlays are allowed, the popup item and the divider are hidden. Otherwise, if
            // background start is allowed, the startBg item and the divider are hidden and the
            // indicator reads 1. If neither is allowed, both items stay.
            if (isDrawOverlayGranted) {
                subItem2.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            } else if (isStartBgGranted) {
                subItem1.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);

                indicateView.setIndicateText("1");
            }
            XLogger.infoAndReport("FloatingViewChecker", "no drawOver or startBg permission: %s, %s", isDrawOverlayGranted, isStartBgGranted);
            SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
            CharSequence subMessage1 = ResUtils.getText(OverlayStringIds.overlayPermissionMessage);

            // Wraps the background-start name in quotes and bold, so the message reads as the
            // overlay text, " & ", then that bold name.
            String format = String.format("\"<b>%s</b>\"", Arrays.copyOf(new Object[]{ResUtils.getString(OverlayStringIds.backgroundStartPermission)}, 1));

            Spanned subMessage2 = Html.fromHtml(format);

            messageBuilder.append(subMessage1).append(" & ").append(subMessage2);

            builder.setMessage(messageBuilder);
            builder.setView(content);
        } else {
            XLogger.infoAndReport("FloatingViewChecker", "no drawOver permission");
            // icon is passed to setView as a layout resource id, and -1 means no extra view.
            if (icon != -1) {
                builder.setView(icon);
            }
            builder.setMessage(ResUtils.getString(OverlayStringIds.overlayPermissionMessage));
        }

        // false only means the dialog was shown; the result comes later through the callbacks.
        builder.show();
        return false;
    }

    /**
     * Applies the default arguments selected by the bits of {@code defaultsMask}.
     */
    public static boolean checkPermissionWithDefaults(Context context, int icon, Function0 onRequestListener,
                                          Function0 canFallback, Function0 onDismissListener, Function0 permissionChecker,
                                          int defaultsMask, Object marker) {
        // The default checker asks OverlayUtils with the captured context each time it is invoked,
        // not at creation.
        final class DrawOverlayCheck extends Lambda<Boolean> implements Function0<Boolean> {
            DrawOverlayCheck() {
                super(0);
            }

            @Override
            public final Boolean invoke() {
                return OverlayUtils.isOverlayAllowed(context);
            }
        }

        // Each set bit swaps one argument for its default: 2 for icon, 8 for canFallback, 16 for
        // onDismissListener and 32 for permissionChecker. No bit replaces context or
        // onRequestListener. For example, mask 34 gives no icon and the default checker, and keeps
        // the given callbacks.
        if ((defaultsMask & 2) != 0) {
            icon = -1;
        }

        if ((defaultsMask & 8) != 0) {
            canFallback = null;
        }

        if ((defaultsMask & 16) != 0) {
            onDismissListener = null;
        }

        if ((defaultsMask & 32) != 0) {
            permissionChecker = new DrawOverlayCheck();
        }

        return checkPermission(context, icon, onRequestListener, canFallback, onDismissListener, permissionChecker);
    }

    public static final void onConfirm(Context context, Function0<Unit> onRequestListener, Function0<Boolean> canFallback, DialogInterface dialog, int which) {
        // With overlays already allowed, the background-start settings are opened; otherwise the
        // overlay settings are opened first, whatever the background-start state.
        if (AppOpsUtils.needCheckBackgroundStart()) {
            if (AppOpsUtils.canDrawOverlays(context)) {
                XLogger.infoAndReport("FloatingViewChecker", "canDrawOverlays, to manageStartBgSettings");
                if (AppOpsUtils.openStartBgSettings(context, 1000)) {
                    XLogger.infoAndReport("FloatingViewChecker", "to manageStartBgSettings success");
                    // onRequestListener runs only after a settings screen has opened; failures go
                    // to showFallbackDialog instead.
                    onRequestListener.invoke();
                    return;
                } else {
                    XLogger.infoAndReport("FloatingViewChecker", "to manageStartBgSettings failed");
                    showFallbackDialog(canFallback, context);
                    return;
                }
            } else {
                XLogger.infoAndReport("FloatingViewChecker", "not canDrawOverlays, to manageDrawOverlays");
                manageDrawOverlays(context, onRequestListener, canFallback);
            }
        } else {
            XLogger.infoAndReport("FloatingViewChecker", "not needCheckBackgroundStart, to manageDrawOverlays");
            manageDrawOverlays(context, onRequestListener, canFallback);
        }
    }

    public static final void manageDrawOverlays(Context context, Function0<Unit> onRequestListener, Function0<Boolean> canFallback) {
        // Same rule as in onConfirm: the listener runs only if the overlay settings screen opened.
        if (AppOpsUtils.openDrawOverlaysSettings(context, 1000)) {
            XLogger.infoAndReport("FloatingViewChecker", "to manageDrawOverlays success");
            onRequestListener.invoke();
        } else {
            showFallbackDialog(canFallback, context);
        }
    }

    public static final void showFallbackDialog(Function0<Boolean> canFallback, Context context) {
        boolean fallbackHandled;
        // A null canFallback counts as false. When canFallback returns true, nothing more happens.
        // Otherwise the general permission settings are tried, and only if they cannot open is the
        // notice shown; its OK just closes it.
        if (canFallback != null && canFallback.invoke().booleanValue()) {
            fallbackHandled = true;
        } else {
            fallbackHandled = false;
        }
        if (!fallbackHandled && !AppOpsUtils.openPermissionSettings(context, 1000)) {
            XLogger.infoAndReport("FloatingViewChecker", "cannot go managePermissionSettings, show fallback dialog");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(OverlayStringIds.fallbackTitle);
            builder.setMessage(OverlayStringIds.fallbackMessage);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        }
    }

    public static final void onDismiss(Function0<Unit> onDismissListener, DialogInterface dialogInterface) {
        // The listener is optional, since checkPermissionWithDefaults passes null when bit 16 is
        // set.
        if (onDismissListener != null) {
            onDismissListener.invoke();
        }
    }
}
