/*
 * Declares a change notice keyed by resource id with optional items, and a status update.
 */
package app.ui.callback;

public interface ViewCallback extends BaseView {
  
  void notifyChanged(int resId, Object... items);
  
  void onStatus(int state);
}
