package app.ui.callback;

/**
 * The text panel as the editor drives it: besides cancel and confirm, the border tab is told
 * whether a border may be chosen.
 */
public interface EditorCallback extends TextCallback {

    void updateBorderState(boolean enabled);
}
