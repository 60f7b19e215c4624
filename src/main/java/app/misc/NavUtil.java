/*
 * Turns app actions into Intents and launches them: screens of this app, the screenshot service,
 * share choosers, system settings, the browser and the store. Activity launches mostly go through
 * startActivityFromAnywhere, which copes with a Context that is not an Activity. Service launches
 * go through launchService, which chooses between a plain and a foreground start. Receivers tell
 * requests apart by the action strings and extra keys set here, so these must stay in step with
 * the receiving activities and service.
 */
package app.misc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.bravolia.module.kernel.provider.ShareProvider;

import app.util.OverlayUtils;
import app.util.PendingIntentUtils;
import app.util.AppInfo;
import app.util.ToastUtils;
import app.util.XLogger;
import app.mediastore.MediaStoreCallback;
import app.mediastore.MediaStoreResultCaller;
import app.lifecycle.AppStateMonitor;
import app.screenshot.model.CaptureMode;
import app.model.MediaItem;
import app.activity.ShortcutActivity;
import app.locator.ServiceLocator;
import app.res.media.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pro.capture.screenshot.activity.CaptureActivity;
import pro.capture.screenshot.activity.FloatingStyleActivity;
import pro.capture.screenshot.activity.ImageEditActivity;
import pro.capture.screenshot.activity.MainActivity;
import pro.capture.screenshot.activity.PreviewImageActivity;
import pro.capture.screenshot.activity.SaveActivity;
import pro.capture.screenshot.activity.ScreenRequestActivity;
import pro.capture.screenshot.activity.StitchEditActivity;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.service.ScreenshotService;

public class NavUtil {
    /**
     * The target is named by a class string built from the runtime package name, and the action is
     * the same string startScreenshotService sends to the service.
     */
    public static void startActionHandler(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, AppInfo.getPackageName() + ".pay.activity.ActionHandleActivity");
        intent.setAction("st_c_ser");
        startActivityFromAnywhere(context, intent);
    }

    /**
     * z is stored under "stitch_a_j" and i under "stich_drc"; the editor reads these exact keys,
     * so renaming either on one side only breaks the hand-off.
     */
    public static void openStitchEditor(Context context, ArrayList<Uri> arrayList, boolean z, int i) {
        Intent intent = new Intent(context, StitchEditActivity.class);
        intent.putParcelableArrayListExtra("i_p_l", arrayList);
        intent.putExtra("stitch_a_j", z);
        intent.putExtra("stich_drc", i);
        intent.addFlags(67108864);
        startActivityFromAnywhere(context, intent);
    }

    /**
     * str travels under "m_c_s_p" as a String, while openPreviewImage and openSaveWithUri put a
     * Uri under that same key for other activities.
     */
    public static void startScreenRequest(Context context, String str) {
        Intent intent = new Intent(context, ScreenRequestActivity.class);
        intent.setAction("m_a_r_s");
        intent.putExtra("m_c_s_p", str);
        startActivityFromAnywhere(context, intent);
    }

    /**
     * Acts only when the capture-save setting is on. Without overlay permission it switches that
     * setting off instead of starting, so later calls do nothing until the setting is turned on
     * again.
     */
    public static void startScreenshotServiceIfEnabled(Context context, boolean from_bg) {
        if (ConfigUtil.getCaptureSaveSetting(context)) {
            if (OverlayUtils.isOverlayAllowed(context)) {
                XLogger.infoAndReport("NavUtil", "require service: to start");
                startScreenshotService(context, from_bg);
            } else {
                XLogger.infoAndReport("NavUtil", "require service: to set false service");
                ConfigUtil.setCaptureSaveSetting(context, false);
            }
        }
    }

    public static void startScreenshotService(Context context, boolean from_bg) {
        Intent intent = new Intent(context, ScreenshotService.class);
        intent.setAction("st_c_ser");
        launchService(context, intent, from_bg);
    }

    /**
     * When from_bg is set or the monitor reports background, ContextCompat.startForegroundService
     * is used at once. Otherwise startService is tried first. The platform throws
     * IllegalStateException when the app is in the background (Android 8+), so that case falls
     * back to the same ContextCompat.startForegroundService path.
     */
    public static void launchService(Context context, Intent intent, boolean from_bg) {
        if (from_bg || ServiceLocator.get(AppStateMonitor.class).isInBackground()) {
            XLogger.infoAndReport("NavUtil", "startForegroundService");
            ContextCompat.startForegroundService(context, intent);
        } else {
            try {
                XLogger.infoAndReport("NavUtil", "startService");
                context.startService(intent);
            } catch (IllegalStateException e) {
                XLogger.infoAndReport("NavUtil", "startService error from background");
                ContextCompat.startForegroundService(context, intent);
            }
        }
    }

    /**
     * startScreenCaptureService and startCaptureService differ only in the action their intent
     * carries, "s_c_ser" versus "s_cap"; both pass false for from_bg, so launchService decides
     * from the background monitor.
     */
    public static void startScreenCaptureService(Context context) {
        launchService(context, createScreenshotServiceIntent(context), false);
    }

    /**
     * Only the extras of the given intent are copied into a new service intent with action
     * "m_s_c"; its action, data and component are not carried over.
     */
    public static void sendServiceIntent(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, ScreenshotService.class);
        serviceIntent.setAction("m_s_c");
        serviceIntent.putExtras(intent);
        launchService(context, serviceIntent, false);
    }

    public static void startCaptureService(Context context) {
        launchService(context, createCaptureServiceIntent(context), false);
    }

    /**
     * A non-Activity context gets the flag and is launched through a PendingIntent with request
     * code 0. If send() throws, the error is logged and the same intent, flag already added, is
     * started directly. Activity contexts start directly. Failures of send() and startActivity are
     * logged and reported rather than thrown.
     */
    public static void startActivityFromAnywhere(Context context, Intent intent) {
        if (!isActivityContext(context)) {
            intent.addFlags(268435456);
            PendingIntent activity = PendingIntent.getActivity(context, 0, intent, PendingIntentUtils.compatFlags(1073741824));
            try {
                activity.send();
                return;
            } catch (Exception e) {
                XLogger.errorAndReport("NavUtil", e, "pending start activity failed");
            }
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            XLogger.errorAndReport("NavUtil", e, "start activity failed");
        }
    }

    /**
     * The file is shared as a ShareProvider URI rather than a raw path; the caller supplies the
     * chooser title.
     */
    public static Intent createShareChooser(String title, String filePath) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", ShareProvider.getShareUri(new File(filePath)));
        return Intent.createChooser(intent, title);
    }

    /**
     * One URI per path, in list order; an empty list yields a chooser with an empty stream list.
     */
    public static Intent createMultiShareChooser(String title, List<String> filePaths) {
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.setType("image/*");
        ArrayList arrayList = new ArrayList();
        for (String filePath : filePaths) {
            arrayList.add(ShareProvider.getShareUri(new File(filePath)));
        }
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
        return Intent.createChooser(intent, title);
    }

    public static Intent createScreenshotServiceIntent(Context context) {
        Intent intent = new Intent(context, ScreenshotService.class);
        intent.setAction("s_c_ser");
        return intent;
    }

    public static Intent createCaptureServiceIntent(Context context) {
        Intent intent = new Intent(context, ScreenshotService.class);
        intent.setAction("s_cap");
        return intent;
    }

    public static void openAccessibilityRequest(Context context) {
        Intent intent = new Intent(context, ScreenRequestActivity.class);
        intent.setAction("access_per_req");
        startActivityFromAnywhere(context, intent);
    }

    /**
     * If no activity handles the settings action, a toast is shown instead of the exception
     * reaching the caller.
     */
    public static void openAccessibilitySettings(Context context) {
        Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
        if (!isActivityContext(context)) {
            intent.addFlags(268435456);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showResToast(R.string.dxj);
        }
    }

    /**
     * When no app can view the URI, a toast formatted with "Browser" is shown instead.
     */
    public static void openUrl(Context context, String str) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        if (!isActivityContext(context)) {
            intent.addFlags(268435456);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast(context.getString(R.string.e0_, "Browser"));
        }
    }

    /**
     * The Uri is always wrapped as a JPEG media item, whatever the file really holds.
     */
    public static void openCaptureActivity(Context context, Uri uri) {
        CaptureActivity.launch(context, new MediaItem(uri, MediaType.JPEG));
    }

    /**
     * Started directly rather than through startActivityFromAnywhere, so an exception from
     * startActivity reaches the caller.
     */
    public static void openFloatingStyle(Context context) {
        Intent intent = new Intent(context, FloatingStyleActivity.class);
        if (!isActivityContext(context)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    /**
     * The capture mode travels as its enum ordinal under "m_c_t", so reordering CaptureMode
     * constants changes what receivers decode. startCaptureRequest sends the same extra with
     * action "m_a_r_c" instead of "m_c_ex".
     */
    public static void openScreenRequestWithType(Context context, CaptureMode requestCaptureType) {
        Intent intent = new Intent(context, ScreenRequestActivity.class);
        intent.setAction("m_c_ex");
        intent.putExtra("m_c_t", requestCaptureType.ordinal());
        intent.addFlags(67108864);
        startActivityFromAnywhere(context, intent);
    }

    public static void openImageEditor(Context context, Uri uri) {
        Intent intent = new Intent(context, ImageEditActivity.class);
        intent.putExtra("i_p", uri);
        intent.addFlags(67108864);
        startActivityFromAnywhere(context, intent);
    }

    /**
     * Picks the markup activity, loaded by name, when AppMiscUtil.isAltFeatureDisabled() is true,
     * and MainActivity otherwise. If that class can't be loaded, the wrapping RuntimeException
     * reaches the caller. The start is direct, without the non-Activity handling of
     * startActivityFromAnywhere.
     */
    public static void openMainOrMarkup(Context context) {
        Class<?> cls;
        if (AppMiscUtil.isAltFeatureDisabled()) {
            // Class.forName throws checked ClassNotFoundException
            try {
                cls = Class.forName("com.winterso.markup.annotable.activity.MarkupActivity");
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        } else {
            cls = MainActivity.class;
        }
        Intent intent = new Intent(context, cls);
        intent.addFlags(335577088);
        context.startActivity(intent);
    }

    /**
     * Unlike openMainOrMarkup, a missing markup class is swallowed: nothing opens and nothing is
     * logged.
     */
    public static void openMarkupEditor(Context context, Uri uri) {
        try {
            Class<?> cls = Class.forName("com.winterso.markup.annotable.activity.MarkupActivity");
            Intent intent = new Intent(context, cls);
            intent.putExtra("i_p", uri);
            intent.addFlags(335577088);
            startActivityFromAnywhere(context, intent);
        } catch (ClassNotFoundException e) {
        }
    }

    /**
     * uris must be an ArrayList at runtime because of the cast. The callback is passed wrapped in
     * MediaStoreResultCaller, or as a null extra when listener is null.
     */
    public static void requestMediaDelete(Context context, List<Uri> uris, MediaStoreCallback listener) {
        Intent intent = new Intent(context, ScreenRequestActivity.class);
        intent.setAction("media_store_delete_req");
        intent.putParcelableArrayListExtra("media_store_delete_data", (ArrayList) uris);
        intent.putExtra("media_store_per_result_caller", listener != null ? new MediaStoreResultCaller(listener) : null);
        startActivityFromAnywhere(context, intent);
    }

    public static void requestOverlayPermission(Context context) {
        Intent intent = new Intent(context, ScreenRequestActivity.class);
        intent.setAction("m_a_r_o");
        intent.addFlags(67108864);
        startActivityFromAnywhere(context, intent);
    }

    /**
     * openPreviewImage, openSaveWithUri and openSaveActivity start directly on the given context,
     * adding no flag and catching nothing.
     */
    public static void openPreviewImage(Context context, Uri uri) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtra("m_c_s_p", uri);
        context.startActivity(intent);
    }

    /**
     * Tries a store-app link for the package name plus ".pay". If no app handles it, it falls back
     * to the web page for the same id, and that second start is not caught.
     */
    public static void openStore(Activity activity) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + AppInfo.getPackageName() + ".pay")));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + AppInfo.getPackageName() + ".pay")));
        }
    }

    public static void openPurchase(Context context) {
        Intent intent = new Intent(context, ShortcutActivity.getActionHandlerClass());
        intent.setAction("show_pur");
        intent.addFlags(67108864);
        startActivityFromAnywhere(context, intent);
    }

    /**
     * Puts the Uri under "m_c_s_p" and fixes "s_e_n" to true, whereas openSaveActivity passes
     * from_margin there and sends no Uri.
     */
    public static void openSaveWithUri(Context context, Uri uri) {
        Intent intent = new Intent(context, SaveActivity.class);
        intent.putExtra("m_c_s_p", uri);
        intent.putExtra("s_e_n", true);
        context.startActivity(intent);
    }

    public static void openSaveActivity(Context context, boolean from_margin) {
        Intent intent = new Intent(context, SaveActivity.class);
        intent.putExtra("s_e_n", from_margin);
        context.startActivity(intent);
    }

    public static void startCaptureRequest(Context context, CaptureMode captureMode) {
        Intent intent = new Intent(context, ScreenRequestActivity.class);
        intent.setAction("m_a_r_c");
        intent.putExtra("m_c_t", captureMode.ordinal());
        intent.addFlags(67108864);
        startActivityFromAnywhere(context, intent);
    }

    /**
     * Any exception, whether from building the share URI or from starting the chooser, ends in the
     * same toast.
     */
    public static void shareImage(Context context, String title, String filePath) {
        try {
            Intent shareChooser = createShareChooser(title, filePath);
            if (!isActivityContext(context)) {
                shareChooser.addFlags(268435456);
            }
            context.startActivity(shareChooser);
        } catch (Exception e) {
            ToastUtils.showShortToast(context.getString(R.string.dzn));
        }
    }

    /**
     * Same handling as shareImage, for several files.
     */
    public static void shareImages(Context context, String title, List<String> filePaths) {
        try {
            Intent chooser = createMultiShareChooser(title, filePaths);
            if (!isActivityContext(context)) {
                chooser.addFlags(268435456);
            }
            context.startActivity(chooser);
        } catch (Exception e) {
            ToastUtils.showShortToast(context.getString(R.string.dzn));
        }
    }

    /**
     * A null context is not an instance of Activity, so it counts as non-Activity here.
     */
    public static boolean isActivityContext(Context context) {
        return context instanceof Activity;
    }
}
