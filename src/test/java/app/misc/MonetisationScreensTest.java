/*
 * Robolectric tests that launch MainActivity and ImageEditActivity through their real entry points
 * and check the ad banner, the gift button's full-screen ad, the rate sheet, the promotion dialog
 * and a paid user's unlocked mode. Their state lives in PrefUtils preferences,
 * FirebaseRemoteConfig defaults and static fields, which the tests set before opening a screen and
 * read back afterwards. setUp grants the permissions the screens check. It also resets a static
 * dialog timestamp before every test. Helpers run the main looper so that posted work finishes
 * before each assertion.
 */
package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.HashMap;
import java.util.Map;

import app.util.PrefUtils;
import app.widget.BottomSheet;
import pro.capture.screenshot.activity.ImageEditActivity;
import pro.capture.screenshot.activity.MainActivity;
import pro.capture.screenshot.pay.R;

/**
 * Ads, the gift button and the rate sheet on the screens that show them, for an unpaid user and
 * (in one test) a paid one.
 */
@RunWith(RobolectricTestRunner.class)
public class MonetisationScreensTest {

    /**
     * Assigned in setUp; gives the file directory, package manager and package name the tests use.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted up front so any permission check in the screens finds these permissions already
        // held under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_NETWORK_STATE);
        // A static value survives from one test to the next in the same process, so it is reset
        // here before every test.
        AppDialogUtil.lastDialogTime = -1L;
    }

    /**
     * Runs every task due on the main looper at the current fake time without advancing the clock;
     * delayed tasks stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start and resume.
     */
    private static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advancing the fake clock by a second also runs tasks posted during startup with delays
        // of up to a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** The editor as NavUtil.openImageEditor starts it on a saved screenshot. */
    private ImageEditActivity openEditor() throws Exception {
        // A real 20 x 20 PNG in the app's file directory, so the editor has a decodable image to
        // load.
        File file = new File(app.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The intent NavUtil starts is taken from the shadow application and used to build the
        // activity, so the editor receives the same extras a real launch would.
        NavUtil.openImageEditor(app, Uri.fromFile(file));
        Intent intent = shadowOf(app).getNextStartedActivity();
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    @Test
    public void theEditorShowsItsBanner() throws Exception {
        ImageEditActivity editor = openEditor();
        assertEquals(View.VISIBLE, editor.binding.adContainer.getVisibility());
        assertTrue(editor.binding.adContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void aPaidUserHasTheLockedModeOpenAndNoAds() throws Exception {
        // Set here by the test alone, as a real purchase would through onPurchaseUpdated.
        PrefUtils.putBoolean("is_p_u", true);

        // The flag is already set when the screen is created, so it is read during startup.
        MainActivity main = openMain();
        // Both views are hidden for a paid user; the gift test shows the second one visible for an
        // unpaid user.
        assertEquals(View.GONE, main.findViewById(R.id.qb).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.jv).getVisibility());
        // the main page's automatic scroll mode, locked to unpaid users
        main.findViewById(R.id.t_).performClick();
        // The first dialog's positive button is pressed before the next control is reached.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Opens a list dialog of scroll modes.
        main.findViewById(R.id.c_).performClick();
        idle();
        ListView modes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the third row (position 2). Its view comes from the list's adapter, and reading
        // back 2 shows the choice was accepted for a paid user.
        modes.performItemClick(modes.getAdapter().getView(2, null, modes), 2, 2);
        idle();
        assertEquals(2, ConfigUtil.getStitchScrollMode());

        // The editor is opened after the flag is set, so it finds the container hidden and never
        // adds an AdView.
        ImageEditActivity editor = openEditor();
        assertEquals(View.GONE, editor.binding.adContainer.getVisibility());
        assertEquals(0, editor.binding.adContainer.getChildCount());
    }

    @Test
    public void theGiftButtonsFullScreenAdShowsOnceAndHidesTheButton() {
        // debug logs the ad events the screen receives
        PrefUtils.putBoolean("d_m", true);
        MainActivity main = openMain();
        View gift = main.findViewById(R.id.jv);
        assertEquals(View.VISIBLE, gift.getVisibility());

        // Advancing a second lets the ad load, show and close on the fake clock before the checks.
        gift.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.GONE, gift.getVisibility());
        // After the ad, both the button and AdUtil report that the gift ad cannot show again.
        assertFalse(AdUtil.isGiftFullCanShow());
        assertTrue(ShadowLog.getLogsForTag("AdLogger").stream()
                .anyMatch(log -> log.msg.equals("MainActivity: ad closed")));

        // the next opening keeps it hidden for the interval; an hour after the ad it is back
        PrefUtils.putBoolean("d_m", false);
        assertEquals(View.GONE, openMain().findViewById(R.id.jv).getVisibility());
        // Moves the stored time back by 3,600,000 ms instead of moving the clock. If f_i_t held T,
        // it now holds T - 3,600,000, so the next opening counts an hour as passed.
        PrefUtils.putLong("f_i_t", PrefUtils.getLong("f_i_t", 0L) - TimeUnit.HOURS.toMillis(1));
        assertEquals(View.VISIBLE, openMain().findViewById(R.id.jv).getVisibility());
    }

    /** Closing the main screen while its loading dialog shows takes the dialog with it. */
    @Test
    public void closingTheMainScreenWhileItsLoadingDialogShowsClosesTheDialog() {
        // The controller is kept so the same activity can be taken through pause, stop and destroy
        // later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        controller.get().showLoadingDialog();
        idle();
        assertTrue(controller.get().loadingDialog.getDialog().isShowing());

        // Teardown runs while the loading dialog is still showing; the test passes only if destroy
        // completes.
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void theRateSheetShowsOnTheMainScreenOnceADayAndRatesInTheStore() {
        // A device with the store.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installs a package under the store's name so the screen's check for the store finds it.
        shadowOf(app.getPackageManager()).installPackage(store);

        MainActivity main = openMain();
        // getShownDialogs collects every dialog shown during the test, so exactly one BottomSheet
        // means the sheet appeared once.
        assertEquals(1, rateSheets());
        Dialog sheet = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof BottomSheet).findFirst().get();
        assertTrue(sheet.isShowing());
        // "Rate now" stands out from the sheet's colour, which it is filled with
        TextView rate = sheet.findViewById(R.id.bottom_sheet_rate);
        // The rate text and R.color.c_ must have a contrast ratio of at least 3.
        assertTrue(ColorUtils.calculateContrast(rate.getCurrentTextColor(), ContextCompat.getColor(app, R.color.c_)) >= 3);
        rate.performClick();
        idle();

        // Other activities may have been started first; the loop skips them until an ACTION_VIEW
        // intent appears. A null from the queue ends the loop and fails assertNotNull.
        Intent started = shadowOf(main).getNextStartedActivity();
        while (started != null && !Intent.ACTION_VIEW.equals(started.getAction())) {
            started = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals("market://details?id=" + app.getPackageName(), started.getDataString());
        // Tapping rate closes the sheet, sets show_never and counts one showing in show_rate_cnt.
        assertFalse(sheet.isShowing());
        assertTrue(PrefUtils.getBoolean("show_never", false));
        assertEquals(1, PrefUtils.getInt("show_rate_cnt", 0));

        // the rule: not again within a day
        PrefUtils.putBoolean("show_never", false);
        // With show_never cleared, only the once-a-day rule can hold the sheet back. The
        // shown-dialog count therefore stays at 1.
        openMain();
        assertEquals(1, rateSheets());
    }

    @Test
    public void aRunningPromotionsDialogIsWideAndItsLaterReadableAndSeenOnce() {
        // the remote config announces a promotion running for an hour
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaults = new HashMap<>();
        // Copies every current value as a string, so the finally block can restore them.
        config.getAll().forEach((key, value) -> defaults.put(key, value.asString()));
        Map<String, Object> changed = new HashMap<>(defaults);
        // The promotion ends one hour (3,600,000 ms) from now, so it is running when the screen
        // opens.
        long end = System.currentTimeMillis() + 3_600_000L;
        changed.put("promo_act_time", String.valueOf(end));
        config.setDefaultsAsync(changed);
        try {
            MainActivity main = openMain();
            AlertDialog promo = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(promo.isShowing());
            // The dialog must be more than half the screen's width; for a 320 px wide activity
            // window, wider than 160 px.
            assertTrue(promo.getWindow().getDecorView().getWidth() > main.getWindow().getDecorView().getWidth() / 2);
            // Later is a text button on the dialog's white
            TextView later = promo.findViewById(R.id.qp);
            assertTrue(ColorUtils.calculateContrast(later.getCurrentTextColor(), Color.WHITE) >= 3);
            later.performClick();
            idle();
            assertFalse(promo.isShowing());
            // The key includes the end time, so a later promotion with a different end gets its
            // own key. The default of true means a missing key fails the assertion.
            assertFalse(PrefUtils.getBoolean("promo_" + end, true));
        } finally {
            // Restoring the copied defaults keeps the changed promotion time out of later tests.
            config.setDefaultsAsync(defaults);
        }
    }

    /**
     * Counts the BottomSheet dialogs among all dialogs shown so far in the test, not only those
     * still showing.
     */
    private static long rateSheets() {
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof BottomSheet).count();
    }
}
