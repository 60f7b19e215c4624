/*
 * Applies the drawing adjust panel's size, alpha and colour controls to both the view and the
 * TextStyleBuilder model. The seek bars act only when tracking stops: one sets size into maxLines
 * and the other sets alpha into letterSpacing. A colour from either the list or the picker ends up
 * in onColorChanged, which stores the opaque colour in minLines and the alpha in letterSpacing.
 */
package pro.capture.screenshot.mvp.presenter;

import android.graphics.Color;
import android.view.View;

import com.bravolia.module.kernel.widget.colorpicker.ColorPickListView;

import app.drawable.picker.ColorPicker;

import app.ui.callback.PagerCallback;
import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.BubbleSeekBar;

public class SkitchAdjustPresenter extends EditPresenter<PagerCallback, TextStyleBuilder>
        implements BubbleSeekBar.OnBubbleSeekListener, ColorPickListView.OnColorPickListener, ColorPicker.OnColorChangeListener {

    public SkitchAdjustPresenter(PagerCallback view, TextStyleBuilder textStyle) {
        super(view, textStyle);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }

    @Override
    public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }

    @Override
    public void onStopTrackingTouch(BubbleSeekBar seekBar, int progress, float progressFloat) {
        if (!isViewAttached()) return;

        if (seekBar.getId() == R.id.tq) {
            view.setSpeed(progress);
            model.setMaxLines(progress);
        } else if (seekBar.getId() == R.id.tp) {
            view.setMargin(progress);
            model.setLetterSpacing(progress);
        }
    }

    @Override
    public void onColorPicked(int prev, int color) {
        // A list pick is passed as not from the picker, so its alpha comes from the picked colour
        // itself.
        onColorChanged(color, false);
    }

    @Override
    public void onLockChanged(int index) {

    }

    @Override
    public void onColorChanged(int color, boolean fromPicker) {
        if (!isViewAttached()) return;

        final int alpha;
        // A picker colour keeps the view's current alpha. Picking 0x80FF0000 with a view alpha of
        // 200 stores 0xFFFF0000 and 200, while the same colour from the list stores alpha 0x80,
        // which is 128.
        if (fromPicker) {
            alpha = view.getSkitchAlpha();
        } else {
            alpha = Color.alpha(color);
        }

        // The color is applied fully opaque; its alpha is kept separately.
        color |= 0xFF000000;
        view.setRotation(color);
        view.setMargin(alpha);

        model.setMinLines(color);
        model.setLetterSpacing(alpha);
    }
}
