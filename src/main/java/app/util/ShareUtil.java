/*
 * Builds and launches intents for feedback email, the store listing, media sharing and text
 * sharing. showFeedbackDialog gathers the text and a log checkbox, then passes them to
 * sendFeedbackEmail on a background thread; that method assembles a device report into a
 * plain-text send intent. rateApp routes through openStoreListing. shareMedia converts file URIs
 * with ShareProvider before opening a chooser. A missing handling activity is caught and ignored
 * in most methods; shareMedia shows a toast instead.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bravolia.module.kernel.provider.ShareProvider;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.res.LayoutRes;
import app.res.StringIds;
import app.res.ViewIds;
import app.res.service.AppContextProvider;
import app.storage.AppStorage;
import app.res.service.FeedbackData;
import app.res.media.MediaType;
import app.locator.ServiceLocator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 应用市场、反馈、分享相关工具类
 */

public class ShareUtil {

    /**
     * Submit stays disabled while the content box is empty. It is disabled right after show() and
     * toggled by a watcher that is attached once the dialog is shown.
     */
    @SuppressLint("RestrictedApi")
    public static void showFeedbackDialog(final Context context) {
        if (context == null) {
            return;
        }

        final AlertDialog feedbackDialog = new MaterialAlertDialogBuilder(context)
                .setView(LayoutRes.dialogFeedback)
                .setNegativeButton(StringIds.cancel, null)
                .setPositiveButton(StringIds.submit, (dialog1, which) -> {
                    // The views are looked up from the dialog at click time because the layout is
                    // inflated by the dialog itself.
                    AlertDialog dialog = (AlertDialog) dialog1;
                    EditText edtFeedbackContent = dialog.findViewById(ViewIds.feedbackContent);
                    boolean hasCrashLog = ((CheckBox) dialog.findViewById(ViewIds.attachLog)).isChecked();
                    final String content = edtFeedbackContent.getText().toString();
                    // The email intent is built off the UI thread, using the text and checkbox
                    // state captured here.
                    ThreadUtils.executeInBackground(() -> sendFeedbackEmail(context, content, hasCrashLog));
                })
                .create();
        // This runs after show(), when findViewById can reach the inflated content view.
        feedbackDialog.setOnShowListener(dialog -> {
            EditText edtFeedbackContent = feedbackDialog.findViewById(ViewIds.feedbackContent);
            edtFeedbackContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (TextUtils.isEmpty(editable)) {
                        // -1 is DialogInterface.BUTTON_POSITIVE, the Submit button.
                        feedbackDialog.getButton(-1).setEnabled(false);
                    } else {
                        feedbackDialog.getButton(-1).setEnabled(true);
                    }
                }
            });
            edtFeedbackContent.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    // Keeps the soft keyboard visible whenever the content box gains focus.
                    feedbackDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            });
        });
        feedbackDialog.show();
        // This is done after show(), once the button views exist; the box starts empty, so Submit
        // starts disabled.
        feedbackDialog.getButton(-1).setEnabled(false);
    }

    /**
     * 发送反馈邮件
     *
     * @param context     context
     * @param description description
     * @param attachment  whether to attach the crash log
     */
    public static void sendFeedbackEmail(Context context, String description, boolean attachment) {
        // With no context, nothing is sent.
        if (context == null) {
            return;
        }
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The recipient comes from AppContextProvider.
        intent.putExtra(Intent.EXTRA_EMAIL, ServiceLocator.get(AppContextProvider.class).getFeedbackEmail());

        StringBuilder builder = new StringBuilder();

        // The first line is the feedback title followed by "(V<version name>_<version code>)".
        builder.append(ResUtils.getString(StringIds.feedback)).append("(V").append(AppInfo.getVersionName()).append("_")
                .append(AppInfo.getVersionCode()).append(")").append("\n");
        // The user's text is separated by blank lines and is skipped when null.
        if (description != null) {
            builder.append("\n").append(description).append("\n").append("\n").append("\n");
        }

        builder.append("Phone Model:").append(Build.MANUFACTURER).append("_").append(Build.MODEL).append("\n");
        builder.append("Phone ROM:").append(RomInfo.getRomName()).append("_").append(RomInfo.getRomVersion()).append("\n");
        builder.append("Save Path:").append(ServiceLocator.get(AppStorage.class).getSaveDir(MediaType.MP4.getExtension())).append("\n");
        // Comparing against 0 (PackageManager.PERMISSION_GRANTED) prints true or false.
        builder.append("Granted WritePermissions:")
                .append(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0)
                .append("\n");
        builder.append("Android SDK:").append(Build.VERSION.RELEASE).append("\n");
        // Height is written before width.
        builder.append("Resolution:").append(height).append("x").append(width).append("\n");
        // Both ABI fields are joined with a comma.
        builder.append("CPU:").append(TextUtils.join(",", Arrays.asList(Build.CPU_ABI, Build.CPU_ABI2))).append("\n");
        builder.append("UUID:").append(ServiceLocator.get(AppStorage.class).getUuid());

        // The MIUI line and the free-capacity line are added only when they apply.
        if (RomInfo.isMiui()) {
            builder.append("\n").append("MIUI:").append(RomInfo.getMiuiVersion());
        }
        String capacity = StorageInfo.getFreeCapacity();
        if (!TextUtils.isEmpty(capacity)) {
            builder.append("\n").append("Free Capacity: ").append(capacity);
        }
        // Extra info from FeedbackData is appended as the last line of the body.
        intent.putExtra(Intent.EXTRA_TEXT, builder.append("\n").append(ServiceLocator.get(FeedbackData.class).getExtraInfo()).toString());
        intent.putExtra(Intent.EXTRA_SUBJECT, String.format("%s %s", AppInfo.getAppName(), ResUtils.getString(StringIds.feedback)));
        intent.setType("text/plain");

        if (attachment) {
            // The crash log is attached only when the box was checked and a URI exists.
            Uri uri = ServiceLocator.get(FeedbackData.class).getCrashLogUri();
            if (uri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
        }
        // The intent is pinned to the app with this package when it is installed; otherwise any
        // text/plain ACTION_SEND handler may open it.
        if (AppInfo.isAppInstalled("com.google.android.gm")) {
            intent.setPackage("com.google.android.gm");
        }
        // NEW_TASK is required because this may run with a non-Activity context from a background
        // thread.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // With no handler, the email is silently dropped.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Do not need to handle
        }
    }

    public static void openStoreListing(Context context, String packageName) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Starting an activity from a non-Activity context requires NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // The market: scheme is tried first. If nothing handles it, the web listing is opened;
            // an exception from that second start reaches the caller.
            intent.setData(Uri.parse("market://details?id=" + packageName));
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
    }

    public static void rateApp(Context context) {
        openStoreListing(context, AppInfo.getPackageName());
    }

    public static void shareMedia(Context context, MediaType mediaType, Uri... uris) {
        // A null or empty list shares nothing.
        if (uris == null || uris.length == 0) {
            return;
        }
        try {
            Intent intent = new Intent();
            // Only image or video types are accepted. Any other type throws and ends in the
            // failure toast below.
            if (MediaType.isImage(mediaType)) {
                intent.setType("image/*");
            } else if (MediaType.isVideo(mediaType)) {
                intent.setType("video/*");
            } else {
                throw new IllegalStateException("not support!");
            }
            if (uris.length == 1) {
                intent.setAction(Intent.ACTION_SEND);
                // Each URI's path is read as a local file and turned into a shareable URI by
                // ShareProvider.
                intent.putExtra(Intent.EXTRA_STREAM, ShareProvider.getShareUri(new File(uris[0].getPath())));
            } else {
                // Two or more URIs go out as one ACTION_SEND_MULTIPLE with a list extra.
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                ArrayList<Uri> imageUris = new ArrayList<>();
                for (Uri uri : uris) {
                    imageUris.add(ShareProvider.getShareUri(new File(uri.getPath())));
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            }
            // The chooser is started with NEW_TASK so that a non-Activity context can launch it.
            Intent share = Intent.createChooser(intent, context.getString(StringIds.share));
            share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(share);
        } catch (Exception e) {
            // Any failure, including an unsupported type, shows the shareFailed toast.
            ToastUtils.showResToast(StringIds.shareFailed);
        }
    }

    public static void shareText(Activity activity, String appName) {
        // Nothing is shared when the activity is null or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, ResUtils.getString(StringIds.share));
        intent.setType("text/plain");
        // The body is the app name, a blank line, then the store URL. The referrer suffix is
        // concatenated after String.format, so its %3D, an encoded '=', is not read as a format
        // specifier.
        intent.putExtra(
                Intent.EXTRA_TEXT,
                appName
                        + String.format("\n\nhttps://play.google.com/store/apps/details?id=%s", AppInfo
                        .getPackageName())
                        + "&referrer=utm_source%3Dshare");
        try {
            // A missing share handler is ignored.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
