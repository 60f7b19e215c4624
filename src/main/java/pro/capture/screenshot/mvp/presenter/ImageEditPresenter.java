/*
 * Syncs the model's allCaps and shadow flags with the view's state for R.id.ib. The flags are
 * re-read from isSelected and canHandle after every editor state change or refresh, and after the
 * loop or repeat buttons act.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import ui.zoom.ImageEditorView;
import app.ui.builder.ExtendedTextBuilder;
import app.ui.callback.RepeatCallback;

import pro.capture.screenshot.pay.R;

public class ImageEditPresenter extends EditPresenter<RepeatCallback,
        ExtendedTextBuilder> implements ImageEditorView.Listener {

    public ImageEditPresenter(RepeatCallback view) {
        super(view, new ExtendedTextBuilder());
    }

    @Override
    public void onStateChanged() {
        // allCaps follows isSelected and shadow follows canHandle. These listener callbacks do not
        // check attachment.
        model.setAllCaps(view.isSelected(R.id.ib));
        model.setShadow(view.canHandle(R.id.ib));
    }

    @Override
    public void onStateRefreshed() {
        model.setAllCaps(view.isSelected(R.id.ib));
        model.setShadow(view.canHandle(R.id.ib));
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) return;

        final int id = v.getId();
        if (id == R.id.kr) {
            // The view is changed first, so the flags read right after reflect the new state.
            view.setLoop(R.id.ib);
            model.setAllCaps(view.isSelected(R.id.ib));
            model.setShadow(view.canHandle(R.id.ib));

        } else if (id == R.id.ks) {
            view.setRepeat(R.id.ib);
            model.setAllCaps(view.isSelected(R.id.ib));
            model.setShadow(view.canHandle(R.id.ib));
        }
    }
}
