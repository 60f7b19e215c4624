/*
 * Edits a text background's colour and alpha from a colour picker, a preset colour list and an
 * alpha seek bar. The model's bubble background colour holds the colour, and its shadow colour
 * field holds the alpha; both are seeded from the view at construction. Each input writes the view
 * and the model so that they agree.
 */
package pro.capture.screenshot.mvp.presenter;

import android.graphics.Color;
import android.view.View;

import com.bravolia.module.kernel.widget.colorpicker.ColorPickListView;

import app.drawable.picker.ColorPicker;

import app.ui.callback.TextStyleCallback;
import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.BubbleSeekBar;

public class TextBgColorPresenter extends EditPresenter<TextStyleCallback, TextStyleBuilder>
        implements ColorPicker.OnColorChangeListener, ColorPickListView.OnColorPickListener, BubbleSeekBar.OnBubbleSeekListener {

    public TextBgColorPresenter(TextStyleCallback view) {
        super(view, new TextStyleBuilder()
                .setBubbleBgColor(view.getTextBgColor())
                .setBubbleShadowColor(view.getTextBgAlpha()));
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        if (!isViewAttached()) {
            return;
        }
        // The seek bar's progress is used directly as the alpha, with no check against the current
        // value.
        model.setBubbleShadowColor(progress);
        view.setTextBgAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }

    @Override
    public void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) {
            return;
        }
        // The clear button sets transparent in both places, then copies the view's alpha back into
        // the model so the model matches whatever alpha the view kept.
        if (v.getId() == R.id.fh) {
            view.setTextBgColor(Color.TRANSPARENT);
            model.setBubbleBgColor(Color.TRANSPARENT);
            model.setBubbleShadowColor(view.getTextBgAlpha());
        }
    }

    @Override
    public void onColorPicked(int index, int color) {
        // List picks go through onColorChanged with isAlphaChannel false, so the alpha is taken
        // from the picked colour.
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
            // From the alpha-capable picker, a stored alpha of 0 (Color.TRANSPARENT) becomes 0xFF,
            // while any other stored alpha such as 128 is kept.
            alpha = view.getTextBgAlpha() == Color.TRANSPARENT ? 0xFF : view.getTextBgAlpha();
        } else {
            alpha = Color.alpha(color);
        }
        // The colour is stored opaque, with alpha kept separately. For example, 0x80FF0000 from
        // the list gives alpha 0x80 and colour 0xFFFF0000.
        color |= 0xFF000000;

        view.setTextBgColor(color);
        view.setTextBgAlpha(alpha);
        model.setBubbleBgColor(color).setBubbleShadowColor(alpha);
    }
}
