/*
 * Translucent entry screen for launcher shortcuts and internal actions. onCreate requests storage
 * and network-state permissions, plus the foreground-service permission on Android 9 and later.
 * Once they are granted, handleShortcutIntent dispatches on the intent action. Each branch logs,
 * may run the prompt and overlay checks, then starts a service or opens an editor, a picker or web
 * capture. Most branches end in finish; the purchase branch and failed checks leave closing to the
 * dialog or helper callbacks they started, and denial and the settings path also finish.
 */
package app.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.ui.edit.PurchaseDialog;
import n.a.a.l.picker.Matisse;
import app.res.media.MediaType;
import n.a.a.l.picker.MatisseBuilder;
import app.library.picker.engine.image.ImageLoaderEngine;
import app.misc.AnalyticsLogger;
import app.misc.AppDialogUtil;
import app.misc.ConfigUtil;
import app.misc.NavUtil;

import app.util.AppInfo;
import lib.base.kit.core.util.IntentRouter;
import app.util.OverlayUtils;
import app.util.ToastUtils;
import app.util.VersionUtils;
import app.util.XLogger;
import app.floating.permission.OverlayPermissionHelper;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pro.capture.screenshot.activity.ImageEditActivity;
import pro.capture.screenshot.activity.StitchEditActivity;
import pro.capture.screenshot.activity.WebCapActivity;
import pro.capture.screenshot.pay.R;

/**
 * Handles shortcut and routing actions after the permissions are granted, then finishes.
 */
public class ShortcutActivity extends BaseBindingActivity<ViewDataBinding> {

    @Override
    public boolean isTranslucent() {
        return true;
    }

    @Override
    public boolean isRotationEnabled() {
        // Rotation is always allowed here, unlike the base class, which follows the landscape
        // setting.
        return true;
    }

    @Override
    public boolean isPurchaseRequired() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wrapped in an ArrayList because the base requestPermissions may remove the write-storage
        // name in place, and this method adds to the list.
        List<String> permissions = new ArrayList<>(Arrays.asList(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE
        ));
        // FOREGROUND_SERVICE is requested only on Android 9 (API 28) and later.
        if (VersionUtils.isAtLeast(Build.VERSION_CODES.P)) {
            permissions.add(Manifest.permission.FOREGROUND_SERVICE);
        }
        requestPermissions(permissions);
    }

    @Override
    public void onPermissionGranted() {
        handleShortcutIntent();
    }

    @Override
    public void onPermissionDenied() {
        exitActivity();
    }

    @Override
    public void onPermissionRequestFinished() {
        exitActivity();
    }

    public void showOverlayPermissionDialog() {
        // Confirm opens the main or markup screen; dismissal closes this activity.
        AppDialogUtil.showInfoDialog(
                this,
                this::onOverlayPermissionConfirmed,
                this::onDialogDismissed
        );
    }

    public final boolean ensureServiceAvailable() {
        // When the no-system-menu prompt setting is off, the info dialog is shown and callers stop
        // here; its dismiss callback then finishes the activity.
        if (!ConfigUtil.getCaptureNoSystemMenuPrompt()) {
            showOverlayPermissionDialog();
            return false;
        }
        return true;
    }

    public boolean checkFeatureAvailable(boolean overlayCheck) {
        // Returns whatever OverlayPermissionHelper decides, given the layout, three callbacks and
        // a check. That check is true only when overlayCheck is set and drawing over other apps is
        // allowed. Every caller here passes true.
        return OverlayPermissionHelper.checkPermission(
                this,
                R.layout.hl,
                this::openOverlaySettings,
                this::showToastMessage,
                this::finishWithNull,
                () -> canStartService(overlayCheck)
        );
    }

    private Unit openOverlaySettings() {
        // Returns null where a Kotlin Unit result is expected; it only logs.
        XLogger.infoAndReport(getTag(), "go overlay settings");
        return null;
    }

    private Boolean showToastMessage() {
        ToastUtils.showShortToast(getString(R.string.dxj));
        return true;
    }

    private Unit finishWithNull() {
        finish();
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after the base finish, which has already set an exit animation, and then sets a
        // transition with no animation.
        overridePendingTransition(0, 0);
    }

    private Boolean canStartService(boolean overlayCheck) {
        return overlayCheck && OverlayUtils.isOverlayAllowed(this);
    }

    public void handleShortcutIntent() {
        // Lint warns that getIntent may be null; the warning is suppressed and the intent is used
        // directly.
        @SuppressWarnings("ConstantConditions") Intent intent = getIntent();
        String action = intent.getAction();
        String prefix = AppInfo.getPackagePrefix();
        // Shortcut actions are built from the package prefix; for example, a prefix p gives
        // p.shortcuts.toggleService. The internal actions further down are fixed strings.
        if ((prefix + ".shortcuts.toggleService").equals(action)) {
            AnalyticsLogger.logEvent("Shortcuts", "toggleService");
            // When getCaptureSaveSetting is true, this branch is logged as stopping the service
            // and calls startScreenCaptureService. Otherwise it runs both checks before starting
            // the screenshot service.
            if (ConfigUtil.getCaptureSaveSetting(this)) {
                XLogger.infoAndReport(getTag(), "shortcuts: toggle stop service");
                NavUtil.startScreenCaptureService(this);
            } else {
                // Short-circuit order means the overlay check runs only if the prompt check
                // passed. A failed check returns without finish, leaving the dialog or helper
                // callback it started to end the screen.
                if (!ensureServiceAvailable() || !checkFeatureAvailable(true))
                    return;
                XLogger.infoAndReport(getTag(), "shortcuts: toggle start service");
                NavUtil.startScreenshotService(this, false);
            }
        } else if ((prefix + ".shortcuts.startCapture").equals(action)) {
            AnalyticsLogger.logEvent("Shortcuts", "startCapture");
            if (!ensureServiceAvailable() || !checkFeatureAvailable(true))
                return;
            XLogger.infoAndReport(getTag(), "shortcuts: start take screenshot");
            NavUtil.startCaptureService(this);
        } else if ((prefix + ".shortcuts.imageEdit").equals(action)) {
            XLogger.infoAndReport(getTag(), "shortcuts: image edit");
            AnalyticsLogger.logEvent("Shortcuts", "photoDraw");
            // Picker over all media types; the choice opens ImageEditActivity, and this activity
            // then finishes below.
            MatisseBuilder selectionBuilder = Matisse.fromActivity(this)
                    .selectBuilder(MediaType.ofAll());
            selectionBuilder.setImageEngine(new ImageLoaderEngine());
            selectionBuilder.launchActivity(ImageEditActivity.class, true);
        } else if ((prefix + ".shortcuts.webCapture").equals(action)) {
            XLogger.infoAndReport(getTag(), "shortcuts: web capture");
            AnalyticsLogger.logEvent("Shortcuts", "webCapture");
            WebCapActivity.start(this);
        } else if ((prefix + ".shortcuts.photoStitch").equals(action)) {
            XLogger.infoAndReport(getTag(), "shortcuts: photo stitch");
            AnalyticsLogger.logEvent("Shortcuts", "photoStitch");
            MatisseBuilder selectionBuilder = Matisse.fromActivity(this)
                    .selectBuilder(MediaType.ofAll());
            selectionBuilder.setImageEngine(new ImageLoaderEngine());
            selectionBuilder.setPreviewEnabled(true);
            // Stitching takes up to 20 items, shown in a two-column grid with preview.
            selectionBuilder.setMaxSelectable(20);
            selectionBuilder.setGridColumns(2);
            selectionBuilder.startActivity(StitchEditActivity.class);
        } else if ("st_c_ser".equals(action)) {
            // Internal action with the same checks and service start as the toggle shortcut's
            // start path, but no analytics event.
            if (!ensureServiceAvailable() || !checkFeatureAvailable(true))
                return;
            XLogger.infoAndReport(getTag(), "action: start service");
            NavUtil.startScreenshotService(this, false);
        } else if ("show_pur".equals(action)) {
            XLogger.infoAndReport(getTag(), "action: show purchase");
            // The dialog's result callback finishes the activity, so this branch returns early
            // instead of finishing now.
            PurchaseDialog.newInstance(getTag(), r -> finishOnPurchaseDismiss(r))
                    .show(getSupportFragmentManager(), PurchaseDialog.TAG);
            return;
        } else if ("act_route_ser".equals(action)) {
            // The wrapped intent comes from createRouteIntent; a missing extra skips routing and
            // only finishes.
            Intent routeIntent = intent.getParcelableExtra("key_extra");
            if (routeIntent != null)
                IntentRouter.routeIntent(this, false, routeIntent);
        }
        // Reached by every branch that did not return, including unknown or null actions.
        finish();
    }

    private void finishOnPurchaseDismiss(com.google.android.gms.ads.rewarded.RewardItem result) {
        finish();
    }

    public static Intent createRouteIntent(Context from, Intent intent) {
        // The outer intent targets the class from getActionHandlerClass and carries the real
        // intent under key_extra for the act_route_ser branch.
        Intent routeIntent = new Intent(from, getActionHandlerClass());
        routeIntent.setAction("act_route_ser");
        routeIntent.putExtra("key_extra", intent);
        return routeIntent;
    }

    public static Class<?> getActionHandlerClass() {
        try {
            // Looked up by name at run time. When that class is absent, route intents fall back to
            // this activity, which handles act_route_ser itself.
            return Class.forName("pro.capture.screenshot.pay.activity.ActionHandleActivity");
        } catch (ClassNotFoundException ignored) {
            return ShortcutActivity.class;
        }
    }

    private void onOverlayPermissionConfirmed(DialogInterface dialog, int ignored) {
        NavUtil.openMainOrMarkup(this);
    }

    private void onDialogDismissed(DialogInterface dialog) {
        ShortcutActivity.this.finish();
    }

    public void exitActivity() {
        this.finish();
    }
}
