/*
 * Tracks the chosen crop shape. The model's text-size slot holds the selected shape's view id, and
 * each known button sends the matching CropShape to the view's setListener.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import base.app.ui.crop.shape.CropShape;

import app.ui.builder.TextStyleBuilder;
import app.ui.callback.OptionCallback;

import pro.capture.screenshot.pay.R;

public class CropShapePresenter extends EditPresenter<OptionCallback, TextStyleBuilder> {

    public CropShapePresenter(OptionCallback view, CropShape shape) {
        super(view, styleFor(shape));
    }

    private static TextStyleBuilder styleFor(CropShape shape) {
        TextStyleBuilder textStyleBuilder = new TextStyleBuilder();
        // The starting shape's own view id is used, so the initial selection matches one of the
        // buttons handled in onClick.
        textStyleBuilder.setTextSize(shape.getViewId());
        return textStyleBuilder;
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) return;

        final int id = v.getId();
        // The id is recorded before dispatch, so any clicked id is stored even if no shape matches
        // it.
        model.setTextSize(id);

        if (id == R.id.gc)
            view.setListener(CropShape.RECTANGLE);

        else if (id == R.id.ga)
            view.setListener(CropShape.OVAL);

        else if (id == R.id.ge)
            view.setListener(CropShape.TRIANGLE);

        else if (id == R.id.gb)
            view.setListener(CropShape.HEART);

        else if (id == R.id.gd)
            view.setListener(CropShape.STAR);
    }
}
