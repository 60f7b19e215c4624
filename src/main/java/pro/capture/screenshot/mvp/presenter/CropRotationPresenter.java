/*
 * Maps four crop-rotation buttons to the OptionCallback. Two pass -90 or 90 to setMode, and the
 * other two call apply and reset. Clicks are ignored once the view detaches.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import app.ui.builder.TextStyleBuilder;
import app.ui.callback.OptionCallback;

import pro.capture.screenshot.pay.R;

public class CropRotationPresenter extends EditPresenter<OptionCallback, TextStyleBuilder> {
    public CropRotationPresenter(OptionCallback view) {
        super(view, new TextStyleBuilder());
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) return;

        int id = v.getId();
        if (id == R.id.g9)
            view.setMode(-90);

        else if (id == R.id.g_)
            view.setMode(90);

        else if (id == R.id.g5)
            view.apply();

        else if (id == R.id.g6)
            view.reset();
    }
}
