/*
 * Handles taps and switch changes on the main screen and keeps a ShareOptionsBuilder model in step
 * with stored preferences. The constructor fills the model once from ConfigUtil getters. After
 * that, a tap either toggles a model flag, opens a choice or text dialog, or starts another
 * activity. Dialog callbacks go to the private picked and entered methods, and most of them write
 * both the model and the matching ConfigUtil preference before closing. Most tap cases check the
 * model's busy flag first and call view.onBack instead when it is set, while onCheckedChanged
 * writes switch state with no busy check.
 */
package pro.capture.screenshot.mvp.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.shake.Sensitivity;
import app.util.AppInfo;
import app.util.AttrResolver;
import app.util.DialogUtils;
import app.util.PrefUtils;
import app.util.ResUtils;
import app.util.ScreenUtils;

import app.screenshot.model.ExcludeMode;

import app.ui.binding2.CheckedArrayAdapter;
import app.ui.callback.ActivityCallback;
import app.ui.builder.ShareOptionsBuilder;
import app.misc.AppConstants;
import app.misc.ConfigUtil;
import app.misc.NavUtil;

import kotlin.collections.ArraysKt;

import pro.capture.screenshot.activity.FaqActivity;
import pro.capture.screenshot.activity.FloatingStyleActivity;
import pro.capture.screenshot.activity.SettingsActivity;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.FilePrefixNameEditTextPreference;

public class MainActivityPresenter extends BasePresenter<ActivityCallback> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Used to build the dialogs, inflate the prefix layout and open the purchase screen, and kept
     * for the presenter's lifetime.
     */
    public final Context context;
    /**
     * Model bound to the main screen; its field names do not match the preferences they hold, so
     * the constructor is the map between them, e.g. dark holds the capture text border flag, title
     * the default format and count the quality.
     */
    public final ShareOptionsBuilder settings;

    public MainActivityPresenter(Context context, ActivityCallback view) {
        super(view);
        this.context = context;

        // Copies each stored preference into its model field; later changes write the model and
        // the preference in separate calls, so both must be updated together to stay in step.
        final ShareOptionsBuilder s = new ShareOptionsBuilder();
        s.setDark(ConfigUtil.getCaptureTextBorder());
        s.setVisible(ConfigUtil.getCaptureSaveSetting(context));
        s.setCompact(ConfigUtil.getCaptureScreenEffect());
        s.setShowIcon(ConfigUtil.getCaptureEnableFlash());
        s.setEnabled(ConfigUtil.getStitchScrollEnable());
        s.setMode(ConfigUtil.getStitchScrollMode());
        s.setLocked(ConfigUtil.getCaptureEnableSound());
        s.setLevelIndex(ConfigUtil.getCaptureSensitivity());
        s.setFlag(ConfigUtil.getAutoBottom());

        s.setTitle(ConfigUtil.getDefaultFormat());
        s.setCount(ConfigUtil.getDefaultQuality());
        s.setSubtitle(ConfigUtil.getSavePrefix());
        s.setColorIndex(ConfigUtil.getExportBarMode());

        this.settings = s;
    }

    /**
     * Quality dialog callback; an entry of "90" is parsed to 90 for the model and saved back as
     * the string "90", and an entry that is not a number makes parseInt throw.
     */
    private void onNumberPicked(String[] entries, DialogInterface dialog, int index) {
        int value = Integer.parseInt(entries[index]);
        settings.setCount(value);

        ConfigUtil.setQualityPref(String.valueOf(value));
        dialog.dismiss();
    }

    /**
     * Export bar mode callback; the checked row position itself is the stored value, so the order
     * of ExcludeMode.getLabels decides what each position means.
     */
    private void onIndexPicked(DialogInterface dialog, int i) {
        settings.setColorIndex(i);

        ConfigUtil.setExportBarMode(i);
        dialog.dismiss();
    }

    /**
     * OK-button callback for the prefix dialog; an empty field is replaced by
     * AppConstants.defaultFolder before it is saved to the preference and the model.
     */
    private void onTextEntered(EditText editText, DialogInterface dialog, int which) {
        String value = editText.getText().toString();
        if (TextUtils.isEmpty(value)) {
            value = AppConstants.defaultFolder;
        }

        ConfigUtil.setSavePrefix(value);
        settings.setSubtitle(value);

        dialog.dismiss();
    }

    /**
     * Stitch mode callback; tapping a locked row opens the purchase screen and keeps the dialog
     * open, and any other row saves its position to the model and the preference and then closes
     * the dialog.
     */
    private void onLevelPicked(CheckedArrayAdapter adapter, DialogInterface dialog, int which) {
        if (adapter.isLocked(adapter, which)) {
            NavUtil.openPurchase(context);
        } else {
            settings.setMode(which);
            ConfigUtil.setStitchScrollMode(which);
            dialog.dismiss();
        }
    }

    private void onPresetPicked(DialogInterface dialog, int which) {
        Sensitivity[] presets = Sensitivity.values();
        // The dialog lists the presets in reverse order.
        int reversed = presets.length - which - 1;
        // With five presets, for example, row 0 maps to presets[4] and row 4 to presets[0]; the
        // model stores the preset's getValue, not the row number.
        settings.setLevelIndex(presets[reversed].getValue());
        dialog.dismiss();
    }

    /**
     * Runs when the PNG confirm prompt is accepted; it sets the format in the model and the
     * preference and does not close the confirm dialog itself.
     */
    private void applyFileName(final String fileName, DialogInterface dialog, int which) {
        settings.setTitle(fileName);
        ConfigUtil.setFormatPref(fileName);
    }

    /**
     * Choosing the format that is already set does nothing. PNG is applied only if its confirm
     * prompt is accepted, and any other format is applied at once; the chooser closes in every
     * case.
     */
    private void onFormatSelected(String[] formats, String currentFormat, DialogInterface dialog, int which) {
        final String selectedFormat = formats[which];
        if (!currentFormat.equals(selectedFormat)) {
            if ("PNG".equals(selectedFormat)) {
                final String message = ResUtils.getString(R.string.dxz);
                DialogUtils.showConfirm(context, ResUtils.getString(R.string.dtk), message,
                        (d, i) -> applyFileName(selectedFormat, d, i));
            } else {
                settings.setTitle(selectedFormat);
                ConfigUtil.setFormatPref(selectedFormat);
            }
        }

        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive after detach are dropped, so view is not used once it is gone.
        if (!isViewAttached()) return;

        // Read once before the switch; for most controls a busy state turns the tap into
        // view.onBack instead of a settings change.
        final boolean busy = settings.busy.get();
        switch (v.getId()) {
            case R.id.tf:
                if (busy) {
                    view.onBack();
                } else {
                    settings.setDark(!settings.dark.get());
                    // Sets the n_s_t_b_f flag to false each time this toggle is used, as the
                    // matching switch does in onCheckedChanged.
                    PrefUtils.put("n_s_t_b_f", Boolean.FALSE);
                }
                break;
            case R.id.yn:
                if (busy) {
                    view.onBack();
                } else {
                    settings.setCompact(!settings.compact.get());
                }
                break;
            case R.id.tb:
                if (busy) {
                    view.onBack();
                } else {
                    settings.setShowIcon(!settings.showIcon.get());
                }
                break;
            case R.id.jc:
                if (busy) {
                    view.onBack();
                } else {
                    ((ActivityCallback) view).startActivity(FloatingStyleActivity.class);
                }
                break;
            case R.id.td:
                if (busy) {
                    view.onBack();
                } else {
                    settings.setLocked(!settings.locked.get());
                }
                break;
            case R.id.sx:
                if (busy) {
                    view.onBack();
                } else if (!settings.locked.get()) {
                    // The sensitivity picker opens only while locked is on; otherwise the tap does
                    // nothing.
                    break;
                } else {
                    // The current level is preselected, and the chosen row goes back through the
                    // reversal in onPresetPicked.
                    DialogUtils.showSingleChoice(context, ResUtils.getString(R.string.dzl),
                            ResUtils.getStringArray(R.array.d),
                            settings.getLevel(), (d, i) -> onPresetPicked(d, i));
                }
                break;
            case R.id.c_:
                if (busy) {
                    view.onBack();
                } else if (!settings.enabled.get()) {
                    // The stitch mode picker is available only while stitching is enabled.
                    break;
                } else {
                    // The adapter ticks the row equal to the stored stitch mode and locks row 2
                    // unless AppInfo.isUnlocked; onLevelPicked checks the same isLocked rule when
                    // a row is tapped.
                    final CheckedArrayAdapter adapter = new CheckedArrayAdapter(context,
                            new String[]{ResUtils.getString(R.string.dz0),
                                    ResUtils.getString(R.string.dyz),
                                    ResUtils.getString(R.string.dyy)}) {
                        @Override
                        public boolean isChecked(CheckedArrayAdapter adapter, int position) {
                            return position == ConfigUtil.getStitchScrollMode();
                        }

                        @Override
                        public boolean isLocked(CheckedArrayAdapter adapter, int position) {
                            return position == 2 && !AppInfo.isUnlocked();
                        }
                    };

                    new AlertDialog.Builder(context).setSingleChoiceItems(adapter, 0, (d, i) -> onLevelPicked(adapter, d, i))
                            .setTitle(R.string.bg).show();
                }
                break;
            case R.id.ym:
                if (busy) {
                    // While capturing this icon stops capture; otherwise it starts it.
                    view.onRetry();
                } else {
                    view.onBack();
                }
                break;
            case R.id.yk:
                // This toggle has no busy check, so it also works during capture.
                settings.setFlag(!settings.flag.get());
                break;
            case R.id.t_:
                if (busy) {
                    view.onBack();
                } else {
                    settings.setEnabled(!settings.enabled.get());
                }
                break;
            case R.id.t3:
                final String[] formats = ResUtils.getStringArray(R.array.a);
                // Finds the stored format in the array; currentFormat is read back from the array
                // and compared with the pick in onFormatSelected.
                final int currentIndex = ArraysKt.indexOf(formats, ConfigUtil.getDefaultFormat());
                final String currentFormat = formats[currentIndex];

                DialogUtils.showSingleChoice(context, ResUtils.getString(R.string.dxu),
                        formats, currentIndex, (d, i) -> onFormatSelected(formats, currentFormat, d, i));
                break;
            case R.id.t5:
                final String[] entries = ResUtils.getStringArray(R.array.b);
                // Quality is matched as a string, so a stored 90 matches the entry "90". If
                // nothing matches, indexOf gives -1 and AlertDialog shows no row as checked.
                int index = ArraysKt.indexOf(entries, String.valueOf(ConfigUtil.getDefaultQuality()));

                final int padding = ScreenUtils.dpToPx(24.0F);

                // The custom title is the message, then a small two-line gap, then a smaller
                // coloured hint; TextUtils.concat joins them and each part keeps its own spans.
                final SpannableString spacer = new SpannableString("\n\n");
                // The true flag makes the 12 a dip size, which keeps the gap between the message
                // and the hint short.
                spacer.setSpan(new AbsoluteSizeSpan(12, true), 0, spacer.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                final SpannableString hint = new SpannableString(ResUtils.getString(R.string.dy8));
                hint.setSpan(new AbsoluteSizeSpan(14, true), 0, hint.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                hint.setSpan(new ForegroundColorSpan(AttrResolver.getColor(R.color.bq)),
                        0, hint.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                final TextView messageView = new TextView(context);
                messageView.setTextSize(20f);
                messageView.setTextColor(AttrResolver.getAttr(context,
                        R.attr.hi));
                // 24 dp on the sides and 18 dp on top, with no bottom padding, so the choice list
                // starts right under the title.
                messageView.setPadding(padding, ScreenUtils.dpToPx(18.0F), padding, 0);
                messageView.setText(TextUtils.concat(ResUtils.getString(R.string.dxw), spacer, hint));

                final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setSingleChoiceItems(entries, index, (d, i) -> onNumberPicked(entries, d, i));
                dialog.setCustomTitle(messageView);
                dialog.show();
                break;
            case R.id.t1:
                DialogUtils.showSingleChoice(context, ResUtils.getString(R.string.d2), ExcludeMode.getLabels(),
                        ConfigUtil.getExportBarMode(), (d, i) -> onIndexPicked(d, i));
                break;
            case R.id.t4:
                // Inflated with no parent because the dialog attaches it through setView.
                final View contentView = LayoutInflater.from(context).inflate(R.layout.be, null);
                final EditText editText = (EditText) contentView.findViewById(R.id.h4);
                editText.setText(ConfigUtil.getSavePrefix());
                editText.setSelection(editText.getText().length());
                // The input filters are set before the dialog appears, so they limit what can be
                // typed into the prefix.
                FilePrefixNameEditTextPreference.applyFilters(editText);

                new AlertDialog.Builder(context)
                        .setTitle(R.string.aj2)
                        .setView(contentView)
                        .setPositiveButton(android.R.string.ok, (d, i) -> onTextEntered(editText, d, i))
                        .show();
                break;
            case R.id.t6:
                ((ActivityCallback) view).startActivity(SettingsActivity.class);
                break;
            case R.id.t2:
                ((ActivityCallback) view).startActivity(FaqActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.yo:
                settings.setCompact(isChecked);
                break;
            case R.id.yl:
                settings.setFlag(isChecked);
                break;
            case R.id.ta:
                settings.setEnabled(isChecked);
                break;
            case R.id.te:
                settings.setLocked(isChecked);
                break;
            case R.id.tc:
                settings.setShowIcon(isChecked);
                break;
            case R.id.tg:
                settings.setDark(isChecked);

                PrefUtils.put("n_s_t_b_f", Boolean.FALSE);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the same instance as the public settings field.
     */
    public ShareOptionsBuilder getSettings() {
        return settings;
    }
}
