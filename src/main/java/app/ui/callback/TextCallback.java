package app.ui.callback;

/**
 * The text panel as its presenter sees it: cancel (onStatus) and confirm (notifyChanged) of the
 * text tool.
 */
public interface TextCallback extends ViewCallback {
}
