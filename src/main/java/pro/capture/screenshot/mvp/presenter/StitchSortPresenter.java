/*
 * Forwards two button clicks on the stitch sort screen to the ViewCallback view, passing each
 * button's own id. The TextStyleBuilder model is created empty and is never changed here.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import app.ui.callback.ViewCallback;
import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.pay.R;

public class StitchSortPresenter extends EditPresenter<ViewCallback, TextStyleBuilder> {

    public StitchSortPresenter(ViewCallback view) {
        super(view, new TextStyleBuilder());
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) {
            return;
        }
        if (v.getId() == R.id.i0) {
            view.onStatus(R.id.i0);
        } else if (v.getId() == R.id.i1) {
            view.notifyChanged(R.id.i1);
        }
    }
}
