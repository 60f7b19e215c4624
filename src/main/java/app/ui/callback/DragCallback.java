/*
 * Declares selection, deselection, expand, collapse, drag start and drop notifications for a view.
 */
package app.ui.callback;

public interface DragCallback extends BaseView {
  
  void onSelected();
  
  void onDeselected();
  
  void onExpand();
  
  void onCollapse();
  
  void onDrop();
  
  void onDragStart();
}
