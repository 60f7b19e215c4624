/*
 * Adds select, show, hide and dismiss notices and a level setter to the view callback.
 */
package app.ui.callback;

public interface SelectionCallback extends ViewCallback {
  
  void onSelect();
  
  void setLevel(int level);
  
  void onDismiss();
  
  void onShow();
  
  void onHide();
}
