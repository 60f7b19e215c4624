/*
 * Drives each way into a capture through the screen that routes it, then checks where it lands: a
 * started ScreenshotService intent and its action, a started activity, a result request, a
 * finished screen or a shown fragment. Every test opens its screen through open, which creates,
 * starts and resumes it and then runs the main looper. Services and activities started during
 * onCreate or by posted work are therefore already recorded when the assertions read them.
 * Robolectric keeps started services and activities in queues, and each getNext call takes one
 * entry, so the order of the calls must follow the order of the starts.
 */
package pro.capture.screenshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;

import app.activity.ShortcutActivity;
import app.misc.NavUtil;
import app.ui.edit.PurchaseDialog;
import app.util.AppInfo;
import pro.capture.screenshot.component.matisse.ui.MatisseActivity;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.pay.activity.ActionHandleActivity;
import pro.capture.screenshot.service.ScreenshotService;

/**
 * The ways into a capture as the app sends them: the router screens opened with the intents of the
 * tile, the notification, the launcher shortcuts and the floating button, under their manifest theme.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureEntryTest {
    /**
     * The application Robolectric built; it receives the started services and the activities
     * started from outside an activity.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The permissions and the overlay right are granted before any screen opens, so every test
        // follows the path where these are already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.FOREGROUND_SERVICE);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * setup runs create, start and resume; the idle afterwards lets work those steps posted to the
     * main looper finish before the caller looks at the results.
     */
    private Activity open(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent route(String action) {
        // The intent's component comes from ShortcutActivity.getActionHandlerClass, while the
        // tests build ActionHandleActivity itself with this intent.
        return new Intent(app, ShortcutActivity.getActionHandlerClass()).setAction(action);
    }

    @Test
    public void theTileAndTheShortcutsReachTheServiceAndTheirScreens() {
        open(ActionHandleActivity.class, route("st_c_ser"));
        // The st_c_ser action reaches ScreenshotService unchanged.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ScreenshotService.class.getName(), service.getComponent().getClassName());
        assertEquals("st_c_ser", service.getAction());

        // Launcher shortcut actions are the package prefix plus ".shortcuts." plus a name;
        // startCapture ends as the service action s_cap.
        String prefix = AppInfo.getPackagePrefix() + ".shortcuts.";
        open(ActionHandleActivity.class, route(prefix + "startCapture"));
        assertEquals("s_cap", shadowOf(app).getNextStartedService().getAction());

        String[] screens = {"imageEdit", "webCapture", "photoStitch"};
        Class<?>[] expected = {MatisseActivity.class, WebCapActivity.class, MatisseActivity.class};
        // Two of the names, imageEdit and photoStitch, both lead to MatisseActivity, and
        // webCapture leads to WebCapActivity; the name is passed as the assertion message, so a
        // failure says which shortcut went wrong.
        for (int i = 0; i < screens.length; i++) {
            Activity router = open(ActionHandleActivity.class, route(prefix + screens[i]));
            Intent next = shadowOf(router).getNextStartedActivity();
            assertNotNull(screens[i], next);
            assertEquals(screens[i], expected[i].getName(), next.getComponent().getClassName());
        }

        // the notification's capture button on Android 12 and later wraps the service's intent
        Intent capture = new Intent(app, ScreenshotService.class).setAction("s_cap");
        // createRouteIntent wraps the service intent, and the router still starts the service with
        // the wrapped action s_cap.
        open(ActionHandleActivity.class, ShortcutActivity.createRouteIntent(app, capture));
        assertEquals("s_cap", shadowOf(app).getNextStartedService().getAction());
    }

    /** A storage request for a file that can already be written closes its screen at once. */
    @Test
    public void aStorageRequestForAWritableFileClosesItsScreen() {
        // A path in the app's own cache directory is one the app can already write, so the screen
        // finishes during its first pass.
        String path = new File(app.getCacheDir(), "shot.jpg").getPath();
        Intent request = new Intent(app, ScreenRequestActivity.class).setAction("m_a_r_s").putExtra("m_c_s_p", path);
        assertTrue(open(ScreenRequestActivity.class, request).isFinishing());
    }

    @Test
    public void theBubbleAsksForConsentAndHandsItToTheService() {
        Intent request = new Intent(app, ScreenRequestActivity.class).setAction("m_a_r_c").putExtra("m_c_t", 1);
        Activity activity = open(ScreenRequestActivity.class, request);
        ShadowActivity.IntentForResult consent;
        // The screen may start other activities for a result first; entries are taken from the
        // queue until one with request code 1 appears, and a null ends the loop, which the next
        // assertion turns into a failure.
        do {
            consent = shadowOf(activity).getNextStartedActivityForResult();
        } while (consent != null && consent.requestCode != 1);
        assertNotNull("the projection consent is asked", consent);

        // Granting the consent hands the result on to the service, which is started with action
        // m_s_c and carries the extra m_r_d.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, new Intent("granted"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals("m_s_c", service.getAction());
        assertTrue(service.hasExtra("m_r_d"));
    }

    @Test
    public void aLockedOptionOpensThePurchaseDialog() {
        NavUtil.openPurchase(app);
        // openPurchase starts an activity from the application context, so the intent is read from
        // the application's queue and then opened as an ActionHandleActivity.
        Intent sent = shadowOf(app).getNextStartedActivity();
        ActionHandleActivity activity = (ActionHandleActivity) open(ActionHandleActivity.class, sent);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(PurchaseDialog.TAG));
    }

    @Test
    public void theCapturePreviewShowsItsButtons() throws Exception {
        File shot = new File(app.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A 90 by 160 JPEG at quality 90 gives the preview a real, decodable file to show.
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        NavUtil.openCaptureActivity(app, Uri.fromFile(shot));
        CaptureActivity activity = (CaptureActivity) open(CaptureActivity.class, shadowOf(app).getNextStartedActivity());
        DialogFragment preview = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("capture_preview");
        View root = preview.getDialog().getWindow().getDecorView();
        // isShown is true only when the view and every ancestor are visible and attached, so each
        // of the four buttons must actually appear in the dialog's window.
        for (int id : new int[]{R.id.dd, R.id.df, R.id.dh, R.id.de}) {
            assertTrue(root.findViewById(id).isShown());
        }
    }
}
