/*
 * Handles the sticker panel's buttons, forwarding each one to the AngleCallback view for one fixed
 * id. The model starts with a font string from resources and rotation enabled. Two of the buttons
 * also update the model afterwards.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import app.util.ResUtils;

import app.ui.callback.AngleCallback;
import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.pay.R;

public class StickerEditPresenter extends EditPresenter<AngleCallback, TextStyleBuilder> {

    public StickerEditPresenter(AngleCallback view) {
        super(view, new TextStyleBuilder()
                .setFontFamily(ResUtils.getString(R.string.b0))
                .setRotateDegree(true));
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) {
            return;
        }
        if (v.getId() == R.id.i0) {
            view.onStatus(R.id.mf);
        } else if (v.getId() == R.id.i1) {
            view.notifyChanged(R.id.mf);
        } else if (v.getId() == R.id.ia) {
            view.setRepeat(R.id.mf);
            // The reset and uppercase flags are read back from the view after setRepeat, so the
            // model follows the view's state after the change.
            model.setReset(view.canHandle(R.id.mf));
            model.setUppercase(view.isSelected(R.id.mf));
        } else if (v.getId() == R.id.i6) {
            view.setLoop(R.id.mf);
            model.setReset(view.canHandle(R.id.mf));
            model.setUppercase(view.isSelected(R.id.mf));
        }
    }
}
