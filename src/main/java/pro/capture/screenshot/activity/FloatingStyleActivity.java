/*
 * A PrefsBuilder drives the layout, and a FloatingStylePresenter is given this activity as its
 * VisibilityCallback and follows its lifecycle. Each setter first stores the value through
 * ConfigUtil and then writes the matching PrefsBuilder field, so the stored value and the shown
 * value change together. The fill colour is picked from an AlertDialog list before it is set.
 */
package pro.capture.screenshot.activity;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.activity.BaseBindingActivity;
import app.misc.ConfigUtil;
import app.ui.builder.PrefsBuilder;
import app.ui.callback.VisibilityCallback;

import pro.capture.screenshot.databinding.ActivityFloatingStyleBinding;
import pro.capture.screenshot.mvp.presenter.FloatingStylePresenter;
import pro.capture.screenshot.pay.R;

/**
 * The floating button's style: size, colour, alpha, auto-hide and lock position. Every choice is
 * stored through ConfigUtil at once; ScreenshotService reads them when it adds the button.
 */
public class FloatingStyleActivity extends BaseBindingActivity<ActivityFloatingStyleBinding>
        implements VisibilityCallback {
    /**
     * The alpha bar runs from 30 to 255, so it never reaches 0 and the button cannot become fully
     * transparent.
     */
    public static final int MIN_ALPHA = 30;
    public static final int MAX_ALPHA = 255;
    /**
     * The size bar runs from 32 to 72.
     */
    public static final int MIN_SIZE = 32;
    public static final int MAX_SIZE = 72;

    public PrefsBuilder style;
    public FloatingStylePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.floating_style_title);

        binding.alphaSeekBar.setMin(MIN_ALPHA);
        binding.alphaSeekBar.setMax(MAX_ALPHA);
        binding.sizeSeekBar.setMin(MIN_SIZE);
        binding.sizeSeekBar.setMax(MAX_SIZE);

        style = new PrefsBuilder();
        presenter = new FloatingStylePresenter(this, style);
        // The presenter follows this activity's lifecycle from here on.
        getLifecycle().addObserver(presenter);
        binding.setStyle(style);
        binding.setPresenter(presenter);
        // The bindings are applied now, so the bars and rows show the current style before the
        // first frame.
        binding.executePendingBindings();
    }

    /**
     * The colour row: a list of colours; the chosen one becomes the button's fill colour.
     */
    @Override
    public void showFillColorPicker() {
        final TypedArray colors = getResources().obtainTypedArray(R.array.floating_colors);
        // The colour values are copied out so the TypedArray can be recycled before the dialog
        // opens.
        final int[] values = new int[colors.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = colors.getColor(i, 0);
        }
        colors.recycle();
        // The index stays -1 when the current colour is not in the list, so no row is preselected.
        // If a colour appears twice, the later row is checked.
        int checked = -1;
        for (int i = 0; i < values.length; i++) {
            if (values[i] == style.fillColor.get()) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.floating_color)
                .setSingleChoiceItems(R.array.floating_color_names, checked, (dialog, which) -> {
                    // The row index is also used as an index into floating_colors, so that array
                    // and floating_color_names must list the same colours in the same order.
                    setFillColor(values[which]);
                    dialog.dismiss();
                })
                .show();
    }

    public void setFillColor(int color) {
        // The value is stored first, then set on the style, so the preview updates.
        ConfigUtil.setFillColor(color);
        style.fillColor.set(color);
    }

    /**
     * The alpha bar (R.id.j5).
     */
    @Override
    public void setFillAlpha(int alpha) {
        ConfigUtil.setFillAlpha(alpha);
        style.fillAlpha.set(alpha);
    }

    /**
     * The size bar (R.id.jb).
     */
    @Override
    public void setFrameSize(int size) {
        ConfigUtil.setFrameSize(size);
        style.frameSize.set(size);
    }

    /**
     * The auto-hide (R.id.c6) and lock-position (R.id.j9) switches.
     */
    @Override
    public void setEnabled(int i, boolean enabled) {
        // Any other id is ignored.
        if (i == R.id.c6) {
            ConfigUtil.setShowAlphaHint(enabled);
        } else if (i == R.id.j9) {
            ConfigUtil.setShowLandscapeFade(enabled);
        }
    }
}
