/*
 * Exercises the screenshot service under Robolectric by sending it start actions, calling its
 * gesture and failure callbacks, and replaying the consent result, then checking the bubble, the
 * notification, the files written and the activities started. Each service test goes through
 * startService, which swaps the capture handler's session for FrameCapturer. The static
 * ScreenshotService.projectionData is shared by every test, so it is cleared before and after each
 * one. Tests that capture straight from a gesture set it to a bare Intent first. After each
 * asynchronous step, idle drains the main looper, and nextActivity scans the started-activity
 * queue.
 */
package pro.capture.screenshot.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.projection.MediaProjectionManager;
import android.os.Looper;
import android.service.quicksettings.Tile;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.capture.screen.ScreenCaptureExecutor;
import app.misc.ConfigUtil;
import app.model.MediaItem;
import app.screenshot.capture.ScreenCapturer;
import app.screenshot.model.CaptureMode;
import app.screenshot.model.CaptureParams;
import app.screenshot.model.ExcludeMode;
import app.util.FileUtils;
import app.util.ScreenUtils;
import pro.capture.screenshot.activity.CaptureActivity;
import pro.capture.screenshot.activity.ScreenRequestActivity;
import pro.capture.screenshot.pay.R;

/**
 * The capture service as the floating button, the notification and the consent screen drive it.
 * Robolectric mirrors no screen, so FrameCapturer hands on a blank frame of the display's size the
 * way the projection capturers do; the cut, the file and what follows are the app's own.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotServiceTest {

    private Application app;
    /**
     * Kept so tearDown can destroy the service; a test that destroys it itself sets this back to
     * null.
     */
    private ServiceController<ScreenshotService> controller;

    /** The device's part of a capture: one frame of the display, cut as the executors cut it. */
    public static final class FrameCapturer implements ScreenCapturer {
        @Override
        public void start(WindowManager wm, MediaProjectionManager mpm, CaptureParams params,
                          Callback callback) {
            // getRealSize gives the full display, status bar included, so the cut below has the
            // whole screen to work on.
            Point size = new Point();
            wm.getDefaultDisplay().getRealSize(size);
            // A new ARGB_8888 bitmap starts with every pixel zero, so the file's content is blank
            // but its size matches the display.
            Bitmap frame = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
            // Applies the request's transform against the current rotation, the same step the
            // executors run, so crops such as the status-bar exclusion show in the result.
            Bitmap bitmap = ScreenCaptureExecutor.cut(frame, params.getTransform(),
                    wm.getDefaultDisplay().getRotation());
            callback.onBitmap(bitmap);
            // The bitmap goes to the callback before the info built from it.
            callback.onInfo(ScreenCapturer.CaptureHelper.buildCaptureInfo(this, bitmap, params));
        }

        @Override
        public boolean isCapturing() {
            // start finishes its whole capture before it returns, so no capture is ever left
            // running.
            return false;
        }

        @Override
        public void stop() {
        }

        @Override
        public String getName() {
            return "FrameCapturer";
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the manifest asks for legacy storage, so saves go straight to the file
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        // Cleared so a grant that an earlier test stored never lets a tap skip the consent
        // request.
        ScreenshotService.projectionData = null;
        // Each test starts with the capture flash setting switched on.
        ConfigUtil.setCaptureEnableFlash(true);
    }

    @After
    public void tearDown() {
        // Null when a test destroyed the service itself or never started one.
        if (controller != null) {
            controller.destroy();
        }
        ScreenshotService.projectionData = null;
    }

    private ScreenshotService startService(String action) {
        // Start id 1 here; the later onStartCommand calls in the tests use 2 and 3.
        controller = Robolectric.buildService(ScreenshotService.class,
                new Intent(app, ScreenshotService.class).setAction(action)).create().startCommand(0, 1);
        // Runs the work posted during create and start before the test looks at the service.
        idle();
        ScreenshotService service = controller.get();
        // Replaces the private session field by reflection after start-up, so every later capture
        // goes through FrameCapturer.
        ReflectionHelpers.setField(service.captureHandler, "session", new FrameCapturer());
        return service;
    }

    private static void idle() {
        // Runs every task on the main looper that is due now; tasks that are delayed stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What ScreenRequestActivity hands back after the user allowed the capture. */
    private void grantConsent(ScreenshotService service, Intent request) {
        Intent result = new Intent();
        // Echoes the capture mode the request carried (0 if absent), so the service resumes the
        // same kind of capture.
        result.putExtra("m_c_t", request.getIntExtra("m_c_t", 0));
        result.putExtra("m_r_d", new Intent("consent"));
        // The "m_s_c" action with the result extras is what the service gets back once consent is
        // given.
        service.onStartCommand(new Intent(app, ScreenshotService.class).setAction("m_s_c")
                .putExtras(result), 0, 2);
        idle();
    }

    /**
     * Pops started activities until one of the given class turns up and returns null when the
     * queue runs out. Intents it skips are consumed and cannot be seen by a later call.
     */
    private Intent nextActivity(Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(type.getName())));
        return intent;
    }

    @Test
    public void theSwitchShowsTheBubbleAndTheNotificationAndTurnsThemOff() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // Counted before the start, so the test can check that the bubble adds windows and that
        // the stop removes them all again.
        int before = windows.getViews().size();
        ScreenshotService service = startService("st_c_ser");

        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(service.floatHandler.isBubbleShown());
        assertTrue(windows.getViews().size() > before);
        assertTrue(ConfigUtil.getCaptureSaveSetting(app));

        // the switch off sends the stop action
        service.onStartCommand(new Intent(app, ScreenshotService.class).setAction("s_c_ser"), 0, 3);
        // The stop action only makes the service stop itself; destroy then runs its teardown, and
        // controller is nulled so tearDown does not destroy the service twice.
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        controller = null;
        idle();
        assertNull(service.floatHandler);
        assertEquals(before, windows.getViews().size());
        assertFalse(ConfigUtil.getCaptureSaveSetting(app));
    }

    @Test
    public void aTapAsksForConsentThenThePreviewSavesAFile() throws Exception {
        ScreenshotService service = startService("st_c_ser");

        service.onSingleTap();
        // A tap with no stored grant captures nothing yet; it asks for consent with the
        // preview-tap mode.
        Intent request = nextActivity(ScreenRequestActivity.class);
        assertEquals("m_a_r_c", request.getAction());
        assertEquals(CaptureMode.PREVIEW_TAP.ordinal(), request.getIntExtra("m_c_t", -1));

        grantConsent(service, request);
        assertTrue(service.floatHandler instanceof n.a.a.l.floating.FloatingViewHandler);
        app.preview.screenshot.ScreenPreviewView preview =
                ((n.a.a.l.floating.FloatingViewHandler) service.floatHandler).stitchHelper;
        assertTrue(preview.isAdded);

        File folder = FileUtils.getShareFolder(ConfigUtil.getDefaultFormat());
        // Counts any files already there, so the check is for exactly one new file.
        int saved = folder.exists() ? folder.listFiles().length : 0;
        preview.findViewById(R.id.e0).performClick();
        // The preview closes some time after the click, so the loop polls up to 100 rounds of a 20
        // ms sleep plus a looper drain (about two seconds) before asserting.
        for (int i = 0; i < 100 && preview.isAdded; i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse(preview.isAdded);
        assertEquals(app.getString(R.string.dyv), ShadowToast.getTextOfLatestToast());
        File[] files = folder.listFiles();
        assertEquals(saved + 1, files.length);
        for (File file : files) {
            assertTrue(file.length() > 0);
        }
    }

    @Test
    public void aDoubleTapWritesTheChosenFormatWithoutTheStatusBar() {
        ConfigUtil.setFormatPref("PNG");
        // Both preferences are set before the start, so the service reads them for this capture.
        ConfigUtil.setExportBarMode(ExcludeMode.EXCLUDE_STATUS_BAR.ordinal());
        ScreenshotService service = startService("st_c_ser");
        ScreenshotService.projectionData = new Intent("consent");

        service.onDoubleTap();
        idle();

        Intent preview = nextActivity(CaptureActivity.class);
        assertNotNull(preview);
        MediaItem item = preview.getParcelableExtra("c_p_item");
        File file = new File(item.getUri().getPath());
        assertTrue(file.getName().toLowerCase().endsWith(".png"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reading bounds alone fills outMimeType and outHeight without decoding the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        assertEquals("image/png", options.outMimeType);
        assertTrue(ShadowMediaScannerConnection.getSavedMimeTypes().contains("image/png"));
        // A positive status-bar height keeps the next check from passing without any cut; a
        // 1280-pixel screen with a 50-pixel bar must save 1230 rows.
        assertTrue(ScreenUtils.getStatusBarHeight() > 0);
        assertEquals(ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight(), options.outHeight);
    }

    @Test
    public void aShakeSavesToo() {
        ScreenshotService service = startService("st_c_ser");
        ScreenshotService.projectionData = new Intent("consent");

        service.onShake();
        idle();

        Intent preview = nextActivity(CaptureActivity.class);
        MediaItem item = preview.getParcelableExtra("c_p_item");
        assertTrue(new File(item.getUri().getPath()).length() > 0);
    }

    @Test
    public void withoutThePreviewDialogADoubleTapPostsTheNotificationWhoseDeleteRemovesTheFile() throws Exception {
        // the remote config turns the capture preview dialog off
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaults = new HashMap<>();
        // Snapshots every current value as a string, so the finally block can restore the
        // singleton config that outlives this test.
        config.getAll().forEach((key, value) -> defaults.put(key, value.asString()));
        Map<String, Object> changed = new HashMap<>(defaults);
        changed.put("enable_capture_preview_dialog", "false");
        config.setDefaultsAsync(changed);
        try {
            ScreenshotService service = startService("st_c_ser");
            ScreenshotService.projectionData = new Intent("consent");
            service.onDoubleTap();
            idle();
            // With the dialog off, no preview activity opens; the capture is announced by the
            // notification instead.
            assertNull(nextActivity(CaptureActivity.class));

            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = shadowOf(nm).getNotification(9083151);
            assertNotNull(notification);
            // The second action is the delete; its title is checked before it is used.
            Notification.Action delete = notification.actions[1];
            assertEquals(app.getString(R.string.a7), delete.title.toString());
            // The intent saved inside the PendingIntent carries the saved file's path as its data.
            Intent deleteIntent = shadowOf(delete.actionIntent).getSavedIntent();
            File file = new File(deleteIntent.getData().getPath());
            assertTrue(file.length() > 0);

            // Firing the action must delete the file and cancel the notification.
            delete.actionIntent.send();
            idle();
            assertFalse(file.exists());
            assertNull(shadowOf(nm).getNotification(9083151));
        } finally {
            config.setDefaultsAsync(defaults);
        }
    }

    @Test
    public void theNotificationButtonAsksForAPreviewCapture() {
        ScreenshotService service = startService("st_c_ser");

        // The drawer button sends "s_cap" with n_c_drawer set, which leads to a consent request in
        // the preview-notification mode.
        service.onStartCommand(new Intent(app, ScreenshotService.class).setAction("s_cap")
                .putExtra("n_c_drawer", true), 0, 2);

        Intent request = nextActivity(ScreenRequestActivity.class);
        assertEquals(CaptureMode.PREVIEW_NOTIFICATION.ordinal(), request.getIntExtra("m_c_t", -1));
    }

    @Test
    public void theNotificationsButtonsEachShowAWord() {
        ViewGroup shown = (ViewGroup) ScreenshotService.buildRemoteNotification(app).contentView
                .apply(app, new FrameLayout(app));
        for (int id : new int[]{R.id.p_, R.id.pa, R.id.p8, R.id.p9}) {
            ViewGroup button = shown.findViewById(id);
            // Each button's second child is its label.
            assertTrue(((TextView) button.getChildAt(1)).getText().length() > 0);
        }
    }

    @Test
    public void aSecondProjectionFailureGivesUp() {
        ScreenshotService service = startService("st_c_ser");
        ScreenshotService.projectionData = new Intent("consent");

        // The first failure caused by a SecurityException asks for consent again with "m_c_ex" and
        // keeps the stored grant.
        service.onLoadFailed(CaptureMode.SAVE_DOUBLE, new app.util.WrappedException(new SecurityException()));
        assertEquals("m_c_ex", nextActivity(ScreenRequestActivity.class).getAction());
        assertNotNull(ScreenshotService.projectionData);

        // A second failure gives up: no new request, the grant is cleared and retryCount goes back
        // to 0.
        service.onLoadFailed(CaptureMode.SAVE_DOUBLE, new app.util.WrappedException(new SecurityException()));
        assertNull(nextActivity(ScreenRequestActivity.class));
        assertNull(ScreenshotService.projectionData);
        assertEquals(0, service.retryCount);
    }

    @Test
    public void theTileStopsTheRunningService() {
        // With the save setting on, the tile shows as active once it starts listening.
        ConfigUtil.setCaptureSaveSetting(app, true);
        CaptureTitleService tile = Robolectric.setupService(CaptureTitleService.class);
        tile.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());

        // A click turns the tile inactive and starts the service with the same stop action the
        // bubble switch uses.
        tile.onClick();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("s_c_ser", stop.getAction());
        assertEquals(ScreenshotService.class.getName(), stop.getComponent().getClassName());
    }
}
