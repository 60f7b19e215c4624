package app.ui.callback;

/**
 * The view side of a presenter; every callback interface of this package extends it.
 */
public interface BaseView {
}
