/*
 * Forwards two crop-editor buttons to the OptionCallback: one calls onStatus and the other calls
 * notifyChanged, both with R.id.m5. Clicks are ignored after detach.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import app.ui.builder.TextStyleBuilder;
import app.ui.callback.OptionCallback;

import pro.capture.screenshot.pay.R;

public class CropEditPresenter extends EditPresenter<OptionCallback, TextStyleBuilder> {
    public CropEditPresenter(OptionCallback view) {
        super(view, new TextStyleBuilder());
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) return;

        final int id = v.getId();
        if (id == R.id.i0)
            view.onStatus(R.id.m5);

        else if (id == R.id.i1)
            view.notifyChanged(R.id.m5);
    }
}
