/*
 * Performs one system request for another component, chosen by the intent action, and then
 * finishes. Screen-capture consent goes back to the capture service through replyWithResult,
 * tagged with the caller's m_c_t type. Storage-access grants are persisted in AppStorage, and
 * media-store delete outcomes go to a MediaRequestCallback carried in the intent.
 * handleShortcutIntent starts each request, and onActivityResult routes the results by request
 * code: 1 for capture, 2 and 3 for storage access, 4 for delete.
 */
package pro.capture.screenshot.activity;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import app.activity.ShortcutActivity;
import app.misc.AnalyticsLogger;
import app.misc.AppConstants;
import app.misc.AppDialogUtil;
import app.misc.FeatureFlags;
import app.misc.NavUtil;

import lib.common.module.kernel.request.MediaRequestCallback;
import app.locator.ServiceLocator;
import app.storage.AppStorage;
import app.util.CollectionUtils;
import app.util.FileUtils;
import app.util.StorageInfo;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.util.VersionUtils;
import app.util.XLogger;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.receiver.ServiceChangeReceiver;

/**
 * Handles the request passed in by the intent action: screen capture permission,
 * storage access, accessibility permission and media store deletion.
 */
public class ScreenRequestActivity extends ShortcutActivity {
    /**
     * Closing the accessibility dialog also closes this activity.
     */
    private void onDialogDismiss(DialogInterface dialog) {
        finish();
    }

    /**
     * Confirming the storage dialog opens the document-tree picker, which replies with request
     * code 2.
     */
    private void onConfirmDialog(DialogInterface dialog, int which) {
        openDocumentTree();
    }

    /**
     * Declining the storage dialog only shows a toast.
     */
    private void onDenyDialog(DialogInterface dialog, int which) {
        ToastUtils.showShortToast(getString(R.string.dj));
    }

    @Override
    public void handleShortcutIntent() {
        Intent intent = getIntent();

        String action = intent.getAction();
        // The consent result returns in onActivityResult with code 1. Devices that have no consent
        // activity take the unsupported path.
        if ("m_a_r_c".equals(action)) {
            // request screen capture permission
            MediaProjectionManager mediaProjectionManager =
                    (MediaProjectionManager) getApplication().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            Intent permissionIntent = mediaProjectionManager.createScreenCaptureIntent();
            try {
                startActivityForResult(permissionIntent, 1);
            } catch (ActivityNotFoundException e) {
                onProjectionUnsupported();
            }
        } else if ("m_a_r_o".equals(action)) {
            checkFeatureAvailable(false);
        } else if ("m_a_r_s".equals(action)) {
            // request storage access framework for write
            String path = intent.getStringExtra("m_c_s_p");
            // The m_c_s_p extra must be present, because new File throws on a null path.
            File file = new File(path);
            boolean safRestrict = StorageInfo.needsSafAccess(this, file);
            // Paths that need storage access framework access start that request. Otherwise the
            // activity finishes, after a toast when the file cannot be written.
            if (safRestrict) {
                openStorageAccess(path);
                ToastUtils.showResToast(R.string.dwl);
            } else if (!FileUtils.canWriteFile(file)) {
                ToastUtils.showShortToast(getString(R.string.dj));
                finish();
            } else {
                finish();
            }
        } else if ("m_c_ex".equals(action)) {
            // Replies to the service without consent data, then finishes after a configured delay
            // instead of at once.
            XLogger.infoAndReport(getLogTag(), "media action request foreground service");
            replyWithResult(null);
            ThreadUtils.runOnMainThreadDelayed(this::finish, FeatureFlags.getForegroundFinishDelay());
        } else if ("access_per_req".equals(action)) {
            // request accessibility permission
            XLogger.infoAndReport(getLogTag(), "request accessibility permission");
            AppDialogUtil.showStopServiceDialog(
                    this,
                    false,
                    null,
                    null,
                    this::onDialogDismiss);
        } else if ("media_store_delete_req".equals(action)) {
            // request media store delete permission
            XLogger.infoAndReport(getLogTag(), "request media store delete permission");
            // createDeleteRequest exists only from Android 11 (R); on older versions, failure is
            // reported with the reason text.
            if (VersionUtils.isBelow(Build.VERSION_CODES.R)) {
                finishMediaDelete("target sdk less R, current is: " + Build.VERSION.SDK_INT);
                return;
            }
            ArrayList<Uri> deleteList = intent.getParcelableArrayListExtra("media_store_delete_data");
            if (CollectionUtils.isEmpty(deleteList)) {
                finishMediaDelete("request delete uris is empty");
                return;
            }

            // Any exception from building or launching the request is reported as a failure with
            // its message. Approval or cancellation arrives in onActivityResult under code 4.
            try {
                PendingIntent pendingIntent = MediaStore.createDeleteRequest(getContentResolver(), deleteList);
                if (pendingIntent == null) {
                    finishMediaDelete("request delete intent is null");
                    return;
                }
                startIntentSenderForResult(pendingIntent.getIntentSender(),
                        4,
                        null,
                        0,
                        0,
                        0,
                        null);
            } catch (Exception e) {
                finishMediaDelete(e.getMessage());
            }
        } else {
            finish();
        }
    }

    /**
     * For a capture request, the service gets an empty reply before the activity leaves.
     */
    @Override
    public void exitActivity() {
        if ("m_a_r_c".equals(getIntent().getAction())) {
            replyWithResult(null);
        }
        super.exitActivity();
    }

    /**
     * Stores the granted uri and, on API 19 and above, takes persistable read and write permission
     * so the grant outlasts this activity.
     */
    public final void persistSafUri(Uri safDocUri) {
        // notify and persist it
        AppStorage appStorage = ServiceLocator.get(AppStorage.class);
        appStorage.setSafUri(safDocUri);

        if (VersionUtils.isAtLeast(19)) {
            getContentResolver().takePersistableUriPermission(safDocUri,
                    ((Intent.FLAG_GRANT_WRITE_URI_PERMISSION) | (Intent.FLAG_GRANT_READ_URI_PERMISSION)));
        }
    }

    /**
     * Only Boolean.TRUE counts as success. Anything else is reported to the caller as a failure
     * that includes the value, e.g. "request media delete failed: request delete uris is empty".
     * Without a caller the result is only logged. The activity always finishes.
     */
    public final void finishMediaDelete(Object result) {
        XLogger.infoAndReport(getLogTag(), "got media delete request result: %s", result);
        Intent intent = getIntent();
        MediaRequestCallback caller = intent.getParcelableExtra("media_store_per_result_caller");
        if (caller != null) {
            if (Boolean.TRUE.equals(result)) {
                caller.onResult(null, true);
            } else {
                caller.onFailed("request media delete failed: " + result);
            }
        }

        finish();
    }

    /**
     * Builds the service intent with the launching intent's m_c_t type (0 when missing) and, when
     * data is given, the consent data under m_r_d. Null data tells the service there is no
     * consent.
     */
    public final void replyWithResult(Intent data) {
        Intent intent = new Intent();
        int type = 0;
        if (getIntent() != null) {
            type = getIntent().getIntExtra("m_c_t", 0);
        }
        intent.putExtra("m_c_t", type);
        if (data != null) {
            intent.putExtra("m_r_d", data);
        }
        NavUtil.sendServiceIntent(this, intent);
    }

    /**
     * Broadcasts code 3000 to ServiceChangeReceiver, shows the overlay permission dialog and
     * starts the capture service.
     */
    public final void onProjectionUnsupported() {
        XLogger.infoAndReport(getLogTag(), "not support MediaProject");
        AnalyticsLogger.logCommonEvent("MediaProjection", "ActivityNotFound");
        // tell service capture is un-support in current device
        Intent broadIntent = new Intent(this, ServiceChangeReceiver.class);
        broadIntent.putExtra(AppConstants.serviceChangeAction, 3000);
        sendBroadcast(broadIntent);

        showOverlayPermissionDialog();

        NavUtil.startScreenCaptureService(this);
    }

    /**
     * The path is HTML-escaped before it is put in bold, so characters in it are not read as
     * markup. Confirming the dialog opens the document-tree picker.
     */
    public final void showPermissionDialog(String path) {
        View view = getLayoutInflater().inflate(R.layout.bl, null);
        TextView tv = view.findViewById(R.id.he);
        SpannableStringBuilder html = new SpannableStringBuilder();
        html.append(getString(R.string.dwm))
                .append(" (")
                .append(Html.fromHtml(String.format("<font color=\"black\"><b>%s</b</font>", TextUtils.htmlEncode(path))))
                .append(") ")
                .append(getString(R.string.dwn));
        tv.setText(html);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(this, R.style.m3));
        builder.setTitle(R.string.dwl);
        builder.setView(view);
        builder.setPositiveButton(R.string.dxh, this::onConfirmDialog);
        builder.setNegativeButton(R.string.dt6, this::onDenyDialog);
        builder.show();
    }

    /**
     * From Android 7, the storage volume holding the path is asked for scoped access (code 3).
     * Before Android 7, or when no volume contains the path, a dialog explains the request first.
     */
    public final void openStorageAccess(String clipPath) {
        if (VersionUtils.isBelow(Build.VERSION_CODES.N)) {
            showPermissionDialog(clipPath);
        } else {
            // support from android 7
            StorageManager manager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
            StorageVolume volume = manager.getStorageVolume(new File(clipPath));
            if (volume == null) {
                showPermissionDialog(clipPath);
            } else {
                startActivityForResult(volume.createAccessIntent(null), 3);
            }
        }
    }

    public final void openDocumentTree() {
        startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 2);
    }

    /**
     * Every branch ends in finish(), including unknown codes that go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                XLogger.infoAndReport(getLogTag(), "require MediaProject ok");
                AnalyticsLogger.logEvent("Capture", "reqOk");
                replyWithResult(data);
            } else {
                XLogger.infoAndReport(getLogTag(), "require MediaProject failed");
                AnalyticsLogger.logEvent("Capture", "reqFailed");
                replyWithResult(null);
            }
        } else if (requestCode == 2
                || requestCode == 3) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                if (uri != null) {
                    XLogger.infoAndReport(getLogTag(), "require saf uri ok");
                    persistSafUri(uri);
                }
            } else {
                XLogger.infoAndReport(getLogTag(), "require saf uri failed");
                ToastUtils.showShortToast(getString(R.string.dxq));
            }
        } else if (4 == requestCode) {
            // RESULT_OK becomes Boolean.TRUE and so counts as success; any other result is
            // reported as a failure with the value false.
            finishMediaDelete(resultCode == RESULT_OK);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        finish();
    }
}
