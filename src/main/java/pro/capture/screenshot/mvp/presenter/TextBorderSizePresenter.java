/*
 * Sets the text border size from the Integer tag of the clicked view, writing it to the view and
 * to the model's shadow colour field, the same field TextBorderPresenter seeds with the border
 * size.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import app.ui.callback.TextStyleCallback;
import app.ui.builder.TextStyleBuilder;

public class TextBorderSizePresenter extends EditPresenter<TextStyleCallback, TextStyleBuilder> {

    public TextBorderSizePresenter(TextStyleCallback view, TextStyleBuilder builder) {
        super(view, builder);
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) {
            return;
        }
        // Clicks on views without an Integer tag are ignored.
        if (v.getTag() instanceof Integer) {
            int size = (int) v.getTag();
            view.setTextBorderSize(size);
            model.setBubbleShadowColor(size);
        }
    }
}
