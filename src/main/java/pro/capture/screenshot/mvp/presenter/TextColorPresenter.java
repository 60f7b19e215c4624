/*
 * Edits the text colour and alpha from a colour picker, a preset list and a seek bar. The model's
 * bubble background colour holds the colour, and its shadow colour field holds the alpha, both
 * seeded from the view. Each input updates the view and the model together.
 */
package pro.capture.screenshot.mvp.presenter;

import android.graphics.Color;
import android.view.View;

import com.bravolia.module.kernel.widget.colorpicker.ColorPickListView;

import app.drawable.picker.ColorPicker;

import app.ui.callback.TextStyleCallback;
import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.widget.BubbleSeekBar;

public class TextColorPresenter extends EditPresenter<TextStyleCallback, TextStyleBuilder>
        implements ColorPicker.OnColorChangeListener, ColorPickListView.OnColorPickListener, BubbleSeekBar.OnBubbleSeekListener {

    public TextColorPresenter(TextStyleCallback view) {
        super(view, new TextStyleBuilder()
                .setBubbleBgColor(view.getTextColor())
                .setBubbleShadowColor(view.getTextAlpha()));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        if (!isViewAttached()) {
            return;
        }
        // Progress goes straight into the model and then the view, with no change check.
        model.setBubbleShadowColor(progress);
        view.setTextAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }

    @Override
    public void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }

    @Override
    public void onColorPicked(int index, int color) {
        onColorChanged(color, false);
    }

    @Override
    public void onColorPreview(int color) {

    }

    @Override
    public void onColorChanged(int color, boolean isAlphaChannel) {
        if (!isViewAttached()) {
            return;
        }
        int alpha;
        if (isAlphaChannel) {
            // Unlike the background presenter, the view's current alpha is kept as is, even when
            // it is 0.
            alpha = view.getTextAlpha();
        } else {
            alpha = Color.alpha(color);
        }
        // For example, 0x40112233 from the list gives alpha 0x40 and the stored colour 0xFF112233.
        color |= 0xFF000000;

        view.setTextColor(color);
        view.setTextAlpha(alpha);
        model.setBubbleBgColor(color).setBubbleShadowColor(alpha);
    }
}
