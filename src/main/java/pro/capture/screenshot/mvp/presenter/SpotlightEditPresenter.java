/*
 * Routes clicks from the spotlight edit panel to the OpacityCallback view, the TextStyleBuilder
 * model and a separate AttachCallback. The model starts from the view's scale, with rotation
 * enabled and a font string from resources. Two buttons change the view for one fixed id and then
 * copy the view's resulting state into the model. Two other buttons notify the spotlight callback
 * before the view.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import app.util.ResUtils;

import app.ui.callback.OpacityCallback;
import app.ui.callback.AttachCallback;
import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.pay.R;

public class SpotlightEditPresenter extends EditPresenter<OpacityCallback, TextStyleBuilder> {

    public AttachCallback spotlightView;

    public SpotlightEditPresenter(OpacityCallback view, AttachCallback spotlight) {
        super(view, new TextStyleBuilder()
                .setScaleRate(view.getScale())
                .setRotateDegree(true)
                .setFontFamily(ResUtils.getString(R.string.az)));
        this.spotlightView = spotlight;
    }

    @Override
    public void detach() {
        super.detach();
        // Cleared after super.detach so the presenter stops holding the callback; the onClick
        // branches that use it run only once the isViewAttached check passes.
        this.spotlightView = null;
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) {
            return;
        }
        if (v.getId() == R.id.ia) {
            view.setRepeat(R.id.me);
            // Both flags are read back from the view after setRepeat, so the model reflects the
            // view's state after the change and not before it.
            model.setReset(view.canHandle(R.id.me));
            model.setUppercase(view.isSelected(R.id.me));
        } else if (v.getId() == R.id.i6) {
            view.setLoop(R.id.me);
            model.setReset(view.canHandle(R.id.me));
            model.setUppercase(view.isSelected(R.id.me));
        } else if (v.getId() == R.id.i0) {
            spotlightView.onAttached();
            view.onStatus(R.id.me);
        } else if (v.getId() == R.id.i1) {
            spotlightView.onAttached();
            view.notifyChanged(R.id.me);
        } else if (v.getId() == R.id.un) {
            spotlightView.onDetached();
        } else {
            // selection
            view.setOpacity(v.getId());
            model.setScaleRate(v.getId());
        }
    }
}
