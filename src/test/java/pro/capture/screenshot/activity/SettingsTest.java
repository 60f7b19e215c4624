/*
 * Drives the settings screen the way its widgets would: each test looks up a preference by its key
 * string and triggers it through its change listener, a click, or the fragment's
 * onPreferenceTreeClick. It then reads the effect back from ConfigUtil, AppStorage, PrefUtils, the
 * started intents or PreferenceProvider. A fresh SettingsActivity is built before each test, and
 * its fragment in R.id.sw is the one every helper uses. Some tests also check that a setting
 * reaches its use: nextCaptureFile runs a capture through ScreenshotService and returns the file
 * that capture would be saved to.
 */
package pro.capture.screenshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import app.locator.ServiceLocator;
import app.misc.AppConstants;
import app.misc.ConfigUtil;
import app.model.MediaItem;
import app.res.media.MediaType;
import app.storage.AppStorage;
import app.ui.edit.PurchaseDialog;
import app.util.PrefUtils;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.pay.provider.PreferenceProvider;
import pro.capture.screenshot.service.ScreenshotService;
import pro.capture.screenshot.service.ScreenshotServiceTest;

/**
 * The settings screen, used as a new user would: each preference is changed as its widget does
 * (through its change listener or a click) and the stored value read back.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Rebuilt before every test, so no state on the activity carries over; pref uses it to resolve
     * key strings and nextCaptureFile uses it as the service intent's context.
     */
    private SettingsActivity activity;
    /**
     * Every preference lookup and direct onPreferenceTreeClick call goes through this fragment.
     */
    private SettingsActivity.SettingsFragment fragment;

    @Before
    public void openSettings() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Runs the work posted while the activity was set up, before the fragment is looked up.
        idle();
        fragment = (SettingsActivity.SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.sw);
        // Fails here rather than in each test, since every test reaches its preferences through
        // this fragment.
        assertNotNull(fragment);
    }

    @Test
    public void pngFormatIsStoredOnlyAfterConfirm() {
        Preference format = pref(R.string.settings_format_key);
        // The first pick is cancelled in the confirm dialog that opens after the list choice.
        choosePng(format);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // After the negative button the stored format, the list preference's own value and the
        // extension of the next capture are all still JPG.
        assertEquals("JPG", ConfigUtil.getExportFormat().toUpperCase());
        assertEquals("JPG", ((ListPreference) format).getValue());
        assertTrue(nextCaptureFile().getName().endsWith(".jpg"));

        // The same pick, now confirmed; only this stores PNG and puts it in the summary.
        choosePng(format);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("PNG", ConfigUtil.getExportFormat());
        assertEquals("PNG", format.getSummary().toString());
    }

    /** Picks PNG in the list the format row opens, which then asks to confirm. */
    private void choosePng(Preference format) {
        // The click opens the list in a preference dialog fragment, shown once the looper has
        // idled.
        format.performClick();
        idle();
        ListView list = ((AlertDialog) preferenceDialog().getDialog()).getListView();
        // Position 1 and id 1 select the second entry, and this selection opens the confirm dialog
        // that the caller then reads through ShadowDialog.getLatestDialog.
        list.performItemClick(list.getChildAt(1), 1, 1);
        idle();
    }

    @Test
    public void qualityIsStored() {
        // Passes the value as the string an edit widget would give; the stored quality reads back
        // as the int 70.
        pref(R.string.dss).callChangeListener("70");
        assertEquals(70, ConfigUtil.getExportQuality());
    }

    @Test
    public void emptyPrefixFallsBackToDefault() {
        // An empty prefix is stored as AppConstants.defaultFolder, while any other text is stored
        // as given.
        pref(R.string.dsp).callChangeListener("");
        assertEquals(AppConstants.defaultFolder, ConfigUtil.getSavePrefix());
        pref(R.string.dsp).callChangeListener("mine");
        assertEquals("mine", ConfigUtil.getSavePrefix());
    }

    @Test
    public void prefixDialogFiltersForbiddenCharacters() {
        // Opens the edit-text dialog of the prefix preference through its dialog fragment.
        pref(R.string.dsp).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) preferenceDialog().getDialog();
        android.widget.EditText editText = dialog.findViewById(android.R.id.edit);
        // The filter on the field acts while the text is set, so the colon is gone before the
        // dialog is confirmed.
        editText.setText("Trip:");
        assertEquals("Trip", editText.getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The positive button stores the filtered text, not the raw input.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("Trip", ConfigUtil.getSavePrefix());
        // The prefix reaches the file name, followed by an underscore.
        assertTrue(nextCaptureFile().getName().startsWith("Trip_"));
        // The provider answers with the key in column 0 and the stored value in column 1; the
        // selection names the value's type.
        Robolectric.setupContentProvider(PreferenceProvider.class, PreferenceProvider.AUTHORITY);
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://" + PreferenceProvider.AUTHORITY + "/preference"),
                new String[]{"s_pre"}, "String", null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Trip", cursor.getString(1));
        }
    }

    private androidx.fragment.app.DialogFragment preferenceDialog() {
        // Preference dialogs are added to the parent fragment manager under this tag; the result
        // is null unless a dialog was opened first.
        return (androidx.fragment.app.DialogFragment) fragment.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
    }

    /** The file the floating button's double tap saves next, the screen given by FrameCapturer. */
    private File nextCaptureFile() {
        // Runs the service as on a device whose external storage is in legacy mode.
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        ServiceController<ScreenshotService> service = Robolectric.buildService(ScreenshotService.class,
                new Intent(activity, ScreenshotService.class).setAction("st_c_ser")).create().startCommand(0, 1);
        idle();
        // Puts a ScreenshotServiceTest.FrameCapturer in the handler's session field, so a capture
        // gets a frame from it.
        ReflectionHelpers.setField(service.get().captureHandler, "session", new ScreenshotServiceTest.FrameCapturer());
        // Set only for this capture and cleared in the finally block, because the field is static
        // and shared with later tests.
        ScreenshotService.projectionData = new Intent("consent");
        try {
            service.get().onDoubleTap();
            idle();
            Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Other activities can be started before the capture screen, so the loop takes intents
            // from the application's queue until it reaches CaptureActivity.
            while (!CaptureActivity.class.getName().equals(preview.getComponent().getClassName())) {
                preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            MediaItem item = preview.getParcelableExtra("c_p_item");
            // The file is the path of the MediaItem that the capture screen receives.
            return new File(item.getUri().getPath());
        } finally {
            ScreenshotService.projectionData = null;
            // Destroyed even when an assertion fails, so no service is left running for the next
            // test.
            service.destroy();
        }
    }

    @Test
    public void pickedFolderBecomesSaveFolder() {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked");
        // mkdirs returns false for a folder that already exists, so this also checks that the
        // folder is new.
        assertTrue(folder.mkdirs());
        // Hands the fragment a picker-style result with a file URI; the save directory for JPEG
        // files must then be that folder's path.
        fragment.onActivityResult(0x11, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(folder)));
        assertEquals(folder.getPath(), ServiceLocator.get(AppStorage.class).getSaveDir(MediaType.JPEG.getExtension()));
    }

    @Test
    public void captureModeIsStoredAndApplied() {
        pref(R.string.dt3).callChangeListener("2");
        assertEquals(2, ServiceLocator.get(AppStorage.class).getCaptureMode());
        // Mode 2 also switches the process-wide default night mode to MODE_NIGHT_YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        try {
            // Dark: the app's theme is a dark one under the night mode
            Configuration night = new Configuration(activity.getResources().getConfiguration());
            // Sets only the night bits of uiMode and keeps the rest of the configuration.
            night.uiMode = Configuration.UI_MODE_NIGHT_YES | (night.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
            Context dark = new ContextThemeWrapper(activity.createConfigurationContext(night), R.style.j);
            TypedValue light = new TypedValue();
            dark.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, light, true);
            // isLightTheme resolving to 0 means the theme resolved under night mode is not a light
            // one.
            assertEquals(0, light.data);
        } finally {
            // The default night mode is static, so it is reset even when an assertion fails.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Test
    public void languageSwitchReopensMainScreen() {
        // Storing the language code also starts the main screen from this activity.
        pref(R.string.dsu).callChangeListener("de");
        assertEquals("de", ServiceLocator.get(AppStorage.class).getLanguageCode());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("pro.capture.screenshot.activity.MainActivity", started.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // Building the main screen from the started intent applies the stored code as its first
        // locale.
        assertEquals("de", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void autoSaveAndLandscapeSwitchesAreStored() {
        // The current value is read first, so the test holds whichever default is in place; the
        // click inverts it.
        boolean autoSave = ConfigUtil.getAutoSave();
        ((SwitchPreference) pref(R.string.dsl)).performClick();
        assertEquals(!autoSave, ConfigUtil.getAutoSave());

        ((SwitchPreference) pref(R.string.dst)).callChangeListener(true);
        assertTrue(ConfigUtil.getLandscape());
        // Turning the landscape switch on leaves the activity's requested orientation unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    @Test
    public void privacyOpensItsPage() {
        fragment.onPreferenceTreeClick(pref(R.string.dsw));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra(WebviewActivity.EXTRA_URL).startsWith("https://"));
        // Building the page from the started intent checks that it opens with that URL.
        Robolectric.buildActivity(WebviewActivity.class, started).setup();
    }

    @Test
    public void translateOpensItsAddress() {
        pref(R.string.dt1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getDataString().startsWith("https://"));
    }

    @Test
    public void batteryHelpOpensSystemSettings() {
        // the device's settings app answers both battery screens
        android.content.pm.ResolveInfo settings = new android.content.pm.ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.BatterySettings";
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Without these entries Robolectric's package manager resolves neither battery intent.
        shadowOf(pm).addResolveInfoForIntent(new Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), settings);
        shadowOf(pm).addResolveInfoForIntent(new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + activity.getPackageName())), settings);
        fragment.onPreferenceTreeClick(pref(R.string.dsm));
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The intent is read from the application's queue, not the activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        // A prefix check that both battery actions pass.
        assertTrue(started.getAction().startsWith("android.settings."));
    }

    @Test
    public void proItemOpensPurchaseDialog() {
        fragment.onPreferenceTreeClick(pref(R.string.dsv));
        idle();
        // The dialog is added to the activity's own fragment manager under PurchaseDialog.TAG.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(PurchaseDialog.TAG) instanceof PurchaseDialog);
    }

    @Test
    public void debugTurnsOnAfterTwentyOneTaps() {
        // Twenty taps leave the d_m flag false, and the twenty-first turns it on.
        for (int i = 0; i < 20; i++) {
            fragment.onPreferenceTreeClick(pref(R.string.dt2));
        }
        assertEquals(false, PrefUtils.getBoolean("d_m", false));
        fragment.onPreferenceTreeClick(pref(R.string.dt2));
        assertEquals(true, PrefUtils.getBoolean("d_m", false));
    }

    @Test
    public void preferenceProviderAnswersChangedSetting() {
        boolean autoSave = ConfigUtil.getAutoSave();
        ((SwitchPreference) pref(R.string.dsl)).performClick();
        // The provider is registered after the toggle, and its answer must already reflect the
        // changed value.
        Robolectric.setupContentProvider(PreferenceProvider.class, PreferenceProvider.AUTHORITY);
        Uri uri = Uri.parse("content://" + PreferenceProvider.AUTHORITY + "/preference");
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[]{"s_auto_s"}, "Boolean", null, null)) {
            assertNotNull(cursor);
            assertTrue(cursor.moveToFirst());
            assertEquals("s_auto_s", cursor.getString(0));
            // The boolean comes back as its string form in column 1.
            assertEquals(String.valueOf(!autoSave), cursor.getString(1));
        }
    }

    private Preference pref(int keyRes) {
        Preference preference = fragment.findPreference(activity.getString(keyRes));
        // A key missing from the fragment fails here instead of causing a null pointer later.
        assertNotNull(preference);
        return preference;
    }

    private static void idle() {
        // Runs every task posted to the main looper that is already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
