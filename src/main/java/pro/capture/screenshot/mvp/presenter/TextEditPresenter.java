/*
 * Forwards two buttons of the text edit panel to the TextCallback view with one fixed id. The
 * model starts with underline set and is not changed here.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import app.ui.callback.TextCallback;
import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.pay.R;

public final class TextEditPresenter extends EditPresenter<TextCallback, TextStyleBuilder> {
    public TextEditPresenter(TextCallback view) {
        super(view, new TextStyleBuilder().setUnderline(true));
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) {
            return;
        }
        switch (v.getId()) {
            case R.id.i0:
                view.onStatus(R.id.mg);
                break;
            case R.id.i1:
                view.notifyChanged(R.id.mg);
                break;
            // Any other id falls into the empty default and is ignored.
            default:
        }
    }
}
