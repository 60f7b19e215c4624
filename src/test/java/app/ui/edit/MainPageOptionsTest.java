/*
 * Builds MainActivity through a controller, finds its MainFragment and presses the page's
 * controls. Each effect is checked in three ways: the value ConfigUtil stores, the switch or the
 * text the row shows, and any activity, service or component state it changes. Every press goes
 * through click(), which idles the main looper so listeners and dialogs have run before anything
 * is read. Dialogs are taken as the latest one shown and their rows picked through the list's item
 * click. The tests depend on defaults in a fresh store: JPG format, an unpaid user, no overlay
 * permission, and the boot option off.
 */
package app.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.view.IconicsImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import java.util.function.BooleanSupplier;

import app.glyph.table.GlyphCode;
import app.misc.AppConstants;
import app.misc.ConfigUtil;
import app.screenshot.model.ExcludeMode;
import app.shake.Sensitivity;
import pro.capture.screenshot.activity.FaqActivity;
import pro.capture.screenshot.activity.FloatingStyleActivity;
import pro.capture.screenshot.activity.MainActivity;
import pro.capture.screenshot.activity.SettingsActivity;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.receiver.BootReceiver;
import pro.capture.screenshot.service.ScreenshotService;

/**
 * The capture options of the main page, used as a new user would: each control of the page is
 * pressed and the stored value read back through ConfigUtil.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPageOptionsTest {
    /**
     * Kept so a test can drive the lifecycle later, as the overlay test does with pause and
     * resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MainFragment page;

    @Before
    public void openMainPage() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        // Keeps the last MainFragment found; the assert fails when none is attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragment) {
                page = (MainFragment) fragment;
            }
        }
        assertNotNull(page);
    }

    @Test
    public void optionSwitchesAreStoredAndShown() {
        // screen effect, floating button, big notification style: row pressed, switch shown
        int[][] rows = {{R.id.yn, R.id.yo}, {R.id.tb, R.id.tc}, {R.id.tf, R.id.tg}};
        // Must match rows index by index: stored[i] reads the value that a press on rows[i][0]
        // changes.
        BooleanSupplier[] stored = {ConfigUtil::getCaptureScreenEffect, ConfigUtil::getCaptureEnableFlash,
                ConfigUtil::getCaptureTextBorder};
        for (int i = 0; i < rows.length; i++) {
            // The value is read first, so the check holds for either default: one press must
            // invert both the stored flag and its switch.
            boolean before = stored[i].getAsBoolean();
            click(rows[i][0]);
            assertEquals(!before, stored[i].getAsBoolean());
            assertEquals(!before, checked(rows[i][1]));
        }
    }

    @Test
    public void shakeSensitivityPresetIsStored() {
        click(R.id.td);
        // One press must leave both the stored flag and its switch on.
        assertTrue(ConfigUtil.getCaptureEnableSound());
        assertTrue(checked(R.id.te));
        click(R.id.sx);
        // the list shows the presets from the hardest shake to the lightest
        pickRow(latestDialog(), 0);
        Sensitivity[] presets = Sensitivity.values();
        // With N presets, row 0 stores presets[N - 1].getValue(), and the row shows the first
        // entry of the string array.
        assertEquals(presets[presets.length - 1].getValue(), ConfigUtil.getCaptureSensitivity());
        assertEquals(activity.getResources().getStringArray(R.array.d)[0], shown(R.id.sx));
    }

    @Test
    public void pngIsStoredOnlyAfterConfirm() {
        click(R.id.t3);
        // Row 1 opens a confirm dialog instead of storing at once; the format is still JPG until
        // its positive button is pressed.
        pickRow(latestDialog(), 1);
        AlertDialog confirm = latestDialog();
        assertEquals("JPG", ConfigUtil.getDefaultFormat());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("PNG", ConfigUtil.getDefaultFormat());
        assertEquals("PNG", shown(R.id.t3));
    }

    @Test
    public void qualityAndExcludedBarsAreStoredAndShown() {
        click(R.id.t5);
        // Row 3 of the quality list stores 70, and the row shows it as text.
        pickRow(latestDialog(), 3);
        assertEquals(70, ConfigUtil.getDefaultQuality());
        assertEquals("70", shown(R.id.t5));

        click(R.id.t1);
        pickRow(latestDialog(), 1);
        // Row 1 stores mode 1, which the row shows with EXCLUDE_STATUS_BAR's label.
        assertEquals(1, ConfigUtil.getExportBarMode());
        assertEquals(ExcludeMode.EXCLUDE_STATUS_BAR.getLabel(), shown(R.id.t1));
    }

    @Test
    public void filePrefixFiltersAndRefusesEmpty() {
        click(R.id.t4);
        AlertDialog dialog = latestDialog();
        EditText editText = dialog.findViewById(R.id.h4);
        editText.setText("shot/");
        // The field drops the slash as it is typed, so "shot/" reads "shot" before anything is
        // confirmed.
        assertEquals("shot", editText.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("shot", ConfigUtil.getSavePrefix());
        assertEquals("shot", shown(R.id.t4));

        click(R.id.t4);
        dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.h4)).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // An empty entry does not stay empty: confirming it stores the default folder.
        assertEquals(AppConstants.defaultFolder, ConfigUtil.getSavePrefix());
    }

    @Test
    public void scrollModeTwoIsRefusedToUnpaidUser() {
        click(R.id.t_);
        assertTrue(ConfigUtil.getStitchScrollEnable());
        assertTrue(checked(R.id.ta));
        // Switching stitching on shows a dialog, which is accepted before the mode row is used.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(R.id.c_);
        AlertDialog modes = latestDialog();
        // Row 2 is locked for an unpaid user. It must not be stored, its dialog stays open, and
        // the purchase screen is started.
        pickRow(modes, 2);
        assertNotEquals(2, ConfigUtil.getStitchScrollMode());
        assertTrue(modes.isShowing());
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        // Skips other started intents until one has the purchase action; running out gives null
        // and fails the assert.
        while (purchase != null && !"show_pur".equals(purchase.getAction())) {
            purchase = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the locked mode opens the purchase screen", purchase);

        // The dialog is still open, so a free mode can be picked from it at once.
        pickRow(modes, 1);
        assertEquals(1, ConfigUtil.getStitchScrollMode());
        // the mode row shows the picked mode's name up to its bracket
        ViewGroup modeRow = (ViewGroup) ((ViewGroup) page.getView().findViewById(R.id.c_)).getChildAt(0);
        // Splits on an ASCII or full-width opening bracket and keeps the part before it. "Name
        // (x)" gives "Name ", trailing space included.
        assertEquals(activity.getString(R.string.dyz).split("[(（]")[0], ((TextView) modeRow.getChildAt(2)).getText().toString());
    }

    @Test
    public void startAtBootEnablesReceiverWhichStartsService() {
        Application app = RuntimeEnvironment.getApplication();
        // The empty loop drains services started during setup.
        while (shadowOf(app).getNextStartedService() != null) {
            // only what the boot broadcast starts counts
        }
        ComponentName receiver = new ComponentName(app, BootReceiver.class);
        click(R.id.yk);
        assertTrue(ConfigUtil.getAutoBottom());
        // The press also switches the receiver component on, not just the stored flag.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(receiver));

        // onReceive is called directly, so the component's enabled state plays no part here.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(ScreenshotService.class.getName(), service.getComponent().getClassName());

        click(R.id.yk);
        assertFalse(ConfigUtil.getAutoBottom());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getComponentEnabledSetting(receiver));
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Since the direct call bypasses component state, this null comes from the receiver's own
        // check of the option.
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void theIconStartsTheFloatingButtonAfterTheOverlayStep() {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedService() != null) {
            // only what the icon starts counts
        }
        click(R.id.ym);
        // no overlay permission yet: the request is explained first, then the settings open
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the permission as if it had been granted in settings. The timed idle runs work
        // delayed up to 300 ms, and pause then resume models the return to the app.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        controller.pause().resume();
        idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        // The service must be started with the floating button's action.
        assertEquals("st_c_ser", service.getAction());
    }

    @Test
    public void linksOpenStyleFaqAndSettings() {
        assertOpens(R.id.jc, FloatingStyleActivity.class.getName());
        assertOpens(R.id.t2, FaqActivity.class.getName());
        assertOpens(R.id.t6, SettingsActivity.class.getName());
    }

    /**
     * On a 360x640 dp phone the big icon and the row icons show their glyphs, and the page
     * scrolls until its last row, the link to the settings, is whole on the screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void onAPhoneTheIconsShowAndThePageScrollsToItsLastRow() {
        View view = page.getView();
        IconicsImageView big = view.findViewById(R.id.ym);
        assertEquals(GlyphCode.GlyphKind.gmd_camera.getCharacter(), big.getIcon().getIcon().getCharacter());
        for (int row : new int[]{R.id.yn, R.id.tb, R.id.t_}) {
            // The first child of each row is its icon view.
            IconicsImageView icon = (IconicsImageView) ((ViewGroup) view.findViewById(row)).getChildAt(0);
            assertNotNull(icon.getIcon().getIcon());
        }

        View last = view.findViewById(R.id.t6);
        Rect shown = new Rect();
        // Before scrolling, the last row is either not visible at all or cut off.
        assertFalse(last.getGlobalVisibleRect(shown) && shown.height() == last.getHeight());
        View scroll = last;
        // Walks up to the nearest ScrollView; the row must have one above it, as the walk has no
        // other stop.
        while (!(scroll instanceof ScrollView)) {
            scroll = (View) scroll.getParent();
        }
        ((ScrollView) scroll).fullScroll(View.FOCUS_DOWN);
        idle();
        assertTrue(last.getGlobalVisibleRect(shown));
        assertEquals(last.getHeight(), shown.height());
    }

    private void assertOpens(int id, String activityName) {
        // Drains earlier starts so only the click's own start is checked.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // only what the click starts counts
        }
        click(id);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(activityName, started.getComponent().getClassName());
    }

    private boolean checked(int id) {
        return ((CompoundButton) page.getView().findViewById(id)).isChecked();
    }

    /** The value a row of the page shows beside its title. */
    private String shown(int rowId) {
        // Child 1 of a row is the text beside its title.
        return ((TextView) ((ViewGroup) page.getView().findViewById(rowId)).getChildAt(1)).getText().toString();
    }

    private void click(int id) {
        page.getView().findViewById(id).performClick();
        idle();
    }

    private static void pickRow(AlertDialog dialog, int row) {
        ListView list = dialog.getListView();
        // Builds the row's view with a fresh adapter call and passes the same number as position
        // and id, which runs the dialog's item listener as a tap would.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
    }

    private static AlertDialog latestDialog() {
        // The latest dialog must be an androidx AlertDialog, or the cast throws.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        // Runs every task queued on the main looper that is due now; delayed tasks need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
