/*
 * Base activity that ties runtime permission requests, purchase-change broadcasts and screen
 * transitions together for its subclasses. A purchase receiver is registered in onCreate and
 * unregistered in onDestroy. On an update the activity hook runs first, and every purchase event
 * then reaches live fragments through notifyPurchaseFragments. requestPermissions asks for all
 * names as one combined result. A grant calls onPermissionGranted; a refusal opens a dialog whose
 * confirm button either asks again or sends the user to the settings screen. onPostResume shows
 * the purchase screen through the app manager once per process, and afterwards whenever the stored
 * interval has passed.
 */
package app.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.bravolia.module.purchase.receiver.PurChangeReceiver;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import androidx.lifecycle.Lifecycle;

import app.misc.AnalyticsLogger;
import app.misc.AppMiscUtil;
import app.misc.ConfigUtil;

import ad.service.AdLoaderService;
import app.locator.ServiceLocator;
import app.ui.base.BaseActivity;
import app.util.AppOpsUtils;
import app.util.ConfigUtils;
import app.util.DialogUtils;
import app.util.CollectionUtils;
import app.util.PermissionUtils;
import app.util.PrefUtils;
import app.util.VersionUtils;
import app.util.XLogger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import pro.capture.screenshot.TheApplication;
import pro.capture.screenshot.pay.R;

public abstract class BasePermissionActivity extends BaseActivity
        implements PurChangeReceiver.PurChangeListener {
    /**
     * Static, so every instance in the process shares it and it outlives any one screen. It starts
     * true, so the first onPostResume that finds an app manager shows the purchase screen whatever
     * the stored time says, and it is then cleared.
     */
    public static boolean purchaseCheckPending = true;
    /**
     * Defaults to the runtime subclass's simple name, so each screen logs page views and denial
     * events under its own name unless setTag or setLogTag replaces it.
     */
    public String tag = this.getClass().getSimpleName();
    public AdLoaderService adLoader = ServiceLocator.get(AdLoaderService.class);
    /**
     * The same ad loader as adLoader, under the names the screens use.
     */
    public final AdLoaderService adHelper = adLoader;
    public final AdLoaderService adManager = adLoader;
    /**
     * Built with this activity as its listener; onCreate registers it and onDestroy unregisters
     * it.
     */
    public final PurChangeReceiver purchaseReceiver = new PurChangeReceiver(this);
    /**
     * Created during construction, so it already exists when a subclass calls requestPermissions
     * from onCreate.
     */
    public final RxPermissions permissionHelper = new RxPermissions(this);

    /**
     * Called when the combined result reports the requested names as granted; does nothing by
     * default.
     */
    public void onPermissionGranted() {

    }

    /**
     * Default response when the user declines the rationale dialog: log a denyPermission event
     * under the tag and close the screen.
     */
    public void onPermissionDenied() {
        AnalyticsLogger.logEvent(getTag(), "denyPermission");
        finish();
    }

    public boolean isPurchaseRequired() {
        return false;
    }

    @SuppressLint("CheckResult")
    public void requestPermissions(List<String> permissions) {
        // The list is changed in place, so callers must pass a mutable list such as an ArrayList,
        // because a fixed-size list would throw when the name is present. From Android 11 on, the
        // write-storage permission is dropped before asking.
        if (VersionUtils.isAtLeast(Build.VERSION_CODES.R)) {
            permissions.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // All names are asked for together and one combined result reaches handlePermissionResult.
        // An error from the stream is swallowed, so neither hook runs in that case.
        permissionHelper.requestEachCombined(permissions.toArray(new String[0]))
                .subscribe(this::handlePermissionResult,
                        e -> { /* ignore exception */ });
    }

    /**
     * The activity's own response to a purchase change, run before the fragments are told.
     */
    public void onPurchaseChanged(boolean isPro) {
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void onPurUpdate(boolean success) {
        // The activity hook runs before any fragment hears the update, and both get the same flag.
        onPurchaseChanged(success);
        // The lambda returns null because a Function1 typed with Void must still return a value.
        notifyPurchaseFragments(fragment -> {
            fragment.onPurUpdate(success);
            return null;
        });
    }

    @Override
    public boolean isRotationEnabled() {
        return ConfigUtil.getLandscape();
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish, since a pending transition takes effect
        // only when it is set right after finish or startActivity.
        applyExitTransition();
    }

    @Override
    public void onPurFailed() {
        // There is no activity-level hook for failures; they go straight to the fragments.
        notifyPurchaseFragments(fragment -> {
            fragment.onPurFailed();
            return null;
        });
    }

    /**
     * Walks fragments from last to first. It skips any fragment that does not implement the
     * listener or fails the check against Lifecycle.State.CREATED.
     */
    public final void notifyPurchaseFragments(Function1<PurChangeReceiver.PurChangeListener, Void> action) {
        List<Fragment> fsmFragments = getSupportFragmentManager().getFragments();
        if (!CollectionUtils.isEmpty(fsmFragments)) {
            for (int index = fsmFragments.size() - 1; index >= 0; index--) {
                Fragment fragment = fsmFragments.get(index);
                if (!(fragment instanceof PurChangeReceiver.PurChangeListener)) continue;
                // Lifecycle states rank DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so this
                // admits a fragment that has been created and not yet destroyed.
                if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    PurChangeReceiver.PurChangeListener listener = (PurChangeReceiver.PurChangeListener) fragment;
                    action.invoke(listener);
                }
            }
        }
    }

    public String getTag() {
        return tag;
    }

    /**
     * The same tag, under the name the screens log with.
     */
    public String getLogTag() {
        return getTag();
    }

    /**
     * Sets the same tag, under the name the screens log with.
     */
    public void setLogTag(String tag) {
        setTag(tag);
    }

    /**
     * Runs when the screen pauses while finishing; removing tells whether it is being removed.
     */
    public void onFinishing(boolean removing) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // isFinishing separates a real close from a pause caused by another screen. Only a real
        // close reaches onFinishing, and this class always passes true.
        if (isFinishing()) {
            onFinishing(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate so the activity is set up first.
        PurChangeReceiver.registerReceiver(this, purchaseReceiver);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, mirroring the registration in onCreate.
        PurChangeReceiver.unregisterReceiver(this, purchaseReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up button acts like the back button, and the event is consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Worked example: with an interval of 3,600,000 ms, a stored check time of 1,000,000 and
        // now at 4,700,000, the gap is 3,700,000. That exceeds the interval, so the purchase
        // screen shows again. Before the first store the key reads as 0, so the gap is the whole
        // current time.
        long now = System.currentTimeMillis();
        long interval = ConfigUtils.getLong("purchase_interval");
        // With no app manager nothing happens and the flag stays set, so the next resume tries
        // again.
        if (TheApplication.getAppManager() != null &&
                (purchaseCheckPending || now - PrefUtils.getLong("l_c_p_t", 0L) > interval)) {
            purchaseCheckPending = false;
            // The time is stored before showPurchase is called.
            PrefUtils.putLong("l_c_p_t", now);
            TheApplication.getAppManager().showPurchase();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page view is logged on every resume, including returns from other screens, under the
        // current tag.
        AnalyticsLogger.logPageView(getTag());
    }

    @Override
    public void onPurCancel() {
        notifyPurchaseFragments(fragment -> {
            fragment.onPurCancel();
            return null;
        });
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every launch made through this activity, including launches from subclasses, gets the
        // same enter and exit animation pair.
        overridePendingTransition(R.anim.aj, R.anim.ak);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.aj, R.anim.ak);
    }

    public void applyExitTransition() {
        overridePendingTransition(0, R.anim.al);
    }

    /**
     * Hook run right after the settings screen is opened, not when the user returns from it; empty
     * by default.
     */
    public void onPermissionRequestFinished() {

    }

    private void handlePermissionResult(Permission result) {
        // The combined granted flag is true only when every name in the request was granted.
        if (result.granted) {
            onPermissionGranted();
        } else {
            showPermissionRejectedDialog(result);
        }
    }

    public void showPermissionRejectedDialog(final Permission rationale) {
        // The combined result's name carries the requested names; each one is checked again
        // against current grants.
        String permissions = rationale.name;
        List<Permission> deniedPermissions = new ArrayList<>();
        // The result's name is split on commas. Only permissions still not held go into the
        // list.
        for (String permission : permissions.split(",")) {
            if (!PermissionUtils.hasPermission(permission)) {
                boolean generalRationale;
                // Below Android 6 there is no runtime rationale, so the flag is false and the
                // confirm button always leads to settings.
                if (VersionUtils.isAtLeast(Build.VERSION_CODES.M)) {
                    generalRationale = shouldShowRequestPermissionRationale(permission);
                } else {
                    generalRationale = false;
                }
                deniedPermissions.add(new Permission(permission, false, generalRationale));
            }
        }
        XLogger.infoAndReport(getTag(), "onPermissionRejected: %s", deniedPermissions);
        // Precondition: at least one name is still not held, since the list is read at index 0.
        // Only this first entry decides the dialog text and the confirm action.
        Permission dialogRationale = deniedPermissions.get(0);
        String permissionName;
        // Storage and location names map to shared readable strings. Any other name shows its last
        // dot-separated part; for example android.permission.CAMERA gives CAMERA.
        switch (dialogRationale.name) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                permissionName = getString(R.string.dzw);
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                permissionName = getString(R.string.dvb);
                break;
            default:
                permissionName = dialogRationale.name.split("\\.")[
                        dialogRationale.name.split("\\.").length - 1];
        }

        SpannableString permissionNameSpan = new SpannableString(permissionName);
        // Bolds the whole name; INCLUSIVE_EXCLUSIVE would also bold text inserted at its start.
        permissionNameSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, permissionNameSpan.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The lead text depends on AppMiscUtil.isAltFeatureDisabled and is followed by a blank
        // line and the bold name.
        SpannableStringBuilder messageBuilder =
                new SpannableStringBuilder(getString(AppMiscUtil.isAltFeatureDisabled() ?
                        R.string.e09 : R.string.e08)).append("\n\n").append(permissionNameSpan);
        // Confirm passes on the first entry and the full denied list; the other button leads to
        // onPermissionDenied.
        DialogUtils.showDialog(this, getString(R.string.dtk),
                messageBuilder,
                (dialog1, which) -> onPermissionRationaleAccepted(dialogRationale, deniedPermissions, dialog1, which),
                this::onPermissionRationaleDenied);
    }

    private void onPermissionRationaleDenied(DialogInterface dialog, int which) {
        onPermissionDenied();
    }

    private void onPermissionRationaleAccepted(Permission rationale, List<Permission> deniedPermissions,
                                               DialogInterface dialog, int which) {
        // The first entry's rationale flag decides for all of them. When it is true, every
        // still-denied name is requested again and loops back through handlePermissionResult.
        if (rationale.shouldShowRequestPermissionRationale) {
            requestPermissions(CollectionsKt.map(deniedPermissions, rational -> rational.name));
        } else {
            // the system will not ask again, so send the user to the settings screen
            AppOpsUtils.openSettingsForResult(this, 1001);
            onPermissionRequestFinished();
        }
    }
}
