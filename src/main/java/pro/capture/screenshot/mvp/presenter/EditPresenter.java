/*
 * Adds a final model, set once in the constructor, which subclasses read and write as their
 * selection or style state.
 */
package pro.capture.screenshot.mvp.presenter;

import app.ui.builder.TextStyleBuilder;
import app.ui.callback.BaseView;

public abstract class EditPresenter<V extends BaseView,
        M extends TextStyleBuilder> extends BasePresenter<V> {

    public final M model;

    public EditPresenter(V view, M model) {
        super(view);
        this.model = model;
    }
}
