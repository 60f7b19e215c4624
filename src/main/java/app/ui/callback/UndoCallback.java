/*
 * Declares redo, undo and clear actions for an editing view.
 */
package app.ui.callback;

public interface UndoCallback extends BaseView {
  
  void onRedo();
  
  void onUndo();
  
  void onClear();
}
