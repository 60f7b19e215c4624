/*
 * Maps six view ids to one drag or state method each on the DragCallback view. The model stays an
 * empty builder. Unknown ids are ignored, and nothing runs while the view is detached.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import app.ui.callback.DragCallback;
import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.pay.R;

public class TextEditStylePresenter extends EditPresenter<DragCallback, TextStyleBuilder> {

    public TextEditStylePresenter(DragCallback view) {
        super(view, new TextStyleBuilder());
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) {
            return;
        }
        // Each branch makes a single view call and leaves the model untouched.
        if (v.getId() == R.id.xb) {
            view.onSelected();
        } else if (v.getId() == R.id.xl) {
            view.onDeselected();
        } else if (v.getId() == R.id.x6) {
            view.onExpand();
        } else if (v.getId() == R.id.wq) {
            view.onDrop();
        } else if (v.getId() == R.id.xi) {
            view.onCollapse();
        } else if (v.getId() == R.id.xn) {
            view.onDragStart();
        }
    }
}
