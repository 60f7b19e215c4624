/*
 * Hosts the app's settings screen. The activity makes its toolbar an up-enabled action bar and
 * puts a SettingsFragment in its container. The fragment inflates the preference XML in
 * onCreatePreferences and fills list entries, summaries and current values from ConfigUtil and
 * AppStorage. It also drops some items depending on config and API level, and registers itself or
 * lambdas as change listeners. Value changes then pass through onPreferenceChange, which writes
 * them back to those stores and logs an analytics event. Taps on non-persistent items are routed
 * by key in onPreferenceTreeClick; the save folder comes back through onActivityResult, and
 * purchase updates refresh the pro summary.
 */
package pro.capture.screenshot.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreference;

import com.bravolia.module.filepicker.FilePickerActivity;
import com.bravolia.module.purchase.receiver.PurChangeReceiver;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;

import app.misc.AnalyticsLogger;
import app.misc.AppConstants;
import app.misc.ConfigUtil;
import app.misc.FeatureFlags;
import app.misc.NavUtil;
import app.misc.ServiceDialogs;
import app.model.LanguageCode;
import app.res.media.MediaType;
import app.locator.ServiceLocator;
import app.storage.AppStorage;
import app.ui.edit.PurchaseDialog;
import app.activity.BaseBindingActivity;
import app.util.AppInfo;
import app.util.CaptureSettings;
import app.util.ConfigUtils;
import app.util.DialogUtils;
import app.util.LanguageUtil;
import app.util.PrefUtils;
import app.util.ResUtils;
import app.util.ShareUtil;
import app.util.StorageInfo;
import app.util.ToastUtils;
import app.util.VersionUtils;
import app.util.XLogger;
import e.e.a.d.filepicker.FileUriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pro.capture.screenshot.databinding.ActivitySettingsBinding;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.FilePrefixNameEditTextPreference;

/**
 * Settings activity
 */
public class SettingsActivity extends BaseBindingActivity<ActivitySettingsBinding> {
    /**
     * Opens the settings screen with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SettingsActivity.class);
        context.startActivity(starter);
    }

    /**
     * Replaces whatever fragment occupies the container and commits asynchronously. A plain commit
     * throws if it runs after the activity has saved its state.
     */
    public final void showFragment(@IdRes int containerViewId, Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(containerViewId, fragment);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before getSupportActionBar so that the returned bar belongs to this toolbar.
        setSupportActionBar(binding.toolbar);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // This also runs on recreation, so any restored fragment in R.id.sw is replaced by a fresh
        // instance.
        showFragment(R.id.sw, SettingsFragment.newInstance());
    }

    /**
     * Serves both as the shared preference change listener and as the purchase listener. Stored
     * values are read and written through ConfigUtil and AppStorage instead of relying only on the
     * preferences' own persistence.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat implements
            Preference.OnPreferenceChangeListener, PurChangeReceiver.PurChangeListener {
        /**
         * Counts taps on the version item for handleDebugTap. It lives only as long as this
         * fragment instance and starts again at zero when the fragment is recreated.
         */
        public int mDebugClickCount = 0;

        /**
         * Handler for the landscape switch only; the Boolean cast relies on that. The flag is
         * stored before the rotation is applied to the host activity, and returning true lets the
         * switch keep its new state.
         */
        private boolean onBoolPrefChanged(Preference preference, Object newValue) {
            Boolean flag = (Boolean) newValue;

            ConfigUtil.setLandscape(flag);

            CaptureSettings.applyRotation(getActivity(), flag);
            return true;
        }

        /**
         * Handler for the auto-save switch only, so the unboxing cast always sees a Boolean.
         */
        private boolean onAutoSaveChanged(Preference preference, Object newValue) {
            final boolean value = (boolean) newValue;
            setAutoSave(value);
            return true;
        }

        public static SettingsFragment newInstance() {
            return new SettingsFragment();
        }

        /**
         * Shared change handler. It returns true, so the preference itself accepts the new value at
         * once, except for PNG below, which the preference takes only once confirmed.
         */
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            final String key = preference.getKey();

            if (getString(R.string.settings_format_key).equals(key)) {
                final String value = (String) newValue;
                // PNG needs the user's confirmation: value, summary and export format change only
                // from the dialog's positive action, and dismissing leaves the preference and
                // ConfigUtil on the old format. Any other value applies at once, and the
                // comparison ignores case.
                if ("PNG".equalsIgnoreCase(value)) {
                    DialogUtils.showConfirmDialog(getActivity(),
                            ResUtils.getString(R.string.dtk),
                            ResUtils.getString(R.string.dxz),
                            (dialog, which) -> {
                                ((ListPreference) preference).setValue(value);
                                preference.setSummary(value);
                                ConfigUtil.setExportFormat(value);
                            });
                } else {
                    preference.setSummary(value);
                    ConfigUtil.setExportFormat(value);
                }
                // The event is logged when the value is chosen, before any PNG confirmation, so a
                // PNG choice that is then dismissed is still logged.
                AnalyticsLogger.logEvent("Setting", String.format("%s: %s", key, value));
                return !"PNG".equalsIgnoreCase(value);
            } else if (getString(R.string.dss).equals(key)) {
                final String value = (String) newValue;
                // parseInt throws on a non-numeric string, so this branch relies on every entry
                // value of the quality list being an integer.
                final int quality = Integer.parseInt(value);
                ConfigUtil.setExportQuality(quality);
                // The summary text is "%%"-escaped because ListPreference runs its summary through
                // String.format. For example, a choice of "80" is stored as 80, and "80%%"
                // displays as 80%.
                preference.setSummary(value+"%%");
                AnalyticsLogger.logEvent("Setting", String.format("%s: %s", key, value));
            } else if (getString(R.string.dsp).equals(key)) {
                String value = (String) newValue;
                // An empty prefix falls back to the default folder, so the stored prefix is never
                // empty and the summary shows the fallback.
                if (TextUtils.isEmpty(value)) value = AppConstants.defaultFolder;
                preference.setSummary(value);
                ConfigUtil.setSavePrefix(value);
            } else if (ResUtils.getString(R.string.dt3).equals(key)) {
                final String value = (String) newValue;
                // Capture mode is stored as an int. The only values offered are "-1", "1" and "2",
                // set up in onCreatePreferences.
                final int mode = Integer.parseInt(value);
                // The mode is stored first and then applied as night mode, so the stored value and
                // the theme agree.
                ServiceLocator.get(AppStorage.class).setCaptureMode(mode);
                CaptureSettings.applyNightMode(mode);
            }

            // A separate if, not part of the else-if chain: the language key matches none of the
            // keys above, so only this block handles it.
            if (getString(R.string.dsu).equals(key)) {
                setLanguage((String) newValue);
            }

            // Every key except a PNG format choice reaches this line, so the preference persists
            // the new value itself.
            return true;
        }

        public final void setAutoSave(boolean enable) {
            ConfigUtil.setAutoSave(enable);
            AnalyticsLogger.logEvent("Setting", "autoSave: " + enable);
        }

        /**
         * Stores the code before applying it, then reopens the main or markup screen so the new
         * language shows. An empty code is the first list entry set up in onCreatePreferences.
         */
        public final void setLanguage(String code) {
            // The code is saved before it is applied, so the screen reopened below already reads
            // the new language.
            final AppStorage appStorage = ServiceLocator.get(AppStorage.class);
            appStorage.setLanguageCode(code);
            LanguageUtil.applyLanguage(getContext(), code);
            NavUtil.openMainOrMarkup(getActivity());

            AnalyticsLogger.logEvent("Setting", "language: " + code);
        }

        /**
         * Logs first and then shows the stop-service warning on the host activity.
         */
        public final void applyDisappearSetting() {
            AnalyticsLogger.logEvent("Setting", "disappear");
            ServiceDialogs.showStopWarning(getActivity(), true);
        }

        public final void sendFeedback() {
            ShareUtil.showFeedbackDialog(getActivity());
            AnalyticsLogger.logEvent("Setting", "feedback");
        }

        /**
         * Shows the purchase dialog, reusing one already registered under its tag.
         */
        public final void showDialog() {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            //该Tag可保证只有一个弹窗显示
            String fragmentTag = PurchaseDialog.TAG;

            final Fragment prev = fm.findFragmentByTag(fragmentTag);
            // If a fragment under this tag is not a PurchaseDialog, a new dialog is created under
            // the same tag. If a PurchaseDialog is already visible, nothing happens.
            if (prev instanceof PurchaseDialog) {
                if (!prev.isVisible()) {
                    PurchaseDialog dialog = (PurchaseDialog) prev;
                    dialog.show(fm, fragmentTag);
                }
            } else {
                PurchaseDialog.newInstance("Setting", null).show(fm, fragmentTag);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only the folder picker's result, started with 0x11 in pickSavePath, is handled.
            // Cancelled results and other request codes are ignored.
            if (requestCode == 0x11) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getData() != null) {
                        // Any failure, including a null File from path resolution, is caught and
                        // logged. The path is stored before the summary is updated.
                        try {
                            final Uri uri = data.getData();
                            final File file = FileUriUtils.getFilePath(uri);
                            final String newPath = file.getPath();

                            ServiceLocator.get(AppStorage.class).setSavePath(newPath);
                            Preference pickPathPref = findPreference(getString(R.string.dsy));
                            pickPathPref.setSummary(newPath);
                        } catch (Exception e) {
                            XLogger.error(e, "file picker");
                        }
                    }
                }
            }
        }

        public final void pickSavePath() {
            Intent intent = new Intent(getActivity(), FilePickerActivity.class);

            // These extras request a single selection and do not allow new folders to be created.
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
            intent.putExtra("nononsense.intent.ALLOW_CREATE_DIR", false);
            intent.putExtra("nononsense.intent.MODE", 1);

            List<String> volumePaths;
            // Start folders: every external volume when the flag is on, otherwise only the primary
            // external storage directory.
            if (FeatureFlags.isExternalSdCardEnabled()) {
                volumePaths = StorageInfo.getExternalStoragePaths(getActivity());
            } else {
                volumePaths = Arrays.asList(Environment.getExternalStorageDirectory().getAbsolutePath());
            }
            ArrayList<String> startPaths = new ArrayList<>();
            File f;
            for (String path : volumePaths) {
                f = new File(path);
                // A directory that can't be entered is skipped. A path that is not a directory,
                // including one that does not exist, is still offered.
                if (f.isDirectory() && !f.canExecute()) {
                    continue;
                }
                startPaths.add(path);
            }

            intent.putStringArrayListExtra("nononsense.intent.START_PATH", startPaths);

            // Must stay 0x11 to match the check in onActivityResult.
            startActivityForResult(intent, 0x11);
            // Called right after the launch, so the picker opens with these enter and exit
            // animations.
            getActivity().overridePendingTransition(R.anim.aj, R.anim.ak);

            AnalyticsLogger.logEvent("Setting", "pickPath");
        }

        public final void openPrivacyPolicy() {
            WebviewActivity.start(getActivity(), "https://screenshot.example/privacy.html", getString(R.string.dz9));
            AnalyticsLogger.logEvent("Setting", "privacy");
        }

        public final void rateApp() {
            ShareUtil.rateApp(getActivity());
            AnalyticsLogger.logEvent("Setting", "rate");
        }

        public final void shareApp() {
            final String content = ResUtils.getString(R.string.dzm);
            ShareUtil.shareText(getActivity(), content);
            AnalyticsLogger.logEvent("Setting", "share");
        }

        public final void openThanks() {
            WebviewActivity.start(getActivity(), "https://screenshot.example/thanks.html", getString(R.string.dzf));
            AnalyticsLogger.logEvent("Setting", "thanks");
        }

        public final void openTranslation() {
            NavUtil.openUrl(getActivity(), ConfigUtils.getString("translate_url"));
            AnalyticsLogger.logEvent("Setting", "translation");
        }

        /**
         * Counts up to 20 with no effect. The 21st tap (count above 20) flips the "d_m" flag,
         * shows a toast with the new state and resets the counter, so the next toggle needs 21
         * more taps.
         */
        public final void handleDebugTap() {
            this.mDebugClickCount++;
            if (this.mDebugClickCount > 20) {
                boolean debugOn = !PrefUtils.getBoolean("d_m", false);
                PrefUtils.putBoolean("d_m", debugOn);

                ToastUtils.showShortToast(debugOn ? "Debug On" : "Debug Off");
                this.mDebugClickCount = 0;
            }
        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {
            // Only non-persistent items act as buttons here; persistent items are handled by
            // change listeners. The super call runs in every case, so default handling still
            // happens.
            if (!preference.isPersistent()) {
                final String key = preference.getKey();
                if (getString(R.string.dsy).equals(key)) {
                    pickSavePath();
                } else if (getString(R.string.dso).equals(key)) {
                    sendFeedback();
                } else if (getString(R.string.dsz).equals(key)) {
                    shareApp();
                } else if (getString(R.string.dsx).equals(key)) {
                    rateApp();
                } else if (getString(R.string.dt1).equals(key)) {
                    openTranslation();
                } else if (getString(R.string.dt0).equals(key)) {
                    openThanks();
                } else if (getString(R.string.dsw).equals(key)) {
                    openPrivacyPolicy();
                } else if (getString(R.string.dsm).equals(key)) {
                    applyDisappearSetting();
                } else if (getString(R.string.dt2).equals(key)) {
                    handleDebugTap();
                } else if (getString(R.string.dsv).equals(key)) {
                    showDialog();
                }
            }
            return super.onPreferenceTreeClick(preference);
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Must come first, because every findPreference call below depends on the inflated
            // hierarchy.
            setPreferencesFromResource(R.xml.e, rootKey);

            PreferenceCategory settingCategory = findPreference(getString(R.string.dsq));

            Preference rateAppPref = findPreference(getString(R.string.dsx));
            boolean noSystemMenuPrompt = ConfigUtil.getCaptureNoSystemMenuPrompt();
            // The rate item stays only when the no-system-menu-prompt config value is true.
            if (!noSystemMenuPrompt) {
                settingCategory.removePreference(rateAppPref);
            }

            Preference proPref = findPreference(getString(R.string.dsv));
            // Only pro users get this summary here. Others keep the XML summary until onPurUpdate
            // changes it.
            if (AppInfo.isProUser()) {
                proPref.setSummary(getString(R.string.dy1));
            }

            ListPreference captureModePref = findPreference(getString(R.string.dt3));
            if (captureModePref != null) {
                // Labels and values are parallel by index: the first label pairs with "-1", the
                // second with "1" and the third with "2".
                List<CharSequence> labels = new ArrayList<>(3);
                labels.add(ResUtils.getString(R.string.bc));
                labels.add(ResUtils.getString(R.string.e06));
                labels.add(ResUtils.getString(R.string.e05));
                captureModePref.setEntries(labels.toArray(new CharSequence[0]));

                List<CharSequence> values = new ArrayList<>(3);
                values.add(String.valueOf(-1));
                values.add(String.valueOf(1));
                values.add(String.valueOf(2));
                captureModePref.setEntryValues(values.toArray(new CharSequence[0]));

                final AppStorage appStorage = ServiceLocator.get(AppStorage.class);
                // A stored mode that is not one of the three values leaves no entry selected.
                captureModePref.setValue(String.valueOf(appStorage.getCaptureMode()));
                captureModePref.setOnPreferenceChangeListener(this);
            }

            Preference shareAppPref = findPreference(getString(R.string.dsz));
            // The share summary is a format string filled with R.string.ba.
            shareAppPref.setSummary(getString(R.string.dze, getString(R.string.ba)));

            Preference pickSavePathPref = findPreference(getString(R.string.dsy));
            // From API level 30 the save-folder item is removed, so pickSavePath and the 0x11
            // result path only apply below that level.
            if (VersionUtils.isAtLeast(30)) {
                settingCategory.removePreference(pickSavePathPref);
            } else {
                // Before API level 30 the summary shows AppStorage's format label for the JPEG
                // extension.
                pickSavePathPref.setSummary(ServiceLocator.get(AppStorage.class).getFormatLabel(MediaType.JPEG.getExtension()));
            }

            Preference versionPref = findPreference(getString(R.string.dt2));
            versionPref.setSummary(AppInfo.getVersionLabel());

            Preference translatePref = findPreference(getString(R.string.dt1));
            if (translatePref != null) {
                translatePref.setSummary(getString(R.string.dzj, getString(R.string.ba)));
            }

            //Preference language
            ListPreference languagePref = (ListPreference) findPreference(getString(R.string.dsu));
            if (languagePref != null) {
                // Labels and values come from the same LanguageCode list, and both get an extra
                // item at index 0, so indices still line up. The lists returned by CollectionsKt.map
                // must be mutable for add(0, ...).
                final List<LanguageCode> msgCodes = Arrays.asList(LanguageCode.values());
                final List<CharSequence> labels = kotlin.collections.CollectionsKt.map(msgCodes, LanguageCode::getDisplayName);
                labels.add(0, ResUtils.getString(R.string.bc));
                languagePref.setEntries(labels.toArray(new CharSequence[0]));

                final List<CharSequence> values = kotlin.collections.CollectionsKt.map(msgCodes, LanguageCode::getCode);
                values.add(0, "");
                languagePref.setEntryValues(values.toArray(new CharSequence[0]));

                final AppStorage appStorage = ServiceLocator.get(AppStorage.class);
                final String langCode = appStorage.getLanguageCode();
                // indexOf gives -1 for a stored code missing from the list, and Math.max maps that
                // to index 0. For example, an unknown code selects the R.string.bc label and the
                // empty value.
                int position = values.indexOf(langCode);

                languagePref.setSummary(labels.get(Math.max(0, position)));
                languagePref.setValue((String) values.get(Math.max(0, position)));
                languagePref.setOnPreferenceChangeListener(this);
            }

            ListPreference formatPref = (ListPreference) findPreference(getString(R.string.settings_format_key));
            if (formatPref != null) {
                final String exportFormat = ConfigUtil.getExportFormat();
                // Only the summary is upper-cased; the value keeps the stored form so it still
                // matches an entry value.
                formatPref.setSummary(exportFormat.toUpperCase());
                formatPref.setValue(exportFormat);
                formatPref.setOnPreferenceChangeListener(this);
            }

            ListPreference exportQualityPref = (ListPreference) findPreference(getString(R.string.dss));
            if (exportQualityPref != null) {
                // The stored int is turned back into the string form the list compares entry
                // values against.
                final int exportQuality = ConfigUtil.getExportQuality();
                // Same %% escape as in onPreferenceChange: a stored 90 shows as 90%.
                exportQualityPref.setSummary(exportQuality+"%%");
                exportQualityPref.setValue(String.valueOf(exportQuality));
                exportQualityPref.setOnPreferenceChangeListener(this);
            }

            SwitchPreference autoSavePref = (SwitchPreference) findPreference(getString(R.string.dsl));
            if (autoSavePref != null) {
                final boolean autoSave = ConfigUtil.getAutoSave();
                autoSavePref.setChecked(autoSave);
                // Auto-save and landscape use their own lambdas, so onPreferenceChange never sees
                // these keys.
                autoSavePref.setOnPreferenceChangeListener((preference, newValue) -> onAutoSaveChanged(preference, newValue));
            }

            FilePrefixNameEditTextPreference filePrefixPref = (FilePrefixNameEditTextPreference) findPreference(getString(R.string.dsp));
            if (filePrefixPref != null) {
                final String savePrefix = ConfigUtil.getSavePrefix();
                filePrefixPref.setSummary(savePrefix);
                // Summary and edit text both start from the stored prefix, so the edit dialog
                // opens showing it.
                filePrefixPref.setText(savePrefix);
                filePrefixPref.setOnPreferenceChangeListener(this);
            }

            SwitchPreference landscapePref = (SwitchPreference) findPreference(getString(R.string.dst));
            if (landscapePref != null) {
                // The switch is seeded from ConfigUtil, the same store onBoolPrefChanged writes
                // to.
                final boolean landscape = ConfigUtil.getLandscape();
                landscapePref.setChecked(landscape);
                landscapePref.setOnPreferenceChangeListener((preference, newValue) -> onBoolPrefChanged(preference, newValue));
            }
        }

        @Override
        public void onPurUpdate(boolean valid) {
            // Purchase callbacks can arrive after the fragment is detached, when getString would
            // throw, so they are dropped then.
            if (!isAdded()) return;
            // Keeps the pro summary in line with purchase state after onCreatePreferences has set
            // it once.
            Preference proPref = findPreference(getString(R.string.dsv));
            if (proPref != null) {
                if (valid) {
                    proPref.setSummary(getString(R.string.dy1));
                } else {
                    proPref.setSummary(getString(R.string.bo));
                }
            }

        }

        /**
         * A failed or cancelled purchase leaves the pro summary as it is.
         */
        @Override
        public void onPurFailed() {
        }

        @Override
        public void onPurCancel() {
        }
    }
}
