/*
 * Declares click, long-click, checked-state, result and finish notifications for a view.
 */
package app.ui.callback;

public interface ClickCallback extends BaseView {
  
  void onClick();
  
  void onLongClick();
  
  void setChecked(boolean isChecked);
  
  void onResult(String state, String token);
  
  void onFinish();
}
