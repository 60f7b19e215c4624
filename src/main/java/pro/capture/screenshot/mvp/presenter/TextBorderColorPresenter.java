/*
 * Applies colours from a picker or a preset list to the text border, writing the view's border
 * colour and the model's bubble background colour. The builder is supplied by the caller and used
 * as given. Previews and clicks do nothing.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import com.bravolia.module.kernel.widget.colorpicker.ColorPickListView;

import app.drawable.picker.ColorPicker;

import app.ui.callback.TextStyleCallback;
import app.ui.builder.TextStyleBuilder;

public class TextBorderColorPresenter extends EditPresenter<TextStyleCallback, TextStyleBuilder>
        implements ColorPicker.OnColorChangeListener, ColorPickListView.OnColorPickListener {

    public TextBorderColorPresenter(TextStyleCallback view, TextStyleBuilder builder) {
        super(view, builder);
    }

    @Override
    public void onClick(View v) {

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
        // Unlike the text colour presenters, the colour is passed on unchanged, alpha included,
        // and isAlphaChannel is ignored.
        view.setTextBorderColor(color);
        model.setBubbleBgColor(color);
    }
}
